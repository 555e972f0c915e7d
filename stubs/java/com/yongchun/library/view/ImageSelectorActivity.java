// Stand-in for the ImageSelector library (com.yongchun.library), which no registry serves.
package com.yongchun.library.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Lets the user pick images with the system picker and returns them as local file paths:
 * RESULT_OK with an ArrayList&lt;String&gt; under "outputList", for request code 66. Picked
 * content is copied into the app's cache. Camera, preview and crop are not offered.
 */
public class ImageSelectorActivity extends Activity {
    public static final int REQUEST_IMAGE = 66;
    public static final String REQUEST_OUTPUT = "outputList";
    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;

    private static final String EXTRA_MAX_SELECT_NUM = "MaxSelectNum";
    private static final String EXTRA_SELECT_MODE = "SelectMode";
    private static final int REQUEST_PICK = 1;

    private int maxSelectNum;

    /**
     * This stub ignores enableCamera, enablePreview and enableCrop, while the library's start
     * passes them on to its own picker screen.
     */
    public static void start(Activity activity, int maxSelectNum, int mode, boolean enableCamera,
                             boolean enablePreview, boolean enableCrop) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum);
        intent.putExtra(EXTRA_SELECT_MODE, mode);
        activity.startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxSelectNum = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 1));
        if (savedInstanceState != null) {
            return;
        }
        boolean multiple = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTIPLE) == MODE_MULTIPLE
                && maxSelectNum > 1;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        if (pick.resolveActivity(getPackageManager()) == null) {
            pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        if (pick.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // The system picker cannot enforce the limit, so extra picks are dropped in pick order
            // here; the library's own grid stops the user at maxSelectNum.
            if (paths.size() == maxSelectNum) {
                break;
            }
            String path = toLocalFile(uri, paths.size());
            if (path != null) {
                paths.add(path);
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(REQUEST_OUTPUT, paths));
        }
        finish();
    }

    /**
     * A file: uri gives its path; other content is copied into the cache.
     */
    private String toLocalFile(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The library returns each image's own storage path, but here non-file content becomes a
        // new copy under the cache, so the returned paths are new files.
        File dir = new File(getCacheDir(), "image_selector");
        File out = new File(dir, "img_" + System.currentTimeMillis() + "_" + index + ".jpg");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            out.delete();
            return null;
        }
    }
}
