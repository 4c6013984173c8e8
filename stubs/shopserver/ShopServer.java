// Stand-in for the shop's server, written for local runs and tests: HTTP plumbing, sign-in
// checks and routing on the JDK's built-in server, bound to 127.0.0.1 only.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import shopserver.ShopState.Buyer;
import shopserver.ShopState.Fail;

public final class ShopServer {
    private static volatile ShopServer last;

    /** One request as the routes see it. */
    static final class Req {
        String method, path;
        final Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileTypes = new HashMap<>();
        JsonElement body;
        String text = "";
        HttpExchange ex;
        Buyer buyer;

        JsonObject json() { return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }
        String param(String k) { String v = query.get(k); return v != null ? v : form.get(k); }
        String header(String k) { return ex.getRequestHeaders().getFirst(k); }
        long countryId(ShopState st) {
            if (buyer != null) return buyer.countryId();
            JsonObject c = st.countryByAny(header("COUNTRY_ID") != null ? header("COUNTRY_ID") : String.valueOf(header("COUNTRY_CODE")));
            return c == null ? 1 : ShopState.num(c, "countryId", 1);
        }
    }

    /** A reply sent as it is, without the {code, msg, data, success} envelope. */
    static final class Raw {
        final JsonElement json;
        Raw(JsonElement json) { this.json = json; }
    }
    /** A reply of another content type (web pages and uploaded files). */
    static final class Content {
        final String type;
        final byte[] bytes;
        Content(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private final HttpServer http;
    final ShopState state;

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state = ShopState.load("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        AccountRoutes.register(this);
        CatalogRoutes.register(this);
        OrderRoutes.register(this);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on the port; while another run on this machine holds it, waits for it (up to 10 min). */
    public static ShopServer start(int port) {
        long end = System.currentTimeMillis() + 600_000;
        while (true) {
            try {
                ShopServer s = new ShopServer(port);
                last = s;
                return s;
            } catch (IOException e) {
                if (System.currentTimeMillis() > end) throw new IllegalStateException("cannot start the shop server on port " + port, e);
                try { Thread.sleep(200); } catch (InterruptedException i) { throw new IllegalStateException(i); }
            }
        }
    }
    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return state.base; }
    public void stop() { http.stop(0); }

    /** The SMS code this server issued last (any server in this JVM). */
    public static String lastSmsCode() { return last == null ? null : last.state.lastSms; }
    /** The last code issued by this server. */
    public String smsCode() { return state.lastSms; }
    private volatile boolean maintenance;
    /** Takes the API down for maintenance (true): every api/ request is answered HTTP 509 until it is back (false). */
    public void maintenance(boolean on) { maintenance = on; }
    /** Publishes a new app version: the version check offers it to builds with a lower version code. */
    public void release(int versionCode, String versionName, int forcedUpgrade) {
        synchronized (state) {
            JsonObject v = state.seed.getAsJsonObject("appVersion");
            v.addProperty("versionCode", versionCode);
            v.addProperty("versionName", versionName);
            v.addProperty("forcedUpgrade", forcedUpgrade);
        }
    }
    /** Whether the password of the buyer with this phone or username is now this one. */
    public boolean passwordIs(String phoneOrUsername, String password) {
        synchronized (state) {
            Buyer b = state.buyerByLogin(phoneOrUsername);
            return b != null && ShopState.passwordMatches(b.s("password"), password);
        }
    }
    /** Approves (true) or rejects (false) the registration of the buyer with this phone or username. */
    public void review(String phoneOrUsername, boolean approve) {
        synchronized (state) {
            Buyer b = state.buyerByLogin(phoneOrUsername);
            if (b == null) throw new IllegalArgumentException("no buyer " + phoneOrUsername);
            b.p.addProperty("audit", approve ? "approved" : "rejected");
        }
    }
    /** The seller ships the order (child order id) of the buyer with this phone or username, one parcel per ordered item. */
    public void ship(String phoneOrUsername, String childOrderId) {
        synchronized (state) {
            Buyer b = state.buyerByLogin(phoneOrUsername);
            if (b == null) throw new IllegalArgumentException("no buyer " + phoneOrUsername);
            OrderRoutes.ship(state, OrderRoutes.order(b, childOrderId));
        }
    }
    /** A field of the buyer with this phone or username as the server holds it; null when absent. */
    public String buyerField(String phoneOrUsername, String key) {
        synchronized (state) {
            Buyer b = state.buyerByLogin(phoneOrUsername);
            return b == null || !b.p.has(key) || b.p.get(key).isJsonNull() ? null : b.p.get(key).toString().replaceAll("^\"|\"$", "");
        }
    }

    /** Sets a field of the buyer with this phone or username as shop-data.json seeds it (e.g. oldUser true). */
    public void buyerField(String phoneOrUsername, String key, String value) {
        synchronized (state) { state.buyerByLogin(phoneOrUsername).p.addProperty(key, value); }
    }

    /** What the buyer with this phone or username holds now, as JSON: afterSales, coupons, imeis or checkIns. */
    public String buyerList(String phoneOrUsername, String list) {
        synchronized (state) {
            Buyer b = state.buyerByLogin(phoneOrUsername);
            if (b == null) throw new IllegalArgumentException("no buyer " + phoneOrUsername);
            Object v = list.equals("afterSales") ? b.afterSales : list.equals("coupons") ? b.coupons
                    : list.equals("imeis") ? b.imeis : list.equals("checkIns") ? b.checkIns : null;
            if (v == null) throw new IllegalArgumentException("no list " + list);
            return ShopState.GSON.toJson(ShopState.json(v));
        }
    }

    /** What the buyer with this phone or username holds now, as JSON: cart (lines {id, skuId, count, checked}), wishes (SPU ids) or reviews (the reviews it wrote). */
    public String buyerGoods(String phoneOrUsername, String list) {
        synchronized (state) {
            Buyer b = state.buyerByLogin(phoneOrUsername);
            if (b == null) throw new IllegalArgumentException("no buyer " + phoneOrUsername);
            Object v = list.equals("cart") ? b.cart : list.equals("wishes") ? b.wishes
                    : list.equals("reviews") ? state.reviews.stream().filter(r -> ShopState.num(r, "buyerId", 0) == b.id()).toList() : null;
            if (v == null) throw new IllegalArgumentException("no list " + list);
            return ShopState.GSON.toJson(ShopState.json(v));
        }
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("[shopserver] listening on " + s.baseUrl());
        System.out.println("[shopserver] data: shop-data.json; SMS codes are printed here as they are issued");
    }

    /** Registers a route; paths ending in "/*" match any longer path. Login is required unless open. */
    void route(String path, boolean needsLogin, Handler h) {
        routes.put(path, h);
        open.put(path, !needsLogin);
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceFirst("^/", "");
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            readBody(r);
            if (maintenance && r.path.startsWith("api/")) { send(ex, 509, "application/json", bytes(envelope(509, "The shop is under maintenance", null))); return; }
            String key = match(r);
            Object out;
            synchronized (state) {
                r.buyer = state.byToken(token(r));
                if (key == null) out = fallback(r);
                else if (!open.get(key) && r.buyer == null) { send(ex, 401, "application/json", bytes(envelope(401, "Please sign in", null))); return; }
                else out = call(routes.get(key), r);
            }
            if (out instanceof Content) { Content c = (Content) out; send(ex, 200, c.type, c.bytes); }
            else if (out instanceof Raw) send(ex, key == null ? 404 : 200, "application/json", bytes(((Raw) out).json));
            else send(ex, 200, "application/json", bytes((JsonElement) out));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", bytes(envelope(500, String.valueOf(e), null)));
        }
    }

    private Object call(Handler h, Req r) throws Exception {
        try {
            Object data = h.handle(r);
            if (data instanceof Raw || data instanceof Content) return data;
            return envelope(1, "success", ShopState.json(data));
        } catch (Fail f) {
            if (r.path.startsWith("mobile/")) return new Raw(ShopState.obj("code", f.code, "datas", ShopState.obj("error", f.getMessage())));
            return envelope(f.code, f.getMessage(), null);
        }
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        return ShopState.obj("code", code, "msg", msg, "data", data, "success", code == 1);
    }

    private String match(Req r) {
        String p = r.path;
        if (p.equals("mobile/index.php")) p = "mobile/" + r.param("act") + "/" + r.param("op");
        if (routes.containsKey(p)) { r.path = p; return p; }
        for (String k = p; k.contains("/"); ) {
            k = k.substring(0, k.lastIndexOf('/'));
            if (routes.containsKey(k + "/*")) { r.path = p; return k + "/*"; }
        }
        return r.files.isEmpty() ? null : "api/base/file/upload";     // the app's other upload addresses
    }

    private static String token(Req r) {
        String a = r.header("Authorization");
        if (a != null && a.startsWith("Bearer ")) return a.substring(7).trim();
        if (r.header("access_token") != null && !r.header("access_token").isBlank()) return r.header("access_token").trim();
        return r.param("key");
    }

    /** Uploaded files, seeded pictures, and a plain page naming any other web page the app opens. */
    private Object fallback(Req r) throws IOException {
        if (r.path.startsWith("files/") && state.files.containsKey(r.path.substring(6))) {
            String name = r.path.substring(6);
            return new Content(name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                    : "application/octet-stream", state.files.get(name));
        }
        if (r.path.startsWith("img/")) return new Content("image/png", picture(r.path));
        if (!r.method.equals("GET") || r.path.startsWith("api/") || r.path.startsWith("mobile/"))
            return new Raw(envelope(404, "No such endpoint: " + r.method + " /" + r.path, null));
        return OrderRoutes.webPage(state, r);
    }

    /** The picture a seeded image address names (goods, sellers, categories, flags): a plain square, its colour from the name. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, 96, 96);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void readBody(Req r) throws IOException {
        byte[] raw = r.ex.getRequestBody().readAllBytes();
        String type = String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (raw.length == 0) return;
        if (type.startsWith("multipart/")) { parseMultipart(raw, type, r); return; }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        r.text = text;
        if (text.startsWith("{") || text.startsWith("[")) {
            try { r.body = JsonParser.parseString(text); return; } catch (RuntimeException ignored) { }
        }
        parseQuery(text, r.form);
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] raw, String type, Req r) {
        String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> cuts = new ArrayList<>();
        for (int i = 0; i + sep.length <= raw.length; i++) {
            boolean hit = true;
            for (int j = 0; j < sep.length && hit; j++) hit = raw[i + j] == sep[j];
            if (hit) { cuts.add(i); i += sep.length - 1; }
        }
        for (int c = 0; c + 1 < cuts.size(); c++) {
            int start = cuts.get(c) + sep.length + 2, end = cuts.get(c + 1) - 2;
            if (start >= end) continue;
            String part = new String(raw, start, end - start, StandardCharsets.ISO_8859_1);
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            byte[] content = new byte[end - start - split - 4];
            System.arraycopy(raw, start + split + 4, content, 0, content.length);
            if (head.contains("filename=")) {
                String file = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                r.files.put(file.isEmpty() ? name : file, content);
                r.fileTypes.put(file.isEmpty() ? name : file, head.replaceAll("(?si).*content-type:\\s*([^\\r\\n]+).*", "$1"));
            } else {
                r.form.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] bytes(JsonElement e) { return ShopState.GSON.toJson(e).getBytes(StandardCharsets.UTF_8); }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") || type.contains("octet") ? "" : "; charset=utf-8"));
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }
}
