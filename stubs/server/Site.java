// Stand-in part of stubs/server (the app's backend replacement): the website pages the app reads
// with jsoup (catalog listings with their Livewire-style update endpoint, artist pages), the
// device sign-in approval page, the ad (VAST) service, the analytics tracker's batches and the
// generated static assets and media.
package server;

import static server.BridadorServer.obj;
import static server.Store.num;
import static server.Store.str;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import server.BridadorServer.Fail;
import server.BridadorServer.Req;
import server.BridadorServer.Res;
import server.Store.Session;
import server.Store.Title;
import server.Store.User;

/**
 * HTML and asset routes. Listing pages carry a component whose wire:snapshot JSON has memo.name
 * "website.movies" or "website.series", a csrf-token meta tag and a script whose data-update-uri
 * names the update endpoint; each title is an article.title-card with data-id and data-type.
 */
final class Site {
    private final BridadorServer server;
    private final Store st;
    /** Website sessions by cookie value, each holding its CSRF token (a listing's two halves ask at once). */
    private final Map<String, String> web = new java.util.concurrent.ConcurrentHashMap<>();

    Site(BridadorServer server) {
        this.server = server;
        this.st = server.store;
    }

    Res handle(Req r) {
        List<String> s = r.seg;
        String first = s.isEmpty() ? "" : s.get(0);
        String last = s.isEmpty() ? "" : s.get(s.size() - 1);
        switch (first) {
            case "movies": case "series":
                if (s.size() == 1) return listing(r, first);
                break;
            case "livewire": return update(r);
            case "casts": if (s.size() == 2) return artistPage(r, s.get(1), r.page(), str(r.q("sortBy")), false);
                break;
            case "titles":
                if (s.size() == 4 && s.get(1).equals("credits")) return artistPage(r, str(r.q("artist_id")), (int) num(s.get(3)), str(r.q("sort")), true);
                break;
            case "tv": if (s.size() == 3 && s.get(1).equals("link")) return tvLink(r, s.get(2));
                break;
            case "assets":
                if (last.matches("face-(0[1-9]|1[0-6])\\.svg")) return new Res(200, "image/svg+xml", face(last).getBytes(StandardCharsets.UTF_8));
                break;
            case "resizeimages":
                if (s.size() > 3) return new Res(200, "image/png", BridadorServer.png(clamp(s.get(1), 800), clamp(s.get(2), 1200), String.join("/", s.subList(3, s.size()))));
                break;
            case "images": return new Res(200, "image/png", BridadorServer.png(640, 360, r.path));
            case "posters": case "categories": case "collections": case "people":
                // The original of a resized image (its path without resizeimages/W/H), in the same colour.
                if (s.size() == 2) return new Res(200, "image/png", BridadorServer.png(600, 900, String.join("/", s)));
                break;
            case "media": if (s.size() == 3) return media(r, s.get(1), last);
                break;
            case "ads": return ads(r, last);
            case "tracker": return tracker(r);
            case "downloads":
                if (last.matches("bridador-[0-9]+\\.apk")) return ranged(r, "application/vnd.android.package-archive", apk(last.replaceAll("\\D", "")));
                break;
            default:
        }
        return page(404, "پیدا نشد", "<p>صفحه پیدا نشد.</p>", null);
    }

    static int clamp(String v, int max) {
        return (int) Math.max(1, Math.min(max, num(v)));
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Res page(int status, String title, String body, String csrf) {
        return Res.text(status, "text/html", "<!DOCTYPE html>\n<html lang=\"fa\" dir=\"rtl\"><head><meta charset=\"utf-8\">"
                + (csrf != null ? "<meta name=\"csrf-token\" content=\"" + csrf + "\">" : "") + "<title>" + esc(title) + "</title></head>\n<body>\n"
                + body + "\n</body></html>\n");
    }

    /** One title as the website's card markup. */
    String card(Title t, Req r) {
        Map<String, Object> m = t.raw;
        StringBuilder b = new StringBuilder();
        b.append("<article class=\"title-card\" data-id=\"").append(t.id).append("\" data-type=\"").append(t.type).append("\">")
                .append("<a class=\"title-link\" href=\"").append(r.base).append(t.path()).append("\">")
                .append("<img class=\"title-poster\" src=\"").append(Api.image(r, "posters/" + t.type + "-" + t.id, 300, 450)).append("\" alt=\"").append(esc(t.name)).append("\">")
                .append("<h3 class=\"title-name\">").append(esc(t.name)).append("</h3></a>")
                .append("<span class=\"title-name-en\">").append(esc(str(m.get("name_en")))).append("</span>")
                .append("<span class=\"title-year\">").append(m.get("year")).append("</span>")
                .append("<span class=\"title-imdb\">").append(m.get("imdb_rating")).append("</span>");
        if (Boolean.TRUE.equals(m.get("has_dubbed"))) b.append("<span class=\"badge badge-dubbed\">دوبله</span>");
        if (Boolean.TRUE.equals(m.get("has_subtitle"))) b.append("<span class=\"badge badge-subtitle\">زیرنویس</span>");
        return b.append("</article>\n").toString();
    }

    // ── catalog listing with its update endpoint ─────────────────────────────

    /** Filters of a listing component, kept in its snapshot. */
    static Map<String, Object> filters(String kind) {
        return obj("kind", kind, "search", "", "genre", "", "country", "all", "sort", "newest", "has_dubbed", false, "has_subtitle", false,
                "year_from", null, "year_to", null, "imdb_from", 0, "imdb_to", 10, "page", 1);
    }

    List<Title> results(Map<String, Object> f) {
        Map<String, String> q = new HashMap<>();
        q.put("type", str(f.get("kind")));
        for (String k : List.of("search", "genre", "country", "sort", "year_from", "year_to", "imdb_from", "imdb_to")) {
            if (f.get(k) != null) q.put(k, str(f.get(k)));
        }
        q.put("dubbed", str(f.get("has_dubbed")));
        q.put("subtitle", str(f.get("has_subtitle")));
        return st.query(q);
    }

    /** The component's root element: its cards (all pages loaded so far), total and load-more button. */
    String component(Map<String, Object> f, Req r, String id) {
        String kind = str(f.get("kind"));
        List<Title> all = results(f);
        int shown = Math.min(all.size(), (int) num(f.get("page")) * Api.PAGE);
        StringBuilder b = new StringBuilder("<section class=\"catalog\" wire:id=\"" + id + "\" data-kind=\"" + kind + "\" data-total=\"" + all.size() + "\">\n");
        b.append("<p class=\"catalog-total\" data-total=\"").append(all.size()).append("\">").append(all.size()).append(" عنوان</p>\n<div class=\"catalog-grid\">\n");
        for (Title t : all.subList(0, shown)) b.append(card(t, r));
        b.append("</div>\n");
        if (all.isEmpty()) b.append("<div class=\"").append(kind).append("_empty\">عنوانی با این فیلترها پیدا نشد.</div>\n");
        if (shown < all.size()) b.append("<button class=\"load-more\" wire:click=\"loadMore\">نمایش بیشتر</button>\n");
        return b.append("</section>").toString();
    }

    String snapshot(Map<String, Object> f, String id) {
        List<Object> genres = new ArrayList<>(), countries = new ArrayList<>();
        for (Map<String, Object> g : st.genres) genres.add(obj("id", str(g.get("id")), "name", g.get("name")));
        for (Map<String, Object> c : st.countries) countries.add(obj("id", str(c.get("id")), "name", c.get("name")));
        Map<String, Object> data = new LinkedHashMap<>(f);
        data.put("genres", genres);
        data.put("countries", countries);
        // The checksum is the hex String.hashCode of the filters' JSON alone, while Livewire signs
        // the whole snapshot with an HMAC keyed by the application key.
        return Json.write(obj("data", data, "memo", obj("id", id, "name", "website." + f.get("kind"), "path", f.get("kind"), "method", "GET"),
                "checksum", Integer.toHexString(Json.write(f).hashCode())));
    }

    Res listing(Req r, String kind) {
        String cookie = cookie(r);
        Res res;
        if (cookie == null || !web.containsKey(cookie)) {
            cookie = st.newToken(32);
            web.put(cookie, st.newToken(40));
        }
        Map<String, Object> f = filters(kind);
        if (r.q("search", "q") != null) f.put("search", r.q("search", "q"));
        if (r.q("genre") != null) f.put("genre", r.q("genre"));
        if (r.q("country") != null) f.put("country", r.q("country"));
        if (r.q("sort") != null) f.put("sort", r.q("sort"));
        String id = st.newToken(20);
        String host = r.base.substring(r.base.indexOf("//") + 2);
        String body = "<main>\n<div wire:snapshot=\"" + esc(snapshot(f, id)) + "\" wire:effects=\"[]\">\n" + component(f, r, id) + "\n</div>\n</main>\n"
                // The app accepts only an https update address on the page's host.
                + "<script src=\"" + r.base + "livewire/livewire.js\" data-csrf=\"" + web.get(cookie) + "\" data-update-uri=\"https://" + host + "livewire/update\"></script>";
        res = page(200, kind.equals("movies") ? "فیلم‌ها" : "سریال‌ها", body, web.get(cookie));
        res.headers.put("Set-Cookie", "bridador_session=" + cookie + "; Path=/; HttpOnly");
        return res;
    }

    static String cookie(Req r) {
        String header = r.header("Cookie");
        if (header == null) return null;
        for (String part : header.split(";")) {
            String p = part.trim();
            if (p.startsWith("bridador_session=")) return p.substring("bridador_session=".length());
        }
        return null;
    }

    /**
     * POST livewire/update: applies filter updates and loadMore calls to the snapshot; 419 without a session or when
     * the CSRF token is none of its sessions' (a first load's two pages each start one, and the app keeps one cookie).
     */
    @SuppressWarnings("unchecked")
    Res update(Req r) {
        if (!r.method.equals("POST")) return page(404, "پیدا نشد", "", null);
        String cookie = cookie(r);
        if (cookie == null || !web.containsKey(cookie) || !web.containsValue(r.b("_token"))) return Res.json(419, obj("message", "CSRF token mismatch."));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : Store.maps(r.body.get("components"))) {
            // The snapshot's checksum is never compared here, so an edited snapshot is used as
            // sent; Livewire rejects a snapshot whose checksum does not match.
            Map<String, Object> snap = Json.object(str(c.get("snapshot")));
            Map<String, Object> f = snap.get("data") instanceof Map ? new LinkedHashMap<>((Map<String, Object>) snap.get("data")) : null;
            if (f == null || !(snap.get("memo") instanceof Map)) return Res.json(422, obj("message", "snapshot نامعتبر است."));
            f.remove("genres");
            f.remove("countries");
            String id = str(((Map<String, Object>) snap.get("memo")).get("id"));
            Map<String, Object> updates = c.get("updates") instanceof Map ? (Map<String, Object>) c.get("updates") : Map.of();
            for (Map.Entry<String, Object> u : updates.entrySet()) {
                String k = u.getKey();
                Object v = u.getValue();
                if (k.equals("selectAllGenres")) f.put("genre", "");
                else if (k.startsWith("selectedGenres")) f.put("genre", str(v));
                else if (k.equals("selectedCountries")) f.put("country", v instanceof List && !((List<?>) v).isEmpty() ? str(((List<?>) v).get(0)) : "all");
                else if (f.containsKey(k) && !k.equals("kind") && !k.equals("page")) f.put(k, v);
            }
            if (!updates.isEmpty()) f.put("page", 1);
            for (Map<String, Object> call : Store.maps(c.get("calls"))) if ("loadMore".equals(call.get("method"))) f.put("page", num(f.get("page")) + 1);
            out.add(obj("snapshot", snapshot(f, id), "effects", obj("html", component(f, r, id), "returns", List.of())));
        }
        return Res.json(200, obj("components", out, "assets", List.of()));
    }

    // ── artist pages ─────────────────────────────────────────────────────────

    /** Works on an artist page's first load, and how many more each "more" asks for. */
    static final int WORKS = 4;

    /**
     * casts/{id}?page=N&sortBy=S (pages of Api.PAGE works) or titles/credits/casts/{n}?artist_id&sort (the first n
     * works, at least WORKS of them; the next page asks for WORKS more). The person is an article.artist-profile; a
     * following page is an a.next-page with data-page.
     */
    Res artistPage(Req r, String artistId, int n, String sort, boolean count) {
        Map<String, Object> a = Store.find(st.artists, artistId);
        if (a == null || n < 1) return page(404, "پیدا نشد", "<p>هنرمند پیدا نشد.</p>", null);
        List<Title> works = st.works(num(a.get("id")));
        Comparator<Title> order;
        switch (sort) {
            case "latest_update": order = Comparator.comparing((Title t) -> str(t.raw.get("added"))).reversed(); break;
            case "highest_imdb": order = Comparator.comparingDouble(t -> -Store.dbl(t.raw.get("imdb_rating"))); break;
            case "lowest_imdb": order = Comparator.comparingDouble(t -> Store.dbl(t.raw.get("imdb_rating"))); break;
            default: order = Comparator.comparingLong(t -> -num(t.raw.get("year")));
        }
        works.sort(order);
        int from = count ? 0 : (n - 1) * Api.PAGE, to = Math.min(works.size(), count ? Math.max(n, WORKS) : n * Api.PAGE);
        boolean more = to < works.size();
        String role = str(a.get("role"));
        StringBuilder b = new StringBuilder("<article class=\"artist-profile\" data-artist-id=\"" + a.get("id") + "\">\n")
                .append("<img class=\"artist-image\" src=\"").append(Api.image(r, "people/" + a.get("id"), 300, 450)).append("\" alt=\"").append(esc(str(a.get("name")))).append("\">\n")
                .append("<h1 class=\"artist-name\">").append(esc(str(a.get("name")))).append("</h1>\n")
                .append("<h2 class=\"artist-name-en\">").append(esc(str(a.get("name_en")))).append("</h2>\n")
                .append("<p class=\"artist-role\" data-role=\"").append(role).append("\">").append(role.equals("director") ? "کارگردان" : "بازیگر").append("</p>\n")
                .append("<div class=\"artist-bio\"><p>").append(esc(str(a.get("description")))).append("</p></div>\n</article>\n")
                .append("<section class=\"artist-works\" data-total=\"").append(works.size()).append("\">\n");
        for (Title t : works.subList(Math.min(from, to), to)) b.append(card(t, r));
        b.append("</section>\n");
        if (more) {
            int nextPage = count ? Math.min(works.size(), to + WORKS) : n + 1;
            String href = count ? r.base + "titles/credits/casts/" + nextPage + "?artist_id=" + a.get("id") + "&sort=" + sort
                    : r.base + "casts/" + a.get("id") + "?page=" + nextPage + "&sortBy=" + sort;
            b.append("<nav class=\"pagination\"><a class=\"next-page\" rel=\"next\" data-page=\"").append(nextPage).append("\" href=\"").append(esc(href)).append("\">بعدی</a></nav>");
        }
        return page(200, str(a.get("name")), b.toString(), null);
    }

    // ── device sign-in approval ──────────────────────────────────────────────

    /** tv/link/{code}: a form asking for the account's mobile number; POST action=approve|deny signs the waiting device in (or refuses it). */
    Res tvLink(Req r, String code) {
        String form = "<form method=\"post\"><p>برای ورود دستگاه، شمارهٔ موبایل حساب را وارد کنید.</p>"
                + "<input name=\"phone\" inputmode=\"tel\" placeholder=\"09xxxxxxxxx\"> "
                + "<button name=\"action\" value=\"approve\">تأیید ورود</button> <button name=\"action\" value=\"deny\">رد</button></form>";
        if (server.api.pendingDevice(code) == null) return page(404, "ورود دستگاه", "<p>این لینک منقضی شده یا قبلاً استفاده شده است.</p>", null);
        if (!r.method.equals("POST")) return page(200, "ورود دستگاه", "<h1>کد دستگاه: " + esc(code) + "</h1>" + form, null);
        boolean approve = !r.b("action").equals("deny");
        Session s = r.token == null ? null : st.sessions.get(r.token);
        User u = s != null ? s.user : null;
        if (u == null && approve) {
            try {
                u = st.newUser(Api.phone(r.b("phone")), 0);
            } catch (Fail f) {
                return page(422, "ورود دستگاه", "<p class=\"error\">" + esc(f.getMessage()) + "</p>" + form, null);
            }
        }
        server.api.approveDevice(code, u, approve);
        return page(200, "ورود دستگاه", approve ? "<p class=\"approved\">ورود دستگاه تأیید شد.</p>" : "<p class=\"denied\">ورود دستگاه رد شد.</p>", null);
    }

    // ── assets, media and ads ────────────────────────────────────────────────

    static String face(String name) {
        int n = (int) num(name.replaceAll("\\D", ""));
        String color = String.format("#%06x", BridadorServer.Color.HSBtoRGB(n / 16f, 0.5f, 0.8f) & 0xffffff);
        return "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"128\" height=\"128\" viewBox=\"0 0 128 128\">"
                + "<rect width=\"128\" height=\"128\" rx=\"24\" fill=\"" + color + "\"/>"
                + "<circle cx=\"44\" cy=\"54\" r=\"8\" fill=\"#1b1b24\"/><circle cx=\"84\" cy=\"54\" r=\"8\" fill=\"#1b1b24\"/>"
                + "<path d=\"M40 84 Q64 " + (96 + n % 3 * 4) + " 88 84\" stroke=\"#1b1b24\" stroke-width=\"6\" fill=\"none\" stroke-linecap=\"round\"/></svg>";
    }

    static String time(long seconds) {
        return String.format("%02d:%02d:%02d.000", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * media/{movie-N|episode-N|ad}/{original.mp4|dubbed.mp4|fa.vtt|thumbs.vtt|sprite.png}, and HLS:
     * {original|dubbed}.m3u8, a master playlist of the heights of Api.QUALITIES, each variant
     * ({original|dubbed}-{height}p.m3u8) one segment, the MP4 of that audio.
     */
    Res media(Req r, String key, String file) {
        Title t = key.startsWith("movie-") ? st.title("movie", num(key.substring(6))) : key.startsWith("episode-") ? st.episodes.get(num(key.substring(8))) : null;
        if (t == null && !key.equals("ad")) return page(404, "پیدا نشد", "", null);
        long duration = t == null ? 10 : Api.duration(t);
        String base = r.base + "media/" + key + "/";
        StringBuilder b = new StringBuilder("WEBVTT\n\n");
        switch (file) {
            case "original.mp4": case "dubbed.mp4": return ranged(r, "video/mp4", BridadorServer.media(key + "/" + file, 64 * 1024));
            case "sprite.png": return new Res(200, "image/png", BridadorServer.png(800, 450, key));
            case "original.m3u8": case "dubbed.m3u8":
                b = new StringBuilder("#EXTM3U\n");
                for (String q : Api.QUALITIES) {
                    int h = (int) num(q.replace("p", ""));
                    b.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(h * 4000).append(",RESOLUTION=").append(h * 16 / 9).append('x').append(h).append('\n')
                            .append(file.replace(".m3u8", "-" + q + ".m3u8")).append('\n');
                }
                return Res.text(200, "application/vnd.apple.mpegurl", b.toString());
            case "thumbs.vtt":
                for (long s = 0, k = 0; s < duration; s += 10, k++) {
                    b.append(time(s)).append(" --> ").append(time(Math.min(duration, s + 10))).append('\n')
                            .append(base).append("sprite.png#xywh=").append(k % 5 * 160).append(',').append(k / 5 % 5 * 90).append(",160,90\n\n");
                }
                return Res.text(200, "text/vtt", b.toString());
            case "fa.vtt":
                for (long s = 0, k = 1; s < duration; s += 300, k++) {
                    b.append(time(s + 1)).append(" --> ").append(time(Math.min(duration, s + 5))).append('\n').append("زیرنویس نمونه ").append(k).append("\n\n");
                }
                return Res.text(200, "text/vtt", b.toString());
            default:
                if (!file.matches("(original|dubbed)-\\d+p\\.m3u8")) return page(404, "پیدا نشد", "", null);
                return Res.text(200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-TARGETDURATION:" + duration + "\n#EXTINF:" + duration + ",\n"
                        + file.substring(0, file.indexOf('-')) + ".mp4\n#EXT-X-ENDLIST\n");
        }
    }

    /** The whole body, or the part a "Range: bytes=N-[M]" header asks for. */
    static Res ranged(Req r, String type, byte[] all) {
        String range = r.header("Range");
        Res res;
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] p = range.substring(6).split("-", -1);
            int from = (int) Math.min(num(p[0]), all.length), to = p[1].isEmpty() ? all.length - 1 : (int) Math.min(num(p[1]), all.length - 1);
            if (from > to) return new Res(416, type, new byte[0]);
            byte[] part = new byte[to - from + 1];
            System.arraycopy(all, from, part, 0, part.length);
            res = new Res(206, type, part);
            res.headers.put("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
        } else {
            res = new Res(200, type, all);
        }
        res.headers.put("Accept-Ranges", "bytes");
        return res;
    }

    /** ads/vast: an empty VAST (no ad) unless bridador.server.ads is "on"; ads/track logs beacons; ads/landing is the click page. */
    Res ads(Req r, String what) {
        String base = r.base + "ads/";
        switch (what) {
            case "track":
                BridadorServer.log("ad beacon " + r.q.getOrDefault("event", "?"));
                return new Res(200, "text/plain", new byte[0]);
            case "landing": return page(200, "آگهی", "<h1>صفحهٔ آگهی‌دهنده</h1>", null);
            case "vast": break;
            default: return page(404, "پیدا نشد", "", null);
        }
        if (!"on".equals(System.getProperty("bridador.server.ads", "off"))) return Res.text(200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<VAST version=\"3.0\"/>\n");
        StringBuilder tracking = new StringBuilder();
        for (String e : List.of("start", "firstQuartile", "midpoint", "thirdQuartile", "complete", "skip", "pause", "resume")) {
            tracking.append("<Tracking event=\"").append(e).append("\"><![CDATA[").append(base).append("track?event=").append(e).append("]]></Tracking>");
        }
        tracking.append("<Tracking event=\"progress\" offset=\"00:00:05\"><![CDATA[").append(base).append("track?event=progress-5]]></Tracking>");
        return Res.text(200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<VAST version=\"3.0\"><Ad id=\"local-1\"><InLine>"
                + "<AdSystem>bridador-server</AdSystem><AdTitle>آگهی نمونه</AdTitle>"
                + "<Impression><![CDATA[" + base + "track?event=impression]]></Impression>"
                + "<Error><![CDATA[" + base + "track?event=error&code=[ERRORCODE]]]></Error>"
                + "<Creatives><Creative><Linear skipoffset=\"00:00:05\"><Duration>00:00:10</Duration>"
                + "<TrackingEvents>" + tracking + "</TrackingEvents>"
                + "<VideoClicks><ClickThrough><![CDATA[" + base + "landing]]></ClickThrough><ClickTracking><![CDATA[" + base + "track?event=click]]></ClickTracking></VideoClicks>"
                + "<MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"1280\" height=\"720\" bitrate=\"800\"><![CDATA["
                + r.base + "media/ad/original.mp4]]></MediaFile></MediaFiles>"
                + "<Icons><Icon program=\"info\" width=\"48\" height=\"48\" xPosition=\"right\" yPosition=\"top\" offset=\"00:00:00\">"
                + "<StaticResource creativeType=\"image/png\"><![CDATA[" + r.base + "images/ads/icon.png]]></StaticResource>"
                + "<IconClicks><IconClickThrough><![CDATA[" + base + "landing]]></IconClickThrough><IconClickTracking><![CDATA[" + base + "track?event=icon-click]]></IconClickTracking></IconClicks>"
                + "<IconViewTracking><![CDATA[" + base + "track?event=icon-view]]></IconViewTracking></Icon></Icons>"
                + "</Linear></Creative></Creatives></InLine></Ad></VAST>\n");
    }

    /** tracker: the analytics tracker's batch POST ({"requests": ["?hit", ...]}); each hit is printed as it came. */
    Res tracker(Req r) {
        if (!(r.body.get("requests") instanceof List)) return page(404, "پیدا نشد", "", null);
        for (Object hit : (List<?>) r.body.get("requests")) {
            BridadorServer.log("tracker hit " + hit);
            server.hits.add(str(hit));
        }
        return new Res(204, "text/plain", new byte[0]);
    }

    /** Bytes standing for the offered update's package. */
    static byte[] apk(String versionCode) {
        return BridadorServer.media("bridador update " + versionCode, 32 * 1024);
    }

    static String sha256(byte[] bytes) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(bytes)) b.append(String.format("%02x", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
