/*
 * Declares the Retrofit contract the app uses to reach its backend. Each method maps one HTTP verb
 * and a relative path: @Path values are substituted into the template segments, and @Body maps are
 * serialized by whatever converter the Retrofit instance is built with. Methods returning an rx
 * Observable send their request only when subscribed, which needs an RxJava call adapter on that
 * instance. Methods returning Call do nothing until the caller executes or enqueues them. Most
 * responses arrive inside the shared HttpResult envelope; checkVersion and loadFile are read
 * without it.
 */
package com.velvotix.app.customer.dagger2;

import com.velvotix.app.customer.bean.ClaimFishTool;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.bean.MyFind;
import com.velvotix.app.customer.bean.RecommedRule;
import com.velvotix.app.customer.bean.RobCoupon;
import com.velvotix.app.customer.bean.TicketCodeBean;
import com.velvotix.app.customer.bean.Version;
import com.velvotix.app.customer.find.bean.PartnerInfo;
import com.velvotix.app.customer.find.cash.AcountList;
import com.velvotix.app.customer.find.cash.WithdrawOrders;
import com.velvotix.app.customer.find.sendcoupon.CouponCount;
import com.velvotix.app.customer.find.sendcoupon.ParnterIndentify;
import com.velvotix.app.customer.find.sendcoupon.SendCouponModle;
import com.velvotix.app.customer.fishtool.bean.Article;
import com.velvotix.app.customer.fishtool.bean.ArticleContent;
import com.velvotix.app.customer.fishtool.bean.BrandLikeAndFocus;
import com.velvotix.app.customer.fishtool.bean.FTShopList;
import com.velvotix.app.customer.fishtool.bean.Impression;
import com.velvotix.app.customer.fishtool.bean.Reward;
import com.velvotix.app.customer.fishtool.bean.ScanResult;
import com.velvotix.app.customer.fishtool.bean.ShopHome;
import com.velvotix.app.customer.fishtool.bean.UserShopCoupon;
import com.velvotix.app.customer.fishtool.bean.Welcome;
import com.velvotix.app.customer.main.SiteList;
import com.velvotix.app.customer.main.city.CityEntity;
import com.velvotix.app.customer.main.city.Region;
import com.velvotix.app.customer.main.sitedetail.bean.Comment;
import com.velvotix.app.customer.main.sitedetail.bean.Coupon;
import com.velvotix.app.customer.main.sitedetail.bean.DepositsMoney;
import com.velvotix.app.customer.main.sitedetail.bean.DynamicSite;
import com.velvotix.app.customer.main.sitedetail.bean.FishGet;
import com.velvotix.app.customer.main.sitedetail.bean.GoldCoin;
import com.velvotix.app.customer.main.sitedetail.bean.Goods;
import com.velvotix.app.customer.main.sitedetail.bean.Pond;
import com.velvotix.app.customer.main.sitedetail.bean.Site;
import com.velvotix.app.customer.main.sitedetail.bean.Ticket;
import com.velvotix.app.customer.main.sitedetail.bean.Token;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.bean.Bill;
import com.velvotix.app.customer.user.bean.BillFishName;
import com.velvotix.app.customer.user.bean.Claim;
import com.velvotix.app.customer.user.bean.DetailAccount;
import com.velvotix.app.customer.user.bean.DetailFish;
import com.velvotix.app.customer.user.bean.MyCount;
import com.velvotix.app.customer.user.bean.MyCoupon;
import com.velvotix.app.customer.user.bean.MyFishTicket;
import com.velvotix.app.customer.user.bean.MyNewCoupon;
import com.velvotix.app.customer.user.bean.MyOrder;
import com.velvotix.app.customer.user.bean.MySaveFish;
import com.velvotix.app.customer.user.bean.OpenCity;
import com.velvotix.app.customer.user.bean.Signed;
import com.velvotix.app.customer.user.bean.SystemMessage;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {

    /**
     * The map is typed Object rather than String so that values may be numbers or nested maps and
     * lists; the converter serializes the whole map as the request body.
     */
    @POST("orders/shop/create")
    Observable<HttpResult<String>> createFTOrder(@Body Map<String, Object> body);

    /**
     * The eleven arguments fill the segments by annotation name, not by position. Path values are
     * URL-encoded, so a keyword containing a slash becomes %2F instead of adding a segment, and a
     * null keyword makes request building throw IllegalArgumentException. Doubles go through
     * String.valueOf, so a longitude of 120.15 is sent as "120.15".
     */
    @GET("fshop/query/list/{authStatut}/{rtype}/{regionId}/{keyword}/{uid}/{lng}/{lat}/{radius}/{order}/{pagenum}/{pagesize}")
    Observable<HttpResult<FTShopList>> findFTShopList(@Path("authStatut") int authStatut, @Path("rtype") int rtype,
                                                      @Path("regionId") int regionId, @Path("keyword") String keyword,
                                                      @Path("uid") long uid, @Path("lng") double lng,
                                                      @Path("lat") double lat, @Path("radius") int radius,
                                                      @Path("order") String order, @Path("pagenum") int pagenum,
                                                      @Path("pagesize") int pagesize);

    /**
     * Latitude comes before longitude here, the reverse of findFTShopList. Swapping the arguments
     * still builds a valid URL but asks about another place. The Java parameter pageSize fills
     * {pagesize} because the annotation value, not the Java name, decides the binding.
     */
    @GET("fshop/list/{cityId}/{lat}/{lng}/{pagenum}/{pagesize}")
    Observable<HttpResult<ClaimFishTool>> setClaimFishTool(@Path("cityId") int cityId, @Path("lat") double lat,
                                                           @Path("lng") double lng, @Path("pagenum") int pagenum,
                                                           @Path("pagesize") int pageSize);

    /**
     * The order id is a String segment and is URL-encoded like any other path value.
     */
    @GET("orders/shop/confirm/{orderId}")
    Observable<HttpResult<Reward>> getShopReward(@Path("orderId") String orderId);

    /**
     * A Call is single-use: executing it a second time throws IllegalStateException, so a retry
     * needs clone(). The caller also chooses between blocking execute and callback-based enqueue.
     */
    @POST("coupon/user/getShopCoupon")
    Call<HttpResult<String>> getShopCoupon(@Body Map<String, String> map);

    /**
     * The Java parameter shopId is bound to the {id} segment.
     */
    @GET("fshop/query/shop/{id}/{uid}")
    Observable<HttpResult<ShopHome>> setShopHome(@Path("id") long shopId, @Path("uid") long uid);

    /**
     * Produces the same request as setAuthCode with "login" as its type.
     */
    @POST("portal/sms/login")
    Observable<HttpResult<String>> setLoginCode(@Body Map<String, String> map);

    /**
     * Because the SMS type is a path segment, this one method reaches every sibling endpoint under
     * portal/sms; the type string is URL-encoded before it is inserted.
     */
    @POST("portal/sms/{type}")
    Observable<HttpResult<String>> setAuthCode(@Path("type") String type, @Body Map<String, String> map);

    /**
     * Both this and register deliver a Login payload inside the envelope, so callers can handle
     * the two results the same way.
     */
    @POST("users/verify/user")
    Observable<HttpResult<Login>> login(@Body Map<String, String> map);

    @POST("users/register")
    Observable<HttpResult<Login>> register(@Body Map<String, String> map);

    /**
     * This overload and the next are told apart by their Java signatures. This one sends a
     * three-segment suffix, the next adds a visitor segment, so the server sees two different path
     * shapes.
     */
    @GET("article/list/{shopId}/{start}/{size}")
    Call<HttpResult<List<Article>>> findArticleListByUid(@Path("shopId") long shopId, @Path("start") int start,
                                                          @Path("size") int size);

    /**
     * The extra visitor id sits between shopId and the paging values; passing arguments in another
     * order shifts every segment after it.
     */
    @GET("article/list/{shopId}/{visitor}/{start}/{size}")
    Call<HttpResult<List<Article>>> findArticleListByUid(@Path("shopId") long shopId, @Path("visitor") long visitor,
                                                         @Path("start") int start, @Path("size") int size);

    /**
     * The segment names uid and uid2 are filled from shopId and targetUid respectively.
     */
    @GET("brand/statistic/{uid}/{uid2}")
    Call<HttpResult<BrandLikeAndFocus>> getBrandLikeAFocusNum(@Path("uid") long shopId, @Path("uid2") long targetUid);

    @POST("brand/focusUser")
    Call<HttpResult<String>> focusUser(@Body Map<String, String> map);

    /**
     * Returns the same bean type as getField but reads a different resource.
     */
    @GET("brand/impression/{shopId}")
    Call<HttpResult<List<Impression>>> getUserImpression(@Path("shopId") long shopId);

    /**
     * The body map is sent as-is; the keys it needs are set by callers.
     */
    @POST("brand/impression/refresh")
    Call<HttpResult<String>> addImpress(@Body Map<String, String> map);

    /**
     * The Java parameter articleId fills the {id} segment.
     */
    @GET("article/content/{id}")
    Call<HttpResult<ArticleContent>> findArticleContentById(@Path("id") long articleId);

    @POST("brand/likeArticle")
    Call<HttpResult<String>> likeArticle(@Body Map<String, String> map);

    @POST("brand/likeUser")
    Call<HttpResult<String>> likeUser(@Body Map<String, String> map);

    /**
     * Shares the Impression bean with getUserImpression, so both lists are parsed the same way.
     */
    @GET("brand/field/{shopId}")
    Call<HttpResult<List<Impression>>> getField(@Path("shopId") long shopId);


    /*welcome 页面 */
    @GET("welcome/get/{terminal}/{updatetime}")
    Call<HttpResult<Welcome>> setWelcome(@Path("terminal") int terminal, @Path("updatetime") String updatetime);

    /*版本升级*/
    @GET("https://www.app-vendor.example/v/check")
    Call<Version> checkVersion(@Query("source") String source, @Query("vsion") int vsion);

    /*更新pc端的registrationId*/
    @PUT("push/pc")
    Call<HttpResult<String>> registerJpushRid(@Body Map<String, String> map);

    /**
     * This uses the same path as findSiteBySiteId; only the bean the converter fills differs. The
     * choice decides which response fields reach the caller.
     */
    @GET("sites/site/{siteId}")
    Observable<HttpResult<Site>> findSite(@Path("siteId") int siteId);

    /**
     * Same request as findSite, parsed into SiteList instead of Site.
     */
    @GET("sites/site/{siteId}")
    Observable<HttpResult<SiteList>> findSiteBySiteId(@Path("siteId") int siteId);

    /**
     * Paging uses index and size segments, the same pattern as the other list endpoints.
     */
    @GET("users/partner/list/fishSiteByPartner/{partnerId}/{index}/{size}")
    Observable<HttpResult<List<BillFishName>>> setBillFishName(@Path("partnerId") int partnerId,
                                                                     @Path("index") int index, @Path("size") int size);

    /**
     * The index is a long here, while some other list calls use int for the same role; callers
     * must pass the matching type.
     */
    @GET("partner/earningRecord/list/{uid}/{category}/{fishSiteId}/{index}/{size}")
    Observable<HttpResult<List<Bill>>> setBill(@Path("uid") long uid, @Path("category") int category,
                                                     @Path("fishSiteId") int fishSiteId,
                                                     @Path("index") long index,
                                                     @Path("size") int size);

    /**
     * The index is a long and is rendered in decimal, so 20 is sent as "20".
     */
    @GET("account/bill/list/{uid}/{index}/{size}")
    Observable<HttpResult<List<DetailAccount>>> setDetailAccount(@Path("uid") long uid, @Path("index") long index,
                                                                                @Path("size") int size);

    /**
     * Takes no arguments, so each subscription issues the same fixed GET.
     */
    @GET("users/partner/region/open")
    Observable<HttpResult<List<OpenCity>>> setOpenCity();

    /**
     * Identical in shape to setOpenCity but reads the sp variant of the resource.
     */
    @GET("users/partner/region/open/sp")
    Observable<HttpResult<List<OpenCity>>> setOpenFishToolCity();

    @POST("users/partner/apply")
    Observable<HttpResult<String>> setApplyPartner(@Body Map<String, String> map);

    /**
     * Uses the sites/list prefix with seven segments, alongside the eight- and six-segment
     * findSitesList templates. Each Java method always sends its own segment count. Latitude
     * precedes longitude here.
     */
    @GET("sites/list/{uid}/{cityId}/{lat}/{lng}/{status}/{start}/{size}")
    Observable<HttpResult<List<Claim>>> setClaim(@Path("uid") long uid,
                                                 @Path("cityId") int cityId,
                                                 @Path("lat") double lat, @Path("lng") double lng,
                                                 @Path("status") int status, @Path("start") int start,
                                                 @Path("size") int size);

    /**
     * Longitude precedes latitude, the opposite of setClaim.
     */
    @GET("sites/list/near/{uid}/{lng}/{lat}")
    Call<HttpResult<List<SiteList>>> setNearFishSite(@Path("uid") long userId, @Path("lng") double lng,
                                                     @Path("lat") double lat);

    /**
     * Object-valued map, so numeric or nested fields keep their JSON types.
     */
    @POST("sites/site/partner/create")
    Observable<HttpResult<String>> setSubmitFishSite(@Body Map<String, Object> map);

    /**
     * Sent as PUT, with the body carrying the fields to change.
     */
    @PUT("users/partner/fishsite")
    Observable<HttpResult<String>> setFishClaim(@Body Map<String, String> map);

    /**
     * POST with a string-valued body map.
     */
    @POST("users/partner/shop/sign")
    Observable<HttpResult<String>> setFishToolClaim(@Body Map<String, String> map);

    /**
     * PUT with the refund fields in the body map.
     */
    @PUT("ticket/refundTickets")
    Observable<HttpResult<String>> setRefund(@Body Map<String, String> map);

    /**
     * The site id is an int and the user id a long; both are rendered in decimal.
     */
    @GET("deposits/records/{siteId}/{userId}/{start}/{size}")
    Observable<HttpResult<List<DetailFish>>> setDetailFish(@Path("siteId") int siteId, @Path("userId") long userId,
                                                           @Path("start") int start, @Path("size") int size);

    /**
     * The site name is URL-encoded into its segment, so spaces and slashes cannot break the path
     * structure.
     */
    @GET("sites/like/{fishSiteName}/{uid}/{lng}/{lat}/{index}/{size}")
    Observable<HttpResult<List<SiteList>>> searchSite(@Path("fishSiteName") String fishSiteName,
                                                      @Path("uid") long uid, @Path("lng") double lng,
                                                      @Path("lat") double lat, @Path("index") int index,
                                                      @Path("size") int size);

    /**
     * A single GET keyed by user id; the counts arrive as one MyCount object.
     */
    @GET("mine/counts/{userId}")
    Observable<HttpResult<MyCount>> setMycount(@Path("userId") long userId);

    /**
     * PUT carrying the edited user fields as a string map.
     */
    @PUT("users/modify/info")
    Observable<HttpResult<String>> setEditUserData(@Body Map<String, String> map);

    /**
     * The start offset is a long here, unlike the int start of the older coupon list below.
     */
    @GET("coupon/user/list/new/{userId}/{status}/{start}/{size}")
    Observable<HttpResult<List<MyNewCoupon>>> setMyNewCoupon(@Path("userId") long userId,
                                                             @Path("status") int status, @Path("start") long start,
                                                             @Path("size") int size);

    /**
     * Same paging shape as setMyNewCoupon, with start typed long.
     */
    @GET("ticket/list/uid/{uid}/{status}/{start}/{size}")
    Observable<HttpResult<List<MyFishTicket>>> setMyFishTicket(@Path("uid") long uId,
                                                               @Path("status") int status, @Path("start") long start,
                                                               @Path("size") int size);

    /**
     * Returns a Call, so the caller must execute or enqueue it.
     */
    @GET("account/c/bindAccountList/{uid}")
    Call<HttpResult<List<AcountList>>> findAcountList(@Path("uid") long uid);

    /**
     * The body map is serialized by the converter and sent as POST.
     */
    @POST("account/partner/bindAccount")
    Call<HttpResult<String>> bindAcount(@Body Map<String, String> map);

    /**
     * A single-use Call; a retry must use clone().
     */
    @POST("account/partner/withdraw")
    Call<HttpResult<String>> cashOutBySiteMan(@Body Map<String, String> map);

    /**
     * Despite the parameter name, the body is a plain string map, not a bean.
     */
    @POST("shares")
    Call<HttpResult<String>> publish(@Body Map<String, String> fishGetBean);

    /**
     * Parameterless GET returning the full city list.
     */
    @GET("region/citys")
    Observable<HttpResult<List<CityEntity>>> citys();

    /**
     * Parameterless GET returning region entries.
     */
    @GET("region/list")
    Observable<HttpResult<List<Region>>> region();

    /**
     * Five path values in template order: user, site, type, start, size.
     */
    @GET("shares/{userId}/{siteId}/{type}/{start}/{size}")
    Observable<HttpResult<List<FishGet>>> filterFishGet(@Path("userId") long userId, @Path("siteId") int siteId
            , @Path("type") int type, @Path("start") int start, @Path("size") int size);

    /**
     * Same DynamicSite bean as findPutFish.
     */
    @GET("sites/fishPost/list/{fishSiteId}/{start}/{size}")
    Observable<HttpResult<List<DynamicSite>>> filterDynSite(@Path("fishSiteId") int fishSiteId,
                                                            @Path("start") int start, @Path("size") int size);

    @PUT("shares/addone/{sid}")
    Observable<HttpResult<String>> fishGetAddOne(@Path("sid") int sid);

    /**
     * Paging follows the start/size pattern after the user and share ids.
     */
    @GET("comments/{userId}/{sid}/{start}/{size}")
    Observable<HttpResult<List<Comment>>> findCommentList(@Path("userId") long userId, @Path("sid") int sid,
                                                          @Path("start") int start, @Path("size") int size);

    /**
     * POST with the comment fields in a string map.
     */
    @POST("comments")
    Observable<HttpResult<String>> comment(@Body Map<String, String> map);

    /**
     * The money value is a double segment, so 35.5 is sent as "35.5" and 35 is sent as "35.0".
     */
    @GET("coupon/user/usablelist/{userId}/{smoney}/{siteId}")
    Observable<HttpResult<Coupon>> findCouponList(@Path("userId") long userId, @Path("smoney") double smoney,
                                                  @Path("siteId") int siteId);

    /**
     * The single GoldCoin result comes back inside the envelope.
     */
    @GET("account/goldCoin/{uid}")
    Observable<HttpResult<GoldCoin>> getGoldCoin(@Path("uid") long uid);

    /**
     * The shop id is a long.
     */
    @GET("coupon/user/list/unused/{uid}/{shopId}")
    Observable<HttpResult<List<UserShopCoupon>>> getUserShopCoupon(@Path("uid") long uid, @Path("shopId") long shopId);

    /**
     * A single-use Call; a retry needs clone().
     */
    @POST("coupon/user/getSiteCoupon")
    Call<HttpResult<String>> getSiteCoupon(@Body Map<String, String> map);

    /**
     * Unlike setMyNewCoupon, this returns one MyCoupon object rather than a list, and takes an int
     * start.
     */
    @GET("coupon/user/list/{userId}/{status}/{start}/{size}")
    Observable<HttpResult<MyCoupon>> setMyCoupon(@Path("userId") long userId,
                                                 @Path("status") int status, @Path("start") int start,
                                                 @Path("size") int size);

    /**
     * The start offset is a long.
     */
    @GET("orders/list/user/{uid}/{status}/{start}/{size}")
    Observable<HttpResult<List<MyOrder>>> setMyOrder(@Path("uid") long uid,
                                                     @Path("status") int status, @Path("start") long start,
                                                     @Path("size") int size);

    /**
     * No arguments; the same URL is requested every time.
     */
    @GET("rule/fees/recommend")
    Call<HttpResult<RecommedRule>> getRecommendFriendPiaoBiRule();

    /**
     * A user-keyed GET returning MyFind entries.
     */
    @GET("dicts/foundMenu/list/{uid}")
    Observable<HttpResult<List<MyFind>>> setMyFind(@Path("uid") long uid);

    /**
     * A Call-based request; the caller decides whether to block on execute or use enqueue.
     */
    @GET("users/partner/identity/{uid}")
    Call<HttpResult<ParnterIndentify>> checkPartnerIdentity(@Path("uid") long uid);

    /**
     * Shares the MyFind bean with setMyFind but pages by start and size.
     */
    @GET("dicts/foundMenu/article/{start}/{size}")
    Observable<HttpResult<List<MyFind>>> findHpAttitudeList(@Path("start") int start, @Path("size") int size);

    /**
     * The site id comes first and the user id second, which is the reverse of filterFishGet's
     * order.
     */
    @GET("deposits/{siteId}/{userId}")
    Observable<HttpResult<DepositsMoney>> findDeposits(@Path("siteId") int siteId, @Path("userId") long userId);

    /**
     * The Java userId fills {uid}.
     */
    @GET("web/found/list/partnerId/{uid}")
    Observable<HttpResult<List<SendCouponModle>>> findSendCouponList(@Path("uid") long userId);


    /**
     * POST with a string map and a single-use Call.
     */
    @POST("web/found/partnerGiveOutShopCoupon")
    Call<HttpResult<String>> sendFTCoupon(@Body Map<String, String> map);

    /**
     * Latitude precedes longitude.
     */
    @GET("sites/focus/{uid}/{lat}/{lng}/{start}/{size}")
    Observable<HttpResult<List<SiteList>>> findFollowSitesList
            (@Path("uid") long uid, @Path("lat") double lat, @Path("lng") double lng,
             @Path("start") int start, @Path("size") int size);

    /**
     * Keyed only by site id.
     */
    @GET("sites/pond/list/{siteId}")
    Observable<HttpResult<List<Pond>>> findPondList(@Path("siteId") int siteId);

    /**
     * A DELETE with both ids in the path and no body.
     */
    @DELETE("sites/focus/unfollow/{uid}/{fid}")
    Observable<HttpResult<String>> unfollowSite(@Path("uid") long uid, @Path("fid") int fid);

    /**
     * Following uses POST with a body, while unfollowing encodes the ids in a DELETE path.
     */
    @POST("sites/focus/follow")
    Observable<HttpResult<String>> followSite(@Body Map<String, String> map);

    /**
     * The Java uid fills {userId}.
     */
    @GET("systemsg/{userId}/{start}/{size}")
    Observable<HttpResult<List<SystemMessage>>> setSystemMessage
            (@Path("userId") long uid, @Path("start") int start, @Path("size") int size);

    /**
     * Same shape as setSystemMessage.
     */
    @GET("deposits/list/{userId}/{start}/{size}")
    Observable<HttpResult<List<MySaveFish>>> setMySaveFish
            (@Path("userId") long uid, @Path("start") int start, @Path("size") int size);

    /**
     * POST with the recovery fields in a string map.
     */
    @POST("users/findpwd")
    Observable<HttpResult<String>> findPassword
            (@Body Map<String, String> params);

    /**
     * Paged with start and size after the user id.
     */
    @GET("sites/list/sign/{uid}/{start}/{size}")
    Observable<HttpResult<List<Signed>>> setSigned(@Path("uid") long uid,
                                                   @Path("start") int start, @Path("size") int size);



    /**
     * Returns a Call that carries a Token.
     */
    @POST("token/oss_sts")
    Call<HttpResult<Token>> getToken(@Body Map<String, String> params);

    /**
     * The payment parameters come back as one string in the envelope.
     */
    @POST("pay/payParam")
    Observable<HttpResult<String>>getPayParam(@Body Map<String, String> param);

    /**
     * The map is Object-valued so order fields can keep numeric or nested types.
     */
    @POST("orders/create")
    Observable<HttpResult<String>>createOrder(@Body Map<String, Object> params);

    /**
     * The body map is string-valued.
     */
    @POST("orders/goldCoin/create")
    Observable<HttpResult<String>>recharge(@Body Map<String, String> params);

    /**
     * The label is URL-encoded into the path, so it cannot add segments.
     */
    @DELETE("brand/field/{uid}/{label}")
    Call<HttpResult<String>>deleteFiled(@Path("uid") long uid, @Path("label") String label);

    /**
     * Longitude precedes latitude; the filter name is URL-encoded.
     */
    @GET("sites/filter/{uid}/{filtername}/{lng}/{lat}/{start}/{size}")
    Observable<HttpResult<List<SiteList>>>filterSite(@Path("uid") long uid, @Path("filtername") String filtername,
                                @Path("lng") double lng, @Path("lat") double lat, @Path("start") int start,
                                @Path("size") int size);

    /**
     * An eight-segment form of sites/list; Java chooses this overload by its signature.
     */
    @GET("sites/list/{uid}/{category}/{regionId}/{filtername}/{lng}/{lat}/{start}/{size}")
    Observable<HttpResult<List<SiteList>>>findSitesList(@Path("uid") long uid, @Path("category") int category,
                                              @Path("regionId") int regionId, @Path("filtername") String filtername,
                                              @Path("lng") double lng, @Path("lat") double lat, @Path("start") int start,
                                              @Path("size") int size);

    /**
     * A six-segment overload of findSitesList keyed by radius; a different argument list sends a
     * different path shape.
     */
    @GET("sites/list/{uid}/{lng}/{lat}/{radius}/{start}/{size}")
    Observable<HttpResult<List<SiteList>>>findSitesList(@Path("uid") long uid, @Path("lng") double lng,
                                      @Path("lat") double lat, @Path("radius") int radius,
                                      @Path("start") int start, @Path("size") int size);

    /**
     * Longitude precedes latitude, and paging uses index.
     */
    @GET("sites/region/{category}/{regionId}/{uid}/{lng}/{lat}/{index}/{size}")
    Observable<HttpResult<List<SiteList>>>findSitesListByRegion(@Path("category") int category,
                                              @Path("regionId") int regionId, @Path("uid") long uid,
                                              @Path("lng") double lng, @Path("lat") double lat,
                                              @Path("index") int index, @Path("size") int size);

    /**
     * Here the index is a String, unlike the numeric index elsewhere; a null value makes request
     * building throw.
     */
    @GET("account/list/partnerWithdrawOrder/{uid}/{index}/{size}")
    Call<HttpResult<List<WithdrawOrders>>> ordersCashRunning(@Path("uid") long uid,  @Path("index") String index,
                                      @Path("size") int size);

    /**
     * Status comes before the paging values.
     */
    @GET("goods/{siteId}/{status}/{start}/{size}")
    Observable<HttpResult<List<Goods>>>findGoodsListBySiteId(@Path("siteId") int siteId, @Path("status") int status,
                                    @Path("start") int start, @Path("size") int size);

    /**
     * Same segment order as findGoodsListBySiteId.
     */
    @GET("ticket/list/site/{siteId}/{status}/{start}/{size}")
    Observable<HttpResult<List<Ticket>>>findTicketBySiteId(@Path("siteId") int siteId, @Path("status") int status,
                                    @Path("start") int start, @Path("size") int size);

    /**
     * POST with a string map.
     */
    @POST("users/addlog")
    Observable<HttpResult<String>>addLog(@Body Map<String, String> param);

    /**
     * Produces the same request as setAuthCode with "send" as its type.
     */
    @POST("portal/sms/send")
    Observable<HttpResult<String>> test(@Body Map<String, String> params);

    /**
     * Reaches a sibling of sendFTCoupon, with a single-use Call.
     */
    @POST("web/found/partnerGiveOutCoupon")
    Call<HttpResult<String>> sendCoupon(@Body Map<String, String> params);

    /**
     * Pages by start and size only.
     */
    @GET("pdb/{start}/{size}")
    Observable<HttpResult<List<PartnerInfo>>>findPartenerInfoList(@Path("start") int start, @Path("size") int size);

    /**
     * POST with a string body.
     */
    @POST("brand/field/add")
    Call<HttpResult<String>> addFiled(@Body Map<String, String> params);

    /**
     * PUT with a string body.
     */
    @PUT("brand/impression/plus")
    Call<HttpResult<String>> impressionPlus(@Body Map<String, String> params);

    /**
     * Longitude precedes latitude, and the region id precedes the paging values.
     */
    @GET("sites/fishPost/list/putFish/{uid}/{lng}/{lat}/{regionId}/{start}/{size}")
    Observable<HttpResult<List<DynamicSite>>>findPutFish(@Path("uid") long uid, @Path("lng") double lng,
                                    @Path("lat") double lat, @Path("regionId") int regionId,
                                    @Path("start") int start, @Path("size") int size);

    /**
     * The cancellation uses DELETE with the order id as a String segment.
     */
    @DELETE("orders/cancel/{uid}/{orderId}")
    Observable<HttpResult<String>>cancelOrder(@Path("uid") long uid, @Path("orderId") String orderId);

    /**
     * PUT with a string map, returned as a single-use Call.
     */
    @PUT("fshop/shop/ustatus")
    Call<HttpResult<String>>setUsStatus(@Body Map<String, String> params);

    /**
     * The pay code is URL-encoded into the path.
     */
    @GET("orders/shop/payCode/{payCode}")
    Observable<HttpResult<ScanResult>>getShopInfoByPayCode(@Path("payCode") String payCode);

    /**
     * The shop id segment is named sid.
     */
    @GET("b/coupon/list/{uid}/{category}/{sid}")
    Observable<HttpResult<List<RobCoupon>>>getRobCouponList(@Path("uid") long uid, @Path("category") int category,
                                        @Path("sid") long sid);

    //统计合伙人给用户的优惠券数量
    @GET("web/found/count/partnerGiveOutCoupon/{uid}")
    Observable<HttpResult<CouponCount>> partnerGiveOutCoupon(@Path("uid") long uid);

    //统计用户已经领取到的优惠券的数量
    @GET("web/found/count/{uid}")
    Observable<HttpResult<CouponCount>> getSendCouponCount(@Path("uid") long uid);

    //获取合伙人 邀请好友 列表
    @GET("web/found/list/uid/{uid}")
    Observable<HttpResult<List<SendCouponModle>>>findInvateFriendList(@Path("uid") long uid);

    /**
     * Liking uses a POST body, while unlike puts the ids in a DELETE path.
     */
    @POST("likes")
    Observable<HttpResult<String>>like(@Body Map<String, String> param);

    /**
     * The type is a String segment, URL-encoded.
     */
    @DELETE("likes/{sid}/{uid}/{type}")
    Observable<HttpResult<String>>unlike(@Path("sid") long sid, @Path("uid") long uid,
                                            @Path("type") String type);

    /**
     * The ticket id is a long.
     */
    @GET ("ticket/ticketCode/{tid}")
    Observable<HttpResult<TicketCodeBean>>findTicketCode(@Path("tid") long tid);

    @GET
    @Streaming
    Call<ResponseBody>loadFile(@Url String fileUrl);
}
