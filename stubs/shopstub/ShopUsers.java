// Stand-in for the shop backend's records of each user: the cart, the address book, the gift cards
// bound, the reviews sent, the follows, the bank and WeChat cards, the balance, the orders, the
// after-sale applications, the withdrawals and the coins; the number logged in with, the payment
// password, the upgrade to shopkeeper, the intern approvals, the task rewards claimed, the live rooms
// created with their pinned products, the materials, the shop a member changed to and the tasks finished;
// the number each WeChat code was bound to; and its reading of a pasted address. What a
// logged-in user changes is kept in memory for the rest of the run, and the later answers are computed
// from it (a live room's or video's follow mark among them); the data files are the first state. A
// time-limited task's orders and sales are those of the window asked. Used by ShopStub only.
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The users' records, by their login token (the request's Authorization: Bearer token). */
final class ShopUsers {

    /** What one user changed in this run; each part is read from the data files when first used. */
    private static final class User {
        JsonObject cart;            // api/cart/show's data: the rows ("y", "n") and the promotions
        String cartAddressId;       // api/cart/setaddress
        JsonArray addresses;        // address/list-address's addressList
        final JsonArray cards = new JsonArray();         // gift cards bound (coupon/exchangeCoupon)
        final Set<String> codes = new HashSet<>();       // the codes that bound them
        final Map<String, JsonObject> reviews = new HashMap<>(); // by orderId/merchandiseId
        JsonArray follows;          // subscribed/listSubscribers's list
        JsonArray bankCards;        // withdraw/summary's cards
        JsonObject weChatCard;      // the card saved (user/saler/uploadWeChatCard)
        BigDecimal spent = BigDecimal.ZERO;              // paid or withdrawn from the balance
        final Set<String> paid = new HashSet<>();        // orders paid from the balance
        // ---- orders, after-sale, withdrawals and gold ----
        final Map<String, JsonObject> orders = new LinkedHashMap<>(); // list rows of the orders placed or changed, by orderId
        final Map<String, JsonObject> placed = new HashMap<>();       // payorder/detail's data of the orders placed
        final Map<String, JsonObject> afterSales = new HashMap<>();   // check-sale-support's data, by suborderId
        final JsonArray withdrawals = new JsonArray();   // withdraw/lists rows, in the order made
        long withdrawn;                                  // their sum, in fen
        final JsonArray goldTrades = new JsonArray();    // gold/trade rows, in the order earned
        long gold;                                       // their sum
        // the login number, the payment password, the upgrade, approvals, tasks, rooms and materials
        String mobile;              // the number the user logged in with
        String payPassword;         // the salted MD5 of the payment password ("": none)
        boolean upgraded;           // growth/upgrade-saler
        final Map<String, JsonObject> approvals = new LinkedHashMap<>(); // handled, by leaderApplyId
        final Set<String> claimed = new HashSet<>();     // tasks whose reward was taken
        final JsonArray rooms = new JsonArray();         // live rooms created
        final Map<String, String> pins = new HashMap<>(); // pinned product, by roomId
        JsonArray materials;        // material/paged-user-materials' list
        // the shop the member changed to, and the tasks finished
        JsonObject leader;          // user/get-shop-info's data of that shop
        final Set<String> finished = new HashSet<>();    // tasks completed (api/user/task/complete)
    }

    private final ShopStub files;
    private final Map<String, User> users = new HashMap<>();
    /** The number each WeChat code was bound to (a phone login that carried the code). */
    private final Map<String, String> weChatNumbers = new HashMap<>();

    ShopUsers(ShopStub files) {
        this.files = files;
    }

    /** Forgets what every user changed: the data files are the state again. */
    synchronized void clear() {
        users.clear();
        weChatNumbers.clear();
    }

    /**
     * The answer to this request for the token's user: the data file's answer (json) as it stands, or
     * recomputed from (and changing) what the user did in this run.
     */
    synchronized String answer(String path, Map<String, String> p, String token, String json) {
        json = codes(path, p, json);
        JsonObject o;
        try {
            o = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return json;
        }
        if (path.equals("user-login/app/login") || path.equals("user-login/app/register")) loggedIn(o, p.get("mobile"));
        if (token.isEmpty() || o.has("code") && o.get("code").getAsInt() != ShopStub.COMPLETE) return json;
        User u = users.computeIfAbsent(token, t -> new User());
        JsonObject d = data(o);
        String member = member(path, p, token, u, o, d);
        if (member != null) return member;
        String kept = keptAnswer(path, p, token, u, o, d);
        if (kept != null) return kept;
        switch (path) {
            // ---- the cart ----
            case "api/cart/push":
                for (JsonElement e : JsonParser.parseString(p.getOrDefault("json", "[]")).getAsJsonArray()) {
                    String id = e.getAsJsonObject().get("merchtypeid").getAsString();
                    int n = e.getAsJsonObject().get("num").getAsInt();
                    JsonObject mt = merchtype(cart(u, token), id);
                    if (mt != null) {
                        mt.addProperty("num", mt.get("num").getAsInt() + n);
                    } else {
                        JsonObject row = catalogue(id, n, token);
                        if (row == null) return fail(1, "商品已下架");
                        cart(u, token).getAsJsonArray("y").add(row);
                    }
                }
                return count(o, u, token);
            case "api/cart/update": {
                JsonObject mt = merchtype(cart(u, token), p.get("merchtypeid"));
                if (mt == null) return fail(1, "购物车中没有该商品");
                mt.addProperty("num", Integer.parseInt(p.get("num")));
                return count(o, u, token);
            }
            case "api/cart/select":
                for (String id : p.getOrDefault("merchtypeid", "").split(",")) {
                    JsonObject mt = merchtype(cart(u, token), id);
                    if (mt != null) mt.addProperty("selected", p.get("status"));
                }
                return count(o, u, token);
            case "api/cart/remove":
                removeFromCart(u, token, p.getOrDefault("merchtypeid", "").split(","));
                return count(o, u, token);
            case "api/cart/count":
                return count(o, u, token);
            case "api/cart/setaddress":
                u.cartAddressId = p.get("address_id");
                return json;
            case "api/cart/show": {
                JsonObject cart = cart(u, token).deepCopy();
                JsonObject promote = cart.getAsJsonObject("promote");
                if (promote != null) {
                    for (String id : promote.keySet()) promote.add(id, promotion(u, token, id));
                }
                cart.add("cart_address", cartAddress(u, token));
                o.add("data", cart);
                return o.toString();
            }
            case "api/cart/promote": {
                String id = "";
                for (JsonElement row : cart(u, token).getAsJsonArray("y")) {
                    if (find(row.getAsJsonObject().getAsJsonArray("merchtype_list"), "merchtypeid", p.getOrDefault("merchtypeid", "")) != null) {
                        id = row.getAsJsonObject().get("promote_id").getAsString();
                    }
                }
                JsonObject promote = cart(u, token).getAsJsonObject("promote");
                if (promote == null || !promote.has(id)) return json;
                o.add("data", promotion(u, token, id));
                return o.toString();
            }
            case "api/cart/check":
                if (d != null) check(d, u, token);
                return o.toString();
            // ---- the address book ----
            case "address/list-address":
                if (d != null) {
                    d.add("addressList", "1".equals(p.getOrDefault("page", "1")) ? addresses(u, token).deepCopy() : new JsonArray());
                    d.addProperty("total", addresses(u, token).size());
                }
                return o.toString();
            case "address/create-address": {
                JsonObject a = new JsonObject();
                int id = 0;
                for (JsonElement e : addresses(u, token)) id = Math.max(id, e.getAsJsonObject().get("addressId").getAsInt());
                a.addProperty("addressId", String.valueOf(id == 0 ? 66001 : id + 1));
                address(a, p, p.get("province"), p.get("city"), p.get("district"), token);
                addresses(u, token).add(a);
                if ("1".equals(p.get("defaultAddress")) || addresses(u, token).size() == 1) makeDefault(u, token, a.get("addressId").getAsString());
                if (d != null) d.addProperty("addressId", a.get("addressId").getAsString());
                return o.toString();
            }
            case "address/update-address": {
                JsonObject a = find(addresses(u, token), "addressId", p.get("addressId"));
                if (a == null) return fail(1, "地址不存在");
                String[] pcd = p.getOrDefault("pcd", "").split(",");
                address(a, p, pcd.length == 3 ? pcd[0] : a.get("province").getAsString(), pcd.length == 3 ? pcd[1] : a.get("city").getAsString(),
                        pcd.length == 3 ? pcd[2] : a.get("district").getAsString(), token);
                if ("1".equals(p.get("defaultAddress"))) makeDefault(u, token, p.get("addressId"));
                if (d != null) d.addProperty("addressId", p.get("addressId"));
                return o.toString();
            }
            case "address/delete-address": {
                JsonObject a = find(addresses(u, token), "addressId", p.get("addressId"));
                if (a == null) return fail(1, "地址不存在");
                addresses(u, token).remove(a);
                return json;
            }
            case "address/set-default":
                if (find(addresses(u, token), "addressId", p.get("addressId")) == null) return fail(1, "地址不存在");
                makeDefault(u, token, p.get("addressId"));
                return json;
            case "address/detail-address": {
                JsonObject a = find(addresses(u, token), "addressId", p.get("addressId"));
                if (a == null) return fail(1, "地址不存在");
                o.add("data", a.deepCopy());
                return o.toString();
            }
            case "address/list-shopping-address": {
                // the book an order picks its address from
                JsonObject list = new JsonObject();
                list.add("addressList", addresses(u, token).deepCopy());
                o.add("data", list);
                return o.toString();
            }
            case "address/get-shopping-address": {
                JsonObject a = defaultAddress(u, token);
                if (a == null) return fail(1, "请添加收货地址");
                o.add("data", a.deepCopy());
                return o.toString();
            }
            // ---- gift cards ----
            case "coupon/exchangeCoupon": {
                String code = p.getOrDefault("couponCode", "");
                if (!u.codes.add(code)) return fail(310021, "兑换码无效或已被使用");
                if (d == null) return json;
                JsonObject card = d.deepCopy();
                card.addProperty("usercouponId", String.valueOf(70100 + u.codes.size()));
                card.addProperty("status", "1");
                u.cards.add(card);
                return json;
            }
            case "coupon/myCoupons":
                // the gift cards in use: their list (category 3) and the order page's (category 2)
                if (d != null && ("2".equals(p.get("category")) || "3".equals(p.get("category"))) && "1".equals(p.get("expire")) && d.has("items")) {
                    d.getAsJsonArray("items").addAll(u.cards.deepCopy());
                }
                return o.toString();
            case "coupon/myCouponNum":
                if (d != null && d.has("numUnExpired")) d.addProperty("numUnExpired", d.get("numUnExpired").getAsInt() + u.cards.size());
                return o.toString();
            // ---- reviews ----
            case "shareorder/create": {
                JsonObject r = new JsonObject();
                r.addProperty("shareComment", p.getOrDefault("description", ""));
                r.addProperty("grade", p.getOrDefault("grade", ""));
                r.add("shareOrderFileResults", reviewFiles(p));
                u.reviews.put(p.get("orderId") + "/" + p.get("merchandiseId"), r);
                return json;
            }
            case "shareorder/showOrder": {
                JsonObject r = u.reviews.get(p.get("orderId") + "/" + p.get("merchandiseId"));
                if (r != null && d != null) {
                    for (String k : r.keySet()) d.add(k, r.get(k));
                }
                return o.toString();
            }
            // ---- follows ----
            case "subscribed/subscribe": {
                String id = p.getOrDefault("subscriberId", "");
                if (find(follows(u, token), "subscriberId", id) == null) follows(u, token).add(followed(id, token));
                return json;
            }
            case "subscribed/cancelSubscribe": {
                JsonObject f = find(follows(u, token), "subscriberId", p.getOrDefault("subscriberId", ""));
                if (f != null) follows(u, token).remove(f);
                return json;
            }
            case "subscribed/listSubscribers":
                if (d != null) {
                    d.add("data", "1".equals(p.getOrDefault("p", "1")) ? follows(u, token).deepCopy() : new JsonArray());
                    d.addProperty("totalCount", follows(u, token).size());
                    d.addProperty("totalCounts", String.valueOf(follows(u, token).size()));
                }
                return o.toString();
            case "subscribed/listFans":
                if (d != null && d.has("data")) {
                    for (JsonElement e : d.getAsJsonArray("data")) {
                        JsonObject fan = e.getAsJsonObject();
                        fan.addProperty("subscribed", find(follows(u, token), "subscriberId", fan.get("userId").getAsString()) != null ? 2 : 1);
                    }
                }
                return o.toString();
            case "subscribed/subscriberUsers":
                if (d != null) {
                    JsonArray list = new JsonArray();
                    JsonObject first = files.read(path, Map.of("p", "1"), token);
                    JsonArray known = first == null || data(first) == null ? new JsonArray() : data(first).getAsJsonArray("data");
                    for (JsonElement e : follows(u, token)) {
                        String id = e.getAsJsonObject().get("subscriberId").getAsString();
                        JsonObject row = find(known, "subscriberId", id);
                        if (row == null) {
                            row = new JsonObject();
                            row.addProperty("subscriberId", id);
                            row.add("userName", e.getAsJsonObject().get("nickname"));
                            row.add("userAvatar", e.getAsJsonObject().get("avatar"));
                            row.addProperty("userType", 0);
                            row.addProperty("wasRead", 1);
                            row.addProperty("wasOnline", 0);
                        }
                        list.add(row.deepCopy());
                    }
                    d.add("data", "1".equals(p.getOrDefault("p", "1")) ? list : new JsonArray());
                    d.addProperty("totalCount", list.size());
                    d.addProperty("totalNum", String.valueOf(list.size()));
                }
                return o.toString();
            case "live-broadcast/liveInfo":
                // the room's anchor, followed or not by this user
                if (d != null && d.has("isAttention") && d.has("videoUserId")) {
                    d.addProperty("isAttention", find(follows(u, token), "subscriberId", d.get("videoUserId").getAsString()) != null ? 1 : 0);
                }
                return o.toString();
            case "video/details":
                // the video's author, followed or not by this user
                if (d != null && d.has("subscriberStatus") && d.has("authorId")) {
                    d.addProperty("subscriberStatus", find(follows(u, token), "subscriberId", d.get("authorId").getAsString()) != null ? 1 : 0);
                }
                return o.toString();
            // ---- a time-limited task's orders: those placed in the window asked ----
            case "task/list-saler-payorders-fortask":
                if (d != null && d.has("data")) {
                    JsonArray rows = placedWithin(d.getAsJsonArray("data"), p.get("startTime"), p.get("endTime"));
                    d.add("data", "1".equals(p.getOrDefault("p", "1")) ? rows : new JsonArray());
                    d.addProperty("totalCount", rows.size());
                }
                return o.toString();
            case "task/count-saler-sale-limit-time":
                if (d != null) {
                    // the window comes as the phone writes times (DateUtils.longFormatDates)
                    java.text.SimpleDateFormat at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    JsonObject orders = data(files.read("task/list-saler-payorders-fortask", Map.of("orderStatus", p.getOrDefault("assessStatusType", "1")), token));
                    BigDecimal sum = BigDecimal.ZERO;
                    try {
                        String from = String.valueOf(at.parse(p.getOrDefault("taskStartTime", "")).getTime() / 1000);
                        String to = String.valueOf(at.parse(p.getOrDefault("taskEndTime", "")).getTime() / 1000);
                        for (JsonElement e : placedWithin(orders == null ? new JsonArray() : orders.getAsJsonArray("data"), from, to)) {
                            sum = sum.add(new BigDecimal(e.getAsJsonObject().get("orderAmount").getAsString()));
                        }
                    } catch (java.text.ParseException e) {
                        return fail(1, "考核时间有误");
                    }
                    d.addProperty("amounts", money(sum));
                }
                return o.toString();
            case "user/shopkeeperInfo":
                if (d != null && d.has("userFollowStatus")) {
                    String id = p.getOrDefault("shopkeeperId", "");
                    int now = find(follows(u, token), "subscriberId", id) != null ? 1 : 0;
                    if (d.has("fansNumber")) d.addProperty("fansNumber", d.get("fansNumber").getAsInt() + now - d.get("userFollowStatus").getAsInt());
                    d.addProperty("userFollowStatus", now);
                }
                return o.toString();
            // ---- the bank card and the WeChat card ----
            case "withdraw/bind": {
                String no = p.getOrDefault("cardno", ""), id = p.getOrDefault("idcard", ""), name = p.getOrDefault("idname", "");
                JsonObject card = new JsonObject();
                card.addProperty("idname", name.isEmpty() ? "" : name.charAt(0) + "*" + (name.length() > 2 ? name.substring(name.length() - 1) : ""));
                card.addProperty("bank", "");
                card.addProperty("debitcardid", String.valueOf(3100 + bankCards(u, token).size()));
                card.addProperty("idcard", id.length() < 8 ? id : id.substring(0, 4) + "**********" + id.substring(id.length() - 4));
                card.addProperty("cardno", "**** **** **** " + (no.length() < 4 ? no : no.substring(no.length() - 4)));
                bankCards(u, token).add(card);
                return json;
            }
            case "withdraw/unbind": {
                JsonObject card = find(bankCards(u, token), "debitcardid", p.getOrDefault("debitcardid", ""));
                if (card == null) return fail(1, "银行卡不存在");
                bankCards(u, token).remove(card);
                return json;
            }
            case "withdraw/summary":
                if (d != null) d.add("cards", bankCards(u, token).deepCopy());
                if (d != null && d.has("withdraw") && d.get("withdraw").isJsonObject()) {
                    // what left the balance, and what was withdrawn today and this month
                    JsonObject w = d.getAsJsonObject("withdraw");
                    w.addProperty("withdrawamount", String.valueOf(w.get("withdrawamount").getAsLong() - u.spent.movePointRight(2).longValue()));
                    for (String k : new String[]{"daywithdrawed", "monthwithdrawed"}) w.addProperty(k, String.valueOf(w.get(k).getAsLong() + u.withdrawn));
                }
                return o.toString();
            case "user/saler/uploadWeChatCard":
                u.weChatCard = new JsonObject();
                u.weChatCard.addProperty("weChatId", p.getOrDefault("weChatId", ""));
                u.weChatCard.addProperty("weChatQRCode", p.getOrDefault("weChatQRCode", ""));
                return json;
            case "user/getWeChatCard":
            case "user/get-wechat-card-for-modify-leader": {
                // the card the user saved shows wherever the answer is the user's own card
                JsonObject info = data(files.read("user/saler/info", Map.of(), token));
                if (u.weChatCard != null && d != null && info != null && d.has("userId") && d.get("userId").getAsString().equals(info.get("userid").getAsString())) {
                    for (String k : u.weChatCard.keySet()) d.add(k, u.weChatCard.get(k));
                    d.addProperty("show", "0"); // filled in: no more asking to fill it in
                }
                return o.toString();
            }
            // ---- the user's own figures, and paying from the balance ----
            case "user/saler/info":
                if (d != null) {
                    d.addProperty("attentionNum", String.valueOf(follows(u, token).size()));
                    JsonObject fans = data(files.read("subscribed/listFans", Map.of(), token));
                    if (fans != null && fans.has("totalCount")) d.addProperty("fansNum", fans.get("totalCount").getAsString());
                    for (String[] n : new String[][]{{"toPayNum", "1"}, {"toShipNum", "2"}, {"toReceiptNum", "3"}}) {
                        if (d.has(n[0])) d.addProperty(n[0], Math.max(0, d.get(n[0]).getAsInt() + moved(u, token, n[1])));
                    }
                    if (d.has("goldNum")) d.addProperty("goldNum", String.valueOf(d.get("goldNum").getAsLong() + u.gold));
                    if (d.has("giftCardNum")) d.addProperty("giftCardNum", String.valueOf(d.get("giftCardNum").getAsInt() + u.cards.size()));
                    for (String k : new String[]{"revenue", "amount", "withdrawAmount"}) {
                        if (d.has(k) && u.spent.signum() > 0) d.addProperty(k, money(new BigDecimal(d.get(k).getAsString()).subtract(u.spent)));
                    }
                }
                return o.toString();
            case "payorder/list":
                if (d != null && d.has("data") && "1".equals(p.getOrDefault("p", "1"))) orderList(d, u, p.getOrDefault("orderType", "0"));
                return o.toString();
            case "payorder/detail": {
                String id = p.getOrDefault("orderId", "");
                if (u.placed.containsKey(id)) o.add("data", d = u.placed.get(id).deepCopy());
                if (d != null && d.has("order") && u.orders.containsKey(id)) orderDetail(d, u.orders.get(id), u.paid.contains(id));
                if (d != null) afterSaleMarks(d, u);
                return o.toString();
            }
            case "balancepay/check-balance":
                if (d != null) d.addProperty("withdrawAmount", money(balance(u, token)));
                return o.toString();
            case "payorder/to-pay":
            case "payorder/pay-trade-order":
            case "api/cart/pay-trade-order": {
                if (d == null) return json;
                boolean cart = path.startsWith("api/"), byBalance = "1".equals(p.get("payType"));
                // a new order (the cart's pieces, or one product bought now), or one placed before
                JsonObject[] placing = path.equals("payorder/to-pay") ? null : cart ? placeFromCart(u, token, p) : placeNow(u, token, p);
                // pieces no longer in the cart, or a product the shop sells apart (a membership): the file's answer, unpaid
                if (placing != null && placing[0] == null) return cart && byBalance ? fail(1, "商品已下架") : json;
                JsonObject order = placing != null ? placing[0] : order(u, token, p.getOrDefault("orderId", ""), "1");
                if (order == null) return fail(1, "订单不存在");
                int status = order.get("orderStatus").getAsInt();
                if (status != 1) return fail(1, status == 3 || status == 4 ? "订单已取消" : "订单已支付");
                BigDecimal cost = placing != null ? new BigDecimal(order.get("amount").getAsString()) : orderCost(u, order.get("orderId").getAsString(), token);
                if (byBalance && balance(u, token).compareTo(cost) < 0) return fail(1, "余额不足");
                String id = order.get("orderId").getAsString();
                if (placing != null) {
                    // placed now: it waits for payment, unless the balance pays it at once
                    u.orders.put(id, order);
                    u.placed.put(id, placing[1]);
                    if (cart) removeFromCart(u, token, ordered(p));
                    if (d.has("orderId")) d.addProperty("orderId", id);
                }
                if (!byBalance) return o.toString();
                u.spent = u.spent.add(cost);
                u.paid.add(id);
                order.addProperty("orderStatus", 5);
                order.addProperty("endime", "");
                JsonObject paid = new JsonObject();
                paid.addProperty("toWeixin", "0");
                paid.addProperty("orderId", id);
                o.add("data", paid);
                o.addProperty("msg", "支付成功");
                return o.toString();
            }
            case "api/salesupport": {
                // cancelling: an unpaid order is cancelled, a paid one not yet shipped waits for the shop's approval
                JsonObject order = order(u, token, p.getOrDefault("orderid", ""), "1");
                if (order == null) return fail(1, "订单不存在");
                int status = order.get("orderStatus").getAsInt();
                boolean shipped = order.get("canConFirm").getAsInt() == 1;
                if (status != 1 && (status != 5 || shipped)) return fail(1, status == 5 ? "订单已发货，不能取消" : "订单不能取消");
                order.addProperty("orderStatus", status == 1 ? 3 : 6);
                order.addProperty("endime", "");
                if (d != null && status == 5) {
                    d.addProperty("resultType", "2");
                    d.addProperty("resultMsg", "取消申请已提交，等待商家审核");
                }
                return o.toString();
            }
            case "api/user/order/updatestatus": {
                // confirming receipt: the order is done, and its coins are the user's
                JsonObject order = order(u, token, p.getOrDefault("orderid", ""), "3");
                if (order == null) return fail(1, "订单不存在");
                if (order.get("orderStatus").getAsInt() != 5 || order.get("canConFirm").getAsInt() != 1) return fail(1, "该订单不能确认收货");
                order.addProperty("orderStatus", 2);
                order.addProperty("canConFirm", 0);
                long coins = order.has("goldNumber") ? order.get("goldNumber").getAsLong() : d != null && d.has("gold") ? d.get("gold").getAsLong() : 0;
                if (d != null) d.addProperty("gold", String.valueOf(coins));
                if (coins > 0) {
                    JsonObject trade = new JsonObject();
                    trade.addProperty("goldMsg", "确认收货获得");
                    trade.addProperty("goldNum", String.valueOf(coins));
                    trade.addProperty("tradeDateline", time(0, "yyyy-MM-dd"));
                    u.goldTrades.add(trade);
                    u.gold += coins;
                }
                return o.toString();
            }
            case "gold":
                if (d != null && d.has("totalGold")) d.addProperty("totalGold", d.get("totalGold").getAsLong() + u.gold);
                return o.toString();
            case "gold/trade":
                if (d != null && d.has("data") && "1".equals(p.getOrDefault("p", "1"))) {
                    for (int i = u.goldTrades.size() - 1; i >= 0; i--) d.getAsJsonArray("data").add(u.goldTrades.get(i).deepCopy());
                    newestFirst(d.getAsJsonArray("data"), "tradeDateline");
                    if (d.has("totalCount")) d.addProperty("totalCount", d.get("totalCount").getAsInt() + u.goldTrades.size());
                }
                return o.toString();
            // ---- after-sale ----
            case "saleSupport/apply-sale-support": {
                String sub = p.getOrDefault("suborderId", "");
                if (u.afterSales.containsKey(sub)) return fail(1, "该商品已申请售后");
                JsonObject a = new JsonObject();
                a.addProperty("serviceStatus", 1);
                a.addProperty("phone", p.getOrDefault("mobile", ""));
                a.addProperty("serviceReason", p.getOrDefault("serviceReason", ""));
                JsonObject reasons = files.read("saleSupport/get-sale-support-reason", Map.of(), token);
                JsonObject reason = reasons == null || !reasons.has("data") ? null : find(reasons.getAsJsonArray("data"), "serviceReason", p.getOrDefault("serviceReason", ""));
                a.add("serviceReasonInfo", reason == null ? null : reason.get("title"));
                a.addProperty("reasonDesc", p.getOrDefault("reasonDesc", ""));
                a.addProperty("damageCount", p.getOrDefault("damageCount", ""));
                JsonArray images = new JsonArray();
                for (String url : p.getOrDefault("imageList", "").split(",")) {
                    if (!url.isEmpty()) images.add(url);
                }
                a.add("imageList", images);
                u.afterSales.put(sub, a);
                return json;
            }
            case "saleSupport/check-sale-support":
                if (u.afterSales.containsKey(p.getOrDefault("suborderId", ""))) o.add("data", u.afterSales.get(p.get("suborderId")).deepCopy());
                return o.toString();
            // ---- address recognition ----
            case "address/get-user-address":
                if (d != null) recognise(d, p.getOrDefault("text", ""), token);
                return o.toString();
            // ---- withdrawals ----
            case "withdraw": {
                JsonObject card = find(bankCards(u, token), "debitcardid", p.getOrDefault("debitcardid", ""));
                if (card == null) return fail(1, "请先绑定银行卡");
                long fen = p.getOrDefault("money", "").matches("\\d+") ? Long.parseLong(p.get("money")) : 0;
                if (fen <= 0) return fail(1, "请输入提现金额");
                if (BigDecimal.valueOf(fen, 2).compareTo(balance(u, token)) > 0) return fail(1, "提现金额超过可提现余额");
                u.spent = u.spent.add(BigDecimal.valueOf(fen, 2));
                u.withdrawn += fen;
                JsonObject row = new JsonObject();
                row.addProperty("dateline", time(0, "yyyy-MM-dd HH:mm"));
                row.addProperty("type", "1");
                row.add("cardno", card.get("cardno"));
                row.addProperty("money", String.valueOf(fen));
                row.addProperty("withdrawstatus", "6"); // 审核中
                String no = "W" + time(0, "yyyyMMdd") + String.format("%04d", u.withdrawals.size() + 1);
                row.addProperty("withdrawid", no);
                row.addProperty("wdmsg", "");
                row.add("idname", card.get("idname"));
                row.addProperty("bill", no);
                u.withdrawals.add(row);
                return json;
            }
            case "withdraw/lists":
                if (d != null && d.has("withdrawlist") && "1".equals(p.getOrDefault("p", "1"))) {
                    for (int i = u.withdrawals.size() - 1; i >= 0; i--) d.getAsJsonArray("withdrawlist").add(u.withdrawals.get(i).deepCopy());
                    newestFirst(d.getAsJsonArray("withdrawlist"), "dateline");
                    if (d.has("total")) d.addProperty("total", d.get("total").getAsInt() + u.withdrawals.size());
                }
                return o.toString();
            default:
                return json;
        }
    }

    // ---- the cart ----

    private JsonObject cart(User u, String token) {
        if (u.cart == null) {
            JsonObject d = data(files.read("api/cart/show", Map.of(), token));
            u.cart = d == null ? new JsonObject() : d.deepCopy();
            if (!u.cart.has("y")) u.cart.add("y", new JsonArray());
        }
        return u.cart;
    }

    private static JsonObject merchtype(JsonObject cart, String id) {
        for (String list : new String[]{"y", "n"}) {
            if (!cart.has(list)) continue;
            for (JsonElement row : cart.getAsJsonArray(list)) {
                JsonObject mt = find(row.getAsJsonObject().getAsJsonArray("merchtype_list"), "merchtypeid", id);
                if (mt != null) return mt;
            }
        }
        return null;
    }

    /** Takes these specs out of the cart (removed, or ordered). */
    private void removeFromCart(User u, String token, String[] ids) {
        for (String id : ids) {
            for (String list : new String[]{"y", "n"}) {
                JsonArray rows = cart(u, token).getAsJsonArray(list);
                for (int i = rows == null ? -1 : rows.size() - 1; i >= 0; i--) {
                    JsonArray mts = rows.get(i).getAsJsonObject().getAsJsonArray("merchtype_list");
                    for (int j = mts.size() - 1; j >= 0; j--) {
                        if (id.equals(mts.get(j).getAsJsonObject().get("merchtypeid").getAsString())) mts.remove(j);
                    }
                    if (mts.size() == 0) rows.remove(i);
                }
            }
        }
    }

    /** The count answer (push, update, select, remove, count): the pieces in the cart. */
    private String count(JsonObject o, User u, String token) {
        int n = 0;
        for (JsonElement row : cart(u, token).getAsJsonArray("y")) {
            for (JsonElement mt : row.getAsJsonObject().getAsJsonArray("merchtype_list")) n += mt.getAsJsonObject().get("num").getAsInt();
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", n);
        o.add("data", d);
        return o.toString();
    }

    /** A cart row for a spec not yet in the cart, from the product's spec list and detail. */
    private JsonObject catalogue(String merchtypeid, int num, String token) {
        File[] specs = new File(files.dataDir(), "merchandiseDetail").listFiles((dir, n) -> n.startsWith("cacheMerchTypeList@merchandiseId="));
        List<String> ids = new java.util.ArrayList<>();
        for (File f : specs == null ? new File[0] : specs) ids.add(f.getName().replaceAll(".*=|\\.json$", ""));
        // a product only the lists name: its one spec, as the generic file answers it
        String listed = files.catalogue().productOfSpec(merchtypeid);
        if (listed != null) ids.add(listed);
        for (String id : ids) {
            JsonObject spec = data(files.read("merchandiseDetail/cacheMerchTypeList", Map.of("merchandiseId", id), token));
            JsonObject t = spec == null ? null : find(spec.getAsJsonArray("intgMerchTypeList"), "merchTypeId", merchtypeid);
            if (t == null) continue;
            JsonObject detail = data(files.read("merchandiseDetail/getBasicDetail", Map.of("merchandiseId", id), token));
            JsonObject row = new JsonObject();
            row.addProperty("merchandiseid", id);
            row.addProperty("shop_id", "001");
            row.add("title", detail == null ? t.get("content") : detail.get("title"));
            row.add("abbreviation", detail == null ? t.get("content") : detail.get("abbreviation"));
            row.addProperty("suprevip", "0");
            row.addProperty("onsale", "1");
            row.addProperty("deleted", "0");
            row.addProperty("saleitem", "1");
            row.add("squarecoverimage", t.get("imgUrl"));
            row.add("coverimage", t.get("imgUrl"));
            row.addProperty("ispromotion", "0");
            row.addProperty("promote_id", "");
            row.addProperty("express_tip", "产地发货");
            JsonArray path = new JsonArray();
            path.add("产地发货");
            row.add("expresspath", path);
            JsonObject mt = new JsonObject();
            mt.addProperty("merchtypeid", merchtypeid);
            mt.add("title", t.get("content"));
            mt.add("image", t.get("merchTypePic"));
            mt.addProperty("expressfee", "0");
            mt.add("quantity", t.get("quantity"));
            mt.addProperty("num", num);
            mt.addProperty("valid", "1");
            mt.addProperty("selected", "1");
            JsonObject price = new JsonObject();
            price.addProperty("money", cents(t.get("vipPrice").getAsString()));
            mt.add("price", price);
            mt.addProperty("invalid_reason", "");
            JsonArray mts = new JsonArray();
            mts.add(mt);
            row.add("merchtype_list", mts);
            return row;
        }
        return null;
    }

    /**
     * A promotion as the cart answers it: the selected pieces of its products reach a rule (hit) or
     * are short of the next one (about). Rules of type 1 are tiers (满k减v), of type 2 repeat (每满k减v).
     */
    private JsonObject promotion(User u, String token, String id) {
        JsonObject pr = cart(u, token).getAsJsonObject("promote").getAsJsonObject(id).deepCopy();
        long sum = 0;
        for (JsonElement row : cart(u, token).getAsJsonArray("y")) {
            if (!id.equals(row.getAsJsonObject().get("promote_id").getAsString())) continue;
            for (JsonElement e : row.getAsJsonObject().getAsJsonArray("merchtype_list")) {
                JsonObject mt = e.getAsJsonObject();
                if ("1".equals(mt.get("selected").getAsString())) sum += mt.getAsJsonObject("price").get("money").getAsLong() * mt.get("num").getAsInt();
            }
        }
        JsonObject hit = null, about = null;
        for (JsonElement e : pr.getAsJsonArray("promote_rules")) {
            long k = e.getAsJsonObject().get("k").getAsLong();
            if (k <= sum && (hit == null || k > hit.get("k").getAsLong())) hit = e.getAsJsonObject();
            if (k > sum && (about == null || k < about.get("k").getAsLong())) about = e.getAsJsonObject();
        }
        boolean each = "2".equals(pr.get("promote_rules_type").getAsString());
        long off = hit == null ? 0 : hit.get("v").getAsLong() * (each ? sum / hit.get("k").getAsLong() : 1);
        if (each && hit != null) about = hit;
        long short_ = about == null || sum == 0 ? 0 : about.get("k").getAsLong() - (each ? sum % about.get("k").getAsLong() : sum);
        pr.addProperty("hit_target_amount", String.valueOf(off));
        pr.addProperty("about_target_amount", String.valueOf(short_));
        pr.remove("hit_target_rules");
        pr.remove("about_target_rules");
        JsonArray list = new JsonArray();
        if (hit != null) {
            pr.add("hit_target_rules", hit);
            JsonObject h = new JsonObject();
            h.addProperty("hit_target_amount", String.valueOf(off));
            h.add("hit_target_rules", hit);
            h.add("promote_rules_type", pr.get("promote_rules_type"));
            list.add(h);
        }
        if (about != null) pr.add("about_target_rules", about);
        pr.add("hit_target_rules_list", list);
        return pr;
    }

    /** The check answer: the selected pieces, their sum less the promotions they reach, and those. */
    private void check(JsonObject d, User u, String token) {
        JsonArray rows = new JsonArray();
        long total = 0;
        int pieces = 0;
        for (JsonElement e : cart(u, token).getAsJsonArray("y")) {
            JsonObject row = e.getAsJsonObject();
            JsonArray mts = new JsonArray();
            for (JsonElement m : row.getAsJsonArray("merchtype_list")) {
                JsonObject mt = m.getAsJsonObject();
                if (!"1".equals(mt.get("selected").getAsString()) || !"1".equals(mt.get("valid").getAsString())) continue;
                long price = mt.getAsJsonObject("price").get("money").getAsLong();
                JsonObject c = new JsonObject();
                c.addProperty("merchtypeid", mt.get("merchtypeid").getAsInt());
                c.add("title", mt.get("title"));
                c.add("image", mt.get("image"));
                c.addProperty("price", price);
                c.addProperty("buyprice", price);
                c.addProperty("amount", 0);
                c.add("num", mt.get("num"));
                c.addProperty("expressfee", 0);
                c.addProperty("taxfee", 0);
                mts.add(c);
                total += price * mt.get("num").getAsInt();
                pieces += mt.get("num").getAsInt();
            }
            if (mts.size() == 0) continue;
            JsonObject r = new JsonObject();
            for (String k : new String[]{"merchandiseid", "shop_id", "title", "express_tip", "squarecoverimage", "coverimage"}) r.add(k, row.get(k));
            r.add("merchtype_list", mts);
            rows.add(r);
        }
        long discount = 0;
        JsonObject promote = cart(u, token).getAsJsonObject("promote");
        if (promote != null) {
            for (String id : promote.keySet()) discount += promotion(u, token, id).get("hit_target_amount").getAsLong();
        }
        d.addProperty("total_price", String.valueOf(total - discount)); // the app adds the discount back for the goods' sum
        d.addProperty("total_discount", String.valueOf(discount));
        d.add("cart_address", cartAddress(u, token));
        if (d.has("n_shopList") && d.getAsJsonArray("n_shopList").size() > 0) {
            JsonObject shop = d.getAsJsonArray("n_shopList").get(0).getAsJsonObject();
            shop.addProperty("merch_num", String.valueOf(pieces));
            shop.addProperty("sum_price", String.valueOf(total));
            shop.addProperty("sum_buyprice", String.valueOf(total));
        }
        if (d.has("checkList") && d.get("checkList").isJsonObject()) {
            for (String k : d.getAsJsonObject("checkList").keySet()) {
                JsonObject order = d.getAsJsonObject("checkList").getAsJsonObject(k);
                order.addProperty("sum_buyprice", total);
                order.addProperty("sum_price", total);
                order.addProperty("total_discount", discount);
                order.add("merchandise_list", rows);
                break;
            }
        }
    }

    private static String[] ordered(Map<String, String> p) {
        JsonArray list = JsonParser.parseString(p.getOrDefault("merchTypes", "[]")).getAsJsonArray();
        String[] ids = new String[list.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = list.get(i).getAsJsonObject().get("merchTypeId").getAsString();
        return ids;
    }

    // ---- orders: placed, paid, cancelled, received ----

    /** A list row's fields that tell its order's state; the rest of a data file's row stays. */
    private static final String[] ORDER_STATE = {"orderStatus", "canConFirm", "endime"};

    /** The tab (payorder/list's orderType) that lists an order in this state besides 全部 (0). */
    private static String tab(JsonObject row) {
        switch (row.get("orderStatus").getAsInt()) {
            case 1: return "1";                                                // 待付款
            case 5: return row.get("canConFirm").getAsInt() == 1 ? "3" : "2";  // 待收货, 待发货
            case 6: return "5";                                                // 取消中: 退款/售后
            default: return "0";                                               // 已完成, 已取消
        }
    }

    /**
     * The user's row of this order: the one placed or changed in this run, else the data files'
     * (this tab's first), kept from now on; null for an order the user has not.
     */
    private JsonObject order(User u, String token, String id, String tab) {
        if (u.orders.containsKey(id)) return u.orders.get(id);
        for (String type : new String[]{tab, "0", "1", "2", "3", "5"}) {
            JsonObject d = data(files.read("payorder/list", Map.of("orderType", type), token));
            JsonObject row = d == null ? null : find(d.getAsJsonArray("data"), "orderId", id);
            if (row != null) {
                u.orders.put(id, row);
                return row;
            }
        }
        return null;
    }

    /** A tab's list (payorder/list's data) as the user's orders stand: changed ones moved, placed ones added. */
    private static void orderList(JsonObject d, User u, String type) {
        JsonArray list = d.getAsJsonArray("data");
        Set<String> listed = new HashSet<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject row = list.get(i).getAsJsonObject();
            JsonObject now = u.orders.get(row.get("orderId").getAsString());
            if (now != null && !"0".equals(type) && !type.equals(tab(now))) {
                list.remove(i);
                continue;
            }
            if (now != null) {
                for (String k : ORDER_STATE) row.add(k, now.get(k));
            }
            listed.add(row.get("orderId").getAsString());
        }
        for (JsonObject now : u.orders.values()) {
            if (("0".equals(type) || type.equals(tab(now))) && !listed.contains(now.get("orderId").getAsString())) list.add(now.deepCopy());
        }
        newestFirst(list, "dateline");
        d.addProperty("total", list.size());
    }

    /** An order's detail (payorder/detail's data) in the state of its row. */
    private static void orderDetail(JsonObject d, JsonObject row, boolean byBalance) {
        int status = row.get("orderStatus").getAsInt();
        JsonObject order = d.getAsJsonObject("order");
        order.addProperty("orderStatus", status);
        if (status != 1) order.addProperty("remainingTime", "0");
        for (JsonElement pack : d.has("expressMerchandiseList") ? d.getAsJsonArray("expressMerchandiseList") : new JsonArray()) {
            for (JsonElement m : pack.getAsJsonObject().getAsJsonArray("merchandiseDetailList")) {
                for (JsonElement t : m.getAsJsonObject().getAsJsonArray("merchTypeList")) t.getAsJsonObject().addProperty("orderStatus", status);
            }
        }
        if (byBalance) {
            order.addProperty("isBalancePayment", 1);
            if (d.has("payHistory") && d.get("payHistory").isJsonObject()) {
                d.getAsJsonObject("payHistory").addProperty("payType", "余额支付");
                d.getAsJsonObject("payHistory").addProperty("payStatus", "1");
            }
        }
    }

    /** How many of the user's kept orders a tab lists now, less how many of them its data file lists. */
    private int moved(User u, String token, String type) {
        JsonObject d = data(files.read("payorder/list", Map.of("orderType", type), token));
        int n = 0;
        for (JsonObject row : u.orders.values()) {
            if (type.equals(tab(row))) n++;
            if (d != null && find(d.getAsJsonArray("data"), "orderId", row.get("orderId").getAsString()) != null) n--;
        }
        return n;
    }

    /** The cart's pieces the request names (merchTypes), less the promotions the cart reaches; null row when one is gone. */
    private JsonObject[] placeFromCart(User u, String token, Map<String, String> p) {
        List<String[]> specs = new java.util.ArrayList<>();
        for (JsonElement e : JsonParser.parseString(p.getOrDefault("merchTypes", "[]")).getAsJsonArray()) {
            String id = e.getAsJsonObject().get("merchTypeId").getAsString();
            if (merchtype(cart(u, token), id) == null) return new JsonObject[2];
            specs.add(new String[]{id, e.getAsJsonObject().get("num").getAsString()});
        }
        long promotions = 0;
        JsonObject promote = cart(u, token).getAsJsonObject("promote");
        if (promote != null) {
            for (String id : promote.keySet()) promotions += promotion(u, token, id).get("hit_target_amount").getAsLong();
        }
        return newOrder(u, token, p, specs, promotions, p.get("couponId"), u.cartAddressId);
    }

    /** The product bought now (suborderListStr: its specs and quantities), to the address the request names. */
    private JsonObject[] placeNow(User u, String token, Map<String, String> p) {
        // a super membership is sold apart: not an order of the lists
        if ("1".equals(p.get("isSuperMemberMerchandise"))) return new JsonObject[2];
        List<String[]> specs = new java.util.ArrayList<>();
        for (JsonElement e : JsonParser.parseString(p.getOrDefault("suborderListStr", "[]").isEmpty() ? "[]" : p.get("suborderListStr")).getAsJsonArray()) {
            specs.add(new String[]{e.getAsJsonObject().get("merchTypeId").getAsString(), e.getAsJsonObject().get("quantity").getAsString()});
        }
        return newOrder(u, token, p, specs, 0, p.get("userCouponId"), p.get("addressId"));
    }

    /**
     * A new unpaid order of these specs ({merchTypeId, quantity}): its list row and its detail, in
     * payorder/detail's shape, priced from the products' specs less the promotions (fen), the coupon,
     * the gift cards and the gold; sent to this address of the book, else the default one. The row is
     * null when a spec is not sold.
     */
    private JsonObject[] newOrder(User u, String token, Map<String, String> p, List<String[]> specs, long promotions, String couponId, String addressId) {
        String id = String.valueOf(5200019 + u.placed.size());
        JsonObject detail = data(files.read("payorder/detail", Map.of("orderId", id), token));
        if (detail == null || specs.isEmpty()) return new JsonObject[2];
        JsonObject pack = detail.getAsJsonArray("expressMerchandiseList").get(0).getAsJsonObject();
        JsonObject goodShape = pack.getAsJsonArray("merchandiseDetailList").get(0).getAsJsonObject();
        JsonObject typeShape = goodShape.getAsJsonArray("merchTypeList").get(0).getAsJsonObject();
        JsonArray goods = new JsonArray(), listed = new JsonArray();
        long sum = 0;
        for (String[] s : specs) {
            int n = Integer.parseInt(s[1]);
            JsonObject c = catalogue(s[0], n, token);
            if (c == null) return new JsonObject[2];
            JsonObject mt = c.getAsJsonArray("merchtype_list").get(0).getAsJsonObject();
            long price = mt.getAsJsonObject("price").get("money").getAsLong();
            sum += price * n;
            JsonObject good = goodShape.deepCopy(), type = typeShape.deepCopy(), item = new JsonObject();
            for (String[] k : new String[][]{{"merchandiseId", "merchandiseid"}, {"title", "title"}, {"abbreviation", "abbreviation"}, {"coverImage", "coverimage"}, {"squareCoverImage", "squarecoverimage"}}) {
                good.add(k[0], c.get(k[1]));
                item.add(k[0], c.get(k[1]));
            }
            type.addProperty("subOrderId", "88" + id.substring(3) + (goods.size() + 1));
            type.addProperty("merchTypeId", s[0]);
            type.add("merchTypePic", mt.get("image"));
            type.add("merchandiseId", c.get("merchandiseid"));
            type.addProperty("quantity", n);
            type.addProperty("price", money(BigDecimal.valueOf(price, 2)));
            type.add("content", c.get("title"));
            JsonArray types = new JsonArray();
            types.add(type);
            good.add("merchTypeList", types);
            goods.add(good);
            listed.add(item);
        }
        pack.add("merchandiseDetailList", goods);
        JsonObject coupons = data(files.read("coupon/myCoupons", Map.of("category", "1", "expire", "1"), token));
        JsonObject coupon = coupons == null ? null : find(coupons.getAsJsonArray("items"), "usercouponId", couponId == null ? "" : couponId);
        BigDecimal couponMoney = coupon == null ? BigDecimal.ZERO : new BigDecimal(coupon.get("money").getAsString());
        BigDecimal cardMoney = new BigDecimal(p.getOrDefault("giftCardMoney", "0").isEmpty() ? "0" : p.get("giftCardMoney"));
        String gold = p.getOrDefault("gold", "0").isEmpty() ? "0" : p.get("gold");
        BigDecimal cost = BigDecimal.valueOf(sum - promotions, 2).subtract(couponMoney).subtract(cardMoney).subtract(new BigDecimal(gold).movePointLeft(2)).max(BigDecimal.ZERO);
        JsonObject order = detail.getAsJsonObject("order");
        order.addProperty("amount", money(BigDecimal.valueOf(sum, 2)));
        order.addProperty("promotionFee", money(BigDecimal.valueOf(promotions, 2)));
        order.addProperty("couponMoney", money(couponMoney));
        order.addProperty("giftCardMoney", money(cardMoney));
        order.addProperty("gold", gold);
        order.addProperty("finalCost", money(cost));
        order.addProperty("realAmount", money(cost));
        order.addProperty("orderDateline", time(0, "yyyy-MM-dd HH:mm:ss"));
        order.addProperty("remainingTime", "1800");
        JsonObject a = addressId == null ? null : find(addresses(u, token), "addressId", addressId);
        if (a == null) a = defaultAddress(u, token);
        if (a != null) {
            JsonObject to = detail.getAsJsonObject("address");
            for (String k : to.keySet().toArray(new String[0])) {
                if (a.has(k)) to.add(k, a.get(k));
            }
            String tel = a.get("tel").getAsString();
            to.addProperty("tel", tel.length() == 11 ? tel.substring(0, 3) + "****" + tel.substring(7) : tel);
            order.add("provinceId", a.get("province"));
        }
        detail.getAsJsonObject("payHistory").addProperty("money", money(cost));
        JsonObject row = new JsonObject();
        row.addProperty("orderId", id);
        row.addProperty("expressId", "");
        row.add("dateline", order.get("orderDateline"));
        row.addProperty("endime", time(1800, "yyyy-MM-dd HH:mm:ss"));
        row.addProperty("amount", money(cost));
        row.addProperty("orderStatus", 1);
        row.addProperty("canConFirm", 0);
        row.addProperty("canShare", 0);
        row.addProperty("showMyShareOrder", 0);
        row.addProperty("goldNumber", 0);
        row.addProperty("packageNum", 1);
        row.addProperty("payOrderType", 0);
        row.add("merchandiseList", listed);
        return new JsonObject[]{row, detail};
    }

    /** What an order placed before costs (payorder/detail's finalCost). */
    private BigDecimal orderCost(User u, String orderId, String token) {
        JsonObject d = u.placed.containsKey(orderId) ? u.placed.get(orderId) : data(files.read("payorder/detail", Map.of("orderId", orderId), token));
        return d == null || !d.has("order") ? BigDecimal.ZERO : new BigDecimal(d.getAsJsonObject("order").get("finalCost").getAsString());
    }

    /** Sorts a list's rows by this time of theirs ("yyyy-MM-dd ..."), the latest first (rows of one time keep their order). */
    private static void newestFirst(JsonArray list, String key) {
        List<JsonElement> rows = new java.util.ArrayList<>();
        list.forEach(rows::add);
        rows.sort((a, b) -> b.getAsJsonObject().get(key).getAsString().compareTo(a.getAsJsonObject().get(key).getAsString()));
        while (list.size() > 0) list.remove(0);
        rows.forEach(list::add);
    }

    /** The time now, moved by these seconds, in this pattern. */
    private static String time(long seconds, String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.CHINA).format(new java.util.Date(System.currentTimeMillis() + 1000 * seconds));
    }

    // ---- after-sale ----

    /** An order's items the user applied for after-sale: in after-sale now, no more offering it. */
    private static void afterSaleMarks(JsonObject d, User u) {
        for (JsonElement pack : d.has("expressMerchandiseList") ? d.getAsJsonArray("expressMerchandiseList") : new JsonArray()) {
            for (JsonElement m : pack.getAsJsonObject().getAsJsonArray("merchandiseDetailList")) {
                for (JsonElement t : m.getAsJsonObject().getAsJsonArray("merchTypeList")) {
                    if (!u.afterSales.containsKey(t.getAsJsonObject().get("subOrderId").getAsString())) continue;
                    t.getAsJsonObject().addProperty("inService", "0");
                    t.getAsJsonObject().addProperty("inServicIng", "1");
                }
            }
        }
    }

    // ---- reviews ----

    /** The pictures (imageUrls) and video (videoUrls, its cover and length) a review sent, as showOrder lists them (1 a picture, 2 a video, as the product comments). */
    private static JsonArray reviewFiles(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (String url : p.getOrDefault("imageUrls", "").split(",")) {
            if (url.isEmpty()) continue;
            JsonObject f = new JsonObject();
            f.addProperty("carouselFileType", 1);
            f.addProperty("url", url);
            list.add(f);
        }
        if (!p.getOrDefault("videoUrls", "").isEmpty()) {
            JsonObject f = new JsonObject();
            f.addProperty("carouselFileType", 2);
            f.addProperty("videoUrl", p.get("videoUrls"));
            f.addProperty("url", p.getOrDefault("videoCoverImages", ""));
            f.addProperty("duration", p.getOrDefault("durations", "0"));
            list.add(f);
        }
        return list;
    }

    // ---- address recognition ----

    /**
     * Reads a pasted address (address/get-user-address's text): the phone number (11 digits from 1),
     * the region (a district of address/list-pcd, after its city and province when the text names
     * them), the street that follows it, and the name left over. A part not found is left empty.
     */
    private void recognise(JsonObject d, String text, String token) {
        java.util.regex.Matcher phone = java.util.regex.Pattern.compile("1\\d{10}").matcher(text);
        String tel = phone.find() ? phone.group() : "";
        String rest = tel.isEmpty() ? text : text.replace(tel, " ");
        JsonObject pcd = data(files.read("address/list-pcd", Map.of(), token));
        JsonObject[] region = new JsonObject[3];
        int start = -1, end = -1, best = 0; // best: 2 when the district's city is named too, 1 for the district alone
        for (JsonElement pe : pcd == null ? new JsonArray() : pcd.getAsJsonArray("provinceList")) {
            for (JsonElement ce : pe.getAsJsonObject().getAsJsonArray("cityList")) {
                for (JsonElement de : ce.getAsJsonObject().getAsJsonArray("distinctList")) {
                    int at = rest.indexOf(de.getAsJsonObject().get("title").getAsString());
                    int city = named(rest, ce.getAsJsonObject(), at), province = named(rest, pe.getAsJsonObject(), at);
                    if (at < 0 || (city < 0 ? 1 : 2) <= best) continue;
                    best = city < 0 ? 1 : 2;
                    region = new JsonObject[]{pe.getAsJsonObject(), ce.getAsJsonObject(), de.getAsJsonObject()};
                    start = Math.min(at, Math.min(city < 0 ? at : city, province < 0 ? at : province));
                    end = at + de.getAsJsonObject().get("title").getAsString().length();
                }
            }
        }
        String street = "", name = rest;
        if (region[2] != null) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("^[^\\s,，;；]*").matcher(rest.substring(end));
            street = m.find() ? m.group() : "";
            name = rest.substring(0, start) + " " + rest.substring(end + street.length());
        }
        String recipient = "";
        for (String part : name.split("[\\s,，;；:：]+")) {
            if (!part.isEmpty() && !part.matches("(收货人|姓名|电话|手机|手机号|地址|收货地址)")) {
                recipient = part;
                break;
            }
        }
        String[] keys = {"province", "city", "district"};
        for (int i = 0; i < 3; i++) {
            d.addProperty(keys[i], region[i] == null ? "" : region[i].get("districtId").getAsString());
            d.addProperty(keys[i] + "Name", region[i] == null ? "" : region[i].get("title").getAsString());
        }
        d.addProperty("recipient", recipient);
        d.addProperty("tel", tel);
        d.addProperty("phonenum", tel);
        d.addProperty("address", street);
        d.addProperty("detail", street);
    }

    /** Where the text names this province or city ("浙江省" or "浙江") before the district at this place; -1 when not. */
    private static int named(String text, JsonObject area, int before) {
        String title = area.get("title").getAsString();
        int at = text.indexOf(title);
        if (at < 0 && title.length() > 2) at = text.indexOf(title.substring(0, title.length() - 1));
        return at >= 0 && at < before ? at : -1;
    }

    /** The balance the user has left: balancepay/check-balance's first, less what was paid from it. */
    private BigDecimal balance(User u, String token) {
        JsonObject d = data(files.read("balancepay/check-balance", Map.of(), token));
        String first = d == null || !d.has("withdrawAmount") ? "0" : d.get("withdrawAmount").getAsString();
        return new BigDecimal(first).subtract(u.spent);
    }

    // ---- the address book ----

    private JsonArray addresses(User u, String token) {
        if (u.addresses == null) {
            JsonObject d = data(files.read("address/list-address", Map.of(), token));
            u.addresses = d == null || !d.has("addressList") ? new JsonArray() : d.getAsJsonArray("addressList").deepCopy();
        }
        return u.addresses;
    }

    /** Fills an address from the form's fields, the region's names from address/list-pcd. */
    private void address(JsonObject a, Map<String, String> p, String province, String city, String district, String token) {
        String[] names = new String[3];
        JsonObject pcd = data(files.read("address/list-pcd", Map.of(), token));
        for (JsonElement pe : pcd == null ? new JsonArray() : pcd.getAsJsonArray("provinceList")) {
            if (!province.equals(pe.getAsJsonObject().get("districtId").getAsString())) continue;
            names[0] = pe.getAsJsonObject().get("title").getAsString();
            for (JsonElement ce : pe.getAsJsonObject().getAsJsonArray("cityList")) {
                if (!city.equals(ce.getAsJsonObject().get("districtId").getAsString())) continue;
                names[1] = ce.getAsJsonObject().get("title").getAsString();
                JsonObject de = find(ce.getAsJsonObject().getAsJsonArray("distinctList"), "districtId", district);
                if (de != null) names[2] = de.get("title").getAsString();
            }
        }
        JsonObject categories = data(files.read("address/list-category", Map.of(), token));
        JsonObject category = categories == null ? null : find(categories.getAsJsonArray("categoryList"), "categoryId", p.getOrDefault("type", ""));
        for (String k : new String[]{"recipient", "tel", "address", "type"}) {
            if (p.containsKey(k)) a.addProperty(k, p.get(k));
        }
        a.addProperty("provinceName", names[0]);
        a.addProperty("cityName", names[1]);
        a.addProperty("districtName", names[2]);
        a.addProperty("province", province);
        a.addProperty("city", city);
        a.addProperty("district", district);
        a.addProperty("addressDetailed", (names[0] == null ? "" : names[0]) + (names[1] == null ? "" : names[1])
                + (names[2] == null ? "" : names[2]) + a.get("address").getAsString());
        if (category != null) a.add("typeName", category.get("title"));
        if (!a.has("isdefault")) {
            a.addProperty("isdefault", 0);
            a.addProperty("defaultAddress", 0);
        }
        a.addProperty("selectFlag", "1");
        a.addProperty("crossborder", 0);
        JsonObject info = data(files.read("user/saler/info", Map.of(), token));
        if (info != null && info.has("userid")) a.add("userid", info.get("userid"));
    }

    private void makeDefault(User u, String token, String id) {
        for (JsonElement e : addresses(u, token)) {
            int on = id.equals(e.getAsJsonObject().get("addressId").getAsString()) ? 1 : 0;
            e.getAsJsonObject().addProperty("isdefault", on);
            e.getAsJsonObject().addProperty("defaultAddress", on);
        }
    }

    private JsonObject defaultAddress(User u, String token) {
        for (JsonElement e : addresses(u, token)) {
            if (e.getAsJsonObject().get("isdefault").getAsInt() == 1) return e.getAsJsonObject();
        }
        return addresses(u, token).size() == 0 ? null : addresses(u, token).get(0).getAsJsonObject();
    }

    /** The cart's address: the one picked for the cart, else the default one, in the cart's shape. */
    private JsonElement cartAddress(User u, String token) {
        JsonObject a = u.cartAddressId == null ? null : find(addresses(u, token), "addressId", u.cartAddressId);
        if (a == null) a = defaultAddress(u, token);
        if (a == null) return com.google.gson.JsonNull.INSTANCE;
        JsonObject c = new JsonObject();
        c.add("addressid", a.get("addressId"));
        for (String k : new String[]{"recipient", "tel", "province", "city", "district", "address", "isdefault", "defaultAddress", "type", "typeName", "crossborder", "userid"}) {
            c.add(k, a.get(k));
        }
        c.add("province_str", a.get("provinceName"));
        c.add("city_str", a.get("cityName"));
        c.add("district_str", a.get("districtName"));
        c.addProperty("short_address", a.get("districtName").getAsString() + a.get("address").getAsString());
        return c;
    }

    // ---- the bank card ----

    private JsonArray bankCards(User u, String token) {
        if (u.bankCards == null) {
            JsonObject d = data(files.read("withdraw/summary", Map.of(), token));
            u.bankCards = d == null || !d.has("cards") ? new JsonArray() : d.getAsJsonArray("cards").deepCopy();
        }
        return u.bankCards;
    }

    // ---- follows ----

    private JsonArray follows(User u, String token) {
        if (u.follows == null) {
            JsonObject d = data(files.read("subscribed/listSubscribers", Map.of(), token));
            u.follows = d == null || !d.has("data") ? new JsonArray() : d.getAsJsonArray("data").deepCopy();
        }
        return u.follows;
    }

    /** A row of the follow list for this user: named as the user's fans list or home page names them. */
    private JsonObject followed(String id, String token) {
        JsonObject row = new JsonObject();
        JsonObject fans = data(files.read("subscribed/listFans", Map.of(), token));
        JsonObject fan = fans == null ? null : find(fans.getAsJsonArray("data"), "userId", id);
        JsonObject home = data(files.read("user/shopkeeperInfo", Map.of("shopkeeperId", id), token));
        row.add("avatar", fan != null ? fan.get("avatar") : home != null ? home.get("avatar") : null);
        row.add("nickname", fan != null ? fan.get("nickname") : home != null ? home.get("nickName") : null);
        row.addProperty("subscriberId", id);
        JsonObject info = data(files.read("user/saler/info", Map.of(), token));
        if (info != null) row.add("userId", info.get("userid"));
        row.addProperty("isLeader", "0");
        row.addProperty("subscribed", fan != null ? 2 : 1);
        return row;
    }

    // ---- a time-limited task's orders ----

    /** The orders whose orderDate (epoch seconds) lies from start to end (epoch seconds); all when either is absent. */
    private static JsonArray placedWithin(JsonArray orders, String start, String end) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : orders == null ? new JsonArray() : orders) {
            long at = e.getAsJsonObject().get("orderDate").getAsLong();
            if ((start == null || start.isEmpty() || at >= Long.parseLong(start)) && (end == null || end.isEmpty() || at <= Long.parseLong(end))) rows.add(e);
        }
        return rows;
    }

    // ---- the login number, the payment password, the upgrade, approvals, tasks, rooms and materials ----

    /** A login or registration answered with a token: that user's number is the one logged in with. */
    private void loggedIn(JsonObject o, String mobile) {
        JsonObject d = data(o);
        if (mobile == null || mobile.isEmpty() || d == null || !d.has("token") || o.get("code").getAsInt() != ShopStub.COMPLETE) return;
        users.computeIfAbsent(d.get("token").getAsString(), t -> new User()).mobile = mobile;
    }

    /**
     * The answer computed from these records, or null when the request is answered by the rest of
     * answer() (what is changed in d then goes with it).
     */
    private String keptAnswer(String path, Map<String, String> p, String token, User u, JsonObject o, JsonObject d) {
        // a payment from the balance and a withdrawal carry the payment password (salted MD5)
        if (p.containsKey("encryptPd") && (path.equals("withdraw") || "1".equals(p.get("payType")))
                && !p.get("encryptPd").equals(payPassword(u, token))) {
            return fail(1, "支付密码错误，请重新输入");
        }
        switch (path) {
            case "payencrypt/setPasswordByCaptcha":
                u.payPassword = p.getOrDefault("password", "");
                return null;
            case "user/saler/info":
                if (d != null) {
                    if (u.mobile != null) d.addProperty("mobile", u.mobile);
                    d.addProperty("payEncryptSet", payPassword(u, token).isEmpty() ? 0 : 1);
                    if (u.upgraded) {
                        // a shopkeeper now, as the partners of grade 0 are
                        d.addProperty("userType", 0);
                        d.addProperty("whetherSaler", 1);
                        d.addProperty("upgradedSaler", 0);
                        d.addProperty("gradeType", 0);
                        d.addProperty("tag", "甄选师");
                    }
                }
                return null;
            // ---- the upgrade ----
            case "growth/upgrade-saler": {
                JsonObject growth = data(files.read("growth/get-growth", Map.of(), token));
                if (u.upgraded || growth == null || !growth.has("upgradedSaler") || growth.get("upgradedSaler").getAsInt() != 1) return fail(1, "暂不满足升级条件");
                u.upgraded = true;
                return o.toString();
            }
            case "growth/get-growth":
                if (d != null && u.upgraded) d.addProperty("upgradedSaler", 0);
                return o.toString();
            // ---- approvals ----
            case "internship/approval": {
                JsonObject pending = data(files.read("internship/approval-list", Map.of("approvalType", "0"), token));
                JsonObject row = pending == null ? null : find(pending.getAsJsonArray("data"), "leaderApplyId", p.getOrDefault("leaderApplyId", ""));
                if (row == null || u.approvals.containsKey(p.get("leaderApplyId"))) return fail(1, "该申请已被处理，请刷新后查看");
                JsonObject done = row.deepCopy();
                done.addProperty("applyStatus", "1".equals(p.get("isApprove")) ? 1 : 2); // 已通过, 已拒绝
                u.approvals.put(p.get("leaderApplyId"), done);
                return o.toString();
            }
            case "internship/approval-list":
                if (d != null && d.has("data")) {
                    JsonArray list = d.getAsJsonArray("data");
                    if ("0".equals(p.get("approvalType"))) {
                        for (int i = list.size() - 1; i >= 0; i--) {
                            if (u.approvals.containsKey(list.get(i).getAsJsonObject().get("leaderApplyId").getAsString())) list.remove(i);
                        }
                    } else if ("2".equals(p.get("approvalType")) && "1".equals(p.getOrDefault("p", "1"))) {
                        // the latest handled first
                        JsonArray handled = new JsonArray();
                        for (JsonObject a : u.approvals.values()) handled.add(a.deepCopy());
                        JsonArray ordered = new JsonArray();
                        for (int i = handled.size() - 1; i >= 0; i--) ordered.add(handled.get(i));
                        ordered.addAll(list);
                        d.add("data", ordered);
                        list = ordered;
                    }
                    d.addProperty("totalCount", list.size());
                }
                return o.toString();
            // ---- tasks ----
            case "api/user/task/award": {
                JsonObject task = task(p.getOrDefault("taskid", ""), token);
                if (task == null) return fail(1, "任务不存在");
                if (u.claimed.contains(p.get("taskid"))) return fail(1, "奖励已领取");
                if (task.get("status").getAsInt() != 1 && !u.finished.contains(p.get("taskid"))) return fail(1, "任务尚未完成");
                u.claimed.add(p.get("taskid"));
                JsonObject award = d == null ? new JsonObject() : d;
                award.addProperty("awardAmount", task.get("award").getAsInt());
                award.add("awardType", task.get("awardType"));
                o.add("data", award);
                return o.toString();
            }
            case "api/user/task/tasklist":
                if (d != null && d.has("task")) {
                    JsonObject rate = d.getAsJsonObject("rate");
                    for (JsonElement e : d.getAsJsonArray("task")) {
                        JsonObject task = e.getAsJsonObject();
                        if (!u.claimed.contains(task.get("id").getAsString())) continue;
                        task.addProperty("status", 2); // done, reward taken
                        if (rate != null) {
                            rate.addProperty("glod", rate.get("glod").getAsInt() + task.get("glod").getAsInt());
                            rate.addProperty("coupon", rate.get("coupon").getAsInt() + task.get("coupon").getAsInt());
                        }
                    }
                }
                return o.toString();
            // ---- live rooms, their pins and shares ----
            case "live-broadcast/create-live-broadcast-room": {
                if (d == null || !d.has("roomId")) return o.toString();
                boolean trial = "1".equals(p.get("trialBroadcastFlag"));
                JsonObject room = null;
                // an anchor has one trial room: a new trial takes its place
                for (JsonElement e : u.rooms) if (trial && e.getAsJsonObject().get("trial").getAsBoolean()) room = e.getAsJsonObject();
                long id = d.get("roomId").getAsLong();
                if (room != null) {
                    id = room.get("roomId").getAsLong();
                    u.rooms.remove(room);
                } else {
                    for (User other : users.values()) {
                        for (JsonElement e : other.rooms) id = Math.max(id, e.getAsJsonObject().get("roomId").getAsLong() + 1);
                    }
                }
                JsonObject info = data(files.read("user/saler/info", Map.of(), token));
                room = new JsonObject();
                room.addProperty("roomId", String.valueOf(id));
                room.addProperty("trial", trial);
                room.addProperty("videoTitle", p.getOrDefault("videoTitle", ""));
                room.addProperty("videoMainImg", p.getOrDefault("videoMainImg", ""));
                String begin = p.getOrDefault("beginTime", "");
                room.addProperty("beginTime", begin.isEmpty() ? System.currentTimeMillis() : Long.parseLong(begin) * 1000);
                room.add("spuIdList", JsonParser.parseString(p.getOrDefault("spuIdList", "[]")));
                room.add("anchorName", info == null ? null : info.get("nickname"));
                room.add("anchorAvatar", info == null ? null : info.get("avatar"));
                u.rooms.add(room);
                d.addProperty("roomId", String.valueOf(id));
                return o.toString();
            }
            case "live-broadcast/redManLives":
                if (d != null && d.has("data") && "1".equals(p.getOrDefault("p", "1"))) {
                    JsonArray list = new JsonArray();
                    for (int i = u.rooms.size() - 1; i >= 0; i--) {
                        JsonObject room = u.rooms.get(i).getAsJsonObject();
                        if (room.get("trial").getAsBoolean()) continue;
                        JsonObject row = new JsonObject();
                        row.add("roomId", room.get("roomId"));
                        row.add("videoTitle", room.get("videoTitle"));
                        row.add("videoMainImages", room.get("videoMainImg"));
                        row.addProperty("roomStatus", 100); // 预告: not yet on air
                        row.addProperty("onlineUser", "0");
                        row.addProperty("beginTime", room.get("beginTime").getAsString());
                        row.addProperty("detailedDate", date("M月d日 HH:mm", room.get("beginTime").getAsLong()));
                        list.add(row);
                    }
                    d.addProperty("totalCount", d.get("totalCount").getAsInt() + list.size());
                    list.addAll(d.getAsJsonArray("data"));
                    d.add("data", list);
                }
                return o.toString();
            case "share/getShareInfo": {
                JsonObject room = room(p.getOrDefault("roomId", ""));
                if (!"7".equals(p.get("type")) || room == null || d == null || !d.has("liveShareInfo")) return null;
                JsonObject share = d.getAsJsonObject("liveShareInfo");
                String id = room.get("roomId").getAsString(), when = date("M月d日 HH:mm", room.get("beginTime").getAsLong());
                share.add("shareTitle", room.get("videoTitle"));
                share.add("liveTitle", room.get("videoTitle"));
                share.add("liveCoverImage", room.get("videoMainImg"));
                share.add("anchorName", room.get("anchorName"));
                share.add("anchorAvatar", room.get("anchorAvatar"));
                share.addProperty("detailedDate", when);
                share.addProperty("liveStartTime", when);
                share.addProperty("liveStatus", room.get("trial").getAsBoolean() ? 200 : 100); // a trial is on air at once
                share.addProperty("weappUrl", share.get("weappUrl").getAsString().replaceAll("roomId=\\d+", "roomId=" + id));
                share.addProperty("qrCode", files.baseUrl() + "img/qrcode-live-" + id + ".png");
                return o.toString();
            }
            case "live-broadcast/merchandiseListLive":
                if (d != null) {
                    JsonArray list = roomProducts(p.getOrDefault("roomId", ""), token);
                    if (list == null) return o.toString();
                    d.add("merchandiseList", list);
                    d.addProperty("merchNum", list.size());
                }
                return o.toString();
            case "live-broadcast/merchSticky": {
                String roomId = p.getOrDefault("roomId", ""), spuId = p.getOrDefault("spuId", "");
                if (find(roomProducts(roomId, token), "merchandiseId", spuId) == null) return fail(1, "该商品不在直播间");
                u.pins.put(roomId, spuId);
                o.addProperty("data", spuId); // the pinned product: the app reloads the list on it
                return o.toString();
            }
            // ---- materials ----
            case "material/paged-user-materials":
                if (d != null) {
                    JsonArray list = new JsonArray();
                    for (JsonElement e : materials(u, token)) {
                        String of = e.getAsJsonObject().getAsJsonObject("merchandise").get("merchandiseId").getAsString();
                        if (p.getOrDefault("merchandiseId", "").isEmpty() || p.get("merchandiseId").equals(of)) list.add(e.deepCopy());
                    }
                    d.add("data", "1".equals(p.getOrDefault("p", "1")) ? list : new JsonArray());
                    d.addProperty("totalCount", list.size());
                }
                return o.toString();
            case "material/upload-material": {
                JsonObject m = find(materials(u, token), "storyId", p.getOrDefault("storyId", ""));
                if (m == null) {
                    long id = 0;
                    for (JsonElement e : materials(u, token)) id = Math.max(id, e.getAsJsonObject().get("storyId").getAsLong());
                    JsonObject info = data(files.read("user/saler/info", Map.of(), token));
                    JsonObject product = product(p.getOrDefault("merchandiseId", ""), token);
                    if (product == null) return fail(1, "商品不存在");
                    JsonObject merchandise = new JsonObject();
                    for (String k : new String[]{"merchandiseId", "abbreviation", "vipPrice"}) merchandise.add(k, product.get(k));
                    merchandise.add("squareCoverImage", product.get("coverImage"));
                    m = new JsonObject();
                    m.addProperty("storyId", String.valueOf(id + 1));
                    m.add("nickname", info == null ? null : info.get("nickname"));
                    m.add("avatar", info == null ? null : info.get("avatar"));
                    m.addProperty("shareNum", 0);
                    m.add("merchandise", merchandise);
                    JsonArray list = new JsonArray(); // the newest first
                    list.add(m);
                    list.addAll(materials(u, token));
                    u.materials = list;
                }
                m.addProperty("storyBody", p.getOrDefault("storyBody", ""));
                m.addProperty("dateline", date("yyyy-MM-dd HH:mm", System.currentTimeMillis()));
                m.addProperty("fileType", p.getOrDefault("fileType", "1"));
                m.addProperty("status", 1);
                m.addProperty("auditStatus", 1); // 审核中
                m.add("file", JsonParser.parseString(p.getOrDefault("file", "[]")));
                return o.toString();
            }
            case "material/delete": {
                JsonObject m = find(materials(u, token), "storyId", p.getOrDefault("storyId", ""));
                if (m != null) materials(u, token).remove(m);
                return o.toString();
            }
            default:
                return null;
        }
    }

    /** The user's payment password: the one set in this run, else the data file's (payencrypt/password). */
    private String payPassword(User u, String token) {
        if (u.payPassword == null) {
            JsonObject d = data(files.read("payencrypt/password", Map.of(), token));
            u.payPassword = d == null || !d.has("encryptPd") ? "" : d.get("encryptPd").getAsString();
        }
        return u.payPassword;
    }

    /** A task of the user's task topics, as its topic's list gives it. */
    private JsonObject task(String id, String token) {
        JsonObject topics = data(files.read("api/user/task/topiclist", Map.of(), token));
        for (JsonElement topic : topics == null ? new JsonArray() : topics.getAsJsonArray("topic")) {
            JsonObject list = data(files.read("api/user/task/tasklist", Map.of("topicid", topic.getAsJsonObject().get("id").getAsString()), token));
            JsonObject task = list == null ? null : find(list.getAsJsonArray("task"), "id", id);
            if (task != null) return task;
        }
        return null;
    }

    // ---- the codes, the member's shop, the member count and the tasks finished ----

    /**
     * The answers the codes decide, whoever asks: a phone login that carries a WeChat code binds the
     * code to that number; register answers for the number it names, else for the one its WeChat code
     * was bound to, and is refused when it names none; inviteCode/check finds the shops that
     * user/get-shop-info finds. Any other answer as it came.
     */
    private String codes(String path, Map<String, String> p, String json) {
        JsonObject o;
        try {
            o = JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return json;
        }
        boolean done = o.has("code") && o.get("code").getAsInt() == ShopStub.COMPLETE;
        String code = p.getOrDefault("code", ""), mobile = p.getOrDefault("mobile", "");
        switch (path) {
            case "user-login/app/login":
                if (done && !code.isEmpty() && !mobile.isEmpty()) weChatNumbers.put(code, mobile);
                return json;
            case "user-login/app/register": {
                if (mobile.isEmpty()) mobile = weChatNumbers.getOrDefault(code, "");
                if (mobile.isEmpty()) return fail(1, "请先绑定手机号");
                // that number's user, as a login with it answers
                JsonObject user = done ? data(files.read("user-login/app/login", Map.of("originalPhone", mobile), "")) : null;
                if (user == null) return json;
                o.add("data", user);
                loggedIn(o, mobile);
                return o.toString();
            }
            case "inviteCode/check/invite-code": {
                JsonObject shop = shopOf("inviteCode", p.getOrDefault("inviteCode", ""));
                if (shop == null) return json;
                JsonObject found = new JsonObject();
                found.addProperty("code", ShopStub.COMPLETE);
                found.addProperty("msg", "success");
                found.add("data", shop);
                return found.toString();
            }
            default:
                return json;
        }
    }

    /** The shop user/get-shop-info finds for a recommender's code (by "inviteCode"), or the one of a shop's id (by "userId"); null when none. */
    private JsonObject shopOf(String by, String value) {
        File[] known = new File(files.dataDir(), "user").listFiles((dir, n) -> n.startsWith("get-shop-info@inviteCode="));
        for (File f : known == null ? new File[0] : known) {
            String code = f.getName().replaceAll(".*=|\\.json$", "");
            JsonObject shop = data(files.read("user/get-shop-info", Map.of("inviteCode", code), ""));
            if (shop != null && ("inviteCode".equals(by) ? code : shop.get("userId").getAsString()).equals(value)) return shop;
        }
        return null;
    }

    /**
     * The member's shop (user/vip-modify-leader, once: then the user's info and the shop's cards name
     * the new shop), the profile's member count (the members user/saler/myfanslist lists) and the tasks
     * finished (api/user/task/complete: then their reward can be claimed); null when the request is
     * answered by the rest of answer() (what is changed in d then goes with it).
     */
    private String member(String path, Map<String, String> p, String token, User u, JsonObject o, JsonObject d) {
        switch (path) {
            case "user/vip-modify-leader": {
                JsonObject shop = shopOf("userId", p.getOrDefault("leaderId", ""));
                JsonObject card = data(files.read("user/get-wechat-card-for-modify-leader", Map.of(), token));
                if (shop == null) return fail(1, "推荐码不存在，请核对后重新输入");
                if (u.leader != null || card == null || !card.has("modified") || card.get("modified").getAsInt() != 1) return fail(1, "每位会员每年可更换一次邀请掌柜");
                u.leader = shop;
                return o.toString();
            }
            case "user/saler/info":
                if (d != null) {
                    JsonObject members = data(files.read("user/saler/myfanslist", Map.of(), token));
                    if (members != null && members.has("fansList")) d.addProperty("memberNum", String.valueOf(members.getAsJsonArray("fansList").size()));
                    if (u.leader != null) {
                        d.add("leaderName", u.leader.get("nickname"));
                        d.add("leaderAvatar", u.leader.get("avatar"));
                    }
                }
                return null;
            case "user/getWeChatCard":
            case "user/get-wechat-card-for-modify-leader": {
                // the shop's card is the new shop's, no more to change
                JsonObject info = data(files.read("user/saler/info", Map.of(), token));
                if (u.leader != null && d != null && info != null && d.has("userId") && !d.get("userId").getAsString().equals(info.get("userid").getAsString())) {
                    for (String k : new String[]{"nickname", "userId", "avatar", "weChatId", "weChatQRCode"}) d.addProperty(k, u.leader.has(k) ? u.leader.get(k).getAsString() : "");
                    d.addProperty("modified", 0);
                }
                return null;
            }
            case "api/user/task/complete": {
                String id = p.getOrDefault("taskid", "");
                JsonObject task = task(id, token);
                if (task == null) return fail(1, "任务不存在");
                if (task.get("status").getAsInt() != 0 || !u.finished.add(id)) return fail(1, task.get("status").getAsInt() < 0 ? "任务尚未解锁" : "任务已完成");
                JsonObject award = new JsonObject();
                award.addProperty("awardAmount", task.get("award").getAsInt());
                award.add("awardType", task.get("awardType"));
                o.add("data", award);
                return o.toString();
            }
            case "api/user/task/tasklist":
                for (JsonElement e : d != null && d.has("task") ? d.getAsJsonArray("task") : new JsonArray()) {
                    JsonObject task = e.getAsJsonObject();
                    if (task.get("status").getAsInt() == 0 && u.finished.contains(task.get("id").getAsString())) task.addProperty("status", 1); // done, reward to take
                }
                return null;
            default:
                return null;
        }
    }

    /** A room some user created in this run. */
    private JsonObject room(String roomId) {
        for (User other : users.values()) {
            JsonObject room = find(other.rooms, "roomId", roomId);
            if (room != null) return room;
        }
        return null;
    }

    /**
     * A room's products, as merchandiseListLive lists them: those it was created with, else the
     * data file's; the one its anchor pinned is marked. Null when the room has no list.
     */
    private JsonArray roomProducts(String roomId, String token) {
        JsonObject room = room(roomId);
        JsonArray list = new JsonArray();
        if (room != null) {
            for (JsonElement id : room.getAsJsonArray("spuIdList")) {
                JsonObject row = product(id.getAsString(), token);
                if (row != null) list.add(row);
            }
        } else {
            JsonObject d = data(files.read("live-broadcast/merchandiseListLive", Map.of("roomId", roomId), token));
            if (d == null || !d.has("merchandiseList")) return null;
            list = d.getAsJsonArray("merchandiseList");
        }
        String pinned = null;
        for (User other : users.values()) if (other.pins.containsKey(roomId)) pinned = other.pins.get(roomId);
        for (JsonElement e : pinned == null ? new JsonArray() : list) {
            e.getAsJsonObject().addProperty("isStick", pinned.equals(e.getAsJsonObject().get("merchandiseId").getAsString()) ? 1 : 0);
        }
        return list;
    }

    /** A product as a live room lists it, from its detail and its first spec. */
    private JsonObject product(String id, String token) {
        JsonObject detail = data(files.read("merchandiseDetail/getBasicDetail", Map.of("merchandiseId", id), token));
        JsonObject specs = data(files.read("merchandiseDetail/cacheMerchTypeList", Map.of("merchandiseId", id), token));
        if (detail == null || specs == null || !specs.has("intgMerchTypeList") || specs.getAsJsonArray("intgMerchTypeList").size() == 0) return null;
        JsonObject spec = specs.getAsJsonArray("intgMerchTypeList").get(0).getAsJsonObject();
        JsonObject row = new JsonObject();
        row.addProperty("merchandiseId", id);
        row.add("title", detail.get("title"));
        row.add("abbreviation", detail.get("abbreviation"));
        row.add("price", spec.get("price"));
        row.add("vipPrice", spec.get("vipPrice"));
        row.add("coverImage", detail.get("squareCoverImage"));
        row.addProperty("isStick", 0);
        row.add("onSale", specs.get("onsale"));
        row.addProperty("onsale", specs.get("onsale").getAsString());
        row.add("soldOut", specs.get("soldout"));
        row.addProperty("soldout", specs.get("soldout").getAsString());
        row.addProperty("merchandiseType", specs.get("merchandiseType").getAsString());
        row.addProperty("isPromotion", 0);
        row.add("allowActivityPrice", detail.get("allowActivityPrice"));
        row.add("tagTitle", specs.get("tagTitle"));
        row.add("labelText", specs.get("labelText"));
        row.add("merchandiseTags", new JsonArray());
        return row;
    }

    private JsonArray materials(User u, String token) {
        if (u.materials == null) {
            JsonObject d = data(files.read("material/paged-user-materials", Map.of(), token));
            u.materials = d == null || !d.has("data") ? new JsonArray() : d.getAsJsonArray("data").deepCopy();
        }
        return u.materials;
    }

    private static String date(String pattern, long millis) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.CHINA).format(new java.util.Date(millis));
    }

    // ---- helpers ----

    private static JsonObject data(JsonObject answer) {
        return answer != null && answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : null;
    }

    /** The first object of the list whose key has this value. */
    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list == null ? new JsonArray() : list) {
            JsonElement v = e.isJsonObject() ? e.getAsJsonObject().get(key) : null;
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o.toString();
    }

    private static long cents(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).longValue();
    }

    private static String money(BigDecimal yuan) {
        return yuan.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
