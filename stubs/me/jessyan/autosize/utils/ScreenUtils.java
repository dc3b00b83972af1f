package me.jessyan.autosize.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/** Stand-in for AndroidAutoSize's screen size helper (not served). */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** The full screen size in pixels: {width, height} */
    public static int[] getScreenSize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return new int[]{size.x, size.y};
    }
}
