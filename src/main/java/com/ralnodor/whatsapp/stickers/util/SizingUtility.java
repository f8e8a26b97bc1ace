/*
 * Size helpers for the postcard grid: the column count, the cell height, the screen class and
 * dp-to-pixel conversion.
 */
package com.ralnodor.whatsapp.stickers.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class SizingUtility {
    private static final int PHONE_COLUMN_NUMBER = 3;
    private static final int TAB_SCREEN_WIDTH_IN_DP = 600;
    private static final int TAB_COLUMN_NUMBER = 4;

    /**
     * Masks the size bits out of screenLayout, so both LARGE and XLARGE screens count as tablets.
     */
    public static boolean isTablet(Context context) {
        int layoutSize = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return layoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    /**
     * Height is the parent's width split evenly among the columns, using integer division. For
     * example, a 1080 px parent with 3 columns gives a height of 360 px. A columnNumber of 0
     * throws ArithmeticException.
     */
    public static void setHeightPostcard(ViewGroup parent, View item, int columnNumber) {
        int scale = (parent.getMeasuredWidth() / columnNumber);
        ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
        layoutParams.height = scale;
        item.setLayoutParams(layoutParams);
    }

    /**
     * smallestScreenWidthDp does not change with rotation, so a device keeps 4 columns (at least
     * 600 dp) or 3 columns in both orientations.
     */
    public static int calculateNoOfColumns(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.smallestScreenWidthDp >= TAB_SCREEN_WIDTH_IN_DP) {
            return TAB_COLUMN_NUMBER;
        } else {
            return PHONE_COLUMN_NUMBER;
        }
    }

    /**
     * The screen diagonal in inches, e.g. about 6 for a phone and 10 for a tablet.
     */
    public static double getDisplaySize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Pixels divided by dots per inch gives inches on each axis. The diagonal then follows
        // from Pythagoras: 2.7 and 5.85 inches give about 6.4.
        double width = metrics.widthPixels / (double) metrics.xdpi;
        double height = metrics.heightPixels / (double) metrics.ydpi;
        return Math.sqrt(width * width + height * height);
    }

    /**
     * Multiplies dp by the display density and rounds, so 8 dp at density 2.75 gives 22 px. A null
     * dp fails when it is unboxed.
     */
    public static int getDpToPx(Context context, Integer dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
