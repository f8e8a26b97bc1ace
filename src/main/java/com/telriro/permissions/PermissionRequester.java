/*
 * Requests one runtime permission for an activity and passes the outcome to optional callbacks for
 * the granted, denied, blocked and rationale cases. The launcher is registered in the constructor,
 * and the activity result API needs that registration before the activity starts. request()
 * reports an existing grant, shows the rationale once, or launches the system dialog. The dialog's
 * answer returns through onPermissionResult into handleResult. The rationale-shown flag in the
 * base class connects the two: request() sets it, and handleResult reads it and then resets it.
 */
package com.telriro.permissions;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import logging.Logger;

import util.PermissionUtils;

public final class PermissionRequester extends BasePermissionRequester {

    private final ActivityResultLauncher<String> launcher;
    private final String permission;

    private Function1<? super PermissionRequester, Unit> grantedAction;
    private Function1<? super PermissionRequester, Unit> deniedAction;
    private Function1<? super PermissionRequester, Unit> rationaleAction;

    private Function2<? super PermissionRequester, ? super Boolean, Unit> blockedAction;

    public PermissionRequester(AppCompatActivity activity, String permission) {
        super(activity);
        this.permission = permission;
        this.launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> onPermissionResult(this, isGranted));
    }

    /**
     * Picks one callback per result: granted if allowed, otherwise blocked when the system would
     * no longer show a rationale, else denied. A chosen callback that is null is skipped.
     */
    private void handleResult(boolean isGranted) {
        if (isGranted) {
            if (grantedAction != null) {
                grantedAction.invoke(this);
            }
        } else {
            // No rationale can be shown any more, so the request counts as blocked.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                if (blockedAction != null) {
                    // The Boolean is true when no rationale was shown before this launch, and
                    // false when the user saw the rationale and still refused.
                    blockedAction.invoke(this, !isRationaleShown());
                }
            } else {
                if (deniedAction != null) {
                    deniedAction.invoke(this);
                }
            }
        }
        // Reset after every result, so a later request() may show the rationale again.
        setRationaleShown(false);
    }

    @Override
    protected ActivityResultLauncher<?> getLauncher() {
        return launcher;
    }

    public PermissionRequester setDeniedAction(Function1<? super PermissionRequester, Unit> action) {
        deniedAction = action;
        return this;
    }

    public PermissionRequester onDenied(PermissionUtils.Callback<PermissionRequester> action) {
        return setDeniedAction(new DeniedAdapter(action));
    }

    public PermissionRequester setGrantedAction(Function1<? super PermissionRequester, Unit> action) {
        grantedAction = action;
        return this;
    }

    public PermissionRequester onGranted(PermissionUtils.Callback<PermissionRequester> action) {
        return setGrantedAction(new GrantedAdapter(action));
    }

    public PermissionRequester setBlockedAction(Function2<? super PermissionRequester, ? super Boolean, Unit> action) {
        blockedAction = action;
        return this;
    }

    public PermissionRequester onBlocked(PermissionUtils.BiCallback<PermissionRequester, Boolean> action) {
        return setBlockedAction(new BlockedAdapter(action));
    }

    public PermissionRequester setRationaleAction(Function1<? super PermissionRequester, Unit> action) {
        rationaleAction = action;
        return this;
    }

    public PermissionRequester onRationale(PermissionUtils.Callback<PermissionRequester> action) {
        return setRationaleAction(new RationaleAdapter(action));
    }

    /**
     * An existing grant runs grantedAction at once, and a pending rationale runs rationaleAction
     * instead of launching. Otherwise the dialog is launched, and its answer arrives later in
     * handleResult.
     */
    public void request() {
        Function1<? super PermissionRequester, Unit> callback;

        if (PermissionUtils.hasPermission(getActivity(), permission)) {
            callback = grantedAction;
            if (callback == null) {
                return;
            }
        } else {
            boolean shouldShowRequest = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission);
            // The rationale is shown once before the system dialog is launched again.
            if (shouldShowRequest && !isRationaleShown() && rationaleAction != null) {
                setRationaleShown(true);

                callback = rationaleAction;
                if (callback == null) {
                    return;
                }
            } else {
                // If launch() throws, the error is logged and the request counts as denied, but
                // only when a denied action is set.
                try {
                    launcher.launch(permission);
                    return;
                } catch (Throwable e) {
                    Logger.error(e);
                    if (deniedAction == null) {
                        return;
                    }
                    callback = deniedAction;
                }
            }
        }

        callback.invoke(this);
    }

    /**
     * Target of the launcher lambda. It forwards the boxed result to handleResult, which unboxes
     * it.
     */
    private static void onPermissionResult(PermissionRequester requester, Boolean isGranted) {
        requester.handleResult(isGranted);
    }
}
