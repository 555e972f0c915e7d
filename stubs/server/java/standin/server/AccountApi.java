// Stands in for the app's backend: accounts, SMS codes, profile, launch data, messages, OSS tokens.
package standin.server;

import com.google.gson.JsonObject;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import static com.velvotix.app.customer.common.ReqParamsCons.*;

/** Register, login (password or SMS code), password reset, profile, and the launch-time data. */
final class AccountApi extends Api {
    AccountApi(Db db) {
        super(db);
    }

    @Override
    void routes(Router r) {
        r.add("POST", "portal/sms/{type}", this::sendCode)
         .add("POST", "users/verify/user", this::login)
         .add("POST", "users/register", this::register)
         .add("POST", "users/findpwd", this::findPassword)
         .add("PUT", "users/modify/info", this::editInfo)
         .add("PUT", "push/pc", q -> {
             Db.put(db.user(q.l(U_ID)), "rid", q.need("rid"));
             return "";
         })
         .add("POST", "users/addlog", q -> {
             db.user(q.l(U_ID));
             db.t("logs").add(Db.put(q.body.deepCopy(), "createTime", Db.now()));
             return "";
         })
         .add("POST", "token/oss_sts", q -> {
             // The returned keys are random values, not credentials issued by an STS service; only
             // the securityToken is recorded, in db.ossTokens.
             String token = UUID.randomUUID().toString();
             db.ossTokens.add(token);
             return Db.obj("accessKeyId", "STS." + db.id(), "accessKeySecret", UUID.randomUUID().toString(),
                     "securityToken", token);
         })
         .add("GET", "mine/counts/{userId}", this::counts)
         .add("GET", "systemsg/{userId}/{start}/{size}", q -> {
             long uid = q.l("userId");
             return Db.after(db.where("messages", m -> Db.l(m, "uid") == 0 || Db.l(m, "uid") == uid), "id",
                     q.s("start"), q.i("size"), true);
         })
         .add("GET", "dicts/foundMenu/list/{uid}", q -> db.t("menu"))
         .add("GET", "dicts/foundMenu/article/{start}/{size}", q -> Db.page(db.t("hpArticles"), q.l("start"), q.i("size")))
         .add("GET", "welcome/get/{terminal}/{updatetime}", q -> {
             JsonObject w = db.one("welcome", "terminal", q.s("terminal"));
             if (w == null) return null;
             // The image is resent only when the app's copy is older.
             return Db.s(w, "updatetime").equals(q.s("updatetime")) ? Db.put(w.deepCopy(), "content", "") : w;
         })
         .add("GET", "v/check", q -> {
             JsonObject v = db.root.getAsJsonObject("version");
             return new ApiServer.Plain(Db.put(v.deepCopy(), "update", q.i("vsion") < Db.i(v, "versionCode")));
         })
         .add("GET", "region/citys", q -> db.t("cities"))
         .add("GET", "region/list", q -> db.t("regions"));
    }

    private Object sendCode(Router.Req q) {
        String mobile = q.need(MOBILE), type = q.s("type");
        if (!phone(mobile)) throw new Router.Fail(Router.BAD_INPUT, "请输入正确的手机号码");
        boolean known = db.one("users", "phone", mobile) != null;
        if ("register".equals(type) && known) throw new Router.Fail(Router.EXISTS, "该手机号已注册");
        if ("findPwd".equals(type) && !known) throw new Router.Fail(Router.NOT_FOUND, "该手机号未注册");
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        // No SMS goes out from this stub: the code is only stored for checkCode and printed when
        // db.echo is set.
        db.sms.put(mobile + "/" + type, code);
        db.lastSms.put(mobile, code);
        if (db.echo) System.out.println("SMS " + type + " code for " + mobile + ": " + code);
        return "验证码已发送";
    }

    /** Checks and uses up the code sent to mobile for this type. */
    private void checkCode(String mobile, String type, String code) {
        if (!code.equals(db.sms.get(mobile + "/" + type))) throw new Router.Fail(Router.WRONG_CODE, "验证码错误");
        db.sms.remove(mobile + "/" + type);
    }

    private Object login(Router.Req q) {
        if (!q.s(PARAMS).isEmpty()) {
            String name = q.need(PARAMS);
            JsonObject u = db.one("users", "username", name);
            if (u == null) u = db.one("users", "phone", name);
            if (u == null) throw new Router.Fail(Router.NOT_FOUND, "用户不存在");
            if (!Db.s(u, "password").equals(q.s(PASSWORD))) throw new Router.Fail(Router.WRONG_PASSWORD, "密码错误");
            return login(u);
        }
        String mobile = q.need(MOBILE);
        JsonObject u = db.need("users", "phone", mobile, "用户不存在");
        checkCode(mobile, "login", q.need(VERIFY));
        return login(u);
    }

    private static void checkPassword(String pw) {
        if (!pw.matches("[A-Za-z0-9]{6,20}")) throw new Router.Fail(Router.BAD_INPUT, "请输入6-20位纯英文和数字的组合");
    }

    private Object register(Router.Req q) {
        String mobile = q.need(PHONE_NUM), pw = q.s(PASSWORD);
        if (!phone(mobile)) throw new Router.Fail(Router.BAD_INPUT, "请输入正确的手机号码");
        if (db.one("users", "phone", mobile) != null) throw new Router.Fail(Router.EXISTS, "该手机号已注册");
        checkPassword(pw);
        checkCode(mobile, "register", q.need(VERIFICATION_CODE));
        long id = db.id();
        JsonObject u = Db.obj("id", id, "username", mobile, "phone", mobile, "password", pw,
                "nickname", "钓友" + mobile.substring(7), "sex", "0", "birthday", 0, "regionStr", "", "remark", "",
                "portriat", "", "partnerId", 0, "partnerStatus", PartnerApi.NONE, "goldCoin", 0, "earningsGoldCoin", 0,
                "createTime", Db.now());
        db.t("users").add(u);
        // Coupons a partner sent to this phone before it was registered now belong to the user.
        for (JsonObject g : db.where("gifts", g -> Db.s(g, "phone").equals(mobile) && Db.l(g, "cid") == 0)) {
            Db.put(g, "cid", TradeApi.giveCoupon(db, db.need("coupons", "id", Db.l(g, "couponId"), "优惠券不存在"), id));
        }
        return login(u);
    }

    private Object findPassword(Router.Req q) {
        String mobile = q.need(MOBILE), pw = q.s(NEW_PASSWORD);
        JsonObject u = db.need("users", "phone", mobile, "该手机号未注册");
        if (!pw.equals(q.s(REPEAT_NEW_PASSWORD))) throw new Router.Fail(Router.BAD_INPUT, "两次输入的密码不匹配");
        checkPassword(pw);
        checkCode(mobile, "findPwd", q.need(VERIFICATION_CODE));
        Db.put(u, "password", pw);
        return "修改成功";
    }

    private Object editInfo(Router.Req q) {
        JsonObject u = db.user(q.l(ID));
        if (q.body.has("nickname") && q.s("nickname").trim().isEmpty()) {
            throw new Router.Fail(Router.BAD_INPUT, "昵称不能为空");
        }
        for (String k : new String[]{"nickname", "sex", "remark", "regionStr", PORTRIAT}) {
            if (q.body.has(k)) Db.put(u, k, q.s(k));
        }
        if (q.body.has("birthday")) Db.put(u, "birthday", q.l("birthday"));
        return "保存成功";
    }

    private Object counts(Router.Req q) {
        long uid = q.l("userId");
        db.user(uid);
        return Db.obj("messageNum", db.where("messages", m -> Db.l(m, "uid") == 0 || Db.l(m, "uid") == uid).size(),
                "ticketNum", db.where("tickets", t -> Db.l(t, "uid") == uid && TradeApi.ticketState(t) == 0).size(),
                "couponNum", db.where("userCoupons", c -> Db.l(c, "uid") == uid && TradeApi.state(c) == 0).size(),
                "siteNum", db.where("follows", f -> Db.l(f, "uid") == uid).size());
    }
}
