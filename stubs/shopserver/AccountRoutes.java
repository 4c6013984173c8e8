// Stand-in for the shop's server, written for local runs and tests: sign-in, registration,
// PIN, SMS codes, buyer profile, country settings, regions, addresses, devices, messages,
// invoices, uploads, check-ins and the legacy member calls.
package shopserver;

import static shopserver.ShopState.arr;
import static shopserver.ShopState.bool;
import static shopserver.ShopState.num;
import static shopserver.ShopState.obj;
import static shopserver.ShopState.objs;
import static shopserver.ShopState.str;
import static shopserver.ShopState.strs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import shopserver.ShopServer.Raw;
import shopserver.ShopServer.Req;
import shopserver.ShopState.Buyer;
import shopserver.ShopState.Fail;

final class AccountRoutes {
    private AccountRoutes() { }

    static void register(ShopServer s) {
        ShopState st = s.state;

        // ---- SMS codes ----
        s.route("api/user/buyer/smsSend", false, r -> {
            JsonObject b = r.json();
            String phone = str(b, "phoneNumber");
            String type = String.valueOf(str(b, "type"));
            Buyer known = st.buyerByLogin(phone);
            if (type.equals("2") && known == null) throw new Fail(10004, "This phone number is not registered");
            return obj("randomCode", st.sendSms(phone));
        });
        s.route("api/user/buyer/smsCheck", false, r -> {
            JsonObject b = r.json();
            st.checkSms(str(b, "phoneNumber"), str(b, "smsCode"), str(b, "randomCode"));
            return "verified";
        });
        s.route("api/user/login/verifyOtp", false, r -> {
            JsonObject b = r.json();
            st.checkSms(str(b, "phoneNumber"), str(b, "smsCode"), str(b, "randomCode"));
            return obj("isNewUser", st.buyerByLogin(str(b, "phoneNumber")) == null);
        });

        // ---- sign-in ----
        s.route("api/user/login/checkPhoneIsRegister", false, r -> st.buyerByLogin(str(r.json(), "phone")) != null);
        s.route("api/user/pin/isAllowedPinLogin", false, r -> {
            Buyer b = st.buyerByLogin(str(r.json(), "phone"));
            return b != null && !String.valueOf(b.s("pin")).isEmpty();
        });
        s.route("api/user/login/egatee", false, r -> {
            JsonObject q = r.json();
            Buyer b = st.buyerByLogin(str(q, "loginName"));
            if (b == null) return raw(100000003, "Account not found");
            if (!ShopState.passwordMatches(b.s("password"), str(q, "password"))) return raw(100000002, "Wrong account or password");
            return loginReply(st, b, str(q, "googleId"), null);
        });
        s.route("api/user/login/egateeSms", false, r -> smsLogin(st, r.json(), str(r.json(), "phone")));
        s.route("api/user/login/egateeSmsH5", false, r -> {
            JsonObject q = r.json();
            return smsLogin(st, q, str(q, "phone") != null ? str(q, "phone") : str(q, "phoneNumber"));
        });
        s.route("api/user/login/pin", false, r -> {
            JsonObject q = r.json();
            Buyer b = st.buyerByLogin(str(q, "phone"));
            if (b == null) return raw(100000003, "Account not found");
            if (!ShopState.passwordMatches(b.s("pin"), str(q, "pin"))) return raw(100000002, "Wrong PIN");
            return loginReply(st, b, str(q, "googleId"), null);
        });
        s.route("api/user/pin/setPin", true, r -> setPin(r.buyer, str(r.json(), "pin")));
        s.route("api/user/pin/resetPin", true, r -> setPin(r.buyer, str(r.json(), "pin")));
        s.route("api/user/socialauth/gegateeLogin", false, r -> { throw new Fail(10006, "Google sign-in is not available here"); });
        s.route("api/user/socialauth/fbegateeLogin", false, r -> { throw new Fail(10006, "Facebook sign-in is not available here"); });
        s.route("api/user/buyer/getTokenByTemp", false, r -> {
            Buyer b = st.byToken(r.param("tempToken"));
            if (b == null) throw new Fail(401, "The link has expired");
            return st.issueToken(b);
        });
        s.route("api/user/login/checkBuyerAndPopSeller", true, r ->
                obj("isPopSeller", false, "isBuyer", true, "countryInfo", st.countryInfo(r.buyer.countryId())));

        // ---- registration and passwords ----
        s.route("api/user/register/egateeRegister", false, r -> {
            JsonObject q = r.json();
            String phone = str(q, "phoneNumber");
            st.checkSms(phone, str(q, "smsCode"), str(q, "randomCode"));
            if (st.buyerByLogin(phone) != null) return raw(100000004, "This phone number is already registered");
            String user = str(q, "username");
            if (user != null && !user.isBlank() && st.buyerByLogin(user) != null) return raw(100000004, "This username is taken");
            String inv = str(q, "invitationCode");
            if (inv != null && !inv.isBlank() && !strs(st.seed, "invitationCodes").contains(inv)) return raw(100000005, "Unknown invitation code");
            JsonObject c = st.countryByAny(str(q, "countryId"));
            if (c == null) c = st.countryByAny(str(q, "countryCode"));
            if (c == null) return raw(100000006, "Unknown country");
            long id = st.nextId();
            JsonObject p = obj("id", id, "userId", id + 500000, "countryId", num(c, "countryId", 1), "phone", st.localPhone(phone, 0),
                    "username", user == null || user.isBlank() ? st.localPhone(phone, 0) : user, "password", str(q, "password"), "pin", "",
                    "buyerName", str(q, "buyerName"), "contactName", str(q, "buyerName"), "email", "", "gender", "0",
                    "audit", bool(c, "registerAudit") ? "pending" : "approved", "buyerType", 0, "onboarded", false,
                    "invitationCode", "INV" + id, "mrCode", inv);
            // The salesman whose invitation code the shop registered with is its salesman.
            p.add("salesmen", arr(objs(st.seed, "salesmen").stream().filter(m -> str(m, "invitationCode").equals(inv)).toList()));
            Buyer b = new Buyer(p);
            st.buyers.add(b);
            if (str(q, "regionId") != null && str(q, "address") != null) {
                try {
                    st.saveAddress(b, obj("receiveName", str(q, "buyerName"), "receivePhone", b.s("phone"), "provinceId", str(q, "provinceId"),
                            "cityId", str(q, "cityId"), "regionId", str(q, "regionId"), "address", str(q, "address"), "isDefault", 1));
                } catch (Fail ignored) { }
            }
            st.message(b, 2, "Welcome", "Your shop account was created.", null, null);
            return loginReply(st, b, str(q, "googleId"), null);
        });
        s.route("api/user/register/egateeAuditState", false, r -> {
            Buyer b = st.buyerByLogin(str(r.json(), "phoneNo"));
            if (b == null) return raw(100000003, "Account not found");
            String sig = r.header("signature");
            if (sig != null) {
                String salt = str(st.country(b.countryId()).getAsJsonObject("settings"), "sms_signature_salt");
                String text = "appid=" + r.header("appid") + "&timestamp=" + r.header("timestamp") + "&nonce=" + r.header("nonce")
                        + "&param=" + r.text;
                if (!sig.equalsIgnoreCase(hmacMd5(signingKey(salt), text))) return raw(100000007, "Bad request signature");
            }
            return loginReply(st, b, null, null);
        });
        s.route("api/user/buyer/forgotPassword", false, r -> {
            JsonObject q = r.json();
            st.checkSms(str(q, "phoneNumber"), str(q, "smsCode"), str(q, "randomCode"));
            Buyer b = st.buyerByLogin(str(q, "phoneNumber"));
            if (b == null) return raw(100000003, "Account not found");
            if (str(q, "password") == null || str(q, "password").length() < 6) return raw(100000008, "Password too short");
            b.p.addProperty("password", str(q, "password"));
            st.sms.remove(st.localPhone(str(q, "phoneNumber"), 0));
            return raw(1, "Password changed");
        });
        s.route("api/user/user/changePassword", true, r -> {
            JsonObject q = r.json();
            if (!ShopState.passwordMatches(r.buyer.s("password"), str(q, "oldPassword"))) throw new Fail(10007, "The old password is wrong");
            if (str(q, "newPassword") == null || str(q, "newPassword").isEmpty()) throw new Fail(10008, "The new password is empty");
            r.buyer.p.addProperty("password", str(q, "newPassword"));
            return true;
        });
        s.route("mobile/member_password_find/sms_reset_password", false, r -> {
            String phone = r.param("phone") != null ? r.param("phone") : r.param("username");
            st.checkSms(phone, r.param("code"), null);
            Buyer b = st.buyerByLogin(phone);
            if (b == null) throw new Fail(10004, "Account not found");
            b.p.addProperty("password", r.param("password"));
            return new Raw(obj("code", 200, "errno", 0, "datas", obj("result", 1)));
        });

        // ---- country settings and regions ----
        s.route("api/base/baseCountryInfo/listCountryOperation", false, r -> {
            List<JsonObject> out = new ArrayList<>();
            long current = r.countryId(st);
            for (JsonObject c : st.countries) {
                JsonObject i = st.countryInfo(num(c, "countryId", 0));
                out.add(obj("countryId", num(c, "countryId", 0), "telCode", str(c, "telCode"), "countryName", str(c, "countryName"),
                        "countryCode", str(c, "countryCode"), "telLength", num(c, "telLength", 0), "flagImage", str(i, "flagImage"),
                        "roundFlagImage", str(i, "roundFlagImage"), "isSelect", num(c, "countryId", 0) == current,
                        "currencySymbol", str(c, "currencySymbol"), "digitGroupingSymbol", str(c, "digitGroupingSymbol"),
                        "decimalPointCharacter", str(c, "decimalPointCharacter")));
            }
            return arr(out);
        });
        s.route("api/user/countrySetting/getAppCountrySetting", false, r -> st.country(r.countryId(st)).getAsJsonObject("config"));
        s.route("api/user/countrySetting/queryCountrySettingByKey", false, r -> {
            JsonObject c = st.countryByAny(str(r.json(), "countryId"));
            if (c == null) c = st.country(r.countryId(st));
            String key = str(r.json(), "itemKey") == null ? "register_audit_phone" : str(r.json(), "itemKey");
            // The reply names the key it answers in msg; the app tells the salt from the phone by it.
            return new Raw(ShopServer.envelope(1, key, ShopState.json(str(c.getAsJsonObject("settings"), key))));
        });
        s.route("api/user/countrySetting/getCustomerServiceList", false, r -> {
            JsonObject c = st.countryByAny(String.valueOf(r.param("countryId")));
            return (c == null ? st.country(r.countryId(st)) : c).getAsJsonArray("contacts");
        });
        s.route("api/base/district/countryProvinceList/*", false, r -> {
            JsonObject c = st.countryByAny(last(r.path));
            return regions(st, c == null ? -1 : num(c, "countryId", 0), 0);
        });
        s.route("api/base/district/city/*", false, r -> regions(st, -1, Long.parseLong(last(r.path))));
        s.route("api/base/district/area/*", false, r -> regions(st, -1, Long.parseLong(last(r.path))));
        s.route("mobile/area/area_list", false, r -> {
            long parent = r.param("area_id") == null || r.param("area_id").isEmpty() ? 0 : Long.parseLong(r.param("area_id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : regions(st, parent == 0 ? r.countryId(st) : -1, parent)) {
                JsonObject d = e.getAsJsonObject();
                list.add(obj("area_id", str(d, "id"), "area_name", str(d, "name")));
            }
            return new Raw(obj("code", 200, "datas", obj("area_list", arr(list))));
        });

        // ---- buyer profile and onboarding ----
        s.route("api/user/buyer/info", true, r -> {
            Buyer b = r.buyer;
            boolean done = bool(b.p, "onboarded");
            return obj("id", String.valueOf(b.id()), "userId", String.valueOf(b.userId()), "countryCode",
                    str(st.country(b.countryId()), "countryCode"), "countryId", String.valueOf(b.countryId()),
                    "countryInfo", st.countryInfo(b.countryId()), "belongOperationUserId", "0", "buyerType", num(b.p, "buyerType", -1),
                    "relationBusinessSalesmanList", salesmen(st, b), "isShowColdStart", done || b.p.has("labels") ? 1 : 0,
                    "isTomeGuided", bool(b.p, "oldUser") ? 1 : 0, "isProfileComplete", done || bool(b.p, "profileComplete"));
        });
        s.route("api/user/buyer/buyerInformation", true, r -> personal(r.buyer));
        s.route("api/user/buyer/editBuyerInfo", true, r -> {
            JsonObject q = r.json();
            for (String k : new String[] {"buyerName", "contactName", "email", "gender", "buyerAvatar", "frontSignageImg", "overallImage", "buyerType"})
                if (q.has(k) && !q.get(k).isJsonNull()) r.buyer.p.add(k, q.get(k));
            return personal(r.buyer);
        });
        s.route("api/user/buyer/updateBuyerMrCode", true, r -> {
            String code = r.param("invitationCode");
            if (code == null || !strs(st.seed, "invitationCodes").contains(code)) throw new Fail(10009, "Unknown invitation code");
            r.buyer.p.addProperty("mrCode", code);
            return code;
        });
        s.route("api/user/buyer/updateBuyerLocation", true, r -> { r.buyer.p.add("location", r.json()); return "saved"; });
        s.route("api/user/buyer/updateBuyerGoogleRegId", true, r -> { r.buyer.p.addProperty("regId", r.param("registrationId")); return "saved"; });
        s.route("api/user/buyer/updateBuyerInfo", true, r -> {
            r.buyer.p.addProperty("buyerType", num(r.json(), "buyerType", -1));
            return "saved";
        });
        s.route("api/search/search/getColdStartPage", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            List<String> mine = strs(r.buyer.p, "labels");
            for (JsonObject c : st.categories)
                if (num(c, "parentId", 0) == 0) out.add(obj("categoryGroupId", str(c, "id"), "categoryGroupName", str(c, "name"),
                        "categoryPic", st.url(String.valueOf(str(c, "icon"))), "labelId", "L" + str(c, "id"), "selected", mine.contains("L" + str(c, "id"))));
            return arr(out);
        });
        s.route("api/user/newLabel/bindBuyer", true, r -> {
            r.buyer.p.add("labels", ShopState.json(strs(r.json(), "labelIds")));
            return "saved";
        });
        s.route("api/user/newLabel/bindBuyerByDownloadReason", true, r -> { r.buyer.p.add("referrer", r.json()); return "saved"; });
        s.route("api/user/newLabel/checkIsPopByReasonKey", false, r -> false);
        s.route("api/user/buyer/getProfileComplete", true, r -> obj("email", String.valueOf(r.buyer.s("email")),
                "profileReasonSourcing", options(r.buyer.s("profileReason"), "Wholesale market", "Online", "Sales agent"),
                "profileIdentity", options(r.buyer.s("profileIdentity"), "Shop owner", "Shop assistant", "Distributor")));
        s.route("api/user/buyer/saveProfileComplete", true, r -> {
            JsonObject q = r.json();
            r.buyer.p.addProperty("email", str(q, "email"));
            r.buyer.p.addProperty("gender", str(q, "gender"));
            r.buyer.p.addProperty("profileReason", str(q, "profileReasonSourcing"));
            r.buyer.p.addProperty("profileIdentity", str(q, "profileIdentity"));
            r.buyer.p.addProperty("profileComplete", true);
            return true;
        });
        s.route("api/user/buyer/getPersonalCenter", true, r -> {
            Buyer b = r.buyer;
            int unpaid = 0, unshipped = 0, unreceived = 0;
            for (JsonObject o : b.orders) {
                long stt = num(o, "orderStatus", 0);
                if (stt == 101) unpaid++; else if (stt == 201) unshipped++; else if (stt == 402) unreceived++;
            }
            long coupons = b.coupons.stream().filter(c -> num(c, "status", 1) == 1).count();
            long unread = b.messages.stream().filter(m -> num(m, "referTo", 0) == 0).count();
            JsonArray tel = new JsonArray();
            st.country(b.countryId()).getAsJsonArray("contacts").forEach(tel::add);
            return obj("buyerId", b.id(), "contactName", b.s("contactName"), "buyerAvatar", b.s("buyerAvatar"), "userId", b.userId(),
                    "coupons", String.valueOf(coupons), "myWallet", 0, "unpaid", String.valueOf(unpaid), "unshipped", String.valueOf(unshipped),
                    "unreceived", String.valueOf(unreceived), "buyerArea", ShopState.addressLine(st.currentAddress(b)), "vipLevel", "1",
                    "epoints", String.valueOf(b.checkIns.size() * 10L), "clientServiceTel", tel, "salesmanList", salesmen(st, b),
                    "myWalletNew", "0.00", "balanceAccount", "0.00", "isImPOP", false, "unreadMsgNum", unread, "sellerUnreadMsgNum", 0,
                    "isExistSellerIdentity", false, "userPhone", b.s("accountPhone") != null ? b.s("accountPhone") : b.s("phone"));
        });
        s.route("api/salesman/posterCode/queryQrCodeByBuyerId", true, r -> obj("posterCode", r.buyer.s("invitationCode"),
                "qrCodeContent", st.base + "register?inviter=" + r.buyer.s("invitationCode"), "posterUrl", st.base + "poster/" + r.buyer.id()));
        s.route("api/salesman/visitDynamicLog/getBuyerLogs", true, r -> {
            List<JsonObject> visits = new ArrayList<>();
            for (JsonObject v : objs(r.buyer.p, "visits")) {
                JsonObject o = v.deepCopy();
                o.addProperty("contentImg", st.url(str(v, "contentImg")));
                o.addProperty("avatarUrl", st.url(str(v, "avatarUrl")));
                JsonArray imgs = new JsonArray();
                for (String i : strs(v, "allVisitImgList")) imgs.add(st.url(i));
                o.add("allVisitImgList", imgs);
                visits.add(o);
            }
            return ShopState.page(visits, num(r.json(), "current", 1), num(r.json(), "size", 10));
        });
        s.route("mobile/member_register/get_register_info", true, r -> new Raw(obj("code", 200, "datas", personal(r.buyer))));
        ShopServer.Handler registerInfo = r -> {   // the registration-info wizard's answers: hours, stores, size, sales, business, interests
            for (String k : new String[] {"shop_operation_start_time", "shop_operation_end_time", "stores_number", "area_size", "monthly_sales",
                    "scope_of_business", "scope_of_class", "personal_interest"})
                if (r.param(k) != null) r.buyer.p.addProperty(k, r.param(k));
            return new Raw(obj("code", 200, "datas", "1"));
        };
        s.route("mobile/member_register/register_member_info", true, registerInfo);
        s.route("mobile/member_register/submit_register_info", true, registerInfo);
        s.route("mobile/member_account/modify_phone", true, r -> {
            Buyer other = st.buyerByLogin(r.param("phone"));
            if (other != null && other != r.buyer) throw new Fail(10005, "This phone number is already registered");
            r.buyer.p.addProperty("phone", st.localPhone(r.param("phone"), 0));
            return new Raw(obj("code", 200, "datas", obj("result", "1", "phone", r.buyer.s("phone"))));
        });
        s.route("mobile/member_account/modify_email", true, r -> {
            if (r.param("email") == null || !r.param("email").contains("@")) throw new Fail(10013, "Invalid email");
            r.buyer.p.addProperty("email", r.param("email"));
            return new Raw(obj("code", 200, "datas", obj("result", "1", "email", r.param("email"))));
        });

        // ---- addresses ----
        s.route("api/user/receiveaddress/listbuyeraddress", true, r -> arr(r.buyer.addresses));
        s.route("api/user/receiveaddress/save", true, r -> {
            JsonObject a = r.json().deepCopy();
            a.remove("id");
            if (r.buyer.addresses.size() >= 10) throw new Fail(10014, "At most 10 addresses");
            return st.saveAddress(r.buyer, a);
        });
        s.route("api/user/receiveaddress/updateById", true, r -> {
            JsonObject old = st.address(r.buyer, num(r.json(), "id", -1));
            if (old == null) throw new Fail(10012, "Address not found");
            JsonObject a = old.deepCopy();
            r.json().entrySet().forEach(e -> { if (!e.getValue().isJsonNull()) a.add(e.getKey(), e.getValue()); });
            return st.saveAddress(r.buyer, a);
        });
        s.route("api/user/receiveaddress/delete/*", true, r -> {
            long id = Long.parseLong(last(r.path));
            JsonObject a = st.address(r.buyer, id);
            if (a == null) throw new Fail(10012, "Address not found");
            r.buyer.addresses.remove(a);
            if (!r.buyer.addresses.isEmpty() && r.buyer.addresses.stream().noneMatch(x -> num(x, "isDefault", 0) == 1))
                r.buyer.addresses.get(0).addProperty("isDefault", 1);
            if (st.currentAddress(r.buyer) == null && !r.buyer.addresses.isEmpty())
                r.buyer.addresses.stream().filter(x -> num(x, "isDefault", 0) == 1).findFirst()
                        .ifPresent(x -> st.setCurrentAddress(r.buyer, num(x, "id", 0)));
            return true;
        });
        s.route("api/user/receiveaddress/changeCurrentAddress", true, r -> {
            st.setCurrentAddress(r.buyer, Long.parseLong(String.valueOf(r.param("receiveAddressId"))));
            return true;
        });
        s.route("api/user/receiveaddress/getBuyerAddressConfig", true, r ->
                obj("isInBusiness", true, "isUpdateAddress", true, "showAddNewAddress", r.buyer.addresses.size() < 10));
        s.route("api/user/sellerAddress/list", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            long sellerId = num(r.json(), "sellerId", 0);
            for (JsonObject sl : st.sellers)
                if (sl.has("returnAddress") && (sellerId == 0 || num(sl, "id", 0) == sellerId)) {
                    JsonObject a = sl.getAsJsonObject("returnAddress").deepCopy();
                    a.addProperty("isDefault", true);
                    a.addProperty("addressType", "2");
                    out.add(a);
                }
            return arr(out);
        });

        // ---- trusted devices and the wallet check ----
        s.route("api/account/userAccount/phone", true, r -> {
            String phone = r.buyer.s("accountPhone");
            return obj("accountPhone", phone == null ? null : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 2));
        });
        s.route("api/account/withdraw/sendSms", true, r -> {
            String phone = r.buyer.s("accountPhone");
            if (phone == null) throw new Fail(100000004, "Bind a phone number first");
            return obj("randomCode", st.sendSms(phone));
        });
        s.route("api/account/withdraw/smsCheck", true, r -> {
            JsonObject q = r.json();
            st.checkSms(r.buyer.s("accountPhone"), str(q, "smsCode"), null);
            trustDevice(st, r.buyer, str(q, "googleId"), str(q, "deviceName"));
            return true;
        });
        s.route("api/user/trustedBuyerDeviceRecord/saveTrustedDeviceAndPhone", true, r -> {
            JsonObject q = r.json();
            st.checkSms(str(q, "phoneNumber"), str(q, "smsCode"), str(q, "randomCode"));
            r.buyer.p.addProperty("accountPhone", str(q, "phoneNumber").replaceAll("[^0-9]", ""));
            trustDevice(st, r.buyer, str(q, "googleId"), str(q, "deviceName"));
            return true;
        });
        s.route("api/user/trustedBuyerDeviceRecord/listTrustedDevice", true, r -> {
            String current = str(r.json(), "googleId");
            for (JsonObject d : r.buyer.devices) d.addProperty("isCurrentDevice", str(d, "googleId").equals(current));
            return arr(r.buyer.devices);
        });
        s.route("api/user/trustedBuyerDeviceRecord/logOut", true, r -> {
            if (!r.buyer.devices.removeIf(d -> str(d, "id").equals(str(r.json(), "id")))) throw new Fail(10015, "Device not found");
            return true;
        });
        s.route("api/user/trustedBuyerDeviceRecord/checkCurrentDevice", true, r -> {
            if (r.buyer.s("accountPhone") == null) throw new Fail(100000004, "Bind a phone number to use the wallet");
            String g = str(r.json(), "googleId");
            for (JsonObject d : r.buyer.devices) if (str(d, "googleId").equals(g)) { d.addProperty("lastActiveTime", ShopState.now()); return true; }
            throw new Fail(r.buyer.devices.isEmpty() ? 100010045 : 100010044, "Verify this new device first");
        });

        // ---- messages ----
        s.route("api/notify/messageCenter/messageList", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            String[][] types = {{"1", "Orders"}, {"2", "Notices"}, {"3", "Promotions"}};
            for (String[] t : types) {
                int type = Integer.parseInt(t[0]);
                List<JsonObject> mine = ofType(r.buyer, type);
                out.add(obj("image", type, "meanName", t[1], "title", mine.isEmpty() ? "" : str(mine.get(0), "pushTitle"),
                        "messageTime", mine.isEmpty() ? "" : str(mine.get(0), "modifiedTime"), "type", type,
                        "noReaderMessage", mine.stream().filter(m -> num(m, "referTo", 0) == 0).count()));
            }
            return arr(out);
        });
        s.route("api/notify/messageCenter/messageCenter", true, r ->
                ShopState.page(ofType(r.buyer, (int) num(r.json(), "type", 0)), num(r.json(), "current", 1), num(r.json(), "size", 10)));
        s.route("api/notify/messageCenter/modifyReadStatus", true, r -> {
            List<String> ids = strs(r.json(), "messageIds");
            for (JsonObject m : ofType(r.buyer, (int) num(r.json(), "type", 0)))
                if (ids.isEmpty() || ids.contains(str(m, "messageId"))) m.addProperty("referTo", 1);
            return true;
        });
        s.route("api/notify/messageCenter/messageDel", true, r -> {
            List<String> ids = strs(r.json(), "messageIdList");
            r.buyer.messages.removeIf(m -> ids.contains(str(m, "messageId")));
            return true;
        });
        s.route("mobile/member_chat/read_google_msg", true, r -> {
            r.buyer.messages.stream().filter(m -> str(m, "messageId").equals(r.param("msg_id"))).forEach(m -> m.addProperty("referTo", 1));
            return new Raw(obj("code", 200, "datas", obj("result", "1")));
        });

        // ---- invoices ----
        s.route("api/user/userInvoice/listUserInvoice", true, r -> arr(r.buyer.invoices));
        s.route("api/user/userInvoice/save", true, r -> {
            JsonObject q = r.json();
            if (str(q, "invoiceTitle") == null || str(q, "invoiceTitle").isBlank()) throw new Fail(10016, "Invoice title is required");
            long content = num(q, "invoiceContent", 1);
            JsonObject inv = obj("id", st.nextId(), "buyerId", String.valueOf(r.buyer.id()), "buyerUserId", String.valueOf(r.buyer.userId()),
                    "invoiceType", num(q, "invoiceType", 1), "invoiceTitle", str(q, "invoiceTitle"), "invoiceContent", content,
                    "invoiceContentExplain", content == 2 ? "Goods category" : "Goods details", "isDefault", r.buyer.invoices.isEmpty());
            r.buyer.invoices.add(inv);
            return inv;
        });
        s.route("api/user/userInvoice/delete/*", true, r -> {
            if (!r.buyer.invoices.removeIf(i -> str(i, "id").equals(last(r.path)))) throw new Fail(10017, "Invoice not found");
            return true;
        });
        s.route("api/user/userInvoice/getInvoiceContentLanguage", true, r ->
                arr(List.of(obj("key", 1, "value", "Goods details"), obj("key", 2, "value", "Goods category"))));

        // ---- uploads ----
        ShopServer.Handler upload = r -> {
            if (r.files.isEmpty()) throw new Fail(10018, "No file in the upload");
            List<String> urls = new ArrayList<>();
            for (String name : r.files.keySet()) {
                String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".bin";
                String stored = st.nextId() + ext.replaceAll("[^A-Za-z0-9.]", "");
                st.files.put(stored, r.files.get(name));
                urls.add(st.base + "files/" + stored);
            }
            if (r.path.startsWith("mobile/")) return new Raw(obj("code", 200, "datas", obj("file_url", urls.get(0), "file_name", urls.get(0))));
            return String.join(",", urls);
        };
        s.route("api/base/file/upload/file_resources", true, upload);
        s.route("api/base/file/upload", true, upload);
        s.route("mobile/member_register/upload_shop_front", true, upload);
        s.route("mobile/member_register/upload_overall_shop", true, upload);

        // ---- check-ins, start-up ads, articles, misc ----
        s.route("mobile/integral/clock", true, r -> {
            // the app sends the state it holds: "0" (not yet checked in today) checks the buyer in
            if ("0".equals(r.param("check_in"))) r.buyer.checkIns.add(ShopState.today());
            boolean done = r.buyer.checkIns.contains(ShopState.today());
            return new Raw(obj("code", 2000, "datas", obj("check_in", done ? "1" : "0", "days", r.buyer.checkIns.size(),
                    "points", r.buyer.checkIns.size() * 10)));
        });
        s.route("mobile/index/startUpAd", false, r -> new Raw(obj("code", 200, "datas", new JsonArray())));
        s.route("mobile/index/addStartUpAdLog", false, r -> new Raw(obj("code", 200, "datas", obj("result", "1"))));
        s.route("mobile/article/article_list", false, r -> {
            // the seeded guidance articles, ten a page by curpage; the app reads hasmore inside datas
            List<JsonObject> all = objs(st.seed, "articles");
            int page = Math.max(1, r.param("curpage") == null ? 1 : Integer.parseInt(r.param("curpage"))), total = (all.size() + 9) / 10;
            JsonArray list = new JsonArray();
            for (JsonObject a : all.subList(Math.min(all.size(), (page - 1) * 10), Math.min(all.size(), page * 10))) {
                JsonObject o = a.deepCopy();
                o.addProperty("image_path", st.url(str(a, "image_path")));
                o.addProperty("article_url", st.url(str(a, "article_url")));
                list.add(o);
            }
            return new Raw(obj("code", 200, "datas", obj("article_list", list, "hasmore", page < total, "curpage", page, "page_total", total)));
        });
        s.route("api/admin/sysAppVersion/checkAppVersion", false, r -> {
            JsonObject v = st.seed.getAsJsonObject("appVersion");
            long have = r.param("versionCode") == null ? 0 : Long.parseLong(r.param("versionCode"));
            if (have >= num(v, "versionCode", 0)) return null;
            JsonObject out = v.deepCopy();
            out.addProperty("downloadUrl", st.base + "download/app");
            return out;
        });
        s.route("api/user/imGroup/imHeartbeat", true, r -> true);
    }

    // ---- helpers ----

    static Raw raw(int code, String msg) { return new Raw(obj("code", code, "msg", msg)); }

    /** The raw sign-in reply (the Data shape): a token when approved, the audit codes otherwise. */
    static Raw loginReply(ShopState st, Buyer b, String googleId, String deviceName) {
        String audit = b.s("audit");
        if ("pending".equals(audit)) return raw(100000442, "Your account is pending approval");
        if ("rejected".equals(audit)) return raw(150000202, "Your registration was rejected");
        if (googleId != null && !googleId.isBlank()) trustDevice(st, b, googleId, deviceName);
        String token = st.issueToken(b);
        return new Raw(obj("code", 1, "msg", "success", "access_token", token, "refresh_token", ShopState.hex("SHA-256", token).substring(0, 24),
                "token_type", "bearer", "expires_in", 604800, "scope", "all", "license", "local", "userId", String.valueOf(b.userId()),
                "buyerId", b.id(), "accountId", b.userId(), "sellerId", 0, "salesmanId", 0, "subUserId", 0, "subUserName", "",
                "systemType", 1, "username", b.s("username"), "usernameModified", 0, "regimentalId", 0,
                "isRecommendSetPin", String.valueOf(b.s("pin")).isEmpty()));
    }

    static Raw smsLogin(ShopState st, JsonObject q, String phone) {
        try {
            st.checkSms(phone, str(q, "smsCode"), str(q, "randomCode"));
        } catch (Fail f) {
            return raw(f.code, f.getMessage());
        }
        Buyer b = st.buyerByLogin(phone);
        if (b == null) return raw(100000003, "No account for this phone; please register");
        st.sms.remove(st.localPhone(phone, 0));
        return loginReply(st, b, str(q, "googleId"), str(q, "deviceName"));
    }

    static boolean setPin(Buyer b, String pin) {
        if (pin == null || !pin.matches("[0-9a-fA-F]{32}")) throw new Fail(10019, "The PIN must be sent MD5-encoded");
        b.p.addProperty("pin", pin);
        return true;
    }

    static void trustDevice(ShopState st, Buyer b, String googleId, String name) {
        if (googleId == null || googleId.isBlank()) return;
        for (JsonObject d : b.devices) if (str(d, "googleId").equals(googleId)) { d.addProperty("lastActiveTime", ShopState.now()); return; }
        b.devices.add(obj("id", String.valueOf(st.nextId()), "buyerId", String.valueOf(b.id()), "buyerUserId", String.valueOf(b.userId()),
                "countryId", b.countryId(), "deviceName", name == null ? "Android device" : name, "googleId", googleId,
                "isCurrentDevice", false, "lastActiveTime", ShopState.now()));
    }

    static JsonObject personal(Buyer b) {
        return obj("id", String.valueOf(b.id()), "userName", b.s("username"), "phone", b.s("phone"), "buyerName", b.s("buyerName"),
                "contactName", b.s("contactName"), "email", b.s("email"), "gender", b.s("gender"), "invitationCode", b.s("mrCode"),
                "countryId", String.valueOf(b.countryId()), "buyerAvatar", b.s("buyerAvatar"),
                "frontSignageImg", b.s("frontSignageImg"), "overallImage", b.s("overallImage"), "buyerType", b.s("buyerType"));
    }

    static JsonArray regions(ShopState st, long countryId, long parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : st.districts)
            if (num(d, "parentId", 0) == parentId && (countryId < 0 || num(d, "countryId", 0) == countryId))
                out.add(obj("id", str(d, "id"), "name", str(d, "name"), "mergerShortName", str(d, "name"), "levelType", num(d, "levelType", 1),
                        "longitude", 0.0, "latitude", 0.0, "isSelect", false));
        return arr(out);
    }

    static List<JsonObject> ofType(Buyer b, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : b.messages) if (type == 0 || num(m, "type", 0) == type) out.add(m);
        return out;
    }

    static JsonArray options(String chosen, String... values) {
        List<JsonObject> out = new ArrayList<>();
        for (String v : values) out.add(obj("key", v, "value", v, "isSelected", v.equals(chosen)));
        return arr(out);
    }

    static String last(String path) { return path.substring(path.lastIndexOf('/') + 1); }
    /** The buyer's salesmen, in the SalesmanBaseInfo shape. */
    static JsonArray salesmen(ShopState st, Buyer b) {
        JsonArray out = new JsonArray();
        for (JsonObject m : objs(b.p, "salesmen")) {
            JsonObject o = m.deepCopy();
            o.addProperty("headImg", st.url(str(m, "headImg")));
            out.add(o);
        }
        return out;
    }

    /** The signing key the app derives from the published salt: each two-digit pair becomes a letter or digit. */
    static String signingKey(String salt) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < salt.length(); i += 2) {
            String seg = salt.substring(i, Math.min(i + 2, salt.length()));
            sb.append(seg.matches("[0-9]+") ? String.valueOf(chars.charAt(Math.min(Integer.parseInt(seg), 61))) : seg);
        }
        return sb.toString();
    }

    static String hmacMd5(String salt, String text) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(salt.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            StringBuilder sb = new StringBuilder();
            for (byte x : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
