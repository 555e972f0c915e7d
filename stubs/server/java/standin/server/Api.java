// Stands in for the app's backend: what the handler groups share (row views, lookups).
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Base of the handler groups: the state and the views of rows as the app's beans read them. */
abstract class Api {
    final Db db;

    Api(Db db) {
        this.db = db;
    }

    abstract void routes(Router r);

    /** A site (SiteList fields) as seen by uid from lat/lng: distance, follow state, coupons left. */
    JsonObject siteView(JsonObject s, long uid, double lat, double lng) {
        long id = Db.l(s, "fishSiteId");
        int left = couponsLeft("siteId", id);
        JsonObject v = s.deepCopy();
        Db.put(v, "duration", Db.dist(lat, lng, Db.d(s, "latitude"), Db.d(s, "longitude")));
        Db.put(v, "focus", follows(uid, id) ? 1 : 0);
        Db.put(v, "focusCount", Db.i(s, "focusCount") + db.where("follows", f -> Db.l(f, "fid") == id).size());
        Db.put(v, "couponCount", left);
        Db.put(v, "isCoupon", left > 0);
        Db.put(v, "openCoupon", !db.where("coupons", c -> Db.l(c, "siteId") == id).isEmpty());
        return v;
    }

    /** Open (approved) sites matching p, as seen from lat/lng, nearest first. */
    List<JsonObject> sites(long uid, double lat, double lng, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : db.t("sites")) {
            if (Db.i(s, "status") == 1 && p.test(s)) out.add(siteView(s, uid, lat, lng));
        }
        return Db.sorted(out, "duration", false);
    }

    JsonObject site(long id) {
        return db.need("sites", "fishSiteId", id, "钓场不存在");
    }

    boolean follows(long uid, long fid) {
        return uid != 0 && !db.where("follows", f -> Db.l(f, "uid") == uid && Db.l(f, "fid") == fid).isEmpty();
    }

    /** A tackle shop (FTShopList.ItemsBean fields) as seen by uid from lat/lng. */
    JsonObject shopView(JsonObject s, long uid, double lat, double lng) {
        long id = Db.l(s, "id");
        int left = couponsLeft("shopId", id);
        JsonObject v = s.deepCopy();
        Db.put(v, "duration", Db.dist(lat, lng, Db.d(s, "latitude"), Db.d(s, "longitude")));
        for (int type = 0; type < 2; type++) {
            int t = type;
            List<JsonObject> marks = db.where("shopMarks", m -> Db.l(m, "shopId") == id && Db.i(m, "type") == t);
            boolean mine = false;
            for (JsonObject m : marks) mine |= Db.l(m, "uid") == uid;
            String num = t == 0 ? "praiseNum" : "collectNum";
            Db.put(v, num, Db.i(s, num) + marks.size());
            Db.put(v, t == 0 ? "isPraise" : "isCollect", mine ? 1 : 0);
        }
        Db.put(v, "couponCount", left);
        Db.put(v, "coupon", left > 0);
        JsonObject boss = db.one("users", "id", Db.l(s, "uid"));
        if (boss != null) {
            Db.put(v, "uNickname", Db.s(boss, "nickname"));
            Db.put(v, "uPortriat", Db.s(boss, "portriat"));
        }
        return v;
    }

    JsonObject shop(long id) {
        return db.need("shops", "id", id, "店铺不存在");
    }

    /** Coupons still to be grabbed for a site (key siteId) or shop (key shopId). */
    int couponsLeft(String key, long id) {
        int left = 0;
        for (JsonObject c : db.t("coupons")) {
            if (Db.l(c, key) == id && Db.l(c, "endTime") > Db.now()) left += Math.max(0, Db.i(c, "amount") - Db.i(c, "count"));
        }
        return left;
    }

    /** The Login the app stores after login or register. */
    JsonObject login(JsonObject u) {
        JsonObject v = Db.pick(u, "id", "username", "phone", "nickname", "sex", "birthday", "regionStr", "remark",
                "portriat", "partnerId");
        Db.put(v, "withdraw", Db.i(u, "partnerStatus") == PartnerApi.APPROVED || Db.i(u, "earningsGoldCoin") > 0);
        return v;
    }

    /** The claim (kind "site" or "shop") on a target, or null. */
    JsonObject claim(String kind, long target) {
        for (JsonObject c : db.t("claims")) {
            if (Db.s(c, "kind").equals(kind) && Db.l(c, "target") == target) return c;
        }
        return null;
    }

    static boolean phone(String s) {
        return s.matches("1\\d{10}");
    }
}
