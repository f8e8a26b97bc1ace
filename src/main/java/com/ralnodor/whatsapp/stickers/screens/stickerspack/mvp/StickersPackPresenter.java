/*
 * Runs the stickers pack screen. It shows an instruction popup or a rating prompt once a pack is
 * in WhatsApp, and it starts adding a pack through StickersService after checking that WhatsApp is
 * installed. It also wires the back key and purchase-state listeners to views. The inherited view
 * field is used to show progress and to handle back navigation. Failures are reported through
 * toasts and the log hooks below.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack.mvp;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.sticker.model.StickerPack2;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BasePresenter;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.screens.main.NavigationCallback;
import com.ralnodor.whatsapp.stickers.screens.stickerpopup.StickerInstructionDialog;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.stickers.StickersService;
import com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst;
import com.ralnodor.whatsapp.stickers.services.stickers.utils.WhatsAppUtil;
import com.ralnodor.whatsapp.stickers.util.PhUtils;
import com.ralnodor.whatsapp.stickers.util.PreferenceUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class StickersPackPresenter extends BasePresenter<StickersPackView> {
  private static final String UNKNOWN_FIELD = "unknown";

  /**
   * Used to read the instruction preference and to translate the WhatsApp failure message.
   */
  private final Context mContext;

  private final StickersPackModel model;
  private final NetworkService networkService;

  private final StickersService stickersService;
  private final DialogManager dialogManager;

  public StickersPackPresenter(StickersPackModel model, StickersService stickersService,
      NetworkService networkService, Context context, DialogManager dialogManager) {
    this.model = model;
    this.stickersService = stickersService;
    this.networkService = networkService;
    this.mContext = context;
    this.dialogManager = dialogManager;
  }

  public void logAddStickersPack(@Nullable StickerPack2 stickersPack) {
  }

  // The log methods below only read the pack's fields; nothing is reported.
  private void logAddStickersPackOnWhatsAppNotInstalled(@Nullable StickerPack2 stickersPack) {
      if (stickersPack != null) {
        stickersPack.getIdentifier();
        stickersPack.isFree();
      }
  }

  private void logAddStickersPackOnSuccessWhenNullActivity(@Nullable StickerPack2 stickersPack) {
      if (stickersPack != null) {
        stickersPack.getIdentifier();
        stickersPack.isFree();
      }
  }

  /**
   * Forwards only when activity is null; a non-null activity does nothing.
   */
  public void logAddStickersPackOnSuccessWhenNull(@Nullable StickerPack2 stickersPack, Activity activity) {
    if (activity == null) {
      logAddStickersPackOnSuccessWhenNullActivity(stickersPack);
    }
  }

  public void logAddStickersPackOnSuccessWhenNotWhiteListed(@Nullable StickerPack2 stickerPack) {
    if (stickerPack != null) {
      stickerPack.getIdentifier();
      stickerPack.isFree();
    }
  }

  public void logAddStickersPackOnFailedInstall(@Nullable StickerPack2 stickersPack,
      @NonNull String errorMessage) {
    if (stickersPack != null) {
      stickersPack.getIdentifier();
      stickersPack.isFree();
    }
  }

  public void logAddStickersPackOnCancel(@Nullable StickerPack2 stickersPack) {
    if (stickersPack != null) {
      stickersPack.getIdentifier();
      stickersPack.isFree();
    }
  }

  //region Stickers Add screen

  //region Prompt to add stickers

  public void showStickersPopUp(FragmentActivity hostActivity, StickerPack2 stickerPack) {
    // All four conditions must hold: a host, a pack, WhatsApp reporting the pack as already added,
    // and a network connection. Otherwise nothing is shown. Short-circuiting means
    // isStickersPackAdded runs only with non-null arguments.
    if (hostActivity != null && stickerPack != null &&
        WhatsAppUtil.isStickersPackAdded(hostActivity, stickerPack.getIdentifier()) &&
        networkService.isConnToNetwork()) {
        // Once the user has hidden the instructions for good, the happy-moment call replaces the
        // popup. The cast requires the host to be an AppCompatActivity, or a ClassCastException is
        // thrown.
        if (isHiddenForever()) {
            PhUtils.onHappyMoment((AppCompatActivity) hostActivity, 555);
        } else {
            // The popup is opened with the pack title and is tagged "StickerInstruction" in the
            // host's fragment manager.
            dialogManager.openPopup(hostActivity.getSupportFragmentManager(),
                    StickerInstructionDialog.newInstance(stickerPack.getTitle()), "StickerInstruction");
        }
    }
  }

  private boolean isHiddenForever() {
      // Reads the boolean key "stickerInstructionChecked" from the "stickerInstruction" preference
      // store.
      return PreferenceUtil.getBoolean(mContext, "stickerInstruction", "stickerInstructionChecked");
  }

  //endregion

  //region Add stickers to WhatsApp

  public void addStickersToWhatsApp(NavigationCallback navigationCallback,
      StickerPack2 stickersPack, Activity hostActivity, Fragment hostFragment, boolean forced) {

    // Passes the presenter's own dialogManager along with the caller's arguments; forced is
    // forwarded unchanged.
    stickersService.addToWhatsApp(navigationCallback, stickersPack, hostActivity, hostFragment,
        dialogManager, forced);
  }

  /**
   * Checks availability of WhatsApp and starts the process of adding
   * a current stickers pack to WhatsApp app.
   */
    public void addStickers(NavigationCallback navigationCallback,
            StickerPack2 selectedStickerPack, FragmentActivity hostActivity,
            Fragment hostFragment, boolean forced) {

        if (WhatsAppUtil.checkWhatsApp(hostActivity)) {
            // Add stickers to WhatsApp app
            addStickersToWhatsApp(
                    navigationCallback,
                    selectedStickerPack,
                    hostActivity,
                    hostFragment,
                    forced
            );

            // Progress is shown only after the add request starts and only if a view is attached.
            if (view != null) view.setProgressVisible();
        } else {
            // show error "WhatsApp not installed"
            stickersService.showToastFromBackground(
                    TranslatesUtil.translate("add_pack_fail_prompt_update_whatsapp", mContext),
                    R.drawable.error_smile,
                    hostActivity);
        }
    }

    public void cancelAddingTask() {
        // Delegates cancellation to StickersService, which owns the running add task.
        stickersService.cancelAddingStickersPack();
    }

    public void logTryAddStickersPack(@Nullable StickerPack2 stickersPack, Activity activity) {
        // Logs only the not-installed case; when WhatsApp is present this does nothing.
        if (!WhatsAppUtil.checkWhatsApp(activity)) {
            logAddStickersPackOnWhatsAppNotInstalled(stickersPack);
        }
    }

    //endregion

  //endregion

  //region UI elements

  public void setupNativeBackButton(View toolbarHome) {
    if (toolbarHome != null) {
      // Only the key-down event of BACK is consumed and routed to view.backClick(). Key-up events
      // and all other keys return false, so default handling continues.
      toolbarHome.setOnKeyListener((v, keyCode, event) -> {
          if (event.getAction() == KeyEvent.ACTION_DOWN) {
          switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
              view.backClick();
              return true;
          }
        }

          return false;
      });
    }
  }

  //endregion

    public void goToSubscription(String from, Activity activity, NavigationCallback navigationCallback) {
      stickersService.goToSubscription(from, activity, navigationCallback);
    }

    public void hideProgress(ProgressBar progressBar, ImageView purchaseView) {
      // Subscribes a new observer to the shared purchase stream on every call. Each TRUE emission
      // hides the spinner and shows the purchase view. FALSE or null emissions leave both views
      // unchanged, and errors and completion are ignored.
      StickersConst.STICKERS_PURCHASE_HANDLER.subscribe(new Observer<Boolean>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(Boolean aBoolean) {
              if (Boolean.TRUE.equals(aBoolean)) {
                progressBar.setVisibility(View.GONE);
                purchaseView.setVisibility(View.VISIBLE);
              }
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
      });
    }
}
