/*
 * Declares the application-wide Dagger component whose only module, AppModule, supplies its
 * bindings. Under the @Singleton scope, any @Singleton binding is built once per component
 * instance, so it is shared app-wide only if one component instance is kept and reused. context()
 * hands out the Context bound in AppModule, and each inject overload fills the @Inject fields of
 * the activity or fragment passed to it. A screen gets injection only if its class is accepted by
 * an overload here, and it must make that call itself before reading any injected field.
 */
package com.velvotix.app.customer.dagger2;

import android.content.Context;

import com.velvotix.app.customer.LoadingActivity;
import com.velvotix.app.customer.MainActivity;
import com.velvotix.app.customer.find.AddSiteActivity;
import com.velvotix.app.customer.find.CityFriendActivity;
import com.velvotix.app.customer.find.HpAttitudeActivity;
import com.velvotix.app.customer.find.InviteFriendActivity;
import com.velvotix.app.customer.find.PartnerInfoActivity;
import com.velvotix.app.customer.find.RecommendAppActivity;
import com.velvotix.app.customer.find.activity.SignedFishToolActivity;
import com.velvotix.app.customer.find.cash.BankActivity;
import com.velvotix.app.customer.find.cash.CashOutActivity;
import com.velvotix.app.customer.find.cash.CashRunningActivity;
import com.velvotix.app.customer.find.sendcoupon.CouponDetailActivity;
import com.velvotix.app.customer.find.sendcoupon.SendCouponsActivity;
import com.velvotix.app.customer.fishtool.activity.AdvertisementActivity;
import com.velvotix.app.customer.fishtool.activity.FTCouponActivity;
import com.velvotix.app.customer.fishtool.activity.FTSeachActivity;
import com.velvotix.app.customer.fishtool.activity.FTSearchResultActivity;
import com.velvotix.app.customer.fishtool.activity.FTSelelctPicActivity;
import com.velvotix.app.customer.fishtool.activity.MoreArticleActivity;
import com.velvotix.app.customer.fishtool.activity.PayPiaoActivity;
import com.velvotix.app.customer.fishtool.activity.ScanActivity;
import com.velvotix.app.customer.fishtool.fragment.DashiFragment;
import com.velvotix.app.customer.fishtool.fragment.FTBossFragment;
import com.velvotix.app.customer.fishtool.fragment.NearFishToolFragmant;
import com.velvotix.app.customer.fishtool.fragment.ShopHomeFragment;
import com.velvotix.app.customer.fragment.main.BillFragment;
import com.velvotix.app.customer.fragment.main.FindFragment;
import com.velvotix.app.customer.fragment.main.FindFragment2;
import com.velvotix.app.customer.fragment.main.FishPointFragment;
import com.velvotix.app.customer.fragment.main.FishPointFragment2;
import com.velvotix.app.customer.fragment.main.SignedFragment;
import com.velvotix.app.customer.fragment.main.SiteListFragment;
import com.velvotix.app.customer.main.FishGetDetailActivity;
import com.velvotix.app.customer.main.FishGetDetailActivity2;
import com.velvotix.app.customer.main.MainActivity2;
import com.velvotix.app.customer.main.MeFragment;
import com.velvotix.app.customer.main.OrderActivity;
import com.velvotix.app.customer.main.PutFishActivity;
import com.velvotix.app.customer.main.SeachActivity;
import com.velvotix.app.customer.main.sitedetail.activity.CouponActivity;
import com.velvotix.app.customer.main.sitedetail.activity.DepositsActivity;
import com.velvotix.app.customer.main.sitedetail.activity.FollowSiteActivity;
import com.velvotix.app.customer.main.sitedetail.activity.PublishVideoActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SearchResultActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailFollowSiteActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailForPutFishActivity;
import com.velvotix.app.customer.main.sitedetail.activity.SiteDetailSearchResultActivity;
import com.velvotix.app.customer.main.sitedetail.fragment.BuyTicketFragment;
import com.velvotix.app.customer.main.sitedetail.fragment.DetailFragment;
import com.velvotix.app.customer.main.sitedetail.fragment.ScrollViewFragment;
import com.velvotix.app.customer.main.sitedetail.fragment.StrategyFragment;
import com.velvotix.app.customer.main.sitedetail.fragment.TicketFragment;
import com.velvotix.app.customer.user.ActivitySystemMessage;
import com.velvotix.app.customer.user.FishNameActivity;
import com.velvotix.app.customer.user.ForgetPasswordActivity;
import com.velvotix.app.customer.user.IncomeCashActivity;
import com.velvotix.app.customer.user.LoginActivity;
import com.velvotix.app.customer.user.LoginForResultFragment;
import com.velvotix.app.customer.user.LoginFragment;
import com.velvotix.app.customer.user.MyCountActivity;
import com.velvotix.app.customer.user.MyCouponActivity;
import com.velvotix.app.customer.user.MyFishTicketActivity;
import com.velvotix.app.customer.user.MyOrderActivity;
import com.velvotix.app.customer.user.MySaveFishActivity;
import com.velvotix.app.customer.user.MySaveFishListActivity;
import com.velvotix.app.customer.user.QuickLoginForResultFragment;
import com.velvotix.app.customer.user.QuickLoginFragment;
import com.velvotix.app.customer.user.RechargeActivity;
import com.velvotix.app.customer.user.RegisterActivity;
import com.velvotix.app.customer.user.SignedActivity;
import com.velvotix.app.customer.user.SplashActivity;
import com.velvotix.app.customer.user.ToBePaidActivity;
import com.velvotix.app.customer.user.view.ApplyPartnerActivity;
import com.velvotix.app.customer.user.view.EditUserData;
import com.velvotix.app.customer.user.view.SignedActivity1;

import dagger.Component;

import javax.inject.Singleton;

//dagger2 提供哪些方法
@Singleton
@Component(
        modules = AppModule.class
)
public interface AppComponent {
    //提供Context
    Context context();

    void inject(LoadingActivity ac);

    void inject(ApplyPartnerActivity ac);

    /**
     * Fragments are listed beside activities because members injection needs no lifecycle hook.
     * Each fragment, such as LoginForResultFragment or QuickLoginForResultFragment, only has to
     * call its own overload before using its injected fields.
     */
    void inject(LoginForResultFragment ac);

    void inject(QuickLoginForResultFragment ac);

    void inject(SignedActivity ac);

    void inject(LoginActivity ac);

    void inject(PartnerInfoActivity ac);

    void inject(MySaveFishActivity ac);

    /**
     * FindFragment2 and FindFragment each have their own overload. If either one is removed, that
     * fragment's inject(this) call fails to compile. If the fragment extends another listed type,
     * the call instead resolves to that type's overload and skips the fragment's own fields.
     */
    void inject(FindFragment2 ac);

    void inject(InviteFriendActivity ac);

    void inject(SeachActivity ac);

    void inject(CouponDetailActivity ac);

    void inject(EditUserData ac);

    void inject(SplashActivity ac);

    void inject(FishNameActivity ac);

    void inject(IncomeCashActivity ac);

    void inject(MySaveFishListActivity ac);

    void inject(RechargeActivity ac);

    void inject(ForgetPasswordActivity ac);

    /**
     * There are two main screens, MainActivity from the root package and MainActivity2 from the
     * main package, and each is injected only through its own overload.
     */
    void inject(MainActivity ac);

    void inject(ActivitySystemMessage ac);

    void inject(RegisterActivity ac);

    void inject(PutFishActivity ac);

    /**
     * SignedActivity1 comes from user.view, while SignedActivity comes from user. The imports tell
     * these overloads apart, so moving either class means updating its import here.
     */
    void inject(SignedActivity1 ac);

    void inject(MyCountActivity ac);

    void inject(ToBePaidActivity ac);

    void inject(CouponActivity ac);

    void inject(MainActivity2 ac);

    void inject(AddSiteActivity ac);

    void inject(PayPiaoActivity ac);

    void inject(FishGetDetailActivity ac);

    void inject(LoginFragment ac);

    void inject(QuickLoginFragment ac);

    void inject(BuyTicketFragment ac);

    void inject(SearchResultActivity ac);

    void inject(SiteDetailActivity ac);

    void inject(ShopHomeFragment ac);

    void inject(TicketFragment ac);

    /**
     * SiteDetailFollowSiteActivity, SiteDetailForPutFishActivity and
     * SiteDetailSearchResultActivity are distinct types from SiteDetailActivity. Even if one of
     * them extends it, the call still resolves to its own overload, because Java picks the most
     * specific parameter type.
     */
    void inject(SiteDetailFollowSiteActivity ac);

    void inject(DepositsActivity ac);

    void inject(BankActivity ac);

    void inject(HpAttitudeActivity ac);

    void inject(FollowSiteActivity ac);

    void inject(SendCouponsActivity ac);

    void inject(ScanActivity ac);

    void inject(SiteDetailForPutFishActivity ac);

    void inject(FishGetDetailActivity2 ac);

    void inject(NearFishToolFragmant ac);

    void inject(MyOrderActivity ac);

    void inject(CashOutActivity ac);

    void inject(CashRunningActivity ac);

    void inject(SiteListFragment ac);

    void inject(MyFishTicketActivity ac);

    void inject(SiteDetailSearchResultActivity ac);

    void inject(StrategyFragment ac);

    void inject(FishPointFragment2 ac);

    void inject(MeFragment ac);

    void inject(DetailFragment ac);


    /**
     * Dagger does not depend on the order in which these methods are declared, so a new screen's
     * overload can be added anywhere in the interface.
     */
    void inject(CityFriendActivity ac);

    void inject(MyCouponActivity ac);

    void inject(RecommendAppActivity ac);

    void inject(FishPointFragment ac);

    void inject(FindFragment ac);

    void inject(BillFragment ac);

    void inject(ScrollViewFragment ac);

    void inject(DashiFragment ac);

    void inject(AdvertisementActivity ac);

    void inject(FTBossFragment ac);

    void inject(OrderActivity ac);

    void inject(PublishVideoActivity ac);

    void inject(SignedFishToolActivity ac);

    void inject(FTSelelctPicActivity ac);

    void inject(MoreArticleActivity ac);

    void inject(FTSeachActivity ac);


    /**
     * Two overloads with the same parameter type are a compile error, so check that a screen is
     * not already listed before adding it. SignedFragment, SignedActivity, SignedActivity1 and
     * SignedFishToolActivity are four separate types.
     */
    void inject(SignedFragment ac);

    void inject(FTCouponActivity ac);

    void inject(FTSearchResultActivity ac);

}
