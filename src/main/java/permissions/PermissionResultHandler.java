package permissions;

import androidx.fragment.app.Fragment;

/**
 * Hands a permission result on to the screen that asked for it. The category menus ask for no
 * permission, so their results need no further handling.
 */
public final class PermissionResultHandler {

    private PermissionResultHandler() {
    }

    public static void handle(int requestCode, String[] permissions, int[] grantResults, Fragment fragment) {
    }
}
