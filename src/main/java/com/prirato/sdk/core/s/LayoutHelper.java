/*
 * Computes where a view sits in a FrameLayout by turning a position code, dp offsets and an
 * optional pixel size into FrameLayout.LayoutParams, keeping preset positions clear of a display
 * cutout. The constructor stores the activity and hands the view to InitViewRunnable on the UI
 * thread, and postLayout schedules UpdateLayoutRunnable there as well. createLayoutParams reads
 * the public position, offset and size fields, so they must be set before it is called.
 */
package com.prirato.sdk.core.s;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.prirato.sdk.core.a.StringUtils;
import com.prirato.sdk.core.b.BitmapUtils;
import com.prirato.sdk.core.u.Logger;

public class LayoutHelper {
    public Activity activity;
    public View view;

    public boolean visible;
    public ViewGroup parent;
    public View.OnLayoutChangeListener layoutListener;

    // Current position on the screen; -1 means a custom position from the top left
    public int position = -1;
    public int horizontalDp; // Horizontal position in dp
    public int verticalDp; // Vertical position in dp
    public int topOffset; // Top offset in pixels
    public int width; // Width size in pixels
    public int height; // Height size in pixels

    /**
     * Create a LayoutHelper instance
     *
     * @param activity Activity instance
     * @param view     View instance
     */
    public LayoutHelper(Activity activity, View view) {
        this.activity = activity;
        // The view field is not assigned by this constructor itself; the view is passed to
        // InitViewRunnable, which runs later on the UI thread.
        activity.runOnUiThread(new InitViewRunnable(this, view));
    }

    /**
     * Compute the banner's layout params
     */
    public final FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        if (width > 0) {
            params.width = width;
        }
        if (height > 0) {
            params.height = height;
        }
        Logger.log("UnityViewer", StringUtils.builder("getLayoutParams: ").append(BitmapUtils.positionName(position)).toString());
        // Position codes: -1 custom and 2 both anchor top-left, 0 top centre, 1 bottom centre, 3
        // top-right, 4 bottom-left, 5 bottom-right, 6 centre; any other code is logged and falls
        // back to bottom centre.
        switch (position) {
            case -1:
            case 2:
                params.gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case 0:
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case 1:
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
            case 3:
                params.gravity = Gravity.TOP | Gravity.RIGHT;
                break;
            case 4:
                params.gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case 5:
                params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            case 6:
                params.gravity = Gravity.CENTER | Gravity.CENTER_HORIZONTAL;
                break;
            default:
                Logger.log("UnityUtil", "Attempted to position ad with invalid ad position: " + position);
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
        }

        boolean isCustomPosition = position == -1;

        // Keep clear of the display cutout unless a custom position is used
        Insets insets = new Insets();
        // Cutout insets are read only on API 28 and above, and only if the window, its root insets
        // and a cutout all exist; otherwise every inset stays 0.
        if (!isCustomPosition && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = activity.getWindow();
            if (window != null) {
                WindowInsets rootWindowInsets = window.getDecorView().getRootWindowInsets();
                if (rootWindowInsets != null) {
                    DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
                    if (displayCutout != null) {
                        insets.insetTop = displayCutout.getSafeInsetTop();
                        insets.insetLeft = displayCutout.getSafeInsetLeft();
                        insets.insetBottom = displayCutout.getSafeInsetBottom();
                        insets.insetRight = displayCutout.getSafeInsetRight();
                        Logger.log("UnityViewer",
                                StringUtils.builder("Insets, top-").append(insets.insetTop).append(", left-")
                                        .append(insets.insetLeft).append(", bottom-").append(insets.insetBottom)
                                        .append(", right-").append(insets.insetRight).toString());
                    }
                }
            }
        }
        int insetLeft = insets.insetLeft;
        int insetTop = insets.insetTop;
        params.bottomMargin = insets.insetBottom;
        params.rightMargin = insets.insetRight;

        // On the custom path the insets were never filled, so both comparisons are against 0 and
        // only clamp negative offsets: horizontalDp 10 at density 2.5 gives leftMargin 25, while
        // horizontalDp -4 gives -10, clamped to 0.
        if (isCustomPosition) {
            // Apply standard horizontal dp
            int minLeft = (int) (horizontalDp * Resources.getSystem().getDisplayMetrics().density);
            int leftMargin = minLeft < insetLeft ? insetLeft : minLeft;
            // Apply standard vertical dp
            int minTop = (int) (verticalDp * Resources.getSystem().getDisplayMetrics().density);
            int topMargin = minTop < insetTop ? insetTop : minTop;

            params.leftMargin = leftMargin;
            // topOffset is added in pixels after the clamp, so a negative topOffset is not
            // clamped.
            params.topMargin = topMargin + topOffset;
        } else {
            params.leftMargin = insetLeft;

            // Only need to push from the top edge if at top
            if (position == 0 ||
                    position == 2 ||
                    position == 3) {
                params.topMargin = insetTop;
            }

            // Apply standard vertical dp
            if (position == 0 ||
                    position == 2 ||
                    position == 3 ||
                    position == 6) {
                params.topMargin += BitmapUtils.dpToPx(activity, verticalDp);
            } else {
                params.bottomMargin -= BitmapUtils.dpToPx(activity, verticalDp);
            }

            // Apply standard horizontal dp
            if (position == 4 ||
                    position == 6 ||
                    position == 0 ||
                    position == 2 ||
                    position == 1) {
                params.leftMargin += BitmapUtils.dpToPx(activity, horizontalDp);
            } else {
                params.rightMargin -= BitmapUtils.dpToPx(activity, horizontalDp);
            }
        }

        return params;
    }

    /**
     * Runs a layout update on the UI thread
     */
    public static void postLayout(final LayoutHelper helper) {
        // The new layout is applied only once the UI thread runs the runnable, not by the time
        // this method returns.
        helper.activity.runOnUiThread(new UpdateLayoutRunnable(helper));
    }

    /**
     * Holds the display cutout's safe insets in pixels; all four stay 0 when there is no cutout,
     * below API 28, or for the custom position.
     */
    private static class Insets {
        public int insetTop = 0;
        public int insetBottom = 0;
        public int insetLeft = 0;
        public int insetRight = 0;
    }
}
