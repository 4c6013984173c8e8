// Stand-in for the shop's server, written for local runs and tests: cart, checkout, orders,
// payment pages, after-sales, rebate IMEIs, accessories and the plain web pages.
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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import shopserver.ShopServer.Content;
import shopserver.ShopServer.Raw;
import shopserver.ShopServer.Req;
import shopserver.ShopState.Buyer;
import shopserver.ShopState.Fail;

final class OrderRoutes {
    private OrderRoutes() { }

    static final int UNPAID = 101, UNSHIPPED = 201, UNRECEIVED = 402, DONE = 601, CANCELLED = 901;
    static final long PAY_WINDOW_MS = 30 * 60 * 1000L;

    static void register(ShopServer s) {
        ShopState st = s.state;

        // ---- cart ----
        // productCount is the count the buyer sees on the goods (or typed); addCart true asks for its "+" or Add (one more,
        // at least the minimum), false for its "-" (one less, none below the minimum), and no addCart for that count itself
        s.route("api/order/shopCart/productCountUpdate", true, r -> {
            JsonObject q = r.json();
            long skuId = num(q, "productSkuId", 0), n = num(q, "productCount", 0);
            JsonObject[] k = st.sku(skuId);
            long min = k == null ? 1 : num(k[1], "minBuyCount", 1);
            long want = str(q, "addCart") == null ? n : bool(q, "addCart") ? Math.max(n + 1, min) : n - 1 < min ? 0 : n - 1;
            JsonObject line = setCount(st, r.buyer, skuId, want);
            return obj("productCount", String.valueOf(line == null ? 0 : num(line, "count", 0)), "productSkuId", String.valueOf(skuId),
                    "message", line == null ? "Removed from cart" : "Added to cart");
        });
        s.route("api/order/shopCart/save", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : objs(r.json(), "shopCartList")) {
                long skuId = num(c, "productSkuId", 0);
                JsonObject line = setCount(st, r.buyer, skuId, count(r.buyer, skuId) + num(c, "productCount", 0));
                out.add(obj("productCount", str(line, "count"), "productSkuId", String.valueOf(skuId), "message", "Added to cart"));
            }
            // the add-to-cart dialog takes this reply for a success on code 200 (the other replies it reads say code 1)
            return new Raw(obj("code", 200, "msg", "success", "data", arr(out), "success", true));
        });
        s.route("api/order/shopCart/update", true, r -> {
            JsonObject line = line(r.buyer, str(r.json(), "id"));
            JsonObject after = setCount(st, r.buyer, num(line, "skuId", 0), num(r.json(), "productCount", 0));
            return arr(List.of(obj("productCount", String.valueOf(after == null ? 0 : num(after, "count", 0)),
                    "productSkuId", str(line, "skuId"), "message", "Cart updated")));
        });
        s.route("api/order/shopCart/updateCheckedStatus", true, r -> {
            boolean on = bool(r.json(), "checkedStatus");
            List<String> ids = strs(r.json(), "ids");
            for (JsonObject l : r.buyer.cart) if (ids.isEmpty() || ids.contains(str(l, "id"))) l.addProperty("checked", on);
            return true;
        });
        s.route("api/order/shopCart/delete", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : strs(r.json(), "ids")) {
                JsonObject l = line(r.buyer, id);
                r.buyer.cart.remove(l);
                out.add(obj("productCount", "0", "productSkuId", str(l, "skuId"), "message", "Removed"));
            }
            return arr(out);
        });
        s.route("api/order/shopCart/getTotal", true, r -> String.valueOf(r.buyer.cart.size()));
        s.route("api/order/shopCart/listShopCart", true, r -> {
            Map<String, List<JsonObject>> bySeller = new LinkedHashMap<>();
            List<JsonObject> invalid = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject l : r.buyer.cart) {
                JsonObject[] k = st.sku(num(l, "skuId", 0));
                JsonObject view = st.cartSku(l, r.buyer);
                if (num(k[1], "stock", 0) < Math.max(1, num(k[1], "minBuyCount", 1))) { invalid.add(view); continue; }
                bySeller.computeIfAbsent(str(k[0], "sellerId"), x -> new ArrayList<>()).add(view);
                if (bool(l, "checked")) total = total.add(new BigDecimal(str(k[1], "price")).multiply(BigDecimal.valueOf(num(l, "count", 0))));
            }
            List<JsonObject> shops = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : bySeller.entrySet()) {
                JsonObject sl = st.seller(Long.parseLong(e.getKey()));
                shops.add(obj("buyerName", r.buyer.s("buyerName"), "cartList", arr(e.getValue()),
                        "checkedStatus", e.getValue().stream().allMatch(v -> bool(v, "checkedStatus")), "sellerId", e.getKey(),
                        "sellerShop", str(sl, "sellerShop"), "sellerUserId", str(sl, "userId"), "canBuy", true,
                        "sellerType", num(sl, "sellerType", 1), "sellerHeadImg", st.url(str(sl, "headImg"))));
            }
            return obj("shopCartItemList", arr(shops), "invalidCartList", arr(invalid), "totalAmount", money(total),
                    "totalDiscount", "0.00", "totalCashback", "0.00", "finalTotalAmount", money(total),
                    "currentAddress", ShopState.addressLine(st.currentAddress(r.buyer)));
        });

        // ---- checkout ----
        s.route("api/order/order/confirmOrder", true, r -> {
            Quote q = quote(st, r.buyer, r.json(), true);
            JsonObject out = q.totals();
            out.add("sellerGroupList", arr(q.groups));
            out.add("receiveAddress", q.address == null ? null : receiveAddress(q.address));
            out.addProperty("tipMessage", q.tip);
            return out;
        });
        s.route("api/order/order/confirmOrderOperate", true, r -> {
            Quote q = quote(st, r.buyer, r.json(), false);
            JsonObject out = q.totals();
            out.add("sellerList", arr(q.groups));
            return out;
        });
        s.route("api/order/order/reSelectCouponManual", true, r -> {
            JsonObject body = r.json().deepCopy();
            JsonArray ids = body.has("selectCouponIds") && body.get("selectCouponIds").isJsonArray() ? body.getAsJsonArray("selectCouponIds") : new JsonArray();
            if (str(body, "expectSelectCouponId") != null) ids.add(str(body, "expectSelectCouponId"));
            body.add("selectCouponIds", ids);
            Quote q = quote(st, r.buyer, body, false);
            return obj("availableCouponList", arr(q.available), "checkedCouponAmount", money(q.coupon), "checkedCouponCount", q.used.size());
        });
        s.route("api/order/order/submit", true, r -> submit(st, r.buyer, r.json()));

        // ---- orders ----
        s.route("api/order/order/listOrderListForAPP", true, r -> {
            JsonObject q = r.json();
            List<String> states = strs(q, "orderStatus");
            String kw = str(q, "keywords") == null ? "" : str(q, "keywords").toLowerCase();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : r.buyer.orders) {
                if (!states.isEmpty() && !states.contains("-1") && !states.contains(str(o, "orderStatus"))) continue;
                if (!kw.isEmpty() && !str(o, "childOrderNumber").contains(kw)
                        && objs(o, "orderItems").stream().noneMatch(i -> str(i, "productName").toLowerCase().contains(kw))) continue;
                out.add(orderView(o));
            }
            return ShopState.page(out, num(q, "current", 1), num(q, "size", 10));
        });
        s.route("api/order/order/getOrderDetailForAPPB2B", true, r -> {
            JsonObject o = order(r.buyer, r.param("childOrderId"));
            JsonObject child = orderView(o);
            child.add("orderItems", new JsonArray());
            return obj("orderChild", child, "orderItems", o.getAsJsonArray("orderItems"), "orderItemDeliveryVO", deliveryVO(o));
        });
        s.route("api/order/order/getOrderCancelReasonList", true, r -> arr(List.of(obj("key", 1, "value", "Ordered by mistake"),
                obj("key", 2, "value", "Found a better price"), obj("key", 3, "value", "Delivery takes too long"), obj("key", 4, "value", "Other"))));
        s.route("api/order/order/cancelChildOrder", true, r -> {
            JsonObject o = order(r.buyer, r.param("childOrderId"));
            if (num(o, "orderStatus", 0) != UNPAID && num(o, "orderStatus", 0) != UNSHIPPED)
                throw new Fail(300000028, "This order can no longer be cancelled");
            o.addProperty("orderStatus", CANCELLED);
            o.addProperty("cancelTime", ShopState.now());
            o.addProperty("cancelRemark", r.param("orderCancelReason"));
            o.addProperty("cancelOperateName", r.buyer.s("buyerName"));
            o.addProperty("cancelSystemTypeName", "Buyer");
            for (JsonObject i : objs(o, "orderItems")) restock(st, num(i, "productSkuId", 0), num(i, "productCount", 0));
            for (JsonObject uc : r.buyer.coupons)
                if (strs(o, "couponIds").contains(str(uc, "userGetCouponId"))) { uc.addProperty("status", 1); uc.addProperty("userGetIsUsed", 0); }
            st.message(r.buyer, 1, "Order cancelled", "Order " + str(o, "childOrderNumber") + " was cancelled.", str(o, "id"), image(o));
            return true;
        });
        s.route("api/order/order/goPay", true, r -> {
            JsonObject o = order(r.buyer, r.param("childOrderId"));
            return st.base + "cashier?orderNumber=" + str(o, "childOrderNumber");
        });
        s.route("api/pay/payment/rePay", true, r -> {
            String number = r.param("orderNumber");
            boolean any = r.buyer.orders.stream().anyMatch(o -> (number.equals(str(o, "masterNumber")) || number.equals(str(o, "childOrderNumber"))
                    || number.equals(str(o, "id"))) && num(o, "orderStatus", 0) == UNPAID);
            if (!any) throw new Fail(300000028, "Nothing left to pay for this order");
            return obj("webUrl", st.base + "cashier?orderNumber=" + number);
        });
        s.route("api/order/order/childOrderSign", true, r -> {
            JsonObject o = order(r.buyer, r.param("childOrderId"));
            if (num(o, "orderStatus", 0) != UNSHIPPED && num(o, "orderStatus", 0) != UNRECEIVED)
                throw new Fail(300000028, "Only paid orders can be confirmed");
            o.addProperty("orderStatus", DONE);
            o.addProperty("receiveTime", ShopState.now());
            st.message(r.buyer, 1, "Order received", "You confirmed receipt of order " + str(o, "childOrderNumber") + ".", str(o, "id"), image(o));
            return true;
        });
        s.route("api/order/order/purchasedChildOrder", true, r -> {
            JsonObject o = order(r.buyer, r.param("childOrderId"));
            int added = 0;
            for (JsonObject i : objs(o, "orderItems")) {
                long sku = num(i, "productSkuId", 0);
                try { setCount(st, r.buyer, sku, count(r.buyer, sku) + num(i, "productCount", 0)); added++; } catch (Fail ignored) { }
            }
            if (added == 0) throw new Fail(30001, "None of these goods are in stock");
            return added;
        });

        // ---- after-sales ----
        s.route("api/order/orderAfterSaleApp/pageAvailableOrder", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : r.buyer.orders) {
                if (num(o, "orderStatus", 0) != DONE && num(o, "orderStatus", 0) != UNRECEIVED) continue;
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject i : objs(o, "orderItems")) {
                    long can = applicable(r.buyer, i);
                    items.add(obj("orderChildId", str(o, "id"), "orderItemId", str(i, "id"), "productMainImage", str(i, "productMainImage"),
                            "productAttribute", str(i, "productAttributeValue"), "productCount", str(i, "productCount"),
                            "productName", str(i, "productName"), "productSkuId", str(i, "productSkuId"), "productSpuId", str(i, "productSpuId"),
                            "realAmount", new BigDecimal(str(i, "unitRealPrice")).multiply(BigDecimal.valueOf(num(i, "productCount", 0))),
                            "canApplyProductCount", can, "isApply", can > 0, "productType", 0, "packageItemList", new JsonArray()));
                }
                out.add(obj("orderItemList", arr(items), "orderChildId", str(o, "id"), "sellerName", str(o, "sellerName"),
                        "isApply", items.stream().anyMatch(i -> bool(i, "isApply")) ? "1" : "0", "distributor_name", str(o, "sellerName")));
            }
            return ShopState.page(out, num(r.json(), "current", 1), num(r.json(), "size", 10));
        });
        s.route("api/order/orderAfterSaleApp/applyPrepare", true, r -> {
            JsonObject i = orderItem(r.buyer, String.valueOf(r.param("orderItemId")));
            if (i == null) throw new Fail(40001, "Order item not found");
            JsonObject o = orderOfItem(r.buyer, str(i, "id"));
            long can = applicable(r.buyer, i);
            JsonObject addr = st.currentAddress(r.buyer);
            return obj("orderChildId", str(o, "id"), "orderItemId", str(i, "id"), "productMainImage", str(i, "productMainImage"),
                    "productCount", num(i, "productCount", 0), "productName", str(i, "productName"), "productSkuId", str(i, "productSkuId"),
                    "realAmount", money(new BigDecimal(str(i, "unitRealPrice")).multiply(BigDecimal.valueOf(num(i, "productCount", 0)))),
                    "canApplyProductCount", can, "typeList", arr(List.of(obj("id", 1, "name", "Repair", "isApply", can > 0),
                            obj("id", 2, "name", "Exchange", "isApply", can > 0), obj("id", 3, "name", "Return and refund", "isApply", can > 0))),
                    "refundAddress", addr == null ? null : refundAddress(addr),
                    "shippingMethodList", arr(List.of(obj("id", 1, "name", "I will send it back", "isDefault", 0),
                            obj("id", 2, "name", "Pick up from me", "isDefault", 1))),
                    "refundReasonList", arr(reasons()), "productType", 0, "packageItemList", new JsonArray(),
                    "sellerId", num(o, "sellerId", 0), "countryId", r.buyer.countryId(), "productAttribute", str(i, "productAttributeValue"));
        });
        s.route("api/order/orderAfterSaleApp/applySubmit", true, r -> applySubmit(st, r.buyer, r.json()));
        s.route("api/order/orderAfterSaleApp/pageOrderAfterSale", true, r -> {
            String type = String.valueOf(str(r.json(), "type"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : r.buyer.afterSales) {
                long stt = num(a, "status", 0);
                if (type.equals("1") && stt != 1) continue;
                if (type.equals("2") && stt == 1) continue;
                JsonObject v = obj("id", str(a, "id"), "applyType", num(a, "type", 1), "applyTypeName", str(a, "typeName"),
                        "realityType", num(a, "type", 1), "realityTypeName", str(a, "typeName"), "refundNo", str(a, "refundNo"),
                        "status", stt, "statusName", str(a, "statusName"), "productItemList", a.get("productItemList"),
                        "processInfo", objs(a, "processInfoList").get(0));
                out.add(v);
            }
            return ShopState.page(out, num(r.json(), "current", 1), num(r.json(), "size", 10));
        });
        s.route("api/order/orderAfterSaleApp/applyDetail", true, r -> afterSale(r.buyer, r.param("id")));
        s.route("api/order/orderAfterSaleApp/cancelApply", true, r -> {
            JsonObject a = afterSale(r.buyer, r.param("id"));
            if (num(a, "status", 0) != 1) throw new Fail(40002, "This application can no longer be cancelled");
            a.addProperty("status", 3);
            a.addProperty("statusName", "Cancelled");
            objs(a, "processInfoList");
            a.getAsJsonArray("processInfoList").add(process(a, 3, "Cancelled", "You cancelled the application"));
            return true;
        });
        s.route("mobile/after_sale/all_goods", true, r -> {
            JsonObject o = order(r.buyer, r.param("orderId"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject i : objs(o, "orderItems"))
                items.add(obj("after_num", applicable(r.buyer, i), "goods_id", str(i, "productSkuId"), "goods_image", str(i, "productMainImage"),
                        "goods_list", null, "goods_name", str(i, "productName"), "goods_num", str(i, "productCount"),
                        "goods_price", str(i, "unitRealPrice"), "goods_type", "1", "is_checked", str(i, "id").equals(r.param("recId")),
                        "is_select", str(i, "id").equals(r.param("recId")), "firstJoin", true, "order_id", str(o, "id"),
                        "promotions_id", "0", "rec_id", str(i, "id")));
            return new Raw(obj("code", 200, "items", arr(items), "datas", obj("items", arr(items))));
        });

        // ---- rebates and accessories ----
        s.route("api/marketing/mobileRebate/rebateScanCode", true, r -> scanImei(st, r.buyer, str(r.json(), "scanImei"), null));
        s.route("mobile/mobile_rebate/index", true, r -> {
            String res = scanImei(st, r.buyer, r.param("imei"), r.param("activity_id"));
            return new Raw(obj("code", 1, "msg", res, "datas", obj("result", res)));
        });
        s.route("api/marketing/mobileRebate/getNotSubmit", true, r -> {
            List<JsonObject> ok = new ArrayList<>(), bad = new ArrayList<>();
            for (JsonObject i : r.buyer.imeis)
                if (!bool(i, "submitted")) (str(i, "errorTitle") == null ? ok : bad).add(obj("id", str(i, "id"), "imei", str(i, "imei"),
                        "errorTitle", str(i, "errorTitle")));
            return obj("successImei", arr(ok), "errorImei", arr(bad), "needUploadBill", !ok.isEmpty());
        });
        s.route("api/marketing/activity/scanRebate/app/deleteScanImei", true, r ->
                r.buyer.imeis.removeIf(i -> !bool(i, "submitted") && (str(i, "id").equals(str(r.json(), "id")) || str(i, "imei").equals(str(r.json(), "imei")))));
        s.route("api/marketing/mobileRebate/imeiExamine", true, r -> {
            String image = str(r.json(), "examineImagePath");
            if (image == null || image.isBlank()) throw new Fail(50001, "Upload the invoice photo first");
            List<String> list = strs(r.json(), "imeiList");
            int n = 0;
            for (JsonObject i : r.buyer.imeis)
                if (!bool(i, "submitted") && str(i, "errorTitle") == null && (list.isEmpty() || list.contains(str(i, "imei")))) {
                    i.addProperty("submitted", true);
                    i.addProperty("invoice", image);
                    i.addProperty("submitTime", ShopState.now());
                    n++;
                }
            if (n == 0) throw new Fail(50002, "No scanned IMEI to submit");
            st.message(r.buyer, 2, "Rebate submitted", n + " IMEI(s) sent for review.", null, null);
            return n + " IMEI(s) submitted";
        });
        s.route("api/marketing/activity/scanRebate/app/getCurrentRebateScanActiveList", true, r -> {
            String gm = r.param("gmName") == null ? "" : r.param("gmName").toLowerCase();
            long accepted = r.buyer.imeis.stream().filter(i -> bool(i, "submitted")).count();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rb : st.rebates) {
                if (num(rb, "countryId", 0) != r.buyer.countryId()) continue;
                List<JsonObject> machines = new ArrayList<>();
                for (String m : strs(rb, "models"))
                    if (m.toLowerCase().contains(gm)) machines.add(obj("gmName", m, "imgUrl", st.url("img/model-" + m.replace(' ', '-') + ".png"),
                            "incentiveAmount", money(num(rb, "amount", 0)), "successQty", String.valueOf(accepted)));
                if (machines.isEmpty()) continue;
                out.add(obj("rebateId", str(rb, "id"), "rebateName", str(rb, "name"), "rebateAmount", money(num(rb, "amount", 0) * accepted),
                        "startTime", str(rb, "startTime"), "endTime", str(rb, "endTime"), "ruleType", 1, "machineList", arr(machines),
                        "ruleInfos", arr(List.of(obj("rule", str(rb, "rule")))), "activateDescription", str(rb, "rule")));
            }
            return arr(out);
        });
        s.route("api/marketing/rebateMarketing/getOrderIncentive", true, r -> incentives(st, r, false));
        s.route("api/marketing/rebateMarketing/getSaleOutIncentive", true, r -> incentives(st, r, true));
        s.route("api/marketing/activity/scanRebateAccessory/app/getCurrentActive", true, r -> new JsonArray());
        s.route("api/marketing/activity/scanRebateAccessory/app/getAccessory", true, r -> r.buyer.accessories);
        s.route("api/marketing/activity/scanRebateAccessory/app/saveAccessory", true, r -> {
            r.buyer.accessories = r.body != null && r.body.isJsonArray() ? r.body.getAsJsonArray().deepCopy() : new JsonArray();
            return r.buyer.accessories.size() + " saved";
        });
        s.route("api/marketing/activity/scanRebateAccessory/app/saveAccessoryItem", true, r -> {
            if (r.body != null && r.body.isJsonArray()) r.buyer.accessories.addAll(r.body.getAsJsonArray().deepCopy());
            return r.buyer.accessories.size() + " saved";
        });

        // ---- money saved (legacy replies) ----
        s.route("mobile/member_discount/member_discount_header", true, r -> {
            BigDecimal saved = BigDecimal.ZERO;
            for (JsonObject o : r.buyer.orders) if (num(o, "orderStatus", 0) != CANCELLED) saved = saved.add(new BigDecimal(str(o, "couponAmount")));
            long used = r.buyer.coupons.stream().filter(c -> num(c, "status", 0) == 2).count();
            return new Raw(obj("coupon_list", new JsonArray(), "coupon_total", String.valueOf(used), "discount_amount", money(saved),
                    "currency", str(st.country(r.buyer.countryId()), "currencySymbol"),
                    "member", obj("member_shop_name", r.buyer.s("buyerName"), "avatar", r.buyer.s("buyerAvatar"))));
        });
        s.route("mobile/member_discount/member_discount_list", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : r.buyer.orders)
                if (new BigDecimal(str(o, "couponAmount")).signum() > 0 && num(o, "orderStatus", 0) != CANCELLED) {
                    List<JsonObject> goods = new ArrayList<>();
                    for (JsonObject i : objs(o, "orderItems"))
                        goods.add(obj("goods_id", str(i, "productSpuId"), "goods_image", str(i, "productMainImage"), "goods_name", str(i, "productName")));
                    list.add(obj("order_id", str(o, "id"), "order_member_discount", str(o, "couponAmount"), "order_amount", str(o, "payAmount"),
                            "currency", str(st.country(r.buyer.countryId()), "currencySymbol"), "created_at", str(o, "createTime"),
                            "create_time", num(o, "createdAt", 0) / 1000, "order_goods_item", arr(goods)));
                }
            JsonObject page = ShopState.page(list, r.param("curpage") == null ? 1 : Long.parseLong(r.param("curpage")), 10);
            return new Raw(obj("curpage", num(page, "current", 1), "hasmore", num(page, "current", 1) < num(page, "pages", 0),
                    "page_total", num(page, "pages", 0), "data", page.get("records")));
        });
    }

    // ---- cart helpers ----

    static long count(Buyer b, long skuId) {
        for (JsonObject l : b.cart) if (num(l, "skuId", 0) == skuId) return num(l, "count", 0);
        return 0;
    }
    static JsonObject line(Buyer b, String id) {
        for (JsonObject l : b.cart) if (str(l, "id").equals(id)) return l;
        throw new Fail(30002, "This item is no longer in your cart");
    }
    /** Sets the quantity of a SKU in the cart (0 removes it), checking stock and the minimum. */
    static JsonObject setCount(ShopState st, Buyer b, long skuId, long n) {
        JsonObject[] k = st.sku(skuId);
        if (k == null || num(k[0], "countryId", 0) != b.countryId()) throw new Fail(30003, "This product is not available");
        JsonObject line = null;
        for (JsonObject l : b.cart) if (num(l, "skuId", 0) == skuId) line = l;
        if (n <= 0) { if (line != null) b.cart.remove(line); return null; }
        if (n > num(k[1], "stock", 0)) throw new Fail(30001, "Only " + num(k[1], "stock", 0) + " left in stock");
        if (n < num(k[1], "minBuyCount", 1)) throw new Fail(30004, "Buy at least " + num(k[1], "minBuyCount", 1));
        if (num(k[0], "confineCount", 0) > 0 && n > num(k[0], "confineCount", 0)) throw new Fail(30005, "Limit " + num(k[0], "confineCount", 0) + " per buyer");
        if (line == null) { line = obj("id", String.valueOf(st.nextId()), "skuId", skuId, "checked", true); b.cart.add(line); }
        line.addProperty("count", n);
        return line;
    }
    static void restock(ShopState st, long skuId, long n) {
        JsonObject[] k = st.sku(skuId);
        k[1].addProperty("stock", num(k[1], "stock", 0) + n);
        k[0].addProperty("sale", Math.max(0, num(k[0], "sale", 0) - n));
    }

    // ---- checkout ----

    /** A priced checkout: seller groups, the coupons available and used, and the totals. */
    static final class Quote {
        final List<JsonObject> groups = new ArrayList<>(), available = new ArrayList<>(), used = new ArrayList<>(), lines = new ArrayList<>();
        BigDecimal product = BigDecimal.ZERO, coupon = BigDecimal.ZERO, freight = BigDecimal.ZERO, cashback = BigDecimal.ZERO;
        JsonObject address;
        String tip;
        final Map<String, BigDecimal> sellerCoupon = new LinkedHashMap<>();
        final Map<String, List<String>> sellerCouponIds = new LinkedHashMap<>();

        JsonObject totals() {
            return obj("availableCouponList", arr(available), "availableCouponCount", available.size(), "checkedCouponCount", used.size(),
                    "platformRewardAmount", "0.00", "canUsePlatformRewardAmount", "0.00", "usedPlatformRewardAmount", "0.00",
                    "totalCouponAmount", money(coupon), "totalFreightAmount", money(freight), "totalFlashSaleDiscountAmount", "0.00",
                    "totalPayAmount", money(product.subtract(coupon).add(freight).max(BigDecimal.ZERO)), "totalProductAmount", money(product),
                    "totalUsedWalletAmount", "0.00", "totalCashBackAmount", money(cashback));
        }
    }

    static Quote quote(ShopState st, Buyer b, JsonObject body, boolean bestCoupon) {
        Quote q = new Quote();
        Map<String, List<JsonObject>> bySeller = new LinkedHashMap<>();
        Map<String, BigDecimal> subtotal = new LinkedHashMap<>();
        Map<JsonObject, BigDecimal> spent = new LinkedHashMap<>();
        List<JsonObject> cart = objs(body, "cartList");
        if (cart.isEmpty()) throw new Fail(30006, "Choose at least one item");
        for (JsonObject c : cart) {
            JsonObject l = line(b, str(c, "id"));
            JsonObject[] k = st.sku(num(l, "skuId", 0));
            if (num(l, "count", 0) > num(k[1], "stock", 0)) throw new Fail(30001, str(k[0], "title") + ": only " + num(k[1], "stock", 0) + " left");
            BigDecimal price = new BigDecimal(str(k[1], "price"));
            if (str(c, "price") != null && !str(c, "price").isEmpty() && new BigDecimal(str(c, "price")).compareTo(price) != 0)
                q.tip = "Some prices have changed since you added them to the cart";
            String seller = str(k[0], "sellerId");
            bySeller.computeIfAbsent(seller, x -> new ArrayList<>()).add(st.cartSku(l, b));
            subtotal.merge(seller, price.multiply(BigDecimal.valueOf(num(l, "count", 0))), BigDecimal::add);
            q.lines.add(l);
            JsonObject cb = st.cashbackFor(num(k[0], "spuId", 0));
            if (cb != null) spent.merge(cb, price.multiply(BigDecimal.valueOf(num(l, "count", 0))), BigDecimal::add);
        }
        for (BigDecimal v : subtotal.values()) q.product = q.product.add(v);
        // full-reduction cashback: each seeded promotion pays its return once its goods reach its threshold
        for (Map.Entry<JsonObject, BigDecimal> e : spent.entrySet())
            if (e.getValue().compareTo(new BigDecimal(str(e.getKey(), "exceedFull"))) >= 0) q.cashback = q.cashback.add(new BigDecimal(str(e.getKey(), "exceedReturn")));
        String addrId = str(body, "receiveAddressId");
        q.address = addrId != null && !addrId.isEmpty() ? st.address(b, Long.parseLong(addrId)) : st.currentAddress(b);
        Map<String, JsonObject> settings = new LinkedHashMap<>();
        for (JsonObject ss : objs(body, "sellerSettingList")) settings.put(str(ss, "sellerId"), ss);

        // coupons: usable ones first, then the chosen ones (or the best one when nothing is chosen yet)
        List<String> chosen = strs(body, "selectCouponIds");
        JsonObject best = null;
        for (JsonObject uc : b.coupons) {
            CatalogRoutes.expire(uc);
            if (num(uc, "status", 1) != 1) continue;
            String seller = str(uc, "sellerId");
            BigDecimal base = seller == null ? q.product : subtotal.getOrDefault(seller, BigDecimal.ZERO);
            if (base.compareTo(BigDecimal.valueOf(num(uc, "minOrderAmount", 0))) < 0 || base.signum() == 0) continue;
            JsonObject view = CatalogRoutes.couponView(st, st.coupon(num(uc, "id", 0)), b);
            view.addProperty("id", str(uc, "userGetCouponId"));
            view.addProperty("couponUseStartTime", str(uc, "useStartTime"));
            view.addProperty("couponUseEndTime", str(uc, "useDeadline"));
            q.available.add(view);
            if (best == null || num(uc, "couponAmount", 0) > num(best, "couponAmount", 0)) best = uc;
        }
        List<JsonObject> picks = new ArrayList<>();
        for (JsonObject uc : b.coupons)
            if (chosen.contains(str(uc, "userGetCouponId")) || chosen.contains(str(uc, "id"))) picks.add(uc);
        if (chosen.isEmpty() && bestCoupon && best != null) picks.add(best);
        boolean platformUsed = false;
        List<String> sellersDone = new ArrayList<>();
        for (JsonObject uc : picks) {
            String seller = str(uc, "sellerId");
            boolean ok = q.available.stream().anyMatch(v -> str(v, "id").equals(str(uc, "userGetCouponId")))
                    && (seller == null ? !platformUsed : !sellersDone.contains(seller));
            if (!ok) { if (!bestCoupon) throw new Fail(30007, "Coupon " + str(uc, "couponName") + " cannot be used here"); continue; }
            BigDecimal amount = BigDecimal.valueOf(num(uc, "couponAmount", 0));
            String target = seller != null ? seller : subtotal.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
            q.sellerCoupon.merge(target, amount, BigDecimal::add);
            q.sellerCouponIds.computeIfAbsent(target, x -> new ArrayList<>()).add(str(uc, "userGetCouponId"));
            if (seller == null) platformUsed = true; else sellersDone.add(seller);
            q.coupon = q.coupon.add(amount);
            q.used.add(uc);
        }
        for (JsonObject v : q.available)
            v.addProperty("isChecked", q.used.stream().anyMatch(uc -> str(uc, "userGetCouponId").equals(str(v, "id"))) ? 1 : 0);

        for (Map.Entry<String, List<JsonObject>> e : bySeller.entrySet()) {
            JsonObject sl = st.seller(Long.parseLong(e.getKey()));
            JsonObject ss = settings.get(e.getKey());
            // the app's delivery types: 0 delivery to the address, 1 self pick-up; none chosen yet: the seller's flag
            boolean picked = ss != null && str(ss, "deliveryType") != null;
            boolean self = ss != null && (picked ? num(ss, "deliveryType", 0) == 1 : bool(ss, "useSelfDelivery"));
            BigDecimal sub = subtotal.get(e.getKey());
            BigDecimal freight = self || sub.compareTo(BigDecimal.valueOf(20000)) >= 0 ? BigDecimal.ZERO : BigDecimal.valueOf(1000);
            q.freight = q.freight.add(freight);
            BigDecimal pay = sub.subtract(q.sellerCoupon.getOrDefault(e.getKey(), BigDecimal.ZERO)).add(freight).max(BigDecimal.ZERO);
            JsonArray methods = arr(List.of(obj("deliveryType", 0, "deliveryTypeName", "Delivery", "defaultType", 1, "rangeLimit", 1, "isSelect", !self),
                    obj("deliveryType", 1, "deliveryTypeName", "Self pick-up", "defaultType", 0, "rangeLimit", 1, "isSelect", self)));
            q.groups.add(obj("sellerShop", str(sl, "sellerShop"), "sellerId", e.getKey(), "sellerUserId", num(sl, "userId", 0),
                    "sellerContactTel", str(sl, "phone"), "freightAmount", money(freight), "cartList", arr(e.getValue()),
                    "buyerName", b.s("buyerName"), "canSelfDelivery", true, "deliveryAddress", str(sl, "address"),
                    "selfPickUpList", arr(List.of(obj("id", num(sl, "id", 0), "receiverDetailAddress", str(sl, "address"), "areaName", str(sl, "regionName"),
                            "cityName", str(sl, "cityName"), "provinceName", str(sl, "provinceName"), "receivePhone", str(sl, "phone"),
                            "receiveName", str(sl, "sellerShop")))),
                    "useSelfDelivery", self, "rewardAmount", "0.00", "canUseRewardAmount", "0.00", "usedRewardAmount", "0.00",
                    "sellerType", num(sl, "sellerType", 1), "sellerHeadImg", st.url(str(sl, "headImg")),
                    "payTypeList", arr(List.of(obj("methodType", 1, "methodName", "Pay online", "isDefault", true, "channelList", new JsonArray()),
                            obj("methodType", 2, "methodName", "Pay on delivery", "isDefault", false, "channelList", new JsonArray()))),
                    "productPayAmount", money(sub), "freightPayAmount", money(freight), "payAmount", money(pay),
                    "couponAmount", money(q.sellerCoupon.getOrDefault(e.getKey(), BigDecimal.ZERO)),
                    "arriveText", self ? "Ready for pick-up in 1 day" : "Arrives in 3 days", "creditPayDepositRatio", "0",
                    "deliveryMethod", methods, "deliveryType", picked || self ? (self ? 1 : 0) : null, "defaultDeliveryType", 0));
        }
        return q;
    }

    static JsonObject submit(ShopState st, Buyer b, JsonObject body) {
        Quote q = quote(st, b, body, false);
        boolean allSelf = q.groups.stream().allMatch(g -> bool(g, "useSelfDelivery"));
        String addrId = str(body, "receiveAddressId");
        JsonObject addr = addrId == null || addrId.isEmpty() ? null : st.address(b, Long.parseLong(addrId));
        if (addr == null && !allSelf) throw new Fail(30008, "Choose a delivery address");
        String expected = str(body, "totalPayAmount");
        String total = str(q.totals(), "totalPayAmount");
        if (expected != null && !expected.isEmpty() && new BigDecimal(expected).compareTo(new BigDecimal(total)) != 0)
            throw new Fail(300000028, "The order total changed to " + total + "; please check again");
        Map<String, JsonObject> settings = new LinkedHashMap<>();
        for (JsonObject ss : objs(body, "sellerSettingList")) settings.put(str(ss, "sellerId"), ss);
        long master = st.nextId();
        String masterNumber = "M" + master;
        List<String> childIds = new ArrayList<>();
        int pickUps = 0;
        boolean online = false;
        for (JsonObject g : q.groups) {
            String sellerId = str(g, "sellerId");
            JsonObject sl = st.seller(Long.parseLong(sellerId));
            JsonObject ss = settings.get(sellerId);
            boolean self = bool(g, "useSelfDelivery");
            if (self) pickUps++;
            long payType = ss == null ? 1 : num(ss, "payType", 1);
            online |= payType == 1;
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("cartList")) {
                JsonObject c = e.getAsJsonObject();
                long n = num(c, "productCount", 0), skuId = num(c, "productSkuId", 0);
                JsonObject[] k = st.sku(skuId);
                k[1].addProperty("stock", num(k[1], "stock", 0) - n);
                k[0].addProperty("sale", num(k[0], "sale", 0) + n);
                items.add(obj("id", String.valueOf(st.nextId()), "activityType", 0, "productAttributeValue", str(c, "productAttribute"),
                        "productBrand", str(k[0], "brand"), "productCount", n, "productMainImage", str(c, "mainImage"),
                        "productName", str(c, "productName"), "productPrice", str(c, "price"), "originalPrice", str(k[1], "underlinePrice"),
                        "unitRealPrice", str(c, "price"), "underlinePrice", money(new BigDecimal(str(k[1], "underlinePrice"))), "productType", 0,
                        "relationProductList", new JsonArray(), "productSkuId", String.valueOf(skuId), "productSpuId", str(k[0], "spuId"),
                        "unitName", str(k[0], "unit"), "estimatedShippingStartTime", ShopState.plusDays(1),
                        "estimatedShippingEndTime", ShopState.plusDays(3), "estimatedShippingPrompt", "Ships in 1-3 days"));
            }
            long id = st.nextId();
            JsonArray couponIds = ShopState.json(q.sellerCouponIds.getOrDefault(sellerId, List.of())).getAsJsonArray();
            JsonObject o = obj("id", String.valueOf(id), "childOrderNumber", "C" + id, "orderMasterId", String.valueOf(master),
                    "masterNumber", masterNumber, "buyerId", String.valueOf(b.id()), "buyerName", b.s("buyerName"),
                    "sellerId", num(sl, "id", 0), "sellerName", str(sl, "sellerShop"), "sellerType", num(sl, "sellerType", 1),
                    "sellerHeadImg", st.url(str(sl, "headImg")), "sellerUserPhone", str(sl, "phone"),
                    "orderStatus", payType == 1 ? UNPAID : UNSHIPPED, "payStatus", 0, "payType", payType,
                    "payTypeName", payType == 1 ? "Pay online" : "Pay on delivery", "orderType", num(body, "orderType", 0), "orderTag", "",
                    "createTime", ShopState.now(), "createdAt", System.currentTimeMillis(), "orderItems", arr(items),
                    "totalProductAmount", str(g, "productPayAmount"), "freightAmount", str(g, "freightAmount"), "couponAmount", str(g, "couponAmount"),
                    "couponIds", couponIds, "payAmount", str(g, "payAmount"), "paidAmount", "0.00",
                    "note", ss == null ? "" : str(ss, "note"), "deliveryType", self ? 1 : 0,
                    "receiverName", addr == null ? b.s("contactName") : str(addr, "receiveName"),
                    "receiverPhone", addr == null ? b.s("phone") : str(addr, "receivePhone"),
                    "receiverAddress", self ? str(sl, "address") : ShopState.addressLine(addr),
                    "receiverDetailAddress", self ? str(sl, "address") : str(addr, "address"),
                    "receiverAreaName", self ? str(sl, "regionName") : str(addr, "regionName"),
                    "receiverCityName", self ? str(sl, "cityName") : str(addr, "cityName"));
            b.orders.add(0, o);
            childIds.add(str(o, "id"));
        }
        for (JsonObject uc : q.used) { uc.addProperty("status", 2); uc.addProperty("userGetIsUsed", 1); }
        JsonObject pickUp = null;   // where the buyer collects a self pick-up order: the first such seller's pick-up point
        for (JsonObject g : q.groups) if (pickUp == null && bool(g, "useSelfDelivery")) pickUp = objs(g, "selfPickUpList").get(0);
        b.cart.removeAll(q.lines);
        st.message(b, 1, "Order placed", "Order " + masterNumber + " was placed: " + total + ".", childIds.get(0), null);
        return obj("isOnlinePay", online, "cashierUrl", online ? st.base + "cashier?orderNumber=" + masterNumber : null,
                "orderChildId", childIds.get(0), "childOrderCount", childIds.size(), "orderChildIdList", ShopState.json(childIds),
                "orderMasterId", String.valueOf(master), "orderNumber", masterNumber, "totalPayAmount", total,
                "selfPickUpNumber", pickUps, "pickUpAddress", pickUp);
    }

    // ---- orders ----

    static JsonObject order(Buyer b, String id) {
        for (JsonObject o : b.orders) if (str(o, "id").equals(id) || str(o, "childOrderNumber").equals(id)) return o;
        throw new Fail(300000028, "Order not found");
    }
    /**
     * The seller ships an unshipped order, each ordered item in its own parcel (by courier, or readied at the seller for a
     * self pick-up order): the order then awaits receipt and its detail carries the parcels and their tracks.
     */
    static void ship(ShopState st, JsonObject o) {
        if (num(o, "orderStatus", 0) != UNSHIPPED) throw new Fail(300000028, "This order is not waiting for shipping");
        boolean self = num(o, "deliveryType", 0) == 1;
        String company = self ? str(o, "sellerName") : "Swift Courier", now = ShopState.now();
        JsonArray parcels = new JsonArray();
        for (JsonObject i : objs(o, "orderItems")) {
            String no = "PK" + st.nextId(), sn = self ? "" : "SC" + st.nextId();
            JsonObject track = obj("id", String.valueOf(st.nextId()), "logisticsCompany", company, "logisticsNo", sn, "packageNo", no,
                    "trackContent", self ? "Ready for pick-up at " + str(o, "receiverAddress") : "Picked up by " + company,
                    "trackLanguage", "en", "trackTime", now, "trackType", 1, "expandInfo", null, "refundId", null);
            parcels.add(obj("buyerId", num(o, "buyerId", 0), "buyerUserId", 0, "countryCode", "NG", "countryId", 1,
                    "deliveryType", self ? 4 : 2, "deliveryTypeStr", self ? "Self pick-up" : "Express", "freightAmount", "0.00",
                    "logisticsCompany", company, "deliveryTime", now, "logisticsNo", sn,
                    "logisticsTrackVO", arr(List.of(obj("logisticsTrackDTOS", arr(List.of(track)), "trackType", 1, "trackTypeStr", "Shipped"))),
                    "orderPackageItemVO", arr(List.of(obj("packageId", no, "packageNo", no, "productMainImage", str(i, "productMainImage"),
                            "productName", str(i, "productName"), "productNum", num(i, "productCount", 0), "productPrice", str(i, "productPrice"),
                            "productSkuCode", str(i, "productSkuId"), "productSkuId", str(i, "productSkuId"),
                            "productAttributeValue", str(i, "productAttributeValue"), "productSpuId", str(i, "productSpuId"),
                            "productType", num(i, "productType", 0), "unitPrice", str(i, "unitRealPrice"), "unitName", str(i, "unitName"),
                            "relationProductList", new JsonArray()))),
                    "packageNo", no, "packageStatus", 2, "packageStatusStr", "Shipped", "productAmount", str(i, "productPrice"),
                    "receiverAddress", str(o, "receiverAddress"), "receiverArea", str(o, "receiverAreaName"), "receiverCity", str(o, "receiverCityName"),
                    "receiverMobile", str(o, "receiverPhone"), "receiverName", str(o, "receiverName"), "receiverProvince", ""));
        }
        o.addProperty("orderStatus", UNRECEIVED);
        o.addProperty("deliveryCompany", company);
        o.addProperty("deliveryTime", now);
        o.add("parcels", parcels);
    }
    /** The order detail's delivery part (DeliveryVO): null until the order is shipped. */
    static JsonObject deliveryVO(JsonObject o) {
        if (!o.has("parcels")) return null;
        JsonArray p = o.getAsJsonArray("parcels");
        String latest = str(objs(objs(p.get(0).getAsJsonObject(), "logisticsTrackVO").get(0), "logisticsTrackDTOS").get(0), "trackContent");
        return obj("packageInfo", p.size() > 1, "logisticsData", true, "packageStatusStr", "Shipped", "latestTrack", latest,
                "latestPackageStatus", "Shipped", "orderPackageVO", p);
    }
    static JsonObject orderItem(Buyer b, String itemId) {
        for (JsonObject o : b.orders) for (JsonObject i : objs(o, "orderItems")) if (str(i, "id").equals(itemId)) return i;
        return null;
    }
    static JsonObject orderOfItem(Buyer b, String itemId) {
        for (JsonObject o : b.orders) for (JsonObject i : objs(o, "orderItems")) if (str(i, "id").equals(itemId)) return o;
        return null;
    }
    static String image(JsonObject o) { return str(objs(o, "orderItems").get(0), "productMainImage"); }

    static void pay(ShopState st, Buyer b, JsonObject o) {
        if (num(o, "orderStatus", 0) != UNPAID) throw new Fail(300000028, "This order is not waiting for payment");
        o.addProperty("orderStatus", UNSHIPPED);
        o.addProperty("payStatus", 1);
        o.addProperty("paidAmount", str(o, "payAmount"));
        o.addProperty("paymentTime", ShopState.now());
        o.addProperty("paymentNo", "P" + st.nextId());
        st.message(b, 1, "Payment received", "We received " + str(o, "payAmount") + " for order " + str(o, "childOrderNumber") + ".", str(o, "id"), image(o));
    }

    /** The order in the OrderItemBean / OrderChild shape. */
    static JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        long left = PAY_WINDOW_MS - (System.currentTimeMillis() - num(o, "createdAt", 0));
        v.addProperty("payCountDown", num(o, "orderStatus", 0) == UNPAID ? Math.max(0, left) : 0);
        v.addProperty("totalProductDiscountAmount", str(o, "couponAmount"));
        for (String k : new String[] {"flashSaleDiscountAmount", "presaleDiscountAmount", "rewardAmount", "paymentDiscountAmount",
                "cashBackAmount", "alreadyCashBackAmount"}) v.addProperty(k, "0.00");
        for (String k : new String[] {"deliveryCompany", "deliveryCompanyCode", "deliverySn", "deliveryTime", "commentTime",
                "confirmReceiveReason", "promotionInfo", "payerName"}) if (!v.has(k)) v.addProperty(k, "");
        v.addProperty("payerName", str(o, "buyerName"));
        v.addProperty("isShow", num(o, "payType", 1) == 1 && num(o, "orderStatus", 0) == UNPAID);   // the payment-detail row: an online order left unpaid
        return v;
    }

    static JsonObject receiveAddress(JsonObject a) {
        return obj("id", str(a, "id"), "buyerId", str(a, "buyerId"), "receiveName", str(a, "receiveName"), "receivePhone", str(a, "receivePhone"),
                "provinceId", str(a, "provinceId"), "provinceName", str(a, "provinceName"), "cityId", str(a, "cityId"), "cityName", str(a, "cityName"),
                "regionId", str(a, "regionId"), "regionName", str(a, "regionName"), "address", str(a, "address"),
                "remark", str(a, "remark") == null ? "" : str(a, "remark"), "isDefault", num(a, "isDefault", 0), "latitude", "", "longitude", "",
                "userId", str(a, "userId"), "gender", num(a, "gender", 0));
    }
    static JsonObject refundAddress(JsonObject a) {
        return obj("address", str(a, "address"), "cityId", num(a, "cityId", 0), "cityName", str(a, "cityName"), "id", num(a, "id", 0),
                "isDefault", num(a, "isDefault", 0), "provinceId", num(a, "provinceId", 0), "provinceName", str(a, "provinceName"),
                "receiveName", str(a, "receiveName"), "receivePhone", str(a, "receivePhone"), "regionId", num(a, "regionId", 0),
                "regionName", str(a, "regionName"));
    }

    // ---- after-sales ----

    static List<JsonObject> reasons() {
        List<JsonObject> out = new ArrayList<>();
        String[] names = {"Damaged on arrival", "Wrong item sent", "Not as described", "Does not work"};
        for (int i = 0; i < names.length; i++) out.add(obj("id", i + 1, "name", names[i], "isSelect", false));
        return out;
    }
    static long applicable(Buyer b, JsonObject item) {
        long taken = 0;
        for (JsonObject a : b.afterSales)
            if (num(a, "status", 0) != 3) for (JsonObject p : objs(a, "productItemList"))
                if (str(p, "orderItemId").equals(str(item, "id"))) taken += num(p, "applyNum", 0);
        return num(item, "productCount", 0) - taken;
    }
    static JsonObject afterSale(Buyer b, String id) {
        for (JsonObject a : b.afterSales) if (str(a, "id").equals(id) || str(a, "refundNo").equals(id)) return a;
        throw new Fail(40003, "After-sales application not found");
    }
    static JsonObject process(JsonObject a, int process, String name, String text) {
        return obj("process", process, "processName", name, "description", text, "time", ShopState.now(), "newOrderId", "");
    }

    static JsonObject applySubmit(ShopState st, Buyer b, JsonObject q) {
        JsonObject o = order(b, String.valueOf(str(q, "orderChildId")));
        if (num(o, "orderStatus", 0) != DONE && num(o, "orderStatus", 0) != UNRECEIVED)
            throw new Fail(40004, "After-sales is open once the order is delivered");
        long type = num(q, "type", 1);
        String typeName = type == 3 ? "Return and refund" : type == 2 ? "Exchange" : "Repair";      // the app's types: 1 repair, 2 exchange, 3 return
        List<JsonObject> products = new ArrayList<>();
        BigDecimal refund = BigDecimal.ZERO;
        for (JsonObject req : objs(q, "orderItem")) {
            JsonObject i = orderItem(b, String.valueOf(str(req, "orderItemId")));
            if (i == null || orderOfItem(b, str(i, "id")) != o) throw new Fail(40001, "Order item not found");
            long n = num(req, "productCount", 0);
            if (n < 1 || n > applicable(b, i)) throw new Fail(40005, "At most " + applicable(b, i) + " of " + str(i, "productName") + " can be returned");
            BigDecimal unit = new BigDecimal(str(i, "unitRealPrice"));
            refund = refund.add(unit.multiply(BigDecimal.valueOf(n)));
            products.add(obj("applyNum", n, "id", st.nextId(), "orderItemId", num(i, "id", 0), "productExtension", new JsonArray(),
                    "productMainImage", str(i, "productMainImage"), "productName", str(i, "productName"), "productSkuId", str(i, "productSkuId"),
                    "productType", 0, "realNum", n, "productAttribute", str(i, "productAttributeValue"), "unitPrice", unit));
        }
        if (products.isEmpty()) throw new Fail(40006, "Choose the goods to return");
        JsonObject pick = num(q, "refundAddressId", -1) > 0 ? st.address(b, num(q, "refundAddressId", -1)) : null;
        long reason = num(q, "refundReason", 0);
        long id = st.nextId();
        JsonArray pics = new JsonArray();
        for (String p : String.valueOf(str(q, "picList") == null ? "" : str(q, "picList")).split(",")) if (!p.isBlank()) pics.add(p.trim());
        JsonObject a = obj("id", id, "refundNo", "R" + id, "orderChildId", str(o, "id"), "type", type, "typeName", typeName,
                "status", 1, "statusName", "Awaiting seller review", "gmtCreate", ShopState.now(), "applyRemark", str(q, "remark"),
                "currentProcessRemark", "The seller reviews within 48 hours", "nextProcessName", "Seller review",
                "refundReason", reason, "refundReasonDescription", reason >= 1 && reason <= 4 ? str(reasons().get((int) reason - 1), "name") : "Other",
                "shippingMethod", num(q, "shippingMethod", 1), "shippingMethodName", num(q, "shippingMethod", 1) == 2 ? "Pick up from me" : "I will send it back",
                "pickAddressId", pick == null ? 0 : num(pick, "id", 0), "pickName", str(pick, "receiveName"), "pickPhone", str(pick, "receivePhone"),
                "pickAddressDetail", str(pick, "address"), "pickAreaName", str(pick, "regionName"), "pickCityName", str(pick, "cityName"),
                "pickProvinceName", str(pick, "provinceName"), "pictureList", pics, "productItemList", arr(products),
                "realityAmount", type == 3 ? refund : BigDecimal.ZERO, "realityType", type, "realityTypeName", typeName, "refundPrice", refund,
                "financeAmount", type == 3 ? refund : BigDecimal.ZERO, "financeMethod", 1, "financeMethodName", "Original payment",
                "financeNo", "", "financeStatus", 0, "financeStatusName", "Not refunded", "financeTime", "", "freightAmount", BigDecimal.ZERO,
                "newOrderId", "", "newOrderNo", "", "refundPlatformCouponId", 0, "refundPlatformFreightCouponId", 0, "refundSellerCouponId", 0,
                "refundSellerFreightCouponId", 0, "realityCouponAmount", BigDecimal.ZERO,
                "processList", ShopState.json(List.of("Submitted", "Seller review", "Goods returned", "Done")));
        JsonArray processes = new JsonArray();
        processes.add(process(a, 1, "Submitted", "Your " + typeName.toLowerCase() + " request was submitted"));
        a.add("processInfoList", processes);
        b.afterSales.add(0, a);
        st.message(b, 1, "After-sales submitted", "Application " + str(a, "refundNo") + " is awaiting review.", str(o, "id"), image(o));
        return obj("refundNo", str(a, "refundNo"), "platformSellerAuditTime", 48, "id", id);
    }

    // ---- rebates ----

    static String scanImei(ShopState st, Buyer b, String imei, String activityId) {
        String code = imei == null ? "" : imei.trim();
        String error = null;
        if (!code.matches("\\d{15}")) error = code.matches("[A-Za-z0-9+/=]{20,}") ? null : "An IMEI has 15 digits";
        else if (!luhn(code)) error = "This IMEI is not valid";
        for (Buyer other : st.buyers) for (JsonObject i : other.imeis)
            if (str(i, "imei").equals(code) && str(i, "errorTitle") == null) error = "This IMEI was already scanned";
        b.imeis.add(obj("id", String.valueOf(st.nextId()), "imei", code, "errorTitle", error, "submitted", false,
                "activityId", activityId, "scanTime", ShopState.now()));
        if (error != null) throw new Fail(50003, error);
        return code;
    }
    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) { d *= 2; if (d > 9) d -= 9; }
            sum += d;
        }
        return sum % 10 == 0;
    }

    static JsonArray incentives(ShopState st, Req r, boolean saleOut) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rb : st.rebates) {
            if (num(rb, "countryId", 0) != r.buyer.countryId()) continue;
            List<String> spus = strs(rb, "spuIds");
            long bought = 0;
            if (saleOut) bought = r.buyer.imeis.stream().filter(i -> bool(i, "submitted")).count();
            else for (JsonObject o : r.buyer.orders)
                if (num(o, "orderStatus", 0) != UNPAID && num(o, "orderStatus", 0) != CANCELLED)
                    for (JsonObject i : objs(o, "orderItems")) if (spus.contains(str(i, "productSpuId"))) bought += num(i, "productCount", 0);
            List<JsonObject> records = new ArrayList<>();
            for (String spu : spus) {
                JsonObject rec = st.record(st.spu(Long.parseLong(spu)), r.buyer);
                rec.addProperty("id", str(rec, "skuId"));
                rec.addProperty("skuMainImage", str(rec, "mainImage"));
                rec.addProperty("isPackage", false);
                rec.addProperty("skuCount", String.valueOf(num(rec, "skuCount", 1)));
                records.add(rec);
            }
            long end = 0;
            try { end = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(rb, "endTime")).getTime() - System.currentTimeMillis(); }
            catch (java.text.ParseException ignored) { }
            out.add(obj("id", num(rb, "id", 0), "rebateName", str(rb, "name"), "rebateRule", str(rb, "rule"), "policyTitle", str(rb, "name"),
                    "startTime", str(rb, "startTime"), "endTime", str(rb, "endTime"), "distanceEnd", Math.max(0, end),
                    "limitedNum", num(rb, "limitedNum", 0), "purchasedNum", bought, "rebateType", 1, "rebateSpecifiedType", 1,      // 1: the fixed rule list below
                    "rebateTips", "Earned so far: " + money(num(rb, "amount", 0) * Math.min(bought, num(rb, "limitedNum", 0))),
                    "rebateGiftRuleDTOList", new JsonArray(), "rebateStepRuleDTOList", new JsonArray(),
                    "rebateRuleFixedDTOList", arr(List.of(obj("rebateAmount", money(num(rb, "amount", 0)), "unit", "piece"))),
                    "records", arr(records)));
        }
        return arr(out);
    }

    // ---- web pages ----

    /** The cashier and payment-result pages do their work; every other page just names itself. */
    static Content webPage(ShopState st, Req r) {
        String title = "/" + r.path, note = "";
        String number = r.query.get("orderNumber");
        if (r.path.equals("cashier") && number != null) {
            List<JsonObject> due = due(st, number);
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject o : due) sum = sum.add(new BigDecimal(str(o, "payAmount")));
            title = "Cashier for order " + esc(number);
            note = due.isEmpty() ? "<p>Nothing to pay.</p>" : "<p>Amount due: " + money(sum) + "</p><p><a id=\"pay\" href=\"" + st.base
                    + "pay/payStatus?orderNumber=" + esc(number) + "&status=success\">Pay now</a></p>";
        } else if (r.path.equals("pay/payStatus") && number != null) {
            int paid = 0;
            for (JsonObject o : due(st, number)) { pay(st, st.buyer(num(o, "buyerId", 0)), o); paid++; }
            title = "Payment for order " + esc(number);
            note = "<p>" + (paid > 0 ? "Paid " + paid + " order(s)." : "Nothing was waiting for payment.") + "</p>";
        }
        String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>Page: /" + esc(r.path) + "</p>" + note + "</body></html>";
        return new Content("text/html", html.getBytes(StandardCharsets.UTF_8));
    }
    /** Unpaid orders of any buyer under a master or child order number. */
    private static List<JsonObject> due(ShopState st, String number) {
        List<JsonObject> out = new ArrayList<>();
        for (Buyer b : st.buyers) for (JsonObject o : b.orders)
            if (num(o, "orderStatus", 0) == UNPAID && (number.equals(str(o, "masterNumber")) || number.equals(str(o, "childOrderNumber"))
                    || number.equals(str(o, "id")))) out.add(o);
        return out;
    }
    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
