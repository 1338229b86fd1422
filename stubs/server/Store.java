// Stand-in part of stubs/server (the app's backend replacement): the data set read from
// stubs/server/data and the state kept in memory (accounts, sessions, profiles and what they save).
package server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/** Titles, people, magazine and the accounts with everything they save, behind one lock (the server's). */
final class Store {
    static final List<String> AGES = List.of("G", "+6", "+12", "+15", "+18");
    static final Map<String, String> AGE_LABELS = new LinkedHashMap<>();

    static {
        AGE_LABELS.put("G", "تا ۶ سال");
        AGE_LABELS.put("+6", "۶ تا ۱۲ سال");
        AGE_LABELS.put("+12", "۱۲ تا ۱۵ سال");
        AGE_LABELS.put("+15", "۱۵ تا ۱۸ سال");
        AGE_LABELS.put("all", "همه");
    }

    /** A movie, a series or one episode of a series. */
    static final class Title {
        long id;
        String type;
        Map<String, Object> raw;
        Title series;
        int season, episode;
        String name;
        List<Title> episodes = new ArrayList<>();
        Set<Long> likes = new HashSet<>(), dislikes = new HashSet<>();
        long views;

        String path() {
            return (type.equals("movie") ? "movies/" : "series/") + id;
        }

        String key() {
            return type + ":" + id;
        }
    }

    static final class Profile {
        long id;
        String name, avatarKey, ageCeiling;
        boolean primary;
    }

    static final class Watch {
        Title title;
        long position, at;
    }

    static final class User {
        long id;
        String mobile, username, password;
        List<Profile> profiles = new ArrayList<>();
        Map<String, Long> bookmarks = new LinkedHashMap<>();
        Map<String, Watch> history = new LinkedHashMap<>();
        List<Map<String, Object>> notifications = new ArrayList<>();
        List<Map<String, Object>> requests = new ArrayList<>();
        Set<Long> savedLists = new LinkedHashSet<>();
        String ownerCode;
        long ownerCodeUntil, ownerCodeSentAt;
    }

    static final class Session {
        String token;
        User user;
        Profile profile;
    }

    static final class UserList {
        long id, created;
        User owner;
        String name, description, visibility;
        boolean featured;
        int saves;
        List<Title> titles = new ArrayList<>();
        List<Long> itemIds = new ArrayList<>();
        Set<Long> reporters = new HashSet<>();
    }

    static final class Comment {
        long id, userId, created;
        String target, userName, text, date;
        Comment parent;
        List<Comment> replies = new ArrayList<>();
        Map<Long, String> reactions = new HashMap<>();
        int likes, dislikes;
    }

    final Map<String, Title> titles = new LinkedHashMap<>();
    final List<Title> catalog = new ArrayList<>();
    final Map<Long, Title> episodes = new HashMap<>();
    final List<Map<String, Object>> genres, countries, categories, collections, artists, topics, articles;
    final Map<String, Object> home;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<Long, UserList> lists = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<Long, Long> articleViews = new HashMap<>();
    final AtomicLong ids = new AtomicLong(1000);
    final SecureRandom random = new SecureRandom();

    @SuppressWarnings("unchecked")
    Store(Path dir) {
        Map<String, Object> t = (Map<String, Object>) read(dir, "titles.json");
        Map<String, Object> meta = (Map<String, Object>) read(dir, "meta.json");
        Map<String, Object> mag = (Map<String, Object>) read(dir, "magazine.json");
        home = (Map<String, Object>) read(dir, "home.json");
        genres = maps(meta.get("genres"));
        countries = maps(meta.get("countries"));
        categories = maps(meta.get("categories"));
        collections = maps(meta.get("collections"));
        artists = maps(meta.get("artists"));
        topics = maps(mag.get("topics"));
        articles = maps(mag.get("articles"));
        for (String kind : List.of("movie", "series")) {
            for (Map<String, Object> m : maps(t.get(kind.equals("movie") ? "movies" : "series"))) {
                Title title = new Title();
                title.id = num(m.get("id"));
                title.type = kind;
                title.raw = m;
                title.name = str(m.get("name"));
                title.views = num(m.get("views"));
                for (Map<String, Object> s : maps(m.get("seasons"))) {
                    int sn = (int) num(s.get("season_number"));
                    int en = 0;
                    for (Object epName : (List<Object>) s.get("episodes")) {
                        Title ep = new Title();
                        ep.type = "episode";
                        ep.series = title;
                        ep.season = sn;
                        ep.episode = ++en;
                        ep.id = title.id * 100 + sn * 10L + en;
                        ep.name = str(epName);
                        ep.raw = m;
                        title.episodes.add(ep);
                        episodes.put(ep.id, ep);
                    }
                }
                titles.put(title.key(), title);
                catalog.add(title);
            }
        }
        for (Map<String, Object> u : maps(meta.get("users"))) {
            User user = newUser(str(u.get("mobile")), num(u.get("id")));
            user.username = str(u.get("username"));
            user.password = str(u.get("password"));
        }
        for (Map<String, Object> l : maps(meta.get("lists"))) {
            UserList list = new UserList();
            list.id = num(l.get("id"));
            list.owner = userById(num(l.get("user")));
            list.name = str(l.get("name"));
            list.description = str(l.get("description"));
            list.visibility = "public";
            list.featured = Boolean.TRUE.equals(l.get("featured"));
            list.saves = (int) num(l.get("saves"));
            list.created = list.id;
            for (Object ref : (List<Object>) l.get("items")) {
                list.titles.add(titles.get(str(ref)));
                list.itemIds.add(ids.incrementAndGet());
            }
            lists.put(list.id, list);
        }
        for (Object c : (List<Object>) read(dir, "comments.json")) addSeedComment((Map<String, Object>) c, null, null);
    }

    private static Object read(Path dir, String name) {
        try {
            return Json.parse(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void addSeedComment(Map<String, Object> m, Comment parent, String target) {
        Comment c = new Comment();
        c.id = num(m.get("id"));
        c.target = parent != null ? parent.target : str(m.get("target"));
        c.userName = str(m.get("user_name"));
        c.text = str(m.get("text"));
        c.date = str(m.get("created_at"));
        c.likes = (int) num(m.get("likes"));
        c.dislikes = (int) num(m.get("dislikes"));
        c.parent = parent;
        c.created = c.id;
        if (parent != null) parent.replies.add(c); else comments.add(c);
        for (Map<String, Object> r : maps(m.get("replies"))) addSeedComment(r, c, c.target);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object o) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (o instanceof List) for (Object e : (List<Object>) o) if (e instanceof Map) out.add((Map<String, Object>) e);
        return out;
    }

    static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return o == null ? 0 : Long.parseLong(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return o == null ? 0 : Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    static List<Long> longs(Object o) {
        List<Long> out = new ArrayList<>();
        if (o instanceof List) for (Object e : (List<?>) o) out.add(num(e));
        return out;
    }

    /** Lower case with Arabic ye/kaf folded to Persian and zero-width joiners dropped, for searching. */
    static String fold(String s) {
        return s.toLowerCase(Locale.ROOT).replace('ي', 'ی').replace('ك', 'ک').replace("\u200c", "").replace(" ", "");
    }

    static Map<String, Object> find(List<Map<String, Object>> list, Object id) {
        for (Map<String, Object> m : list) if (num(m.get("id")) == num(id) && num(id) != 0) return m;
        return null;
    }

    String newToken(int length) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < length; k++) b.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return b.toString();
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < n; k++) b.append(random.nextInt(10));
        return b.toString();
    }

    User userById(long id) {
        for (User u : users.values()) if (u.id == id) return u;
        return null;
    }

    /** The account of this mobile number, created with its primary profile and a welcome notice. */
    User newUser(String mobile, long id) {
        User u = users.get(mobile);
        if (u != null) return u;
        u = new User();
        u.id = id > 0 ? id : ids.incrementAndGet();
        u.mobile = mobile;
        u.username = "کاربر " + mobile.substring(Math.max(0, mobile.length() - 4));
        Profile p = new Profile();
        p.id = ids.incrementAndGet();
        p.name = "من";
        p.avatarKey = "face-01";
        p.ageCeiling = "all";
        p.primary = true;
        u.profiles.add(p);
        notify(u, "خوش آمدید", "حساب شما ساخته شد. از تماشا لذت ببرید.");
        users.put(mobile, u);
        return u;
    }

    void notify(User u, String title, String body) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", ids.incrementAndGet());
        n.put("title", title);
        n.put("body", body);
        n.put("read", false);
        n.put("date", LocalDate.now().toString());
        u.notifications.add(0, n);
    }

    Session newSession(User u) {
        Session s = new Session();
        s.token = newToken(40);
        s.user = u;
        // With one profile there is nothing to choose, so it is the viewing profile at once.
        if (u.profiles.size() == 1) s.profile = u.profiles.get(0);
        sessions.put(s.token, s);
        return s;
    }

    /** Age ceiling of the session's viewing profile, "all" without one. */
    static String ceiling(Session s) {
        return s == null || s.profile == null ? "all" : s.profile.ageCeiling;
    }

    /** Whether a title rated {@code age} is over the ceiling. */
    static boolean over(String age, String ceiling) {
        if (ceiling.equals("all")) return false;
        return AGES.indexOf(age.isEmpty() ? "G" : age) > AGES.indexOf(ceiling);
    }

    Title title(String type, long id) {
        Title t = titles.get((type.startsWith("serie") ? "series" : "movie") + ":" + id);
        return t != null ? t : type.equals("episode") ? episodes.get(id) : null;
    }

    /** Catalog titles of a collection, from its "type:id" references. */
    List<Title> collectionTitles(Map<String, Object> c) {
        List<Title> out = new ArrayList<>();
        for (Object ref : (List<?>) c.get("items")) if (titles.containsKey(str(ref))) out.add(titles.get(str(ref)));
        return out;
    }

    /** The catalog filtered and sorted by the given parameters (every one optional). */
    List<Title> query(Map<String, String> q) {
        String type = q.getOrDefault("type", "");
        String search = fold(q.getOrDefault("search", ""));
        List<Long> genreIds = new ArrayList<>();
        for (String g : q.getOrDefault("genre", "").split(",")) {
            if (g.isBlank()) continue;
            Map<String, Object> byName = null;
            for (Map<String, Object> m : genres) {
                if (fold(str(m.get("name"))).equals(fold(g)) || fold(str(m.get("name_en"))).equals(fold(g))) byName = m;
            }
            genreIds.add(byName != null ? num(byName.get("id")) : num(g));
        }
        String country = q.getOrDefault("country", "");
        String category = q.getOrDefault("category", "");
        Map<String, Object> collection = find(collections, category);
        int yearFrom = (int) num(q.get("year_from")), yearTo = (int) num(q.get("year_to"));
        double imdbFrom = dbl(q.get("imdb_from")), imdbTo = q.containsKey("imdb_to") ? dbl(q.get("imdb_to")) : 10;
        boolean dubbed = truthy(q.get("dubbed")), subtitle = truthy(q.get("subtitle"));
        List<Title> out = new ArrayList<>();
        for (Title t : collection != null ? collectionTitles(collection) : catalog) {
            Map<String, Object> m = t.raw;
            if (type.startsWith("movie") && !t.type.equals("movie")) continue;
            if (type.startsWith("serie") && !t.type.equals("series")) continue;
            if (!search.isEmpty() && !fold(t.name).contains(search) && !fold(str(m.get("name_en"))).contains(search)) continue;
            if (!genreIds.isEmpty() && !longs(m.get("genres")).containsAll(genreIds)) continue;
            if (!country.isBlank() && !country.equals("all") && !longs(m.get("countries")).contains(num(country))) continue;
            if (collection == null && !category.isBlank() && !longs(m.get("categories")).contains(num(category))) continue;
            int year = (int) num(m.get("year"));
            if (yearFrom > 0 && year < yearFrom || yearTo > 0 && year > yearTo) continue;
            double imdb = dbl(m.get("imdb_rating"));
            if (imdb < imdbFrom || imdb > imdbTo) continue;
            if (dubbed && !Boolean.TRUE.equals(m.get("has_dubbed")) || subtitle && !Boolean.TRUE.equals(m.get("has_subtitle"))) continue;
            out.add(t);
        }
        Comparator<Title> order;
        switch (q.getOrDefault("sort", "newest")) {
            case "rating": case "imdb": case "highest_imdb": order = Comparator.comparingDouble(t -> -dbl(t.raw.get("imdb_rating"))); break;
            case "lowest_imdb": order = Comparator.comparingDouble(t -> dbl(t.raw.get("imdb_rating"))); break;
            case "oldest": order = Comparator.comparingLong(t -> num(t.raw.get("year"))); break;
            case "year": case "latest": order = Comparator.comparingLong(t -> -num(t.raw.get("year"))); break;
            case "name": order = Comparator.comparing(t -> t.name); break;
            case "popular": case "views": case "most_viewed": order = Comparator.comparingLong(t -> -t.views); break;
            default: order = Comparator.comparing((Title t) -> str(t.raw.get("added"))).reversed();
        }
        if (collection == null) out.sort(order);
        return out;
    }

    static boolean truthy(String v) {
        return v != null && (v.equals("1") || v.equalsIgnoreCase("true") || v.equals("on"));
    }

    /** Titles an artist appears in or directed. */
    List<Title> works(long artistId) {
        List<Title> out = new ArrayList<>();
        for (Title t : catalog) if (longs(t.raw.get("cast")).contains(artistId) || longs(t.raw.get("directors")).contains(artistId)) out.add(t);
        return out;
    }

    List<Comment> comments(String target) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments) if (c.target.equals(target)) out.add(c);
        out.sort(Comparator.comparingLong((Comment c) -> c.created).reversed());
        return out;
    }

    Comment comment(long id) {
        List<Comment> all = new ArrayList<>(comments);
        for (int k = 0; k < all.size(); k++) {
            if (all.get(k).id == id) return all.get(k);
            all.addAll(all.get(k).replies);
        }
        return null;
    }

    static <T> List<T> page(Collection<T> all, int page, int size) {
        List<T> list = new ArrayList<>(all);
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }
}
