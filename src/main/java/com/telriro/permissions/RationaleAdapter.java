/*
 * Lets PermissionRequester.onRationale accept a PermissionUtils.Callback by presenting it as a
 * Kotlin Function1 with arity one.
 */
package com.telriro.permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import util.PermissionUtils;

final class RationaleAdapter extends Lambda implements Function1 {
    public final void callback(PermissionRequester it) {
        action.call(it);
    }

    final PermissionUtils.Callback<PermissionRequester> action;

    RationaleAdapter(PermissionUtils.Callback<PermissionRequester> action) {
        super(1);
        this.action = action;
    }

    @Override
    public Object invoke(Object requester) {
        this.callback((PermissionRequester) requester);
        // The void callback gives nothing back, so Unit.INSTANCE satisfies Function1's Object
        // return type.
        return Unit.INSTANCE;
    }
}
