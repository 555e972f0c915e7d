// Stands in for the app's backend: fishing sites, follows, ponds, goods, posts, shares, comments, likes.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static com.velvotix.app.customer.common.ReqParamsCons.*;

/** Site lists (filtered by city/region/filter text/name, nearest first), follows and site content. */
final class SiteApi extends Api {
    SiteApi(Db db) {
        super(db);
    }

    @Override
    void routes(Router r) {
        r.add("GET", "sites/list/{uid}/{category}/{regionId}/{filtername}/{lng}/{lat}/{start}/{size}", q ->
                Db.page(sites(q.l("uid"), q.d("lat"), q.d("lng"), region(q).and(filter(q.s("filtername")))),
                        q.l("start"), q.i("size")))
         .add("GET", "sites/region/{category}/{regionId}/{uid}/{lng}/{lat}/{index}/{size}", q ->
                Db.page(sites(q.l("uid"), q.d("lat"), q.d("lng"), region(q)), q.l("index"), q.i("size")))
         .add("GET", "sites/filter/{uid}/{filtername}/{lng}/{lat}/{start}/{size}", q ->
                Db.page(sites(q.l("uid"), q.d("lat"), q.d("lng"), filter(q.s("filtername"))), q.l("start"), q.i("size")))
         .add("GET", "sites/list/{uid}/{lng}/{lat}/{radius}/{start}/{size}", q -> {
             List<JsonObject> all = sites(q.l("uid"), q.d("lat"), q.d("lng"), s -> true);
             if (q.i("radius") > 0) all.removeIf(s -> Db.i(s, "duration") > q.i("radius") * 1000);
             return Db.page(all, q.l("start"), q.i("size"));
         })
         .add("GET", "sites/like/{fishSiteName}/{uid}/{lng}/{lat}/{index}/{size}", q -> {
             String key = q.s("fishSiteName").trim();
             if (key.isEmpty()) throw new Router.Fail(Router.BAD_INPUT, "请输入");
             return Db.after(sites(q.l("uid"), q.d("lat"), q.d("lng"),
                     s -> Db.s(s, "fishSiteName").contains(key) || Db.s(s, "addr").contains(key)),
                     "duration", q.s("index"), q.i("size"), false);
         })
         .add("GET", "sites/focus/{uid}/{lat}/{lng}/{start}/{size}", q ->
                Db.after(sites(q.l("uid"), q.d("lat"), q.d("lng"), s -> follows(q.l("uid"), Db.l(s, "fishSiteId"))),
                        "duration", q.s("start"), q.i("size"), false))
         .add("GET", "sites/list/near/{uid}/{lng}/{lat}", q -> {
             List<JsonObject> near = sites(q.l("uid"), q.d("lat"), q.d("lng"), s -> true);
             near.removeIf(s -> Db.i(s, "duration") > 50000);
             return Db.offset(near, 0, 10);
         })
         .add("GET", "sites/site/{siteId}", q -> {
             JsonObject s = site(q.l("siteId"));
             return siteView(s, 0, Db.d(s, "latitude"), Db.d(s, "longitude"));
         })
         .add("POST", "sites/focus/follow", q -> {
             long uid = q.l(UID), fid = q.l(FID);
             db.user(uid);
             site(fid);
             if (!follows(uid, fid)) db.t("follows").add(Db.obj("uid", uid, "fid", fid, "createTime", Db.now()));
             return "关注成功";
         })
         .add("DELETE", "sites/focus/unfollow/{uid}/{fid}", q -> {
             db.t("follows").removeIf(f -> Db.l(f, "uid") == q.l("uid") && Db.l(f, "fid") == q.l("fid"));
             return "取消关注成功";
         })
         .add("GET", "sites/pond/list/{siteId}", q -> db.where("ponds", p -> Db.l(p, "siteId") == q.l("siteId")))
         .add("GET", "goods/{siteId}/{status}/{start}/{size}", q -> Db.offset(db.where("goods",
                 g -> Db.l(g, "siteId") == q.l("siteId") && Db.i(g, "status") == q.i("status")), q.l("start"), q.i("size")))
         .add("GET", "ticket/list/site/{siteId}/{status}/{start}/{size}", q -> Db.offset(db.where("tickets",
                 t -> Db.l(t, "fishSiteId") == q.l("siteId") && Db.i(t, "status") == q.i("status")), q.l("start"), q.i("size")))
         .add("GET", "sites/fishPost/list/{fishSiteId}/{start}/{size}", q -> Db.after(posts(0, 0, 0,
                 p -> Db.l(p, "fishSiteId") == q.l("fishSiteId")), "nid", q.s("start"), q.i("size"), true))
         .add("GET", "sites/fishPost/list/putFish/{uid}/{lng}/{lat}/{regionId}/{start}/{size}", q -> Db.after(
                 posts(q.l("uid"), q.d("lat"), q.d("lng"), p -> {
                     JsonObject s = site(Db.l(p, "fishSiteId"));
                     return Db.l(s, "cityId") == q.l("regionId") || Db.l(s, "regionId") == q.l("regionId");
                 }), "nid", q.s("start"), q.i("size"), true))
         .add("GET", "shares/{userId}/{siteId}/{type}/{start}/{size}", q -> {
             List<JsonObject> out = new ArrayList<>();
             for (JsonObject s : db.where("shares", s -> Db.l(s, "siteId") == q.l("siteId")
                     && (q.i("type") == 0 || Db.i(s, "type") == q.i("type")))) {
                 out.add(withAuthor(s, "userId", "nickName", "1", q.l("userId")));
             }
             return Db.after(out, "id", q.s("start"), q.i("size"), true);
         })
         .add("PUT", "shares/addone/{sid}", q -> {
             JsonObject s = db.need("shares", "id", q.l("sid"), "分享不存在");
             Db.put(s, "getNum", Db.i(s, "getNum") + 1);
             return String.valueOf(Db.i(s, "getNum"));
         })
         .add("POST", "shares", q -> {
             db.user(q.l(USERID));
             site(q.l(SITEID));
             if (q.s(CONTENT).trim().isEmpty()) throw new Router.Fail(Router.BAD_INPUT, "请输入发布内容");
             long id = db.id();
             db.t("shares").add(Db.obj("id", id, "siteId", q.l(SITEID), "userId", q.l(USERID), "type", q.i(TYPE),
                     "content", q.s(CONTENT), "img", q.s(IMG), "mainImg", q.s(MAIN_IMG), "imgExt", "",
                     "address", q.s(ADDRESS), "createTime", String.valueOf(Db.now()), "likesNum", 0, "commentNum", 0));
             return String.valueOf(id);
         })
         .add("GET", "comments/{userId}/{sid}/{start}/{size}", q -> {
             List<JsonObject> out = new ArrayList<>();
             for (JsonObject c : db.where("comments", c -> Db.l(c, "sid") == q.l("sid"))) {
                 out.add(withAuthor(c, "userId", "nickname", "0", q.l("userId")));
             }
             return Db.after(out, "id", q.s("start"), q.i("size"), true);
         })
         .add("POST", "comments", q -> {
             db.user(q.l(USERID));
             JsonObject share = db.need("shares", "id", q.l(SID), "分享不存在");
             if (q.s(CONTENT).trim().isEmpty()) throw new Router.Fail(Router.BAD_INPUT, "请输入评论内容");
             db.t("comments").add(Db.obj("id", db.id(), "sid", q.l(SID), "userId", q.l(USERID), "content", q.s(CONTENT),
                     "createTime", String.valueOf(Db.now()), "likesNum", 0));
             Db.put(share, "commentNum", Db.i(share, "commentNum") + 1);
             return "评论成功";
         })
         .add("POST", "likes", q -> like(q.l(SID), q.l(UID), q.s(TYPE), true))
         .add("DELETE", "likes/{sid}/{uid}/{type}", q -> like(q.l("sid"), q.l("uid"), q.s("type"), false))
         .add("POST", "sites/site/partner/create", this::createSite);
    }

    /** Region part of the list filters: category 2 is a city number, 3 a district number. */
    private static Predicate<JsonObject> region(Router.Req q) {
        long id = q.l("regionId");
        int category = q.i("category");
        return s -> id == 0 || (category == 3 ? Db.l(s, "regionId") == id : Db.l(s, "cityId") == id);
    }

    /** The filter text: site type, free flag, auth type and sort, separated by U+0019. */
    private static Predicate<JsonObject> filter(String text) {
        String[] f = (text + "\u0019\u0019\u0019").split("\u0019", -1);
        return s -> (f[0].isEmpty() || Db.s(s, "fishSiteType").contains(f[0]))
                && (f[1].isEmpty() || Db.s(s, "isFree").equals(f[1]))
                && (f[2].isEmpty() || Db.s(s, "authType").equals(f[2]));
    }

    /** Fish-stocking posts (DynamicSite fields) with their site's name, picture and distance. */
    private List<JsonObject> posts(long uid, double lat, double lng, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject post : db.where("posts", p)) {
            JsonObject s = site(Db.l(post, "fishSiteId"));
            JsonObject v = post.deepCopy();
            Db.put(v, "fishSiteName", Db.s(s, "fishSiteName"));
            Db.put(v, "mainPicture", Db.s(s, "mainImg"));
            Db.put(v, "duration", Db.dist(lat, lng, Db.d(s, "latitude"), Db.d(s, "longitude")));
            Db.put(v, "focus", follows(uid, Db.l(s, "fishSiteId")) ? 1 : 0);
            out.add(v);
        }
        return out;
    }

    /** A share or comment with its author's name and portrait and whether viewer liked it ("Y"/"N"). */
    private JsonObject withAuthor(JsonObject row, String authorKey, String nameKey, String likeType, long viewer) {
        JsonObject v = row.deepCopy();
        JsonObject a = db.one("users", "id", Db.l(row, authorKey));
        Db.put(v, nameKey, a == null ? "" : Db.s(a, "nickname"));
        Db.put(v, "portriat", a == null ? "" : Db.s(a, "portriat"));
        Db.put(v, "likeFlag", liked(Db.l(row, "id"), viewer, likeType) ? "Y" : "N");
        return v;
    }

    private boolean liked(long sid, long uid, String type) {
        return !db.where("likes", k -> Db.l(k, "sid") == sid && Db.l(k, "uid") == uid && Db.s(k, "type").equals(type)).isEmpty();
    }

    /** Type "1" likes a share, "0" a comment; answers the new like count. */
    private Object like(long sid, long uid, String type, boolean on) {
        db.user(uid);
        JsonObject target = db.need("1".equals(type) ? "shares" : "comments", "id", sid, "点赞对象不存在");
        boolean had = liked(sid, uid, type);
        if (on && !had) db.t("likes").add(Db.obj("sid", sid, "uid", uid, "type", type));
        if (!on) db.t("likes").removeIf(k -> Db.l(k, "sid") == sid && Db.l(k, "uid") == uid && Db.s(k, "type").equals(type));
        if (on != had) Db.put(target, "likesNum", Math.max(0, Db.i(target, "likesNum") + (on ? 1 : -1)));
        return String.valueOf(Db.i(target, "likesNum"));
    }

    /** A partner's new site waits for review (status 0), so it stays out of the lists. */
    private Object createSite(Router.Req q) {
        if (q.s(FISH_SITE_NAME).trim().isEmpty()) throw new Router.Fail(Router.BAD_INPUT, "请填写钓场名称");
        if (q.s(ADDR).trim().isEmpty()) throw new Router.Fail(Router.BAD_INPUT, "请填写钓场位置");
        if (q.s(RESOURCES).trim().isEmpty()) throw new Router.Fail(Router.BAD_INPUT, "请上传钓场图片");
        long id = db.id();
        JsonObject s = Db.obj("fishSiteId", id, "status", 0, "createTime", Db.now(), "updateTime", Db.now(),
                "mainImg", q.s(RESOURCES).split(",")[0], "focusCount", 0, "isBuyTicket", 0);
        for (String k : new String[]{FISH_SITE_NAME, K_NUM, ADDR, IS_FREE, AUTH_TYPE, FISH_SITE_TYPE, FISH_SITE_INFO,
                PHONE_NUM, CONTACT_MAN, RESOURCES, LATITUDE, LONGITUDE, BACK_FISH_DESC, FACILITY}) {
            if (q.body.has(k)) s.add(k, q.body.get(k));
        }
        db.t("sites").add(s);
        for (JsonElement e : q.arr(FISH_PONDS)) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            // Pond amounts are whole numbers in the app's Pond bean.
            for (String k : new String[]{"area", "admissionTicket", "unitPrice", "getFishLimit"}) {
                Db.put(p, k, Math.round(Db.d(p, k)));
            }
            db.t("ponds").add(Db.put(p, "siteId", id));
        }
        return String.valueOf(id);
    }
}
