// Stand-in for the shop's server, written for local runs and tests: the in-memory state,
// seeded from shop-data.json, and the lookups and bean shapes the route files share.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

final class ShopState {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();

    /** Failure reply: the route answers {code, msg, success:false} (or HTTP 401 for code 401). */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** One buyer account with everything it owns. */
    static final class Buyer {
        final JsonObject p;
        final List<JsonObject> cart = new ArrayList<>(), addresses = new ArrayList<>(), orders = new ArrayList<>(),
                afterSales = new ArrayList<>(), coupons = new ArrayList<>(), messages = new ArrayList<>(),
                devices = new ArrayList<>(), imeis = new ArrayList<>(), invoices = new ArrayList<>();
        final Set<Long> wishes = new LinkedHashSet<>();
        final Set<String> checkIns = new LinkedHashSet<>();
        JsonArray accessories = new JsonArray();
        Buyer(JsonObject p) { this.p = p; }
        long id() { return p.get("id").getAsLong(); }
        long userId() { return p.get("userId").getAsLong(); }
        long countryId() { return p.get("countryId").getAsLong(); }
        String s(String k) { return str(p, k); }
    }

    final String base;
    final JsonObject seed;
    final List<JsonObject> countries = new ArrayList<>(), districts = new ArrayList<>(), categories = new ArrayList<>(),
            sellers = new ArrayList<>(), goods = new ArrayList<>(), coupons = new ArrayList<>(), rebates = new ArrayList<>(),
            reviews = new ArrayList<>(), replies = new ArrayList<>();
    final List<Buyer> buyers = new ArrayList<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>();          // local phone -> {code, randomCode}
    final Set<String> likes = new LinkedHashSet<>();             // "buyerId:type:refId"
    final Map<String, byte[]> files = new HashMap<>();
    final AtomicLong seq = new AtomicLong(100000);
    volatile String lastSms;

    ShopState(String base, Reader data) {
        this.base = base;
        seed = JsonParser.parseReader(data).getAsJsonObject();
        for (String k : new String[] {"countries", "districts", "categories", "sellers", "goods", "coupons", "rebates"}) {
            List<JsonObject> into = k.equals("countries") ? countries : k.equals("districts") ? districts
                    : k.equals("categories") ? categories : k.equals("sellers") ? sellers : k.equals("goods") ? goods
                    : k.equals("coupons") ? coupons : rebates;
            for (JsonElement e : seed.getAsJsonArray(k)) into.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("buyers")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            JsonArray addrs = p.has("addresses") ? p.remove("addresses").getAsJsonArray() : new JsonArray();
            if (p.has("pin") && !p.get("pin").getAsString().isEmpty()) p.addProperty("pin", hex("MD5", p.get("pin").getAsString())); // PINs are kept MD5-encoded, as the app sends them
            Buyer b = new Buyer(p);
            buyers.add(b);
            for (JsonElement a : addrs) saveAddress(b, a.getAsJsonObject().deepCopy());
            message(b, 2, "Welcome", "Welcome to the shop, " + b.s("buyerName") + ".", null, null);
        }
    }

    static ShopState load(String base) {
        try {
            String prop = System.getProperty("shopserver.data");
            if (prop != null) return new ShopState(base, Files.newBufferedReader(Path.of(prop), StandardCharsets.UTF_8));
            for (Path dir = Path.of("").toAbsolutePath(); dir != null; dir = dir.getParent()) {   // the working tree or above
                Path p = dir.resolve("stubs/shopserver/shop-data.json");
                if (Files.exists(p)) return new ShopState(base, Files.newBufferedReader(p, StandardCharsets.UTF_8));
            }
            InputStream in = ShopState.class.getResourceAsStream("shop-data.json");
            if (in == null) throw new IOException("shop-data.json not found (set -Dshopserver.data=<file>)");
            return new ShopState(base, new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- JSON helpers ----

    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static long num(JsonObject o, String k, long def) {
        String s = str(o, k);
        if (s == null || s.isBlank()) return def;
        try { return new BigDecimal(s.trim()).longValue(); } catch (NumberFormatException e) { return def; }
    }
    static boolean bool(JsonObject o, String k) {
        String s = str(o, k);
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }
    static List<String> strs(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(k)) if (!e.isJsonNull()) out.add(e.getAsString());
        return out;
    }
    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(k)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }
    /** Builds an object from key/value pairs; values go through Gson. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }
    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return GSON.toJsonTree(v);
    }
    static JsonArray arr(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }
    /** A page in the {current, pages, records, size, total} shape, current counted from 1. */
    static JsonObject page(List<? extends JsonElement> all, long current, long size) {
        if (current < 1) current = 1;
        if (size < 1) size = 10;
        int from = (int) Math.min(all.size(), (current - 1) * size), to = (int) Math.min(all.size(), from + size);
        return obj("current", current, "pages", (all.size() + size - 1) / size, "size", size, "total", all.size(),
                "records", arr(all.subList(from, to)), "searchCount", true, "optimizeCountSql", true);
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }
    static String plusDays(int days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }
    static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }
    static String money(long v) { return money(BigDecimal.valueOf(v)); }
    long nextId() { return seq.incrementAndGet(); }

    // ---- catalogue lookups ----

    JsonObject country(long id) {
        for (JsonObject c : countries) if (num(c, "countryId", 0) == id) return c;
        return countries.get(0);
    }
    JsonObject countryByAny(String idOrCode) {
        for (JsonObject c : countries)
            if (String.valueOf(num(c, "countryId", 0)).equals(idOrCode) || str(c, "countryCode").equalsIgnoreCase(idOrCode)) return c;
        return null;
    }
    JsonObject countryInfo(long id) {
        JsonObject c = country(id);
        return obj("id", String.valueOf(id), "countryName", str(c, "countryName"), "countryCode", str(c, "countryCode"),
                "currencyCode", str(c, "currencyCode"), "currencyScale", "2", "currencySymbol", str(c, "currencySymbol"),
                "timeZoneStr", str(c, "timeZoneStr"), "timeZone", str(c, "timeZone"), "telCode", str(c, "telCode"),
                "telLength", num(c, "telLength", 0), "flagImage", url("img/flag-" + str(c, "countryCode") + ".png"),
                "roundFlagImage", url("img/flag-round-" + str(c, "countryCode") + ".png"),
                "digitGroupingSymbol", str(c, "digitGroupingSymbol"), "decimalPointCharacter", str(c, "decimalPointCharacter"));
    }
    JsonObject district(long id) {
        for (JsonObject d : districts) if (num(d, "id", 0) == id) return d;
        return null;
    }
    JsonObject category(long id) {
        for (JsonObject c : categories) if (num(c, "id", 0) == id) return c;
        return null;
    }
    /** The category ids from the given one up to its top level. */
    List<Long> categoryPath(long id) {
        List<Long> path = new ArrayList<>();
        for (JsonObject c = category(id); c != null; c = category(num(c, "parentId", 0))) path.add(0, num(c, "id", 0));
        return path;
    }
    JsonObject seller(long id) {
        for (JsonObject s : sellers) if (num(s, "id", 0) == id || num(s, "userId", 0) == id) return s;
        return null;
    }
    JsonObject spu(long spuId) {
        for (JsonObject g : goods) if (num(g, "spuId", 0) == spuId) return g;
        return null;
    }
    /** {spu, sku} for a SKU id, or null. */
    JsonObject[] sku(long skuId) {
        for (JsonObject g : goods) for (JsonObject s : objs(g, "skus")) if (num(s, "skuId", 0) == skuId) return new JsonObject[] {g, s};
        return null;
    }
    JsonObject coupon(long id) {
        for (JsonObject c : coupons) if (num(c, "id", 0) == id) return c;
        return null;
    }
    String url(String path) { return path.startsWith("http") ? path : base + path; }

    // ---- accounts ----

    /** Phone digits without the dial code or a leading zero. */
    String localPhone(String phone, long countryId) {
        if (phone == null) return "";
        String d = phone.replaceAll("[^0-9]", "");
        for (JsonObject c : countries) {
            String tel = str(c, "telCode");
            if (d.startsWith(tel) && d.length() == tel.length() + num(c, "telLength", 0)) return d.substring(tel.length());
        }
        return d.startsWith("0") ? d.substring(1) : d;
    }
    Buyer buyerByLogin(String login) {
        if (login == null) return null;
        String local = localPhone(login, 0);
        for (Buyer b : buyers)
            if (login.equalsIgnoreCase(b.s("username")) || (!local.isEmpty() && local.equals(b.s("phone")))) return b;
        return null;
    }
    Buyer buyer(long id) {
        for (Buyer b : buyers) if (b.id() == id) return b;
        return null;
    }
    String issueToken(Buyer b) {
        byte[] r = new byte[18];
        RANDOM.nextBytes(r);
        String t = Base64.getUrlEncoder().withoutPadding().encodeToString(r);
        tokens.put(t, b.id());
        return t;
    }
    Buyer byToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : buyer(id);
    }

    /** Issues a fresh six-digit code for the phone and returns its random code. */
    String sendSms(String phone) {
        String local = localPhone(phone, 0);
        if (local.length() < 6) throw new Fail(10002, "Invalid phone number");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        String random = Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
        sms.put(local, new String[] {code, random});
        lastSms = code;
        System.out.println("[shopserver] SMS code for " + local + ": " + code);
        return random;
    }
    /** Checks a code sent to the phone; the random code, when given, must match too. */
    void checkSms(String phone, String code, String random) {
        String[] s = sms.get(localPhone(phone, 0));
        if (s == null || code == null || !s[0].equals(code.trim())) throw new Fail(10003, "Wrong or expired verification code");
        if (random != null && !random.isEmpty() && !random.equals(s[1])) throw new Fail(10003, "Wrong or expired verification code");
    }

    /** The password matches as sent in plain text, as MD5 or SHA-256 hex, or as Base64. */
    static boolean passwordMatches(String stored, String given) {
        if (stored == null || stored.isEmpty() || given == null) return false;
        return given.equals(stored) || given.equalsIgnoreCase(hex("MD5", stored)) || given.equalsIgnoreCase(hex("SHA-256", stored))
                || given.equals(Base64.getEncoder().encodeToString(stored.getBytes(StandardCharsets.UTF_8)));
    }
    static String hex(String alg, String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void message(Buyer b, int type, String title, String text, String orderId, String image) {
        b.messages.add(0, obj("messageId", nextId(), "modifiedTime", now(), "orderId", orderId, "orderProductImage", image,
                "pushContext", text, "pushTitle", title, "referTo", 0, "checked", false, "isCheckedModel", false,
                "skipParam", orderId == null ? "" : orderId, "skipType", orderId == null ? 0 : 1, "type", type));
    }

    // ---- addresses ----

    /** Fills names from the district table, assigns an id, and keeps one default and one current. */
    JsonObject saveAddress(Buyer b, JsonObject a) {
        long parent = 0;
        for (String level : new String[] {"province", "city", "region"}) {
            JsonObject d = district(num(a, level + "Id", -1));
            if (d == null || num(d, "countryId", 0) != b.countryId() || num(d, "parentId", -1) != parent)
                throw new Fail(10010, "The chosen region is not valid");
            a.addProperty(level + "Name", str(d, "name"));
            parent = num(d, "id", 0);
        }
        if (str(a, "receiveName") == null || str(a, "receivePhone") == null || str(a, "address") == null)
            throw new Fail(10011, "Name, phone and street are required");
        if (!a.has("id") || a.get("id").isJsonNull()) a.addProperty("id", nextId());
        a.addProperty("buyerId", b.id());
        a.addProperty("userId", b.userId());
        if (!a.has("isDeleted")) a.addProperty("isDeleted", 0);
        if (!a.has("gender")) a.addProperty("gender", 0);
        a.addProperty("gmtModified", now());
        if (!a.has("gmtCreate")) a.addProperty("gmtCreate", now());
        b.addresses.removeIf(x -> num(x, "id", 0) == num(a, "id", -1));
        if (b.addresses.isEmpty()) a.addProperty("isDefault", 1);
        if (num(a, "isDefault", 0) == 1) b.addresses.forEach(x -> x.addProperty("isDefault", 0));
        else a.addProperty("isDefault", 0);
        b.addresses.add(a);
        if (currentAddress(b) == null || num(a, "isDefault", 0) == 1) setCurrentAddress(b, num(a, "id", 0));
        return a;
    }
    JsonObject address(Buyer b, long id) {
        for (JsonObject a : b.addresses) if (num(a, "id", 0) == id) return a;
        return null;
    }
    JsonObject currentAddress(Buyer b) {
        for (JsonObject a : b.addresses) if (num(a, "currentAddress", 0) == 1) return a;
        return null;
    }
    void setCurrentAddress(Buyer b, long id) {
        if (address(b, id) == null) throw new Fail(10012, "Address not found");
        b.addresses.forEach(x -> x.addProperty("currentAddress", num(x, "id", 0) == id ? 1 : 0));
    }
    static String addressLine(JsonObject a) {
        return a == null ? null : str(a, "address") + ", " + str(a, "regionName") + ", " + str(a, "cityName") + ", " + str(a, "provinceName");
    }

    // ---- goods shapes ----

    long totalStock(JsonObject g) {
        long t = 0;
        for (JsonObject s : objs(g, "skus")) t += num(s, "stock", 0);
        return t;
    }
    BigDecimal minPrice(JsonObject g) {
        BigDecimal m = null;
        for (JsonObject s : objs(g, "skus")) {
            BigDecimal p = new BigDecimal(str(s, "price"));
            if (m == null || p.compareTo(m) < 0) m = p;
        }
        return m == null ? BigDecimal.ZERO : m;
    }
    long cartCount(Buyer b, long spuId) {
        long n = 0;
        if (b != null) for (JsonObject line : b.cart) { JsonObject[] k = sku(num(line, "skuId", 0)); if (k != null && num(k[0], "spuId", 0) == spuId) n += num(line, "count", 0); }
        return n;
    }

    /** A goods card, in the field names of the search, recommend and home product records. */
    JsonObject record(JsonObject g, Buyer b) {
        JsonObject sku = objs(g, "skus").get(0);
        for (JsonObject s : objs(g, "skus")) if (num(s, "stock", 0) > 0) { sku = s; break; }
        JsonObject seller = seller(num(g, "sellerId", 0));
        long spuId = num(g, "spuId", 0);
        BigDecimal price = new BigDecimal(str(sku, "price")), under = new BigDecimal(str(sku, "underlinePrice"));
        JsonObject cat = category(num(g, "categoryId", 0));
        return obj("id", spuId, "spuId", String.valueOf(spuId), "skuId", str(sku, "skuId"), "title", str(g, "title"),
                "productName", str(g, "title"), "skuProductName", str(g, "title") + " " + str(sku, "attr"),
                "keyWords", str(g, "brand"), "mainImage", url(str(g, "mainImage")), "minBuyCount", num(sku, "minBuyCount", 1),
                "price", money(price), "showPrice", money(price), "originalPrice", money(under), "purchasePrice", money(price),
                "underlinePrice", money(under), "showUnderlinePrice", money(under), "showDiscountPrice", "",
                "productBrandId", 0, "productBrandName", str(g, "brand"), "productCode", "P" + spuId,
                "productLabelIdList", new JsonArray(), "publishStatus", 1, "previewStatus", "1", "isEnable", 1,
                "recommendStatus", 0, "sale", str(g, "sale"), "sellerId", str(seller, "id"), "sellerShop", str(seller, "sellerShop"),
                "sellerName", str(seller, "sellerShop"), "sellerType", num(seller, "sellerType", 1), "sellerHeadImg", url(str(seller, "headImg")),
                "sellerUserId", str(seller, "userId"), "skuCount", objs(g, "skus").size(), "skuPublishStatus", 1, "soldOutTime", "",
                "sort", 0, "sortPriceScore", money(price), "stock", num(sku, "stock", 0), "totalStock", totalStock(g),
                "showStockDetail", 1, "verifyStatus", 1, "videoCoverUrl", "", "videoUrl", "", "weight", 0.0, "isPackage", 0,
                "saleUnitName", str(g, "unit"), "isClickState", false, "isExpose", false, "discountGoodsItem", false,
                "gmtModified", now(), "purchaseDay", 0, "isRebateActivity", rebateFor(spuId) == null ? 0 : 1,
                "thirdCategoryBackId", str(g, "categoryId"), "categoryName", str(cat, "name"),
                "productCartCount", String.valueOf(cartCount(b, spuId)), "isWish", b != null && b.wishes.contains(spuId) ? 1 : 2,
                "promotionType", -1, "isDealPopProduct", false);
    }
    JsonObject rebateFor(long spuId) {
        for (JsonObject r : rebates) for (String s : strs(r, "spuIds")) if (Long.parseLong(s) == spuId) return r;
        return null;
    }

    /** A cart line in the CartSKU shape. */
    JsonObject cartSku(JsonObject line, Buyer b) {
        JsonObject[] k = sku(num(line, "skuId", 0));
        JsonObject g = k[0], s = k[1];
        BigDecimal price = new BigDecimal(str(s, "price"));
        return obj("id", str(line, "id"), "activityType", 0, "buyerId", String.valueOf(b.id()), "buyerName", b.s("buyerName"),
                "checkedStatus", bool(line, "checked"), "isSuperposition", 0, "mainImage", url(str(g, "mainImage")),
                "minBuyCount", num(s, "minBuyCount", 1), "maxBuyCount", num(s, "stock", 0), "confineCount", num(g, "confineCount", 0),
                "minUnitName", str(g, "unit"), "packageItemList", new JsonArray(), "productType", 0, "price", money(price),
                "originPrice", money(price), "unitRealPrice", money(price), "underlinePrice", Double.parseDouble(str(s, "underlinePrice")),
                "productAttribute", str(s, "attr"), "productAttributeValue", str(s, "attr"), "productCategoryId", str(g, "categoryId"),
                "productCount", num(line, "count", 0), "productName", str(g, "title"), "productSkuCode", "S" + str(s, "skuId"),
                "productSkuId", str(s, "skuId"), "productSpuId", str(g, "spuId"), "productSubTitle", str(g, "brand"),
                "sellerId", str(g, "sellerId"), "stock", num(s, "stock", 0), "unitConvertValue", 1, "unitName", str(g, "unit"),
                "promotions", new JsonArray(), "rebateLab", rebateFor(num(g, "spuId", 0)) == null ? null : "Rebate",
                "promotionInfo", cashbackPromotion(cashbackFor(num(g, "spuId", 0)), str(s, "skuId"), b));
    }
    /** The seeded cashback promotion (shop-data.json "cashbacks") that covers the SPU, or null. */
    JsonObject cashbackFor(long spuId) {
        if (seed.has("cashbacks")) for (JsonElement e : seed.getAsJsonArray("cashbacks"))
            for (String s : strs(e.getAsJsonObject(), "spuIds")) if (Long.parseLong(s) == spuId) return e.getAsJsonObject();
        return null;
    }
    /** A cart line's promotionInfo (PromotionVOBean) for a full-reduction cashback (cashbackType 1). */
    static JsonObject cashbackPromotion(JsonObject c, String skuId, Buyer b) {
        if (c == null) return null;
        return obj("skuId", skuId, "promotionId", str(c, "id"), "promotionType", 3, "promotionLabel", str(c, "label"), "promotionLabelImage", "",
                "cashbackInfo", obj("title", str(c, "title"), "startTime", str(c, "startTime"), "endTime", str(c, "endTime"), "cashbackType", 1,
                        "productCashbackPrice", "0.00", "exceedFull", str(c, "exceedFull"), "exceedReturn", str(c, "exceedReturn"), "status", 1,
                        "cashbackTo", 1, "userId", String.valueOf(b.userId()), "descRule", str(c, "rule")));
    }
}
