// Stands in for the app's backend: tackle shops, their owners (brand page), articles, impressions.
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.velvotix.app.customer.common.ReqParamsCons.*;

/** Shop lists and pages, praise/collect, owner likes and follows, impressions, fields, articles. */
final class ShopApi extends Api {
    ShopApi(Db db) {
        super(db);
    }

    @Override
    void routes(Router r) {
        r.add("GET", "fshop/query/list/{authStatut}/{rtype}/{regionId}/{keyword}/{uid}/{lng}/{lat}/{radius}/{order}/{pagenum}/{pagesize}",
                this::shops)
         .add("GET", "fshop/query/shop/{id}/{uid}", q -> {
             JsonObject s = shop(q.l("id"));
             return shopView(s, q.l("uid"), Db.d(s, "latitude"), Db.d(s, "longitude"));
         })
         .add("GET", "orders/shop/payCode/{payCode}", q -> {
             JsonObject s = db.need("shops", "payCode", q.s("payCode"), "付款码无效");
             return shopView(s, 0, Db.d(s, "latitude"), Db.d(s, "longitude"));
         })
         .add("PUT", "fshop/shop/ustatus", q -> {
             long shopId = q.l(ID), uid = q.l(UID);
             int type = q.i(TYPE);
             shop(shopId);
             db.user(uid);
             if (type != 0 && type != 1) throw new Router.Fail(Router.BAD_INPUT, "参数错误: type");
             return toggle("shopMarks", Db.obj("shopId", shopId, "uid", uid, "type", type)) ? "1" : "0";
         })
         .add("GET", "brand/statistic/{uid}/{uid2}", q -> {
             long viewer = q.l("uid"), boss = q.l("uid2");
             List<JsonObject> likes = db.where("userLikes", k -> Db.l(k, "targetId") == boss);
             List<JsonObject> focus = db.where("userFocus", k -> Db.l(k, "targetId") == boss);
             return Db.obj("likes", likes.size(), "focus", focus.size(),
                     "islike", has(likes, viewer) ? 1 : 0, "isfocus", has(focus, viewer) ? 1 : 0);
         })
         .add("POST", "brand/likeUser", q -> mark("userLikes", q))
         .add("POST", "brand/focusUser", q -> mark("userFocus", q))
         .add("GET", "brand/impression/{shopId}", q -> labels("impressions", q.l("shopId")))
         .add("GET", "brand/field/{shopId}", q -> labels("fields", q.l("shopId")))
         .add("POST", "brand/impression/refresh", q -> addLabel("impressions", q, q.i(TYPE)))
         .add("POST", "brand/field/add", q -> addLabel("fields", q, 1))
         .add("DELETE", "brand/field/{uid}/{label}", q -> {
             long shopId = ownShop(q.l("uid"));
             boolean gone = db.t("fields").removeIf(f -> Db.l(f, "shopId") == shopId && Db.s(f, "label").equals(q.s("label")))
                     | db.t("impressions").removeIf(f -> Db.l(f, "shopId") == shopId && Db.s(f, "label").equals(q.s("label")));
             if (!gone) throw new Router.Fail(Router.NOT_FOUND, "标签不存在");
             return "删除成功";
         })
         .add("PUT", "brand/impression/plus", q -> {
             db.user(q.l(U_ID));
             JsonObject i = null;
             for (JsonObject o : labels("impressions", q.l(SHOP_ID))) if (Db.s(o, "label").equals(q.s("label"))) i = o;
             if (i == null) throw new Router.Fail(Router.NOT_FOUND, "印象不存在");
             Db.put(i, "num", Db.i(i, "num") + 1);
             return String.valueOf(Db.i(i, "num"));
         })
         .add("GET", "article/list/{shopId}/{visitor}/{start}/{size}", q -> articles(q.l("shopId"), q.l("visitor"), q))
         .add("GET", "article/list/{shopId}/{start}/{size}", q -> articles(q.l("shopId"), 0, q))
         .add("GET", "article/content/{id}", q -> {
             JsonObject a = db.need("articles", "contentId", q.l("id"), "文章不存在");
             Db.put(a, "viewCount", Db.i(a, "viewCount") + 1);
             return Db.pick(a, "content");
         })
         .add("POST", "brand/likeArticle", q -> {
             JsonObject u = db.user(q.l(U_ID));
             db.need("articles", "id", q.l(TARGET_ID), "文章不存在");
             toggle("articleLikes", Db.obj("uid", q.l(U_ID), "targetId", q.l(TARGET_ID)));
             return Db.s(u, "nickname");
         });
    }

    /**
     * authStatut 0/1/2 filters by certification (other values: all); rtype 2 takes regionId as a
     * city, 3 as a district; a keyword comes as "-" plus the text; radius counts tens of km.
     */
    private Object shops(Router.Req q) {
        int auth = q.i("authStatut"), rtype = q.i("rtype"), radius = q.i("radius");
        long region = q.l("regionId"), uid = q.l("uid");
        String key = q.s("keyword").startsWith("-") ? q.s("keyword").substring(1) : q.s("keyword");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : db.t("shops")) {
            if ((auth >= 0 && auth <= 2 && Db.i(s, "authStatut") != auth)
                    || (region != 0 && rtype == 3 && Db.l(s, "regionId") != region)
                    || (region != 0 && rtype != 3 && Db.l(s, "cityId") != region)
                    || !(Db.s(s, "name") + Db.s(s, "addr")).contains(key)) continue;
            JsonObject v = shopView(s, uid, q.d("lat"), q.d("lng"));
            if (radius <= 0 || Db.i(v, "duration") <= radius * 10000) out.add(v);
        }
        return Db.obj("items", Db.page(Db.sorted(out, "duration", false), q.l("pagenum"), q.i("pagesize")));
    }

    /** Adds the row when absent, removes it when present; true when it is now present. */
    private boolean toggle(String table, JsonObject row) {
        for (JsonObject o : db.t(table)) {
            if (o.entrySet().containsAll(row.entrySet())) {
                db.t(table).remove(o);
                return false;
            }
        }
        db.t(table).add(Db.put(row, "createTime", Db.now()));
        return true;
    }

    private static boolean has(List<JsonObject> marks, long uid) {
        for (JsonObject m : marks) if (Db.l(m, "uid") == uid) return true;
        return false;
    }

    /** Like or follow of a shop owner by uId, toggled. */
    private Object mark(String table, Router.Req q) {
        db.user(q.l(U_ID));
        db.user(q.l(TARGET_ID));
        return toggle(table, Db.obj("uid", q.l(U_ID), "targetId", q.l(TARGET_ID))) ? "1" : "0";
    }

    private List<JsonObject> labels(String table, long shopId) {
        return db.where(table, o -> Db.l(o, "shopId") == shopId);
    }

    private long ownShop(long uid) {
        return Db.l(db.need("shops", "uid", uid, "店铺不存在"), "id");
    }

    /** An owner adds a label to the own shop's impressions or fields. */
    private Object addLabel(String table, Router.Req q, int status) {
        long shopId = ownShop(q.l(U_ID));
        String label = q.need("label");
        for (JsonObject o : labels(table, shopId)) {
            if (Db.s(o, "label").equals(label)) throw new Router.Fail(Router.EXISTS, "标签已存在");
        }
        db.t(table).add(Db.obj("shopId", shopId, "label", label, "num", 0, "status", status));
        return "添加成功";
    }

    /** Articles of a shop, newest first, with the visitor's like and the likers' names. */
    private Object articles(long shopId, long visitor, Router.Req q) {
        JsonObject shop = shop(shopId);
        JsonObject boss = db.one("users", "id", Db.l(shop, "uid"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : db.where("articles", a -> Db.l(a, "shopId") == shopId)) {
            JsonObject v = a.deepCopy();
            v.remove("content");
            StringBuilder names = new StringBuilder();
            boolean mine = false;
            for (JsonObject k : db.where("articleLikes", k -> Db.l(k, "targetId") == Db.l(a, "id"))) {
                mine |= Db.l(k, "uid") == visitor;
                JsonObject u = db.one("users", "id", Db.l(k, "uid"));
                if (u != null) names.append(names.length() == 0 ? "" : "、").append(Db.s(u, "nickname"));
            }
            Db.put(v, "isLike", mine ? 1 : 0);
            Db.put(v, "likeUserNames", names.toString());
            Db.put(v, "uid", Db.l(shop, "uid"));
            Db.put(v, "nickname", boss == null ? "" : Db.s(boss, "nickname"));
            Db.put(v, "portriat", boss == null ? "" : Db.s(boss, "portriat"));
            out.add(v);
        }
        return Db.after(out, "id", q.s("start"), q.i("size"), true);
    }
}
