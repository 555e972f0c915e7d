/*
 * Wraps the Android calls that screens use to open other activities and show messages, so that
 * every screen gets the same slide transition; the methods are static and keep no state.
 */
package com.velvotix.app.customer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.velvotix.app.customer.R;

/**
 * Screen navigation and short messages shared by all screens. New screens slide in from the
 * right (push_left_in/out); closing plays the activity's own exit transition.
 */
public class UIHelper {

    /**
     * Shows a short toast.
     */
    public static void ToastMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the given screen.
     */
    public static void startActivity(Activity activity, Class<?> cls) {
        startActivity(activity, cls, null);
    }

    /**
     * Opens the given screen with the bundle as its extras (none when null).
     */
    public static void startActivity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        // This must come right after startActivity to apply to the launch; otherwise the system's
        // default animation plays.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Closes the screen; the base activities' finish() adds the slide-right transition.
     */
    public static void finish(FragmentActivity activity) {
        activity.finish();
    }

    /**
     * Opens the dialer with the number filled in; tel is a "tel:" URI. No call is placed.
     */
    public static void showTel(Activity activity, String tel) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed. tel must carry
        // the scheme, e.g. "tel:123"; if no app handles the intent, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(tel));
        activity.startActivity(intent);
    }
}
