// Stand-in for the shop's server, written for local runs and tests: home pages, categories,
// search, goods detail, wishes, reviews and coupons.
package shopserver;

import static shopserver.ShopState.arr;
import static shopserver.ShopState.bool;
import static shopserver.ShopState.money;
import static shopserver.ShopState.num;
import static shopserver.ShopState.obj;
import static shopserver.ShopState.objs;
import static shopserver.ShopState.str;
import static shopserver.ShopState.strs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import shopserver.ShopServer.Req;
import shopserver.ShopState.Buyer;
import shopserver.ShopState.Fail;

/**
 * Registers route handlers on a ShopServer that answer from the in-memory ShopState and the
 * signed-in Buyer, covering home pages, categories, search, goods detail, wishes, reviews,
 * replies, likes and coupons. register is called with the server, and each handler reads the
 * request's JSON or params and keeps only the caller's country's goods through goodsIn. Results
 * are shaped with st.record and paged with ShopState.page. Writing routes change the shared lists
 * and buyer sets directly and reject bad input by throwing Fail with a numeric code. homePage
 * assembles a page from pageGoods, goods with a positive discount, and the seed's "pageModules".
 */
final class CatalogRoutes {
    private CatalogRoutes() { }

    static void register(ShopServer s) {
        ShopState st = s.state;

        // ---- home and marketing pages ----
        s.route("api/marketing/wxpages/getMainPageNav", false, r -> {
            List<JsonObject> tabs = new ArrayList<>();
            tabs.add(obj("text", "For you", "url", "home", "type", "page", "link", "app:customPage?pageId=home", "isSelected", true, "height", 0.0));
            for (JsonObject c : st.categories)
                if (num(c, "parentId", 0) == 0 && !goodsIn(st, r, num(c, "id", 0)).isEmpty())
                    tabs.add(obj("text", str(c, "name"), "url", "cat-" + str(c, "id"), "type", "page",
                            "link", "app:customPage?pageId=cat-" + str(c, "id"), "isSelected", false, "height", 0.0));
            return obj("data", arr(tabs), "setting", obj("display", 1, "type", 1, "backgroundColor", "#FFFFFF", "text", "Search goods", "placeholder", "Search goods",
                    "maxCount", tabs.size(), "isShowSearch", 1, "search", obj("placeholder", "Search goods")), "isGlobal", true);
        });
        for (String path : new String[] {"api/marketing/wxpages/minGetNew", "api/marketing/wxpages/sellerGetNew",
                "api/marketing/wxpages/getTwoPageFromAPPNew", "api/marketing/wxpages/getMainPageFromAPPNew"})
            s.route(path, false, r -> homePage(st, r, str(r.json(), "id") == null ? "home" : str(r.json(), "id"), 0));
        for (String path : new String[] {"api/marketing/wxpages/getSellerMainPageFromAppNew", "api/marketing/wxpages/getTwoPageBySellerFromAPPNew"})
            s.route(path, false, r -> {
                JsonObject seller = st.seller(num(r.json(), "sellerId", num(r.json(), "userId", 0)));
                if (seller == null) throw new Fail(20001, "Shop not found");
                return homePage(st, r, "seller-" + str(seller, "id"), num(seller, "id", 0));
            });
        s.route("api/marketing/wxpages/productModuleListByPage", false, r -> {
            JsonObject q = r.json();
            List<JsonObject> list = pageGoods(st, r, String.valueOf(str(q, "id")), num(q, "sellerId", 0));
            return ShopState.page(homeCards(st, list, r.buyer), num(q, "current", 1), num(q, "size", 10));
        });
        s.route("api/marketing/flashsale/seller/products", false, r -> {
            JsonObject q = r.json();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : goodsIn(st, r, 0))
                if ((num(q, "sellerId", 0) == 0 || num(g, "sellerId", 0) == num(q, "sellerId", 0)) && discount(g).signum() > 0)
                    list.add(st.record(g, r.buyer));
            return ShopState.page(list, num(q, "current", 1), num(q, "size", 10));
        });
        s.route("api/marketing/selfOrderAct/getActivityPopup", false, r -> {
            // the signed-in buyer's country's running activity popup (shop-data.json "activityPopups"), if any
            for (JsonObject p : objs(st.seed, "activityPopups"))
                if (r.buyer != null && num(p, "countryId", 0) == r.buyer.countryId())
                    return obj("id", str(p, "id"), "imagePath", st.url(str(p, "imagePath")), "imageTitle", str(p, "imageTitle"),
                            "landContent", str(p, "landContent"));
            return null;
        });
        s.route("api/marketing/luckyDraw/hasLuckyDraw", true, r -> null);

        // ---- categories ----
        s.route("api/product/categoryBusiness/appListNew", false, r -> {
            List<JsonObject> tabs = new ArrayList<>();
            for (JsonObject c : st.categories)
                if (num(c, "parentId", 0) == 0) {
                    JsonArray ids = new JsonArray();
                    ids.add(num(c, "id", 0));
                    tabs.add(obj("id", str(c, "id"), "businessFieldIds", ids, "name", str(c, "name"),
                            "isSelected", String.valueOf(num(c, "id", 0)).equals(r.param("id")), "pic", st.url(String.valueOf(str(c, "icon")))));
                }
            if (tabs.stream().noneMatch(t -> bool(t, "isSelected")) && !tabs.isEmpty()) tabs.get(0).addProperty("isSelected", true); // no tab asked for: the first
            return obj("status", 1, "showType", 1, "categoryBusinessVOS", arr(tabs));
        });
        s.route("api/search/search/egatee/categories", false, r -> {
            JsonObject q = r.json();
            Set<Long> tops = new LinkedHashSet<>();
            for (String id : strs(q, "businessFieldIds")) tops.add(Long.parseLong(id));
            if (str(q, "firstCategoryBackId") != null && !str(q, "firstCategoryBackId").isEmpty()) tops.add(num(q, "firstCategoryBackId", 0));
            long sellerId = num(q, "sellerId", 0);
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject second : st.categories) {
                List<Long> path = st.categoryPath(num(second, "id", 0));
                if (path.size() != 2 || (!tops.isEmpty() && !tops.contains(path.get(0)))) continue;
                List<JsonObject> children = new ArrayList<>();
                for (JsonObject third : st.categories)
                    if (num(third, "parentId", 0) == num(second, "id", 0) && (sellerId == 0 || hasGoods(st, r, num(third, "id", 0), sellerId)))
                        children.add(obj("id", str(third, "id"), "name", str(third, "name"), "icon", st.url("img/cat-" + str(third, "id") + ".png"),
                                "level", 3, "isSelected", false, "selected", false));
                if (!children.isEmpty()) groups.add(obj("id", str(second, "id"), "icon", st.url("img/cat-" + str(second, "id") + ".png"),
                        "name", str(second, "name"), "isSelected", groups.isEmpty(), "childCategoryList", arr(children)));
            }
            return arr(groups);
        });

        // ---- search ----
        s.route("api/search/search/list", false, r -> search(st, r, r.json()));
        s.route("api/search/search/listRecommendSearch", false, r -> {
            JsonObject q = r.json().deepCopy();
            if (str(q, "thirdCategoryBackId") == null || str(q, "thirdCategoryBackId").isEmpty()) q.remove("thirdCategoryBackId");
            q.addProperty("sortType", 3);
            return search(st, r, q);
        });
        s.route("api/search/search/searchRecommendProducts", false, r -> {
            JsonObject q = obj("pageIndex", num(r.json(), "current", 1), "pageSize", num(r.json(), "size", 10), "sortType", 3);
            if (r.buyer != null && !r.buyer.wishes.isEmpty()) {        // favour the categories of wished goods
                JsonObject g = st.spu(r.buyer.wishes.iterator().next());
                if (g != null) q.addProperty("rankCategory", num(g, "categoryId", 0));
            }
            return search(st, r, q);
        });
        s.route("api/product/product/searchSuggest", false, r -> {
            String kw = String.valueOf(str(r.json(), "keywords")).toLowerCase(Locale.ROOT).trim();
            Set<String> out = new LinkedHashSet<>();
            for (JsonObject g : goodsIn(st, r, 0)) {
                if (str(g, "title").toLowerCase(Locale.ROOT).contains(kw)) out.add(str(g, "title"));
                if (str(g, "brand").toLowerCase(Locale.ROOT).startsWith(kw)) out.add(str(g, "brand"));
            }
            return ShopState.json(new ArrayList<>(out).subList(0, Math.min(10, out.size())));
        });
        s.route("api/search/search/getHotKeyWords", false, r -> {
            Map<String, Long> sales = new LinkedHashMap<>();
            for (JsonObject g : goodsIn(st, r, 0)) sales.merge(str(g, "brand"), num(g, "sale", 0), Long::sum);
            List<String> out = new ArrayList<>(sales.keySet());
            out.sort((x, y) -> Long.compare(sales.get(y), sales.get(x)));
            return ShopState.json(out);
        });
        s.route("api/search/search/sellerFilterList", false, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sl : st.sellers)
                if (num(sl, "countryId", 0) == r.countryId(st)) out.add(obj("id", str(sl, "id"), "name", str(sl, "sellerShop"), "selected", false));
            return arr(out);
        });
        s.route("api/search/searchSeller/list", false, r -> {
            JsonObject q = r.json();
            String kw = String.valueOf(str(q, "keywords") == null ? "" : str(q, "keywords")).toLowerCase(Locale.ROOT).trim();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sl : st.sellers) {
                if (num(sl, "countryId", 0) != r.countryId(st)) continue;
                if (str(q, "sellerId") != null && !str(q, "sellerId").isEmpty() && num(sl, "id", 0) != num(q, "sellerId", 0)) continue;
                List<JsonObject> own = new ArrayList<>();
                Set<String> cats = new LinkedHashSet<>();
                for (JsonObject g : st.goods) if (num(g, "sellerId", 0) == num(sl, "id", 0)) {
                    own.add(g);
                    cats.add(str(st.category(st.categoryPath(num(g, "categoryId", 0)).get(0)), "name"));
                }
                boolean hit = kw.isEmpty() || str(sl, "sellerShop").toLowerCase(Locale.ROOT).contains(kw)
                        || own.stream().anyMatch(g -> str(g, "title").toLowerCase(Locale.ROOT).contains(kw));
                if (!hit) continue;
                own.sort(Comparator.comparing((JsonObject g) -> num(g, "sale", 0)).reversed());
                List<JsonObject> top = new ArrayList<>();
                for (JsonObject g : own.subList(0, Math.min(3, own.size()))) top.add(st.record(g, r.buyer));
                out.add(obj("id", num(sl, "id", 0), "sellerName", str(sl, "sellerShop"), "sellerShop", str(sl, "sellerShop"),
                        "userId", num(sl, "userId", 0), "sellerUserId", str(sl, "userId"), "sellerId", str(sl, "id"),
                        "goodsSaleTopImg", own.isEmpty() ? "" : st.url(str(own.get(0), "mainImage")), "manageCategoryStr", String.join(", ", cats),
                        "allManageCategoryStr", String.join(", ", cats), "shopIdentity", 1, "headImg", st.url(str(sl, "headImg")),
                        "sellerHeadImg", st.url(str(sl, "headImg")), "sellerAddress", str(sl, "address"), "provinceName", str(sl, "provinceName"),
                        "cityName", str(sl, "cityName"), "regionName", str(sl, "regionName"), "contactTel", str(sl, "phone"),
                        "sellerRemarks", str(sl, "remarks"), "goodsSaleTopList", arr(top), "isPaidSeller", 0, "isSupportDelivery", 1,
                        "isStarStore", 0, "sellerType", num(sl, "sellerType", 1)));
            }
            JsonObject page = ShopState.page(out, num(q, "pageIndex", 1), num(q, "pageSize", 10));
            page.addProperty("noMatchingSeller", out.isEmpty() ? 1 : 0);
            return page;
        });

        // ---- goods detail ----
        s.route("api/product/product/getProductDetail", false, r -> {
            JsonObject g = st.spu(Long.parseLong(String.valueOf(r.param("spuId"))));
            if (g == null) throw new Fail(20002, "This product is no longer available");
            return detail(st, g, r.param("skuId"), r.buyer);
        });
        s.route("api/product/product/skuPriceSum", false, r -> {
            BigDecimal sum = BigDecimal.ZERO;
            if (r.body != null && r.body.isJsonArray())
                for (JsonElement e : r.body.getAsJsonArray()) {
                    JsonObject[] k = st.sku(num(e.getAsJsonObject(), "skuId", 0));
                    if (k == null) throw new Fail(20003, "Unknown SKU");
                    sum = sum.add(new BigDecimal(str(k[1], "price")).multiply(BigDecimal.valueOf(num(e.getAsJsonObject(), "count", 0))));
                }
            return money(sum);
        });

        // ---- wishes ----
        s.route("api/product/productWish/wishDataOperateApp", true, r -> {
            long spuId = num(r.json(), "spuId", 0);
            if (st.spu(spuId) == null) throw new Fail(20002, "This product is no longer available");
            if (num(r.json(), "status", 1) == 1) r.buyer.wishes.add(spuId); else r.buyer.wishes.remove(spuId);
            return r.buyer.wishes.size();
        });
        s.route("api/product/productWish/getWishSum", true, r -> String.valueOf(r.buyer.wishes.size()));

        // ---- reviews ----
        s.route("api/product/productReviewRecord/reviewTypeConfig", false, r -> arr(List.of(
                obj("code", 1, "commentInfo", "Good quality"), obj("code", 2, "commentInfo", "Fast delivery"),
                obj("code", 3, "commentInfo", "Good price"), obj("code", 4, "commentInfo", "Well packed"))));
        s.route("api/product/productReviewRecord/page", false, r -> {
            JsonObject q = r.json();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : st.reviews) {
                if (str(q, "spuId") != null && !str(q, "spuId").isEmpty() && num(v, "spuId", 0) != num(q, "spuId", 0)) continue;
                if (str(q, "skuId") != null && !str(q, "skuId").isEmpty() && num(q, "type", 0) == 2 && num(v, "skuId", 0) != num(q, "skuId", 0)) continue;
                if (num(q, "type", 0) == 1 && v.getAsJsonArray("productReviewImageList").size() == 0) continue;
                if (str(q, "buyerId") != null && num(v, "buyerId", 0) != num(q, "buyerId", 0)) continue;
                out.add(reviewView(st, v, r.buyer));
            }
            return ShopState.page(out, num(q, "current", 0) + (num(q, "current", 0) == 0 ? 1 : 0), num(q, "size", 10));
        });
        s.route("api/product/productReviewRecord/getWriteReview", true, r -> {
            // The detail page asks with the goods' spuId and skuId: the buyer's first received, not yet reviewed item of that SKU
            // (of the SPU when no SKU is given), or none.
            JsonObject q = r.json();
            boolean bySku = str(q, "skuId") != null && !str(q, "skuId").isEmpty();
            for (JsonObject o : r.buyer.orders) {
                if (num(o, "orderStatus", 0) != OrderRoutes.DONE) continue;
                for (JsonObject item : objs(o, "orderItems")) {
                    if (bySku ? num(item, "productSkuId", 0) != num(q, "skuId", 0) : num(item, "productSpuId", 0) != num(q, "spuId", 0)) continue;
                    if (st.reviews.stream().anyMatch(v -> str(item, "id").equals(str(v, "bizNo")))) continue;
                    return obj("bizNo", str(item, "id"), "bizType", 1, "skuId", num(item, "productSkuId", 0),
                            "spuId", num(item, "productSpuId", 0));
                }
            }
            return null;
        });
        s.route("api/product/productReviewRecord/save", true, r -> {
            JsonObject q = r.json();
            JsonObject item = OrderRoutes.orderItem(r.buyer, String.valueOf(str(q, "bizNo")));
            if (item == null) throw new Fail(20004, "Only goods from your orders can be reviewed");
            JsonObject order = OrderRoutes.orderOfItem(r.buyer, str(item, "id"));
            if (num(order, "orderStatus", 0) != 601) throw new Fail(20005, "Confirm receipt before reviewing");
            for (JsonObject v : st.reviews) if (str(item, "id").equals(str(v, "bizNo"))) throw new Fail(20006, "Already reviewed");
            long rating = num(q, "productReview", 5);
            if (rating < 1 || rating > 5) throw new Fail(20007, "Rating must be 1 to 5");
            JsonObject[] k = st.sku(num(item, "productSkuId", 0));
            JsonObject v = obj("id", String.valueOf(st.nextId()), "bizNo", str(item, "id"), "buyerId", String.valueOf(r.buyer.id()),
                    "userId", r.buyer.userId(), "spuId", num(item, "productSpuId", 0), "skuId", num(item, "productSkuId", 0),
                    "productReview", rating, "deliverySpeed", num(q, "deliverySpeed", rating), "logistic", num(q, "logistic", rating),
                    "service", num(q, "service", rating), "feedback", str(q, "feedback"), "howItWas", str(q, "howItWas"),
                    "productAttribute", str(k[1], "attr"), "gmtCreate", ShopState.now(), "sellerId", num(k[0], "sellerId", 0),
                    "productReviewImageList", ShopState.json(strs(q, "productReviewImageList")));
            st.reviews.add(0, v);
            return str(v, "id");
        });
        s.route("api/product/productReviewRecord/like", true, r -> {
            String ref = String.valueOf(str(r.json(), "refId"));
            long type = num(r.json(), "type", 1);
            String key = r.buyer.id() + ":" + type + ":" + ref;
            if (!st.likes.remove(key)) st.likes.add(key);
            if ((type == 1 ? findReview(st, ref) : findReply(st, ref)) == null) throw new Fail(20008, "Not found");
            return likes(st, type, ref);
        });
        s.route("api/product/productReviewRecordReply/page", false, r -> {
            JsonObject q = r.json();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : st.replies) if (str(p, "reviewId").equals(str(q, "reviewId"))) out.add(replyView(st, p, r.buyer));
            return ShopState.page(out, Math.max(1, num(q, "current", 1)), num(q, "size", 10));
        });
        s.route("api/product/productReviewRecordReply/save", true, r -> {
            JsonObject q = r.json();
            JsonObject review = findReview(st, String.valueOf(str(q, "reviewId")));
            if (review == null) throw new Fail(20008, "Review not found");
            String text = str(q, "replyMessage");
            if (text == null || text.isBlank()) throw new Fail(20009, "The reply is empty");
            long parent = num(q, "parentReplyId", 0);
            JsonObject to = parent == 0 ? null : findReply(st, String.valueOf(parent));
            Buyer toBuyer = st.buyer(to == null ? num(review, "buyerId", 0) : num(to, "fromBuyerId", 0));
            JsonObject p = obj("id", st.nextId(), "reviewId", num(review, "id", 0), "parentReplyId", parent, "replyMessage", text,
                    "fromBuyerId", r.buyer.id(), "fromUserId", r.buyer.userId(), "toBuyerId", toBuyer == null ? 0 : toBuyer.id(),
                    "gmtCreate", ShopState.now(), "isShow", 1, "official", 0);
            st.replies.add(p);
            if (toBuyer != null && toBuyer != r.buyer) st.message(toBuyer, 2, "New reply", r.buyer.s("buyerName") + " replied: " + text, null, null);
            return str(p, "id");
        });

        // ---- coupons ----
        s.route("api/marketing/goodsCoupon/getCoupon", true, r -> {
            int claimed = 0;
            for (String id : strs(r.json(), "couponIds")) claimed += claim(st, r.buyer, Long.parseLong(id), true);
            return claimed;
        });
        s.route("api/marketing/goodsCoupon/getCouponByUserIdFromApp", true, r -> {
            JsonObject q = r.json();
            long status = num(q, "status", 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject uc : r.buyer.coupons) {
                expire(uc);
                if (num(uc, "status", 1) == (status == 0 ? 1 : status)) out.add(uc);
            }
            return ShopState.page(out, num(q, "current", 1), num(q, "size", 10));
        });
        // A guest's Home asks too (the app shows a guest the new-user coupons): it is a new user of its country.
        s.route("api/marketing/NewUserCoupon/newUserFromApp", false, r -> {
            boolean isNew = r.buyer == null || r.buyer.orders.isEmpty();
            List<JsonObject> list = new ArrayList<>();
            boolean got = false;
            for (JsonObject c : st.coupons)
                if (bool(c, "newUser") && num(c, "countryId", 0) == r.countryId(st)) {
                    list.add(couponView(st, c, r.buyer));
                    got |= claimedCount(r.buyer, num(c, "id", 0)) > 0;
                }
            return obj("isGetNewUserCoupon", got ? 1 : 0, "isNewUser", isNew ? 1 : 0, "list", arr(list));
        });
        ShopServer.Handler newUserClaim = r -> {
            if (!r.buyer.orders.isEmpty()) throw new Fail(20010, "New-user coupons are for a first order only");
            int n = 0;
            for (JsonObject c : st.coupons)
                if (bool(c, "newUser") && num(c, "countryId", 0) == r.buyer.countryId()) n += claim(st, r.buyer, num(c, "id", 0), false);
            return n;
        };
        s.route("api/marketing/NewUserCoupon/sendNewUserCoupon", true, newUserClaim);
        s.route("api/marketing/NewUserCoupon/sendNewUserCouponNew", true, newUserClaim);
        s.route("api/marketing/newUserAppCoupon/newUserProductList/*", false, r -> {
            long field = Long.parseLong(AccountRoutes.last(r.path).replaceAll("[^0-9]", "0"));
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject g : goodsIn(st, r, field == 0 ? 0 : field)) cards.add(st.record(g, r.buyer));
            List<JsonObject> cs = new ArrayList<>();
            for (JsonObject c : st.coupons) if (bool(c, "newUser") && num(c, "countryId", 0) == r.countryId(st)) cs.add(couponView(st, c, r.buyer));
            return obj("couponList", arr(cs), "productList", arr(cards), "records", arr(cards));
        });
        s.route("api/marketing/cashback/cashbackGoodsList/*", false, r -> {
            JsonObject c = null;
            if (st.seed.has("cashbacks")) for (JsonElement e : st.seed.getAsJsonArray("cashbacks"))
                if (str(e.getAsJsonObject(), "id").equals(AccountRoutes.last(r.path))) c = e.getAsJsonObject();
            if (c == null) throw new Fail(20011, "No cashback promotion " + AccountRoutes.last(r.path));
            List<JsonObject> products = new ArrayList<>();
            for (String spu : strs(c, "spuIds")) {
                JsonObject g = st.spu(Long.parseLong(spu));
                JsonObject seller = st.seller(num(g, "sellerId", 0));
                for (JsonObject k : objs(g, "skus"))
                    products.add(obj("id", num(k, "skuId", 0), "minBuyCount", num(k, "minBuyCount", 1), "productAttributeValue", str(k, "attr"),
                            "productMainImage", st.url(str(g, "mainImage")), "productSellerId", num(seller, "id", 0),
                            "productSellerName", str(seller, "sellerShop"), "productSkuCurrency", str(st.country(num(g, "countryId", 1)), "currencySymbol"),
                            "productSkuId", str(k, "skuId"), "productSpuId", spu, "productSkuImages", st.url(str(g, "mainImage")),
                            "productSkuMainImage", st.url(str(g, "mainImage")), "productSkuName", str(g, "title") + " " + str(k, "attr"),
                            "productSkuPrice", str(k, "price"), "stock", num(k, "stock", 0)));
            }
            return obj("title", str(c, "title"), "rule", str(c, "rule"), "startTime", str(c, "startTime"), "endTime", str(c, "endTime"),
                    "products", arr(products));
        });
    }

    // ---- search ----

    /** The goods of the caller's country, optionally under one category. */
    static List<JsonObject> goodsIn(ShopState st, Req r, long categoryId) {
        long cid = r.countryId(st);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.goods)
            if (num(g, "countryId", 0) == cid && (categoryId == 0 || st.categoryPath(num(g, "categoryId", 0)).contains(categoryId))) out.add(g);
        return out;
    }
    static boolean hasGoods(ShopState st, Req r, long categoryId, long sellerId) {
        return goodsIn(st, r, categoryId).stream().anyMatch(g -> num(g, "sellerId", 0) == sellerId);
    }

    static JsonObject search(ShopState st, Req r, JsonObject q) {
        String kw = str(q, "keywords") == null ? "" : str(q, "keywords").toLowerCase(Locale.ROOT).trim();
        List<Long> cats = new ArrayList<>();
        for (String k : new String[] {"firstCategoryBackId", "secondCategoryBackId", "thirdCategoryBackId"})
            if (str(q, k) != null && str(q, k).matches("\\d+")) cats.add(num(q, k, 0));
        List<Long> anyCats = new ArrayList<>();
        for (String k : new String[] {"thirdCategoryBackIdList", "businessFieldIds", "frontCategoryIds"})
            for (String v : strs(q, k)) if (v.matches("\\d+")) anyCats.add(Long.parseLong(v));
        List<String> spus = strs(q, "spuIdList");
        long seller = str(q, "sellerId") != null && str(q, "sellerId").matches("\\d+") ? num(q, "sellerId", 0)
                : str(q, "sellerFilterId") != null && str(q, "sellerFilterId").matches("\\d+") ? num(q, "sellerFilterId", 0) : 0;
        BigDecimal[] range = priceRange(str(q, "price"), str(q, "minPrice"), str(q, "maxPrice"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject g : goodsIn(st, r, 0)) {
            List<Long> path = st.categoryPath(num(g, "categoryId", 0));
            String cat = String.join(" ", path.stream().map(id -> str(st.category(id), "name")).toList()).toLowerCase(Locale.ROOT);
            String seller0 = str(st.seller(num(g, "sellerId", 0)), "sellerShop").toLowerCase(Locale.ROOT);
            if (!kw.isEmpty() && !(str(g, "title").toLowerCase(Locale.ROOT).contains(kw) || str(g, "brand").toLowerCase(Locale.ROOT).contains(kw)
                    || cat.contains(kw) || seller0.contains(kw))) continue;
            if (!path.containsAll(cats)) continue;
            if (!anyCats.isEmpty() && anyCats.stream().noneMatch(path::contains)) continue;
            if (!spus.isEmpty() && !spus.contains(str(g, "spuId"))) continue;
            if (seller != 0 && num(g, "sellerId", 0) != seller) continue;
            BigDecimal p = st.minPrice(g);
            if ((range[0] != null && p.compareTo(range[0]) < 0) || (range[1] != null && p.compareTo(range[1]) > 0)) continue;
            hits.add(g);
        }
        long sort = num(q, "sortType", 0), rank = num(q, "rankCategory", 0);
        Comparator<JsonObject> by = sort == 1 ? Comparator.comparing(st::minPrice, Comparator.reverseOrder())
                : sort == 2 ? Comparator.comparing(st::minPrice)
                : sort == 3 ? Comparator.comparing((JsonObject g) -> num(g, "sale", 0)).reversed()
                : Comparator.comparing((JsonObject g) -> st.totalStock(g) > 0 ? 0 : 1).thenComparing(g -> num(g, "spuId", 0));
        if (rank != 0) by = Comparator.comparing((JsonObject g) -> num(g, "categoryId", 0) == rank ? 0 : 1).thenComparing(by);
        hits.sort(by);
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject g : hits) cards.add(st.record(g, r.buyer));
        JsonObject page = ShopState.page(cards, num(q, "pageIndex", num(q, "current", 1)), num(q, "pageSize", num(q, "size", 10)));
        page.addProperty("noMatchingSeller", 0);
        return page;
    }

    /** "min-max", "min,max" or "min_max" in price, or minPrice/maxPrice. */
    static BigDecimal[] priceRange(String price, String min, String max) {
        BigDecimal[] out = {dec(min), dec(max)};
        if (price != null && price.matches("\\s*\\d*(\\.\\d+)?\\s*[-,_~]\\s*\\d*(\\.\\d+)?\\s*")) {
            String[] p = price.split("[-,_~]", -1);
            out[0] = dec(p[0]);
            out[1] = dec(p[1]);
        }
        return out;
    }
    static BigDecimal dec(String s) {
        return s == null || s.isBlank() ? null : new BigDecimal(s.trim());
    }
    static BigDecimal discount(JsonObject g) {
        BigDecimal best = BigDecimal.ZERO;
        for (JsonObject s : objs(g, "skus")) best = best.max(new BigDecimal(str(s, "underlinePrice")).subtract(new BigDecimal(str(s, "price"))));
        return best;
    }

    // ---- home pages ----

    /** The goods a page shows: a category page, a seller's shop, or the best sellers. */
    static List<JsonObject> pageGoods(ShopState st, Req r, String pageId, long sellerId) {
        long cat = pageId.startsWith("cat-") ? Long.parseLong(pageId.substring(4)) : 0;
        if (pageId.startsWith("seller-")) sellerId = Long.parseLong(pageId.substring(7));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goodsIn(st, r, cat)) if (sellerId == 0 || num(g, "sellerId", 0) == sellerId) out.add(g);
        out.sort(Comparator.comparing((JsonObject g) -> num(g, "sale", 0)).reversed());
        return out;
    }
    static List<JsonObject> homeCards(ShopState st, List<JsonObject> goods, Buyer b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goods) out.add(st.record(g, b));
        return out;
    }

    static JsonObject homePage(ShopState st, Req r, String pageId, long sellerId) {
        List<JsonObject> goods = pageGoods(st, r, pageId, sellerId);
        if (!pageId.equals("home") && !pageId.startsWith("cat-") && !pageId.startsWith("seller-"))
            throw new Fail(20012, "Page " + pageId + " not found");
        List<JsonObject> items = new ArrayList<>();
        List<JsonObject> guide = new ArrayList<>();
        for (JsonObject c : st.categories)
            if (num(c, "parentId", 0) == 0 && !goodsIn(st, r, num(c, "id", 0)).isEmpty())
                guide.add(obj("text", str(c, "name"), "url", st.url(String.valueOf(str(c, "icon"))),
                        "link", "type=Category&id=" + str(c, "id"), "type", "Category"));
        if (sellerId == 0 && !guide.isEmpty()) items.add(obj("type", "guide", "setting", obj("maxCount", 4, "style", 1), "data", arr(guide)));
        List<JsonObject> flash = new ArrayList<>();
        for (JsonObject g : goods) if (discount(g).signum() > 0) flash.add(st.record(g, r.buyer));
        // a goods module's title is a titleText module before it (setting.content; the app reads no products setting.text)
        if (!flash.isEmpty()) {
            items.add(obj("type", "titleText", "setting", obj("content", "Deals")));
            items.add(obj("type", "products", "setting", obj("text", "Deals", "layoutType", 2, "showType", 1, "id", "deals"),
                    "data", arr(flash)));
        }
        items.add(obj("type", "titleText", "setting", obj("content", "Best sellers")));
        items.add(obj("type", "products", "setting", obj("text", "Best sellers", "layoutType", 1, "showType", 1, "id", pageId),
                "data", arr(homeCards(st, goods, r.buyer))));
        // modules placed on the page by hand (shop-data.json "pageModules"): pop-ups, gift packs, goods tabs by category, coupons
        if (st.seed.has("pageModules")) for (JsonObject m : objs(st.seed.getAsJsonObject("pageModules"), pageId)) {
            JsonObject item = m.deepCopy();
            for (JsonObject d : objs(item, "data")) {
                if (d.has("url")) d.addProperty("url", st.url(str(d, "url")));
                if (d.has("categoryId")) d.add("product", arr(homeCards(st, goodsIn(st, r, num(d, "categoryId", 0)), r.buyer)));
                if (d.has("couponId")) couponView(st, st.coupon(num(d, "couponId", 0)), r.buyer).entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
            }
            JsonObject set = item.getAsJsonObject("setting");
            for (String k : new String[] {"bgImg", "floatingWindowUrl"}) if (set != null && set.has(k)) set.addProperty(k, st.url(str(set, k)));
            items.add(item);
        }
        JsonObject publish = obj("id", pageId, "page", obj("backgroundColor", "#F5F5F5", "pageSpacing", 8.0, "titleBarTextColor", "#000000"), "items", arr(items));
        JsonObject seller = sellerId == 0 ? null : st.seller(sellerId);
        String name = seller != null ? str(seller, "sellerShop") : pageId.startsWith("cat-")
                ? str(st.category(Long.parseLong(pageId.substring(4))), "name") : "Home";
        return obj("gmtCreate", ShopState.now(), "gmtModified", ShopState.now(), "gmtPublish", ShopState.now(), "id", pageId,
                "isDeleted", 0, "latitudeY", 0, "longitudeX", 0, "pageName", name, "publishData", publish.toString(), "state", 1,
                "systemType", sellerId == 0 ? 1 : 5, "type", sellerId == 0 ? 0 : 1, "userId", seller == null ? 0 : num(seller, "userId", 0),
                "sellerData", seller == null ? null : obj("sellerName", str(seller, "sellerShop"), "sellerPhone", str(seller, "phone"),
                        "sellerType", num(seller, "sellerType", 1), "headImg", st.url(str(seller, "headImg")), "minDispatchPrice", "0.00"));
    }

    // ---- goods detail ----

    static JsonObject detail(ShopState st, JsonObject g, String skuId, Buyer b) {
        long cid = num(g, "countryId", 1), spuId = num(g, "spuId", 0);
        JsonObject seller = st.seller(num(g, "sellerId", 0));
        List<JsonObject> skus = new ArrayList<>();
        List<String> attrs = new ArrayList<>();
        String current = null;
        for (JsonObject s : objs(g, "skus")) {
            BigDecimal price = new BigDecimal(str(s, "price")), under = new BigDecimal(str(s, "underlinePrice"));
            if (str(s, "skuId").equals(skuId) || (current == null && num(s, "stock", 0) > 0)) current = str(s, "skuId");
            attrs.add(str(s, "attr"));
            JsonArray values = new JsonArray();
            values.add(obj("attributeName", "Option", "attributeValue", str(s, "attr"), "picUrl", st.url(str(g, "mainImage"))));
            JsonArray imgs = new JsonArray();
            imgs.add(st.url(str(g, "mainImage")));
            skus.add(obj("id", str(s, "skuId"), "productId", str(g, "spuId"), "skuProductName", str(g, "title") + " " + str(s, "attr"),
                    "attributeValue", str(s, "attr"), "attributeValueList", values, "productAttribute", str(s, "attr"),
                    "price", money(price), "showPrice", money(price), "originalPrice", money(under), "underlinePrice", money(under),
                    "showUnderlinePrice", money(under), "stock", num(s, "stock", 0), "haveStock", num(s, "stock", 0) > 0 ? 1 : 0,
                    "showStockDetail", 1, "minBuyCount", num(s, "minBuyCount", 1), "maxBuyCount", num(s, "stock", 0), "sale", str(g, "sale"),
                    "skuImages", st.url(str(g, "mainImage")), "skuImgList", imgs, "skuGradientPriceList", new JsonArray(),
                    "saleUnitEntityList", null, "sellerType", "1",      // no sale units (the app reads the first of a list it is given)
                    "isRebateActivity", st.rebateFor(spuId) == null ? 0 : 1));
        }
        if (current == null) current = str(objs(g, "skus").get(0), "skuId");
        JsonArray imgs = new JsonArray();
        imgs.add(st.url(str(g, "mainImage")));
        List<Long> path = st.categoryPath(num(g, "categoryId", 0));
        JsonObject spu = obj("spuId", str(g, "spuId"), "title", str(g, "title"), "productName", str(g, "title"), "subTitle", str(g, "brand"),
                "productBrandName", str(g, "brand"), "mainImage", st.url(str(g, "mainImage")), "imgList", imgs, "headImg", st.url(str(seller, "headImg")),
                "isPurchase", 1, "publishStatus", "1", "purchaseDay", "0", "sellerAddress", str(seller, "address"), "sellerId", str(seller, "id"),
                "sellerShop", str(seller, "sellerShop"), "sellerPhone", str(seller, "phone"), "sellerUserId", str(seller, "userId"),
                "soldOutTime", "", "minPrice", money(st.minPrice(g)), "maxPrice", money(objs(g, "skus").stream()
                        .map(s -> new BigDecimal(str(s, "price"))).max(BigDecimal::compareTo).orElse(BigDecimal.ZERO)),
                "thirdCategoryBackId", str(g, "categoryId"), "isPackage", 0, "confineCount", num(g, "confineCount", 0),
                "sellerType", num(seller, "sellerType", 1), "isPopSeller", false, "sellerImUserId", str(seller, "userId"),
                "categoryPath", ShopState.json(path));
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonObject c : st.coupons)
            if (num(c, "countryId", 0) == cid && !bool(c, "newUser") && (num(c, "sellerId", 0) == 0 || num(c, "sellerId", 0) == num(g, "sellerId", 0)))
                coupons.add(couponView(st, c, b));
        JsonArray showAttrs = new JsonArray();
        showAttrs.add(obj("showAttributeLabel", "Brand", "showAttributeList", arr(List.of(obj("id", "1", "isCustom", 0, "showAttributeLabel", "Brand",
                "showAttributeName", "Brand", "showAttributeValue", str(g, "brand"), "showAttributeValueList", ShopState.json(List.of(str(g, "brand"))),
                "spuId", str(g, "spuId"))))));
        JsonObject addr = b == null ? null : st.currentAddress(b);
        JsonObject rebate = st.rebateFor(spuId);
        return obj("currentSkuId", current, "freightAmountList", new JsonArray(), "productShowAttrList", showAttrs, "skuList", arr(skus),
                "spu", spu, "couponList", arr(coupons), "promotionVOList", null, "promotions", new JsonArray(),   // no promotions: no list (the app reads a list as promotions' minimums)
                "ischeckoutRebate", rebate == null ? new JsonArray() : arr(List.of(obj("id", str(rebate, "id"), "rebateName", str(rebate, "name"),
                        "rebateRule", str(rebate, "rule"), "skuId", current, "isRebateActivity", 1,      // the CheckOutRebate shape: a sale-out
                        "marketingRebateType", 3, "rebateType", 5, "orderRebateDescription", str(rebate, "rule"),   // (3) rebate of a fixed sum (5)
                        "rebateRuleFixedDTOList", arr(List.of(obj("amount", str(rebate, "amount"), "num", 1))),
                        "rebateGiftRuleDTOList", new JsonArray(), "rebateStepRuleDTOList", new JsonArray()))),
                "isSetReceivingAddress", addr != null, "confineCountTitle", num(g, "confineCount", 0) > 0 ? "Limit " + str(g, "confineCount") : null,
                "productCartCount", String.valueOf(st.cartCount(b, spuId)), "arriveText", addr == null ? "Add an address to see delivery time"
                        : "Arrives in 3 days to " + str(addr, "cityName"), "currentAddress", ShopState.addressLine(addr),
                "isWish", b != null && b.wishes.contains(spuId) ? 1 : 2, "showDiscountPrice", "");
    }

    // ---- reviews ----

    static JsonObject findReview(ShopState st, String id) {
        for (JsonObject v : st.reviews) if (str(v, "id").equals(id)) return v;
        return null;
    }
    static JsonObject findReply(ShopState st, String id) {
        for (JsonObject p : st.replies) if (str(p, "id").equals(id)) return p;
        return null;
    }
    static int likes(ShopState st, long type, String ref) {
        return (int) st.likes.stream().filter(k -> k.endsWith(":" + type + ":" + ref)).count();
    }
    static JsonObject reviewView(ShopState st, JsonObject v, Buyer viewer) {
        JsonObject out = v.deepCopy();
        Buyer author = st.buyer(num(v, "buyerId", 0));
        JsonObject g = st.spu(num(v, "spuId", 0));
        JsonObject seller = st.seller(num(v, "sellerId", 0));
        out.addProperty("buyerName", author == null ? "Buyer" : author.s("buyerName"));
        out.addProperty("buyerAvatar", author == null ? null : author.s("buyerAvatar"));
        out.addProperty("spuName", str(g, "title"));
        out.addProperty("spuImage", st.url(str(g, "mainImage")));
        out.addProperty("sellerName", str(seller, "sellerShop"));
        out.addProperty("totalReply", st.replies.stream().filter(p -> str(p, "reviewId").equals(str(v, "id"))).count());
        out.addProperty("totalUseful", likes(st, 1, str(v, "id")));
        out.addProperty("usefulFlag", viewer != null && st.likes.contains(viewer.id() + ":1:" + str(v, "id")));
        out.addProperty("showAddToCart", true);
        out.addProperty("spuSource", 1);
        return out;
    }
    static JsonObject replyView(ShopState st, JsonObject p, Buyer viewer) {
        JsonObject out = p.deepCopy();
        Buyer from = st.buyer(num(p, "fromBuyerId", 0)), to = st.buyer(num(p, "toBuyerId", 0));
        out.addProperty("fromBuyerName", from == null ? "Buyer" : from.s("buyerName"));
        out.addProperty("fromBuyerAvatar", from == null ? null : from.s("buyerAvatar"));
        out.addProperty("toBuyerName", to == null ? "" : to.s("buyerName"));
        out.addProperty("toUserId", to == null ? 0 : to.userId());
        out.addProperty("totalReply", st.replies.stream().filter(x -> num(x, "parentReplyId", 0) == num(p, "id", -1)).count());
        out.addProperty("totalUseful", likes(st, 2, str(p, "id")));
        out.addProperty("usefulFlag", viewer != null && st.likes.contains(viewer.id() + ":2:" + str(p, "id")));
        return out;
    }

    // ---- coupons ----

    static long claimedCount(Buyer b, long couponId) {
        return b == null ? 0 : b.coupons.stream().filter(c -> num(c, "id", 0) == couponId).count();
    }
    static long issuedCount(ShopState st, long couponId) {
        long n = 0;
        for (Buyer b : st.buyers) n += claimedCount(b, couponId);
        return n;
    }
    /** A coupon template in the CouponBean shape, with this buyer's claim count. */
    static JsonObject couponView(ShopState st, JsonObject c, Buyer b) {
        long id = num(c, "id", 0);
        JsonObject seller = st.seller(num(c, "sellerId", 0));
        return obj("id", String.valueOf(id), "couponName", str(c, "name"), "couponAmount", money(num(c, "amount", 0)), "couponWay", 1,
                "minOrderAmount", money(num(c, "minOrderAmount", 0)), "couponGetDeadline", ShopState.plusDays(30), "couponUseDateType", 2,
                "couponUseStartTime", ShopState.now(), "couponUseEndTime", ShopState.plusDays((int) num(c, "days", 7)), "couponUseEndDays", num(c, "days", 7), "totalCount", num(c, "totalCount", 0),
                "remainCount", num(c, "totalCount", 0) - issuedCount(st, id), "maxGetCount", num(c, "maxGetCount", 1),
                "alreadyGetCount", claimedCount(b, id), "usePloy", 1, "useType", seller == null ? 1 : 2, "isExpired", 0,
                "createTime", ShopState.now(), "updateTime", ShopState.now(), "isDel", 0, "systemType", seller == null ? 1 : 5,
                "couponDiscountTempList", new JsonArray(), "couponTypeText", seller == null ? "Platform coupon" : "Shop coupon",
                "isChecked", 0, "stackableOrNot", 0, "sellerUserName", seller == null ? null : str(seller, "sellerShop"));
    }
    /** Claims one coupon for the buyer; returns 1, or 0 (or a failure when strict) if the limits forbid it. */
    static int claim(ShopState st, Buyer b, long couponId, boolean strict) {
        JsonObject c = st.coupon(couponId);
        String why = c == null || num(c, "countryId", 0) != b.countryId() ? "Coupon not found"
                : claimedCount(b, couponId) >= num(c, "maxGetCount", 1) ? "You already claimed this coupon"
                : issuedCount(st, couponId) >= num(c, "totalCount", 0) ? "This coupon is all gone" : null;
        if (why != null) { if (strict) throw new Fail(20013, why); return 0; }
        JsonObject seller = st.seller(num(c, "sellerId", 0));
        b.coupons.add(obj("userGetCouponId", st.nextId(), "id", couponId, "status", 1, "getCouponTime", ShopState.now(),
                "useStartTime", ShopState.now(), "useDeadline", ShopState.plusDays((int) num(c, "days", 7)), "userGetIsExpired", 0,
                "userGetIsUsed", 0, "couponName", str(c, "name"), "minOrderAmount", num(c, "minOrderAmount", 0),
                "couponAmount", num(c, "amount", 0), "couponWay", 1, "couponUseDateType", 2, "couponUseStartTime", ShopState.now(),
                "couponUseEndTime", ShopState.plusDays((int) num(c, "days", 7)), "couponUseEndDays", num(c, "days", 7), "usePloy", 1,
                "useType", seller == null ? 1 : 2, "isExpired", 0, "data", "", "couponDiscountTempList", new JsonArray(), "isAvailable", 1,
                "systemType", seller == null ? 1 : 5, "userId", b.userId(), "isExpose", false,
                "sellerUserName", seller == null ? "" : str(seller, "sellerShop"), "sellerId", seller == null ? null : str(seller, "id")));
        return 1;
    }
    static void expire(JsonObject uc) {
        if (num(uc, "status", 1) == 1 && str(uc, "useDeadline").compareTo(ShopState.now()) < 0) {
            uc.addProperty("status", 3);
            uc.addProperty("userGetIsExpired", 1);
        }
    }
}
