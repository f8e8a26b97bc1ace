/*
 * Runtime-retained Dagger scope; a binding marked with it, such as the share presenter, is created
 * once per component carrying the scope.
 */
package com.ralnodor.whatsapp.stickers.screens.shareDialog.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ShareDialogScope {
}
