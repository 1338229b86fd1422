// Stand-in part of stubs/server (the app's backend replacement): the JSON API under
// api/v1/android-tv/, with the paths, fields and status codes the app's callers use.
package server;

import static server.BridadorServer.obj;
import static server.Store.num;
import static server.Store.str;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import server.BridadorServer.Fail;
import server.BridadorServer.Req;
import server.Store.Comment;
import server.Store.Profile;
import server.Store.Session;
import server.Store.Title;
import server.Store.User;
import server.Store.UserList;
import server.Store.Watch;

/** Answers each API call from the store; 401 without a session where one is needed. */
@SuppressWarnings("unchecked")
final class Api {
    static final int PAGE = 8;
    private final BridadorServer server;
    private final Store st;
    /** Sign-in codes by phone: code, expiry and send time in ms, wrong tries. */
    private final Map<String, long[]> smsCodes = new HashMap<>();
    /** Device-code sign-ins by device code. */
    final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();

    Api(BridadorServer server) {
        this.server = server;
        this.st = server.store;
    }

    Session opt(Req r) {
        return r.token == null ? null : st.sessions.get(r.token);
    }

    Session need(Req r) {
        Session s = opt(r);
        if (s == null) throw new Fail(401, "لطفاً دوباره وارد حساب شوید.");
        return s;
    }

    static Map<String, Object> data(Object d) {
        return obj("data", d);
    }

    static Map<String, Object> done() {
        return obj("success", true, "message", "انجام شد.");
    }

    static Fail notFound() {
        return new Fail(404, "پیدا نشد.");
    }

    Object handle(Req r) {
        List<String> s = r.seg;
        String first = s.isEmpty() ? "" : s.get(0);
        int c = s.indexOf("comments");
        if (c >= 0 && !first.equals("account")) return comments(r, String.join("/", s.subList(0, c)).replaceFirst("^magazine/", ""), s.subList(c + 1, s.size()));
        boolean get = r.method.equals("GET");
        switch (first) {
            case "auth": return auth(r, s.size() > 1 ? String.join("/", s.subList(1, s.size())) : "");
            case "profiles": return profiles(r);
            case "account": return account(r);
            case "watch": return track(r);
            case "user-lists": return lists(r);
            case "magazine": return magazine(r);
            case "movies": case "series": return title(r);
            case "titles": return server.site.handle(r);
            case "app": case "release": case "releases": return release(r);
            default:
        }
        if (!get) throw notFound();
        Session ses = opt(r);
        switch (first) {
            case "sliders": {
                List<Object> out = new ArrayList<>();
                for (Object ref : (List<?>) st.home.get("sliders")) out.add(card(st.titles.get(str(ref)), r, ses));
                return data(out);
            }
            case "content-boxes": case "home-sections": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> box : Store.maps(st.home.get(first.equals("content-boxes") ? "boxes" : "sections"))) {
                    Map<String, Object> b = new LinkedHashMap<>(box);
                    b.remove("query");
                    b.put("items", cards(box.containsKey("items") ? refs(box.get("items")) : st.query(strings(box.get("query"))), 0, 10, r, ses));
                    out.add(b);
                }
                return data(out);
            }
            case "categories": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> m : st.categories) {
                    Map<String, Object> cat = new LinkedHashMap<>(m);
                    cat.put("image", image(r, "categories/" + m.get("id"), 300, 450));
                    cat.put("bg_poster", backdrop(r, "categories/" + m.get("id")));
                    cat.put("items_count", st.query(Map.of("category", str(m.get("id")))).size());
                    out.add(cat);
                }
                return data(out);
            }
            case "collections": {
                if (s.size() == 2) {
                    for (Map<String, Object> m : st.collections) {
                        if (str(m.get("id")).equals(s.get(1))) {
                            Map<String, Object> page = collection(m, r);
                            List<Title> titles = st.collectionTitles(m);
                            page.put("items", cards(titles, 0, titles.size(), r, ses));
                            return data(page);
                        }
                    }
                    throw notFound();
                }
                String q = Store.fold(str(r.q("search", "q")));
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> m : st.collections) {
                    if (q.isEmpty() || Store.fold(str(m.get("name")) + str(m.get("name_en"))).contains(q)) out.add(collection(m, r));
                }
                return data(out);
            }
            case "genres": return data(st.genres);
            case "countries": return data(st.countries);
            case "country-trends": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> m : st.countries) {
                    List<Title> t = st.query(Map.of("country", str(m.get("id")), "sort", "popular"));
                    if (!t.isEmpty()) out.add(obj("id", m.get("id"), "name", m.get("name"), "items", cards(t, 0, 10, r, ses)));
                }
                return data(out);
            }
            case "catalog": return catalog(r, obj());
            case "search": return search(r, ses);
            case "artists": return artists(r);
            default: throw notFound();
        }
    }

    // ── cards ────────────────────────────────────────────────────────────────

    static String image(Req r, String key, int w, int h) {
        return r.base + "resizeimages/" + w + "/" + h + "/" + key + ".png";
    }

    static String backdrop(Req r, String key) {
        return r.base + "images/backdrops/" + key + ".png";
    }

    static String plain(String html) {
        return html.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim();
    }

    List<Title> refs(Object list) {
        List<Title> out = new ArrayList<>();
        for (Object ref : (List<?>) list) if (st.titles.containsKey(str(ref))) out.add(st.titles.get(str(ref)));
        return out;
    }

    static Map<String, String> strings(Object o) {
        Map<String, String> m = new LinkedHashMap<>();
        if (o instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) m.put(str(e.getKey()), str(e.getValue()));
        return m;
    }

    List<Object> genreObjects(Title t) {
        List<Object> out = new ArrayList<>();
        for (long g : Store.longs(t.raw.get("genres"))) {
            Map<String, Object> m = Store.find(st.genres, g);
            if (m != null) out.add(obj("id", g, "name", m.get("name"), "name_en", m.get("name_en")));
        }
        return out;
    }

    /** The title item every list of the app reads, with the viewer's progress and lock. */
    Map<String, Object> card(Title t, Req r, Session s) {
        Map<String, Object> m = t.raw;
        String key = t.type + "-" + t.id;
        String poster = image(r, "posters/" + key, 300, 450);
        Map<String, Object> c = obj("id", t.id, "type", t.type, "name", t.name, "title", t.name, "name_en", m.get("name_en"),
                "year", m.get("year"), "imdb_rating", m.get("imdb_rating"), "image", poster, "image_poster", poster,
                "posters", List.of(obj("url", poster)), "image_background", backdrop(r, key), "bg_poster", backdrop(r, key),
                "has_dubbed", m.get("has_dubbed"), "has_subtitle", m.get("has_subtitle"), "age", m.get("age"),
                "locked", Store.over(str(m.get("age")), Store.ceiling(s)), "description", plain(str(m.get("description"))),
                "genres", genreObjects(t), "duration", m.get("duration"), "url", r.base + t.path());
        Watch w = s == null ? null : s.user.history.get(t.key());
        if (w != null) progress(c, w);
        return c;
    }

    static long duration(Title t) {
        return Math.max(1, num(t.raw.get("duration")));
    }

    static void progress(Map<String, Object> c, Watch w) {
        long d = duration(w.title), p = Math.min(w.position, d);
        c.put("progress", (int) (p * 100 / d));
        c.put("watched_seconds", p);
        c.put("remaining_seconds", d - p);
        c.put("complete", p * 100 >= d * 95);
        c.put("watched_at", Instant.ofEpochMilli(w.at).toString());
        if (w.title.type.equals("episode")) {
            c.put("season_number", w.title.season);
            c.put("episode_number", w.title.episode);
            c.put("episode_id", w.title.id);
            c.put("episode_name", w.title.name);
        }
    }

    List<Object> cards(List<Title> all, int from, int count, Req r, Session s) {
        List<Object> out = new ArrayList<>();
        for (int k = from; k < Math.min(all.size(), from + count); k++) out.add(card(all.get(k), r, s));
        return out;
    }

    static Object next(int page, int size, int total) {
        return page * size < total ? page + 1 : null;
    }

    Map<String, Object> collection(Map<String, Object> m, Req r) {
        List<Title> t = st.collectionTitles(m);
        int movies = 0;
        Set<Object> genres = new java.util.LinkedHashSet<>();
        List<Object> posters = new ArrayList<>();
        for (Title x : t) {
            if (x.type.equals("movie")) movies++;
            for (Object g : genreObjects(x)) genres.add(((Map<?, ?>) g).get("name"));
            if (posters.size() < 4) posters.add(image(r, "posters/" + x.type + "-" + x.id, 300, 450));
        }
        return obj("id", m.get("id"), "type", "collection", "name", m.get("name"), "title", m.get("name"), "name_en", m.get("name_en"),
                "description", m.get("description"), "image", image(r, "collections/" + m.get("id"), 300, 450),
                "bg_poster", backdrop(r, "collections/" + m.get("id")), "items_count", t.size(), "movies_count", movies,
                "series_count", t.size() - movies, "genres", new ArrayList<>(genres), "posters", posters);
    }

    Map<String, Object> person(Map<String, Object> a, Req r) {
        Map<String, Object> p = new LinkedHashMap<>(a);
        p.put("type", "artist");
        p.put("image", image(r, "people/" + a.get("id"), 300, 450));
        p.put("works_count", st.works(num(a.get("id"))).size());
        return p;
    }

    // ── home, catalog, search ────────────────────────────────────────────────

    /** catalog?type=movies|series|genre&page&search&genre|genre_name&country&category&sort&dubbed&subtitle&year_from&year_to&imdb_from&imdb_to */
    Object catalog(Req r, Map<String, Object> fixed) {
        Map<String, String> q = new HashMap<>();
        String type = str(r.q("type", "kind"));
        q.put("type", type);
        String[][] names = {{"search", "search", "q"}, {"genre", "genre", "genre_id", "genre_name", "genreName"}, {"country", "country", "country_id"},
                {"category", "category", "category_id", "categoryId", "collection"}, {"sort", "sort", "sortBy"}, {"dubbed", "dubbed", "has_dubbed"},
                {"subtitle", "subtitle", "has_subtitle"}, {"year_from", "year_from", "yearFrom"}, {"year_to", "year_to", "yearTo"},
                {"imdb_from", "imdb_from", "min_rating", "minRating"}, {"imdb_to", "imdb_to", "max_rating", "maxRating"}};
        for (String[] n : names) {
            String v = r.q(java.util.Arrays.copyOfRange(n, 1, n.length));
            if (v != null && !v.isBlank()) q.put(n[0], v);
        }
        for (Map.Entry<String, Object> e : fixed.entrySet()) q.put(e.getKey(), str(e.getValue()));
        List<Title> all = st.query(q);
        int page = r.page();
        return data(obj("items", cards(all, (page - 1) * PAGE, PAGE, r, opt(r)), "next_page", next(page, PAGE, all.size()),
                "total", all.size(), "page", page, "kind", type.isEmpty() ? "genre" : type, "genres", st.genres, "countries", st.countries));
    }

    Object search(Req r, Session s) {
        String q = Store.fold(str(r.q("q", "search")));
        int limit = (int) Math.max(1, Math.min(50, r.q.containsKey("limit") ? num(r.q("limit")) : PAGE));
        Map<String, Object> out = new LinkedHashMap<>();
        for (String kind : List.of("movies", "series")) {
            List<Title> t = q.isEmpty() ? List.of() : st.query(Map.of("type", kind, "search", q, "sort", "popular"));
            out.put(kind, obj("items", cards(t, 0, limit, r, s), "total", t.size()));
        }
        List<Object> people = new ArrayList<>(), cols = new ArrayList<>();
        for (Map<String, Object> a : st.artists) {
            if (!q.isEmpty() && Store.fold(str(a.get("name")) + str(a.get("name_en"))).contains(q)) people.add(person(a, r));
        }
        for (Map<String, Object> m : st.collections) {
            if (!q.isEmpty() && Store.fold(str(m.get("name")) + str(m.get("name_en"))).contains(q)) cols.add(collection(m, r));
        }
        out.put("artists", obj("items", people.subList(0, Math.min(limit, people.size())), "total", people.size()));
        out.put("collections", obj("items", cols.subList(0, Math.min(limit, cols.size())), "total", cols.size()));
        out.put("query", r.q("q", "search"));
        return out;
    }

    /** artists?page&search&role=all|actor|director: the people directory. */
    Object artists(Req r) {
        String q = Store.fold(str(r.q("search", "q")));
        String role = str(r.q("role")).replace("is_", "");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : st.artists) {
            if (!role.isEmpty() && !role.equals("all") && !role.equals(a.get("role"))) continue;
            if (!q.isEmpty() && !Store.fold(str(a.get("name")) + str(a.get("name_en"))).contains(q)) continue;
            out.add(person(a, r));
        }
        int page = r.page();
        return data(obj("items", Store.page(out, page, PAGE * 2), "next_page", next(page, PAGE * 2, out.size()), "total", out.size()));
    }

    // ── titles ───────────────────────────────────────────────────────────────

    Object title(Req r) {
        List<String> s = r.seg;
        if (s.size() < 2) return catalog(r, obj("type", s.get(0)));
        Title t = st.title(s.get(0), num(s.get(1)));
        if (t == null) throw notFound();
        Session ses = opt(r);
        String tail = String.join("/", s.subList(2, s.size()));
        boolean post = r.method.equals("POST");
        if (tail.isEmpty() && r.method.equals("GET")) return data(detail(t, r, ses));
        if (tail.equals("page-view") && post) {
            t.views++;
            return done();
        }
        if (tail.equals("recommendations")) {
            List<Long> g = Store.longs(t.raw.get("genres"));
            List<Title> rec = new ArrayList<>();
            for (Title x : st.catalog) if (x != t && !Collections.disjoint(g, Store.longs(x.raw.get("genres")))) rec.add(x);
            rec.sort(Comparator.comparingInt((Title x) -> -overlap(g, x)).thenComparingDouble(x -> -Store.dbl(x.raw.get("imdb_rating"))));
            return data(cards(rec, 0, 10, r, ses));
        }
        if (tail.equals("reactions")) {
            if (post) {
                Session me = need(r);
                react(t.likes, t.dislikes, me.user.id, r.b("reaction"));
            }
            return data(reactions(t.likes, t.dislikes, ses));
        }
        if (tail.endsWith("play-links")) {
            Title play = t;
            if (s.size() >= 7 && s.get(2).equals("seasons") && s.get(4).equals("episodes")) {
                play = null;
                for (Title e : t.episodes) if (e.season == num(s.get(3)) && e.episode == num(s.get(5))) play = e;
                if (play == null) throw notFound();
            } else if (!t.type.equals("movie")) {
                throw notFound();
            }
            return playLinks(play, r, need(r));
        }
        throw notFound();
    }

    static int overlap(List<Long> g, Title x) {
        int n = 0;
        for (long id : Store.longs(x.raw.get("genres"))) if (g.contains(id)) n++;
        return n;
    }

    Map<String, Object> detail(Title t, Req r, Session s) {
        Map<String, Object> d = card(t, r, s);
        d.put("description", t.raw.get("description"));
        List<Object> countries = new ArrayList<>(), cast = new ArrayList<>(), directors = new ArrayList<>();
        for (long c : Store.longs(t.raw.get("countries"))) countries.add(Store.find(st.countries, c));
        for (long a : Store.longs(t.raw.get("cast"))) cast.add(person(Store.find(st.artists, a), r));
        for (long a : Store.longs(t.raw.get("directors"))) directors.add(person(Store.find(st.artists, a), r));
        d.put("countries", countries);
        d.put("cast", cast);
        d.put("directors", directors);
        d.put("age_label", Store.AGE_LABELS.getOrDefault(str(t.raw.get("age")), "بزرگسال"));
        d.put("photos", List.of(backdrop(r, "photos/" + t.type + "-" + t.id + "-1"), backdrop(r, "photos/" + t.type + "-" + t.id + "-2")));
        d.put("comments_count", st.comments(t.path()).size());
        d.put("views", t.views);
        if (t.type.equals("series")) {
            List<Object> seasons = new ArrayList<>();
            Map<Integer, List<Object>> bySeason = new LinkedHashMap<>();
            for (Title e : t.episodes) {
                Map<String, Object> ep = obj("id", e.id, "season_number", e.season, "episode_number", e.episode, "name", e.name,
                        "image_background", backdrop(r, "episodes/" + e.id), "duration", duration(e), "can_play_online", true);
                Watch w = s == null ? null : s.user.history.get(t.key());
                if (w != null && w.title == e) progress(ep, w);
                bySeason.computeIfAbsent(e.season, k -> new ArrayList<>()).add(ep);
            }
            for (Map.Entry<Integer, List<Object>> e : bySeason.entrySet()) {
                seasons.add(obj("season_number", e.getKey(), "name", "فصل " + e.getKey(), "episodes", e.getValue()));
            }
            d.put("seasons", seasons);
        }
        return d;
    }

    /** The heights every play link names; a title marked "hls" plays them from an HLS master playlist. */
    static final List<String> QUALITIES = List.of("1080p", "720p", "480p");

    Object playLinks(Title t, Req r, Session s) {
        if (Store.over(str(t.raw.get("age")), Store.ceiling(s))) throw new Fail(403, "این اثر برای پروفایل فعلی در دسترس نیست.");
        String key = (t.type.equals("episode") ? "episode-" : "movie-") + t.id;
        List<Object> streams = new ArrayList<>();
        String ext = Boolean.TRUE.equals(t.raw.get("hls")) ? ".m3u8" : ".mp4";
        streams.add(obj("url", r.base + "media/" + key + "/original" + ext, "audio_label", "زبان اصلی", "audio_type", "original", "audio", "original",
                "qualities", QUALITIES, "webvtt", r.base + "media/" + key + "/thumbs.vtt"));
        if (Boolean.TRUE.equals(t.raw.get("has_dubbed"))) {
            streams.add(obj("url", r.base + "media/" + key + "/dubbed" + ext, "audio_label", "دوبله فارسی", "audio_type", "dubbed", "audio", "fa",
                    "qualities", QUALITIES, "webvtt", r.base + "media/" + key + "/thumbs.vtt"));
        }
        List<Object> subs = new ArrayList<>();
        if (Boolean.TRUE.equals(t.raw.get("has_subtitle"))) {
            subs.add(obj("url", r.base + "media/" + key + "/fa.vtt", "label", "فارسی", "language", "fa", "lang", "fa"));
        }
        Map<String, Object> play = obj("id", t.id, "type", t.type, "name", t.name, "duration", duration(t), "has_playable_content", true, "streams", streams,
                "subtitles", subs, "webvtt", r.base + "media/" + key + "/thumbs.vtt",
                "preroll", obj("url", r.base + "ads/vast?slot=preroll&title=" + key), "midroll", obj("url", r.base + "ads/vast?slot=midroll&title=" + key));
        for (String credits : List.of("intro", "outro")) if (t.raw.containsKey(credits)) play.put(credits, t.raw.get(credits));
        return data(play);
    }

    static void react(Set<Long> likes, Set<Long> dislikes, long user, String reaction) {
        if (!reaction.equals("like") && !reaction.equals("dislike")) throw new Fail(422, "واکنش نامعتبر است.");
        Set<Long> mine = reaction.equals("like") ? likes : dislikes, other = reaction.equals("like") ? dislikes : likes;
        other.remove(user);
        if (!mine.remove(user)) mine.add(user);
    }

    static Map<String, Object> reactions(Set<Long> likes, Set<Long> dislikes, Session s) {
        long me = s == null ? -1 : s.user.id;
        return obj("likes", likes.size(), "dislikes", dislikes.size(), "user_reaction", likes.contains(me) ? "like" : dislikes.contains(me) ? "dislike" : "");
    }

    // ── comments ─────────────────────────────────────────────────────────────

    Map<String, Object> comment(Comment c, Session s) {
        long me = s == null ? -1 : s.user.id;
        List<Object> replies = new ArrayList<>();
        for (Comment x : c.replies) replies.add(comment(x, s));
        String mine = str(c.reactions.get(me));
        return obj("id", c.id, "parent_id", c.parent == null ? null : c.parent.id, "user_name", c.userName, "avatar_url", "",
                "created_at", c.date, "text", c.text, "likes", c.likes, "dislikes", c.dislikes, "user_reaction", mine, "replies", replies);
    }

    /** {target}/comments[?page], {target}/comments/{id}/reactions|report, with target movies/N, series/N or articles/N. */
    Object comments(Req r, String target, List<String> rest) {
        Session s = opt(r);
        if (rest.isEmpty() && r.method.equals("GET")) {
            List<Comment> all = st.comments(target);
            int page = r.page();
            List<Object> out = new ArrayList<>();
            for (Comment c : Store.page(all, page, 10)) out.add(comment(c, s));
            return obj("data", out, "total", all.size(), "has_more", page * 10 < all.size(), "current_page", page);
        }
        if (!r.method.equals("POST")) throw notFound();
        Session me = need(r);
        if (rest.isEmpty()) {
            String text = r.b("content");
            if (text.isEmpty()) throw new Fail(422, "متن دیدگاه را بنویسید.");
            if (text.length() > 2000) throw new Fail(422, "دیدگاه بیش از حد طولانی است.");
            Comment parent = null;
            if (r.body.get("parent_id") != null) {
                parent = st.comment(num(r.body.get("parent_id")));
                if (parent == null || !parent.target.equals(target)) throw new Fail(422, "دیدگاهی که به آن پاسخ می‌دهید پیدا نشد.");
                while (parent.parent != null) parent = parent.parent;
            }
            Comment c = new Comment();
            c.id = st.ids.incrementAndGet();
            c.created = c.id;
            c.target = target;
            c.userId = me.user.id;
            c.userName = me.profile != null && !me.profile.primary ? me.profile.name : me.user.username;
            c.text = text;
            c.date = LocalDate.now().toString();
            c.parent = parent;
            if (parent != null) parent.replies.add(c); else st.comments.add(c);
            return obj("message", "دیدگاه شما ثبت شد.", "data", comment(c, me));
        }
        Comment c = st.comment(num(rest.get(0)));
        if (c == null || rest.size() < 2) throw notFound();
        if (rest.get(1).equals("report")) return obj("message", "گزارش شما ثبت شد.");
        if (!rest.get(1).equals("reactions")) throw notFound();
        String reaction = r.b("reaction"), old = c.reactions.remove(me.user.id);
        if (!reaction.equals("like") && !reaction.equals("dislike")) throw new Fail(422, "واکنش نامعتبر است.");
        if ("like".equals(old)) c.likes--;
        if ("dislike".equals(old)) c.dislikes--;
        if (!reaction.equals(old)) {
            c.reactions.put(me.user.id, reaction);
            if (reaction.equals("like")) c.likes++; else c.dislikes++;
        }
        return data(obj("likes", c.likes, "dislikes", c.dislikes, "user_reaction", str(c.reactions.get(me.user.id))));
    }

    // ── sign-in, profiles ────────────────────────────────────────────────────

    static String phone(String raw) {
        String p = raw.replaceAll("[\\s-]", "");
        StringBuilder b = new StringBuilder();
        for (char ch : p.toCharArray()) b.append(Character.isDigit(ch) ? (char) ('0' + Character.digit(ch, 10)) : ch);
        p = b.toString().replaceFirst("^(\\+98|0098|98)(?=9)", "0");
        if (!p.matches("09[0-9]{9}")) throw new Fail(422, "شماره باید با ۰۹ شروع شود و ۱۱ رقم باشد.");
        return p;
    }

    Map<String, Object> signedIn(Session s, Req r) {
        Map<String, Object> d = me(s, r);
        d.put("token", s.token);
        return data(d);
    }

    Object auth(Req r, String what) {
        long now = System.currentTimeMillis();
        switch (r.method + " " + what) {
            case "POST code": {
                String p = phone(r.b("phone"));
                long[] old = smsCodes.get(p);
                if (old != null && now - old[2] < 60_000) {
                    long wait = (60_000 - (now - old[2]) + 999) / 1000;
                    throw new Fail(429, "لطفاً " + wait + " ثانیه دیگر دوباره تلاش کنید.", wait);
                }
                String code = st.digits(4);
                smsCodes.put(p, new long[]{Long.parseLong(code), now + 300_000, now, 0});
                BridadorServer.log("SMS to " + p + ": sign-in code " + code);
                return data(obj("retry_after", 60, "expires_in", 300));
            }
            case "POST verify": {
                String p = phone(r.b("phone"));
                long[] c = smsCodes.get(p);
                if (c == null || c[1] < now) throw new Fail(422, "کد منقضی شده است. دوباره کد بگیرید.");
                if (++c[3] > 5) {
                    smsCodes.remove(p);
                    throw new Fail(429, "تلاش‌های ناموفق زیاد بود. دوباره کد بگیرید.", 0);
                }
                if (!r.b("code").equals(String.format("%04d", c[0]))) throw new Fail(422, "کد تأیید درست نیست. دوباره تلاش کنید.");
                smsCodes.remove(p);
                return signedIn(st.newSession(st.newUser(p, 0)), r);
            }
            case "POST password": {
                User u = st.users.get(phone(r.b("phone")));
                if (u == null || u.password == null || u.password.isEmpty() || !u.password.equals(r.b("password"))) {
                    throw new Fail(422, "شماره یا رمز عبور درست نیست.");
                }
                return signedIn(st.newSession(u), r);
            }
            case "POST qr": {
                String device = st.newToken(64), user = st.newToken(16).toLowerCase();
                String host = r.base.substring(r.base.indexOf("//") + 2);
                devices.put(device, obj("user_code", user, "state", "pending", "expires", now + 300_000, "name", r.b("device_name")));
                BridadorServer.log("device sign-in: approve at " + r.base + "tv/link/" + user);
                return obj("status", "success", "data", obj("device_code", device, "user_code", user, "verification_uri", "https://" + host + "tv/link/" + user,
                        "expires_in", 300, "interval", 5));
            }
            case "POST qr/poll": {
                Map<String, Object> d = devices.get(r.b("device_code"));
                if (d == null || num(d.get("expires")) < now && d.get("state").equals("pending")) return data(obj("state", "expired"));
                if (!d.get("state").equals("approved")) return data(obj("state", d.get("state")));
                devices.remove(r.b("device_code"));
                Map<String, Object> out = signedIn((Session) d.get("session"), r);
                ((Map<String, Object>) out.get("data")).put("state", "approved");
                return out;
            }
            case "GET me": return data(me(need(r), r));
            case "POST logout": {
                Session s = need(r);
                owner(s, r);
                st.sessions.remove(s.token);
                return done();
            }
            default: throw notFound();
        }
    }

    /** Approves (or denies) the pending device sign-in of this user code for this account. */
    void approveDevice(String userCode, User u, boolean approve) {
        Map<String, Object> d = pendingDevice(userCode);
        d.put("state", approve ? "approved" : "denied");
        if (approve) d.put("session", st.newSession(u));
    }

    /** The device sign-in waiting under this user code, or null. */
    Map<String, Object> pendingDevice(String userCode) {
        for (Map<String, Object> d : devices.values()) {
            if (d.get("user_code").equals(userCode) && d.get("state").equals("pending") && num(d.get("expires")) > System.currentTimeMillis()) return d;
        }
        return null;
    }

    static boolean locked(Profile p) {
        return p != null && !p.primary && !p.ageCeiling.equals("all");
    }

    Map<String, Object> profile(Profile p, Req r) {
        return obj("id", p.id, "name", p.name, "avatar", r.base + "assets/profiles/" + p.avatarKey + ".svg", "avatar_key", p.avatarKey,
                "age_ceiling", p.ageCeiling, "age_label", Store.AGE_LABELS.get(p.ageCeiling), "is_primary", p.primary, "locked", locked(p));
    }

    Map<String, Object> me(Session s, Req r) {
        User u = s.user;
        List<Object> profiles = new ArrayList<>(), ages = new ArrayList<>();
        for (Profile p : u.profiles) profiles.add(profile(p, r));
        for (Map.Entry<String, String> e : Store.AGE_LABELS.entrySet()) ages.add(obj("value", e.getKey(), "label", e.getValue()));
        return obj("user_id", u.id, "mobile", u.mobile, "username", u.username, "avatar", "",
                "choose_profile", s.profile == null && u.profiles.size() > 1, "exit_locked", locked(s.profile),
                "viewing_profile", s.profile == null ? null : profile(s.profile, r), "profiles", profiles, "age_options", ages);
    }

    /** A locked (child) viewing profile needs the account owner's SMS code for this step: 423 without it, 422 when wrong. */
    void owner(Session s, Req r) {
        if (!locked(s.profile)) return;
        User u = s.user;
        long now = System.currentTimeMillis();
        String code = r.b("code");
        if (code.isEmpty()) throw new Fail(423, "برای ادامه، کد تأیید ارسال‌شده به صاحب حساب را وارد کنید.", Math.max(0, (u.ownerCodeSentAt + 60_000 - now) / 1000));
        if (u.ownerCode == null || u.ownerCodeUntil < now) throw new Fail(422, "کد منقضی شده است. دوباره کد بگیرید.", 0);
        if (!u.ownerCode.equals(code)) throw new Fail(422, "کد تأیید درست نیست.", Math.max(0, (u.ownerCodeSentAt + 60_000 - now) / 1000));
        u.ownerCode = null;
    }

    Object profiles(Req r) {
        Session s = need(r);
        User u = s.user;
        List<String> seg = r.seg;
        long now = System.currentTimeMillis();
        if (seg.size() == 2 && seg.get(1).equals("exit-code") && r.method.equals("POST")) {
            if (now - u.ownerCodeSentAt < 60_000) {
                long wait = (u.ownerCodeSentAt + 60_000 - now + 999) / 1000;
                throw new Fail(429, "لطفاً " + wait + " ثانیه دیگر دوباره تلاش کنید.", wait);
            }
            u.ownerCode = st.digits(4);
            u.ownerCodeUntil = now + 300_000;
            u.ownerCodeSentAt = now;
            BridadorServer.log("SMS to " + u.mobile + ": profile code " + u.ownerCode);
            return data(obj("retry_after", 60));
        }
        Profile p = null;
        if (seg.size() > 1) {
            for (Profile x : u.profiles) if (String.valueOf(x.id).equals(seg.get(1))) p = x;
            if (p == null) throw notFound();
        }
        if (seg.size() == 3 && seg.get(2).equals("activate") && r.method.equals("POST")) {
            if (p != s.profile) owner(s, r);
            s.profile = p;
            return data(me(s, r));
        }
        if (seg.size() > 2) throw notFound();
        if (r.method.equals("DELETE") && p != null) {
            owner(s, r);
            if (p.primary) throw new Fail(422, "پروفایل اصلی حذف نمی‌شود.");
            u.profiles.remove(p);
            for (Session x : st.sessions.values()) if (x.profile == p) x.profile = u.profiles.size() == 1 ? u.profiles.get(0) : null;
            return data(me(s, r));
        }
        if (!(r.method.equals("POST") && p == null) && !(r.method.equals("PATCH") && p != null)) throw notFound();
        owner(s, r);
        String name = r.b("name"), age = r.b("age_ceiling").isEmpty() ? "all" : r.b("age_ceiling"), avatar = r.b("avatar_key");
        if (name.isEmpty() || name.length() > 20) throw new Fail(422, "نام پروفایل باید ۱ تا ۲۰ حرف باشد.");
        if (!Store.AGE_LABELS.containsKey(age)) throw new Fail(422, "ردهٔ سنی نامعتبر است.");
        if (p == null && u.profiles.size() >= 5) throw new Fail(422, "حداکثر پنج پروفایل می‌توانید بسازید.");
        if (p != null && p.primary && !age.equals("all")) throw new Fail(422, "پروفایل اصلی محدودیت سنی ندارد.");
        if (p == null) {
            p = new Profile();
            p.id = st.ids.incrementAndGet();
            u.profiles.add(p);
        }
        p.name = name;
        p.ageCeiling = age;
        p.avatarKey = avatar.matches("face-(0[1-9]|1[0-6])") ? avatar : "face-01";
        return data(me(s, r));
    }

    // ── account ──────────────────────────────────────────────────────────────

    Object account(Req r) {
        Session s = need(r);
        User u = s.user;
        List<String> seg = r.seg;
        String what = seg.size() > 1 ? seg.get(1) : "";
        String m = r.method;
        switch (what) {
            case "": return data(stats(u));
            case "insights": return data(insights(u, r));
            case "bookmarks": {
                if (m.equals("POST")) {
                    Title t = st.title(r.b("type"), num(r.b("id")));
                    if (t == null) throw notFound();
                    Long id = u.bookmarks.get(t.key());
                    if (id == null) u.bookmarks.put(t.key(), id = st.ids.incrementAndGet());
                    return data(obj("bookmark_id", String.valueOf(id), "bookmarked", true));
                }
                if (m.equals("DELETE") && seg.size() == 3) {
                    if (!u.bookmarks.values().remove(num(seg.get(2)))) throw notFound();
                    return done();
                }
                if (seg.size() == 4) {
                    Title t = st.title(seg.get(2), num(seg.get(3)));
                    // The app names every title that is not an episode "movie" here, series included.
                    if (t == null && seg.get(2).equals("movie")) t = st.title("series", num(seg.get(3)));
                    Long id = t == null ? null : u.bookmarks.get(t.key());
                    return data(obj("bookmark_id", id == null ? null : String.valueOf(id), "bookmarked", id != null));
                }
                List<Title> all = new ArrayList<>();
                List<Long> bid = new ArrayList<>();
                for (Map.Entry<String, Long> e : u.bookmarks.entrySet()) {
                    all.add(0, st.titles.get(e.getKey()));
                    bid.add(0, e.getValue());
                }
                int page = r.page();
                List<Object> items = cards(all, (page - 1) * PAGE, PAGE, r, s);
                for (int k = 0; k < items.size(); k++) ((Map<String, Object>) items.get(k)).put("bookmark_id", String.valueOf(bid.get((page - 1) * PAGE + k)));
                return data(obj("items", items, "next_page", next(page, PAGE, all.size()), "total", all.size()));
            }
            case "watch-history": {
                if (m.equals("DELETE") && seg.size() == 4) {
                    Title t = st.title(seg.get(2), num(seg.get(3)));
                    // The app names every title that is not an episode "movie" here, series included.
                    if (t == null && seg.get(2).equals("movie")) t = st.title("series", num(seg.get(3)));
                    String key = t == null ? "" : t.type.equals("episode") ? t.series.key() : t.key();
                    if (u.history.remove(key) == null) throw notFound();
                    return done();
                }
                List<Watch> all = new ArrayList<>(u.history.values());
                Collections.reverse(all);
                int page = r.page();
                List<Object> items = new ArrayList<>();
                for (Watch w : Store.page(all, page, PAGE)) items.add(card(w.title.type.equals("episode") ? w.title.series : w.title, r, s));
                return data(obj("items", items, "next_page", next(page, PAGE, all.size()), "total", all.size()));
            }
            case "notifications": {
                if (m.equals("POST")) {
                    for (Map<String, Object> n : u.notifications) {
                        if (seg.size() == 3 || String.valueOf(n.get("id")).equals(seg.get(2))) n.put("read", true);
                    }
                    return done();
                }
                int page = r.page(), unread = 0;
                for (Map<String, Object> n : u.notifications) if (!Boolean.TRUE.equals(n.get("read"))) unread++;
                return data(obj("items", Store.page(u.notifications, page, 10), "unread", unread, "next_page", next(page, 10, u.notifications.size())));
            }
            case "title-requests": {
                if (m.equals("POST")) return data(titleRequest(u, r, s));
                int page = r.page();
                return data(obj("items", Store.page(u.requests, page, 10), "next_page", next(page, 10, u.requests.size())));
            }
            default: throw notFound();
        }
    }

    Map<String, Object> titleRequest(User u, Req r, Session s) {
        String kind = r.b("kind"), name = r.b("title"), note = r.b("note");
        if (!kind.equals("movie") && !kind.equals("series")) throw new Fail(422, "نوع اثر را انتخاب کنید.");
        if (name.length() < 2) throw new Fail(422, "نام اثر را وارد کنید.");
        if (note.length() > 500) throw new Fail(422, "توضیح بیش از حد طولانی است.");
        for (Title t : st.query(Map.of("type", kind, "search", name))) {
            return obj("available", true, "created", false, "message", "«" + t.name + "» همین حالا در فهرست هست.", "request", null,
                    "match", obj("type", t.type, "id", t.id, "name", t.name));
        }
        for (Map<String, Object> q : u.requests) {
            if (Store.fold(str(q.get("title"))).equals(Store.fold(name)) && q.get("kind").equals(kind)) {
                return obj("available", false, "created", false, "message", "این درخواست را قبلاً ثبت کرده‌اید.", "request", q, "match", null);
            }
        }
        Map<String, Object> q = obj("id", st.ids.incrementAndGet(), "kind", kind, "title", name, "kind_label", kind.equals("movie") ? "فیلم" : "سریال",
                "note", note, "status_label", "در انتظار بررسی", "created_at", LocalDate.now().toString());
        u.requests.add(0, q);
        st.notify(u, "درخواست ثبت شد", "درخواست «" + name + "» ثبت شد و بررسی می‌شود.");
        return obj("available", false, "created", true, "message", "درخواست شما ثبت شد.", "request", q, "match", null);
    }

    static String day(long ms) {
        return Instant.ofEpochMilli(ms).atOffset(ZoneOffset.UTC).toLocalDate().toString();
    }

    Map<String, Object> stats(User u) {
        long seconds = 0;
        Set<String> days = new HashSet<>();
        Map<String, Double> perDay = new HashMap<>();
        for (Watch w : u.history.values()) {
            seconds += w.position;
            days.add(day(w.at));
            perDay.merge(day(w.at), w.position / 60.0, Double::sum);
        }
        List<Object> trend = new ArrayList<>();
        for (int k = 29; k >= 0; k--) {
            String d = LocalDate.now(ZoneOffset.UTC).minusDays(k).toString();
            trend.add(obj("date", d, "minutes", perDay.getOrDefault(d, 0.0)));
        }
        int unread = 0;
        for (Map<String, Object> n : u.notifications) if (!Boolean.TRUE.equals(n.get("read"))) unread++;
        return obj("watch_minutes", seconds / 60, "active_days", days.size(), "followers", 0, "bookmarks", u.bookmarks.size(),
                "unread_notifications", unread, "trend", trend);
    }

    Map<String, Object> insights(User u, Req r) {
        long since = System.currentTimeMillis() - 30L * 86_400_000;
        double movies = 0, series = 0;
        Map<String, Double> genres = new LinkedHashMap<>();
        List<Object[]> top = new ArrayList<>();
        for (Watch w : u.history.values()) {
            if (w.at < since || w.position <= 0) continue;
            Title t = w.title.type.equals("episode") ? w.title.series : w.title;
            if (t.type.equals("movie")) movies += w.position; else series += w.position;
            for (Object g : genreObjects(t)) genres.merge(str(((Map<?, ?>) g).get("name")), (double) w.position, Double::sum);
            top.add(new Object[]{t, w.position / 60});
        }
        Map<String, Object> d = obj("scope", "account", "period_days", 30);
        if (movies + series <= 0) {
            d.put("state", "empty");
            return d;
        }
        double total = movies + series, genreTotal = 0;
        for (double v : genres.values()) genreTotal += v;
        List<Map.Entry<String, Double>> sorted = new ArrayList<>(genres.entrySet());
        sorted.sort(Map.Entry.<String, Double>comparingByValue().reversed());
        List<Object> g = new ArrayList<>(), titles = new ArrayList<>();
        for (Map.Entry<String, Double> e : sorted.subList(0, Math.min(5, sorted.size()))) {
            g.add(obj("name", e.getKey(), "percentage", Math.round(e.getValue() * 1000 / genreTotal) / 10.0));
        }
        top.sort(Comparator.comparingLong(o -> -(long) o[1]));
        for (Object[] o : top.subList(0, Math.min(5, top.size()))) {
            Title t = (Title) o[0];
            titles.add(obj("id", t.id, "type", t.type, "name", t.name, "minutes", o[1], "image", image(r, "posters/" + t.type + "-" + t.id, 300, 450)));
        }
        boolean cinephile = movies >= series;
        d.put("state", "ready");
        d.put("persona", obj("title", cinephile ? "سینمادوست" : "سریال‌باز", "subtitle", "سی روز گذشته",
                "narrative", cinephile ? "بیشتر وقت تماشای شما به فیلم‌های سینمایی گذشته است." : "بیشتر وقت تماشای شما به سریال‌ها گذشته است.",
                "style", cinephile ? "فیلم‌محور" : "سریال‌محور", "movie_ratio", Math.round(movies * 1000 / total) / 10.0,
                "series_ratio", Math.round(series * 1000 / total) / 10.0, "distinct_titles", top.size(), "genres", g, "top_titles", titles));
        return d;
    }

    /** watch/track-batch: the last sample position (seconds) of the batch becomes the viewer's progress. */
    Object track(Req r) {
        Session s = need(r);
        Map<String, Object> b = r.body;
        String type = str(b.get("content_type"));
        long id = num(b.get("content_id"));
        Title title = type.equals("episode") ? st.episodes.get(id) : st.title(type, id);
        if (title == null) throw new Fail(422, "اثر پیدا نشد.");
        long position = -1;
        if (b.get("samples") instanceof List) {
            for (Object o : (List<?>) b.get("samples")) {
                Object v = ((Map<String, Object>) o).get("position");
                if (v != null) position = Math.max(position, num(v instanceof Double ? Math.round((Double) v) : v));
            }
        }
        if (position < 0) throw new Fail(422, "نمونه‌ای ارسال نشد.");
        String key = title.type.equals("episode") ? title.series.key() : title.key();
        Watch w = s.user.history.remove(key);
        if (w == null || w.title != title) {
            w = new Watch();
            w.title = title;
        }
        w.position = position;
        w.at = System.currentTimeMillis();
        s.user.history.put(key, w);
        return obj("success", true);
    }

    // ── user lists ───────────────────────────────────────────────────────────

    Map<String, Object> listCard(UserList l, Req r, Session s) {
        List<Object> posters = new ArrayList<>();
        for (Title t : l.titles) if (posters.size() < 4) posters.add(image(r, "posters/" + t.type + "-" + t.id, 300, 450));
        boolean mine = s != null && s.user == l.owner;
        return obj("id", l.id, "name", l.name, "title", l.name, "description", l.description, "visibility", l.visibility,
                "url", r.base + "lists/" + l.id, "is_owner", mine, "is_saved", s != null && s.user.savedLists.contains(l.id), "is_hidden", false,
                "featured", l.featured, "items_count", l.titles.size(), "saves_count", l.saves,
                "creator", obj("id", l.owner.id, "name", l.owner.username), "posters", posters, "image", posters.isEmpty() ? "" : posters.get(0));
    }

    UserList list(String id, Session s, boolean own) {
        UserList l = st.lists.get(num(id));
        boolean mine = l != null && s != null && s.user == l.owner;
        if (l == null || !mine && l.visibility.equals("private")) throw notFound();
        if (own && !mine) throw new Fail(403, "فقط سازندهٔ لیست می‌تواند این کار را بکند.");
        return l;
    }

    Object lists(Req r) {
        List<String> seg = r.seg;
        Session s = opt(r);
        String m = r.method;
        int page = r.page();
        if (seg.size() == 1 && m.equals("GET")) {
            String q = Store.fold(str(r.q("q")));
            String kind = str(r.q("kind")), title = str(r.q("title"));
            Title t = title.isEmpty() ? null : st.title(kind, num(title));
            User creator = r.q.containsKey("creator") ? st.userById(num(r.q("creator"))) : null;
            List<UserList> all = new ArrayList<>();
            for (UserList l : st.lists.values()) {
                if (!l.visibility.equals("public") || creator != null && l.owner != creator) continue;
                if (!title.isEmpty() && !l.titles.contains(t)) continue;
                if (!q.isEmpty() && !Store.fold(l.name + l.description).contains(q)) continue;
                all.add(l);
            }
            String sort = str(r.q("sort"));
            all.sort(sort.equals("popular") ? Comparator.comparingInt((UserList l) -> -l.saves)
                    : sort.equals("featured") ? Comparator.comparing((UserList l) -> !l.featured).thenComparingInt(l -> -l.saves)
                    : Comparator.comparingLong((UserList l) -> -l.created));
            List<Object> items = new ArrayList<>();
            for (UserList l : Store.page(all, page, PAGE)) items.add(listCard(l, r, s));
            Map<String, Object> d = obj("items", items, "total", all.size(), "next_page", next(page, PAGE, all.size()));
            if (creator != null) d.put("profile", obj("id", creator.id, "name", creator.username));
            return data(d);
        }
        if (seg.size() == 2 && seg.get(1).equals("mine") && m.equals("GET")) {
            Session me = need(r);
            boolean saved = str(r.q("tab")).equals("saved");
            Title t = r.q.containsKey("title") ? st.title(str(r.q("kind")), num(r.q("title"))) : null;
            List<UserList> all = new ArrayList<>();
            for (UserList l : st.lists.values()) if (saved ? me.user.savedLists.contains(l.id) : l.owner == me.user) all.add(0, l);
            List<Object> items = new ArrayList<>();
            for (UserList l : Store.page(all, page, PAGE)) {
                Map<String, Object> c = listCard(l, r, me);
                if (t != null) c.put("contains_title", l.titles.contains(t));
                items.add(c);
            }
            return data(obj("items", items, "total", all.size(), "next_page", next(page, PAGE, all.size()), "profile", obj("id", me.user.id, "name", me.user.username)));
        }
        if (seg.size() == 1 && m.equals("POST")) {
            Session me = need(r);
            UserList l = new UserList();
            l.id = st.ids.incrementAndGet();
            l.created = l.id;
            l.owner = me.user;
            editList(l, r);
            if (!r.b("type").isEmpty()) addItem(l, r);
            st.lists.put(l.id, l);
            return data(listDetail(l, r, me, 1));
        }
        if (seg.size() < 2) throw notFound();
        if (seg.size() == 2 && m.equals("GET")) return data(listDetail(list(seg.get(1), s, false), r, s, page));
        Session me = need(r);
        String action = seg.size() > 2 ? seg.get(2) : "";
        if (action.equals("save") && m.equals("POST")) {
            UserList l = list(seg.get(1), me, false);
            if (l.owner == me.user) throw new Fail(422, "لیست خودتان را نمی‌توانید ذخیره کنید.");
            boolean saved = !"false".equals(str(r.body.get("saved")));
            if (saved && me.user.savedLists.add(l.id)) l.saves++;
            if (!saved && me.user.savedLists.remove(l.id)) l.saves--;
            return data(listCard(l, r, me));
        }
        if (action.equals("report") && m.equals("POST")) {
            UserList l = list(seg.get(1), me, false);
            if (r.b("reason").isEmpty()) throw new Fail(422, "دلیل گزارش را بنویسید.");
            l.reporters.add(me.user.id);
            return obj("message", "گزارش شما ثبت شد.");
        }
        UserList l = list(seg.get(1), me, true);
        if (action.isEmpty() && m.equals("PATCH")) {
            editList(l, r);
            return data(listDetail(l, r, me, 1));
        }
        if (action.isEmpty() && m.equals("DELETE")) {
            st.lists.remove(l.id);
            for (User u : st.users.values()) u.savedLists.remove(l.id);
            return done();
        }
        if (action.equals("items") && seg.size() == 3 && m.equals("POST")) {
            addItem(l, r);
            return data(listDetail(l, r, me, 1));
        }
        if (action.equals("items") && seg.size() == 4) {
            int k = l.itemIds.indexOf(num(seg.get(3)));
            if (k < 0) throw notFound();
            if (m.equals("DELETE")) {
                l.itemIds.remove(k);
                l.titles.remove(k);
            } else if (m.equals("PATCH")) {
                int to = r.b("direction").equals("up") ? k - 1 : r.b("direction").equals("down") ? k + 1 : -2;
                if (to == -2) throw new Fail(422, "جهت جابه‌جایی نامعتبر است.");
                if (to >= 0 && to < l.titles.size()) {
                    Collections.swap(l.itemIds, k, to);
                    Collections.swap(l.titles, k, to);
                }
            } else {
                throw notFound();
            }
            return data(listDetail(l, r, me, 1));
        }
        throw notFound();
    }

    void editList(UserList l, Req r) {
        String name = r.b("name"), description = r.b("description"), visibility = r.b("visibility");
        if (name.length() < 2 || name.length() > 120) throw new Fail(422, "نام لیست باید ۲ تا ۱۲۰ حرف باشد.");
        if (description.length() > 1500) throw new Fail(422, "توضیح لیست حداکثر ۱۵۰۰ حرف است.");
        if (!visibility.equals("public") && !visibility.equals("private")) throw new Fail(422, "نمایش لیست را انتخاب کنید.");
        l.name = name;
        l.description = description;
        l.visibility = visibility;
    }

    void addItem(UserList l, Req r) {
        Title t = st.title(r.b("type"), num(r.b("id")));
        if (t == null) throw notFound();
        if (l.titles.contains(t)) throw new Fail(422, "این اثر در لیست هست.");
        l.titles.add(t);
        l.itemIds.add(st.ids.incrementAndGet());
    }

    Map<String, Object> listDetail(UserList l, Req r, Session s, int page) {
        Map<String, Object> d = listCard(l, r, s);
        List<Object> items = new ArrayList<>();
        int size = 20;
        for (int k = (page - 1) * size; k < Math.min(l.titles.size(), page * size); k++) {
            Map<String, Object> c = card(l.titles.get(k), r, s);
            c.put("item_id", l.itemIds.get(k));
            c.put("unavailable", false);
            items.add(c);
        }
        d.put("items", items);
        d.put("next_page", next(page, size, l.titles.size()));
        return d;
    }

    // ── magazine ─────────────────────────────────────────────────────────────

    Map<String, Object> article(Map<String, Object> a, Req r) {
        Map<String, Object> topic = Store.find(st.topics, a.get("topic"));
        String image = backdrop(r, "articles/" + a.get("id"));
        return obj("id", a.get("id"), "url", r.base + "articles/" + a.get("id") + "/" + a.get("slug"), "title", a.get("title"),
                "image", image, "featured_image", image, "cover_url", image, "category", topic == null ? "" : topic.get("name"),
                "category_id", a.get("topic"), "excerpt", a.get("excerpt"), "date", a.get("date"), "published_at", a.get("date"),
                "published_label", a.get("date"), "reading_minutes", a.get("reading_minutes"), "read_time", a.get("reading_minutes"),
                "views", st.articleViews.getOrDefault(num(a.get("id")), 0L));
    }

    List<Map<String, Object>> articlesByDate() {
        List<Map<String, Object>> all = new ArrayList<>(st.articles);
        all.sort(Comparator.comparing((Map<String, Object> a) -> str(a.get("date"))).reversed());
        return all;
    }

    Object magazine(Req r) {
        List<String> seg = r.seg;
        if (seg.size() < 2 || !seg.get(1).equals("articles")) throw notFound();
        if (seg.size() == 2) {
            String topic = str(r.q("category_id"));
            List<Object> all = new ArrayList<>(), featured = new ArrayList<>();
            for (Map<String, Object> a : articlesByDate()) {
                if (!topic.isEmpty() && num(a.get("topic")) != num(topic)) continue;
                all.add(article(a, r));
                if (Boolean.TRUE.equals(a.get("featured"))) featured.add(article(a, r));
            }
            int page = r.page(), size = 6;
            return obj("categories", st.topics, "meta", obj("current_page", page, "next_page", next(page, size, all.size()),
                    "last_page", Math.max(1, (all.size() + size - 1) / size), "total", all.size()),
                    "featured", page == 1 ? featured : List.of(), "data", Store.page(all, page, size));
        }
        Map<String, Object> a = Store.find(st.articles, seg.get(2));
        if (a == null) throw notFound();
        if (seg.size() == 4 && seg.get(3).equals("views") && r.method.equals("POST")) {
            st.articleViews.merge(num(a.get("id")), 1L, Long::sum);
            return done();
        }
        if (seg.size() != 3) throw notFound();
        Map<String, Object> d = article(a, r);
        Map<String, Object> topic = Store.find(st.topics, a.get("topic"));
        d.put("category", obj("id", a.get("topic"), "name", topic == null ? "" : topic.get("name"), "url", r.base + "magazine?category_id=" + a.get("topic")));
        d.put("body_html", a.get("body_html"));
        List<Object> related = new ArrayList<>(), titles = new ArrayList<>();
        for (Map<String, Object> x : articlesByDate()) if (x != a && num(x.get("topic")) == num(a.get("topic")) && related.size() < 3) related.add(article(x, r));
        for (Title t : refs(a.get("titles"))) {
            titles.add(obj("url", r.base + t.path(), "name", t.name, "type", t.type, "id", t.id, "poster_url", image(r, "posters/" + t.type + "-" + t.id, 300, 450)));
        }
        d.put("related_articles", related);
        d.put("related_titles", titles);
        d.put("comments_count", st.comments("articles/" + a.get("id")).size());
        return data(d);
    }

    /** api/v1/{movies|series}/{id}/related-articles or api/v1/{articleId}/related-articles, with offset and limit. */
    Object relatedArticles(Req r) {
        List<String> seg = r.seg;
        List<Object> all = new ArrayList<>();
        Title t = seg.size() == 3 ? st.title(seg.get(0), num(seg.get(1))) : null;
        Map<String, Object> self = seg.size() == 2 ? Store.find(st.articles, seg.get(0)) : null;
        if (t == null && self == null) throw notFound();
        for (Map<String, Object> a : articlesByDate()) {
            if (t != null ? refs(a.get("titles")).contains(t) : a != self && num(a.get("topic")) == num(self.get("topic"))) all.add(article(a, r));
        }
        int offset = (int) Math.max(0, num(r.q("offset"))), limit = (int) Math.max(1, r.q.containsKey("limit") ? num(r.q("limit")) : 10);
        List<Object> part = all.subList(Math.min(offset, all.size()), Math.min(all.size(), offset + limit));
        return obj("articles", part, "has_more", offset + limit < all.size(), "total", all.size());
    }

    // ── app update ───────────────────────────────────────────────────────────

    /** app/release: no newer version unless bridador.server.release holds a version code (its sha256 in bridador.server.release.sha256 if set). */
    Object release(Req r) {
        String code = System.getProperty("bridador.server.release", "");
        if (code.isBlank()) return data(obj("available", false, "update_available", false));
        byte[] apk = Site.apk(code);
        return data(obj("available", true, "update_available", true, "version_code", num(code), "version_name", "1.0." + code,
                "notes", "نسخهٔ تازه با بهبودهای کوچک.", "download_url", r.base + "downloads/bridador-" + code + ".apk",
                "sha256", System.getProperty("bridador.server.release.sha256", Site.sha256(apk)), "size", apk.length, "mandatory", Boolean.getBoolean("bridador.server.release.mandatory")));
    }
}
