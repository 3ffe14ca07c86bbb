/*
 * Static display helpers with no shared state. One reads an image from a URL into a Bitmap. One
 * turns a LayoutHelper position code into a name for log lines. One converts dp to pixels at the
 * screen density.
 */
package com.prirato.sdk.core.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prirato.sdk.core.u.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {

    /**
     * The image at an address (http, https or file), or null when it can't be read.
     */
    public static Bitmap loadBitmap(String address) {
        // URL.openStream covers http, https and file addresses, and try-with-resources closes the
        // stream whether or not decoding succeeds.
        try (InputStream in = new URL(address).openStream()) {
            // BitmapFactory.decodeStream also returns null when the bytes are not a decodable
            // image, so callers get null for that case too.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Logger.log("BitmapUtils", "loadBitmap failed: " + address + " " + e);
            return null;
        }
    }

    /**
     * The name of a LayoutHelper position, for the log.
     */
    public static String positionName(int position) {
        switch (position) {
            case -1:
                return "custom";
            case 0:
                return "top_center";
            case 1:
                return "bottom_center";
            case 2:
                return "top_left";
            case 3:
                return "top_right";
            case 4:
                return "bottom_left";
            case 5:
                return "bottom_right";
            case 6:
                return "center";
            default:
                return "invalid(" + position + ")";
        }
    }

    public static int dpToPx(Context context, int dp) {
        // The cast truncates toward zero: at density 2.0, 10 dp gives 20 px; at 1.5, 5 dp gives
        // 7.5, stored as 7.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
