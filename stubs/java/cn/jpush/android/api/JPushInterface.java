// Stand-in for the JPush SDK (cn.jpush.android.api), which no registry serves.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Push registration. There is no push service behind the stand-in: the registration id is made on
 * first use and kept in SharedPreferences, so it stays the same for this install.
 */
public class JPushInterface {
    /** Bundle key of a notification's JSON payload. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /**
     * The id is a random local UUID kept in prefs, not one assigned by JPush's servers.
     */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        String rid = prefs.getString("registration_id", null);
        if (rid == null) {
            rid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", rid).apply();
        }
        return rid;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
