/*
 * Sends the app's network requests through one injected ApiService, logging most arguments before
 * each request is handed back in one of three forms. Methods that take a Subscriber map the
 * HttpResult envelope to its payload with HttpResultFunc and pass the result to toSubscribe, which
 * runs the request on the io scheduler and delivers results on the Android main thread. Methods
 * that return an Observable of HttpResult leave subscribing, threading and checking the envelope
 * to the caller. Methods that return a Retrofit Call send nothing until the caller runs execute()
 * or enqueue(). No method writes shared state, so the methods can be called in any order.
 */
package com.velvotix.app.customer.dagger2;

import android.content.SharedPreferences;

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
import com.velvotix.app.customer.listener.HttpResultFunc;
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
import com.velvotix.app.customer.utils.LogUtil;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DataManager {
    
    /**
     * Tag passed to LogUtil by the methods that log with a tag. Several methods instead call the
     * one-argument LogUtil.d, which gets no tag from here.
     */
    private static final String TAG = "DataManager";
    /**
     * Every public method ends by delegating to this service. Changing an endpoint signature in
     * ApiService means changing the matching wrapper in this class as well.
     */
    private final ApiService mRestAdapter;
    private final SharedPreferences mPref;
    
    /**
     * Dagger supplies both dependencies. The constructor only stores them, so injecting this class
     * makes no request.
     */
    @Inject
    public DataManager(SharedPreferences preferences, ApiService userApiService) {
        mPref = preferences;
        mRestAdapter = userApiService;
    }
    
    //获取验证码
    public Observable<HttpResult<String>> setAuthCode(String type, Map<String, String> parmas) {
        // The map is logged only when it is present, but a null map is still forwarded unchanged.
        // The caller gets the raw HttpResult observable and must subscribe and pick schedulers
        // itself, because nothing here calls toSubscribe.
        LogUtil.e(TAG, "---->setAuthCode params ");
        if (parmas != null) {
            LogUtil.d(parmas);
        }
        return mRestAdapter.setAuthCode(type, parmas);
    }
    
    //获取登录验证码
    public Observable<HttpResult<String>> setLoginCode(Map<String, String> parmas) {
        // Same shape as setAuthCode but without the type argument: the map is logged, then the
        // unsubscribed service observable is returned.
        LogUtil.e(TAG, "---->setLoginCode params ");
        if (parmas != null) {
            LogUtil.d(parmas);
        }
        return mRestAdapter.setLoginCode(parmas);
    }
    
    //手机密码登录
    public void login(Map<String, String> parmas, Subscriber<Login> subscriber) {
        // Unlike the other map-based methods, this one logs only the key set of the params map.
        // None of the map's values reach the log through this method.
        LogUtil.e(TAG, "---->login params ");
        if (parmas != null) {
            LogUtil.e(TAG, "---->login param keys " + parmas.keySet());
        }
        // HttpResultFunc turns the HttpResult envelope into the bare Login the subscriber
        // receives. How a failed envelope is surfaced is decided inside HttpResultFunc, not here.
        Observable<Login> login = mRestAdapter.login(parmas).map(new HttpResultFunc<Login>());
        // toSubscribe subscribes at once, so the request is already in flight when login returns.
        // Results come back later on the main thread.
        toSubscribe(login, subscriber);
    }
    
    //注册
    public void register(Map<String, String> parmas, Subscriber<Login> subscriber) {
        // Mirrors login, except that the full params map, values included, is logged.
        LogUtil.e(TAG, "---->register params ");
        if (parmas != null) {
            LogUtil.d(parmas);
        }
        Observable<Login> login = mRestAdapter.register(parmas).map(new HttpResultFunc<Login>());
        toSubscribe(login, subscriber);
    }
    
    //获取token
    public Call<HttpResult<Token>> getToken(Map<String, String> parmas) {
        // Returns a Retrofit Call that has not been run. The caller must use execute() off the
        // main thread, or use enqueue(). A Call can run only once, so a retry needs clone().
        LogUtil.e(TAG, "---->getToken params ");
        if (parmas != null) {
            LogUtil.d(parmas);
        }
        return mRestAdapter.getToken(parmas);
    }
    
    //上传信息
    public Call<HttpResult<String>> publish(Map<String, String> parmas) {
        // Same Call contract as getToken: logging happens here, and sending happens only when the
        // caller runs the returned Call.
        LogUtil.e(TAG, "---->publish params ");
        if (parmas != null) {
            LogUtil.d(parmas);
        }
        return mRestAdapter.publish(parmas);
    }
    
    //mobile-–测试获取数据
    public void test(Map<String, String> phone, Subscriber<String> subscriber) {
        // Nothing is logged for this request. Otherwise it is unwrapped and subscribed exactly
        // like login, so the subscriber gets the String payload on the main thread.
        Observable<String> test = mRestAdapter.test(phone).map(new HttpResultFunc<String>());
        toSubscribe(test, subscriber);
    }
    
    /**
     * Threading shared by every Subscriber-based method. subscribeOn(io) makes the subscription,
     * and so the network call, run on an io thread. observeOn(mainThread) delivers onNext, onError
     * and onCompleted on the Android main thread, so subscribers may touch views; without it,
     * callbacks would arrive on an io thread. unsubscribeOn(io) keeps teardown off the main
     * thread. The Subscription is not kept here, so the caller cancels through its own
     * Subscriber's unsubscribe().
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
         .unsubscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(s);
    }
  
  
  
 
   /**
* 首页的分页列表
*/
  public void findSitesList(long uid,double lng,double lat,int radius,int start,int size, Subscriber<List<SiteList>> subscriber) {
      // Home-page paging overload, chosen by its (long, double, double, int, int, int) arguments.
      // Coordinates go lng then lat, followed by a radius, and start and size page the list. Each
      // argument is logged on its own line before the request is subscribed.
      LogUtil.e(TAG, "----> findSitesList params ");
      LogUtil.e(TAG, "----> uid =   "+uid);
      LogUtil.e(TAG, "----> lng =   "+lng);
      LogUtil.e(TAG, "----> lat =   "+lat);
      LogUtil.e(TAG, "----> radius =   "+radius);
      LogUtil.e(TAG, "----> start =   "+start);
      LogUtil.e(TAG, "----> size =   "+size);
      Observable<List<SiteList>> sitesList = mRestAdapter.findSitesList(uid,lng,lat,radius,start,size).map(new HttpResultFunc<List<SiteList>>());
    toSubscribe(sitesList, subscriber);
  }

    /**
     * 首页筛选的接口
     */
    public void findSitesList(long uid,int category, int regionId,String filtername,double lng,double lat,int start,int size, Subscriber<List<SiteList>> subscriber) {
        // Filter overload that takes category, regionId and filtername but no radius. It calls the
        // eight-argument findSitesList on the service. A call such as findSitesList(uid, 1, 5,
        // name, lng, lat, 0, 10, s) resolves here because two ints come before the String.
        LogUtil.e(TAG, "----> findSitesList params ");
        LogUtil.e(TAG, "----> uid =   "+uid);
        LogUtil.e(TAG, "----> category =   "+category);
        LogUtil.e(TAG, "----> regionId =   "+regionId);
        LogUtil.e(TAG, "----> filtername =   "+filtername);
        LogUtil.e(TAG, "----> lng =   "+lng);
        LogUtil.e(TAG, "----> lat =   "+lat);
        LogUtil.e(TAG, "----> start =   "+start);
        LogUtil.e(TAG, "----> size =   "+size);
        Observable<List<SiteList>> filterSite = mRestAdapter.findSitesList(uid,category, regionId,filtername,lng,lat,start,size).map(new HttpResultFunc<List<SiteList>>());
        toSubscribe(filterSite, subscriber);
    }
    /**
     *首页关注的列表
     */
    public void findFollowSitesList(long uid, double lat, double lng, int start, int size, Subscriber<List<SiteList>> subscriber) {
        // Argument order here is lat before lng, the reverse of the findSitesList overloads, and
        // the values are forwarded in that same order. Both are doubles, so swapping them at a
        // call site still compiles and sends the coordinates the wrong way round.
        LogUtil.e(TAG, "----> findFollowSitesList params ");
        LogUtil.e(TAG, "----> uid =   "+uid);
        LogUtil.e(TAG, "----> lat =   "+lat);
        LogUtil.e(TAG, "----> lng =   "+lng);
        LogUtil.e(TAG, "----> start =   "+start);
        LogUtil.e(TAG, "----> size =   "+size);
        Observable<List<SiteList>> followList = mRestAdapter.findFollowSitesList(uid, lat, lng, start,size).map(new HttpResultFunc<List<SiteList>>());
        toSubscribe(followList, subscriber);
    }

    /**
     * Takes category and regionId first and uid third, and forwards them in exactly that order.
     * The filter overload of findSitesList puts uid first instead.
     */
    public void findSitesListByRegion(int category, int regionId,long uid,double lng,double lat,int start,int size, Subscriber<List<SiteList>> subscriber) {
        LogUtil.e(TAG, "----> findSitesListByRegion params ");
        LogUtil.e(TAG, "----> category =   "+category);
        LogUtil.e(TAG, "----> regionId =   "+regionId);
        LogUtil.e(TAG, "----> uid =   "+uid);
        LogUtil.e(TAG, "----> lng =   "+lng);
        LogUtil.e(TAG, "----> lat =   "+lat);
        LogUtil.e(TAG, "----> start =   "+start);
        LogUtil.e(TAG, "----> size =   "+size);
        Observable<List<SiteList>> regionList = mRestAdapter.findSitesListByRegion(category,regionId,uid,lng,lat,start,size).map(new HttpResultFunc<List<SiteList>>());
        toSubscribe(regionList, subscriber);
    }

    /**
     * 首页筛选的接口
     */
    public void findSitesList(long uid, String filtername, double lng, double lat, int start, int size, Subscriber<List<SiteList>> subscriber) {
        // Keyword-only filter overload. Unlike its siblings, it calls filterSite rather than
        // findSitesList on the service. uid is sent even though it is not logged.
        LogUtil.e(TAG, "----> findSitesList params ");
        LogUtil.e(TAG, "----> filtername =   "+filtername);
        LogUtil.e(TAG, "----> lng =   "+lng);
        LogUtil.e(TAG, "----> lat =   "+lat);
        LogUtil.e(TAG, "----> start =   "+start);
        LogUtil.e(TAG, "----> size =   "+size);
        Observable<List<SiteList>> filterSite = mRestAdapter.filterSite(uid,filtername, lng, lat, start, size).map(new HttpResultFunc<List<SiteList>>());
        toSubscribe(filterSite, subscriber);
    }

    /**
     * 首页搜索的接口
     */
    public void searchSite(String fishSiteName, long uid, double lng, double lat, int start, int size, Subscriber<List<SiteList>> subscriber) {
        // Name search: the site name comes first, and the rest follow the uid, lng, lat, start,
        // size order used by the home-page lists.
        LogUtil.e(TAG, "----> searchSite params ");
        LogUtil.e(TAG, "----> fishSiteName =   "+fishSiteName);
        LogUtil.e(TAG, "----> uid =   "+uid);
        LogUtil.e(TAG, "----> lng =   "+lng);
        LogUtil.e(TAG, "----> lat =   "+lat);
        LogUtil.e(TAG, "----> start =   "+start);
        LogUtil.e(TAG, "----> size =   "+size);
        Observable<List<SiteList>> list = mRestAdapter.searchSite(fishSiteName, uid, lng, lat, start, size).map(new HttpResultFunc<List<SiteList>>());
        toSubscribe(list, subscriber);
    }

    /**
     * 找游友分页列表
     */
    public void findPutFish(long uid, double lng, double lat, int regionId, int start, int size, Subscriber<List<DynamicSite>> subscriber) {
        // Paged DynamicSite list located by lng, lat and regionId. The envelope is unwrapped to
        // List<DynamicSite> before it reaches the subscriber on the main thread.
        LogUtil.e(TAG, "----> findPutFish params ");
        LogUtil.e(TAG, "----> uid =   "+uid);
        LogUtil.e(TAG, "----> lng =   "+lng);
        LogUtil.e(TAG, "----> lat =   "+lat);
        LogUtil.e(TAG, "----> regionId =   "+regionId);
        LogUtil.e(TAG, "----> start =   "+start);
        LogUtil.e(TAG, "----> size =   "+size);
        Observable<List<DynamicSite>> allDynamic = mRestAdapter.findPutFish(uid, lng, lat, regionId, start, size)
                .map(new HttpResultFunc<List<DynamicSite>>());
        toSubscribe(allDynamic, subscriber);
    }

    /**
     * 查询评论列表
     */
    public void findCommentList(long userId, int sid, int start, int size, Subscriber<List<Comment>> subscriber) {
        // Pages the comments for one sid on behalf of userId. start and size are passed through as
        // given, with no check here for zero or negative values.
        LogUtil.e(TAG, "----> findCommentList params ");
        LogUtil.e(TAG, "----> userId =   "+userId);
        LogUtil.e(TAG, "----> sid =   "+sid);
        LogUtil.e(TAG, "----> start =   "+start);
        LogUtil.e(TAG, "----> size =   "+size);
        Observable<List<Comment>> commentList = mRestAdapter.findCommentList(userId, sid, start, size)
                .map(new HttpResultFunc<List<Comment>>());
        toSubscribe(commentList, subscriber);
    }

    /** 找钩分页列表
     * @param fishSiteId
     * @param start
     * @param size
     * @param subscriber
     */
    public void findDynSitesList(int fishSiteId, int start, int size, Subscriber<List<DynamicSite>> subscriber) {
        // Calls filterDynSite on the service, so look under that name when tracing the endpoint.
        // Only the site id and the paging values are sent.
        LogUtil.e(TAG, "----> findDynSitesList params ");
        LogUtil.e(TAG, "----> fishSiteId =   "+fishSiteId);
        LogUtil.e(TAG, "----> start =   "+start);
        LogUtil.e(TAG, "----> size =   "+size);
        Observable<List<DynamicSite>> dynamicSiteList = mRestAdapter.filterDynSite(fishSiteId, start, size).map(new HttpResultFunc<List<DynamicSite>>());
        toSubscribe(dynamicSiteList, subscriber);
    }

    /**
     * 找鱼被人获取-分页列表
     */
    public void findFisgGet(long userId, int siteId, int type, int start, int size, Subscriber<List<FishGet>> subscriber) {
        // Delegates to filterFishGet with userId, siteId, an int type and paging. type is
        // forwarded as given, with no range check here.
        LogUtil.e(TAG, "---->findFisgGet params ");
        LogUtil.e(TAG, "----> userId =   "+userId);
        LogUtil.e(TAG, "----> siteId =   "+siteId);
        LogUtil.e(TAG, "----> type =   "+type);
        LogUtil.e(TAG, "----> start =   "+start);
        LogUtil.e(TAG, "----> size =   "+size);
        Observable<List<FishGet>> fishGetList = mRestAdapter.filterFishGet(userId, siteId, type, start, size)
                .map(new HttpResultFunc<List<FishGet>>());
        toSubscribe(fishGetList, subscriber);
    }

    /**
     * 某个钓场的鱼塘列表
     */
    public void findPondList(int siteId, Subscriber<List<Pond>> subscriber) {
        // Not paged: siteId is the only input, and the whole pond list is delivered as one List to
        // the subscriber.
        LogUtil.e(TAG, "---->findPondList params ");
        LogUtil.e(TAG, "----> siteId =   " + siteId);
        Observable<List<Pond>> pondList = mRestAdapter.findPondList(siteId).map(new HttpResultFunc<List<Pond>>());
        toSubscribe(pondList, subscriber);
    }

    /**
     * 提交评论的接口
     */
    public void comment(Map<String, String> parmas, Subscriber<String> subscriber) {
        // Sends the params map as the comment. The subscriber receives only the String payload of
        // the envelope.
        LogUtil.e(TAG, "---->comment params ");
        if(parmas!=null){
            LogUtil.d(parmas);
        }
        Observable<String> comment = mRestAdapter.comment(parmas).map(new HttpResultFunc<String>());
        toSubscribe(comment, subscriber);
    }

    /**
     * 分享点赞的接口
     */
    public void like(Map<String, String> parmas, Subscriber<String> subscriber) {
        // Same flow as comment: log the map if there is one, unwrap HttpResult<String>, then
        // subscribe with the shared threading.
        LogUtil.e(TAG, "---->like params ");
        if (parmas != null) {
            LogUtil.d(parmas);
        }
        Observable<String> like = mRestAdapter.like(parmas).map(new HttpResultFunc<String>());
        toSubscribe(like, subscriber);
    }

    /**
     * 圈子取消点赞的接口
     */
    public void unlike(long sid,long uid,String type, Subscriber<String> subscriber) {
        // Unlike like, which takes a map, this takes sid, uid and a String type as separate
        // arguments. Callers therefore build the two requests differently.
        LogUtil.e(TAG, "---->unlike params ");
        LogUtil.e(TAG, "----> sid =   " + sid);
        LogUtil.e(TAG, "----> uid =   "+uid);
        LogUtil.e(TAG, "----> type =   "+type);
        Observable<String> unlike = mRestAdapter.unlike(sid, uid, type).map(new HttpResultFunc<String>());
        toSubscribe(unlike, subscriber);
    }

    /**
     *获取城市列表
     */
    public Observable<HttpResult<List<CityEntity>>> citys(){
        // Returns the service observable untouched, with no logging, unwrapping or scheduling. The
        // caller must check the HttpResult itself and subscribe on a background scheduler.
        return mRestAdapter.citys();
    }

    /**
     * 区域的列表
     */
    public Observable<HttpResult<List<Region>>> region(){
        // Same raw contract as citys: the caller subscribes and unwraps the region list.
        return mRestAdapter.region();
    };

    /**
     *关注钓场的接口
     */
   public Observable<HttpResult<String>>followSite(Map<String, String> parmas){
       // Only the map is logged, with no tag line before it. The unfollow counterpart below takes
       // uid and fid as separate arguments instead of a map.
       if (parmas != null) {
           LogUtil.d(parmas);
       }
       return   mRestAdapter.followSite(parmas);
   }
    /**
     *取消关注钓场的接口
     */
    public Observable<HttpResult<String>>unfollowSite(long uid,int fid){
        // Logs both ids, then returns the service observable without subscribing it. Sending is
        // left to the caller's subscription.
        LogUtil.e(TAG, "----> unfollowSite params ");
        LogUtil.e(TAG, "----> uid =   "+uid);
        LogUtil.e(TAG, "----> fid =   "+fid);
        return   mRestAdapter.unfollowSite(uid, fid);
    }
    /**
     *我的钓票列表
     */
    public void setMyFishTicket(long uid, int status,long start,int size, Subscriber<List<MyFishTicket>> subscriber){
        // Requests data rather than storing it: uid, a status filter and paging go to the service,
        // and the ticket list comes back to the subscriber. start is a long here, while size stays
        // an int.
        LogUtil.i(TAG, "----> setFishTicket params ");
        LogUtil.i(TAG, "----> uid = "+uid);
        LogUtil.i(TAG, "----> status = "+status);
        LogUtil.i(TAG, "----> start = "+start);
        LogUtil.i(TAG, "----> size = "+size);
        Observable<List<MyFishTicket>> fishTickets = mRestAdapter.setMyFishTicket(uid, status,start, size).map(new HttpResultFunc<List<MyFishTicket>>());
        toSubscribe(fishTickets,subscriber);
    }
    /**
     *A币存钱的接口
     */
    public void setMySaveFish(long userId,int start,int size, Subscriber<List<MySaveFish>> subscriber){
        // Paged list for userId. It logs at info level, while the home-page lists log at error
        // level.
        LogUtil.i(TAG, "----> setMySaveFish params ");
        LogUtil.i(TAG, "----> userId = "+userId);
        LogUtil.i(TAG, "----> start = "+start);
        LogUtil.i(TAG, "----> size = "+size);
        Observable<List<MySaveFish>> setMySaveFish = mRestAdapter.setMySaveFish(userId, start, size).map(new HttpResultFunc<List<MySaveFish>>());
        toSubscribe(setMySaveFish,subscriber);
    }
    /**
     *我 -签到
     */
    public void setSigned(long userId,int start,int size, Subscriber<List<Signed>> subscriber){
        // Same paging shape as setMySaveFish, returning List<Signed> to the main thread.
        LogUtil.i(TAG, "----> setSigned params ");
        LogUtil.i(TAG, "----> userId = "+userId);
        LogUtil.i(TAG, "----> start = "+start);
        LogUtil.i(TAG, "----> size = "+size);
        Observable<List<Signed>> setSigned = mRestAdapter.setSigned(userId, start, size).map(new HttpResultFunc<List<Signed>>());
        toSubscribe(setSigned,subscriber);
    }
    /**
     * 钓场流水接口
     */
    public void setBill(long uid,int category,int fishSiteId,long index,int size, Subscriber<List<Bill>> subscriber){
        // Pages by an index of type long rather than a start offset, filtered by category and
        // fishSiteId. Every value is forwarded unchanged.
        LogUtil.i(TAG, "----> setBill params ");
        LogUtil.i(TAG, "----> uid="+uid);
        LogUtil.i(TAG, "----> category="+category);
        LogUtil.i(TAG, "----> fishSiteId= "+fishSiteId);
        LogUtil.i(TAG, "----> intdex = "+index);
        LogUtil.i(TAG, "----> size = "+size);
        Observable<List<Bill>> bills = mRestAdapter.setBill(uid,category,fishSiteId,index,size).map(new HttpResultFunc<List<Bill>>());
        toSubscribe(bills,subscriber);
    }
    /**
     * 合伙人流水接口
     */
    public void setBillFishName(int partnerId, int index,int size, Subscriber<List<BillFishName>> subscriber){
        // Partner bill paging. Here index is an int, unlike the long index taken by setBill.
        LogUtil.i(TAG, "----> setBillFishName params ");
        LogUtil.i(TAG, "----> partnerId="+partnerId);
        LogUtil.i(TAG, "----> intdex = "+index);
        LogUtil.i(TAG, "----> size = "+size);
        Observable<List<BillFishName>> bills = mRestAdapter.setBillFishName(partnerId,index,size).map(new HttpResultFunc<List<BillFishName>>());
        toSubscribe(bills,subscriber);
    }
    /**
     *认领列表-分页列表
     */
    public void setClaim(long userId,int cityId,double lat,double lng,int status,int start, int size, Subscriber<List<Claim>> subscriber){
        // Claim list filtered by cityId, coordinates (lat before lng) and status, paged by start
        // and size.
        LogUtil.i(TAG, "----> setClaim params ");
        LogUtil.i(TAG, "----> userId = "+userId);
        LogUtil.i(TAG, "----> cityId = "+cityId);
        LogUtil.i(TAG, "----> lat = "+lat);
        LogUtil.i(TAG, "----> lng= "+lng);
        LogUtil.i(TAG, "----> lng= "+status);
        LogUtil.i(TAG, "----> start = "+start);
        LogUtil.i(TAG, "----> size = "+size);
        Observable<List<Claim>> Claims = mRestAdapter.setClaim(userId,cityId,lat,lng,status,start,size).map(new HttpResultFunc<List<Claim>>());
        toSubscribe(Claims,subscriber);
    }
    /**
     * Pages with pagenum and pagesize rather than start and size, and the payload is a single
     * ClaimFishTool object rather than a list. The parameter named subscribe is handled like every
     * other Subscriber.
     */
    public void setClaimFishTool(int cityId, double lat, double lng, int pagenum, int pagesize, Subscriber<ClaimFishTool> subscribe){
        LogUtil.i(TAG, "----> setClaimFishTool params ");
        LogUtil.i(TAG, "----> cityId = "+cityId);
        LogUtil.i(TAG, "----> lat = "+lat);
        LogUtil.i(TAG, "----> lng= "+lng);
        LogUtil.i(TAG, "----> pagenum = "+pagenum);
        LogUtil.i(TAG, "----> pagesize = "+pagesize);
        Observable<ClaimFishTool> observable = mRestAdapter.setClaimFishTool(cityId,lat,lng,pagenum,pagesize).map(new HttpResultFunc<ClaimFishTool>());
        toSubscribe(observable,subscribe);
    }
    /**
     *用户认领钓场
     */
    public Observable<HttpResult<String>> setFishClaim(Map<String, String> parmas){
        // Raw observable: the caller subscribes and reads the HttpResult<String> directly.
        if (parmas != null) {
            LogUtil.d(parmas);
        }
        return   mRestAdapter.setFishClaim(parmas);
    }
    /**
     *用户认领鱼具店
     */
    public Observable<HttpResult<String>> setFishToolClaim(Map<String, String> parmas){
        // Identical to setFishClaim apart from the service method it calls.
        if (parmas != null) {
            LogUtil.d(parmas);
        }
        return   mRestAdapter.setFishToolClaim(parmas);
    }
    /**
     *提交钓场
     */
    public void setSubmitFishSite(Map<String, Object> parmas, Subscriber<String> subscriber){
        // Takes Map<String, Object> rather than Map<String, String>, so non-string values pass
        // through to the service. The String payload is unwrapped and delivered on the main
        // thread.
        if (parmas != null) {
            LogUtil.d(parmas);
        }
        Observable<String> Claims = mRestAdapter.setSubmitFishSite(parmas).map(new HttpResultFunc<String>());
        toSubscribe(Claims,subscriber);
    }
    /**
     *我的-统计数据
     */
    public Observable<HttpResult<MyCount>> setMycount(long userId){
        // Returns the raw counts observable for userId. The caller subscribes and checks the
        // envelope.
        LogUtil.i(TAG, "----> setMycount params ");
        LogUtil.i(TAG, "----> userId = "+userId);
        return   mRestAdapter.setMycount(userId);
    }
    /**
     *编辑用户信息
     */
    public Observable<HttpResult<String>> setEditUserData(Map<String, String> parmas){
        // Logs the map and returns the unsubscribed edit request.
        if (parmas != null) {
            LogUtil.d(parmas);
        }
        return   mRestAdapter.setEditUserData(parmas);
    }
    /**
     *合伙人审核信息
     */
    public Observable<HttpResult<String>> setApplyPartner(Map<String, String> parmas){
        // Same raw contract as setEditUserData, routed to setApplyPartner on the service.
        if (parmas != null) {
            LogUtil.d(parmas);
        }
        return   mRestAdapter.setApplyPartner(parmas);
    }
    /**
     *开通城市
     */
    public Observable<HttpResult<List<OpenCity>>> setOpenCity(){
        // Takes no arguments and logs nothing; it returns the raw List<OpenCity> observable.
        return   mRestAdapter.setOpenCity();
    }
    /**
     *开通渔具店的城市
     */
    public Observable<HttpResult<List<OpenCity>>> setOpenFishToolCity(){
        // A separate endpoint from setOpenCity with the same List<OpenCity> result type.
        return   mRestAdapter.setOpenFishToolCity();
    }
    /**
     * 退款
     */
    public Observable<HttpResult<String>> setRefund(Map<String, String> parmas){
        // Nothing in this method subscribes, so the refund request depends entirely on the caller
        // subscribing to the returned observable.
        if (parmas != null) {
            LogUtil.d(parmas);
        }
        return   mRestAdapter.setRefund(parmas);
    }
    /**
     *系统消息
     */
    public void setSystemMessage(long userId,int start,int size, Subscriber<List<SystemMessage>> subscriber){
        // Paged list of messages for userId, unwrapped to List<SystemMessage>.
        LogUtil.i(TAG, "----> setSystemMessage params ");
        LogUtil.i(TAG, "----> userId = "+userId);
        LogUtil.i(TAG, "----> start = "+start);
        LogUtil.i(TAG, "----> size = "+size);
        Observable<List<SystemMessage>>   setSystemMessage= mRestAdapter.setSystemMessage(userId,start,size).map(new HttpResultFunc<List<SystemMessage>>());
        toSubscribe(setSystemMessage,subscriber);
    }
    /**
     * 我的 - 卡卷
     */
    public void setMyCoupon(long userId,int status,int start,int size, Subscriber<MyCoupon> subscriber){
        // The payload is one MyCoupon object, not a list, even though the request is paged by
        // start and size.
        LogUtil.i(TAG, "----> setMyCoupon params ");
        LogUtil.i(TAG, "----> userId = "+userId);
        LogUtil.i(TAG, "----> status = "+status);
        LogUtil.i(TAG, "----> start = "+start);
        LogUtil.i(TAG, "----> size = "+size);
        Observable<MyCoupon>   setMyCoupon= mRestAdapter.setMyCoupon(userId,status,start,size).map(new HttpResultFunc<MyCoupon>());
        toSubscribe(setMyCoupon,subscriber);
    }
    /**
     * 我的 - 钓场-现金券
     */
    public void setMyNewCoupon(long userId,int status,long start, int size, Subscriber<List<MyNewCoupon>> subscriber){
        // Same filters as setMyCoupon, but start is a long and the payload is a List<MyNewCoupon>.
        LogUtil.i(TAG, "----> setMyNewCoupon params ");
        LogUtil.i(TAG, "----> userId = "+userId);
        LogUtil.i(TAG, "----> status = "+status);
        LogUtil.i(TAG, "----> start = "+start);
        LogUtil.i(TAG, "----> size = "+size);
        Observable<List<MyNewCoupon>>   setMyCoupon= mRestAdapter.setMyNewCoupon(userId,status,start,size).map(new HttpResultFunc<List<MyNewCoupon>>());
        toSubscribe(setMyCoupon,subscriber);
    }
    /**
     * 我的 -余额明细-分页数据
     */
    public void setDetailAccount(long uid, long index, int size, Subscriber<List<DetailAccount>> subscriber) {
        // Paged by a long index and an int size, and unwrapped to List<DetailAccount>.
        LogUtil.i(TAG, "setDetailAccount params--->:");
        LogUtil.i(TAG, "uid-->" + uid);
        LogUtil.i(TAG, "index-->" + index);
        LogUtil.i(TAG, "size-->" + size);
        Observable<List<DetailAccount>> setDetailAccount = mRestAdapter.setDetailAccount(uid,index,size).map(new HttpResultFunc<List<DetailAccount>>());
        toSubscribe(setDetailAccount,subscriber);
    }
    /**
     * 我的 -找鱼互动-分页列表
     */
    public void setMyFind(long uid, Subscriber<List<MyFind>> subscriber) {
        // Sends only uid and logs nothing. The MyFind list arrives on the main thread.
        Observable<List<MyFind>> setMyFind = mRestAdapter.setMyFind(uid).map(new HttpResultFunc<List<MyFind>>());
        toSubscribe(setMyFind,subscriber);
    }
    /**
     * 我的 -放鱼-分页列表
     */
    public void setDetailFish(int siteId, long userId, int start, int size, Subscriber<List<DetailFish>> subscriber) {
        // siteId comes before userId here, the opposite of the userId, sid order used by
        // findCommentList.
        LogUtil.e(TAG, " setDetailFish params--->:");
        LogUtil.e(TAG, "siteId-->" + siteId);
        LogUtil.e(TAG, "userId-->" + userId);
        LogUtil.e(TAG, "start-->" + start);
        LogUtil.e(TAG, "size-->" + size);
        Observable<List<DetailFish>> setDetailFish = mRestAdapter.setDetailFish(siteId, userId, start, size).map(new HttpResultFunc<List<DetailFish>>());
        toSubscribe(setDetailFish,subscriber);
    }
    /**
     * 获取鱼具店主页
     */
    public void setShopHome(long shopId, long userId, Subscriber<ShopHome> subscriber) {
        // Loads one ShopHome for shopId as seen by userId. Both ids are longs.
        LogUtil.e(TAG, " setShopHome params--->:");
        LogUtil.e(TAG, "shopId-->" + shopId);
        LogUtil.e(TAG, "userId-->" + userId);
        Observable<ShopHome> setShopHome = mRestAdapter.setShopHome(shopId, userId).map(new HttpResultFunc<ShopHome>());
        toSubscribe(setShopHome,subscriber);
    }
    /**
     * 首页传经纬度,获取最近的钓场
     */
    public Call<HttpResult<List<SiteList>>> setNearFishSite(long userId, double lng, double lat) {
        // Returns a Call for the nearest sites by lng then lat. The caller must run it, and
        // because the HttpResult wrapper is kept, the caller checks the envelope before reading
        // the list.
        LogUtil.e(TAG, " setNearFishSite params--->:");
        LogUtil.e(TAG, "userId-->" + userId);
        LogUtil.e(TAG, "lng-->" + lng);
        LogUtil.e(TAG, "lat-->" + lat);
        return mRestAdapter.setNearFishSite(userId, lng, lat);
    }
    /**
     * 判断合作钓场的推送是否要显示
     */
    public Call<HttpResult<String>> setUsStatus(Map<String, String> parmas) {
        // Call-based with the envelope kept, like setNearFishSite. The caller runs it and reads
        // the String result.
        LogUtil.e(TAG, "---->setUsStatus params ");
        if (parmas != null) {
            LogUtil.d(parmas);
        }
        return mRestAdapter.setUsStatus(parmas);
    }
    /**
     * 我的订单
     */
    public void setMyOrder(long uid, int status,long start,int size, Subscriber<List<MyOrder>> subscriber){
        // Same argument shape as setMyFishTicket (uid, status, long start, int size) but returns
        // List<MyOrder>.
        LogUtil.i(TAG, "----> setMyOrder params ");
        LogUtil.i(TAG, "----> uid = "+uid);
        LogUtil.i(TAG, "----> status = "+status);
        LogUtil.i(TAG, "----> start = "+start);
        LogUtil.i(TAG, "----> size = "+size);
        Observable<List<MyOrder>> fishTickets = mRestAdapter.setMyOrder(uid, status,start, size).map(new HttpResultFunc<List<MyOrder>>());
        toSubscribe(fishTickets,subscriber);
    }
    /**
     * 查询钓场门票
     */
    public void findTicketBySiteId(int siteId, int status,int start,int size, Subscriber<List<Ticket>> subscriber){
        // Tickets for one siteId, filtered by status and paged by start and size.
        LogUtil.e(TAG, "----> findTicketBySiteId params ");
        LogUtil.e(TAG, "----> siteId =   "+siteId);
        LogUtil.e(TAG, "----> status =   "+status);
        LogUtil.e(TAG, "----> start =   "+start);
        LogUtil.e(TAG, "----> size =   "+size);
        Observable<List<Ticket>> ticketList = mRestAdapter.findTicketBySiteId(siteId, status,start, size).map(new HttpResultFunc<List<Ticket>>());
        toSubscribe(ticketList,subscriber);
    }
    /**
     * 查询钓场商品
     */
    public void findGoodsListBySiteId(int siteId, int status,int start,int size, Subscriber<List<Goods>> subscriber){
        // Goods counterpart of findTicketBySiteId, with the same four arguments in the same order.
        LogUtil.e(TAG, "----> findGoodsListBySiteId params ");
        LogUtil.e(TAG, "----> siteId =   "+siteId);
        LogUtil.e(TAG, "----> status =   "+status);
        LogUtil.e(TAG, "----> start =   "+start);
        LogUtil.e(TAG, "----> size =   "+size);
        Observable<List<Goods>> ticketList = mRestAdapter.findGoodsListBySiteId(siteId, status,start, size).map(new HttpResultFunc<List<Goods>>());
        toSubscribe(ticketList,subscriber);
    }
    /**
     * 创建订单
     */
    public Observable<HttpResult<String>> createOrder(Map<String, Object> parmas){
        // Object-valued map like setSubmitFishSite. The caller subscribes to send the order and
        // reads the HttpResult<String> itself.
        LogUtil.e(TAG, "---->createOrder params ");
        if(parmas!=null){
            LogUtil.d(parmas);
        }

        return mRestAdapter.createOrder(parmas);
    }
    /**
     * 支付
     */
    public Observable<HttpResult<String>> getPayParams(Map<String, String> parmas) {
        // Each key and its value are logged on a separate line. A null map skips the loop and is
        // still forwarded.
        LogUtil.e(TAG, "---->getPayParams params ");
        if (parmas != null) {
           for (String key:parmas.keySet()){
               LogUtil.e(TAG, " login -key "+key+"      "+parmas.get(key));
           }
        }
        // Delegates to getPayParam on the service, whose name has no trailing s.
        return mRestAdapter.getPayParam(parmas);
    }
    /**
     * 查询门票二维码
     */
    public void findTicketCode(long tid, Subscriber<TicketCodeBean> subscriber){
        // Fetches one TicketCodeBean for the long ticket id tid.
        LogUtil.e(TAG, "----> findTicketCode params ");
        LogUtil.e(TAG, "----> tid =   "+tid);
        Observable<TicketCodeBean> ticketList = mRestAdapter.findTicketCode(tid).map(new HttpResultFunc<TicketCodeBean>());
        toSubscribe(ticketList,subscriber);
    }
    /**
     * 查询押金信息
     */
    public void findDeposits(int siteId,long userId, Subscriber<DepositsMoney> subscriber){
        // Sends both siteId and userId, and unwraps the result to a single DepositsMoney.
        LogUtil.e(TAG, "----> findDeposits params ");
        LogUtil.e(TAG, "----> siteId =   "+siteId);
        Observable<DepositsMoney> ticketList = mRestAdapter.findDeposits(siteId,userId).map(new HttpResultFunc<DepositsMoney>());
        toSubscribe(ticketList,subscriber);
    }
    /**
     * 查询可用卡卷
     */
    public void findCouponList(long userId, double smoeny, int siteId, Subscriber<Coupon> subscriber){
        // Sends the user, an amount as a double and the siteId, and receives one Coupon object.
        // The amount is forwarded exactly as given, with no rounding here.
        LogUtil.e(TAG, "----> findCouponList params ");
        LogUtil.e(TAG, "----> userId =   "+userId);
        LogUtil.e(TAG, "----> smoeny =   "+smoeny);
        LogUtil.e(TAG, "----> siteId =    "+siteId);
        Observable<Coupon> couponList = mRestAdapter.findCouponList(userId, smoeny, siteId).map(new HttpResultFunc<Coupon>());
        toSubscribe(couponList,subscriber);
    }
    /**
     * 查询当前现金币
     */
    public void getGoldCoin(long userId, Subscriber<GoldCoin> subscriber){
        // Balance lookup for userId, unwrapped to GoldCoin and delivered on the main thread.
        LogUtil.e(TAG, "----> findCouponList params ");
        LogUtil.e(TAG, "----> userId =   "+userId);
        Observable<GoldCoin> goldCoin = mRestAdapter.getGoldCoin(userId).map(new HttpResultFunc<GoldCoin>());
        toSubscribe(goldCoin,subscriber);
    }
    /**
     * 根据钓场id查询钓场详情
     */
    public void findSite(int siteId, Subscriber<Site> subscriber){
        // Full Site detail for siteId. findSiteBySiteId takes the same id but yields a SiteList
        // instead.
        LogUtil.d(TAG, "----->findSite params ");
        LogUtil.d(TAG,"----->siteId = "+siteId );
        Observable<Site> ticketList = mRestAdapter.findSite(siteId).map(new HttpResultFunc<Site>());
        toSubscribe(ticketList,subscriber);
    }
    /**
     * 取消订单
     */
    public void cancelOrder(long uid,String orderId, Subscriber<String> subscriber){
        // orderId is a String while uid is a long. The subscriber receives the String payload.
        LogUtil.d(TAG, "----->cancelOrder params ");
        LogUtil.d(TAG,"----->uid = "+uid );
        LogUtil.d(TAG,"----->orderId = "+orderId );
        Observable<String> ticketList = mRestAdapter.cancelOrder(uid,orderId).map(new HttpResultFunc<String>());
        toSubscribe(ticketList,subscriber);
    }
    /**
     * 根据钓场id查询钓场
     */
    public void findSiteBySiteId(int siteId, Subscriber<SiteList> subscriber){
        // Same id as findSite, but the payload type is SiteList, the type used by the home-page
        // lists.
        LogUtil.d(TAG, "----->findSiteBySiteId params ");
        LogUtil.d(TAG,"----->siteId = "+siteId );
        Observable<SiteList> ticketList = mRestAdapter.findSiteBySiteId(siteId).map(new HttpResultFunc<SiteList>());
        toSubscribe(ticketList,subscriber);
    }

    /**
     * 钓场充值
     */
    public Observable<HttpResult<String>> recharge(Map<String, String> parmas) {
        // Raw observable: the caller subscribes to send the recharge and inspects the HttpResult
        // itself.
        LogUtil.e(TAG, "---->recharge params ");
        if (parmas != null) {
           LogUtil.d(parmas);
        }
        return mRestAdapter.recharge(parmas);
    }
    /**
     * 检查版本号
     */
    public Call<Version> checkVersion(String souce, int versionName) {
       // The Call carries a bare Version, not an HttpResult, so the caller reads it with no
       // envelope to check. Nothing is logged.
       return mRestAdapter.checkVersion(souce,versionName);
    }

    /**
     * Raw HttpResult observable for the password map. The caller subscribes.
     */
    public Observable<HttpResult<String>> findPassword(Map<String, String> parmas) {
        LogUtil.e(TAG, "---->findPassword params ");
        if (parmas != null) {
            LogUtil.d(parmas);
        }
        return mRestAdapter.findPassword(parmas);
    }

    /**
     * 合伙人提现
     */
    public Call<HttpResult<String>> cashOutBySiteMan(Map<String, String> parmas) {
        // Call-based: the withdrawal is sent only when the caller executes or enqueues the
        // returned Call.
        LogUtil.d(TAG,"--------cashOutBySiteMan parmas");
        if (parmas!=null){
            LogUtil.d(parmas);
        }
        return mRestAdapter.cashOutBySiteMan(parmas);
    }
    /**
     * 钓场管理-钓场提现-查询银行列表
     */
    public Call<HttpResult<List<AcountList>>> findAcountList(long uid) {
        // Call whose HttpResult wraps the account list for uid.
        LogUtil.i(TAG, "findAcountList params--->:");
        LogUtil.i(TAG, "uid-->" + uid);
        return  mRestAdapter.findAcountList(uid);
    }
    /**
     * 钓场管理-绑定银行卡
     */
    public Call<HttpResult<String>> bindAcount(Map<String, String> parmas) {
        // Same Call contract as cashOutBySiteMan, routed to bindAcount.
        LogUtil.d(TAG,"--------bindAcount parmas");
        if (parmas!=null){
            LogUtil.d(parmas);
        }
        return mRestAdapter.bindAcount(parmas);
    }
    /**
     * 提现列表
     */
    public Call<HttpResult<List<WithdrawOrders>>> ordersCashRunning(long uid, String index, int size) {
        // Here index is a String, unlike the numeric index taken by setBill. It is logged and
        // forwarded as given.
        LogUtil.e(TAG, "----> ordersCashRunning params ");
        LogUtil.e(TAG, "----> uid =   "+uid);
        LogUtil.e(TAG, "----> index =   "+index);
        LogUtil.e(TAG, "----> size =   "+size);
        return mRestAdapter.ordersCashRunning(uid, index, size);
    }
    /**
     * 优惠券赠送
     */
    public  void getSendCouponCount(long uid, Subscriber<CouponCount> subscriber){
        // Unwrapped CouponCount for uid, delivered on the main thread.
        LogUtil.d(TAG,"----->getSendCouponCount params ");
        LogUtil.d(TAG,"----->uid = "+uid );
        Observable<CouponCount> couponCount = mRestAdapter.getSendCouponCount(uid).map(new HttpResultFunc<CouponCount>());
        toSubscribe(couponCount, subscriber);
    }

    /**
     * Same argument and payload types as getSendCouponCount, but a different service method.
     */
    public  void partnerGiveOutCoupon(long uid,Subscriber<CouponCount> subscriber){
        LogUtil.d(TAG,"----->partnerGiveOutCoupon params ");
        LogUtil.d(TAG,"----->uid = "+uid );
        Observable<CouponCount> couponCount = mRestAdapter.partnerGiveOutCoupon(uid).map(new HttpResultFunc<CouponCount>());
        toSubscribe(couponCount, subscriber);
    }
    /**
     * 发送卡券
     */
    public Call<HttpResult<String>> sendCoupon(Map<String, String> parmas) {
        // Call-based: the coupon is sent only when the caller runs the returned Call.
        LogUtil.d(TAG,"----->sendCoupon params ");
        if (parmas!=null){
            LogUtil.d(parmas);
        }
        return mRestAdapter.sendCoupon(parmas);
    }
    /**
     * 送-渔具店卡卷
     */
    public Call<HttpResult<String>> sendFTCoupon(Map<String, String> parmas) {
        // Same contract as sendCoupon, routed to sendFTCoupon on the service.
        LogUtil.d(TAG,"----->sendFTCoupon params ");
        if (parmas!=null){
            LogUtil.d(parmas);
        }
        return mRestAdapter.sendFTCoupon(parmas);
    }
    /**
     * 发送卡卷记录
     */
    public  void findSendCouponList(long uid, Subscriber<List<SendCouponModle>> subscriber){
        // List of SendCouponModle for uid, unwrapped before delivery.
        LogUtil.d(TAG,"----->findSendCouponList params ");
        LogUtil.d(TAG,"----->uid = "+uid );
        Observable<List<SendCouponModle>> couponList = mRestAdapter.findSendCouponList(uid).map(new HttpResultFunc<List<SendCouponModle>>());
        toSubscribe(couponList, subscriber);
    }
    /**
     * 邀请好友记录
     */
    public  void findInvateFriendList(long uid, Subscriber<List<SendCouponModle>> subscriber){
        // Shares the SendCouponModle payload type with findSendCouponList but calls a different
        // endpoint.
        LogUtil.d(TAG,"----->findInvateFriendList params ");
        LogUtil.d(TAG,"----->uid = "+uid );
        Observable<List<SendCouponModle>> couponList = mRestAdapter.findInvateFriendList(uid).map(new HttpResultFunc<List<SendCouponModle>>());
        toSubscribe(couponList, subscriber);
    }
    /**
     * 判断发送卡卷界面的参数
     */
    public  Call<HttpResult<ParnterIndentify>> checkPartnerIdentity(long uid){
        // Call with the ParnterIndentify payload still inside HttpResult. The caller checks the
        // envelope.
        LogUtil.d(TAG,"----->checkPartnerIdentity params ");
        LogUtil.d(TAG,"----->uid = "+uid );
        return mRestAdapter.checkPartnerIdentity(uid);
    }
    /**
     *我的-找鱼
     */
    public void findHpAttitudeList( int start, int size, Subscriber<List<MyFind>> subscriber){
        // Sends no user id and logs nothing; only the paging values go out.
        Observable<List<MyFind>> find = mRestAdapter.findHpAttitudeList(start,size).map(new HttpResultFunc<List<MyFind>>());
        toSubscribe(find,subscriber);
    }
    /**
     * 放钩h5页面，获得的+1接口
     */
    public void fishGetAddOne(int sid, Subscriber<String> subscriber){
        // Sends only sid and delivers the String payload on the main thread.
        LogUtil.d(TAG,"----->fishGetAddOne params ");
        LogUtil.d(TAG,"----->sid = "+sid );
        Observable<String> fishGet = mRestAdapter.fishGetAddOne(sid).map(new HttpResultFunc<String>());
        toSubscribe(fishGet, subscriber);
    }
    /**
     * 统计
     */
    public void addLog(Map<String, String> parmas, Subscriber<String> subscriber){
        // Logs the map if there is one, then subscribes and delivers the String payload on the
        // main thread.
        LogUtil.d(TAG,"----->addLog params ");
        if (parmas!=null){
            LogUtil.d(parmas);
        }
        Observable<String> log = mRestAdapter.addLog(parmas).map(new HttpResultFunc<String>());
        toSubscribe(log, subscriber);
    }
    /**
     * 鱼具店主页用户交互信息
     */
    public Call<HttpResult<BrandLikeAndFocus>> getBrandLikeAFocusNum(long uid, long uid2){
        // Both ids are longs and are forwarded in the given order, so swapping uid and uid2 at a
        // call site still compiles.
        LogUtil.e(TAG, "----> getBrandLikeAFocusNum params ");
        LogUtil.e(TAG, "----> uid  "+uid);
        LogUtil.e(TAG, "----> uid2  "+uid2);
        return mRestAdapter.getBrandLikeAFocusNum(uid,uid2);
    }
    /**
     * 获取用户的印象
     */
    public Call<HttpResult<List<Impression>>> getImpression(long shopId){
        // Delegates to getUserImpression on the service with shopId.
        LogUtil.e(TAG, "----> getImpression params ");
        LogUtil.e(TAG, "----> shopId  "+shopId);
        return mRestAdapter.getUserImpression(shopId);
    }
    /**
     * 获取用户的领域
     */
    public Call<HttpResult<List<Impression>>> getField(long shopId){
        // Same result type as getImpression, a List<Impression>, from the getField endpoint.
        LogUtil.e(TAG, "----> getField params ");
        LogUtil.e(TAG, "----> shopId  "+shopId);
        return mRestAdapter.getField(shopId);
    }
    /**
     * 添加印象
     */
    public Call<HttpResult<String>>addImpress(Map<String, String> parmas){
        // Logs each key and value on its own line, then returns a Call the caller must run.
        if (parmas != null) {
            for (String key:parmas.keySet()){
                LogUtil.d(TAG, " addImpress -key "+key+"      "+parmas.get(key));
            }
        }
        return mRestAdapter.addImpress(parmas);
    }
    /**
     * 添加领域
     */
    public Call<HttpResult<String>>addFiled(Map<String, String> parmas){
        // Same logging and Call contract as addImpress, routed to addFiled.
        if (parmas != null) {
            for (String key:parmas.keySet()){
                LogUtil.d(TAG, " addFiled -key "+key+"      "+parmas.get(key));
            }
        }
        return mRestAdapter.addFiled(parmas);
    }
    /**
     * 印象或者领域，删除了
     */
    public Call<HttpResult<String>>deleteFiled(long uid,String label){
        // Takes uid and the label text as separate arguments rather than a map.
        LogUtil.e(TAG, "----> getDictsByType params ");
        LogUtil.e(TAG, "----> uid  "+uid);
        LogUtil.e(TAG, "----> label  "+label);
        return mRestAdapter.deleteFiled(uid,label);
    }
    /**
     * 获取用户其中一篇文章内容
     */
    public Call<HttpResult<ArticleContent>>findArticleContentById(long contentId){
        // Call for one ArticleContent by its long id. The envelope is kept.
        LogUtil.e(TAG, "----> findArticleContentById params ");
        LogUtil.e(TAG, "----> contentId  "+contentId);
        return mRestAdapter.findArticleContentById(contentId);
    }
    /**
     * 分页获取用户文章列表
     */
    public Call<HttpResult<List<Article>>>findArticleListByUid(long uid, int start, int size){
        // Three-argument overload that pages one user's articles. The four-argument overload below
        // shares the name.
        LogUtil.e(TAG, "----> findArticleListByUid params ");
        LogUtil.e(TAG, "----> uid  "+uid);
        LogUtil.e(TAG, "----> start  "+start);
        LogUtil.e(TAG, "----> size  "+size);
        return mRestAdapter.findArticleListByUid(uid,start,size);
    }
    /**
     * 获取单个店铺的文章列表
     */
    public Call<HttpResult<List<Article>>>findArticleListByUid(long shopId, long visitor, int start, int size){
        // Four-argument overload: shopId and visitor come first, and it calls the four-argument
        // service method. Passing three values selects the overload above instead.
        LogUtil.e(TAG, "----> findArticleListByUid params ");
        LogUtil.e(TAG, "----> shopId  "+shopId);
        LogUtil.e(TAG, "----> visitor  "+visitor);
        LogUtil.e(TAG, "----> start  "+start);
        LogUtil.e(TAG, "----> size  "+size);
        return mRestAdapter.findArticleListByUid(shopId,visitor,start,size);
    }
    /**
     * 印象加一
     */
    public Call<HttpResult<String>>impressionPlus(Map<String, String> parmas){
        // Logs key and value pairs one per line, then returns the unrun Call.
        if (parmas != null) {
            for (String key:parmas.keySet()){
                LogUtil.d(TAG, " impressionPlus -key "+key+"      "+parmas.get(key));
            }
        }
        return mRestAdapter.impressionPlus(parmas);
    }
    /**
     * 点赞店主
     */
    public Call<HttpResult<String>>likeUser(Map<String, String> parmas) {
        // Same pattern as impressionPlus, routed to likeUser.
        if (parmas != null) {
            for (String key:parmas.keySet()){
                LogUtil.d(TAG, " likeUser -key "+key+"      "+parmas.get(key));
            }
        }
        return mRestAdapter.likeUser(parmas);
    }
    /**
     * 关注店主
     */
    public Call<HttpResult<String>>focusUser(Map<String, String> parmas) {
        // Same pattern again, routed to focusUser.
        if (parmas != null) {
            for (String key:parmas.keySet()){
                LogUtil.d(TAG, " focusUser -key "+key+"      "+parmas.get(key));
            }
        }
        return mRestAdapter.focusUser(parmas);
    }
    /**
     * 点赞店铺文章
     */
    public Call<HttpResult<String>>likeArticle(Map<String, String> parmas){
        // Same pattern, routed to likeArticle. The caller runs the Call and checks the envelope.
        if (parmas != null) {
            for (String key:parmas.keySet()){
                LogUtil.d(TAG, " likeArticle -key "+key+"      "+parmas.get(key));
            }
        }
        return mRestAdapter.likeArticle(parmas);
    };

    /**
     * 获取渔具店列表
     */
    public void findFTShopList(int authStatut, int rtype, int regionId,String keyword, long uid, double lng, double lat, int radius,String order, int pagenum, int pagesize, Subscriber<FTShopList> subscriber) {
        // Eleven values go out in one call: auth status, rtype, regionId, keyword, uid, lng then
        // lat, radius, an order string, pagenum and pagesize. The payload is one FTShopList. uid
        // is logged before keyword, but the service receives the arguments in their declared
        // order.
        LogUtil.e(TAG, "----> findFTShopList params ");
        LogUtil.e(TAG, "----> authStatut =   "+authStatut);
        LogUtil.e(TAG, "----> rtype =   "+rtype);
        LogUtil.e(TAG, "----> regionId =   "+regionId);
        LogUtil.e(TAG, "----> uid =   "+uid);
        LogUtil.e(TAG, "----> keyword =   "+keyword);
        LogUtil.e(TAG, "----> lng =   "+lng);
        LogUtil.e(TAG, "----> lat =   "+lat);
        LogUtil.e(TAG, "----> radius =   "+radius);
        LogUtil.e(TAG, "----> order =   "+order);
        LogUtil.e(TAG, "----> pagenum =   "+pagenum);
        LogUtil.e(TAG, "----> pagesize =   "+pagesize);
        Observable<FTShopList> observable = mRestAdapter.findFTShopList(authStatut,rtype,regionId,keyword,uid,lng,lat,radius,order,pagenum,pagesize).map(new HttpResultFunc<FTShopList>());
        toSubscribe(observable, subscriber);
    }
    /**
     * 渔具店支付
     */
    public Observable<HttpResult<String>> createFTOrder(Map<String, Object> parmas){
        // Object-valued map like createOrder, with the same raw observable that the caller
        // subscribes to.
        LogUtil.e(TAG, "---->createOrder params ");
        if(parmas!=null){
            LogUtil.d(parmas);
        }
        return mRestAdapter.createFTOrder(parmas);
    }

    /** 获取用户拥有的水口卡卷
     * @param uid
     * @param shopId
     * @param subscriber
     */
    public void getUserShopCoupon(long uid,long shopId,Subscriber<List<UserShopCoupon>> subscriber){
        // The ids are logged through the one-argument LogUtil.d, without the TAG.
        LogUtil.d(TAG,"----->getUserShopCoupon params ");
        LogUtil.d(uid);
        LogUtil.d(shopId);
        Observable<List<UserShopCoupon>> couponList = mRestAdapter.getUserShopCoupon(uid, shopId).map(new HttpResultFunc<List<UserShopCoupon>>());
        toSubscribe(couponList, subscriber);
    }
    /**
     * Looks up a ScanResult by the payCode string and delivers it on the main thread.
     */
    public void getShopInfoByPayCode(String payCode,Subscriber<ScanResult> subscriber){
        LogUtil.d(TAG,"----->getShopInfoByPayCode params ");
        LogUtil.d(payCode);
        Observable<ScanResult> shopInfoByPayCode = mRestAdapter.getShopInfoByPayCode(payCode).map(new HttpResultFunc<ScanResult>());
        toSubscribe(shopInfoByPayCode, subscriber);
    }
    /** 到店支付-获取店铺返利 orderId
     */
    public void getShopReward(String orderId,Subscriber<Reward> subscriber){
        // orderId is a String, and the reward is unwrapped to Reward.
        LogUtil.d(TAG,"----->getShopReward params ");
        LogUtil.d(orderId);
        Observable<Reward> shopInfoByPayCode = mRestAdapter.getShopReward(orderId).map(new HttpResultFunc<Reward>());
        toSubscribe(shopInfoByPayCode, subscriber);
    }

    /** 获取欢迎页
     * @param terminal
     * @param updateTime
     */
    public Call<HttpResult<Welcome>> setWelcomeImg(int terminal, String updateTime) {
        // Delegates to setWelcome on the service with the terminal int and the updateTime string
        // as given, and returns a Call the caller runs.
        LogUtil.e(TAG, "----> setWelcomeImg params ");
        LogUtil.e(TAG, "----> terminal  "+terminal);
        LogUtil.e(TAG, "----> updateTime  "+updateTime);
        return mRestAdapter.setWelcome(terminal,updateTime);
    }
    /**
     * 预获取合作伙伴信息表
     * @param start
     * @param size
     * @param subscriber
     */
    public void findPartenerInfoList(int start,int size,Subscriber<List<PartnerInfo>> subscriber){
        // Paged by start and size, and unwrapped to List<PartnerInfo>.
        LogUtil.d(TAG,"----->getShopInfoByPayCode params ");
        LogUtil.d(start);
        LogUtil.d(size);
        Observable<List<PartnerInfo>> shopInfoByPayCode = mRestAdapter.findPartenerInfoList(start,size).map(new HttpResultFunc<List<PartnerInfo>>());
        toSubscribe(shopInfoByPayCode, subscriber);
    }

    /**
     * 钓场接口 ---  获取抢购卡卷列表
     * @param uid
     * @param category
     * @param sid
     * @param subscriber
     */
    public void getRobCouponList(long uid,int category,long sid,Subscriber<List<RobCoupon>> subscriber){
        // uid and sid are longs and category is an int. They are forwarded in that order, and the
        // result is unwrapped to List<RobCoupon>.
        LogUtil.d(TAG,"----->getRobCouponList params ");
        LogUtil.d(uid);
        LogUtil.d(category);
        LogUtil.d(sid);
        Observable<List<RobCoupon>> couponList = mRestAdapter.getRobCouponList(uid, category, sid).map(new HttpResultFunc<List<RobCoupon>>());
        toSubscribe(couponList, subscriber);
    }


    /** 下载文件
     * @param url
     */
    public Call<ResponseBody> loadFile (String url){
        // Returns the raw ResponseBody Call with no HttpResult wrapper. After running it, the
        // caller must read and then close the body, because OkHttp keeps the connection until the
        // body is closed.
        LogUtil.e(TAG, "----> loadFile params ");
        LogUtil.e(TAG, "----> url  "+url);
        return mRestAdapter.loadFile(url);
    }

    /**
     * Logs the map if present and returns the Call without running it.
     */
    public Call<HttpResult<String>> registerJpushRid(Map<String, String> parmas) {
        LogUtil.e(TAG, "----> registerJpushRid params ");
        if(parmas!=null){
            LogUtil.d(parmas);
        }
        return mRestAdapter.registerJpushRid(parmas);
    }

    /**
     * Same Call contract as registerJpushRid, routed to getSiteCoupon.
     */
    public Call<HttpResult<String>> getSiteCoupon(Map<String, String> parmas) {
        LogUtil.e(TAG, "----> getSiteCoupon params ");
        if(parmas!=null){
            LogUtil.d(parmas);
        }
        return mRestAdapter.getSiteCoupon(parmas);
    }

    /**
     * Same Call contract, routed to getShopCoupon.
     */
    public Call<HttpResult<String>> getShopCoupon(Map<String, String> parmas) {
        LogUtil.e(TAG, "----> getShopCoupon params ");
        if(parmas!=null){
            LogUtil.d(parmas);
        }
        return mRestAdapter.getShopCoupon(parmas);
    }

    /**获取推荐好友积分规则
     */
    public Call<HttpResult<RecommedRule>> getRecommendFriendPiaoBiRule() {
        // Takes no arguments. The rule comes back inside HttpResult on a Call the caller runs.
        LogUtil.e(TAG, "----> getRecommendFriendPiaoBiRule params ");
        return mRestAdapter.getRecommendFriendPiaoBiRule();
    }
}
