// Stands in for the app's backend: coupons, orders and payment, tickets, stored fish, coins, bills.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;

import static com.velvotix.app.customer.common.ReqParamsCons.*;

/**
 * Orders: ticket orders (hpService 1), coin recharges (2) and shop payments (3). An order with
 * tradePlatform 0 is settled at once from coins, stored fish and coupon; others stay unpaid until
 * confirmed: by pay/notify (the payment platform's notification) or, for shop payments, by
 * orders/shop/confirm, which the app calls after its payment SDK reports success. Unpaid orders
 * time out after 30 minutes. Coins: 100 per yuan.
 */
final class TradeApi extends Api {
    static final int UNPAID = 0, PAID = 1, TIMEOUT = 2, CANCELLED = 3;
    private static final long PAY_WINDOW = 30 * 60 * 1000L, DAY = 24 * 3600 * 1000L;
    /** Share of an order at a partner's claimed site or shop credited to the partner (coins). */
    private static final double PARTNER_SHARE = 0.05;

    TradeApi(Db db) {
        super(db);
    }

    @Override
    void routes(Router r) {
        r.add("GET", "b/coupon/list/{uid}/{category}/{sid}", q -> {
             List<JsonObject> out = new ArrayList<>();
             String key = q.i("category") == 2 ? "shopId" : "siteId";
             for (JsonObject c : db.where("coupons", c -> Db.i(c, "category") == q.i("category")
                     && Db.l(c, key) == q.l("sid") && Db.l(c, "endTime") > Db.now())) {
                 JsonObject v = Db.pick(c, "id", "couponName", "amount", "count", "couponFee", "siteId", "shopId");
                 Db.put(v, "endTime", Db.s(c, "endTime"));
                 out.add(Db.put(v, "isGet", !mine(q.l("uid"), c).isEmpty()));
             }
             return out;
         })
         .add("POST", "coupon/user/getSiteCoupon", q -> grab(q, 1, SITEID))
         .add("POST", "coupon/user/getShopCoupon", q -> grab(q, 2, SHOP_ID))
         .add("GET", "coupon/user/list/new/{userId}/{status}/{start}/{size}", q -> {
             int st = q.i("status");
             List<JsonObject> out = new ArrayList<>();
             for (JsonObject c : db.where("userCoupons", c -> Db.l(c, "uid") == q.l("userId"))) {
                 int s = state(c);
                 boolean soon = s == 0 && Db.l(c, "deadline") - Db.now() < 3 * DAY;
                 if (st == 1 ? s == 1 : st == 2 ? soon : s == 0) out.add(couponView(c));
             }
             return Db.after(out, "cid", q.s("start"), q.i("size"), true);
         })
         .add("GET", "coupon/user/list/{userId}/{status}/{start}/{size}", q -> {
             List<JsonObject> data = new ArrayList<>();
             for (JsonObject c : db.where("userCoupons", c -> Db.l(c, "uid") == q.l("userId") && state(c) == q.i("status"))) {
                 JsonObject t = template(c);
                 data.add(Db.obj("coupon", Db.obj("fishSiteId", Db.l(t, "siteId"), "money", Db.d(t, "couponFee"),
                         "name", Db.s(t, "couponName")), "indateTime", Db.l(c, "deadline")));
             }
             return Db.obj("data", Db.offset(data, q.l("start"), q.i("size")), "total", data.size());
         })
         .add("GET", "coupon/user/list/unused/{uid}/{shopId}", q -> {
             List<JsonObject> out = new ArrayList<>();
             for (JsonObject c : usable(q.l("uid"), t -> shopCoupon(t, q.l("shopId")))) out.add(couponView(c));
             return out;
         })
         .add("GET", "coupon/user/usablelist/{userId}/{smoney}/{siteId}", q -> {
             List<JsonObject> data = new ArrayList<>();
             for (JsonObject c : usable(q.l("userId"), t -> siteCoupon(t, q.l("siteId")) && Db.d(t, "useRule") <= q.d("smoney"))) {
                 JsonObject t = template(c);
                 data.add(Db.obj("coupon", Db.obj("description", Db.s(t, "desc"), "fishSiteId", Db.l(t, "siteId"),
                         "id", Db.l(t, "id"), "money", Db.d(t, "couponFee")),
                         "indateTime", Db.s(c, "deadline"),
                         "status", 0, "userCouponId", Db.l(c, "cid")));
             }
             return Db.obj("data", data, "total", data.size());
         })
         .add("POST", "orders/create", this::createTicketOrder)
         .add("POST", "orders/goldCoin/create", q -> {
             JsonObject u = db.user(q.l(U_ID));
             int money = q.i(ORDERS_MONEY), platform = q.i(TRADE_PLATFORM);
             if (money <= 0) throw new Router.Fail(Router.BAD_INPUT, "请输入充值金额");
             if (platform != 1 && platform != 2) throw new Router.Fail(Router.BAD_INPUT, "请选择支付方式");
             JsonObject o = Db.obj("orderId", db.no(), "kind", "recharge", "uid", Db.l(u, "id"), "status", UNPAID,
                     "createTime", db.tick(), "tradePlatform", platform, "ordersMoney", money, "payMoney", money);
             db.t("orders").add(o);
             return Db.s(o, "orderId");
         })
         .add("POST", "orders/shop/create", q -> {
             JsonObject shop = shop(q.l(SHOP_ID));
             if (Db.i(shop, "authStatut") != 2) throw new Router.Fail(Router.STATE, "暂未开通漂支付");
             double total = q.d(ORDERS_MONEY);
             if (total <= 0) throw new Router.Fail(Router.BAD_INPUT, "输入支付金额");
             JsonObject o = newOrder("shop", q, total, t -> shopCoupon(t, Db.l(shop, "id")), 0);
             Db.put(o, "shopId", Db.l(shop, "id"));
             return settleIfCovered(o);
         })
         .add("POST", "pay/payParam", this::payParams)
         .add("POST", "pay/notify", q -> {
             confirm(q.need(ORDER_ID));
             return "";
         })
         .add("GET", "orders/shop/confirm/{orderId}", q -> {
             JsonObject o = order(q.s("orderId"));
             if (!"shop".equals(Db.s(o, "kind"))) throw new Router.Fail(Router.BAD_INPUT, "不是到店支付订单");
             confirm(q.s("orderId"));
             return Db.obj("shopReward", Db.i(o, "reward"));
         })
         .add("DELETE", "orders/cancel/{uid}/{orderId}", q -> {
             JsonObject o = order(q.s("orderId"));
             if (Db.l(o, "uid") != q.l("uid")) throw new Router.Fail(Router.NOT_FOUND, "订单不存在");
             if (status(o) != UNPAID) throw new Router.Fail(Router.STATE, status(o) == PAID ? "订单已支付,不可取消" : "订单已关闭");
             Db.put(o, "status", CANCELLED);
             return "取消成功";
         })
         .add("GET", "orders/list/user/{uid}/{status}/{start}/{size}", q -> {
             int st = q.i("status");
             List<JsonObject> out = new ArrayList<>();
             for (JsonObject o : db.where("orders", o -> Db.l(o, "uid") == q.l("uid") && "ticket".equals(Db.s(o, "kind"))
                     && (st >= 4 || status(o) == st))) {
                 out.add(Db.put(Db.pick(o, "orderId", "createTime", "payTime", "tradePlatform", "ordersMoney", "payMoney",
                         "couponsMoney", "depositMoney", "ordersDetails"), "status", status(o)));
             }
             return Db.after(out, "createTime", q.s("start"), q.i("size"), true);
         })
         .add("GET", "ticket/list/uid/{uid}/{status}/{start}/{size}", q -> {
             int st = q.i("status");
             List<JsonObject> out = new ArrayList<>();
             for (JsonObject t : db.where("tickets", t -> Db.l(t, "uid") == q.l("uid"))) {
                 int s = ticketState(t);
                 if (st == 2 ? s >= 2 : s == st) out.add(Db.put(t.deepCopy(), "status", s));
             }
             return Db.page(Db.sorted(out, "buyTime", true), q.l("start"), q.i("size"));
         })
         .add("GET", "ticket/ticketCode/{tid}", q -> {
             JsonObject t = db.need("tickets", "tid", q.l("tid"), "门票不存在");
             if (ticketState(t) != 0) throw new Router.Fail(Router.STATE, "门票已失效");
             return Db.pick(t, "code");
         })
         .add("PUT", "ticket/refundTickets", q -> {
             JsonObject t = db.need("tickets", "tid", q.l("tid"), "门票不存在");
             if (Db.l(t, "uid") != q.l("uid")) throw new Router.Fail(Router.NOT_FOUND, "门票不存在");
             if (ticketState(t) != 0) throw new Router.Fail(Router.STATE, "该门票不能退票");
             Db.put(t, "status", 2);
             Db.put(t, "refundReason", q.s("reason"));
             bill(Db.l(t, "uid"), 1, 1, Db.d(t, "outOfPocket"), "退票 " + Db.s(t, "ticketName"));
             return "退票成功";
         })
         .add("GET", "deposits/{siteId}/{userId}", q -> Db.obj("balance", Db.d(deposit(q.l("userId"), q.l("siteId")), "balance")))
         .add("GET", "deposits/list/{userId}/{start}/{size}", q -> {
             List<JsonObject> out = new ArrayList<>();
             for (JsonObject d : db.where("deposits", d -> Db.l(d, "userId") == q.l("userId"))) {
                 JsonObject s = site(Db.l(d, "siteId"));
                 JsonObject v = Db.pick(d, "siteId", "userId", "balance");
                 out.add(Db.put(Db.put(Db.put(v, "fishSiteName", Db.s(s, "fishSiteName")), "addr", Db.s(s, "addr")),
                         "mainImg", Db.s(s, "mainImg")));
             }
             return Db.offset(out, q.l("start"), q.i("size"));
         })
         .add("GET", "deposits/records/{siteId}/{userId}/{start}/{size}", q -> Db.offset(Db.sorted(db.where("depositRecords",
                 d -> Db.l(d, "siteId") == q.l("siteId") && Db.l(d, "userId") == q.l("userId")), "createTime", true),
                 q.l("start"), q.i("size")))
         .add("GET", "account/goldCoin/{uid}", q -> {
             JsonObject u = db.user(q.l("uid"));
             boolean drawn = !db.where("withdraws", w -> Db.l(w, "uid") == q.l("uid")
                     && Db.sameMonth(Db.l(w, "createTime"), Db.now())).isEmpty();
             return Db.obj("goldCoin", Db.i(u, "goldCoin"), "earningsGoldCoin", Db.i(u, "earningsGoldCoin"),
                     "withdrawStatus", drawn ? 1 : 0);
         })
         .add("GET", "account/bill/list/{uid}/{index}/{size}", q ->
                 Db.after(db.where("bills", b -> Db.l(b, "uid") == q.l("uid")), "createTime", q.s("index"), q.i("size"), true));
    }

    /** 0 unused, 1 used, 2 expired. */
    static int state(JsonObject userCoupon) {
        if (Db.i(userCoupon, "status") == 1) return 1;
        return Db.l(userCoupon, "deadline") < Db.now() ? 2 : 0;
    }

    /** Gives a user one coupon of the template; answers its cid. */
    static long giveCoupon(Db db, JsonObject template, long uid) {
        long cid = db.id();
        db.t("userCoupons").add(Db.obj("cid", cid, "couponId", Db.l(template, "id"), "uid", uid, "status", 0,
                "getTime", Db.now(), "deadline", Db.l(template, "endTime")));
        return cid;
    }

    private JsonObject template(JsonObject userCoupon) {
        return db.need("coupons", "id", Db.l(userCoupon, "couponId"), "优惠券不存在");
    }

    private List<JsonObject> mine(long uid, JsonObject template) {
        return db.where("userCoupons", c -> Db.l(c, "uid") == uid && Db.l(c, "couponId") == Db.l(template, "id"));
    }

    private List<JsonObject> usable(long uid, Predicate<JsonObject> fits) {
        return db.where("userCoupons", c -> Db.l(c, "uid") == uid && state(c) == 0 && fits.test(template(c)));
    }

    /** Site coupons (category 1) of the site, and platform coupons (category 0) for any site. */
    private static boolean siteCoupon(JsonObject t, long siteId) {
        int c = Db.i(t, "category");
        return c == 0 || (c == 1 && Db.l(t, "siteId") == siteId);
    }

    /** Shop coupons (category 2) of the shop or of every shop (shopId 0). */
    private static boolean shopCoupon(JsonObject t, long shopId) {
        return Db.i(t, "category") == 2 && (Db.l(t, "shopId") == shopId || Db.l(t, "shopId") == 0);
    }

    /** MyNewCoupon / UserShopCoupon fields. */
    private JsonObject couponView(JsonObject c) {
        JsonObject t = template(c);
        JsonObject v = Db.pick(t, "category", "couponFee", "couponName", "startTime", "desc", "useRule");
        return Db.put(Db.put(Db.put(v, "cid", Db.l(c, "cid")), "deadline", Db.l(c, "deadline")), "status", state(c));
    }

    private Object grab(Router.Req q, int category, String key) {
        long uid = q.l(U_ID);
        db.user(uid);
        JsonObject t = db.need("coupons", "id", q.l(ID), "优惠券不存在");
        if (Db.i(t, "category") != category || Db.l(t, category == 1 ? "siteId" : "shopId") != q.l(key)) {
            throw new Router.Fail(Router.BAD_INPUT, "优惠券不存在");
        }
        if (Db.l(t, "endTime") < Db.now()) throw new Router.Fail(Router.STATE, "优惠券已过期");
        if (!mine(uid, t).isEmpty()) throw new Router.Fail(Router.EXISTS, "已领取过该优惠券");
        if (Db.i(t, "count") >= Db.i(t, "amount")) throw new Router.Fail(Router.STATE, "优惠券已领完");
        Db.put(t, "count", Db.i(t, "count") + 1);
        giveCoupon(db, t, uid);
        return "领取成功";
    }

    private JsonObject order(String orderId) {
        return db.need("orders", "orderId", orderId, "订单不存在");
    }

    /** The order's status, with unpaid orders past the payment window read as timed out. */
    static int status(JsonObject o) {
        int s = Db.i(o, "status");
        return s == UNPAID && Db.l(o, "createTime") + PAY_WINDOW < Db.now() ? TIMEOUT : s;
    }

    static int ticketState(JsonObject t) {
        int s = Db.i(t, "status");
        return s == 0 && Db.l(t, "expirationDate") < Db.now() ? 3 : s;
    }

    /** The stored-fish balance row of a user at a site (a zero one, not stored, when none). */
    private JsonObject deposit(long uid, long siteId) {
        for (JsonObject d : db.t("deposits")) if (Db.l(d, "userId") == uid && Db.l(d, "siteId") == siteId) return d;
        return Db.obj("userId", uid, "siteId", siteId, "balance", 0);
    }

    private Object createTicketOrder(Router.Req q) {
        JsonObject s = site(q.l(FISH_SITE_ID));
        JsonArray details = new JsonArray();
        double total = 0;
        for (JsonElement e : q.arr(ORDERS_DETAILS)) {
            JsonObject d = e.getAsJsonObject();
            JsonObject g = db.need("goods", "goodId", Db.l(d, "goodId"), "商品不存在");
            int amount = Db.i(d, "amount");
            if (Db.l(g, "siteId") != Db.l(s, "fishSiteId") || amount <= 0) throw new Router.Fail(Router.BAD_INPUT, "商品信息有误");
            if (amount > Db.i(g, "amount")) throw new Router.Fail(Router.STATE, Db.s(g, "name") + "库存不足");
            total += Db.d(g, "discountPrice") * amount;
            details.add(Db.obj("goodId", Db.l(g, "goodId"), "goodsName", Db.s(g, "name"), "img", Db.s(g, "img"),
                    "price", Db.d(g, "price"), "discountPrice", Db.d(g, "discountPrice"), "amount", amount));
        }
        if (details.size() == 0) throw new Router.Fail(Router.BAD_INPUT, "你还没购买商品");
        double stored = q.d(DEPOSIT_MONEY);
        if (stored > 0 && q.l(COUPON_ID) != 0) throw new Router.Fail(Router.BAD_INPUT, "存鱼不能与优惠券共同使用");
        if (stored < 0 || stored > Db.d(deposit(q.l(U_ID), Db.l(s, "fishSiteId")), "balance") + 1e-6) {
            throw new Router.Fail(Router.BALANCE, "存鱼余额不足");
        }
        long siteId = Db.l(s, "fishSiteId");
        JsonObject o = newOrder("ticket", q, total, t -> siteCoupon(t, siteId), stored);
        Db.put(o, "fishSiteId", siteId);
        Db.put(o, "ordersDetails", details);
        return settleIfCovered(o);
    }

    /** Checks amounts, coupon and coins common to ticket and shop orders and stores the order. */
    private JsonObject newOrder(String kind, Router.Req q, double total, Predicate<JsonObject> couponFits, double stored) {
        JsonObject u = db.user(q.l(U_ID));
        long cid = q.l(COUPON_ID);
        double coupon = 0;
        if (cid != 0) {
            JsonObject c = db.need("userCoupons", "cid", cid, "优惠券不存在");
            JsonObject t = template(c);
            if (Db.l(c, "uid") != Db.l(u, "id") || state(c) != 0 || !couponFits.test(t) || Db.d(t, "useRule") > total) {
                throw new Router.Fail(Router.STATE, "优惠券不可用");
            }
            coupon = Math.min(Db.d(t, "couponFee"), total);
        }
        int coins = q.i(GOLD_COIN_MONEY), platform = q.i(TRADE_PLATFORM);
        double pay = q.d(PAY_MONEY);
        if (coins < 0 || coins > Db.i(u, "goldCoin")) throw new Router.Fail(Router.BALANCE, "漂币余额不足");
        if (Math.abs(q.d(ORDERS_MONEY) - total) > 0.01) throw new Router.Fail(Router.BAD_INPUT, "订单金额有误");
        if (pay < 0 || pay + coupon + stored + coins / 100.0 < total - 0.01) throw new Router.Fail(Router.BAD_INPUT, "支付金额有误");
        if (platform < 0 || platform > 2) throw new Router.Fail(Router.BAD_INPUT, "请选择支付方式");
        if (platform == 0 && pay > 0.001) throw new Router.Fail(Router.BAD_INPUT, "还需支付¥" + pay + ",请选择支付方式");
        JsonObject o = Db.obj("orderId", db.no(), "kind", kind, "uid", Db.l(u, "id"), "status", UNPAID,
                "createTime", db.tick(), "payTime", 0, "tradePlatform", platform, "ordersMoney", total, "payMoney", pay,
                "couponsMoney", coupon, "depositMoney", stored, "goldCoinMoney", coins, "couponId", cid);
        db.t("orders").add(o);
        return o;
    }

    private String settleIfCovered(JsonObject o) {
        if (Db.i(o, "tradePlatform") == 0) paid(o);
        return Db.s(o, "orderId");
    }

    private Object payParams(Router.Req q) {
        JsonObject o = order(q.need(ORDER_ID));
        if (Db.l(o, "uid") != q.l(U_ID)) throw new Router.Fail(Router.NOT_FOUND, "订单不存在");
        String kind = new String[]{"", "ticket", "recharge", "shop"}[Math.max(0, Math.min(3, q.i(HP_SERVICE)))];
        if (!kind.equals(Db.s(o, "kind"))) throw new Router.Fail(Router.BAD_INPUT, "订单类型不符");
        if (status(o) == PAID) throw new Router.Fail(Router.PAID, "订单已支付");
        if (status(o) != UNPAID) throw new Router.Fail(Router.STATE, "订单已关闭");
        int platform = q.i(PLATFORM);
        String amount = String.format("%.2f", Db.d(o, "payMoney")), no = Db.s(o, "orderId");
        if (platform == 0 && !"recharge".equals(kind)) {
            // The rest is paid with coins.
            int need = (int) Math.round(Db.d(o, "payMoney") * 100), coins = Db.i(o, "goldCoinMoney");
            if (need + coins > Db.i(db.user(q.l(U_ID)), "goldCoin")) throw new Router.Fail(Router.BALANCE, "漂币余额不足");
            Db.put(Db.put(Db.put(o, "goldCoinMoney", coins + need), "payMoney", 0), "tradePlatform", 0);
            paid(o);
            return "";
        }
        if (platform != 1 && platform != 2) throw new Router.Fail(Router.BAD_INPUT, "请选择支付方式");
        Db.put(o, "tradePlatform", platform);
        if (platform == 2) {
            String content = "app_id=standin&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + Db.GSON.toJson(Db.obj("out_trade_no", no, "total_amount", amount, "subject", q.s(BODY)));
            // The sign here is a plain MD5 of the unencoded parameter string, with no key and no
            // sign_type. A real Alipay app-pay order string is signed with the merchant's RSA key
            // (normally RSA2) over URL-encoded parameters, so this string would fail a real Alipay
            // signature check.
            return content + "&sign=" + md5(content);
        }
        JsonObject wx = Db.obj("appid", "standin", "partnerid", "standin", "prepayid", "wx" + no, "package", "Sign=WXPay",
                "noncestr", Long.toHexString(ThreadLocalRandom.current().nextLong()), "timestamp", String.valueOf(Db.now() / 1000));
        // The sign here is a lowercase MD5 of the JSON text, with no merchant key. WeChat Pay's
        // app payment signs the sorted key=value pairs together with the merchant's API key, so a
        // real WeChat client would reject this sign.
        return Db.GSON.toJson(Db.put(wx, "sign", md5(wx.toString())));
    }

    private static String md5(String s) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, h));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Marks an unpaid order paid (idempotent for paid ones). */
    void confirm(String orderId) {
        JsonObject o = order(orderId);
        if (status(o) == PAID) return;
        if (status(o) != UNPAID) throw new Router.Fail(Router.STATE, "订单已关闭");
        paid(o);
    }

    /** Settles a paid order: coins, coupon, stored fish, tickets, recharge, reward, partner share, bills. */
    private void paid(JsonObject o) {
        Db.put(Db.put(o, "status", PAID), "payTime", Db.now());
        long uid = Db.l(o, "uid");
        JsonObject u = db.user(uid);
        String kind = Db.s(o, "kind");
        int coins = Math.min(Db.i(o, "goldCoinMoney"), Db.i(u, "goldCoin"));
        if (coins > 0) {
            Db.put(u, "goldCoin", Db.i(u, "goldCoin") - coins);
            bill(uid, 2, 2, coins / 100.0, "漂币抵扣");
        }
        JsonObject c = db.one("userCoupons", "cid", Db.l(o, "couponId"));
        if (c != null) Db.put(Db.put(c, "status", 1), "usedTime", Db.now());
        double pay = Db.d(o, "payMoney");
        if ("recharge".equals(kind)) {
            Db.put(u, "goldCoin", Db.i(u, "goldCoin") + Db.i(o, "ordersMoney") * 100);
            bill(uid, 1, 2, Db.d(o, "ordersMoney"), "充值");
            return;
        }
        if (pay > 0) bill(uid, 2, 1, pay, "ticket".equals(kind) ? "购票" : "漂支付");
        JsonObject claim;
        if ("ticket".equals(kind)) {
            issueTickets(o, u);
            claim = claim("site", Db.l(o, "fishSiteId"));
        } else {
            int reward = (int) pay;
            Db.put(o, "reward", reward);
            Db.put(u, "goldCoin", Db.i(u, "goldCoin") + reward);
            claim = claim("shop", Db.l(o, "shopId"));
        }
        JsonObject partner = claim == null ? null : db.one("users", "partnerId", Db.l(claim, "partnerId"));
        if (partner != null) {
            int fee = (int) Math.round(Db.d(o, "ordersMoney") * 100 * PARTNER_SHARE);
            Db.put(partner, "earningsGoldCoin", Db.i(partner, "earningsGoldCoin") + fee);
            String name = "ticket".equals(kind) ? Db.s(site(Db.l(o, "fishSiteId")), "fishSiteName") : Db.s(shop(Db.l(o, "shopId")), "name");
            db.t("earnings").add(Db.obj("uid", Db.l(partner, "id"), "fishSiteId", "ticket".equals(kind) ? Db.l(o, "fishSiteId") : 0,
                    "createTime", db.tick(), "goldFee", fee, "desc", name + "订单分成"));
        }
    }

    private void issueTickets(JsonObject o, JsonObject u) {
        JsonObject s = site(Db.l(o, "fishSiteId"));
        double stored = Db.d(o, "depositMoney");
        if (stored > 0) {
            JsonObject d = deposit(Db.l(u, "id"), Db.l(s, "fishSiteId"));
            Db.put(d, "balance", Db.d(d, "balance") - stored);
            db.t("depositRecords").add(Db.obj("createTime", db.tick(), "direction", 0, "siteId", Db.l(s, "fishSiteId"),
                    "tradeMoney", stored, "userId", Db.l(u, "id"), "portriat", Db.s(u, "portriat")));
        }
        for (JsonElement e : o.getAsJsonArray("ordersDetails")) {
            JsonObject d = e.getAsJsonObject(), g = db.need("goods", "goodId", Db.l(d, "goodId"), "商品不存在");
            Db.put(g, "amount", Math.max(0, Db.i(g, "amount") - Db.i(d, "amount")));
            for (int n = 0; n < Db.i(d, "amount"); n++) {
                long buy = db.tick();
                db.t("tickets").add(Db.obj("tid", db.id(), "uid", Db.l(u, "id"), "pid", Db.l(g, "goodId"),
                        "fishSiteId", Db.l(s, "fishSiteId"), "fishSiteName", Db.s(s, "fishSiteName"), "address", Db.s(s, "addr"),
                        "mainImg", Db.s(s, "mainImg"), "ticketName", Db.s(g, "name"), "buyTime", buy, "useTime", 0,
                        "expirationDate", buy + 30 * DAY, "primeCost", Db.d(g, "price"), "outOfPocket", Db.d(g, "discountPrice"),
                        "depositFee", 0, "duration", Db.d(g, "hourLong"), "orderId", Db.s(o, "orderId"), "status", 0,
                        "code", 10000000 + ThreadLocalRandom.current().nextInt(90000000),
                        "nickname", Db.s(u, "nickname"), "portrait", Db.s(u, "portriat")));
            }
        }
    }

    /** A bill row (DetailAccount): inOut 1 in / 2 out, subType 2 for coins; the fee in yuan. */
    private void bill(long uid, int inOut, int subType, double yuan, String desc) {
        db.t("bills").add(Db.obj("uid", uid, "createTime", db.tick(), "desc", desc, "inOut", inOut, "subType", subType,
                "tradeFee", Math.round(yuan * 100) / 100.0));
    }
}
