/*
 * Backs a shop owner's profile screen by sending DataManager requests (impressions, fields,
 * articles, article content, like and focus counts, likes, follows, new impressions) and passing
 * each reply to the IFTBossView. Each reply handler reads the body only on HTTP 200, treats status
 * 0 as success and otherwise shows the server's errMsg as a toast, through showError or in a log
 * line. Most user actions open LoginForResultActivity when no login is cached, while addImpress
 * and getBrandLikeAFocusNum simply send nothing. A coupon dialog is driven through a lazily built
 * RobCouponPresenter, which calls back into notifyCoupon, and a set of methods build share actions
 * for several platforms.
 */
package com.velvotix.app.customer.fishtool.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.AbstractAdapter;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.bean.RobCoupon;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.callback.CallBackListener;
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.common.SearchTypeEnum;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.fishtool.bean.Article;
import com.velvotix.app.customer.fishtool.bean.ArticleContent;
import com.velvotix.app.customer.fishtool.bean.BrandLikeAndFocus;
import com.velvotix.app.customer.fishtool.bean.Impression;
import com.velvotix.app.customer.fishtool.view.IFTBossView;
import com.velvotix.app.customer.main.RobCouponAdapter;
import com.velvotix.app.customer.main.RobCouponPresenter;
import com.velvotix.app.customer.main.robcoupon.IRobCoupon;
import com.velvotix.app.customer.main.sitedetail.bean.Token;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements IRobCoupon so that the RobCouponPresenter it creates can hand the coupon list back
 * through notifyCoupon.
 */
public class FTBossPresener implements IRobCoupon {

    private static final String TAG = "PersonBrandPresener";
    /**
     * Number of articles asked for in each findArticleListByUid request.
     */
    public static final int PAGE_SIZE = 2;
    private DataManager dataManager;
    private IFTBossView iftBossView;
    private Context context;
    private BaseMainActivity activity;
    private RobCouponPresenter robCouponPresenter;
    private RobCouponAdapter robCouponAdapter;
    private ListView robListView;
    public static final int ARTICLE_REQ_LOGIN = 100;
    /**
     * Compressed image bytes collected during toCompress and passed to getToken; cleared at the
     * start of every toCompress run so bytes from an earlier upload are not sent again.
     */
    private List<byte[]> zipPicUrlList = new ArrayList<>();
    /**
     * Paging cursor for articles: the id of the last article already in the view's adapter, or 0
     * to start from the beginning; recomputed on every findArticleListByUid call.
     */
    private int articleStart = 0;

    public FTBossPresener(Context context, DataManager manager, IFTBossView iPersonBrandView) {
        this.context = context;
        // The context must be a BaseMainActivity or this cast throws ClassCastException; activity
        // is then used for showLoading/hiddenLoading and as the host of every ShareAction.
        activity = (BaseMainActivity) context;
        dataManager = manager;
        iftBossView = iPersonBrandView;
    }


    public void findDictsList(String dict) {
    }

    /**
     * Loads the shop's impression labels and passes them to notifyImpression, with the caller's
     * searchTypeEnum forwarded unchanged.
     */
    public void findImpressionList(long shopId, final SearchTypeEnum searchTypeEnum) {
        dataManager.getImpression(shopId).enqueue(new Callback<HttpResult<List<Impression>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<Impression>>> call, Response<HttpResult<List<Impression>>> response) {
                LogUtil.e("-------->findImpressionList code = " + response.code());
                // Only an HTTP 200 body is read; status 0 inside it marks success, and any other
                // status is shown to the user as a toast of the server's errMsg.
                if (response.code() == 200) {
                    HttpResult<List<Impression>> result = response.body();
                    if (result.getStatus() == 0) {
                        iftBossView.notifyImpression(result.getBody(), searchTypeEnum);
                    } else {
                        UIHelper.ToastMessage(context, result.getErrMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<Impression>>> call, Throwable t) {

            }
        });
    }

    /**
     * Same request-and-deliver flow as findImpressionList, but reads getField and delivers the
     * list to notifyFiled.
     */
    public void findFiledList(long shopId, final SearchTypeEnum searchTypeEnum) {
        dataManager.getField(shopId).enqueue(new Callback<HttpResult<List<Impression>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<Impression>>> call, Response<HttpResult<List<Impression>>> response) {
                LogUtil.e(TAG, "-------->findImpressionList code = " + response.code());
                if (response.code() == 200) {
                    HttpResult<List<Impression>> result = response.body();
                    if (result.getStatus() == 0) {
                        iftBossView.notifyFiled(result.getBody(), searchTypeEnum);
                    } else {
                        UIHelper.ToastMessage(context, result.getErrMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<Impression>>> call, Throwable t) {

            }
        });
    }

    /**
     * Adds a new impression label for the logged-in user; with no cached login the method returns
     * without a request or a login screen. type is sent to the server, pos stays local, and both
     * are handed back to addImpressSuccuss so the view can update the right entry.
     */
    public void addImpress(String label, final int type, final int pos) {
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login != null) {
            Map<String, String> params = new HashMap<>();
            params.put(ReqParamsCons.U_ID, "" + login.getId());
            params.put("label", label);
            params.put(ReqParamsCons.TYPE, "" + type);
            dataManager.addImpress(params).enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    LogUtil.e(TAG, "-----> addImpress code ");
                    if (response.code() == 200) {
                        LogUtil.e(TAG, "-----> addImpress status =  " + response.body().getStatus());
                        if (response.body().getStatus() == 0) {
                            iftBossView.addImpressSuccuss(pos, type);
                        } else {
                            // A non-zero status here is only logged, not shown to the user.
                            LogUtil.e(TAG, "------> 添加印象错误信息 = " + response.body().getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Adds the user's vote to an existing label on a shop, or opens LoginForResultActivity instead
     * when no login is cached. Success reports type 0 to addImpressSuccuss, the same callback
     * addImpress uses.
     */
    public void impressionPlus(long shopId, String label, final int pos) {
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login == null) {
            LogUtil.e("login==null");
            UIHelper.startActivity((Activity) context, LoginForResultActivity.class);
        } else {
            Map<String, String> parmas = new HashMap<>();
            parmas.put(ReqParamsCons.U_ID, "" + login.getId());
            parmas.put("label", label);
            parmas.put(ReqParamsCons.SHOP_ID, "" + shopId);
            dataManager.impressionPlus(parmas).enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    if (response.code() == 200) {
                        LogUtil.e("" + response.body().getStatus());
                        if (response.body().getStatus() == 0) {
                            iftBossView.addImpressSuccuss(pos, 0);
                        } else {
                            UIHelper.ToastMessage(context, response.body().getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Loads the next page of the target user's articles. The start value is the id of the last
     * article in the view's adapter; for example, if the adapter ends with id 57 and searchType is
     * not NEW, the request asks for PAGE_SIZE (2) articles starting at 57. An empty adapter gives
     * a start of 0.
     */
    public void findArticleListByUid(long targetId, final SearchTypeEnum searchType) {
        Login login = CacheManger.getInstance().getLoginInfo(context);
        AbstractAdapter articleAdapter = iftBossView.getArticleAdapter();
        List<Article> articleList = articleAdapter.getDataList();
        if (ValidateUtil.isNull(articleList)) {
            articleStart = 0;
        } else {
            articleStart = articleList.get(articleList.size() - 1).getId();
        }
        // NEW overrides the cursor even when the adapter still holds older rows, so a refresh
        // always starts at 0.
        if (searchType == SearchTypeEnum.NEW) {
            articleStart = 0;
        }
        activity.showLoading();
        // A guest with no cached login is sent as user id 0.
        dataManager.findArticleListByUid(targetId, (login == null ? 0L : login.getId()), articleStart, PAGE_SIZE).enqueue(new Callback<HttpResult<List<Article>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<Article>>> call, Response<HttpResult<List<Article>>> response) {
                // The spinner opened by showLoading is closed in both onResponse and onFailure, so
                // it clears however the call ends.
                activity.hiddenLoading();
                if (response.code() == 200) {
                    HttpResult<List<Article>> result = response.body();
                    LogUtil.e(TAG, "----- 》findArticleListByUid status = " + result.getStatus());
                    if (result.getStatus() == 0) {
                        iftBossView.notifyContribute(result.getBody(), searchType);
                    } else {
                        UIHelper.ToastMessage(context, result.getErrMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<Article>>> call, Throwable t) {
                activity.hiddenLoading();
                UIHelper.ToastMessage(context, "" + t.getMessage());
            }
        });
    }


    public void deleteArticleById(long tauId, CallBackListener backListener) {

    }

    /**
     * Likes the target user on behalf of the logged-in user, or opens the login screen when none
     * is cached; a non-zero status goes to showError.
     */
    public void likeUser(long targerId) {
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login == null) {
            UIHelper.startActivity((Activity) context, LoginForResultActivity.class);
        } else {
            Map<String, String> parmas = new HashMap<>();
            parmas.put(ReqParamsCons.U_ID, "" + login.getId());
            parmas.put(ReqParamsCons.TARGET_ID, "" + targerId);
            dataManager.likeUser(parmas).enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 0) {
                            iftBossView.likeUserSuccuss();
                        } else {
                            iftBossView.showError(response.body().getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {

                }
            });
        }
    }


    /**
     * Same flow as likeUser, but calls the focus endpoint and reports focusUserSuccuss.
     */
    public void focusUser(long targerId) {
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login == null) {
            UIHelper.startActivity((Activity) context, LoginForResultActivity.class);
        } else {
            Map<String, String> parmas = new HashMap<>();
            parmas.put(ReqParamsCons.U_ID, "" + login.getId());
            parmas.put(ReqParamsCons.TARGET_ID, "" + targerId);
            dataManager.focusUser(parmas).enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 0) {
                            iftBossView.focusUserSuccuss();
                        } else {
                            iftBossView.showError(response.body().getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Likes an article; the user id in the request is taken from the cached login, and a non-zero
     * status is shown as a toast.
     */
    public void likeArticle(long uid, long targerId, CallBackListener<String> callBackListener) {
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login == null) {
            UIHelper.startActivity((Activity) context, LoginForResultActivity.class);
        } else {
            Map<String, String> parmas = new HashMap<>();
            parmas.put(ReqParamsCons.U_ID, "" + login.getId());
            parmas.put(ReqParamsCons.TARGET_ID, "" + targerId);
            dataManager.likeArticle(parmas).enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 0) {
                            iftBossView.likeArticleSuccuss();
                        } else {
                            UIHelper.ToastMessage(context, response.body().getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {

                }
            });
        }

    }

    /**
     * A null article returns before showLoading, so no spinner is left open. The content is
     * fetched by the article's contentId and delivered together with the same Article object so
     * the view can pair the two.
     */
    public void findArticleContentById(final Article article) {
        if (article == null) return;
        activity.showLoading();
        dataManager.findArticleContentById(article.getContentId()).enqueue(new Callback<HttpResult<ArticleContent>>() {
            @Override
            public void onResponse(Call<HttpResult<ArticleContent>> call, Response<HttpResult<ArticleContent>> response) {
                activity.hiddenLoading();
                if (response.code() == 200) {
                    if (response.body().getStatus() == 0) {
                        iftBossView.notifyContent(response.body().getBody(), article);
                    } else {
                        iftBossView.showError(response.body().getErrMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<ArticleContent>> call, Throwable t) {
                activity.hiddenLoading();
            }
        });
    }

    /**
     * Fetches like and focus counts for the shop as seen by the logged-in user; with no cached
     * login nothing is requested.
     */
    public void getBrandLikeAFocusNum(long shopId) {
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login != null) {
            dataManager.getBrandLikeAFocusNum(login.getId(), shopId).enqueue(new Callback<HttpResult<BrandLikeAndFocus>>() {
                @Override
                public void onResponse(Call<HttpResult<BrandLikeAndFocus>> call, Response<HttpResult<BrandLikeAndFocus>> response) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 0) {
                            iftBossView.notifyFoucsALike(response.body().getBody());
                        } else {
                            iftBossView.showError(response.body().getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<BrandLikeAndFocus>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Entry point for uploading a head image; all the work goes through toCompress.
     */
    public void uploadUsedHead(final String url) {
        toCompress(url);
    }

    /**
     * Clears zipPicUrlList, runs compress on the path, and once the single-item Observable
     * completes passes the collected bytes to getToken. Because observeOn(mainThread) comes before
     * doOnNext, both compress and getToken run on the main thread; subscribeOn(io) only affects
     * the emission of the one value.
     */
    private void toCompress(final String tokenUrl) {
        zipPicUrlList.clear();
        Observable.just(tokenUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String tokenUrl) {
                        compress(tokenUrl);
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        getToken(zipPicUrlList);
                    }
                })
                .subscribe();
    }

    private void compress(String tokenPath) {

    }

    private void getToken(final List<byte[]> urlList) {
    }

    private void realUploadImg(Token token, List<byte[]> urls) {
    }

    public void saveUserInfo4Server(String path, String type) {

    }

    /**
     * Builds a ShareAction on the activity for the WEIXIN_CIRCLE platform with fixed text, image
     * and target link, and reports the outcome to the caller's listener. The share methods below
     * differ from this one only in the SHARE_MEDIA platform.
     */
    public void shareWechatCircle(UMShareListener umShareListener) {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .withText("Umeng Share")
                .withMedia(new UMImage(HpApplication.getInstance(), "http://www.umeng.com/images/pic/social/integrated_3.png"))
                .withTargetUrl("http://www.umeng.com")
                .share();
    }

    public void shareWechat(UMShareListener umShareListener) {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .withText("Umeng Share")
                .withMedia(new UMImage(HpApplication.getInstance(), "http://www.umeng.com/images/pic/social/integrated_3.png"))
                .withTargetUrl("http://www.umeng.com")
                .share();
    }

    public void shareWeibo(UMShareListener umShareListener) {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                .setCallback(umShareListener)
                .withText("Umeng Share")
                .withMedia(new UMImage(HpApplication.getInstance(), "http://www.umeng.com/images/pic/social/integrated_3.png"))
                .withTargetUrl("http://www.umeng.com")
                .share();
    }

    public void shareQQZone(UMShareListener umShareListener) {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(umShareListener)
                .withText("Umeng Share")
                .withMedia(new UMImage(HpApplication.getInstance(), "http://www.umeng.com/images/pic/social/integrated_3.png"))
                .withTargetUrl("http://www.umeng.com")
                .share();
    }

    public void shareQQ(UMShareListener umShareListener) {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .withText("Umeng Share")
                .withMedia(new UMImage(HpApplication.getInstance(), "http://www.umeng.com/images/pic/social/integrated_3.png"))
                .withTargetUrl("http://www.umeng.com")
                .share();
    }

    /**
     * Opens the coupon dialog for shop sid, or the login screen when no login is cached. The
     * window is configured after show() so that the custom dialog_qq_list layout replaces the
     * content the AlertDialog installs when it is shown.
     */
    public void showNotifyTips(final long sid) {
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login == null) {
            UIHelper.startActivity((Activity) context, LoginForResultActivity.class);
        } else {
            final AlertDialog dlg = new AlertDialog.Builder(context).create();
            dlg.setCanceledOnTouchOutside(true);
            dlg.show();
            Window window = dlg.getWindow();
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's views take input-method focus,
            // while SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard closed when the dialog
            // opens.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            window.setContentView(R.layout.dialog_qq_list);
            // A ColorDrawable built with no arguments is transparent, so only the layout's own
            // background shows.
            window.setBackgroundDrawable(new ColorDrawable());

            robListView = (ListView) window.findViewById(R.id.list_view);
            // The adapter must exist before getRobCouponList runs, because the reply arrives
            // through notifyCoupon, which writes into robCouponAdapter. A fresh adapter for each
            // dialog also starts the list empty rather than with coupons from an earlier opening.
            robCouponAdapter = new RobCouponAdapter(context, getRobCouponPresenter());
            robListView.setAdapter(robCouponAdapter);
            getRobCouponPresenter().getRobCouponList(2, sid);

            RelativeLayout rlConfirm = (RelativeLayout) window.findViewById(R.id.rl_confirm);
            ImageView imgCancel = (ImageView) window.findViewById(R.id.img_cancel);

            imgCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.cancel();
                }
            });
            // Confirm and cancel both just close the dialog.
            rlConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.cancel();
                }
            });

            robListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<RobCoupon> datas = robCouponAdapter.getDataList();
                    // Skips any position that falls outside the adapter's data before indexing
                    // into it.
                    if (position < datas.size()) {
                        final RobCoupon robCoupon = datas.get(position);
                        // Coupons already taken are ignored. On success the item is marked taken
                        // and the list is redrawn; a failure leaves the item as it was.
                        if (!robCoupon.isIsGet()) {
                            getRobCouponPresenter().getShopCoupon(robCoupon.getShopId(), robCoupon.getId(), new CallBackListener<String>() {
                                @Override
                                public void onSuccess(int requestCode, int reponseCode, String result) {
                                    robCoupon.setIsGet(true);
                                    robCouponAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onFailure(int requestCode, int reponseCode, String result) {
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Created on first use and reused afterwards; it receives this presenter as its IRobCoupon, so
     * its list results arrive in notifyCoupon.
     */
    private RobCouponPresenter getRobCouponPresenter() {
        if (robCouponPresenter == null) {
            robCouponPresenter = new RobCouponPresenter(context, this, dataManager);
        }
        return robCouponPresenter;
    }

    /**
     * Adds or replaces the adapter's rows according to searchTypeEnum and redraws; it depends on
     * showNotifyTips having already created robCouponAdapter.
     */
    @Override
    public void notifyCoupon(List<RobCoupon> datas, SearchTypeEnum searchTypeEnum) {
        robCouponAdapter.addOrReplaceData(datas, searchTypeEnum);
        robCouponAdapter.notifyDataSetChanged();
    }
}
