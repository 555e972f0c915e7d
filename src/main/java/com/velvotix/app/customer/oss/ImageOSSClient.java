/*
 * Sends uploads as plain HTTP PUT requests. put builds the URL and the token header, queues the
 * call on an executor, and posts the outcome to a main-thread Handler. initialize must run before
 * the first upload, because put calls the client that initialize builds. The executor is static,
 * so uploads from every instance share its single thread.
 */
package com.velvotix.app.customer.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velvotix.app.customer.callback.CallBackListener;
import com.velvotix.app.customer.dagger2.AppModule;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads images and videos to the object storage with the temporary credentials of a
 * token/oss_sts answer: PUT http://endpoint/bucket/objectKey carrying the security token, which
 * the storage checks. Uploads run one after another in call order; the listener hears the outcome
 * on the main thread.
 */
public class ImageOSSClient {

    private static final MediaType IMAGE = MediaType.parse("image/jpeg");
    private static final MediaType VIDEO = MediaType.parse("video/mp4");
    /**
     * Static and single-threaded: all instances share it, and its one thread serves every upload.
     */
    private static final ExecutorService UPLOADS = Executors.newSingleThreadExecutor();

    private final String endpoint;
    private final String securityToken;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until initialize builds it.
     */
    private OkHttpClient client;

    /**
     * The key id and secret sign requests to the real storage; the stand-in storage only checks
     * the security token.
     */
    public ImageOSSClient(String endpoint, String accessKeyId, String accessKeySecret, String securityToken) {
        this.endpoint = endpoint;
        this.securityToken = securityToken;
    }

    /**
     * Must run before any upload. Requests go through the app's interceptor, which sends them to
     * the API server's host.
     */
    public void initialize(Context context) {
        client = new OkHttpClient.Builder()
                .addInterceptor(new AppModule(context).providesIntercepter())
                .build();
    }

    /**
     * index identifies the image among several of one batch: it comes back as requestCode, and
     * as the result text on success.
     */
    public void uploadImageBybyte(String bucket, String objectKey, byte[] data, int index, CallBackListener<String> listener) {
        // Example: the third image of a batch, sent with index 2, reports requestCode 2 and, on
        // success, the text "2".
        put(bucket, objectKey, RequestBody.create(IMAGE, data), index, String.valueOf(index), listener);
    }

    /**
     * On success the result is the object key.
     */
    public void uploadVideo(String bucket, String objectKey, String path, CallBackListener<String> listener) {
        // The file is read when the body is written, on the upload thread. requestCode is always 0
        // for videos.
        put(bucket, objectKey, RequestBody.create(VIDEO, new File(path)), 0, objectKey, listener);
    }

    private void put(String bucket, String objectKey, final RequestBody body, final int requestCode,
                     final String successResult, final CallBackListener<String> listener) {
        // The URL joins endpoint, bucket and objectKey with slashes. It is built on the calling
        // thread, before the upload is queued.
        final Request request = new Request.Builder()
                .url("http://" + endpoint + "/" + bucket + "/" + objectKey)
                .header("x-oss-security-token", securityToken)
                .put(body)
                .build();
        UPLOADS.execute(new Runnable() {
            @Override
            public void run() {
                // Stays 0 when the call throws, so the listener gets response code 0 together with
                // the exception message.
                int code = 0;
                String message;
                try {
                    Response response = client.newCall(request).execute();
                    code = response.code();
                    message = response.message();
                    // The response body is never read; closing the response releases its
                    // connection.
                    response.close();
                } catch (IOException e) {
                    // String.valueOf turns a null message into the text "null".
                    message = String.valueOf(e.getMessage());
                }
                // Only a 2xx status counts as success. Any other status reaches onFailure with the
                // status code and the reason phrase.
                final boolean ok = code >= 200 && code < 300;
                // Final copies for the Runnable that runs on the main thread.
                final int responseCode = code;
                final String failure = message;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            listener.onSuccess(requestCode, responseCode, successResult);
                        } else {
                            listener.onFailure(requestCode, responseCode, failure);
                        }
                    }
                });
            }
        });
    }
}
