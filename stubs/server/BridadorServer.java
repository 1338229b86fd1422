// Stand-in for the app's own backend (its JSON API under api/v1/android-tv/, its website pages,
// the SMS and ad services and its static assets), which can't be had here. It runs on the JDK's
// com.sun.net.httpserver on loopback only, over http and https, and serves the data set in
// stubs/server/data.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Starts the server and hands each request to the API, the website pages or the asset generators.
 * The data folder is the system property bridador.server.data (default stubs/server/data); ads are
 * served when bridador.server.ads is "on", and an app update is offered when
 * bridador.server.release holds a version code. The analytics tracker's batches are taken at
 * tracker (the tracker stand-in sends them there when bridador.tracker.url names it). The https
 * listener's key and certificate for 127.0.0.1 are the build's KEYSTORE (made with the JDK's
 * keytool), which its clients trust.
 */
public final class BridadorServer {
    static final String PREFIX = "api/v1/android-tv/";
    public static final String KEYSTORE = "target/bridador-server.p12", PASSWORD = "bridador";

    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService pool;
    final Store store;
    final Api api;
    final Site site;
    /** The analytics hits that reached the tracker route, in order. */
    public final List<String> hits = new java.util.concurrent.CopyOnWriteArrayList<>();

    private BridadorServer(HttpServer http, HttpsServer https) {
        this.http = http;
        this.https = https;
        this.store = new Store(Paths.get(System.getProperty("bridador.server.data", "stubs/server/data")));
        this.api = new Api(this);
        this.site = new Site(this);
        this.pool = Executors.newFixedThreadPool(4);
        for (HttpServer listener : List.of(http, https)) {
            listener.setExecutor(pool);
            listener.createContext("/", this::handle);
        }
    }

    /** Listens on port (0 = any free port) over http and on any free port over https. */
    public static BridadorServer start(int port) {
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, PASSWORD.toCharArray());
            KeyManagerFactory km = KeyManagerFactory.getInstance("SunX509");
            km.init(keys, PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(km.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            BridadorServer server = new BridadorServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0), https);
            server.http.start();
            server.https.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public String httpsUrl() {
        return "https://127.0.0.1:" + https.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        BridadorServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl() + " " + server.httpsUrl());
    }

    static void log(String line) {
        System.out.println("[bridador-server] " + line);
    }

    /** A request as the handlers see it: path without the leading slash, query and JSON or form body. */
    static final class Req {
        HttpExchange ex;
        String method, path, raw, token, base;
        List<String> seg;
        Map<String, String> q;
        Map<String, Object> body;

        /** The first query parameter present among the names. */
        String q(String... names) {
            for (String n : names) if (q.containsKey(n)) return q.get(n);
            return null;
        }

        int page() {
            return (int) Math.max(1, Store.num(q.get("page")));
        }

        String b(String key) {
            Object v = body.get(key);
            return v == null ? "" : v.toString().trim();
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }
    }

    /** A response other than 200 with a JSON body: thrown by handlers to stop early. */
    static final class Fail extends RuntimeException {
        final int status;
        final Map<String, Object> body;

        Fail(int status, String message) {
            this(status, message, -1);
        }

        Fail(int status, String message, long retryAfter) {
            super(message);
            this.status = status;
            this.body = obj("message", message);
            if (retryAfter >= 0) body.put("retry_after", retryAfter);
        }
    }

    /** A finished response. */
    static final class Res {
        int status = 200;
        String type;
        byte[] bytes;
        Map<String, String> headers = new LinkedHashMap<>();

        Res(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Res json(int status, Object body) {
            return new Res(status, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
        }

        static Res text(int status, String type, String text) {
            return new Res(status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> q = new LinkedHashMap<>();
        if (query == null) return q;
        for (String part : query.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            q.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod();
            String rawPath = ex.getRequestURI().getRawPath();
            r.path = URLDecoder.decode(rawPath.replace("+", "%2B"), StandardCharsets.UTF_8).replaceFirst("^/+", "");
            r.q = parseQuery(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                r.raw = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                r.body = new LinkedHashMap<>(parseQuery(r.raw));
            } else {
                r.body = Json.object(r.raw);
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            r.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = (ex instanceof HttpsExchange ? "https://" : "http://") + (host != null ? host : "127.0.0.1:" + port()) + "/";
            synchronized (store) {
                try {
                    if (r.path.startsWith(PREFIX)) {
                        r.seg = segments(r.path.substring(PREFIX.length()));
                        Object out = api.handle(r);
                        res = out instanceof Res ? (Res) out : Res.json(200, out);
                    } else if (r.path.startsWith("api/v1/") && r.path.endsWith("/related-articles")) {
                        r.seg = segments(r.path.substring(7));
                        res = Res.json(200, api.relatedArticles(r));
                    } else {
                        r.seg = segments(r.path);
                        res = site.handle(r);
                    }
                } catch (Fail f) {
                    res = Res.json(f.status, f.body);
                }
            }
            log(r.method + " /" + r.path + (r.q.isEmpty() ? "" : "?" + ex.getRequestURI().getRawQuery()) + " -> " + res.status);
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = Res.json(500, obj("message", "خطای سرور"));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        for (Map.Entry<String, String> h : res.headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(res.status, head || res.bytes.length == 0 ? -1 : res.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(res.bytes);
        }
    }

    static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    /** A solid colour PNG of the given size, coloured from the seed text. */
    static byte[] png(int width, int height, String seed) {
        int h = seed.hashCode();
        int rgb = Color.HSBtoRGB((h & 0xffff) / 65535f, 0.45f, 0.55f);
        byte[] row = new byte[1 + width * 3];
        for (int x = 0; x < width; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        Deflater deflater = new Deflater(9);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) raw.writeBytes(row);
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{(byte) (width >> 24), (byte) (width >> 16), (byte) (width >> 8), (byte) width,
                (byte) (height >> 24), (byte) (height >> 16), (byte) (height >> 8), (byte) height, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(t);
        out.writeBytes(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    /** HSB to RGB, as java.awt.Color does, without pulling in java.desktop. */
    static final class Color {
        static int HSBtoRGB(float hue, float saturation, float brightness) {
            float h = (hue - (float) Math.floor(hue)) * 6f, f = h - (float) Math.floor(h);
            float p = brightness * (1 - saturation), q = brightness * (1 - saturation * f), t = brightness * (1 - saturation * (1 - f));
            float[][] table = {{brightness, t, p}, {q, brightness, p}, {p, brightness, t}, {p, q, brightness}, {t, p, brightness}, {brightness, p, q}};
            float[] c = table[(int) h % 6];
            return 0xff000000 | ((int) (c[0] * 255 + 0.5f) << 16) | ((int) (c[1] * 255 + 0.5f) << 8) | (int) (c[2] * 255 + 0.5f);
        }
    }

    /**
     * Bytes standing for a media file: an ISO base media "ftyp" box, a "moov" box telling the duration
     * (two minutes, ten seconds for an ad) with a 1280x720 video track and a Persian or English audio
     * track, then a "free" box of filler. Nothing in it decodes to pictures or sound.
     */
    static byte[] media(String seed, int size) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        box(out, "ftyp", bytes(ints('i' << 24 | 's' << 16 | 'o' << 8 | 'm', 0x200), "isommp41".getBytes(StandardCharsets.ISO_8859_1)));
        int duration = seed.startsWith("ad/") ? 10_000 : 120_000;
        byte[] mvhd = new byte[100];
        put(mvhd, 12, 1000);
        put(mvhd, 16, duration);
        byte[] tkhd = new byte[84];
        put(tkhd, 76, 1280 << 16);
        put(tkhd, 80, 720 << 16);
        byte[] mdhd = new byte[24];
        int lang = seed.contains("dubbed") ? ('f' - 0x60) << 10 | ('a' - 0x60) << 5 | ('s' - 0x60) : ('e' - 0x60) << 10 | ('n' - 0x60) << 5 | ('g' - 0x60);
        mdhd[20] = (byte) (lang >> 8);
        mdhd[21] = (byte) lang;
        byte[] video = boxBytes("trak", boxBytes("tkhd", tkhd), boxBytes("mdia", boxBytes("hdlr", handler("vide"))));
        byte[] audio = boxBytes("trak", boxBytes("mdia", boxBytes("mdhd", mdhd), boxBytes("hdlr", handler("soun"))));
        box(out, "moov", boxBytes("mvhd", mvhd), video, audio);
        int free = Math.max(8, size - out.size());
        byte[] filler = new byte[free - 8];
        byte[] s = seed.getBytes(StandardCharsets.UTF_8);
        for (int k = 0; k < filler.length; k++) filler[k] = s.length == 0 ? 0 : s[k % s.length];
        box(out, "free", filler);
        return out.toByteArray();
    }

    private static byte[] handler(String type) {
        byte[] b = new byte[21];
        System.arraycopy(type.getBytes(StandardCharsets.ISO_8859_1), 0, b, 8, 4);
        return b;
    }

    private static byte[] ints(int... values) {
        byte[] b = new byte[values.length * 4];
        for (int i = 0; i < values.length; i++) put(b, i * 4, values[i]);
        return b;
    }

    private static void put(byte[] b, int at, int value) {
        b[at] = (byte) (value >> 24);
        b[at + 1] = (byte) (value >> 16);
        b[at + 2] = (byte) (value >> 8);
        b[at + 3] = (byte) value;
    }

    private static byte[] bytes(byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] part : parts) out.writeBytes(part);
        return out.toByteArray();
    }

    private static byte[] boxBytes(String type, byte[]... body) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        box(out, type, body);
        return out.toByteArray();
    }

    private static void box(java.io.ByteArrayOutputStream out, String type, byte[]... body) {
        byte[] content = bytes(body);
        out.writeBytes(ints(content.length + 8));
        out.writeBytes(type.getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(content);
    }
}
