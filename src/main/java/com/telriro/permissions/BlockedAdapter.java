/*
 * Wraps a two-argument PermissionUtils.BiCallback as a Kotlin Function2, so PermissionRequester
 * can store it as its blocked action.
 */
package com.telriro.permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import util.PermissionUtils;

final class BlockedAdapter extends Lambda implements Function2 {
    public final void callback(PermissionRequester requester, boolean permanently) {
        action.call(requester, permanently);
    }

    final PermissionUtils.BiCallback<PermissionRequester, Boolean> action;

    BlockedAdapter(PermissionUtils.BiCallback<PermissionRequester, Boolean> action) {
        super(2);
        this.action = action;
    }

    @Override
    public Object invoke(Object requester, Object permanently) {
        // The casts assume a PermissionRequester and a Boolean. A null Boolean would fail when it
        // is unboxed into callback's boolean parameter.
        this.callback((PermissionRequester) requester, (Boolean) permanently);
        return Unit.INSTANCE;
    }
}
