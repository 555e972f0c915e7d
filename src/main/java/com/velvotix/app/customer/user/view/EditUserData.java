/*
 * Lets the signed-in user edit nickname, sex, birthday, region, signature and portrait. initData
 * fills the views from the cached Login and wires a date picker and a city picker, and a dialog
 * sets the sex label. The save button runs editData, which posts the fields through DataManager
 * and, on status 0, persists an updated Login copy through saveSucess. A portrait takes a separate
 * path: onActivityResult takes the chosen file, toCompress turns it into JPEG bytes, getToken
 * fetches upload credentials, realUploadImg sends the bytes to OSS and saveUrl4Server posts the
 * object key. editData and saveUrl4Server share one params map, so keys put by either stay in it
 * for the other's request.
 */
package com.velvotix.app.customer.user.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.callback.CallBackListener;
import com.velvotix.app.customer.common.AppDataCleanManager;
import com.velvotix.app.customer.common.CommonCons;
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.main.sitedetail.bean.Token;
import com.velvotix.app.customer.oss.ImageOSSClient;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.SaveUserDataView;
import com.velvotix.app.customer.utils.BitmapUtil;
import com.velvotix.app.customer.utils.DateUtil;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.PhotoLoaderUtil;
import com.velvotix.app.customer.utils.SPUtils;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;
import com.velvotix.app.customer.utils.ValidateUtil;
import com.lljjcoder.citypickerview.widget.CityPickerView;
import com.sdsmdg.tastytoast.TastyToast;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 修改个人信息
 */

public class EditUserData extends BaseMainActivity implements View.OnClickListener, SaveUserDataView {

    private static final String TAG = "EditUserData";
    @Bind(R.id.text_back)
    LinearLayout mTextBack;
    @Bind(R.id.text_title)
    TextView mTextTitle;
    @Bind(R.id.text_content)
    TextView mTextContent;
    @Bind(R.id.save_content)
    TextView mSaveContent;
    @Bind(R.id.save_fish)
    LinearLayout mSaveFish;
    @Bind(R.id.back_img)
    ImageView mBackImg;
    @Bind(R.id.edit_user_head)
    ImageView mEditUserHead;
    @Bind(R.id.edit_head)
    RelativeLayout mEditHead;

    @Bind(R.id.user_nick_name)
    EditText mUserNickName;
    @Bind(R.id.user_sex)
    TextView mUserSex;
    @Bind(R.id.user_age)
    TextView mUserAge;
    @Bind(R.id.user_address)
    TextView mUserAddress;
    @Bind(R.id.user_card)
    TextView mUserCard;
    @Bind(R.id.user_signature)
    EditText mUserSignature;
    @Bind(R.id.select_age)
    RelativeLayout mSelectAge;
    @Bind(R.id.sex)
    RelativeLayout mSex;
    @Bind(R.id.save_message)
    ImageView mSaveMessage;
    @Bind(R.id.address)
    RelativeLayout mAddress;
    /**
     * Created once in selectTime; its select callback writes birthday and the age label.
     */
    private TimePickerView pvTime;
    private Date birthdayDate;
    /**
     * Birthday picked in this session, as a timestamp. It is 0 until the picker is used, and
     * editData then falls back to mLogin's birthday.
     */
    private long birthday;
    private String imgUrl;

    /**
     * Cached login, read once in initData. It supplies the initial view values and the fields that
     * editData does not take from views.
     */
    private  Login mLogin;
    /**
     * Set to this activity in initData, so the success callbacks below end up in this class's
     * saveSucess.
     */
    private SaveUserDataView mUserDataView;
    /**
     * Created in initData and reused for every request from this screen; the shown code overwrites
     * entries but never removes them.
     */
    private Map<String,String> params;
    private InputMethodManager mInputMethodManager;

    /**
     * Compressed portrait bytes. Each toCompress call clears the list, and getToken reads it once
     * compression has finished.
     */
    private List<byte[]> zipPicUrlList = new ArrayList<>();

    /**
     * Filled by the injection in onCreate and null before it.
     */
    @Inject
    DataManager mDataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_data);
        // Binding must come before setListener and initData, which use the bound fields. Injection
        // must come before any request through mDataManager.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        setListener();
        initData();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initData() {
        mUserDataView=this;
        params=new HashMap<>();
        mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // May be null. In that case the profile fields keep their layout defaults, and only the
        // header and the pickers are set up.
        mLogin=CacheManger.getInstance().getLoginInfo(EditUserData.this);

        mBackImg.setVisibility(View.GONE);
        mTextContent.setVisibility(View.VISIBLE);
        mTextContent.setText("取消");
        mTextTitle.setText("编辑资料");

        mSaveContent.setVisibility(View.GONE);
        mSaveMessage.setVisibility(View.VISIBLE);
        mSaveMessage.setBackgroundResource(R.drawable.edit_user_data_save);

        if (mLogin!=null){
            if (!StringUtil.isNull(mLogin.getSex())){
                // Sex is stored as a code: 0 shows the unknown/private label, 1 shows male and 2
                // shows female. Any other code leaves the layout text.
                if (mLogin.getSex().equals("0")){
                    mUserSex.setText("未知/保密");
                 }else if (mLogin.getSex().equals("1")){
                    mUserSex.setText("男");
                 }else if (mLogin.getSex().equals("2")){
                    mUserSex.setText("女");
                }
            }

            // A birthday of 0 means none is stored. Otherwise the stored value is parsed into an
            // age, and a negative age shows nothing. Any exception leaves the field unchanged.
            if (0==mLogin.getBirthday()){
                mUserAge.setText("");
            }else{
                try {
                    int age = DateUtil.getAge(DateUtil.parse(mLogin.getBirthday()));
                    if (age<0){
                        mUserAge.setText("");
                    }else {
                        mUserAge.setText(""+age);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!StringUtil.isNull(mLogin.getNickname())){
                mUserNickName.setText(mLogin.getNickname());
                // Puts the cursor at the end of the text but never past index 11. For example, a
                // 15-character nickname puts it at 11 and a 5-character one at 5.
                mUserNickName.setSelection(mLogin.getNickname().length()>11?11:mLogin.getNickname().length());
            }

            if (!StringUtil.isNull(mLogin.getRemark())){
                mUserSignature.setText(mLogin.getRemark());
                // Places the signature cursor the same way, capped at 20.
                mUserSignature.setSelection(mLogin.getRemark().length()>20?20:mLogin.getRemark().length());
            }

            mUserAddress.setText(mLogin.getRegionStr());

            // The portrait is stored as an object key and shown by appending it to a fixed
            // resource host. CommonCons.IMG_FLAG is passed along; realUploadImg changes it after
            // each successful upload.
            if (!StringUtil.isNull(mLogin.getPortriat())) {
                String url = "http://port.res.sample-app.example/" + mLogin.getPortriat();
                PhotoLoaderUtil.displayNoMenoryRoundImage(EditUserData.this, mEditUserHead, url,
                        getResources().getDrawable(R.drawable.img_user_df),CommonCons.IMG_FLAG);
            }
        }
        // Both pickers are built after mLogin is loaded, because selectTime uses the stored
        // birthday as the picker's start date.
        selectTime();
        selectAddress();
    }

    /**
     * Only these four views get this activity as listener. The age and region rows get their own
     * listeners in selectTime and selectAddress.
     */
    private void setListener() {
        mTextBack.setOnClickListener(this);
        mSaveFish.setOnClickListener(this);
        mSex.setOnClickListener(this);
        mEditHead.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.edit_head:
                // Opens the image selector. Its result comes back to onActivityResult, which only
                // handles request code 66.
                ImageSelectorActivity.start(EditUserData.this, 1, 2, true, false, true);
                break;
            case R.id.sex:
                showPhotoDialog();
                break;
            case R.id.text_back:
                EditUserData.this.finish();
                break;
            case R.id.save_fish:
                editData();
                 break;
            default:
                 break;
        }
    }

    private void editData(){
        // Every save sends the current nickname, birthday, id, signature and region text. Sex is
        // added only when the label reads male or female.
        params.put("nickname",mUserNickName.getText().toString());
        // For the unknown/private label or an empty label, no sex key is put here. The map then
        // keeps whatever an earlier call stored, or has none.
        if (mUserSex.getText().toString().equals("男")){
            params.put("sex","1");
        }else if (mUserSex.getText().toString().equals("女")){
            params.put("sex","2");
        }

        // birthday is 0 until the picker is used, so an untouched birthday resends mLogin's stored
        // value.
        if (birthday==0){
            params.put("birthday",""+mLogin.getBirthday());
        }else{
            params.put("birthday",""+birthday);
        }

        // mLogin must be non-null here, since its id and birthday are read.
        params.put("id",String.valueOf(mLogin.getId()));
        params.put("remark",mUserSignature.getText().toString());
        params.put("regionStr",mUserAddress.getText().toString());
        // Mirrors exactly what is sent, so the local copy matches the server after a successful
        // save. The other fields are carried over from mLogin.
        final Login tmpLogin = new Gson().fromJson(new Gson().toJson(mLogin), Login.class);
        tmpLogin.setNickname(mUserNickName.getText().toString());
        // Takes the sex from the map, so it is null when neither this call nor an earlier one put
        // one.
        tmpLogin.setSex(params.get("sex"));
        tmpLogin.setBirthday(birthday==0?mLogin.getBirthday():birthday);
        tmpLogin.setRegionStr(mUserAddress.getText().toString());
        tmpLogin.setRemark(mUserSignature.getText().toString());
        tmpLogin.setPortriat(mLogin.getPortriat());
        tmpLogin.setId(mLogin.getId());
        tmpLogin.setUsername(mLogin.getUsername());
        tmpLogin.setPhone(mLogin.getPhone());

        // The request runs on the io scheduler, and results come back on the main thread, where
        // the callbacks touch views and finish the activity.
        mDataManager.setEditUserData(params)
                   .subscribeOn(Schedulers.io())
                   .unsubscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new Subscriber<HttpResult<String>>(){
                       @Override
                       public void onCompleted() {

                       }

                       @Override
                       public void onError(Throwable e) {

                       }

                       @Override
                       public void onNext(HttpResult<String> stringHttpResult) {
                           LogUtil.e(TAG, "修改个人信息状态码-----》"+stringHttpResult.getStatus());
                           // Status 0 counts as success: the copy is persisted before the activity
                           // closes. Any other status shows the server's message and keeps the
                           // screen open.
                           if (stringHttpResult.getStatus()==0){
                               mUserDataView.saveSucess(tmpLogin);
                               EditUserData.this.finish();
                               TastyToast.makeText(EditUserData.this,"保存成功",0,1);
                           }else {
                               TastyToast.makeText(EditUserData.this, stringHttpResult.getErrMsg(),0,3);
                           }

                       }
                   });
    }

    private void selectTime() {
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        // Years from 1950 to the current year can be picked.
        pvTime.setRange(1950, calendar.get(Calendar.YEAR));// 起始年
        // Without a stored birthday the picker starts at today, otherwise at the stored date. A
        // parse failure leaves the picker's default.
        if (mLogin==null || mLogin.getBirthday()==0){
            pvTime.setTime(new Date());
        }else{
            try {
                pvTime.setTime(DateUtil.parse(mLogin.getBirthday()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        pvTime.setCyclic(false);//循环
        pvTime.setCancelable(true);//点击外部消失
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // The picked date is formatted and parsed back as a yyyy-MM-dd timestamp. Once
                // this value is non-zero, editData sends it instead of the stored birthday.
                birthday = DateUtil.formatStringToTimeStamp(DateUtil.getTime(date),"yyyy-MM-dd");
                try {
                    int age = DateUtil.getAge(date);
                    // Here an age of 0 shows nothing, while initData shows 0 for the same age.
                    if (age<=0){
                        mUserAge.setText("");
                    }else {
                        mUserAge.setText(""+age);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mSelectAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
                // Hides any keyboard opened by the nickname or signature field, using the clicked
                // row's window token.
                EditUserData.this.mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),0);
            }
        });
    }

    private void selectAddress() {
        // The click listener keeps this one picker instance and reuses it on every tap.
        final CityPickerView cityPickerView = new CityPickerView(EditUserData.this);
        cityPickerView.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {

            @Override
            public void onSelected(String... citySelected) {
                // Reads four entries; only the first three are joined with single spaces, e.g. "A
                // B C", into the region text that editData sends as regionStr.
                String province = citySelected[0];
                String city = citySelected[1];
                String district = citySelected[2];
                String postCode = citySelected[3];
                mUserAddress.setText(province+" "+city+" "+district);
            }
        });
        // Opaque black in ARGB.
        cityPickerView.setTextColor(0xff000000);
        cityPickerView.setTextSize(20);
        cityPickerView.setVisibleItems(10);
        cityPickerView.setIsCyclic(true);
        mAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityPickerView.show();
            }
        });
    }

    private void showPhotoDialog() {
        // The dialog is shown first, and its window content is then replaced with the custom
        // layout.
        final AlertDialog dlg = new AlertDialog.Builder(EditUserData.this).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_social_main);
        // A ColorDrawable with no color is transparent, so only the custom layout's own background
        // shows.
        window.setBackgroundDrawable(new ColorDrawable());
        TextView tv_paizhao = (TextView) window.findViewById(R.id.tv_content1);
        tv_paizhao.setText("男");
        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the label changes here; editData reads it back when saving.
                mUserSex.setText("男");
                dlg.cancel();
            }
        });

        TextView tv_xiangce = (TextView) window.findViewById(R.id.tv_content2);
        tv_xiangce.setText("女");
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserSex.setText("女");
                dlg.cancel();
            }
        });
        TextView tv_video = (TextView) window.findViewById(R.id.tv_video);
        // The layout's third row is hidden, so only the two choices remain.
        tv_video.setVisibility(View.GONE);
    }

    @Override
    public void saveSucess(Login tLogin) {
        // A null Login is ignored. Otherwise the same object becomes the application's login, and
        // its JSON is stored in preferences under login_info.
        if (tLogin!=null){
            Gson gson = new Gson();
            String logininfo = gson.toJson(tLogin);
            HpApplication.getInstance().setLogin(tLogin);
            SPUtils.put(EditUserData.this,"login_info",logininfo);
            LogUtil.e(TAG,"用户个人信息------》"+logininfo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e(TAG, "=-------> requestCode  " + requestCode + "  resultCode = " + resultCode);
        // Only successful results are handled, and super is called only on that path.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 66:
                    // The selector returns its paths as a serializable list under outputList; only
                    // the first path is used.
                    ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra("outputList");
                    Log.d("EditUserData", "list: list = [" + list.size());
                    if (ValidateUtil.isNull(list)) {
                        return;
                    }
                    String picPath = list.get(0);
                    // Shows the local file at once, before the upload starts.
                    PhotoLoaderUtil.displayNoMenoryRoundImage(EditUserData.this, mEditUserHead, picPath,
                            getResources().getDrawable(R.drawable.img_user_df),CommonCons.IMG_FLAG);
                    try {
                        // Logs the size of Glide's photo cache; a failure is only printed.
                        String imgSize = AppDataCleanManager.getCacheSize(Glide.getPhotoCacheDir(EditUserData.this));
                        LogUtil.e("karam","EditUserdata缓存大小---------->"+imgSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    uploadUsedHead(picPath);
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void uploadUsedHead(String picPath) {
        toCompress(picPath);
    }

    private void realUploadImg(Token token, final List<byte[]> urls) {
        // Re-reads the login from the cache. Without a login, the upload stops with a toast asking
        // the user to log in again.
        final Login login = CacheManger.getInstance().getLoginInfo(this);

        if (login == null) {
            UIHelper.ToastMessage(EditUserData.this, "登录信息缺失,请重新登录");
            return;
        }

        if (ValidateUtil.isNull(urls)) {
            return;
        }
        showLoading();
        LogUtil.e(TAG, "");
        // Builds the client from the temporary credentials in token, bound to the fixed resource
        // host.
        ImageOSSClient ossClient = new ImageOSSClient("port.res.sample-app.example", token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken());
        ossClient.initialize(this);
        // The key is the user id, a slash, and a fresh UUID ending in .jpg, e.g. 42/<uuid>.jpg for
        // user 42, so each upload creates a new object.
        final String objectKey = login.getId() + "/" + StringUtil.getUUID() + ".jpg";
        // Uploads only the first byte array to the user-portrait bucket. The loading indicator is
        // hidden by saveUrl4Server's subscriber after success, or by onFailure.
        ossClient.uploadImageBybyte("user-portrait", objectKey, urls.get(0), 0, new CallBackListener<String>() {
            @Override
            public void onSuccess(int requestCode, int reponseCode, String result) {
                // The server stores the key, not a full address; initData prefixes the host for
                // display.
                saveUrl4Server(objectKey);


                // Makes ten draws from 0 to 19 and writes each to CommonCons.IMG_FLAG, so the flag
                // ends as the last draw. The set only decides which log line is printed.
                HashSet < Integer > integerHashSet = new HashSet < Integer > ();

                Random random = new Random();
                for (int i = 0; i < 10; i++) {
                    int randomInt = random.nextInt(20);
                    System.out.println("生成的randomInt=" + randomInt);
                    CommonCons.IMG_FLAG= String.valueOf(randomInt);
                    if (!integerHashSet.contains(randomInt)) {
                        integerHashSet.add(randomInt);
                        System.out.println("添加进HashSet的randomInt=" + randomInt);
                    } else {
                        System.out.println("该数字已经被添加,不能重复添加");
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, int reponseCode, String result) {
                hiddenLoading();
            }
        });
    }

    private void saveUrl4Server(String objectKey) {
        // The cached Login is changed in place, because tmp is the same object; its portrait key
        // is set before the server answers.
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login!=null){
            final Login tmp=login;
            tmp.setPortriat(objectKey);
            // Adds the portrait key and id to the shared map. The map may still hold fields from
            // an earlier editData call, and those go out in this request too.
            params.put(ReqParamsCons.PORTRIAT,objectKey);
            params.put(ReqParamsCons.ID,""+login.getId());
            mDataManager.setEditUserData(params)
                       .subscribeOn(Schedulers.io())
                       .unsubscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(new Subscriber<HttpResult<String>>(){
                           @Override
                           public void onCompleted() {
                               // Loading is hidden on both completion and error. Only status 0
                               // persists the login with its new portrait.
                               hiddenLoading();
                           }

                           @Override
                           public void onError(Throwable e) {
                               hiddenLoading();
                           }

                           @Override
                           public void onNext(HttpResult<String> stringHttpResult) {

                               if (stringHttpResult.getStatus()==0){
                                   mUserDataView.saveSucess(tmp);
                               }
                           }
                       });
        }
    }

    private void getToken(final List<byte[]> urlList) {
        // With no bytes there is nothing to upload, so the method returns before showing loading.
        if (ValidateUtil.isNull(urlList)) {
            return;
        }
        showLoading();
        Map<String, String> params = new HashMap<>();
        // The role session name is a fixed prefix followed by the app's current version.
        params.put(ReqParamsCons.ROLESESSIONNAME, "app_android_c_v" + HpApplication.currVersion);
        Call<HttpResult<Token>> call = mDataManager.getToken(params);
        call.enqueue(new retrofit2.Callback<HttpResult<Token>>() {
            @Override
            public void onResponse(Call<HttpResult<Token>> call, Response<HttpResult<Token>> response) {
                HttpResult<Token> body = response.body();
                // body is only read for HTTP 200. Then status 0 passes the token to realUploadImg,
                // and any other status toasts the server message. Any other HTTP code toasts the
                // bare code.
                if (response.code() == 200) {
                    if (body.getStatus() == 0) {
                        Token token = body.getBody();
                        LogUtil.e(TAG, "-----> token received");
                        realUploadImg(token, urlList);
                    } else {
                        UIHelper.ToastMessage(EditUserData.this, body.getErrMsg());
                        hiddenLoading();
                    }

                } else {
                    UIHelper.ToastMessage(EditUserData.this, "" + response.code());
                    hiddenLoading();
                }
                LogUtil.e(TAG, "----> code = " + response.code());
            }

            @Override
            public void onFailure(Call<HttpResult<Token>> call, Throwable t) {
                // A network failure is only logged, and loading is hidden.
                LogUtil.e(TAG, "-----> error = " + t.getMessage());
                hiddenLoading();
            }
        });

    }

    private void toCompress(final String url) {
        // Clearing first means the list holds at most the one image from this call.
        zipPicUrlList.clear();
        // doOnNext comes after observeOn, so compress runs on the main thread. doOnCompleted
        // follows the single item, so getToken sees the list after compress has added to it.
        Observable.just(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        compress(s);
                    }
                }).doOnCompleted(new Action0() {
            @Override
            public void call() {
                getToken(zipPicUrlList);
            }
        }).subscribe();
    }

    private void compress(String url) {
        String s = StringUtil.getUUID();
        s = s + ".jpg";
        // Compresses the file at url into JPEG bytes. A null result is dropped, which leaves the
        // list empty so getToken returns at once.
        byte[] bytes = BitmapUtil.compressBitmapToBytes(url, 600, 0, 90, Bitmap.CompressFormat.JPEG);
        LogUtil.i("compress", "jpg finish");
        if (bytes != null) {
            zipPicUrlList.add(bytes);
        }
    }




    /**
     * 清除缓存目录
     *
     * @param dir     目录
     * @param curTime 当前系统时间
     * @return 删除的文件数
     */
    private int clearCacheFolder(File dir, long curTime) {
        // Counts deletions across the whole tree, including nested levels.
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                // Each subdirectory is emptied first so its own delete can succeed, and any entry
                // older than curTime is deleted. Example: a folder with two old files and an old
                // subfolder holding one old file returns 4 when every delete succeeds. An
                // exception, such as listFiles returning null, ends the walk and returns the count
                // so far.
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, curTime);
                    }
                    if (child.lastModified() < curTime) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }



}
