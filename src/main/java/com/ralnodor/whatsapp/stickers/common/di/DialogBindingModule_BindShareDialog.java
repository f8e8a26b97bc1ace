/*
 * Pairs ShareDialog with a subcomponent under ShareDialogScope whose Factory creates an injector
 * from a ShareDialog instance; the abstract method exposes that Factory as a generic
 * AndroidInjector.Factory.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.shareDialog.di.ShareDialogScope;

import com.ralnodor.whatsapp.stickers.screens.shareDialog.ShareDialog;

import dagger.android.AndroidInjector;

public abstract class DialogBindingModule_BindShareDialog {
  /**
   * Private constructor on an abstract class: no instance can exist, and the class only carries
   * declarations.
   */
  private DialogBindingModule_BindShareDialog() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShareDialogSubcomponent.Factory builder);

  @ShareDialogScope
  public interface ShareDialogSubcomponent extends AndroidInjector<ShareDialog> {
    @Override
    void inject(ShareDialog instance);

    interface Factory extends AndroidInjector.Factory<ShareDialog> {
      @Override
      AndroidInjector<ShareDialog> create(ShareDialog instance);
    }
  }
}
