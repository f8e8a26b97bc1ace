/*
 * Static window helpers for dialogs and popup menus. One stretches a dialog to full width with
 * full or wrapped height, one sets its width from a dimension picked by screen size, and one
 * forces a PopupMenu to show item icons through reflection. The dialog helpers return quietly on
 * null input, and the reflection helper logs and swallows any exception.
 */
package com.ralnodor.whatsapp.stickers.util.ui;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupMenu;

import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DialogUtil {

    public static  void  setDialogParams(Dialog dialog, boolean isFullHeight) {
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window == null) {
            return;
        }
        window.setLayout(MATCH_PARENT, isFullHeight ? MATCH_PARENT : WRAP_CONTENT);
        // With centre gravity, a dialog with wrapped height sits in the middle of the screen.
        window.setGravity(Gravity.CENTER);
    }

    //To update dialog width and height
    public  static void  setDialogSize(Context context, Dialog dialog, int largeScreenDimen, int smallScreenDimen) {
        if (context == null || dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        Configuration configuration = null;
        Resources resources = context.getResources();
        if (resources != null) {
            configuration = resources.getConfiguration();
        }
        if (configuration != null) {
            int dimensionId = smallScreenDimen;
            // smallestScreenWidthDp does not change with rotation, so a device picks the same
            // dimension in portrait and landscape.
            if (configuration.smallestScreenWidthDp >= 600) {
                dimensionId = largeScreenDimen;
            }

            // The arguments are dimension resource ids, not pixels; getDimensionPixelSize converts
            // them.
            layoutParams.width = context.getResources().getDimensionPixelSize(dimensionId);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }

    public static void setMenuIconVisibility(PopupMenu popupMenu) {
        try {
            Field[] fields = popupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                // mPopup is a private PopupMenu field reached through reflection; if no field has
                // that name, the loop ends with no change.
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    // Class.forName on the object's own class name returns its runtime class, and
                    // getMethod finds setForceShowIcon there if it is public, whether declared
                    // there or inherited.
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }

}
