/*
 * Opens a file in another app. openFile builds a VIEW intent whose type comes from getMimeType,
 * which looks the extension up in a fixed table, then in the platform MimeTypeMap, and falls back
 * to a wildcard type. A missing viewer app is reported by a toast instead of an exception.
 */
package com.velvotix.app.customer.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Opens local files (downloaded partner documents) in another app.
 */
public class FileUtils {

    /** Types of the documents the app downloads; other extensions go to MimeTypeMap. */
    private static final Map<String, String> MIME_TYPES = new HashMap<String, String>();

    static {
        // Keys must be lower case, because getMimeType lowers the extension before the lookup.
        MIME_TYPES.put("pdf", "application/pdf");
        MIME_TYPES.put("doc", "application/msword");
        MIME_TYPES.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        MIME_TYPES.put("xls", "application/vnd.ms-excel");
        MIME_TYPES.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        MIME_TYPES.put("ppt", "application/vnd.ms-powerpoint");
        MIME_TYPES.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        MIME_TYPES.put("txt", "text/plain");
        MIME_TYPES.put("jpg", "image/jpeg");
        MIME_TYPES.put("jpeg", "image/jpeg");
        MIME_TYPES.put("png", "image/png");
        MIME_TYPES.put("gif", "image/gif");
        MIME_TYPES.put("mp4", "video/mp4");
        MIME_TYPES.put("mp3", "audio/mpeg");
        MIME_TYPES.put("zip", "application/zip");
        MIME_TYPES.put("rar", "application/x-rar-compressed");
        MIME_TYPES.put("apk", "application/vnd.android.package-archive");
    }

    /**
     * Starts ACTION_VIEW on the file with the MIME type of its extension ("application/pdf" for
     * 12.pdf); an unknown extension uses "*&#47;*". Without any viewer app a toast says so.
     */
    public static void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed when context is not an Activity, for example an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), getMimeType(file.getName()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UIHelper.ToastMessage(context, "没有可以打开该文件的应用");
        }
    }

    private static String getMimeType(String name) {
        // lastIndexOf takes only the final extension, so "a.tar.gz" gives "gz"; a name without a
        // dot skips the lookup entirely.
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return "*/*";
        }
        // Locale.US keeps lower-casing independent of the device language, so "12.PDF" finds
        // "pdf".
        String ext = name.substring(dot + 1).toLowerCase(Locale.US);
        String type = MIME_TYPES.get(ext);
        if (type == null) {
            // Extensions outside the table still get a type when the platform knows one; a name
            // ending in a dot gives an empty extension and so the wildcard type.
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        return type == null ? "*/*" : type;
    }
}
