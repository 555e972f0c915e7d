/*
 * Saves an HTTP response body to a file through a Retrofit callback. onResponse rejects an
 * unsuccessful or empty response, then starts a new thread per response that runs saveFile and
 * routes the outcome to onSuccess or onFailure. saveFile streams into a ".tmp" sibling, calling
 * progress after each block, and renames the sibling to the target only after the stream is fully
 * read. Subclasses must implement progress and onFailure. The destination directory and name are
 * fixed per callback instance.
 */
package com.velvotix.app.customer.find;

import com.velvotix.app.customer.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of a streamed download: writes the body to dir/fileName on a worker thread
 * and reports progress(bytes so far, total) there, then onSuccess(file), or onFailure for a
 * write failure. progress and onSuccess never run on the UI thread, and onFailure may run on
 * either, so overrides that touch views must hop to it (runOnUiThread).
 */
public abstract class FileCallback implements Callback<ResponseBody> {

    private static final String TAG = "FileCallback";

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /**
     * Called once the whole file is written. Overrides should call super.
     */
    public void onSuccess(File file) {
        LogUtil.i(TAG, "saved " + file.getAbsolutePath());
    }

    /**
     * Called after each written block; total is -1 when the server sent no length.
     */
    public abstract void progress(long progress, long total);

    @Override
    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        final ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            // An error status or missing body is reported at once on the thread that delivered the
            // response, and no file or worker thread is created. For example, a 404 becomes
            // IOException("HTTP 404").
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        new Thread("FileCallback") {
            @Override
            public void run() {
                try {
                    // Any IOException from creating the directory, writing or renaming reaches
                    // onFailure on this worker thread instead of onSuccess.
                    onSuccess(saveFile(body));
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        }.start();
    }

    /**
     * Streams the body into a temporary file and renames it when complete, so the target name
     * only exists once the download has finished.
     */
    private File saveFile(ResponseBody body) throws IOException {
        File dir = new File(destFileDir);
        // An existing directory is used as it is. A missing one is created together with its
        // parents, and failing to create it ends the download before anything is read.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        File tmp = new File(dir, destFileName + ".tmp");
        // This is -1 when the length is unknown, and it is passed unchanged to every progress
        // call.
        long total = body.contentLength();
        long sum = 0;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = body.byteStream();
            out = new FileOutputStream(tmp);
            byte[] buf = new byte[8192];
            int len;
            // Each read returns at most 8192 bytes. If every read fills the buffer, a 20000-byte
            // body reports progress 8192, 16384 and then 20000.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                progress(sum, total);
            }
            out.flush();
        } finally {
            // The body and the output stream are closed even when a read or write throws. The
            // exception still propagates to onResponse.
            body.close();
            if (out != null) {
                out.close();
            }
        }
        if (file.exists()) {
            // An earlier copy with the target name is removed first, so the finished temporary
            // file can take its place.
            file.delete();
        }
        if (!tmp.renameTo(file)) {
            throw new IOException("cannot rename " + tmp);
        }
        return file;
    }
}
