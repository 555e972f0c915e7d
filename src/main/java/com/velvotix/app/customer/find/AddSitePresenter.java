/*
 * Validates the add-site form held by an IAddSiteView, then prepares its images, uploads them and
 * submits the site. uploadSitePic starts the chain: valiParams checks the fields, toCompress turns
 * each image path into either a kept String or JPEG bytes in zipPicUrlList, getToken fetches
 * temporary upload credentials, realUploadImg sends each byte array through ImageOSSClient and
 * builds a comma-joined key string, and createSite posts the form with those keys. Each step
 * starts the next from an asynchronous callback, and they share zipPicUrlList and isUploadFail.
 * The host activity's loading indicator is shown and hidden along the way.
 */
package com.velvotix.app.customer.find;

import android.content.Context;
import android.graphics.Bitmap;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.callback.CallBackListener;
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.listener.ProgressSubscriber;
import com.velvotix.app.customer.listener.SubscriberOnNextListener;
import com.velvotix.app.customer.main.sitedetail.bean.Token;
import com.velvotix.app.customer.oss.ImageOSSClient;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.utils.BitmapUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddSitePresenter {

    private static final String TAG = AddSitePresenter.class.getSimpleName();
    private Context context;
    private BaseMainActivity activity;
    private IAddSiteView iAddSiteView;
    private DataManager dataManager;

    /**
     * Carries the prepared images from toCompress to getToken and realUploadImg. It holds String
     * entries for paths kept as they are and byte[] entries for compressed local images.
     */
    private List<Object> zipPicUrlList = new ArrayList<>();
    /**
     * Set by an upload failure callback; realUploadImg resets it at the start of each run and
     * checks it before each item.
     */
    private boolean isUploadFail;

    public AddSitePresenter(Context context, IAddSiteView iAddSiteView, DataManager dataManager) {
        this.context = context;
        // The context and the activity are the same object, so the constructor needs a
        // BaseMainActivity or it throws ClassCastException.
        this.activity = (BaseMainActivity) context;
        this.iAddSiteView = iAddSiteView;
        this.dataManager = dataManager;
    }

    /**
     * 上传图片
     */
    public void uploadSitePic(){
        // Form validation comes first, and an empty image list stops the call before any
        // compression or network work.
        if(valiParams()) {
            if (ValidateUtil.isNull(iAddSiteView.getSiteImg())) {
                UIHelper.ToastMessage(context, "请上传钓场图片");
                return;
            }
            toCompress(iAddSiteView.getSiteImg());
        }
    }

    /**
     * 真实上传oss
     */
    private void realUploadImg(Token token, final List<Object> lists){
        // The cached login's partner id forms the prefix of each object key; with no cached login,
        // nothing is uploaded.
        Login loginInfo = CacheManger.getInstance().getLoginInfo(context);
        if(loginInfo == null) return;
        // The client is built from the temporary credentials that getToken returned, so each run
        // uses the token from its own request.
        ImageOSSClient imageOSSClient = new ImageOSSClient(
                "prof.res.app.example",
                token.getAccessKeyId(),
                token.getAccessKeySecret(),
                token.getSecurityToken());
        imageOSSClient.initialize(context);
        isUploadFail = false;
        final StringBuilder picture = new StringBuilder();
        // Only byte[] entries are uploaded and named in the key string; String entries are
        // skipped. For example, two local images and one kept path give total 2.
        int byteCount = 0;
        for (Object item : lists) {
            if (item instanceof byte[]) {
                byteCount++;
            }
        }
        final int total = byteCount;
        // Counts successful uploads across callbacks; the atomic increment keeps the count exact
        // even if callbacks arrive on different threads.
        final AtomicInteger uploaded = new AtomicInteger();
        // If no entry is a byte array, nothing is uploaded and the user is asked for a picture, so
        // createSite is not reached.
        if (total == 0) {
            UIHelper.ToastMessage(context, "请上传钓场图片");
            return;
        }

        activity.showLoading();
        for (int i = 0; i < lists.size(); i++) {
            if (isUploadFail) {
                activity.hiddenLoading();
                return;
            }
            final Object url = lists.get(i);
            if(url instanceof byte[]){
                String uuid = StringUtil.getUUID();
                // Key is "<partnerId>/<uuid>.jpg", e.g. partner 42 gives "42/<uuid>.jpg". Keys are
                // separated by commas.
                String objectKey = loginInfo.getPartnerId() + "/" + uuid + ".jpg";
                if (picture.length() > 0) {
                    picture.append(",");
                }
                // Each key is appended before its own upload starts. So when the last success
                // arrives, the string holds all total keys in list order.
                picture.append(objectKey);
                LogUtil.e(TAG, " ------> path = " + lists.get(i));
                imageOSSClient.uploadImageBybyte("fs-profile", objectKey, (byte[])url, i, new CallBackListener<String>() {
                    @Override
                    public void onSuccess(int requestCode, int reponseCode, String result) {
                        LogUtil.e(TAG, "-------> onSuccess");
                        // createSite runs only once every byte upload has reported success.
                        if (uploaded.incrementAndGet() == total) {
                            createSite(picture.toString());
                        }
                    }

                    @Override
                    public void onFailure(int requestCode, int reponseCode, String result) {
                        LogUtil.e(TAG, "-------> onFailure");
                        // A failed upload never increments uploaded, so createSite is not called
                        // for this run; the flag stops the loop only at items it has not yet
                        // reached.
                        activity.hiddenLoading();
                        iAddSiteView.showError("上传错误");
                        isUploadFail = true;
                    }
                });
            }
        }
    }

    /**
     * 提交钓场
     */
    private void createSite(final String sitePicStr) {
        LogUtil.e(TAG, "----> sitePicStr = " + sitePicStr);
        // The site is submitted only when the key string is non-empty.
        if(!StringUtil.isNull(sitePicStr)){
            Map<String,Object> params = new HashMap<>();
            params.put(ReqParamsCons.FISH_SITE_NAME,iAddSiteView.getFishSiteName()); //钓场名称
            params.put(ReqParamsCons.K_NUM,iAddSiteView.getSiteKCode()); //k码
            params.put(ReqParamsCons.ADDR,iAddSiteView.getSiteLocation()); //钓场地址位置
            params.put(ReqParamsCons.IS_FREE,iAddSiteView.getSiteFreeInfo()); //收费/免费
            // AUTH_TYPE, latitude and longitude are always sent as 0, so the position reaches the
            // server only through the ADDR text.
            params.put(ReqParamsCons.AUTH_TYPE,0);
            params.put(ReqParamsCons.FISH_SITE_TYPE,iAddSiteView.getSiteType()); //钓场类型
            params.put(ReqParamsCons.FISH_SITE_INFO,iAddSiteView.getFishSiteInfo()); //钓场信息
            params.put(ReqParamsCons.PHONE_NUM,iAddSiteView.getSiteBossPhone()); //钓场电话
            params.put(ReqParamsCons.CONTACT_MAN,iAddSiteView.getSiteBossName()); //老板联系人
            // RESOURCES gets the comma-joined object keys built in realUploadImg.
            params.put(ReqParamsCons.RESOURCES,sitePicStr); //钓场图片
            params.put(ReqParamsCons.LATITUDE,0);
            params.put(ReqParamsCons.LONGITUDE,0);
            params.put(ReqParamsCons.FISH_PONDS,iAddSiteView.getFishPonds()); //钓场塘口
            params.put(ReqParamsCons.BACK_FISH_DESC,iAddSiteView.getSiteReturnFishInfo()); //退鱼说明
            params.put(ReqParamsCons.FACILITY,iAddSiteView.getSiteDeviceInfo()); //钓场设施
            SubscriberOnNextListener<String> s = new SubscriberOnNextListener<String>() {
                @Override
                public void onNext(String o) {
                    // On success the view is told first and the loading is then hidden; on error
                    // only the loading is hidden here.
                    iAddSiteView.showSuccuss();
                    activity.hiddenLoading();
                }

                @Override
                public void onError(Throwable e) {
                    activity.hiddenLoading();
                }
            };
            dataManager.setSubmitFishSite(params ,new ProgressSubscriber<>(s,context));
        }
    }

    private boolean valiParams()
    {
        // The checks run in a fixed order and stop at the first failure, so the user sees one
        // message for the first bad field: name, location, fee type, site type, then k code, phone
        // and ponds.
        if(StringUtil.isNull(iAddSiteView.getFishSiteName()))
        {
            UIHelper.ToastMessage(context,"请填写钓场名称");
            return false;
        }
        else if(StringUtil.isNull(iAddSiteView.getSiteLocation()))
        {
            UIHelper.ToastMessage(context,"请填写钓场位置");
            return false;
        }
        else if(StringUtil.isNull(iAddSiteView.getSiteFreeInfo()))
        {
            UIHelper.ToastMessage(context,"请填写钓场收费类型");
            return false;
        }
        else if(StringUtil.isNull(iAddSiteView.getSiteType()))
        {
            UIHelper.ToastMessage(context,"请填写钓场类型");
            return false;
        }
        else {
            String kCode = iAddSiteView.getSiteKCode();
            // A toast appears and validation fails when the code is not at least 9 characters
            // from a-z, A-Z, 0-9, or when it contains o, O, l or L.
            if(StringUtil.isNull(kCode) || !is_number(kCode) || kCode.length() < 9){
                TastyToast.makeText(context,"请输入正确的k码",0,3);
                return false;
            }else if(kCode.contains("o") || kCode.contains("O") || kCode.contains("l") || kCode.contains("L")){
                TastyToast.makeText(context,"请输入正确的k码",0,3);
                return false;
            }
            // What counts as a valid phone is decided by ValidateUtil.phone; a failure here stops
            // the checks before the ponds.
            if(!ValidateUtil.phone(iAddSiteView.getSiteBossPhone())){
                TastyToast.makeText(context,"请输入正确的手机号码",0,3);
                return false;
            }
            if (!valiPond()){
                activity.hiddenLoading();
                return false;
            }
            return true;
        }
    }

    /**
     * Returns true only for a non-empty string made wholly of ASCII letters and digits.
     * String.matches must match the whole input, so the pattern needs no end anchor.
     */
    public boolean is_number(String str) {
        if (str == null) {
            return false;
        }
        return str.matches("^[a-zA-Z0-9]+");
    }

    private boolean valiPond() {
        List<PartnerCreateSite.FishPondsBean> fishpons = iAddSiteView.getFishPonds();
        LogUtil.e(TAG, "-----> fishpons = " + fishpons);
        // A pond list that ValidateUtil.isNull rejects fails before any pond is checked.
        if(ValidateUtil.isNull(fishpons)){
            UIHelper.ToastMessage(context,"请填写鱼塘信息");
            return false;
        }
        // Each pond is checked field by field, and the first pond with a bad field ends validation
        // with that field's message.
        for (PartnerCreateSite.FishPondsBean pond : fishpons) {
            if (StringUtil.isNull(pond.getFishPondName())) {
                UIHelper.ToastMessage(context, "请填写鱼塘名字");
                return false;
            }
            // Zero counts as not filled in, so a pond with an admission ticket of 0 is rejected
            // here, and the same holds for unit price, area and capacity.
            if (pond.getAdmissionTicket() <= 0) {
                UIHelper.ToastMessage(context, "请填写鱼塘收费情况");
                return false;
            }
            if (pond.getUnitPrice() <= 0) {
                UIHelper.ToastMessage(context, "请填写鱼塘收费情况");
                return false;
            }
            if (pond.getArea() <= 0) {
                UIHelper.ToastMessage(context, "请填写鱼塘面积");
                return false;
            }
            if (pond.getCapacity() <= 0) {
                UIHelper.ToastMessage(context, "请填写钓位数");
                return false;
            }
            if (StringUtil.isNull(pond.getMainFishType())) {
                UIHelper.ToastMessage(context, "请填写主鱼种");
                return false;
            }
            if (StringUtil.isNull(pond.getViceFishType())) {
                UIHelper.ToastMessage(context, "请填写次鱼种");
                return false;
            }
            if (StringUtil.isNull(pond.getDepth())) {
                UIHelper.ToastMessage(context, "请填写鱼塘水深");
                return false;
            }
        }
        return true;
    }

    private void getToken(final List<Object> uriList){
        activity.showLoading();
        Map<String,String> params = new HashMap<>();
        // The session name is "app_android_c_v" followed by the app's current version, e.g.
        // version 3 gives "app_android_c_v3".
        params.put(ReqParamsCons.ROLESESSIONNAME, "app_android_c_v" + HpApplication.currVersion);
        // The Retrofit Call runs asynchronously, and on Android its callbacks are delivered on the
        // main thread.
        dataManager.getToken(params).enqueue(new Callback<HttpResult<Token>>() {
            @Override
            public void onResponse(Call<HttpResult<Token>> call, Response<HttpResult<Token>> response) {
                // The loading is hidden as soon as a response arrives; realUploadImg shows it
                // again once it has bytes to upload.
                activity.hiddenLoading();
                HttpResult<Token> body = response.body();
                // Upload starts only for HTTP 200 with status 0. Any other status shows the
                // server's errMsg, and any other HTTP code shows that code, e.g. "错误码:500"; the
                // body is read only in the 200 branch.
                if(response.code() == 200){
                    if(body.getStatus() == 0){
                        Token token = body.getBody();
                        LogUtil.e(TAG, "-----> token received");
                        realUploadImg(token,uriList);
                    }else{
                        iAddSiteView.showError(body.getErrMsg());
                    }
                }else {
                    iAddSiteView.showError("错误码:" + response.code());
                }
                LogUtil.e(TAG, "----> code = " + response.code());
            }
            @Override
            public void onFailure(Call<HttpResult<Token>> call, Throwable t) {
                LogUtil.e(TAG, "-----> error = " + t.getMessage());
                iAddSiteView.showError(t.getMessage());
                activity.hiddenLoading();
            }
        });
    }

    private void toCompress(List<String> list)
    {
        // Clearing first keeps images from an earlier attempt out of this run's upload list.
        zipPicUrlList.clear();
        activity.showLoading();
        // doOnNext comes before observeOn, so compress runs on the io thread one item at a time;
        // getToken starts on the main thread only once every item has passed.
        Observable.from(list)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String url) {
                        compress(url);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        getToken(zipPicUrlList);
                    }
                })
                .subscribe();
    }

    private void compress(String url){
        // Paths with this http prefix are kept as String entries, which realUploadImg skips; all
        // other paths are compressed to JPEG bytes.
        if(url.startsWith("http://prof.res.app.example")){
            zipPicUrlList.add(url);
        }else {
            String s = StringUtil.getUUID() + ".jpg";
            try {
                // If compression throws, the image is simply left out of the list, so it is
                // neither uploaded nor counted in total.
                byte[] bytes = BitmapUtil.compressBitmapToBytes(url, 600, 0, 90, Bitmap.CompressFormat.JPEG);
                zipPicUrlList.add(bytes);
            }catch (Exception e){

            }
            LogUtil.i("compress", "jpg finish");
        }
    }
}
