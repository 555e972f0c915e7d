// Stands in for the app's backend: city partners (identity, application, claims, coupons, earnings, cash-out).
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.velvotix.app.customer.common.ReqParamsCons.*;

/**
 * Partner identity (1007 not applied, 1016 applied, 1011 partner, 1017 rejected), site and shop
 * claims (signStatus 1 claimed, 2 signed), coupons sent to friends, earnings, withdrawal accounts,
 * withdrawals (one a month), the partner file library and the invitation rule.
 */
final class PartnerApi extends Api {
    static final int NONE = 0, APPLIED = 1, APPROVED = 2, REJECTED = 3;
    private static final int[] IDENTITY = {1007, 1016, 1011, 1017};

    PartnerApi(Db db) {
        super(db);
    }

    @Override
    void routes(Router r) {
        r.add("GET", "users/partner/identity/{uid}", q -> {
             JsonObject u = db.user(q.l("uid"));
             return Db.obj("code", IDENTITY[Db.i(u, "partnerStatus")], "partnerId", Db.l(u, "partnerId"));
         })
         .add("POST", "users/partner/apply", this::apply)
         .add("GET", "users/partner/region/open", q -> openCities("openRegions"))
         .add("GET", "users/partner/region/open/sp", q -> openCities("openShopRegions"))
         .add("GET", "sites/list/{uid}/{cityId}/{lat}/{lng}/{status}/{start}/{size}", q -> {
             List<JsonObject> out = new ArrayList<>();
             for (JsonObject s : sites(q.l("uid"), q.d("lat"), q.d("lng"), s -> Db.l(s, "cityId") == q.l("cityId"))) {
                 JsonObject v = Db.pick(s, "addr", "fishSiteId", "fishSiteName", "focus", "mainImg", "duration");
                 int st = signStatus("site", Db.l(s, "fishSiteId"));
                 if (q.i("status") == 3 || q.i("status") == st) out.add(Db.put(v, "signStatus", st));
             }
             return Db.page(out, q.l("start"), q.i("size"));
         })
         .add("PUT", "users/partner/fishsite", q -> {
             JsonObject p = db.need("users", "partnerId", q.l(PARTNER_ID), "合伙人不存在");
             return claimFor(p, "site", Db.l(site(q.l("siteId")), "fishSiteId"));
         })
         .add("GET", "fshop/list/{cityId}/{lat}/{lng}/{pagenum}/{pagesize}", q -> {
             List<JsonObject> out = new ArrayList<>();
             for (JsonObject s : db.where("shops", s -> Db.l(s, "cityId") == q.l("cityId"))) {
                 JsonObject v = Db.pick(s, "addr", "id", "mainImg", "name");
                 Db.put(v, "duration", Db.dist(q.d("lat"), q.d("lng"), Db.d(s, "latitude"), Db.d(s, "longitude")));
                 out.add(Db.put(v, "signStatus", signStatus("shop", Db.l(s, "id"))));
             }
             return Db.obj("items", Db.page(Db.sorted(out, "duration", false), q.l("pagenum"), q.i("pagesize")));
         })
         .add("POST", "users/partner/shop/sign", q -> claimFor(db.user(q.l(UID)), "shop", Db.l(shop(q.l(SHOP_ID)), "id")))
         .add("GET", "sites/list/sign/{uid}/{start}/{size}", q -> {
             List<JsonObject> out = new ArrayList<>();
             for (JsonObject c : claims(db.user(q.l("uid")), "site")) {
                 JsonObject s = site(Db.l(c, "target"));
                 out.add(Db.obj("addr", Db.s(s, "addr"), "img", Db.s(s, "mainImg"), "name", Db.s(s, "fishSiteName"),
                         "status", Db.i(c, "status"), "createTime", Db.l(c, "createTime")));
             }
             return Db.page(Db.sorted(out, "createTime", true), q.l("start"), q.i("size"));
         })
         .add("GET", "users/partner/list/fishSiteByPartner/{partnerId}/{index}/{size}", q -> {
             List<JsonObject> out = new ArrayList<>();
             for (JsonObject c : claims(db.need("users", "partnerId", q.l("partnerId"), "合伙人不存在"), "site")) {
                 out.add(Db.obj("fishSiteId", Db.l(c, "target"), "fishSiteName", Db.s(site(Db.l(c, "target")), "fishSiteName")));
             }
             return Db.after(out, "fishSiteId", q.s("index"), q.i("size"), false);
         })
         .add("GET", "partner/earningRecord/list/{uid}/{category}/{fishSiteId}/{index}/{size}", q -> {
             int cat = q.i("category");
             long site = q.l("fishSiteId");
             return Db.after(db.where("earnings", e -> Db.l(e, "uid") == q.l("uid")
                     && (cat == 2 ? Db.l(e, "fishSiteId") == site : cat != 3 || Db.l(e, "fishSiteId") == 0)),
                     "createTime", q.s("index"), q.i("size"), true);
         })
         .add("GET", "web/found/count/{uid}", q -> {
             JsonObject u = db.user(q.l("uid"));
             return Db.obj("count", Db.i(u, "couponQuota"), "used", String.valueOf(gifts(q.l("uid")).size()));
         })
         .add("GET", "web/found/count/partnerGiveOutCoupon/{uid}", q -> {
             int used = 0;
             for (JsonObject g : gifts(q.l("uid"))) used += giftStatus(g) == 1 ? 1 : 0;
             return Db.obj("count", gifts(q.l("uid")).size(), "used", String.valueOf(used));
         })
         .add("POST", "web/found/partnerGiveOutCoupon", q -> give(db.user(q.l(PARTNER_ID)), q.s(PHONE), "giftSiteCoupon"))
         .add("POST", "web/found/partnerGiveOutShopCoupon", q -> give(db.user(q.l(U_ID)), q.s(PHONE), "giftShopCoupon"))
         .add("GET", "web/found/list/partnerId/{uid}", q -> {
             List<JsonObject> out = new ArrayList<>();
             for (JsonObject g : gifts(q.l("uid"))) {
                 out.add(Db.obj("phone", Db.s(g, "phone"), "createTime", Db.s(g, "createTime"), "status", giftStatus(g)));
             }
             return out;
         })
         .add("GET", "web/found/list/uid/{uid}", q -> db.where("invites", i -> Db.l(i, "uid") == q.l("uid")))
         .add("GET", "account/c/bindAccountList/{uid}", q -> db.where("accounts", a -> Db.l(a, "uid") == q.l("uid")))
         .add("POST", "account/partner/bindAccount", q -> {
             JsonObject u = db.user(q.l(U_ID));
             String num = q.need(BIND_ACCOUNT_NUM);
             if (db.where("accounts", a -> Db.l(a, "uid") == q.l(U_ID) && Db.s(a, "bindAccountNum").equals(num)).isEmpty()) {
                 db.t("accounts").add(Db.obj("uid", Db.l(u, "id"), "bindAccountNum", num, "platform", q.i(PLATFORM),
                         "phoneNum", Db.s(u, "phone"), "realname", Db.s(u, "realname")));
             }
             return "绑定成功";
         })
         .add("POST", "account/partner/withdraw", this::withdraw)
         .add("GET", "account/list/partnerWithdrawOrder/{uid}/{index}/{size}", q ->
                 Db.after(db.where("withdraws", w -> Db.l(w, "uid") == q.l("uid")), "tradeNo", q.s("index"), q.i("size"), true))
         .add("GET", "pdb/{start}/{size}", q -> {
             List<JsonObject> out = new ArrayList<>();
             for (JsonObject f : db.t("partnerFiles")) out.add(Db.pick(f, "id", "title", "url"));
             return Db.after(out, "id", q.s("start"), q.i("size"), false);
         })
         .add("GET", "rule/fees/recommend", q -> db.root.getAsJsonObject("recommendRule"));
    }

    private Object apply(Router.Req q) {
        JsonObject u = db.user(q.l(ID));
        int st = Db.i(u, "partnerStatus");
        if (st == APPLIED || st == APPROVED) throw new Router.Fail(Router.STATE, st == APPLIED ? "申请审核中" : "您已是城市合伙人");
        String name = q.need("realname"), mobile = q.need(PHONE);
        if (!phone(mobile)) throw new Router.Fail(Router.BAD_INPUT, "请输入正确的手机号码");
        q.need("age");
        q.need(ADDR);
        Db.put(u, "partnerStatus", APPLIED);
        Db.put(u, "realname", name);
        db.t("applications").add(Db.put(q.body.deepCopy(), "createTime", Db.now()));
        return "提交成功";
    }

    /** The platform's review of an application: approval makes the user a partner with a new id. */
    void review(String mobile, boolean approve) {
        JsonObject u = db.need("users", "phone", mobile, "用户不存在");
        if (Db.i(u, "partnerStatus") != APPLIED) throw new IllegalStateException("no application from " + mobile);
        Db.put(u, "partnerStatus", approve ? APPROVED : REJECTED);
        if (approve) Db.put(u, "partnerId", db.id());
    }

    private List<JsonObject> openCities(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (com.google.gson.JsonElement n : db.root.getAsJsonArray(key)) {
            JsonObject c = db.need("cities", "regionNum", n.getAsLong(), "城市不存在");
            out.add(Db.pick(c, "regionName", "regionNum"));
        }
        return out;
    }

    private int signStatus(String kind, long target) {
        JsonObject c = claim(kind, target);
        return c == null ? 0 : Db.i(c, "status");
    }

    private List<JsonObject> claims(JsonObject partner, String kind) {
        return db.where("claims", c -> Db.s(c, "kind").equals(kind) && Db.l(c, "partnerId") == Db.l(partner, "partnerId")
                && Db.l(partner, "partnerId") != 0);
    }

    private Object claimFor(JsonObject partner, String kind, long target) {
        if (Db.i(partner, "partnerStatus") != APPROVED) throw new Router.Fail(Router.STATE, "您还不是城市合伙人");
        if (claim(kind, target) != null) throw new Router.Fail(Router.EXISTS, "site".equals(kind) ? "该钓场已被认领" : "该店铺已被认领");
        db.t("claims").add(Db.obj("kind", kind, "target", target, "partnerId", Db.l(partner, "partnerId"), "status", 1,
                "createTime", db.tick()));
        return "认领成功";
    }

    private List<JsonObject> gifts(long uid) {
        return Db.sorted(db.where("gifts", g -> Db.l(g, "partnerUid") == uid), "createTime", true);
    }

    /** 0 unused (or not yet registered), 1 used, 2 expired. */
    private int giftStatus(JsonObject g) {
        JsonObject c = db.one("userCoupons", "cid", Db.l(g, "cid"));
        return c == null ? 0 : TradeApi.state(c);
    }

    /** A partner sends one coupon to a phone; 1009 when the partner's quota is used up. */
    private Object give(JsonObject partner, String mobile, String templateKey) {
        if (Db.i(partner, "partnerStatus") != APPROVED) throw new Router.Fail(Router.STATE, "您还不是城市合伙人");
        if (mobile.isEmpty()) throw new Router.Fail(Router.BAD_INPUT, "请输入手机号码");
        if (!phone(mobile)) throw new Router.Fail(Router.BAD_INPUT, "请输入正确的手机号码");
        if (mobile.equals(Db.s(partner, "phone"))) throw new Router.Fail(Router.BAD_INPUT, "不能给自己发券");
        if (Db.i(partner, "couponQuota") <= 0) throw new Router.Fail(Router.NO_QUOTA, "发券数量已用完");
        JsonObject t = db.need("coupons", "id", db.root.get(templateKey).getAsLong(), "优惠券不存在");
        JsonObject friend = db.one("users", "phone", mobile);
        long cid = friend == null ? 0 : TradeApi.giveCoupon(db, t, Db.l(friend, "id"));
        Db.put(partner, "couponQuota", Db.i(partner, "couponQuota") - 1);
        db.t("gifts").add(Db.obj("partnerUid", Db.l(partner, "id"), "phone", mobile, "couponId", Db.l(t, "id"), "cid", cid,
                "createTime", String.valueOf(db.tick())));
        return "发送成功";
    }

    private Object withdraw(Router.Req q) {
        JsonObject u = db.user(q.l(U_ID));
        int fee = q.i(WITHDRAW_FEE);
        String num = q.need(BIND_ACCOUNT_NUM);
        if (db.where("accounts", a -> Db.l(a, "uid") == q.l(U_ID) && Db.s(a, "bindAccountNum").equals(num)).isEmpty()) {
            throw new Router.Fail(Router.NOT_FOUND, "请选择账号");
        }
        if (fee <= 0) throw new Router.Fail(Router.BAD_INPUT, "请输入正确的金额");
        if (fee > Db.i(u, "earningsGoldCoin")) throw new Router.Fail(Router.BALANCE, "当前余额不足");
        if (!db.where("withdraws", w -> Db.l(w, "uid") == q.l(U_ID) && Db.sameMonth(Db.l(w, "createTime"), Db.now())).isEmpty()) {
            throw new Router.Fail(Router.STATE, "一个月只能提现一次");
        }
        Db.put(u, "earningsGoldCoin", Db.i(u, "earningsGoldCoin") - fee);
        db.t("withdraws").add(Db.obj("uid", Db.l(u, "id"), "tradeNo", db.no(), "createTime", db.tick(), "status", 0,
                "tradeFee", fee, "platform", q.i(PLATFORM), "bindAccountNum", num,
                "desc", (q.i(PLATFORM) == 1 ? "提现到微信 " : "提现到账户 ") + num));
        return "提现成功";
    }
}
