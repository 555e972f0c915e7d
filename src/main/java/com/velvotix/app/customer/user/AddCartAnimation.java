/*
 * Measures the positions of start, end and root in window coordinates once. Then, for each copy,
 * it adds an ImageView at the start position inside root and animates it by the same offset. The
 * copies differ only in their start delay, and each removes itself from root when its animation
 * ends.
 */
package com.velvotix.app.customer.user;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * "Add to cart" effect: copies of the add button's image fly in an arc from the button to the
 * cart icon over root, then disappear.
 */
public class AddCartAnimation {

    private static final long DURATION = 500;
    private static final long STAGGER = 100;

    /**
     * Flies count copies of start's image to end, one after another, inside root.
     */
    public static void AddToCart(ImageView start, ImageView end, Context context, final RelativeLayout root, int count) {
        // With no cart icon there is no target, so nothing is added.
        if (end == null) {
            return;
        }
        int[] rootLoc = new int[2];
        int[] startLoc = new int[2];
        int[] endLoc = new int[2];
        root.getLocationInWindow(rootLoc);
        start.getLocationInWindow(startLoc);
        end.getLocationInWindow(endLoc);
        // Start position relative to root, used as margins, because a RelativeLayout child with no
        // rules sits at the top left plus its margins.
        int fromX = startLoc[0] - rootLoc[0];
        int fromY = startLoc[1] - rootLoc[1];
        // Offset that brings the copy's center onto the end view's center. Example: start at x 100
        // and 40 wide, end at x 300 and 60 wide, so dx = 200 + 10 = 210.
        float dx = endLoc[0] - startLoc[0] + (end.getWidth() - start.getWidth()) / 2f;
        float dy = endLoc[1] - startLoc[1] + (end.getHeight() - start.getHeight()) / 2f;

        for (int i = 0; i < count; i++) {
            final ImageView flying = new ImageView(context);
            flying.setImageDrawable(start.getDrawable());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(start.getWidth(), start.getHeight());
            lp.leftMargin = fromX;
            lp.topMargin = fromY;
            root.addView(flying, lp);

            // X moves at a steady speed while Y speeds up, so the path bends into an arc instead
            // of a straight line.
            TranslateAnimation moveX = new TranslateAnimation(0, dx, 0, 0);
            moveX.setInterpolator(new LinearInterpolator());
            TranslateAnimation moveY = new TranslateAnimation(0, 0, 0, dy);
            moveY.setInterpolator(new AccelerateInterpolator());
            // false: each part keeps its own interpolator instead of one shared by the whole set.
            AnimationSet set = new AnimationSet(false);
            set.addAnimation(moveX);
            set.addAnimation(moveY);
            set.setDuration(DURATION);
            // Example: with count 3, the copies start at 0, 100 and 200 ms, and each flies for 500
            // ms.
            set.setStartOffset(i * STAGGER);
            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hidden at once, because a translate animation does not keep its end position
                    // and the copy would show again at the start.
                    flying.setVisibility(View.GONE);
                    // Posted, so root changes its children after the current animation callback
                    // rather than during it.
                    root.post(new Runnable() {
                        @Override
                        public void run() {
                            root.removeView(flying);
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            flying.startAnimation(set);
        }
    }
}
