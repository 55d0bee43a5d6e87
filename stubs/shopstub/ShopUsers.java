// Stand-in for the shop backend's records of each user: the cart, the address book, the gift cards
// bound and the coupons claimed (a key with its coupon's file, once each) and what orders took from them (an order
// naming a used coupon or more coins than the user holds is refused), the reviews sent, the follows, the bank and WeChat cards (a card saved is the user's own from then on), the balance, the orders, the
// after-sale applications, the withdrawals and the coins; the number logged in with (or changed to),
// the nickname and avatar changed, the payment password, the upgrade to shopkeeper, the intern
// approvals, the task rewards claimed, the live rooms created with their pinned products and state
// (preview, on air, ended, deleted) and the orders bought
// in them, the reminders set, the anchor application, the stories published, the groupons opened (which
// the stories of their product then carry), the videos released, the
// materials, the showcase, the shop a member changed to and the tasks finished (a task topic's status follows its tasks); the number each WeChat
// code was bound to; and its reading of a pasted address. What a
// logged-in user changes is kept in memory for the rest of the run, and the later answers are computed
// from it (a live room's or video's follow mark among them); the data files are the first state. A
// time-limited task's orders and sales are the seller's own (their token's file) in the window asked; a product's reviews, seller
// orders, materials and specs are those of the product asked (the specs priced for the asking user),
// its delivery line names the city asked, and its legacy detail's banner is its own pictures and its earnings its brokerage; a user's videos and showcase are those of the user asked, and the home page of a user
// the fans or follow list names, with no file of their own, is made from what the stand-in holds of
// them, and a home page's share (share/getShareInfo type 8) is its user's showcase; a review's share
// names the reviewed order's own product; 限时购's earnings go to partners alone; a ledger row no one has
// (accountlog/detail) is refused, as an order no one has is. The order book (the
// lists, an order's detail, receipt and parcels) and the messages about orders are the user's own: the
// data files' orders are those of the user they are sent to (李晓梅), anyone else starts with the orders
// they place, and an order that is not the asker's is 订单不存在. Used by ShopStub only.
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
        final Map<String, JsonArray> cardTrades = new HashMap<>(); // each card's coupon/giftCardTarde rows of this run (bound, spent by an order), by usercouponId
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
        final JsonArray goldTrades = new JsonArray();    // gold/trade rows, in the order earned or spent
        long gold;                                       // their sum
        final Map<String, JsonObject> took = new HashMap<>(); // what each unpaid order placed took: "gold" (its coins), "coupon" (its coupon's usercouponId) and each card's money (by usercouponId), by orderId
        final Set<String> usedCoupons = new HashSet<>(); // coupons (category 1) orders took, by usercouponId
        final Map<String, JsonObject> coupons = new LinkedHashMap<>(); // coupons (category 1) claimed (coupon/receive), by key
        final JsonArray ledger = new JsonArray();        // accountlog/list rows of what left the balance, in the order made
        final Map<String, JsonObject> ledgerDetails = new HashMap<>(); // their accountlog/detail data, by accountLogId
        final Set<String> readMessages = new HashSet<>(); // message/list rows read (message/ack), by id
        // the login number, the payment password, the upgrade, approvals, tasks, rooms and materials
        String mobile;              // the number the user logged in with, or changed to (user/saler/editmobile)
        String nickname, avatar;    // changed (user/saler/editinfo)
        String payPassword;         // the salted MD5 of the payment password ("": none)
        boolean upgraded;           // growth/upgrade-saler
        final Map<String, JsonObject> approvals = new LinkedHashMap<>(); // handled, by leaderApplyId
        final Set<String> claimed = new HashSet<>();     // tasks whose reward was taken
        final JsonArray rooms = new JsonArray();         // live rooms created
        final Map<String, String> pins = new HashMap<>(); // pinned product, by roomId
        final Set<String> reminders = new HashSet<>();   // rooms whose start the user asked to be reminded of
        JsonObject anchorApplication; // live-broadcast/apply-anchor, under review
        final JsonArray stories = new JsonArray();       // story/create, in the order published
        final Map<String, JsonObject> groupons = new HashMap<>(); // merchandise/creategroupon's data (grouponid, copyurl), by product
        final Set<String> released = new HashSet<>();    // products whose video was released (video/release)
        JsonArray materials;        // material/paged-user-materials' list
        JsonArray showcase;         // the own list-showcase-merchandise's rows, the pinned one first
        // the shop the member changed to, and the tasks finished
        JsonObject leader;          // user/get-shop-info's data of that shop
        final Set<String> finished = new HashSet<>();    // tasks completed (api/user/task/complete)
    }

    private final ShopStub files;
    private final Map<String, User> users = new HashMap<>();
    /** The gift-card codes bound, by anyone: each binds once. */
    private final Set<String> cardCodes = new HashSet<>();
    /** The number each WeChat code was bound to (a phone login that carried the code). */
    private final Map<String, String> weChatNumbers = new HashMap<>();

    ShopUsers(ShopStub files) {
        this.files = files;
    }

    /** Forgets what every user changed: the data files are the state again. */
    synchronized void clear() {
        users.clear();
        cardCodes.clear();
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
        // a product's lists: anyone may ask
        String listed = productLists(path, p, token, o);
        if (listed != null) return listed;
        // a user's videos: anyone may ask
        if (path.equals("video/myVideos")) return videosOf(o, p.getOrDefault("userId", ""), p.getOrDefault("p", "1")).toString();
        // 限时购's earnings: a partner's answer alone carries them
        if (path.equals("indexRecommend/new/promotion-package") && !partner(token)) {
            JsonObject body = data(o) == null ? null : data(o).getAsJsonObject("body");
            for (Map.Entry<String, JsonElement> day : body == null ? Set.<Map.Entry<String, JsonElement>>of() : body.entrySet()) {
                for (Map.Entry<String, JsonElement> round : day.getValue().getAsJsonObject().entrySet()) {
                    for (JsonElement row : round.getValue().getAsJsonArray()) row.getAsJsonObject().remove("brokerageAmount");
                }
            }
            return o.toString();
        }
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
                // only a code with its card's file binds (any other answers the refusal of exchangeCoupon.json), and once
                String code = p.getOrDefault("couponCode", "");
                if (d == null || !cardCodes.add(code)) return fail(310021, "兑换码无效或已被使用");
                JsonObject card = d.deepCopy();
                card.addProperty("usercouponId", String.valueOf(70100 + cardCodes.size()));
                card.addProperty("status", "1");
                u.cards.add(card);
                JsonObject bind = new JsonObject();
                bind.addProperty("userCouponTradeId", "3" + card.get("usercouponId").getAsString());
                bind.addProperty("dateline", time(0, "yyyy-MM-dd"));
                bind.addProperty("money", card.get("balance").getAsString());
                bind.addProperty("tradeType", 1);
                bind.addProperty("tradeRemark", "绑定礼品卡");
                u.cardTrades.computeIfAbsent(card.get("usercouponId").getAsString(), k -> new JsonArray()).add(bind);
                return json;
            }
            case "coupon/giftCardTarde": {
                // the card asked: its rows of this run (a card bound in this run, the orders it paid), the latest first, over the file's
                JsonArray rows = u.cardTrades.get(p.getOrDefault("usercouponId", ""));
                if (rows != null && d != null && d.has("list")) {
                    for (int i = rows.size() - 1; i >= 0; i--) d.getAsJsonArray("list").add(rows.get(i).deepCopy());
                    newestFirst(d.getAsJsonArray("list"), "dateline");
                    d.addProperty("totalCount", d.getAsJsonArray("list").size());
                }
                return o.toString();
            }
            case "coupon/receive": {
                // only a key with its coupon's file gives that coupon (any other answers the refusal of receive.json), once to each user
                String key = p.getOrDefault("key", "");
                if (u.coupons.containsKey(key)) return fail(1, "您已领取过该优惠券");
                if (d == null || !d.has("coupon")) return json;
                JsonObject coupon = d.getAsJsonObject("coupon").deepCopy();
                coupon.addProperty("usercouponId", String.valueOf(90100 + u.coupons.size()));
                u.coupons.put(key, coupon);
                return json;
            }
            case "coupon/myCoupons":
                // the gift cards: their list (category 3) and the order page's (category 2), less what orders took;
                // one used up is no longer in use (expire 1) but spent (expire 0)
                if (d != null && ("2".equals(p.get("category")) || "3".equals(p.get("category"))) && ("1".equals(p.get("expire")) || "0".equals(p.get("expire"))) && d.has("items")) {
                    boolean inUse = "1".equals(p.get("expire"));
                    if (inUse) d.add("items", new JsonArray());
                    for (JsonElement e : giftCards(u, token, p.get("category"))) {
                        boolean left = new BigDecimal(e.getAsJsonObject().get("balance").getAsString()).signum() > 0;
                        if (!left) {
                            e.getAsJsonObject().addProperty("balance", "0");
                            e.getAsJsonObject().addProperty("status", "2");
                        }
                        if (inUse == left) d.getAsJsonArray("items").add(e);
                    }
                }
                // the coupons (category 1): those claimed are unused (expire 1) too; one an order took is no longer unused but used (expire 88)
                if (d != null && "1".equals(p.get("category")) && d.has("items")) {
                    JsonArray items = d.getAsJsonArray("items");
                    if ("1".equals(p.get("expire"))) for (JsonObject c : u.coupons.values()) items.add(c.deepCopy());
                    for (JsonElement e : coupons(u, token)) {
                        JsonObject c = e.getAsJsonObject();
                        if (!u.usedCoupons.contains(c.get("usercouponId").getAsString())) continue;
                        if ("1".equals(p.get("expire"))) items.remove(find(items, "usercouponId", c.get("usercouponId").getAsString()));
                        c.addProperty("status", "3");
                        c.addProperty("canUseStatus", 0);
                        if ("88".equals(p.get("expire"))) items.add(c);
                    }
                }
                return o.toString();
            case "coupon/myCouponNum":
                if (d != null && d.has("numUnExpired")) d.addProperty("numUnExpired", d.get("numUnExpired").getAsInt() + u.cards.size() - usedUp(u, token));
                if (d != null && d.has("numExpired")) d.addProperty("numExpired", d.get("numExpired").getAsInt() + usedUp(u, token));
                return o.toString();
            // ---- reviews ----
            case "shareorder/create": {
                JsonObject r = new JsonObject();
                r.addProperty("shareComment", p.getOrDefault("description", ""));
                r.addProperty("grade", p.getOrDefault("grade", ""));
                r.addProperty("commentDate", time(0, "yyyy-MM-dd"));
                r.add("shareOrderFileResults", reviewFiles(p));
                u.reviews.put(p.get("orderId") + "/" + p.get("merchandiseId"), r);
                return json;
            }
            case "shareorder/showOrder": {
                JsonObject r = u.reviews.get(p.get("orderId") + "/" + p.get("merchandiseId"));
                if (r != null && d != null) {
                    for (String k : r.keySet()) d.add(k, r.get(k));
                }
                // the reviewed order's own product: its names, picture and the price it was bought at
                JsonObject good = ordered(u, token, p.getOrDefault("orderId", ""), p.getOrDefault("merchandiseId", ""));
                if (good != null && d != null) {
                    JsonArray pictures = new JsonArray();
                    pictures.add(good.get("coverImage"));
                    d.add("showImageList", pictures);
                    d.add("coverimage", good.get("coverImage"));
                    d.add("shareImage", good.get("squareCoverImage"));
                    d.add("title", good.get("title"));
                    d.add("abbreviation", good.get("abbreviation"));
                    JsonElement price = good.getAsJsonArray("merchTypeList").get(0).getAsJsonObject().get("price");
                    d.add("price", price);
                    d.add("grouponPrice", price);
                }
                return o.toString();
            }
            // ---- the showcase: what the user added, pinned and deleted ----
            case "merchandiseDetail/getBasicDetail": {
                // a shop with a showcase may add the product (1) or has it there (2)
                JsonObject info = data(files.read("user/saler/info", Map.of(), token));
                if (d != null && info != null && info.has("showedShowcase") && info.get("showedShowcase").getAsInt() == 1) {
                    d.addProperty("showedShowcase", find(showcase(u, token), "merchandiseId", p.getOrDefault("merchandiseId", "")) != null ? 2 : 1);
                }
                return o.toString();
            }
            case "merchandise-showcase/list-showcase-merchandise":
                if (d != null && p.getOrDefault("merchandiseShowcaseUserId", "").isEmpty()) page(d, showcase(u, token).deepCopy(), p);
                else if (d != null && d.has("data")) page(d, showcaseOf(p.get("merchandiseShowcaseUserId"), token), p);
                return o.toString();
            case "merchandise-showcase/add-merchandise-showcase": {
                String id = p.getOrDefault("merchandiseId", "");
                if (!files.catalogue().knows(id)) return fail(1, "商品不存在");
                if (find(showcase(u, token), "merchandiseId", id) != null) return fail(1, "该商品已在橱窗中");
                long last = 0;
                for (JsonElement e : showcase(u, token)) last = Math.max(last, e.getAsJsonObject().get("merchandiseShowcaseId").getAsLong());
                JsonObject info = data(files.read("user/saler/info", Map.of(), token));
                JsonObject row = JsonParser.parseString(files.catalogue().row(id, ShopCatalogue.HOME_ROW).toString().replace("${base}", files.baseUrl())).getAsJsonObject();
                row.add("merchandiseShowcaseUserId", info == null ? null : info.get("userid"));
                row.addProperty("showcaseType", 0);
                row.addProperty("merchandiseShowcaseId", String.valueOf(last + 1));
                showcase(u, token).add(row);
                return json;
            }
            case "merchandise-showcase/stickie":
            case "merchandise-showcase/delete": {
                JsonObject row = find(showcase(u, token), "merchandiseId", p.getOrDefault("merchandiseId", ""));
                if (row == null) return fail(1, "该商品不在橱窗中");
                showcase(u, token).remove(row);
                if (path.endsWith("delete")) return json;
                JsonArray list = new JsonArray(); // pinned: the first row
                list.add(row);
                list.addAll(u.showcase);
                u.showcase = list;
                return json;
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
            // ---- a time-limited task's orders: the seller's own (the token's file) placed in the window asked ----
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
            // ---- a team member's month: that member's orders placed in the month asked ----
            case "user/saler/team":
                if (d != null && d.has("data")) {
                    JsonArray rows = new JsonArray();
                    for (JsonElement e : d.getAsJsonArray("data")) {
                        JsonObject row = e.getAsJsonObject();
                        if (row.get("userid").getAsString().equals(p.getOrDefault("userid", ""))
                                && row.get("dateline").getAsString().startsWith(p.getOrDefault("date", "") + "-")) rows.add(row);
                    }
                    page(d, rows, p);
                    d.add("total", d.get("totalPages")); // the app reads total as the number of pages
                }
                return o.toString();
            case "user/shopkeeperInfo":
                // a user with no file of their own: the home page made from what the stand-in holds of them
                if (d == null && (d = homeOf(u, token, p.getOrDefault("shopkeeperId", ""))) != null) o.add("data", d);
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
                    // the state of the latest withdrawal
                    if (u.withdrawals.size() > 0) w.addProperty("latestwithdarw", u.withdrawals.get(u.withdrawals.size() - 1).getAsJsonObject().get("withdrawstatus").getAsInt());
                }
                return o.toString();
            case "user/saler/uploadWeChatCard":
                u.weChatCard = new JsonObject();
                u.weChatCard.addProperty("weChatId", p.getOrDefault("weChatId", ""));
                u.weChatCard.addProperty("weChatQRCode", p.getOrDefault("weChatQRCode", ""));
                return json;
            case "user/getWeChatCard":
            case "user/get-wechat-card-for-modify-leader": {
                // a card the user saved is the user's own card from then on (a shop's card before, as a VIP upgraded had)
                JsonObject info = profile(token, data(files.read("user/saler/info", Map.of(), token)));
                if (u.weChatCard != null && d != null && info != null) {
                    d.add("userId", info.get("userid"));
                    for (String k : new String[]{"nickname", "avatar"}) d.add(k, info.get(k));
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
                        JsonObject tab = d.has(n[0]) ? fileTab(n[1], token) : null;
                        if (tab != null) {
                            orderList(tab, u, n[1]);
                            d.addProperty(n[0], tab.getAsJsonArray("data").size());
                        }
                    }
                    if (d.has("toAfterSaleNum")) d.addProperty("toAfterSaleNum", afterSaleTab(u, token).size());
                    if (d.has("toEvaluationNum")) d.addProperty("toEvaluationNum", toReview(u, token));
                    JsonObject videos = d.has("userid") ? files.read("video/myVideos", Map.of("p", "1", "userId", d.get("userid").getAsString()), token) : null;
                    if (data(videos) != null) d.addProperty("videoNum", String.valueOf(data(videosOf(videos, d.get("userid").getAsString(), "1")).get("totalCount").getAsInt()));
                    if (d.has("goldNum")) d.addProperty("goldNum", String.valueOf(d.get("goldNum").getAsLong() + u.gold));
                    if (d.has("couponInfo")) d.getAsJsonObject("couponInfo").addProperty("count", d.getAsJsonObject("couponInfo").get("count").getAsInt() + u.coupons.size() - u.usedCoupons.size());
                    if (d.has("giftCardNum")) d.addProperty("giftCardNum", String.valueOf(d.get("giftCardNum").getAsInt() + u.cards.size() - usedUp(u, token)));
                    for (String k : new String[]{"revenue", "amount", "withdrawAmount"}) {
                        if (d.has(k) && u.spent.signum() > 0) d.addProperty(k, money(new BigDecimal(d.get(k).getAsString()).subtract(u.spent)));
                    }
                }
                return o.toString();
            case "payorder/list":
                if (d != null && d.has("data")) ownOrders(d, token);
                if (d != null && d.has("data") && "1".equals(p.getOrDefault("p", "1"))) {
                    if ("5".equals(p.get("orderType"))) {
                        d.add("data", afterSaleTab(u, token));
                        d.addProperty("total", d.getAsJsonArray("data").size());
                    } else {
                        orderList(d, u, p.getOrDefault("orderType", "0"));
                    }
                }
                return o.toString();
            case "payorder/detail": {
                JsonObject detail = detailOf(u, token, p.getOrDefault("orderId", ""));
                if (detail == null) return fail(1, "订单不存在");
                o.add("data", detail);
                return o.toString();
            }
            case "payorder/receipt": {
                // an order's own receipt file, else its receipt from its detail
                String id = p.getOrDefault("orderId", "");
                JsonObject detail = detailOf(u, token, id);
                if (detail == null) return fail(1, "订单不存在");
                if (new File(files.dataDir(), "payorder/receipt@orderId=" + id + ".json").isFile()) return json;
                o.add("data", receipt(detail, token));
                return o.toString();
            }
            case "express/get-express-package":
                // an order's parcels: the asker's own orders only
                return order(u, token, p.getOrDefault("orderId", ""), "0") == null ? fail(1, "订单不存在") : json;
            case "express/queryexpress": {
                // a parcel's tracking: a parcel of the asker's own orders only
                JsonObject all = fileTab("0", token);
                if (all != null) orderList(all, u, "0");
                return all == null || find(all.getAsJsonArray("data"), "expressId", p.getOrDefault("expressId", "")) == null ? fail(1, "订单不存在") : json;
            }
            case "balancepay/check-balance":
                if (d != null) d.addProperty("withdrawAmount", money(balance(u, token)));
                return o.toString();
            case "payorder/to-pay":
            case "payorder/pay-trade-order":
            case "api/cart/pay-trade-order": {
                if (d == null) return json;
                boolean cart = path.startsWith("api/"), byBalance = "1".equals(p.get("payType"));
                // a new order may spend a coupon not yet used and no more coins than the user holds
                if (!path.equals("payorder/to-pay")) {
                    if (u.usedCoupons.contains(p.getOrDefault("couponId", p.getOrDefault("userCouponId", "")))) return fail(1, "优惠券已使用");
                    JsonObject gold = data(files.read("gold", Map.of(), token));
                    String coins = p.getOrDefault("gold", "").isEmpty() ? "0" : p.get("gold");
                    if (Long.parseLong(coins) > (gold == null ? 0 : gold.get("totalGold").getAsLong()) + u.gold) return fail(1, "金币不足");
                }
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
                    spend(u, token, id, p);
                    if (cart) removeFromCart(u, token, ordered(p));
                    if (d.has("orderId")) d.addProperty("orderId", id);
                }
                // WeChat pays what is left; an order that coins and gift cards cover in full is paid at once
                if (!byBalance && cost.signum() > 0) return o.toString();
                if (byBalance) {
                    u.spent = u.spent.add(cost);
                    u.paid.add(id);
                    paidToLedger(u, token, id, cost);
                }
                u.took.remove(id);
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
                // cancelling: an unpaid order is cancelled (its coupon, coins and card money come back), a paid one not yet shipped waits for the shop's approval
                JsonObject order = order(u, token, p.getOrDefault("orderid", ""), "1");
                if (order == null) return fail(1, "订单不存在");
                int status = order.get("orderStatus").getAsInt();
                boolean shipped = order.get("canConFirm").getAsInt() == 1;
                if (status != 1 && (status != 5 || shipped)) return fail(1, status == 5 ? "订单已发货，不能取消" : "订单不能取消");
                order.addProperty("orderStatus", status == 1 ? 3 : 6);
                order.addProperty("endime", "");
                if (status == 1) giveBack(u, order.get("orderId").getAsString());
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
                JsonObject log = new JsonObject();
                log.add("cardNo", card.get("cardno"));
                log.add("idName", card.get("idname"));
                log.addProperty("wdChannel", 2); // to a bank card
                log.addProperty("wdMsg", "");
                log.addProperty("withdrawDateline", row.get("dateline").getAsString());
                log.addProperty("withdrawId", no);
                log.addProperty("withdrawStatus", "2"); // applied for
                toLedger(u, token, 4, "提现到银行卡", "提现到银行卡", BigDecimal.valueOf(fen, 2), log);
                return json;
            }
            case "withdraw/lists":
                if (d != null && d.has("withdrawlist") && "1".equals(p.getOrDefault("p", "1"))) {
                    for (int i = u.withdrawals.size() - 1; i >= 0; i--) d.getAsJsonArray("withdrawlist").add(u.withdrawals.get(i).deepCopy());
                    newestFirst(d.getAsJsonArray("withdrawlist"), "dateline");
                    if (d.has("total")) d.addProperty("total", d.get("total").getAsInt() + u.withdrawals.size());
                }
                return o.toString();
            // ---- the wallet: the balance and what left it ----
            case "accountlog/my-amount":
                if (d != null && d.has("balance")) {
                    d.addProperty("balance", money(new BigDecimal(d.get("balance").getAsString()).subtract(u.spent)));
                    d.addProperty("expenditure", money(new BigDecimal(d.get("expenditure").getAsString()).add(u.spent)));
                }
                return o.toString();
            case "accountlog/list":
                if (d != null && d.has("data") && "1".equals(p.getOrDefault("p", "1"))) {
                    for (int i = u.ledger.size() - 1; i >= 0; i--) d.getAsJsonArray("data").add(u.ledger.get(i).deepCopy());
                    newestFirst(d.getAsJsonArray("data"), "dateline");
                    if (d.has("totalCount")) d.addProperty("totalCount", d.get("totalCount").getAsInt() + u.ledger.size());
                }
                return o.toString();
            case "accountlog/detail": {
                JsonObject log = u.ledgerDetails.get(p.getOrDefault("accountLogId", ""));
                if (log != null) o.add("data", log.deepCopy());
                else if (d == null) return fail(1, "流水不存在"); // a row no one has, as an unknown order
                return o.toString();
            }
            // ---- messages: the ones read ----
            case "message/ack":
                if (!p.getOrDefault("id", "").isEmpty()) u.readMessages.add(p.get("id"));
                for (JsonElement e : p.getOrDefault("type", "").isEmpty() ? new JsonArray() : messages(u, p.get("type"), token)) {
                    u.readMessages.add(e.getAsJsonObject().get("id").getAsString());
                }
                return json;
            case "message/list":
                if (d != null && d.has("data")) {
                    for (JsonElement e : ownMessages(u, token, d.getAsJsonArray("data"))) {
                        if (u.readMessages.contains(e.getAsJsonObject().get("id").getAsString())) e.getAsJsonObject().addProperty("is_read", 1);
                    }
                    if (d.has("isNotRead")) d.addProperty("isNotRead", unread(u, token, p.getOrDefault("type", "")) > 0 ? 1 : 0);
                }
                return o.toString();
            case "message/catlist":
                for (JsonElement e : o.has("data") && o.get("data").isJsonArray() ? o.getAsJsonArray("data") : new JsonArray()) {
                    e.getAsJsonObject().addProperty("isNotRead", unread(u, token, e.getAsJsonObject().get("type").getAsString()) > 0 ? 1 : 0);
                }
                return o.toString();
            case "message/has/unread": {
                int n = 0;
                for (JsonElement e : categories(token)) n += unread(u, token, e.getAsJsonObject().get("type").getAsString());
                o.addProperty("data", n);
                return o.toString();
            }
            case "message/lists":
                // the latest message of each category, and how many of its messages are not read; a category with none of the user's is left out
                if (d != null && d.has("data")) {
                    JsonArray rows = d.getAsJsonArray("data");
                    for (int i = rows.size() - 1; i >= 0; i--) {
                        JsonObject e = rows.get(i).getAsJsonObject(), category = find(categories(token), "title", e.get("title").getAsString());
                        if (category != null && messages(u, category.get("type").getAsString(), token).size() == 0) rows.remove(i);
                        else if (category != null) e.addProperty("pushcount", unread(u, token, category.get("type").getAsString()));
                    }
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
            String promote = promoteInfo(id, token).get("promote_id").getAsString();
            row.addProperty("ispromotion", "0");
            row.addProperty("promote_id", "0".equals(promote) ? "" : promote);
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
            // a promotion's spec sells at its purchasePrice (the app's price for isPromotion 1), any other at its vipPrice
            price.addProperty("money", cents(t.get(t.get("isPromotion").getAsInt() == 1 ? "purchasePrice" : "vipPrice").getAsString()));
            mt.add("price", price);
            mt.addProperty("invalid_reason", "");
            JsonArray mts = new JsonArray();
            mts.add(mt);
            row.add("merchtype_list", mts);
            return row;
        }
        return null;
    }

    /** A promotion as the cart answers it, for the selected pieces of its products. */
    private JsonObject promotion(User u, String token, String id) {
        long sum = 0;
        for (JsonElement row : cart(u, token).getAsJsonArray("y")) {
            if (!id.equals(row.getAsJsonObject().get("promote_id").getAsString())) continue;
            for (JsonElement e : row.getAsJsonObject().getAsJsonArray("merchtype_list")) {
                JsonObject mt = e.getAsJsonObject();
                if ("1".equals(mt.get("selected").getAsString())) sum += mt.getAsJsonObject("price").get("money").getAsLong() * mt.get("num").getAsInt();
            }
        }
        return promotion(cart(u, token).getAsJsonObject("promote").getAsJsonObject(id).deepCopy(), sum);
    }

    /**
     * This promotion (pr, the cart's) for pieces of its products worth sum (fen): they reach a rule
     * (hit) or are short of the next one (about). Rules of type 1 are tiers (满k减v), of type 2 repeat (每满k减v).
     */
    private static JsonObject promotion(JsonObject pr, long sum) {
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

    /** The tag of the user's coupons whose product list (coupon/merchandiseList) names this product, else "0". */
    private String couponTag(String merchandiseId, String token) {
        JsonObject coupons = data(files.read("coupon/myCoupons", Map.of("category", "1", "expire", "1"), token));
        for (JsonElement e : coupons == null ? new JsonArray() : coupons.getAsJsonArray("items")) {
            String tag = e.getAsJsonObject().get("tagId").getAsString();
            if (tag.isEmpty() || "0".equals(tag)) continue;
            JsonObject list = data(files.read("coupon/merchandiseList", Map.of("couponTagId", tag), token));
            if (list != null && find(list.getAsJsonArray("data"), "merchandiseId", merchandiseId) != null) return tag;
        }
        return "0";
    }

    /** The check answer: the selected pieces, their sum less the promotions they reach, and those, grouped by their coupon tag. */
    private void check(JsonObject d, User u, String token) {
        Map<String, JsonArray> rows = new java.util.LinkedHashMap<>();
        Map<String, Long> sums = new java.util.HashMap<>();
        long total = 0;
        int pieces = 0;
        for (JsonElement e : cart(u, token).getAsJsonArray("y")) {
            JsonObject row = e.getAsJsonObject();
            JsonArray mts = new JsonArray();
            long before = total;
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
            String tag = couponTag(row.get("merchandiseid").getAsString(), token);
            rows.computeIfAbsent(tag, t -> new JsonArray()).add(r);
            sums.merge(tag, total - before, Long::sum);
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
        if (d.has("checkList") && d.get("checkList").isJsonObject() && d.getAsJsonObject("checkList").size() > 0) {
            JsonObject list = d.getAsJsonObject("checkList"), shape = list.entrySet().iterator().next().getValue().getAsJsonObject();
            JsonObject groups = new JsonObject();
            for (String tag : rows.keySet()) {
                JsonObject order = shape.deepCopy();
                order.addProperty("sum_buyprice", sums.get(tag));
                order.addProperty("sum_price", sums.get(tag));
                order.addProperty("total_discount", groups.size() == 0 ? discount : 0);
                order.add("merchandise_list", rows.get(tag));
                groups.add(tag, order);
            }
            d.add("checkList", groups);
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
            JsonObject d = fileTab(type, token);
            JsonObject row = d == null ? null : find(d.getAsJsonArray("data"), "orderId", id);
            if (row != null) {
                u.orders.put(id, row);
                return row;
            }
        }
        return null;
    }

    /** A tab's list (payorder/list's data) as the data files hold it for this user (ownOrders). */
    private JsonObject fileTab(String type, String token) {
        JsonObject d = data(files.read("payorder/list", Map.of("orderType", type), token));
        if (d != null && d.has("data")) ownOrders(d, token);
        return d;
    }

    /**
     * The data files' orders are those of the user they are sent to (payorder/detail's consignee,
     * address.userid): a list's rows stay for that user alone, anyone else's start empty.
     */
    private void ownOrders(JsonObject list, String token) {
        JsonObject info = data(files.read("user/saler/info", Map.of(), token)), detail = data(files.read("payorder/detail", Map.of(), token));
        JsonObject to = detail == null || !detail.has("address") ? null : detail.getAsJsonObject("address");
        if (info == null || to == null || !info.has("userid") || !to.has("userid") || !info.get("userid").getAsString().equals(to.get("userid").getAsString())) {
            list.add("data", new JsonArray());
        }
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

    // ---- one order's detail and receipt, the after-sale tab, the balance's ledger, the messages read ----

    /**
     * The detail (payorder/detail's data) of one of the user's orders as it stands: the one placed in
     * this run, else the order's own data file, else the shop's detail made the order's from its row
     * (goods, sum, time, parcel); null for an order the user has not.
     */
    private JsonObject detailOf(User u, String token, String id) {
        JsonObject d = u.placed.containsKey(id) ? u.placed.get(id).deepCopy() : data(files.read("payorder/detail", Map.of("orderId", id), token));
        JsonObject row = order(u, token, id, "0");
        if (d == null || !d.has("order") || row == null) return null;
        if (!u.placed.containsKey(id) && !new File(files.dataDir(), "payorder/detail@orderId=" + id + ".json").isFile()) fromRow(d, row, token);
        if (u.orders.containsKey(id)) orderDetail(d, u.orders.get(id), u.paid.contains(id));
        afterSaleMarks(d, u);
        return d;
    }

    /** The item of this product in one of the user's orders (a merchandiseDetailList row of its detail), null when none. */
    private JsonObject ordered(User u, String token, String orderId, String merchandiseId) {
        JsonObject detail = detailOf(u, token, orderId);
        for (JsonElement pack : detail != null && detail.has("expressMerchandiseList") ? detail.getAsJsonArray("expressMerchandiseList") : new JsonArray()) {
            JsonObject good = find(pack.getAsJsonObject().getAsJsonArray("merchandiseDetailList"), "merchandiseId", merchandiseId);
            if (good != null) return good;
        }
        return null;
    }

    /**
     * Makes the shop's detail d (another order's) this row's order: the row's goods (d's own item for a
     * product d has, else one of the product's first spec, in as many pieces of its price as the rest
     * of the sum pays), the sum, time, state and parcel.
     */
    private void fromRow(JsonObject d, JsonObject row, String token) {
        String id = row.get("orderId").getAsString(), express = row.get("expressId").getAsString();
        int status = row.get("orderStatus").getAsInt();
        BigDecimal amount = new BigDecimal(row.get("amount").getAsString()), rest = amount;
        JsonObject pack = d.getAsJsonArray("expressMerchandiseList").get(0).getAsJsonObject();
        JsonArray had = pack.getAsJsonArray("merchandiseDetailList"), goods = new JsonArray();
        List<JsonObject> priced = new java.util.ArrayList<>();
        for (JsonElement e : row.getAsJsonArray("merchandiseList")) {
            JsonObject item = e.getAsJsonObject(), good = find(had, "merchandiseId", item.get("merchandiseId").getAsString());
            if (good != null) {
                good = good.deepCopy();
                for (JsonElement t : good.getAsJsonArray("merchTypeList")) {
                    rest = rest.subtract(new BigDecimal(t.getAsJsonObject().get("price").getAsString()).multiply(BigDecimal.valueOf(t.getAsJsonObject().get("quantity").getAsInt())));
                }
            } else {
                good = had.get(0).getAsJsonObject().deepCopy();
                for (String k : new String[]{"merchandiseId", "title", "abbreviation", "coverImage", "squareCoverImage"}) good.add(k, item.get(k));
                JsonObject type = good.getAsJsonArray("merchTypeList").get(0).getAsJsonObject();
                JsonObject specs = data(files.read("merchandiseDetail/cacheMerchTypeList", Map.of("merchandiseId", item.get("merchandiseId").getAsString()), token));
                JsonObject spec = specs == null || !specs.has("intgMerchTypeList") || specs.getAsJsonArray("intgMerchTypeList").size() == 0
                        ? new JsonObject() : specs.getAsJsonArray("intgMerchTypeList").get(0).getAsJsonObject();
                type.addProperty("merchTypeId", spec.has("merchTypeId") ? spec.get("merchTypeId").getAsString() : "");
                type.add("merchTypePic", item.get("squareCoverImage"));
                type.add("merchandiseId", item.get("merchandiseId"));
                type.add("content", item.get("title"));
                type.addProperty("price", spec.has("vipPrice") ? spec.get("vipPrice").getAsString() : ""); // the spec's price, for now
                JsonArray types = new JsonArray();
                types.add(type);
                good.add("merchTypeList", types);
                priced.add(type);
            }
            goods.add(good);
        }
        for (JsonObject type : priced) {
            BigDecimal share = rest.max(BigDecimal.ZERO).divide(BigDecimal.valueOf(priced.size()), 2, RoundingMode.HALF_UP);
            String each = type.get("price").getAsString();
            int n = each.matches("\\d+(\\.\\d+)?") && new BigDecimal(each).signum() > 0 ? Math.max(1, share.divide(new BigDecimal(each), 0, RoundingMode.HALF_UP).intValue()) : 1;
            type.addProperty("quantity", n);
            type.addProperty("price", money(share.divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP)));
        }
        int i = 0;
        for (JsonElement good : goods) {
            good.getAsJsonObject().addProperty("expressId", express);
            for (JsonElement t : good.getAsJsonObject().getAsJsonArray("merchTypeList")) {
                JsonObject type = t.getAsJsonObject();
                type.addProperty("subOrderId", "88" + id.substring(3) + ++i);
                type.addProperty("expressId", express);
                type.addProperty("deliveryStatus", express.isEmpty() ? 4 : 5);
                type.addProperty("inService", !express.isEmpty() && (status == 5 || status == 2) ? "1" : "0"); // shipped: after-sale offered
            }
        }
        pack.add("merchandiseDetailList", goods);
        pack.addProperty("expressId", express);
        JsonObject order = d.getAsJsonObject("order");
        for (String k : new String[]{"amount", "finalCost", "realAmount"}) order.addProperty(k, money(amount));
        order.addProperty("orderDateline", row.get("dateline").getAsString());
        order.addProperty("deliveryStatus", express.isEmpty() ? 4 : 5);
        d.getAsJsonObject("payHistory").addProperty("money", money(amount));
        d.getAsJsonObject("payHistory").addProperty("payStatus", status == 1 || status == 3 ? "0" : "1");
        if (!express.isEmpty()) d.addProperty("expressUrl", files.baseUrl() + "h5/logistics");
    }

    /** An order's receipt (payorder/receipt's data) from its detail: its recipient, items, pieces, freight and sum. */
    private JsonObject receipt(JsonObject detail, String token) {
        JsonObject order = detail.getAsJsonObject("order"), to = detail.getAsJsonObject("address"), r = new JsonObject();
        r.add("orderId", order.get("orderId"));
        r.add("dateline", order.get("orderDateline"));
        r.add("recipient", to.get("recipient"));
        r.add("mobile", to.get("tel"));
        r.add("recipientAddress", to.get("addressDetailed"));
        JsonArray list = new JsonArray();
        int pieces = 0;
        for (JsonElement pack : detail.getAsJsonArray("expressMerchandiseList")) {
            for (JsonElement m : pack.getAsJsonObject().getAsJsonArray("merchandiseDetailList")) {
                for (JsonElement t : m.getAsJsonObject().getAsJsonArray("merchTypeList")) {
                    JsonObject type = t.getAsJsonObject(), row = new JsonObject();
                    row.add("price", type.get("price"));
                    row.add("merchandiseAbbreviation", m.getAsJsonObject().get("abbreviation"));
                    row.add("merchTypeId", type.get("merchTypeId"));
                    row.add("merchtypeImage", type.get("merchTypePic"));
                    row.addProperty("num", type.get("quantity").getAsString());
                    row.addProperty("merchtypeTitle", specTitle(type, token));
                    pieces += type.get("quantity").getAsInt();
                    list.add(row);
                }
            }
        }
        r.addProperty("merchNum", String.valueOf(pieces));
        r.add("totalPrice", order.get("finalCost"));
        r.add("expressFee", order.get("expressFee"));
        r.add("merchandiseList", list);
        return r;
    }

    /** The title of an order item's spec, as its product's spec list gives it ("" when the list has it not). */
    private String specTitle(JsonObject type, String token) {
        JsonObject specs = data(files.read("merchandiseDetail/cacheMerchTypeList", Map.of("merchandiseId", type.get("merchandiseId").getAsString()), token));
        JsonObject spec = specs == null ? null : find(specs.getAsJsonArray("intgMerchTypeList"), "merchTypeId", type.get("merchTypeId").getAsString());
        return spec == null ? "" : spec.get("content").getAsString();
    }

    /**
     * The 退款/售后 tab's orders (payorder/list orderType 5): those waiting for a cancel's approval and
     * those with an item in after-sale (applied for in the data files or in this run), the latest first.
     */
    private JsonArray afterSaleTab(User u, String token) {
        JsonObject tab = fileTab("5", token), all = fileTab("0", token);
        if (tab == null || all == null) return new JsonArray();
        orderList(tab, u, "5");
        orderList(all, u, "0");
        JsonArray list = tab.getAsJsonArray("data");
        for (JsonElement e : all.getAsJsonArray("data")) {
            if (find(list, "orderId", e.getAsJsonObject().get("orderId").getAsString()) != null) continue;
            JsonObject detail = detailOf(u, token, e.getAsJsonObject().get("orderId").getAsString());
            boolean in = false;
            for (JsonElement pack : detail == null ? new JsonArray() : detail.getAsJsonArray("expressMerchandiseList")) {
                for (JsonElement m : pack.getAsJsonObject().getAsJsonArray("merchandiseDetailList")) {
                    for (JsonElement t : m.getAsJsonObject().getAsJsonArray("merchTypeList")) in |= "1".equals(t.getAsJsonObject().get("inServicIng").getAsString());
                }
            }
            if (in) list.add(e);
        }
        newestFirst(list, "dateline");
        return list;
    }

    /**
     * A change the user made to the balance now (type 4 a withdrawal, 9 a payment; kind the detail's
     * title): the wallet's row, the balance after it, and its detail (log, with the row's fields).
     */
    private String toLedger(User u, String token, int type, String title, String kind, BigDecimal amount, JsonObject log) {
        String id = String.valueOf(91001 + u.ledger.size()), at = time(0, "yyyy-MM-dd HH:mm");
        JsonObject info = data(files.read("user/saler/info", Map.of(), token));
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("accountLogId", id);
        row.add("userId", info == null ? null : info.get("userid"));
        row.addProperty("amount", "-" + money(amount));
        row.addProperty("dateline", at);
        row.addProperty("changeType", type);
        row.addProperty("changeTypeId", String.valueOf(type));
        row.addProperty("changeTypeName", "");
        row.addProperty("balance", money(balance(u, token)));
        row.addProperty("actionUserId", "");
        row.addProperty("actionAvatar", "");
        row.addProperty("actionTime", at);
        u.ledger.add(row);
        for (String k : new String[]{"actionAvatar", "actionTime", "amount", "balance", "changeType", "dateline"}) log.add(k, row.get(k));
        log.addProperty("title", kind);
        if (!log.has("logDetails")) log.add("logDetails", new JsonArray());
        u.ledgerDetails.put(id, log);
        return id;
    }

    /** An order paid from the balance, in the wallet: its goods, pieces, sum and discount. */
    private void paidToLedger(User u, String token, String orderId, BigDecimal cost) {
        JsonObject detail = detailOf(u, token, orderId);
        if (detail == null) return;
        JsonObject order = detail.getAsJsonObject("order"), line = new JsonObject(), extension = new JsonObject();
        JsonArray items = new JsonArray();
        List<String> names = new java.util.ArrayList<>(), pictures = new java.util.ArrayList<>();
        int pieces = 0;
        for (JsonElement pack : detail.getAsJsonArray("expressMerchandiseList")) {
            for (JsonElement m : pack.getAsJsonObject().getAsJsonArray("merchandiseDetailList")) {
                if (names.isEmpty()) {
                    line.add("merchandiseId", m.getAsJsonObject().get("merchandiseId"));
                    line.add("abbreviation", m.getAsJsonObject().get("abbreviation"));
                    extension.add("caption", m.getAsJsonObject().get("title"));
                }
                names.add(m.getAsJsonObject().get("abbreviation").getAsString());
                for (JsonElement t : m.getAsJsonObject().getAsJsonArray("merchTypeList")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("merchtypeContent", specTitle(t.getAsJsonObject(), token));
                    item.add("quantity", t.getAsJsonObject().get("quantity"));
                    items.add(item);
                    pictures.add(t.getAsJsonObject().get("merchTypePic").getAsString());
                    pieces += t.getAsJsonObject().get("quantity").getAsInt();
                }
            }
        }
        extension.addProperty("images", String.join(",", pictures));
        extension.add("originalAmount", order.get("amount"));
        extension.addProperty("discountAmount", money(new BigDecimal(order.get("amount").getAsString()).subtract(cost)));
        extension.addProperty("discountRatio", "");
        extension.addProperty("quantity", pieces);
        line.addProperty("logDetailsId", 1);
        line.addProperty("orderId", Long.parseLong(orderId));
        line.add("extension", extension);
        line.add("items", items);
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject log = new JsonObject();
        log.add("logDetails", lines);
        line.addProperty("accountLogId", Long.parseLong(toLedger(u, token, 9, "购买 " + String.join("、", names), "购物消费", cost, log)));
    }

    /** The message centre's categories (message/catlist's data). */
    private JsonArray categories(String token) {
        JsonObject o = files.read("message/catlist", Map.of(), token);
        return o != null && o.has("data") && o.get("data").isJsonArray() ? o.getAsJsonArray("data") : new JsonArray();
    }

    /** A category's messages (message/list's rows of this type) that are the user's own (ownMessages). */
    private JsonArray messages(User u, String type, String token) {
        JsonObject d = data(files.read("message/list", Map.of("type", type), token));
        return d == null || !d.has("data") ? new JsonArray() : ownMessages(u, token, d.getAsJsonArray("data"));
    }

    /** These message rows less those about an order (extraData.orderId) the user has not. */
    private JsonArray ownMessages(User u, String token, JsonArray rows) {
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonElement m = rows.get(i).getAsJsonObject().get("message");
            JsonElement extra = m != null && m.isJsonObject() ? m.getAsJsonObject().get("extraData") : null;
            if (extra != null && extra.isJsonObject() && extra.getAsJsonObject().has("orderId") && order(u, token, extra.getAsJsonObject().get("orderId").getAsString(), "0") == null) rows.remove(i);
        }
        return rows;
    }

    /** How many of a category's messages the user has not read. */
    private int unread(User u, String token, String type) {
        int n = 0;
        for (JsonElement e : messages(u, type, token)) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("is_read").getAsInt() == 0 && !u.readMessages.contains(m.get("id").getAsString())) n++;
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
        // the promotions the pieces reach, as in the cart
        long promotions = 0;
        JsonObject promote = cart(u, token).getAsJsonObject("promote");
        for (String id : promote == null ? Set.<String>of() : promote.keySet()) {
            long sum = 0;
            for (String[] s : specs) {
                JsonObject c = catalogue(s[0], Integer.parseInt(s[1]), token);
                if (c != null && id.equals(c.get("promote_id").getAsString())) sum += c.getAsJsonArray("merchtype_list").get(0).getAsJsonObject().getAsJsonObject("price").get("money").getAsLong() * Integer.parseInt(s[1]);
            }
            promotions += promotion(promote.getAsJsonObject(id).deepCopy(), sum).get("hit_target_amount").getAsLong();
        }
        return newOrder(u, token, p, specs, promotions, p.get("userCouponId"), p.get("addressId"));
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
        JsonObject coupon = find(coupons(u, token), "usercouponId", couponId == null ? "" : couponId);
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
            // the detail names its consignee as idName and the address's tag word as type
            to.add("idName", a.get("recipient"));
            to.add("type", a.get("typeName"));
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
        row.addProperty("liveId", p.getOrDefault("liveId", "")); // the live room it was bought in
        return new JsonObject[]{row, detail};
    }

    /**
     * What the order placed takes from the user: its coupon (the one it was priced with), its coins (gold, a gold/trade row) and its gift card money
     * (giftCardMoney), taken from the cards giftCardIds names in turn, each up to its balance (a coupon/giftCardTarde row).
     */
    private void spend(User u, String token, String orderId, Map<String, String> p) {
        long coins = Long.parseLong(p.getOrDefault("gold", "0").isEmpty() ? "0" : p.get("gold"));
        JsonObject took = new JsonObject();
        u.took.put(orderId, took);
        String coupon = p.getOrDefault("couponId", p.getOrDefault("userCouponId", "")); // the cart's, or bought now
        if (new BigDecimal(u.placed.get(orderId).getAsJsonObject("order").get("couponMoney").getAsString()).signum() > 0 && u.usedCoupons.add(coupon)) took.addProperty("coupon", coupon);
        if (coins > 0) {
            took.addProperty("gold", coins);
            JsonObject trade = new JsonObject();
            trade.addProperty("goldMsg", "订单抵扣");
            trade.addProperty("goldNum", String.valueOf(-coins));
            trade.addProperty("tradeDateline", time(0, "yyyy-MM-dd"));
            u.goldTrades.add(trade);
            u.gold -= coins;
        }
        BigDecimal rest = new BigDecimal(p.getOrDefault("giftCardMoney", "0").isEmpty() ? "0" : p.get("giftCardMoney"));
        for (String id : p.getOrDefault("giftCardIds", "").split(",")) {
            JsonObject card = find(giftCards(u, token, "2"), "usercouponId", id.trim());
            BigDecimal taken = card == null ? BigDecimal.ZERO : rest.min(new BigDecimal(card.get("balance").getAsString()));
            if (taken.signum() <= 0) continue;
            rest = rest.subtract(taken);
            JsonArray rows = u.cardTrades.computeIfAbsent(id.trim(), k -> new JsonArray());
            JsonObject row = new JsonObject();
            row.addProperty("userCouponTradeId", "4" + orderId + rows.size());
            row.addProperty("dateline", time(0, "yyyy-MM-dd"));
            row.addProperty("money", "-" + money(taken));
            row.addProperty("tradeType", 2);
            row.addProperty("tradeRemark", "订单 " + orderId + " 抵扣");
            rows.add(row);
            took.addProperty(id.trim(), money(taken));
        }
    }

    /** What a cancelled unpaid order took comes back: its coupon (unused again), its coins (a gold/trade row) and each card's money (a coupon/giftCardTarde row). */
    private void giveBack(User u, String orderId) {
        JsonObject took = u.took.remove(orderId);
        for (String key : took == null ? Set.<String>of() : took.keySet()) {
            JsonObject row = new JsonObject();
            if (key.equals("coupon")) {
                u.usedCoupons.remove(took.get(key).getAsString());
            } else if (key.equals("gold")) {
                row.addProperty("goldMsg", "订单取消退回");
                row.addProperty("goldNum", took.get(key).getAsString());
                row.addProperty("tradeDateline", time(0, "yyyy-MM-dd"));
                u.goldTrades.add(row);
                u.gold += took.get(key).getAsLong();
            } else {
                JsonArray rows = u.cardTrades.get(key);
                row.addProperty("userCouponTradeId", "5" + orderId + rows.size());
                row.addProperty("dateline", time(0, "yyyy-MM-dd"));
                row.addProperty("money", took.get(key).getAsString());
                row.addProperty("tradeType", 3);
                row.addProperty("tradeRemark", "订单 " + orderId + " 取消退回");
                rows.add(row);
            }
        }
    }

    /** The coupons (category 1) held: the file's unused ones, then those claimed in this run (coupon/receive). */
    private JsonArray coupons(User u, String token) {
        JsonObject held = data(files.read("coupon/myCoupons", Map.of("category", "1", "expire", "1"), token));
        JsonArray coupons = held == null || !held.has("items") ? new JsonArray() : held.getAsJsonArray("items");
        for (JsonObject c : u.coupons.values()) coupons.add(c.deepCopy());
        return coupons;
    }

    /** The gift cards held (the files' in use, then those bound in this run) as this category's list shows them, each less what orders took, plus what their cancels gave back. */
    private JsonArray giftCards(User u, String token, String category) {
        JsonObject held = data(files.read("coupon/myCoupons", Map.of("category", category, "expire", "1"), token));
        JsonArray cards = held == null || !held.has("items") ? new JsonArray() : held.getAsJsonArray("items");
        cards.addAll(u.cards.deepCopy());
        for (JsonElement e : cards) {
            JsonObject card = e.getAsJsonObject();
            BigDecimal balance = new BigDecimal(card.get("balance").getAsString());
            for (JsonElement r : u.cardTrades.getOrDefault(card.get("usercouponId").getAsString(), new JsonArray())) {
                if (r.getAsJsonObject().get("tradeType").getAsInt() != 1) balance = balance.add(new BigDecimal(r.getAsJsonObject().get("money").getAsString()));
            }
            card.addProperty("balance", money(balance));
        }
        return cards;
    }

    /** How many of the gift cards held orders used up. */
    private int usedUp(User u, String token) {
        int n = 0;
        for (JsonElement e : giftCards(u, token, "3")) if (new BigDecimal(e.getAsJsonObject().get("balance").getAsString()).signum() <= 0) n++;
        return n;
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
     * them), the street that follows it (its blanks dropped), and the name left over. A part not found is left empty.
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
            // the street runs on over the parts that a number or a street word ends ("漕溪北路 88 号 2 单元")
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("^[^\\s,，;；]*(\\s+([^\\s,，;；]*\\d[^\\s,，;；]*|[^\\s,，;；]*(号|室|楼|幢|栋|单元|层|座|弄|巷|路|街|道|村|院))(?![^\\s,，;；]))*").matcher(rest.substring(end));
            street = m.find() ? m.group() : "";
            // a name run on after the house number without a blank ("漕溪北路88号吴丽") is left for the name
            street = street.replaceFirst("(?<=号|室|弄|栋|幢|单元|楼|层|座)[^\\d\\s号室弄栋幢单元楼层座]+$", "");
            name = rest.substring(0, start) + " " + rest.substring(end + street.length());
            street = street.replaceAll("\\s+", "");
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

    /**
     * The home page (user/shopkeeperInfo's data) of a user with no file of their own that the user's
     * fans or follow list names: its name and picture, the follows as the stand-in holds them, the
     * user's own videos and showcase; null for a user the stand-in does not know.
     */
    private JsonObject homeOf(User u, String token, String id) {
        JsonObject fans = data(files.read("subscribed/listFans", Map.of(), token));
        JsonObject fan = fans == null ? null : find(fans.getAsJsonArray("data"), "userId", id);
        JsonObject row = fan != null ? fan : find(follows(u, token), "subscriberId", id);
        if (id.isEmpty() || row == null) return null;
        JsonObject home = new JsonObject();
        home.addProperty("roomId", "");
        home.addProperty("userId", id);
        home.addProperty("nickName", row.get("nickname").getAsString());
        home.addProperty("avatar", row.get("avatar").getAsString());
        // the follows known: a fan follows the asker; the asker's follow is counted below
        home.addProperty("followNumber", fan != null ? 1 : 0);
        home.addProperty("fansNumber", 0);
        JsonObject videos = files.read("video/myVideos", Map.of("p", "1", "userId", id), token);
        home.addProperty("videoNum", data(videos) == null ? 0 : data(videosOf(videos, id, "1")).get("totalCount").getAsInt());
        home.addProperty("merchNum", showcaseOf(id, token).size());
        home.addProperty("liveRoomStatus", 0);
        home.addProperty("userFollowStatus", 0);
        home.addProperty("userType", 0);
        return home;
    }

    /** The rows of another user's showcase: those of the list asked for that user which the user put there. */
    private JsonArray showcaseOf(String id, String token) {
        JsonObject d = data(files.read("merchandise-showcase/list-showcase-merchandise", Map.of("merchandiseShowcaseUserId", id, "p", "1"), token));
        JsonArray rows = new JsonArray();
        for (JsonElement e : d == null || !d.has("data") ? new JsonArray() : d.getAsJsonArray("data")) {
            JsonElement owner = e.getAsJsonObject().get("merchandiseShowcaseUserId");
            if (owner != null && owner.getAsString().equals(id)) rows.add(e);
        }
        return rows;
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
     * Whether a user other than the token's holds this number: one who logged in with it or changed to
     * it in this run, or the one whose login file names it and has not changed it.
     */
    private boolean taken(String mobile, String token) {
        for (Map.Entry<String, User> e : users.entrySet()) {
            if (!e.getKey().equals(token) && mobile.equals(e.getValue().mobile)) return true;
        }
        if (!new File(files.dataDir(), "user-login/app/login@originalPhone=" + mobile + ".json").isFile()) return false;
        JsonObject holder = data(files.read("user-login/app/login", Map.of("originalPhone", mobile), ""));
        String id = holder == null || !holder.has("token") ? token : holder.get("token").getAsString();
        return !id.equals(token) && (!users.containsKey(id) || users.get(id).mobile == null);
    }

    /**
     * The user's received orders (全部's 已完成) not yet reviewed: a product of the order has no
     * review sent in this run, and the list does not mark the order reviewed (showMyShareOrder).
     */
    private int toReview(User u, String token) {
        JsonObject all = fileTab("0", token);
        if (all == null || !all.has("data")) return 0;
        orderList(all, u, "0");
        int n = 0;
        for (JsonElement e : all.getAsJsonArray("data")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("orderStatus").getAsInt() != 2 || row.has("showMyShareOrder") && row.get("showMyShareOrder").getAsInt() == 1) continue;
            boolean open = false;
            for (JsonElement m : row.getAsJsonArray("merchandiseList")) {
                open |= !u.reviews.containsKey(row.get("orderId").getAsString() + "/" + m.getAsJsonObject().get("merchandiseId").getAsString());
            }
            if (open) n++;
        }
        return n;
    }

    /**
     * video/myVideos' answer o for the user asked: the videos of the first page's file that this user
     * made (authorId), on page 1; their count (totalCount) on every page.
     */
    private JsonObject videosOf(JsonObject o, String userId, String page) {
        JsonObject d = data(o), first = data(files.read("video/myVideos", Map.of("p", "1", "userId", userId), ""));
        if (d == null || !d.has("data")) return o;
        JsonArray list = new JsonArray();
        for (JsonElement e : first != null && first.has("data") ? first.getAsJsonArray("data") : new JsonArray()) {
            if (e.getAsJsonObject().has("authorId") && e.getAsJsonObject().get("authorId").getAsString().equals(userId)) list.add(e);
        }
        d.add("data", "1".equals(page) ? list : new JsonArray());
        d.addProperty("totalCount", list.size());
        return o;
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
            case "user/saler/editinfo":
                // the nickname and avatar sent; one sent empty stays as it was
                if (!p.getOrDefault("nickname", "").isEmpty()) u.nickname = p.get("nickname");
                if (!p.getOrDefault("avatar", "").isEmpty()) u.avatar = p.get("avatar");
                return null;
            case "user/saler/editmobile":
                // the new number (type 1), unless another user holds it
                if (!"1".equals(p.get("type"))) return null;
                if (taken(p.getOrDefault("mobile", ""), token)) return fail(1, "该手机号已被其他账号绑定");
                u.mobile = p.get("mobile");
                return null;
            case "user/saler/info":
                if (d != null) {
                    profile(token, d);
                    d.addProperty("payEncryptSet", payPassword(u, token).isEmpty() ? 0 : 1);
                    if (u.upgraded) {
                        // a shopkeeper now, as the partners of grade 0 are
                        d.addProperty("userType", 0);
                        d.addProperty("whetherSaler", 1);
                        d.addProperty("upgradedSaler", 0);
                        d.addProperty("gradeType", 0);
                        d.addProperty("tag", "甄选师");
                        d.addProperty("inviteMemberUrl", files.baseUrl() + "h5/vip/invite"); // the page that invites members, as a shopkeeper's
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
                JsonObject task = task(p.getOrDefault("taskid", ""), u, token);
                if (task == null) return fail(1, "任务不存在");
                if (u.claimed.contains(p.get("taskid"))) return fail(1, "奖励已领取");
                if (task.get("status").getAsInt() != 1 && !u.finished.contains(p.get("taskid"))) return fail(1, "任务尚未完成");
                u.claimed.add(p.get("taskid"));
                JsonObject award = d == null ? new JsonObject() : d;
                award.addProperty("awardAmount", task.get(task.get("awardType").getAsInt() == 2 ? "coupon" : "glod").getAsInt());
                award.add("awardType", task.get("awardType"));
                o.add("data", award);
                return o.toString();
            }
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
                    u.pins.remove(String.valueOf(id));
                } else {
                    for (User other : users.values()) {
                        for (JsonElement e : other.rooms) id = Math.max(id, e.getAsJsonObject().get("roomId").getAsLong() + 1);
                    }
                }
                JsonObject info = profile(token, data(files.read("user/saler/info", Map.of(), token)));
                room = new JsonObject();
                room.addProperty("roomId", String.valueOf(id));
                room.addProperty("trial", trial);
                room.addProperty("roomStatus", trial ? 200 : 100); // a trial is on air at once, a live is a preview until then
                room.addProperty("videoTitle", p.getOrDefault("videoTitle", ""));
                room.addProperty("videoMainImg", p.getOrDefault("videoMainImg", ""));
                String begin = p.getOrDefault("beginTime", "");
                room.addProperty("beginTime", begin.isEmpty() ? System.currentTimeMillis() : Long.parseLong(begin) * 1000);
                room.add("spuIdList", JsonParser.parseString(p.getOrDefault("spuIdList", "[]")));
                room.add("anchorId", info == null ? null : info.get("userid"));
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
                        if (room.get("trial").getAsBoolean() || room.get("roomStatus").getAsInt() == 0) continue; // a deleted preview is gone
                        JsonObject row = new JsonObject();
                        row.add("roomId", room.get("roomId"));
                        row.add("videoTitle", room.get("videoTitle"));
                        row.add("videoMainImages", room.get("videoMainImg"));
                        row.add("roomStatus", room.get("roomStatus")); // 100 预告: not yet on air, 400 ended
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
                if ("8".equals(p.get("type")) && d != null && d.has("showcaseInfo")) {
                    // a home page's showcase: the user asked (shopkeeperId) as the home page shows them
                    String id = p.getOrDefault("shopkeeperId", "");
                    JsonObject home = data(files.read("user/shopkeeperInfo", Map.of("shopkeeperId", id), token));
                    if (home == null) home = homeOf(u, token, id);
                    if (home == null) return fail(1, "该用户不存在");
                    JsonObject show = d.getAsJsonObject("showcaseInfo");
                    show.addProperty("shareTitle", home.get("nickName").getAsString() + "的商品橱窗，好物都在这里");
                    for (String k : new String[]{"nickName", "avatar", "merchNum", "videoNum"}) show.add(k, home.get(k));
                    JsonArray rows = showcaseOf(id, token);
                    if (rows.size() > 0) d.getAsJsonObject("merchandise").add("coverImage", rows.get(0).getAsJsonObject().get("coverImage"));
                    return o.toString();
                }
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
            // ---- a room's state, reminders, its end and summary; anchor applications, stories, videos ----
            case "live-broadcast/liveInfo": {
                // a room created in this run answers as itself; every room counts its products and the user's reminder
                String id = p.getOrDefault("roomId", "");
                JsonObject room = room(id);
                if (room != null && room.get("roomStatus").getAsInt() == 0) return fail(1, "直播已删除");
                if (d == null) return null;
                if (room != null) liveInfo(d, room);
                JsonArray products = roomProducts(id, token);
                if (products != null) {
                    d.addProperty("liveTotalCount", products.size());
                    d.addProperty("liveGoodsTotalCount", String.valueOf(products.size()));
                }
                if (u.reminders.contains(id)) d.addProperty("notificationStatus", "1");
                return null; // the follow mark as below
            }
            case "live-broadcast/startReminder":
                u.reminders.add(p.getOrDefault("roomId", ""));
                return o.toString();
            case "live-broadcast/clodsLive":
                // 300: the anchor deletes the preview; 200: the anchor ends the live (or the trial) on air
                for (JsonElement e : u.rooms) {
                    JsonObject room = e.getAsJsonObject();
                    int status = room.get("roomStatus").getAsInt();
                    if ("300".equals(p.get("operatingType")) && status == 100) room.addProperty("roomStatus", 0);
                    if ("200".equals(p.get("operatingType")) && status == 200 && room.get("trial").getAsBoolean() == "1".equals(p.get("trialBroadcastFlag"))) {
                        room.addProperty("roomStatus", 400);
                        room.addProperty("closedAt", System.currentTimeMillis());
                    }
                }
                return o.toString();
            case "live-broadcast/closedLiveInfo": {
                JsonObject room = room(p.getOrDefault("roomId", ""));
                if (room == null || d == null) return null;
                long seconds = Math.max(0, ((room.has("closedAt") ? room.get("closedAt").getAsLong() : System.currentTimeMillis()) - room.get("beginTime").getAsLong()) / 1000);
                d.addProperty("liveDuration", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
                d.add("anchorName", room.get("anchorName"));
                d.add("anchorAvatar", room.get("anchorAvatar"));
                // the room's products with the pieces and sales of the orders placed in it, the best sold first
                List<JsonObject> sold = new java.util.ArrayList<>();
                for (JsonElement e : roomProducts(room.get("roomId").getAsString(), token)) {
                    JsonObject row = new JsonObject();
                    for (String k : new String[]{"merchandiseId", "abbreviation", "coverImage"}) row.add(k, e.getAsJsonObject().get(k));
                    row.addProperty("quantity", 0L);
                    row.addProperty("sales", 0L);
                    sold.add(row);
                }
                List<JsonObject> orders = roomOrders(room.get("roomId").getAsString());
                long total = 0;
                for (JsonObject order : orders) {
                    for (JsonElement pack : order.getAsJsonArray("expressMerchandiseList")) {
                        for (JsonElement good : pack.getAsJsonObject().getAsJsonArray("merchandiseDetailList")) {
                            for (JsonElement type : good.getAsJsonObject().getAsJsonArray("merchTypeList")) {
                                JsonObject t = type.getAsJsonObject();
                                JsonObject row = null;
                                for (JsonObject r : sold) if (r.get("merchandiseId").getAsString().equals(t.get("merchandiseId").getAsString())) row = r;
                                long fen = cents(t.get("price").getAsString()) * t.get("quantity").getAsLong();
                                total += fen;
                                if (row == null) continue;
                                row.addProperty("quantity", row.get("quantity").getAsLong() + t.get("quantity").getAsLong());
                                row.addProperty("sales", row.get("sales").getAsLong() + fen);
                            }
                        }
                    }
                }
                sold.sort((a, b) -> Long.compare(b.get("sales").getAsLong(), a.get("sales").getAsLong()));
                JsonArray list = new JsonArray();
                for (JsonObject row : sold) {
                    row.addProperty("sales", money(BigDecimal.valueOf(row.get("sales").getAsLong(), 2)));
                    row.addProperty("quantity", row.get("quantity").getAsString());
                    list.add(row);
                }
                d.add("merchandiseList", list);
                d.addProperty("orderNum", String.valueOf(orders.size()));
                d.addProperty("anchorSales", money(BigDecimal.valueOf(total, 2)));
                return o.toString();
            }
            case "live-broadcast/apply-anchor":
                u.anchorApplication = new JsonObject();
                for (String k : new String[]{"idName", "idCard", "frontImg", "backImg", "videoUrl"}) u.anchorApplication.addProperty(k, p.getOrDefault(k, ""));
                u.anchorApplication.add("hobbyList", JsonParser.parseString(p.getOrDefault("hobbyList", "[]")));
                return o.toString();
            case "live-broadcast/get-anchor-info":
                // the user's application, under review
                if (d != null && u.anchorApplication != null) {
                    for (String k : new String[]{"idName", "idCard", "frontImg", "backImg", "videoUrl"}) d.add(k, u.anchorApplication.get(k));
                    d.add("truename", u.anchorApplication.get("idName"));
                    d.addProperty("examineStatus", 1); // 审核中
                    d.addProperty("rejectReason", "");
                    for (JsonElement e : d.has("hobbyList") ? d.getAsJsonArray("hobbyList") : new JsonArray()) {
                        JsonObject hobby = e.getAsJsonObject();
                        hobby.addProperty("checked", u.anchorApplication.getAsJsonArray("hobbyList").contains(hobby.get("hobbyId")) ? 1 : 0);
                    }
                }
                return o.toString();
            case "story/create": {
                int n = 0;
                for (User other : users.values()) n += other.stories.size();
                u.stories.add(story(String.valueOf(8901 + n), p, token));
                return o.toString();
            }
            case "material/list-materials":
                // the stories published in this run head the feed (type all) and their seller's own (type seller)
                if (d != null && d.has("data") && "1".equals(p.getOrDefault("p", "1")) && ("all".equals(p.get("type")) || "seller".equals(p.get("type")))) {
                    JsonArray list = new JsonArray();
                    for (User other : users.values()) {
                        for (JsonElement e : other.stories) {
                            if ("all".equals(p.get("type")) || e.getAsJsonObject().get("sellerid").getAsString().equals(p.getOrDefault("userid", ""))) list.add(e.deepCopy());
                        }
                    }
                    newestFirst(list, "storyid");
                    if (d.has("total")) d.addProperty("total", d.get("total").getAsInt() + list.size());
                    list.addAll(d.getAsJsonArray("data"));
                    d.add("data", list);
                }
                // a story whose product the user opened a groupon for carries it
                for (JsonElement e : d != null && d.has("data") && d.get("data").isJsonArray() ? d.getAsJsonArray("data") : new JsonArray()) {
                    JsonObject share = e.getAsJsonObject().getAsJsonObject("share");
                    JsonObject groupon = share == null ? null : u.groupons.get(share.get("merchandiseid").getAsString());
                    if (groupon == null) continue;
                    share.add("grouponid", groupon.get("grouponid"));
                    share.add("shareurl", groupon.get("copyurl"));
                }
                return o.toString();
            case "merchandise/creategroupon": {
                // the user's groupon for the product asked (one per product), numbered across users
                String id = p.getOrDefault("merchandiseid", "");
                if (!files.catalogue().knows(id)) return fail(1, "商品不存在");
                if (!u.groupons.containsKey(id)) {
                    int n = 7001;
                    for (User other : users.values()) n += other.groupons.size();
                    JsonObject groupon = new JsonObject();
                    groupon.addProperty("grouponid", n);
                    groupon.addProperty("copyurl", "https://h5.shop.example/#/share/merchandise?merchandiseId=" + id + "&grouponid=" + n);
                    u.groupons.put(id, groupon);
                }
                o.add("data", u.groupons.get(id).deepCopy());
                return o.toString();
            }
            case "video/release":
                u.released.add(p.getOrDefault("spuId", ""));
                return o.toString();
            case "video/list-video-merchandises":
                // a product whose video was released waits for review (100 审核中)
                for (String k : new String[]{"orderVideoList", "recommendVideoList"}) {
                    for (JsonElement e : d != null && d.has(k) ? d.getAsJsonArray(k) : new JsonArray()) {
                        if (u.released.contains(e.getAsJsonObject().get("spuId").getAsString())) e.getAsJsonObject().addProperty("videoStatus", 100);
                    }
                }
                return o.toString();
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
                    JsonObject info = profile(token, data(files.read("user/saler/info", Map.of(), token)));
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

    /** A task of the user's task topics, as its topic's list gives it to the user. */
    private JsonObject task(String id, User u, String token) {
        JsonObject topics = data(files.read("api/user/task/topiclist", Map.of(), token));
        for (JsonElement topic : topics == null ? new JsonArray() : topics.getAsJsonArray("topic")) {
            String topicId = topic.getAsJsonObject().get("id").getAsString();
            JsonObject list = data(files.read("api/user/task/tasklist", Map.of("topicid", topicId), token));
            JsonObject task = list == null || !list.has("task") ? null : find(tasks(list, topicId, u, token).getAsJsonArray("task"), "id", id);
            if (task != null) return task;
        }
        return null;
    }

    /**
     * A topic's task list (changed in place) as the user has it: a claimed task is taken, a finished
     * one's reward is to take, a locked one is open once every task of the topic before it is done;
     * the topic's rate is what its taken tasks gave of what all its tasks give.
     */
    private JsonObject tasks(JsonObject list, String topicId, User u, String token) {
        String before = null;
        JsonObject topics = data(files.read("api/user/task/topiclist", Map.of(), token));
        for (JsonElement topic : topics == null ? new JsonArray() : topics.getAsJsonArray("topic")) {
            String id = topic.getAsJsonObject().get("id").getAsString();
            if (id.equals(topicId)) break;
            before = id;
        }
        JsonObject done = before == null ? null : data(files.read("api/user/task/tasklist", Map.of("topicid", before), token));
        boolean open = done != null && done.has("task");
        for (JsonElement e : open ? tasks(done, before, u, token).getAsJsonArray("task") : new JsonArray()) open &= e.getAsJsonObject().get("status").getAsInt() > 0;
        int glod = 0, coupon = 0, sumGlod = 0, sumCoupon = 0;
        for (JsonElement e : list.getAsJsonArray("task")) {
            JsonObject task = e.getAsJsonObject();
            String id = task.get("id").getAsString();
            int status = task.get("status").getAsInt();
            task.addProperty("status", u.claimed.contains(id) ? 2 : u.finished.contains(id) ? 1 : status < 0 && open ? 0 : status);
            if (task.get("status").getAsInt() == 2) {
                glod += task.get("glod").getAsInt();
                coupon += task.get("coupon").getAsInt();
            }
            sumGlod += task.get("glod").getAsInt();
            sumCoupon += task.get("coupon").getAsInt();
        }
        JsonObject rate = list.has("rate") ? list.getAsJsonObject("rate") : new JsonObject();
        rate.addProperty("glod", glod);
        rate.addProperty("coupon", coupon);
        rate.addProperty("sum_glod", sumGlod);
        rate.addProperty("sum_coupon", sumCoupon);
        list.add("rate", rate);
        return list;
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
     * finished (api/user/task/complete: then their reward can be claimed, and the next topic's tasks
     * open once a topic's are all done, and each topic's status follows its tasks); null when the request is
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
                JsonObject task = task(id, u, token);
                if (task == null) return fail(1, "任务不存在");
                if (task.get("status").getAsInt() != 0 || !u.finished.add(id)) return fail(1, task.get("status").getAsInt() < 0 ? "任务尚未解锁" : "任务已完成");
                JsonObject award = new JsonObject();
                award.addProperty("awardAmount", task.get(task.get("awardType").getAsInt() == 2 ? "coupon" : "glod").getAsInt());
                award.add("awardType", task.get("awardType"));
                o.add("data", award);
                return o.toString();
            }
            case "api/user/task/tasklist":
                if (d != null && d.has("task")) tasks(d, p.getOrDefault("topicid", ""), u, token);
                return o.toString();
            case "api/user/task/topiclist":
                // a topic's status is its tasks' lowest as the user has them (-1 locked, 0 open, 1 done and unclaimed, 2 claimed)
                for (JsonElement e : d != null && d.has("topic") ? d.getAsJsonArray("topic") : new JsonArray()) {
                    String id = e.getAsJsonObject().get("id").getAsString();
                    JsonObject list = data(files.read("api/user/task/tasklist", Map.of("topicid", id), token));
                    int status = 2;
                    for (JsonElement t : list != null && list.has("task") ? tasks(list, id, u, token).getAsJsonArray("task") : new JsonArray()) status = Math.min(status, t.getAsJsonObject().get("status").getAsInt());
                    e.getAsJsonObject().addProperty("status", status);
                }
                return o.toString();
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
        for (JsonElement e : list) {
            if (!e.getAsJsonObject().has("promote_info")) e.getAsJsonObject().add("promote_info", promoteInfo(e.getAsJsonObject().get("merchandiseId").getAsString(), token));
        }
        return list;
    }

    /** liveInfo's answer for a room created in this run: its anchor, title, cover, time, state and orders. */
    private void liveInfo(JsonObject d, JsonObject room) {
        String id = room.get("roomId").getAsString();
        int status = room.get("roomStatus").getAsInt();
        String stream = status == 200 ? files.baseUrl() + "live/" + id : "";
        for (String k : new String[]{"couponImgUrl", "liveRoomRecord", "liveDuration"}) d.remove(k);
        d.addProperty("groupId", "@TGS#" + id);
        d.add("videoUserId", room.get("anchorId"));
        d.add("userName", room.get("anchorName"));
        d.add("userAvatar", room.get("anchorAvatar"));
        d.add("videoTitle", room.get("videoTitle"));
        d.add("videoMainImages", room.get("videoMainImg"));
        d.add("beginTime", room.get("beginTime"));
        d.addProperty("detailedDate", date("M月d日 HH:mm", room.get("beginTime").getAsLong()));
        d.addProperty("roomStatus", status);
        d.addProperty("roomType", 1);
        d.addProperty("onlineUser", status == 200 ? 1 : 0); // the anchor
        d.addProperty("isAttention", 0);
        d.addProperty("wasMute", 0);
        d.addProperty("notificationStatus", "0");
        d.addProperty("orderNum", String.valueOf(roomOrders(id).size()));
        d.addProperty("flvRoomAddress", stream.isEmpty() ? "" : stream + ".flv");
        d.addProperty("hlsRoomAddress", stream.isEmpty() ? "" : stream + ".m3u8");
        d.addProperty("rtmpRoomAddress", stream);
        d.addProperty("streamUrl", stream.isEmpty() ? "" : stream.replaceFirst("^http", "rtmp") + "?txSecret=stub");
    }

    /** The details of the orders placed in this room (bought from it) and not cancelled, by any user. */
    private List<JsonObject> roomOrders(String roomId) {
        List<JsonObject> list = new java.util.ArrayList<>();
        for (User other : users.values()) {
            for (JsonObject row : other.orders.values()) {
                int status = row.get("orderStatus").getAsInt();
                if (row.has("liveId") && row.get("liveId").getAsString().equals(roomId) && status != 3 && status != 4 && other.placed.containsKey(row.get("orderId").getAsString())) {
                    list.add(other.placed.get(row.get("orderId").getAsString()));
                }
            }
        }
        return list;
    }

    /** The product's promotion as the shop's promotion lists give it (the cart's promotions); none: promote_id 0. */
    private JsonObject promoteInfo(String id, String token) {
        JsonObject cart = data(files.read("api/cart/show", Map.of(), token));
        for (String promoteId : cart != null && cart.has("promote") ? cart.getAsJsonObject("promote").keySet() : Set.<String>of()) {
            JsonObject list = data(files.read("list-merchandise/list-merchandise-for-promotion", Map.of("promoteId", promoteId), token));
            JsonObject row = list == null ? null : find(list.getAsJsonArray("data"), "merchandiseId", id);
            if (row == null || !row.has("promote_info")) continue;
            // its rules as the cart's promotion holds them (fen), in yuan as a product's promote_info gives them
            JsonObject info = row.getAsJsonObject("promote_info"), pr = cart.getAsJsonObject("promote").getAsJsonObject(promoteId);
            JsonArray rules = new JsonArray();
            for (JsonElement e : pr.getAsJsonArray("promote_rules")) {
                JsonObject rule = new JsonObject();
                rule.addProperty("k", e.getAsJsonObject().get("k").getAsLong() / 100);
                rule.addProperty("v", e.getAsJsonObject().get("v").getAsLong() / 100);
                rules.add(rule);
            }
            info.addProperty("promote_rules_type", pr.get("promote_rules_type").getAsInt());
            info.add("promote_rules", rules);
            return info;
        }
        JsonObject none = new JsonObject();
        none.addProperty("promote_id", 0);
        none.addProperty("status", 0);
        none.add("tags", new JsonArray());
        return none;
    }

    /** A story the user published (story/create), as the stories feed lists it. */
    private JsonObject story(String id, Map<String, String> p, String token) {
        JsonObject info = profile(token, data(files.read("user/saler/info", Map.of(), token)));
        JsonObject product = product(p.getOrDefault("merchandiseid", ""), token);
        JsonArray images = new JsonArray();
        for (String url : p.getOrDefault("images", "").split(",")) if (!url.isEmpty()) images.add(url);
        JsonObject s = new JsonObject();
        s.addProperty("storyid", id);
        s.addProperty("storytype", p.getOrDefault("storytype", ""));
        s.add("sellerid", info == null ? null : info.get("userid"));
        s.add("nickname", info == null ? null : info.get("nickname"));
        s.add("avatar", info == null ? null : info.get("avatar"));
        s.add("title", product == null ? null : product.get("abbreviation"));
        s.addProperty("storybody", p.getOrDefault("storybody", ""));
        s.add("images", images);
        s.addProperty("videopath", p.getOrDefault("videopath", ""));
        s.addProperty("videoimg", p.getOrDefault("videoimg", ""));
        s.addProperty("coverimage", images.size() > 0 ? images.get(0).getAsString() : p.getOrDefault("videoimg", ""));
        s.addProperty("dateline", date("MM-dd HH:mm", System.currentTimeMillis()));
        s.addProperty("publish", "1");
        s.addProperty("sticking", "0");
        s.addProperty("favortime", "");
        s.addProperty("favornum", "0");
        s.addProperty("isSell", product == null ? "0" : "1");
        s.addProperty("salerstatus", "1");
        s.addProperty("soldout", product == null ? "0" : product.get("soldout").getAsString());
        s.addProperty("onsale", product == null ? "0" : product.get("onsale").getAsString());
        s.addProperty("merchurl", "");
        s.addProperty("merchandiseId", p.getOrDefault("merchandiseid", ""));
        s.addProperty("buyertotal", "0");
        if (product != null) {
            JsonObject share = new JsonObject();
            share.add("merchandiseid", product.get("merchandiseId"));
            share.addProperty("shareurl", "https://h5.shop.example/#/share/merchandise?merchandiseId=" + product.get("merchandiseId").getAsString());
            share.add("slogon", product.get("abbreviation"));
            share.add("price", product.get("vipPrice"));
            share.add("itemimage", product.get("coverImage"));
            share.add("abbreviation", product.get("abbreviation"));
            share.add("description", product.get("title"));
            share.addProperty("buyernum", "0");
            share.add("shareicon", product.get("coverImage"));
            s.add("share", share);
        }
        return s;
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
        row.add("isPromotion", spec.get("isPromotion"));
        row.add("allowActivityPrice", detail.get("allowActivityPrice"));
        row.add("tagTitle", specs.get("tagTitle"));
        row.add("labelText", specs.get("labelText"));
        row.add("merchandiseTags", new JsonArray());
        return row;
    }

    // ---- a product's lists (its reviews, its seller's orders, its materials, its specs) and the showcase ----

    /**
     * A product's list for the product asked (merchandiseId): the data file's rows that name it, with
     * the reviews sent in this run for it and, for the asking seller, the orders of it placed and paid
     * in this run, newest first; the specs asked (merchTypeIdList), priced for the asking user; the
     * legacy detail's banner (carouselFileList) from the product's detail pictures (fileList); the
     * delivery line for the city asked (municAndCityId). Null for any other request.
     */
    private String productLists(String path, Map<String, String> p, String token, JsonObject o) {
        String id = p.getOrDefault("merchandiseId", "");
        if (id.isEmpty() || p.containsKey("type") || o.has("code") && o.get("code").getAsInt() != ShopStub.COMPLETE) return null;
        JsonObject d = data(o);
        switch (path) {
            case "merchandiseDetail/listCommends":
            case "merchandiseDetail/pagedListCommends": {
                if (d == null || !d.has("data")) return null;
                JsonArray rows = reviews(id);
                rows.addAll(ofProduct(d.getAsJsonArray("data"), id));
                page(d, rows, p);
                return o.toString();
            }
            case "merchandiseDetail/salerOrderList":
                if (d == null) return null;
                page(d, sellerOrders(id, token), p);
                return o.toString();
            case "merchandiseDetail/salerOrderCount": {
                JsonObject count = new JsonObject();
                count.addProperty("orderCount", String.valueOf(sellerOrders(id, token).size()));
                o.add("data", count);
                return o.toString();
            }
            case "material/list-materials":
                if (!o.has("data") || !o.get("data").isJsonArray()) return null;
                o.add("data", ofProduct(o.getAsJsonArray("data"), id));
                return o.toString();
            case "material/list-materials/page":
                if (d == null || !d.has("data")) return null;
                page(d, ofProduct(d.getAsJsonArray("data"), id), p);
                return o.toString();
            case "merchandiseDetail/cacheMerchTypeList":
                return promoted(d, id, token) | paid(d, token) ? o.toString() : null;
            case "merchandiseDetail/detailMerchTypeList": {
                List<String> asked = java.util.Arrays.asList(p.getOrDefault("merchTypeIdList", "").split("\\D+"));
                if (d == null || !d.has("intgMerchTypeList") || p.getOrDefault("merchTypeIdList", "").isEmpty()) return promoted(d, id, token) | paid(d, token) ? o.toString() : null;
                JsonArray specs = d.getAsJsonArray("intgMerchTypeList");
                for (int i = specs.size() - 1; i >= 0; i--) {
                    if (!asked.contains(specs.get(i).getAsJsonObject().get("merchTypeId").getAsString())) specs.remove(i);
                }
                promoted(d, id, token);
                paid(d, token);
                return o.toString();
            }
            case "merchandiseDetail/deliveryInfo": {
                // the province and city of address/list-pcd that the app names (its header municAndCityId)
                JsonObject pcd = data(files.read("address/list-pcd", Map.of(), token));
                for (JsonElement pe : d == null || pcd == null ? new JsonArray() : pcd.getAsJsonArray("provinceList")) {
                    JsonObject city = find(pe.getAsJsonObject().getAsJsonArray("cityList"), "districtId", p.getOrDefault("municAndCityId", ""));
                    if (city == null) continue;
                    JsonObject flat = new JsonObject();
                    flat.addProperty("provinceId", pe.getAsJsonObject().get("districtId").getAsInt());
                    flat.add("provinceTitle", pe.getAsJsonObject().get("title"));
                    flat.addProperty("cityId", city.get("districtId").getAsInt());
                    flat.add("cityTitle", city.get("title"));
                    d.add("flatDistrict", flat);
                    return o.toString();
                }
                return null;
            }
            case "share/getMerchandiseShareItem":
                // the poster's promotion: the product's own; a product in none has no promote_info
                if (d == null) return null;
                JsonObject promote = promoteInfo(id, token);
                if (!"0".equals(promote.get("promote_id").getAsString())) d.add("promote_info", promote);
                return o.toString();
            case "merchandise/queryAppDetail": {
                // the banner: the product's own pictures (and video) as its detail gives them
                JsonObject basic = data(files.read("merchandiseDetail/getBasicDetail", Map.of("merchandiseId", id), token));
                if (d == null || basic == null || !basic.has("fileList")) return null;
                JsonArray carousel = new JsonArray();
                for (JsonElement e : basic.getAsJsonArray("fileList")) {
                    JsonObject f = e.getAsJsonObject(), page = new JsonObject();
                    page.add("url", f.get("imageUrl"));
                    page.add("urlVideo", f.get("videoUrl"));
                    page.add("fileId", f.get("id"));
                    page.add("type", f.get("type"));
                    carousel.add(page);
                }
                d.add("carouselFileList", carousel);
                // the invite line's earnings (a percentage): the product's brokerage, as its groupon gives it
                d.add("earnings", d.getAsJsonObject("groupon").get("brokerage"));
                return o.toString();
            }
            default:
                return null;
        }
    }

    /**
     * The specs of a product that a promotion names carry it (promote_info), each with its own price
     * before the promotion and its stock; false when the product is in none.
     */
    private boolean promoted(JsonObject d, String id, String token) {
        JsonObject info = promoteInfo(id, token);
        if (d == null || !d.has("intgMerchTypeList") || "0".equals(info.get("promote_id").getAsString())) return false;
        for (JsonElement e : d.getAsJsonArray("intgMerchTypeList")) {
            JsonObject spec = e.getAsJsonObject(), own = info.deepCopy();
            own.add("originalPrice", spec.get("price"));
            own.add("promotion_inventory", spec.get("quantity"));
            spec.add("promote_info", own);
        }
        return true;
    }

    /**
     * A logged-in user pays a spec in no promotion its vipPrice (as the order is placed), so its
     * purchasePrice is that; a promotion's spec keeps its own. False when no spec changed.
     */
    private static boolean paid(JsonObject d, String token) {
        boolean changed = false;
        for (JsonElement e : d == null || token.isEmpty() || !d.has("intgMerchTypeList") ? new JsonArray() : d.getAsJsonArray("intgMerchTypeList")) {
            JsonObject spec = e.getAsJsonObject();
            if (spec.has("vipPrice") && !"1".equals(spec.has("isPromotion") ? spec.get("isPromotion").getAsString() : "")) {
                spec.add("purchasePrice", spec.get("vipPrice"));
                changed = true;
            }
        }
        return changed;
    }

    /** The rows of a list that name this product (merchandiseId, or their merchandise's). */
    private static JsonArray ofProduct(JsonArray rows, String id) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject(), m = row.has("merchandise") ? row.getAsJsonObject("merchandise") : row;
            if (m.has("merchandiseId") && id.equals(m.get("merchandiseId").getAsString())) mine.add(row);
        }
        return mine;
    }

    /** A paged list's data holding the page asked (p, size: 10 by default) of these rows, and their count. */
    private static void page(JsonObject d, JsonArray rows, Map<String, String> p) {
        int size = Math.max(1, p.getOrDefault("size", "").matches("\\d{1,6}") ? Integer.parseInt(p.get("size")) : 10);
        int at = p.getOrDefault("p", "").matches("\\d{1,6}") ? Integer.parseInt(p.get("p")) : 1;
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (at - 1) * size); i < Math.min(rows.size(), at * size); i++) page.add(rows.get(i));
        d.add("data", page);
        d.addProperty("totalCount", rows.size());
        d.addProperty("totalPages", (rows.size() + size - 1) / size);
    }

    /** The reviews sent in this run for this product, as its review lists show them. */
    private JsonArray reviews(String id) {
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, User> e : users.entrySet()) {
            for (Map.Entry<String, JsonObject> r : e.getValue().reviews.entrySet()) {
                if (!r.getKey().endsWith("/" + id)) continue;
                JsonObject info = profile(e.getKey(), data(files.read("user/saler/info", Map.of(), e.getKey())));
                JsonObject row = new JsonObject();
                row.addProperty("nickname", masked(info));
                row.add("avatar", info == null ? null : info.get("avatar"));
                row.add("commentGrade", r.getValue().get("grade"));
                row.add("commentDate", r.getValue().get("commentDate"));
                row.add("content", r.getValue().get("shareComment"));
                JsonArray images = new JsonArray();
                for (JsonElement f : r.getValue().getAsJsonArray("shareOrderFileResults")) {
                    if (f.getAsJsonObject().get("carouselFileType").getAsInt() == 1) images.add(f.getAsJsonObject().get("url"));
                }
                row.add("imageList", images);
                row.add("shareOrderFileInfos", r.getValue().get("shareOrderFileResults").deepCopy());
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * The asking seller's orders of this product, as salerOrderList shows them: those placed and paid
     * in this run (waiting for shipping), the newest first, then the data file's.
     */
    private JsonArray sellerOrders(String id, String token) {
        JsonArray rows = new JsonArray();
        User u = users.get(token);
        List<String> placed = new java.util.ArrayList<>(u == null ? List.of() : u.placed.keySet());
        placed.sort(java.util.Comparator.reverseOrder());
        JsonObject info = profile(token, data(files.read("user/saler/info", Map.of(), token)));
        for (String orderId : placed) {
            if (u.orders.get(orderId).get("orderStatus").getAsInt() != 5) continue;
            JsonObject detail = u.placed.get(orderId);
            JsonArray subs = new JsonArray();
            for (JsonElement pack : detail.getAsJsonArray("expressMerchandiseList")) {
                for (JsonElement m : pack.getAsJsonObject().getAsJsonArray("merchandiseDetailList")) {
                    if (!id.equals(m.getAsJsonObject().get("merchandiseId").getAsString())) continue;
                    for (JsonElement t : m.getAsJsonObject().getAsJsonArray("merchTypeList")) {
                        JsonObject sub = new JsonObject();
                        sub.addProperty("merchTypeContent", specContent(id, t.getAsJsonObject().get("merchTypeId").getAsString(), token));
                        sub.addProperty("quantity", t.getAsJsonObject().get("quantity").getAsString());
                        subs.add(sub);
                    }
                }
            }
            if (subs.size() == 0) continue;
            JsonObject express = new JsonObject();
            express.addProperty("expressId", "");
            express.addProperty("deliveryStatus", 1);
            express.addProperty("deliveryStatusDesc", "待发货");
            express.add("suborders", subs);
            JsonArray expresses = new JsonArray();
            expresses.add(express);
            JsonObject row = new JsonObject();
            row.addProperty("nickName", masked(info));
            row.add("avatar", info == null ? null : info.get("avatar"));
            row.addProperty("dateline", detail.getAsJsonObject("order").get("orderDateline").getAsString().substring(0, 16));
            row.add("userId", info == null ? null : info.get("userid"));
            row.add("expressArray", expresses);
            rows.add(row);
        }
        JsonObject file = data(files.read("merchandiseDetail/salerOrderList", Map.of(), token));
        if (file != null && file.has("data")) rows.addAll(ofProduct(file.getAsJsonArray("data"), id));
        return rows;
    }

    /** A spec's name (its content in the product's spec list). */
    private String specContent(String id, String merchTypeId, String token) {
        JsonObject specs = data(files.read("merchandiseDetail/cacheMerchTypeList", Map.of("merchandiseId", id), token));
        JsonObject t = specs == null ? null : find(specs.getAsJsonArray("intgMerchTypeList"), "merchTypeId", merchTypeId);
        return t == null ? "" : t.get("content").getAsString();
    }

    /** A user's name as others see it: its first character, then **. */
    private static String masked(JsonObject info) {
        String name = info == null || !info.has("nickname") ? "" : info.get("nickname").getAsString();
        return name.isEmpty() ? "**" : name.charAt(0) + "**";
    }

    /** The user's own showcase, the pinned product first. */
    private JsonArray showcase(User u, String token) {
        if (u.showcase == null) {
            JsonObject d = data(files.read("merchandise-showcase/list-showcase-merchandise", Map.of("merchandiseShowcaseUserId", "", "p", "1"), token));
            u.showcase = d == null || !d.has("data") ? new JsonArray() : d.getAsJsonArray("data").deepCopy();
        }
        return u.showcase;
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

    /** Whether the token's user is a partner (userType 0): by the user/saler/info file, or upgraded in this run. */
    private boolean partner(String token) {
        JsonObject info = token.isEmpty() ? null : data(files.read("user/saler/info", Map.of(), token));
        return info != null && info.has("userType") && info.get("userType").getAsInt() == 0 || users.containsKey(token) && users.get(token).upgraded;
    }

    /** This user/saler/info data of the token's user, with the number, nickname and avatar the user changed. */
    synchronized JsonObject profile(String token, JsonObject info) {
        User u = users.get(token);
        if (u == null || info == null) return info;
        if (u.mobile != null) info.addProperty("mobile", u.mobile);
        if (u.nickname != null) info.addProperty("nickname", u.nickname);
        if (u.avatar != null) info.addProperty("avatar", u.avatar);
        return info;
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
