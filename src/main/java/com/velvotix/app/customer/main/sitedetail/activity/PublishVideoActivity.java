/*
 * Lets a signed-in user publish a recorded video with a text caption for a site. It shows a
 * looping preview and runs a chain of asynchronous steps. publish gets temporary storage
 * credentials, realPublish uploads the video file, uploadMainImg uploads a thumbnail, and
 * upload2MyServer posts both object keys with the caption and sends RESULT_OK back. If no login is
 * cached, publish opens a login screen for a result and runs again when that result comes back OK.
 * The loading indicator is shown before each network stage and hidden on every success or failure
 * callback shown.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.customer.HpApplication;
import com.velvotix.app.customer.R;
import com.velvotix.app.customer.base.BaseMainActivity;
import com.velvotix.app.customer.bean.HttpResult;
import com.velvotix.app.customer.cache.CacheManger;
import com.velvotix.app.customer.callback.CallBackListener;
import com.velvotix.app.customer.common.ReqParamsCons;
import com.velvotix.app.customer.dagger2.ComponentHolder;
import com.velvotix.app.customer.dagger2.DataManager;
import com.velvotix.app.customer.main.sitedetail.bean.Token;
import com.velvotix.app.customer.oss.ImageOSSClient;
import com.velvotix.app.customer.user.Login;
import com.velvotix.app.customer.user.LoginForResultActivity;
import com.velvotix.app.customer.utils.LogUtil;
import com.velvotix.app.customer.utils.StringUtil;
import com.velvotix.app.customer.utils.UIHelper;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishVideoActivity extends BaseMainActivity {

    private static final String TAG = "PublishVideoActivity";
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_header_mid_txt)
    TextView tvHeaderMidTxt;
    @Bind(R.id.tv_publish)
    TextView tvPublish;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.video_view)
    VideoView videoView;
    @Bind(R.id.tv_duration)
    TextView tvDuration;
    @Bind(R.id.rl_loaction)
    RelativeLayout rlLocation;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.rl_video_view)
    RelativeLayout rlVideoView;

    /**
     * Request code for the login screen. onActivityResult matches this value to resume publishing.
     */
    private static final int LOGIN_KEY = 1009;

    private MediaController mediaController;

    /**
     * The path, type and site id come from the launching Intent in initData. Every later upload
     * step reads them.
     */
    private String videoPath;
    private int publishType;
    private int siteId;

    @Inject
    DataManager dataManager;

    /**
     * The views must be bound and the injection done before initData, because initData uses the
     * views at once and the later publish steps use dataManager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_video);
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
    }

    private void initData() {
        videoPath = getIntent().getStringExtra("video_path");
        int dur = getIntent().getIntExtra("dur", 0);
        // publish_type defaults to 1 and site_id to 0 when the extras are missing. The dur extra
        // is only logged.
        publishType = getIntent().getIntExtra("publish_type", 1);
        siteId = getIntent().getIntExtra("site_id", 0);
        LogUtil.e(TAG, "----> videoPath = " + videoPath + " dur = " + dur);

        // Playback starts here, and only if the path is non-empty; see play.
        play(videoPath);

        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });

        rlLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(PublishVideoActivity.this, NearbyLocationActivity.class), 100);
            }
        });
        // The location row is hidden right after its listener is attached.
        rlLocation.setVisibility(View.GONE);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // Any touch on the video area opens the full preview with the same path. Returning false
        // leaves the event unconsumed.
        rlVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Bundle b = new Bundle();
                b.putString("video_path", videoPath);
                UIHelper.startActivity(PublishVideoActivity.this, PreViewVideoActivity.class, b);
                return false;
            }
        });
    }

    /**
     * Entry point of the publish chain. The cached login decides whether to sign in first or to
     * fetch upload credentials.
     */
    private void publish() {
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login == null) {
            startActivityForResult(new Intent(this, LoginForResultActivity.class), LOGIN_KEY);
        } else {
            showLoading();
            Map<String, String> params = new HashMap<>();
            // The role session name carries the app version. For example, a currVersion of 3 gives
            // "app_android_c_v3".
            params.put(ReqParamsCons.ROLESESSIONNAME, "app_android_c_v" + HpApplication.currVersion);
            dataManager.getToken(params).enqueue(new Callback<HttpResult<Token>>() {
                @Override
                public void onResponse(Call<HttpResult<Token>> call, Response<HttpResult<Token>> response) {
                    hiddenLoading();
                    HttpResult<Token> body = response.body();
                    // Only an HTTP 200 with body status 0 moves on to the upload. Any other status
                    // shows the server's error message, and any other HTTP code shows the bare
                    // code as text.
                    if (200 == response.code()) {
                        if (body.getStatus() == 0) {
                            Token token = body.getBody();
                            LogUtil.e(TAG, "-----> token received");
                            realPublish(token);
                        } else {
                            UIHelper.ToastMessage(PublishVideoActivity.this, body.getErrMsg());
                        }
                    } else {
                        UIHelper.ToastMessage(PublishVideoActivity.this, response.code() + "");
                    }
                    LogUtil.e(TAG, "----> code = " + response.code());
                }

                @Override
                public void onFailure(Call<HttpResult<Token>> call, Throwable t) {
                    LogUtil.e(TAG, "-----> error = " + t.getMessage());
                    hiddenLoading();
                }
            });
        }
    }

    private void realPublish(Token token) {
        // A new storage client is built for each attempt from the three credential values in the
        // token.
        final ImageOSSClient ossClient = new ImageOSSClient("dyna.res.example", token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken());
        ossClient.initialize(this);
        // An empty video path ends the chain here without any message. An empty caption shows a
        // toast and stops before uploading.
        if (!StringUtil.isNull(videoPath)) {
            if (StringUtil.isNull(etContent.getText().toString())) {
                UIHelper.ToastMessage(this, "请输入发布内容");
            } else {
                final Login login = CacheManger.getInstance().getLoginInfo(this);
                if (login == null) {
                    UIHelper.ToastMessage(this, "登录信息缺失,请重新登录");
                } else {
                    showLoading();
                    // The object key groups uploads by site. For example, siteId 42 gives
                    // "42/S_<uuid>.mp4", and the UUID keeps repeated publishes from overwriting
                    // each other.
                    final String objKey = siteId + "/S_" + StringUtil.getUUID() + ".mp4";

                    ossClient.uploadVideo("fs-dynamic", objKey, videoPath, new CallBackListener<String>() {
                        @Override
                        public void onSuccess(int requestCode, int reponseCode, String result) {
                            LogUtil.e(TAG, "------->uploadVideo  onSuccess");
                            // The video key is passed along so the final server call can refer to
                            // the uploaded file.
                            uploadMainImg(ossClient, objKey, videoPath);
                        }

                        @Override
                        public void onFailure(int requestCode, int reponseCode, String result) {
                            hiddenLoading();
                            LogUtil.e(TAG, "------->uploadVideo  onFailure");
                            UIHelper.ToastMessage(PublishVideoActivity.this, "上传失败");
                        }
                    });
                }
            }
        }
    }

    private void uploadMainImg(ImageOSSClient ossClient, final String videoObjKey, String videoPath) {
        // The thumbnail is taken from the local video file. When that yields no bitmap, a bundled
        // drawable is used instead, so an upload always has an image.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            LogUtil.d("chatactivity", "problem load video thumbnail bitmap,use default icon");
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_sites_demo);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the bytes. The data is
        // still sent under a key ending in .jpg.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bitmapByte = baos.toByteArray();

        final String mainImgObjKey = siteId + "/S_" + StringUtil.getUUID() + ".jpg";
        ossClient.uploadImageBybyte("fs-dynamic", mainImgObjKey, bitmapByte, 1, new CallBackListener<String>() {
            @Override
            public void onSuccess(int requestCode, int responseCode, String result) {
                // The caption is read again from the field at this point, not captured earlier, so
                // edits made during the uploads are included.
                upload2MyServer(publishType, videoObjKey, mainImgObjKey, etContent.getText().toString(), "testAddress");
            }

            @Override
            public void onFailure(int requestCode, int responseCode, String result) {
                LogUtil.e(TAG, "-------> onFailure = ");
                hiddenLoading();
                UIHelper.ToastMessage(PublishVideoActivity.this, "上传失败");
            }
        });
    }

    /**
     * The img parameter holds the video's object key and mainImg holds the thumbnail key. The
     * login is checked again here because it may have been cleared during the uploads.
     */
    private void upload2MyServer(int type, String img, String mainImg, String content, String address) {
        final Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login == null) {
            UIHelper.ToastMessage(this, "登录信息缺失,请重新登录");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put(ReqParamsCons.IMG, img);
            params.put(ReqParamsCons.ADDRESS, address);
            params.put(ReqParamsCons.CONTENT, content);
            params.put(ReqParamsCons.TYPE, type + "");
            // The user id comes from the cached login, and the site id from the launching Intent.
            params.put(ReqParamsCons.USERID, login.getId() + "");
            params.put(ReqParamsCons.SITEID, siteId + "");
            params.put(ReqParamsCons.MAIN_IMG, mainImg);
            dataManager.publish(params).enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    hiddenLoading();
                    LogUtil.e(TAG, "----> code = " + response.code());
                    HttpResult<String> body = response.body();
                    // A response without a parsable body, such as an HTTP error, is reported as a
                    // failed upload.
                    if (body == null) {
                        UIHelper.ToastMessage(PublishVideoActivity.this, "上传失败");
                        return;
                    }
                    LogUtil.e(TAG, "----> status = " + body.getStatus());
                    if (body.getStatus() == 0) {
                        // RESULT_OK tells the calling screen that a post was created before this
                        // screen closes.
                        setResult(RESULT_OK);
                        UIHelper.ToastMessage(PublishVideoActivity.this, "上传成功");
                        finish();
                    } else {
                        UIHelper.ToastMessage(PublishVideoActivity.this, "上传失败");
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                    hiddenLoading();
                    UIHelper.ToastMessage(PublishVideoActivity.this, "上传失败");
                    LogUtil.e(TAG, "------> error = " + t.getMessage());
                }
            });
        }
    }

    /**
     * Playback runs only for a non-empty path. The media controller is attached but kept
     * invisible, so no playback controls show over the preview.
     */
    private void play(final String path) {
        if (!StringUtil.isNull(path)) {
            mediaController = new MediaController(this);
            videoView.setVideoPath(path);
            videoView.setMediaController(mediaController);
            mediaController.setMediaPlayer(videoView);
            mediaController.setVisibility(View.INVISIBLE);
            videoView.start();
            // When the player is prepared, playback starts and looping is turned on, so the
            // preview repeats without user action.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    mp.setLooping(true);
                }
            });
            // On completion the same path is loaded again and playback restarted, which also
            // repeats the preview.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    videoView.setVideoPath(path);
                    videoView.start();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "onActivityResult --- > requestCode = " + requestCode + "     resultCode =   " + resultCode);
        // Only a successful return from the login screen restarts publish. Any other request code
        // or result is only logged.
        if (RESULT_OK == resultCode && requestCode == LOGIN_KEY) {
            publish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
