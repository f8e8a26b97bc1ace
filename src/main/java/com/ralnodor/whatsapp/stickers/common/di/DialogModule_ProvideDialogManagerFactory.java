/*
 * Supplies a DialogManager by calling provideDialogManager on the DialogModule instance it holds,
 * then rejecting a null result through Dagger's Preconditions.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DialogModule_ProvideDialogManagerFactory implements Factory<DialogManager> {
  private final DialogModule module;

  public DialogModule_ProvideDialogManagerFactory(DialogModule module) {
    this.module = module;
  }

  @Override
  public DialogManager get() {
    return provideDialogManager(module);
  }

  public static DialogModule_ProvideDialogManagerFactory create(DialogModule module) {
    return new DialogModule_ProvideDialogManagerFactory(module);
  }

  // Can call the package-private module method because both classes share a package; each call
  // yields a fresh DialogManager, since the module builds one per call.
  public static DialogManager provideDialogManager(DialogModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogManager());
  }
}
