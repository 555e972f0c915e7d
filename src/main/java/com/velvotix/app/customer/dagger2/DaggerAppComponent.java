/*
 * Builds and holds the object graph that supplies a DataManager to the app's activities and
 * fragments, using Dagger's runtime classes on top of an AppModule. A caller gets a Builder from
 * builder(), must pass an AppModule, and then calls build(), which runs initialize once to wire
 * every provider and members injector. The providers are chained: Context feeds SharedPreferences,
 * an Interceptor feeds OkHttpClient, the client feeds Retrofit, Retrofit feeds ApiService, and
 * SharedPreferences plus ApiService feed DataManager. Each inject overload hands a screen to the
 * members injector built for its exact type. Every one of those injectors draws from the same
 * DataManager provider.
 */
package com.velvotix.app.customer.dagger2;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvotix.app.customer.LoadingActivity;
import com.velvotix.app.customer.LoadingActivity_MembersInjector;
import com.velvotix.app.customer.MainActivity;
import com.velvotix.app.customer.MainActivity_MembersInjector;
import com.velvotix.app.customer.find.AddSiteActivity;
import com.velvotix.app.customer.find.AddSiteActivity_MembersInjector;
import com.velvotix.app.customer.find.CityFriendActivity;
import com.velvotix.app.customer.find.CityFriendActivity_MembersInjector;
import com.velvotix.app.customer.find.HpAttitudeActivity;
import com.velvotix.app.customer.find.HpAttitudeActivity_MembersInjector;
import com.velvotix.app.customer.find.InviteFriendActivity;
import com.velvotix.app.customer.find.InviteFriendActivity_MembersInjector;
import com.velvotix.app.customer.find.PartnerInfoActivity;
import com.velvotix.app.customer.find.PartnerInfoActivity_MembersInjector;
import com.velvotix.app.customer.find.RecommendAppActivity;
import com.velvotix.app.customer.find.RecommendAppActivity_MembersInjector;
import com.velvotix.app.customer.find.activity.SignedFishToolActivity;
import com.velvotix.app.customer.find.activity.SignedFishToolActivity_MembersInjector;
import com.velvotix.app.customer.find.cash.BankActivity;
import com.velvotix.app.customer.find.cash.BankActivity_MembersInjector;
import com.velvotix.app.customer.find.cash.CashOutActivity;
import com.velvotix.app.customer.find.cash.CashOutActivity_MembersInjector;
import com.velvotix.app.customer.find.cash.CashRunningActivity;
import com.velvotix.app.customer.find.cash.CashRunningActivity_MembersInjector;
import com.velvotix.app.customer.find.sendcoupon.CouponDetailActivity;
import com.velvotix.app.customer.find.sendcoupon.CouponDetailActivity_MembersInjector;
import com.velvotix.app.customer.find.sendcoupon.SendCouponsActivity;
import com.velvotix.app.customer.find.sendcoupon.SendCouponsActivity_MembersInjector;
import com.velvotix.app.customer.fishtool.activity.AdvertisementActivity;
import com.velvotix.app.customer.fishtool.activity.AdvertisementActivity_MembersInjector;
import com.velvotix.app.customer.fishtool.activity.FTCouponActivity;
import com.velvotix.app.customer.fishtool.activity.FTCouponActivity_MembersInjector;
import com.velvotix.app.customer.fishtool.activity.FTSeachActivity;
import com.velvotix.app.customer.fishtool.activity.FTSeachActivity_MembersInjector;
import com.velvotix.app.customer.fishtool.activity.FTSearchResultActivity;
import com.velvotix.app.customer.fishtool.activity.FTSearchResultActivity_MembersInjector;
import com.velvotix.app.customer.fishtool.activity.FTSelelctPicActivity;
import com.velvotix.app.customer.fishtool.activity.FTSelelctPicActivity_MembersInjector;
import com.velvotix.app.customer.fishtool.activity.MoreArticleActivity;
import com.velvotix.app.customer.fishtool.activity.MoreArticleActivity_MembersInjector;
import com.velvotix.app.customer.fishtool.activity.PayPiaoActivity;
import com.velvotix.app.customer.fishtool.activity.PayPiaoActivity_MembersInjector;
import com.velvotix.app.customer.fishtool.activity.ScanActivity;
import com.velvotix.app.customer.fishtool.activity.ScanActivity_MembersInjector;
import com.velvotix.app.customer.fishtool.fragment.DashiFragment;
import com.velvotix.app.customer.fishtool.fragment.DashiFragment_MembersInjector;
import com.velvotix.app.customer.fishtool.fragment.FTBossFragment;
import com.velvotix.app.customer.fishtool.fragment.FTBossFragment_MembersInjector;
import com.velvotix.app.customer.fishtool.fragment.NearFishToolFragmant;
import com.velvotix.app.customer.fishtool.fragment.NearFishToolFragmant_MembersInjector;
import com.velvotix.app.customer.fishtool.fragment.ShopHomeFragment;
import com.velvotix.app.customer.fishtool.fragment.ShopHomeFragment_MembersInjector;
import com.velvotix.app.customer.fragment.main.BillFragment;
import com.velvotix.app.customer.fragment.main.BillFragment_MembersInjector;
import com.velvotix.app.customer.fragment.main.FindFragment;
import com.velvotix.app.customer.fragment.main.FindFragment2;
import com.velvotix.app.customer.fragment.main.FindFragment2_MembersInjector;
import com.velvotix.app.customer.fragment.main.FindFragment_MembersInjector;
import com.velvotix.app.customer.fragment.main.FishPointFragment;
import com.velvotix.app.customer.fragment.main.FishPointFragment2;
import com.velvotix.app.customer.fragment.main.FishPointFragment2_MembersInjector;
import com.velvotix.app.customer.fragment.main.FishPointFragment_MembersInjector;
import com.velvotix.app.customer.fragment.main.SignedFragment;
import com.velvotix.app.customer.fragment.main.SignedFragment_MembersInjector;
import com.velvotix.app.customer.fragment.main.SiteListFragment;
import com.velvotix.app.customer.fragment.main.SiteListFragment_MembersInjector;
import com.velvotix.app.customer.main.FishGetDetailActivity;
import com.velvotix.app.customer.main.FishGetDetailActivity2;
import com.velvotix.app.customer.main.FishGetDetailActivity2_MembersInjector;
import com.velvotix.app.customer.main.FishGetDetailActivity_MembersInjector;
import com.velvotix.app.customer.main.MainActivity2;
import com.velvotix.app.customer.main.MainActivity2_MembersInjector;
import com.velvotix.app.customer.main.MeFragment;
import com.velvotix.app.customer.main.MeFragment_MembersInjector;
import com.velvotix.app.customer.main.OrderActivity;
import com.velvotix.app.customer.main.OrderActivity_MembersInjector;
import com.velvotix.app.customer.main.PutFishActivity;
import com.velvotix.app.customer.main.PutFishActivity_MembersInjector;
import com.velvotix.app.customer.main.SeachActivity;
import com.velvotix.app.customer.main.SeachActivity_MembersInjector;
import com.velvotix.app.customer.main.sitedetail.activity.CouponActivity;
import com.velvotix.app.customer.main.sitedetail.activity.CouponActivity_MembersInjector;
import com.velvotix.app.customer.main.sitedetail.activity.DepositsActivity;
import com.velvotix.app.customer.main.sitedetail.activity.DepositsActivity_MembersInjector;
import com.velvotix.app.customer.main.sitedetail.activity.FollowSiteActivity;
import com.velvotix.app.customer.main.sitedetail.activity.FollowSiteActivity_MembersInjector;
import com.velvotix.app.customer.main.sitedetail.activity.PublishVideoActivity;
import com.velvotix.app.customer.main.sitedetail.activity.PublishVideoActivity_MembersInjector;
import com.velvotix.app.customer.main.sitedetail.activity.SearchResultActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SearchResultActivity_MembersInjector;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity_MembersInjector;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailFollowSiteActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailFollowSiteActivity_MembersInjector;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailForPutFishActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailForPutFishActivity_MembersInjector;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailSearchResultActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailSearchResultActivity_MembersInjector;
import com.velvotix.app.customer.main.sitedetail.fragment.BuyTicketFragment;
import com.velvotix.app.customer.main.sitedetail.fragment.BuyTicketFragment_MembersInjector;
import com.velvotix.app.customer.main.sitedetail.fragment.DetailFragment;
import com.velvotix.app.customer.main.sitedetail.fragment.DetailFragment_MembersInjector;
import com.velvotix.app.customer.main.sitedetail.fragment.ScrollViewFragment;
import com.velvotix.app.customer.main.sitedetail.fragment.ScrollViewFragment_MembersInjector;
import com.velvotix.app.customer.main.sitedetail.fragment.StrategyFragment;
import com.velvotix.app.customer.main.sitedetail.fragment.StrategyFragment_MembersInjector;
import com.velvotix.app.customer.main.sitedetail.fragment.TicketFragment;
import com.velvotix.app.customer.main.sitedetail.fragment.TicketFragment_MembersInjector;
import com.velvotix.app.customer.user.ActivitySystemMessage;
import com.velvotix.app.customer.user.ActivitySystemMessage_MembersInjector;
import com.velvotix.app.customer.user.FishNameActivity;
import com.velvotix.app.customer.user.FishNameActivity_MembersInjector;
import com.velvotix.app.customer.user.ForgetPasswordActivity;
import com.velvotix.app.customer.user.ForgetPasswordActivity_MembersInjector;
import com.velvotix.app.customer.user.IncomeCashActivity;
import com.velvotix.app.customer.user.IncomeCashActivity_MembersInjector;
import com.velvotix.app.customer.user.LoginActivity;
import com.velvotix.app.customer.user.LoginActivity_MembersInjector;
import com.velvotix.app.customer.user.LoginForResultFragment;
import com.velvotix.app.customer.user.LoginForResultFragment_MembersInjector;
import com.velvotix.app.customer.user.LoginFragment;
import com.velvotix.app.customer.user.LoginFragment_MembersInjector;
import com.velvotix.app.customer.user.MyCountActivity;
import com.velvotix.app.customer.user.MyCountActivity_MembersInjector;
import com.velvotix.app.customer.user.MyCouponActivity;
import com.velvotix.app.customer.user.MyCouponActivity_MembersInjector;
import com.velvotix.app.customer.user.MyFishTicketActivity;
import com.velvotix.app.customer.user.MyFishTicketActivity_MembersInjector;
import com.velvotix.app.customer.user.MyOrderActivity;
import com.velvotix.app.customer.user.MyOrderActivity_MembersInjector;
import com.velvotix.app.customer.user.MySaveFishActivity;
import com.velvotix.app.customer.user.MySaveFishActivity_MembersInjector;
import com.velvotix.app.customer.user.MySaveFishListActivity;
import com.velvotix.app.customer.user.MySaveFishListActivity_MembersInjector;
import com.velvotix.app.customer.user.QuickLoginForResultFragment;
import com.velvotix.app.customer.user.QuickLoginForResultFragment_MembersInjector;
import com.velvotix.app.customer.user.QuickLoginFragment;
import com.velvotix.app.customer.user.QuickLoginFragment_MembersInjector;
import com.velvotix.app.customer.user.RechargeActivity;
import com.velvotix.app.customer.user.RechargeActivity_MembersInjector;
import com.velvotix.app.customer.user.RegisterActivity;
import com.velvotix.app.customer.user.RegisterActivity_MembersInjector;
import com.velvotix.app.customer.user.SignedActivity;
import com.velvotix.app.customer.user.SignedActivity_MembersInjector;
import com.velvotix.app.customer.user.SplashActivity;
import com.velvotix.app.customer.user.SplashActivity_MembersInjector;
import com.velvotix.app.customer.user.ToBePaidActivity;
import com.velvotix.app.customer.user.ToBePaidActivity_MembersInjector;
import com.velvotix.app.customer.user.view.ApplyPartnerActivity;
import com.velvotix.app.customer.user.view.ApplyPartnerActivity_MembersInjector;
import com.velvotix.app.customer.user.view.EditUserData;
import com.velvotix.app.customer.user.view.EditUserData_MembersInjector;
import com.velvotix.app.customer.user.view.SignedActivity1;
import com.velvotix.app.customer.user.view.SignedActivity1_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements AppComponent by keeping one Provider per binding and one MembersInjector per
 * injectable screen type. initialize fills all of them before the constructor returns. Only
 * initialize assigns these fields, so every inject call and every context() call on one instance
 * sees the same wiring. Separate instances keep separate caches, so two built components would
 * each create their own SharedPreferences, OkHttpClient, Retrofit and ApiService objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Unscoped provider over AppModule's context method. Each get() goes back to the module, so it
   * returns whatever that method returns on that call; nothing is cached here.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Wrapped in DoubleCheck, so the module's SharedPreferences method runs once for this component
   * and later get() calls return the same object. The Context it needs is pulled from
   * provideContextProvider at that first call.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Unscoped, so each request for an Interceptor calls into the module again. The only consumer
   * wired in this class is the OkHttpClient factory, which sits behind a caching wrapper.
   */
  private Provider<Interceptor> providesIntercepterProvider;

  /**
   * Cached through DoubleCheck, so all HTTP traffic that goes through this graph shares one client
   * and its connection pool. The first get() builds it from the interceptor provider.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Cached Retrofit built on the cached OkHttpClient. Because both are single per component, every
   * ApiService obtained from this graph goes through the same Retrofit and client.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Cached ApiService, created once from the Retrofit instance. DataManager is the only consumer
   * wired in this class, so screens reach it through DataManager rather than through this provider
   * directly.
   */
  private Provider<ApiService> provideUserApiServiceProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() calls the module's DataManager method again. Whether
   * screens share one DataManager or each receive a new one depends on that method. The
   * SharedPreferences and ApiService passed into it are always the cached ones.
   */
  private Provider<DataManager> provideUserManagerProvider;

  /**
   * Each MembersInjector field from here on serves one screen type. Each is created in initialize
   * with only the DataManager provider, so DataManager is the only dependency these injectors are
   * given.
   */
  private MembersInjector<FollowSiteActivity> followSiteActivityMembersInjector;

  private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityMembersInjector;

  private MembersInjector<SendCouponsActivity> sendCouponsActivityMembersInjector;

  private MembersInjector<CouponDetailActivity> couponDetailActivityMembersInjector;

  private MembersInjector<AddSiteActivity> addSiteActivityMembersInjector;

  private MembersInjector<FishGetDetailActivity2> fishGetDetailActivity2MembersInjector;

  private MembersInjector<SiteDetailFollowSiteActivity>
      siteDetailFollowSiteActivityMembersInjector;

  /**
   * FishPointFragment2 gets its own injector, separate from the one for FishPointFragment. The two
   * are distinct types for overload resolution even though both injectors use the same DataManager
   * provider.
   */
  private MembersInjector<FishPointFragment2> fishPointFragment2MembersInjector;

  private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;

  private MembersInjector<SiteDetailForPutFishActivity> siteDetailForPutFishActivityMembersInjector;

  private MembersInjector<SiteDetailSearchResultActivity>
      siteDetailSearchResultActivityMembersInjector;

  private MembersInjector<BuyTicketFragment> buyTicketFragmentMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<SeachActivity> seachActivityMembersInjector;

  private MembersInjector<SearchResultActivity> searchResultActivityMembersInjector;

  private MembersInjector<FindFragment2> findFragment2MembersInjector;

  private MembersInjector<BankActivity> bankActivityMembersInjector;

  private MembersInjector<CashRunningActivity> cashRunningActivityMembersInjector;

  private MembersInjector<CityFriendActivity> cityFriendActivityMembersInjector;

  /**
   * MainActivity2 likewise has an injector of its own, distinct from mainActivityMembersInjector
   * below. inject chooses between them by the declared type of its argument.
   */
  private MembersInjector<MainActivity2> mainActivity2MembersInjector;

  private MembersInjector<CashOutActivity> cashOutActivityMembersInjector;

  private MembersInjector<HpAttitudeActivity> hpAttitudeActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private MembersInjector<CouponActivity> couponActivityMembersInjector;

  private MembersInjector<PublishVideoActivity> publishVideoActivityMembersInjector;

  private MembersInjector<OrderActivity> orderActivityMembersInjector;

  private MembersInjector<DepositsActivity> depositsActivityMembersInjector;

  private MembersInjector<SiteDetailActivity> siteDetailActivityMembersInjector;

  private MembersInjector<FishPointFragment> fishPointFragmentMembersInjector;

  private MembersInjector<ScrollViewFragment> scrollViewFragmentMembersInjector;

  private MembersInjector<StrategyFragment> strategyFragmentMembersInjector;

  private MembersInjector<PutFishActivity> putFishActivityMembersInjector;

  private MembersInjector<FishGetDetailActivity> fishGetDetailActivityMembersInjector;

  private MembersInjector<DetailFragment> detailFragmentMembersInjector;

  private MembersInjector<LoadingActivity> loadingActivityMembersInjector;

  /**
   * The four login-fragment injectors (quick login, quick login for result, login, login for
   * result) are independent objects. All four receive DataManager from the one unscoped provider.
   */
  private MembersInjector<QuickLoginFragment> quickLoginFragmentMembersInjector;

  private MembersInjector<QuickLoginForResultFragment> quickLoginForResultFragmentMembersInjector;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private MembersInjector<LoginForResultFragment> loginForResultFragmentMembersInjector;

  private MembersInjector<TicketFragment> ticketFragmentMembersInjector;

  private MembersInjector<MyFishTicketActivity> myFishTicketActivityMembersInjector;

  private MembersInjector<MySaveFishActivity> mySaveFishActivityMembersInjector;

  private MembersInjector<MyOrderActivity> myOrderActivityMembersInjector;

  private MembersInjector<MeFragment> meFragmentMembersInjector;

  private MembersInjector<ToBePaidActivity> toBePaidActivityMembersInjector;

  private MembersInjector<EditUserData> editUserDataMembersInjector;

  private MembersInjector<ActivitySystemMessage> activitySystemMessageMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<MyCountActivity> myCountActivityMembersInjector;

  private MembersInjector<MyCouponActivity> myCouponActivityMembersInjector;

  private MembersInjector<FindFragment> findFragmentMembersInjector;

  private MembersInjector<MySaveFishListActivity> mySaveFishListActivityMembersInjector;

  private MembersInjector<ApplyPartnerActivity> applyPartnerActivityMembersInjector;

  private MembersInjector<SignedActivity> signedActivityMembersInjector;

  private MembersInjector<SignedFragment> signedFragmentMembersInjector;

  private MembersInjector<BillFragment> billFragmentMembersInjector;

  private MembersInjector<FishNameActivity> fishNameActivityMembersInjector;

  private MembersInjector<DashiFragment> dashiFragmentMembersInjector;

  private MembersInjector<FTBossFragment> fTBossFragmentMembersInjector;

  private MembersInjector<MoreArticleActivity> moreArticleActivityMembersInjector;

  private MembersInjector<FTSeachActivity> fTSeachActivityMembersInjector;

  private MembersInjector<FTSearchResultActivity> fTSearchResultActivityMembersInjector;

  private MembersInjector<ShopHomeFragment> shopHomeFragmentMembersInjector;

  private MembersInjector<PayPiaoActivity> payPiaoActivityMembersInjector;

  private MembersInjector<FTCouponActivity> fTCouponActivityMembersInjector;

  private MembersInjector<ScanActivity> scanActivityMembersInjector;

  private MembersInjector<SiteListFragment> siteListFragmentMembersInjector;

  private MembersInjector<AdvertisementActivity> advertisementActivityMembersInjector;

  private MembersInjector<FTSelelctPicActivity> fTSelelctPicActivityMembersInjector;

  private MembersInjector<NearFishToolFragmant> nearFishToolFragmantMembersInjector;

  private MembersInjector<SignedFishToolActivity> signedFishToolActivityMembersInjector;

  private MembersInjector<IncomeCashActivity> incomeCashActivityMembersInjector;

  private MembersInjector<PartnerInfoActivity> partnerInfoActivityMembersInjector;

  private MembersInjector<InviteFriendActivity> inviteFriendActivityMembersInjector;

  private MembersInjector<RecommendAppActivity> recommendAppActivityMembersInjector;

  /**
   * Last injector field. Like the others, it is null only until initialize runs, which happens
   * inside the constructor.
   */
  private MembersInjector<SignedActivity1> signedActivity1MembersInjector;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that an AppModule
   * was set. All wiring is done here, so a built component is ready to inject as soon as it is
   * returned.
   */
  private DaggerAppComponent(Builder builder) {
    // This check only runs when the JVM has assertions enabled. Otherwise a null builder would
    // show up as a NullPointerException inside initialize when builder.appModule is read.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for creating a component. The returned Builder starts with no AppModule, so
   * appModule(...) must be called before build() or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the providers in dependency order, then the members injectors. The order matters
   * because each create call captures the current value of the fields passed to it. If
   * provideRetrofitProvider were assigned before provideOkHttpClientProvider, the Retrofit factory
   * would capture null and fail on first use. No get() is called in this method, and DoubleCheck
   * defers each wrapped factory until its first get().
   */
  private void initialize(final Builder builder) {

    // Context comes straight from the module each time. It is assigned first because the
    // SharedPreferences factory below captures this provider.
    this.provideContextProvider =
        AppModule_ProvideContextFactory.create(builder.appModule);

    // DoubleCheck.provider returns a provider that stores the first value its delegate produces
    // and returns it on every later call. It locks on the first call, so threads racing on that
    // call still end up with one instance.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideSharedPreferencesFactory.create(
                builder.appModule, provideContextProvider));

    // Kept unscoped, and assigned before the client provider, which captures it.
    this.providesIntercepterProvider =
        AppModule_ProvidesIntercepterFactory.create(builder.appModule);

    // The client factory receives the interceptor provider rather than an interceptor. Both the
    // interceptor request and the client build therefore wait until the first get() on this cached
    // provider.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideOkHttpClientFactory.create(
                builder.appModule, providesIntercepterProvider));

    // Only the client provider is passed in, so everything else Retrofit needs has to come from
    // the module method itself.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(
                builder.appModule, provideOkHttpClientProvider));

    // ApiService is cached one level above Retrofit. The first DataManager request asks for
    // ApiService, which asks for Retrofit, which asks for OkHttpClient, which asks for an
    // Interceptor. Later requests reuse the stored ApiService without walking that chain again.
    this.provideUserApiServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserApiServiceFactory.create(
                builder.appModule, provideRetrofitProvider));

    // Takes both cached providers. Because this provider is unscoped, each request re-enters the
    // module method, but it always gets the same SharedPreferences and ApiService objects. The
    // repeated cost is limited to that method's own work.
    this.provideUserManagerProvider =
        AppModule_ProvideUserManagerFactory.create(
            builder.appModule,
            provideSharedPreferencesProvider,
            provideUserApiServiceProvider);

    // Every injector created from here on gets the same DataManager provider. Their order among
    // themselves has no effect, because none of them depends on another.
    this.followSiteActivityMembersInjector =
        FollowSiteActivity_MembersInjector.create(provideUserManagerProvider);

    this.forgetPasswordActivityMembersInjector =
        ForgetPasswordActivity_MembersInjector.create(provideUserManagerProvider);

    this.sendCouponsActivityMembersInjector =
        SendCouponsActivity_MembersInjector.create(provideUserManagerProvider);

    this.couponDetailActivityMembersInjector =
        CouponDetailActivity_MembersInjector.create(provideUserManagerProvider);

    this.addSiteActivityMembersInjector =
        AddSiteActivity_MembersInjector.create(provideUserManagerProvider);

    this.fishGetDetailActivity2MembersInjector =
        FishGetDetailActivity2_MembersInjector.create(provideUserManagerProvider);

    this.siteDetailFollowSiteActivityMembersInjector =
        SiteDetailFollowSiteActivity_MembersInjector.create(provideUserManagerProvider);

    this.fishPointFragment2MembersInjector =
        FishPointFragment2_MembersInjector.create(provideUserManagerProvider);

    this.rechargeActivityMembersInjector =
        RechargeActivity_MembersInjector.create(provideUserManagerProvider);

    this.siteDetailForPutFishActivityMembersInjector =
        SiteDetailForPutFishActivity_MembersInjector.create(provideUserManagerProvider);

    this.siteDetailSearchResultActivityMembersInjector =
        SiteDetailSearchResultActivity_MembersInjector.create(provideUserManagerProvider);

    this.buyTicketFragmentMembersInjector =
        BuyTicketFragment_MembersInjector.create(provideUserManagerProvider);

    // The login screen's injector is wired like the rest; nothing about login changes which
    // DataManager provider it reads.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(provideUserManagerProvider);

    this.seachActivityMembersInjector =
        SeachActivity_MembersInjector.create(provideUserManagerProvider);

    this.searchResultActivityMembersInjector =
        SearchResultActivity_MembersInjector.create(provideUserManagerProvider);

    this.findFragment2MembersInjector =
        FindFragment2_MembersInjector.create(provideUserManagerProvider);

    this.bankActivityMembersInjector =
        BankActivity_MembersInjector.create(provideUserManagerProvider);

    this.cashRunningActivityMembersInjector =
        CashRunningActivity_MembersInjector.create(provideUserManagerProvider);

    this.cityFriendActivityMembersInjector =
        CityFriendActivity_MembersInjector.create(provideUserManagerProvider);

    this.mainActivity2MembersInjector =
        MainActivity2_MembersInjector.create(provideUserManagerProvider);

    this.cashOutActivityMembersInjector =
        CashOutActivity_MembersInjector.create(provideUserManagerProvider);

    this.hpAttitudeActivityMembersInjector =
        HpAttitudeActivity_MembersInjector.create(provideUserManagerProvider);

    // MainActivity's injector is built independently of MainActivity2's above, from the same
    // provider.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(provideUserManagerProvider);

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(provideUserManagerProvider);

    this.couponActivityMembersInjector =
        CouponActivity_MembersInjector.create(provideUserManagerProvider);

    this.publishVideoActivityMembersInjector =
        PublishVideoActivity_MembersInjector.create(provideUserManagerProvider);

    this.orderActivityMembersInjector =
        OrderActivity_MembersInjector.create(provideUserManagerProvider);

    this.depositsActivityMembersInjector =
        DepositsActivity_MembersInjector.create(provideUserManagerProvider);

    this.siteDetailActivityMembersInjector =
        SiteDetailActivity_MembersInjector.create(provideUserManagerProvider);

    this.fishPointFragmentMembersInjector =
        FishPointFragment_MembersInjector.create(provideUserManagerProvider);

    this.scrollViewFragmentMembersInjector =
        ScrollViewFragment_MembersInjector.create(provideUserManagerProvider);

    this.strategyFragmentMembersInjector =
        StrategyFragment_MembersInjector.create(provideUserManagerProvider);

    this.putFishActivityMembersInjector =
        PutFishActivity_MembersInjector.create(provideUserManagerProvider);

    this.fishGetDetailActivityMembersInjector =
        FishGetDetailActivity_MembersInjector.create(provideUserManagerProvider);

    this.detailFragmentMembersInjector =
        DetailFragment_MembersInjector.create(provideUserManagerProvider);

    this.loadingActivityMembersInjector =
        LoadingActivity_MembersInjector.create(provideUserManagerProvider);

    this.quickLoginFragmentMembersInjector =
        QuickLoginFragment_MembersInjector.create(provideUserManagerProvider);

    this.quickLoginForResultFragmentMembersInjector =
        QuickLoginForResultFragment_MembersInjector.create(provideUserManagerProvider);

    this.loginFragmentMembersInjector =
        LoginFragment_MembersInjector.create(provideUserManagerProvider);

    this.loginForResultFragmentMembersInjector =
        LoginForResultFragment_MembersInjector.create(provideUserManagerProvider);

    this.ticketFragmentMembersInjector =
        TicketFragment_MembersInjector.create(provideUserManagerProvider);

    this.myFishTicketActivityMembersInjector =
        MyFishTicketActivity_MembersInjector.create(provideUserManagerProvider);

    this.mySaveFishActivityMembersInjector =
        MySaveFishActivity_MembersInjector.create(provideUserManagerProvider);

    this.myOrderActivityMembersInjector =
        MyOrderActivity_MembersInjector.create(provideUserManagerProvider);

    this.meFragmentMembersInjector =
        MeFragment_MembersInjector.create(provideUserManagerProvider);

    this.toBePaidActivityMembersInjector =
        ToBePaidActivity_MembersInjector.create(provideUserManagerProvider);

    this.editUserDataMembersInjector =
        EditUserData_MembersInjector.create(provideUserManagerProvider);

    this.activitySystemMessageMembersInjector =
        ActivitySystemMessage_MembersInjector.create(provideUserManagerProvider);

    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(provideUserManagerProvider);

    this.myCountActivityMembersInjector =
        MyCountActivity_MembersInjector.create(provideUserManagerProvider);

    this.myCouponActivityMembersInjector =
        MyCouponActivity_MembersInjector.create(provideUserManagerProvider);

    this.findFragmentMembersInjector =
        FindFragment_MembersInjector.create(provideUserManagerProvider);

    this.mySaveFishListActivityMembersInjector =
        MySaveFishListActivity_MembersInjector.create(provideUserManagerProvider);

    this.applyPartnerActivityMembersInjector =
        ApplyPartnerActivity_MembersInjector.create(provideUserManagerProvider);

    this.signedActivityMembersInjector =
        SignedActivity_MembersInjector.create(provideUserManagerProvider);

    this.signedFragmentMembersInjector =
        SignedFragment_MembersInjector.create(provideUserManagerProvider);

    this.billFragmentMembersInjector =
        BillFragment_MembersInjector.create(provideUserManagerProvider);

    this.fishNameActivityMembersInjector =
        FishNameActivity_MembersInjector.create(provideUserManagerProvider);

    this.dashiFragmentMembersInjector =
        DashiFragment_MembersInjector.create(provideUserManagerProvider);

    this.fTBossFragmentMembersInjector =
        FTBossFragment_MembersInjector.create(provideUserManagerProvider);

    this.moreArticleActivityMembersInjector =
        MoreArticleActivity_MembersInjector.create(provideUserManagerProvider);

    this.fTSeachActivityMembersInjector =
        FTSeachActivity_MembersInjector.create(provideUserManagerProvider);

    this.fTSearchResultActivityMembersInjector =
        FTSearchResultActivity_MembersInjector.create(provideUserManagerProvider);

    this.shopHomeFragmentMembersInjector =
        ShopHomeFragment_MembersInjector.create(provideUserManagerProvider);

    this.payPiaoActivityMembersInjector =
        PayPiaoActivity_MembersInjector.create(provideUserManagerProvider);

    this.fTCouponActivityMembersInjector =
        FTCouponActivity_MembersInjector.create(provideUserManagerProvider);

    this.scanActivityMembersInjector =
        ScanActivity_MembersInjector.create(provideUserManagerProvider);

    this.siteListFragmentMembersInjector =
        SiteListFragment_MembersInjector.create(provideUserManagerProvider);

    this.advertisementActivityMembersInjector =
        AdvertisementActivity_MembersInjector.create(provideUserManagerProvider);

    this.fTSelelctPicActivityMembersInjector =
        FTSelelctPicActivity_MembersInjector.create(provideUserManagerProvider);

    this.nearFishToolFragmantMembersInjector =
        NearFishToolFragmant_MembersInjector.create(provideUserManagerProvider);

    this.signedFishToolActivityMembersInjector =
        SignedFishToolActivity_MembersInjector.create(provideUserManagerProvider);

    this.incomeCashActivityMembersInjector =
        IncomeCashActivity_MembersInjector.create(provideUserManagerProvider);

    this.partnerInfoActivityMembersInjector =
        PartnerInfoActivity_MembersInjector.create(provideUserManagerProvider);

    this.inviteFriendActivityMembersInjector =
        InviteFriendActivity_MembersInjector.create(provideUserManagerProvider);

    this.recommendAppActivityMembersInjector =
        RecommendAppActivity_MembersInjector.create(provideUserManagerProvider);

    // Last assignment. After this, every field of the component is non-null, and the inject
    // methods depend on that because none of them checks its injector.
    this.signedActivity1MembersInjector =
        SignedActivity1_MembersInjector.create(provideUserManagerProvider);
  }

  /**
   * Exposes the module's Context to code that holds the component. Each call goes through the
   * unscoped provider, so it reflects what the module returns at that moment.
   */
  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  /**
   * Each inject overload forwards its argument to the injector built for that exact type. Java
   * picks the overload from the argument's declared type at compile time, so a screen must be
   * passed with its concrete type to reach the matching injector.
   */
  @Override
  public void inject(FollowSiteActivity fragment) {
    followSiteActivityMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ForgetPasswordActivity activity) {
    forgetPasswordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SendCouponsActivity activity) {
    sendCouponsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CouponDetailActivity activity) {
    couponDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddSiteActivity activity) {
    addSiteActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FishGetDetailActivity2 activity) {
    fishGetDetailActivity2MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SiteDetailFollowSiteActivity activity) {
    siteDetailFollowSiteActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Chosen only when the argument is declared as FishPointFragment2; a FishPointFragment argument
   * goes to the overload further down.
   */
  @Override
  public void inject(FishPointFragment2 fragment) {
    fishPointFragment2MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RechargeActivity activity) {
    rechargeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SiteDetailForPutFishActivity activity) {
    siteDetailForPutFishActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SiteDetailSearchResultActivity activity) {
    siteDetailSearchResultActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BuyTicketFragment activity) {
    buyTicketFragmentMembersInjector.injectMembers(activity);
  }

  /**
   * Returns nothing; the injector assigns fields on the passed instance. The activity must
   * therefore make this call before it uses anything injected.
   */
  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SeachActivity activity) {
    seachActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SearchResultActivity activity) {
    searchResultActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FindFragment2 findFragment2) {
    findFragment2MembersInjector.injectMembers(findFragment2);
  }

  @Override
  public void inject(BankActivity activity) {
    bankActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CashRunningActivity activity) {
    cashRunningActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CityFriendActivity activity) {
    cityFriendActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Backed by mainActivity2MembersInjector, not the MainActivity injector. The parameter name does
   * not affect which injector runs; the declared parameter type does.
   */
  @Override
  public void inject(MainActivity2 mainActivity) {
    mainActivity2MembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(CashOutActivity activity) {
    cashOutActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HpAttitudeActivity activity) {
    hpAttitudeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The MainActivity overload, resolved separately from the MainActivity2 one above.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CouponActivity activity) {
    couponActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PublishVideoActivity activity) {
    publishVideoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderActivity activity) {
    orderActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DepositsActivity activity) {
    depositsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SiteDetailActivity activity) {
    siteDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * FishPointFragment counterpart of the FishPointFragment2 overload. Distinct type, distinct
   * injector, same DataManager provider.
   */
  @Override
  public void inject(FishPointFragment homeFragment) {
    fishPointFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(ScrollViewFragment scrollViewFragment) {
    scrollViewFragmentMembersInjector.injectMembers(scrollViewFragment);
  }

  @Override
  public void inject(StrategyFragment ttrategyFragment) {
    strategyFragmentMembersInjector.injectMembers(ttrategyFragment);
  }

  @Override
  public void inject(PutFishActivity putFishActivity) {
    putFishActivityMembersInjector.injectMembers(putFishActivity);
  }

  @Override
  public void inject(FishGetDetailActivity fishGetDetailActivity) {
    fishGetDetailActivityMembersInjector.injectMembers(fishGetDetailActivity);
  }

  @Override
  public void inject(DetailFragment detailFragment) {
    detailFragmentMembersInjector.injectMembers(detailFragment);
  }

  @Override
  public void inject(LoadingActivity loadingActivity) {
    loadingActivityMembersInjector.injectMembers(loadingActivity);
  }

  /**
   * The four login-fragment overloads that follow each use their own injector. Whether the
   * fragments end up sharing one DataManager depends on the module's unscoped DataManager method.
   */
  @Override
  public void inject(QuickLoginFragment fragment) {
    quickLoginFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(QuickLoginForResultFragment fragment) {
    quickLoginForResultFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LoginFragment fragment) {
    loginFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LoginForResultFragment fragment) {
    loginForResultFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TicketFragment fragment) {
    ticketFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyFishTicketActivity myFishTicketActivity) {
    myFishTicketActivityMembersInjector.injectMembers(myFishTicketActivity);
  }

  @Override
  public void inject(MySaveFishActivity mySaveFishActivity) {
    mySaveFishActivityMembersInjector.injectMembers(mySaveFishActivity);
  }

  @Override
  public void inject(MyOrderActivity myOrderActivity) {
    myOrderActivityMembersInjector.injectMembers(myOrderActivity);
  }

  @Override
  public void inject(MeFragment meFragment) {
    meFragmentMembersInjector.injectMembers(meFragment);
  }

  @Override
  public void inject(ToBePaidActivity toBePaidActivity) {
    toBePaidActivityMembersInjector.injectMembers(toBePaidActivity);
  }

  @Override
  public void inject(EditUserData editUserData) {
    editUserDataMembersInjector.injectMembers(editUserData);
  }

  @Override
  public void inject(ActivitySystemMessage activitySystemMessage) {
    activitySystemMessageMembersInjector.injectMembers(activitySystemMessage);
  }

  /**
   * Injection for the splash screen goes through the same unscoped DataManager provider as every
   * other screen. Calling it early therefore triggers the cached network and preferences objects
   * only if the module method asks for them.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(MyCountActivity myCountActivity) {
    myCountActivityMembersInjector.injectMembers(myCountActivity);
  }

  @Override
  public void inject(MyCouponActivity myCouponActivity) {
    myCouponActivityMembersInjector.injectMembers(myCouponActivity);
  }

  @Override
  public void inject(FindFragment findFragment) {
    findFragmentMembersInjector.injectMembers(findFragment);
  }

  @Override
  public void inject(MySaveFishListActivity mySaveFishListActivity) {
    mySaveFishListActivityMembersInjector.injectMembers(mySaveFishListActivity);
  }

  @Override
  public void inject(ApplyPartnerActivity applyPartnerActivity) {
    applyPartnerActivityMembersInjector.injectMembers(applyPartnerActivity);
  }

  @Override
  public void inject(SignedActivity signedActivity) {
    signedActivityMembersInjector.injectMembers(signedActivity);
  }

  @Override
  public void inject(SignedFragment signedFragment) {
    signedFragmentMembersInjector.injectMembers(signedFragment);
  }

  @Override
  public void inject(BillFragment billFragment) {
    billFragmentMembersInjector.injectMembers(billFragment);
  }

  @Override
  public void inject(FishNameActivity fishNameActivity) {
    fishNameActivityMembersInjector.injectMembers(fishNameActivity);
  }

  @Override
  public void inject(DashiFragment fragment) {
    dashiFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FTBossFragment fragment) {
    fTBossFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Forwards a MoreArticleActivity to its own injector, even though the parameter is named
   * fragment.
   */
  @Override
  public void inject(MoreArticleActivity fragment) {
    moreArticleActivityMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FTSeachActivity activity) {
    fTSeachActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FTSearchResultActivity activity) {
    fTSearchResultActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShopHomeFragment shopHomeFragment) {
    shopHomeFragmentMembersInjector.injectMembers(shopHomeFragment);
  }

  @Override
  public void inject(PayPiaoActivity activity) {
    payPiaoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FTCouponActivity activity) {
    fTCouponActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ScanActivity activity) {
    scanActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SiteListFragment fragment) {
    siteListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AdvertisementActivity advertisementActivity) {
    advertisementActivityMembersInjector.injectMembers(advertisementActivity);
  }

  @Override
  public void inject(FTSelelctPicActivity activity) {
    fTSelelctPicActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NearFishToolFragmant nearFishToolFragmant) {
    nearFishToolFragmantMembersInjector.injectMembers(nearFishToolFragmant);
  }

  @Override
  public void inject(SignedFishToolActivity signedFishToolActivity) {
    signedFishToolActivityMembersInjector.injectMembers(signedFishToolActivity);
  }

  @Override
  public void inject(IncomeCashActivity incomeCashActivity) {
    incomeCashActivityMembersInjector.injectMembers(incomeCashActivity);
  }

  @Override
  public void inject(PartnerInfoActivity activity) {
    partnerInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InviteFriendActivity activity) {
    inviteFriendActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RecommendAppActivity activity) {
    recommendAppActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Last overload. Like all the others, it does one call on a field that initialize has already
   * set.
   */
  @Override
  public void inject(SignedActivity1 signedActivity1) {
    signedActivity1MembersInjector.injectMembers(signedActivity1);
  }

  /**
   * Holds the single AppModule the component needs. One Builder can call build() more than once.
   * Each call produces a new component with its own cached SharedPreferences and network objects,
   * all built from that same module instance.
   */
  public static final class Builder {
    /**
     * Null until appModule(...) is called; build() checks this field.
     */
    private AppModule appModule;

    /**
     * Private, so Builders can only be obtained from DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Fails fast with an IllegalStateException that names AppModule's canonical class name when no
     * module was supplied. This stops initialize from capturing a null module into every factory.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Passes this builder so that initialize can read appModule from it.
      return new DaggerAppComponent(this);
    }

    /**
     * Stores the module and returns this for chaining. If it is called twice, only the last module
     * is kept.
     */
    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws a NullPointerException for a null argument. A null
      // module is rejected here, so the field can only be null if this method was never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
