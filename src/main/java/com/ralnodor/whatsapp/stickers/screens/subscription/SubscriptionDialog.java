/*
 * Shows a dialog offering subscription plans, built from the SubscriptionsData passed in its
 * arguments and styled from ConfigUtil's subscription config. newInstance puts the type and data
 * into the arguments, onAttach reads the data back, and initViewComponents then either fills the
 * horizontal plan list and wires the Buy and close buttons or, for a user already subscribed, asks
 * the router to go back. Selection events arrive through SubscriptionCallback: a click moves the
 * static selected position, and a description change refreshes the texts and the button label. Buy
 * starts the purchase for the selected pack with a loading indicator, which onResume hides again.
 */
package com.ralnodor.whatsapp.stickers.screens.subscription;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.wang.avi.AVLoadingIndicatorView;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseDialog;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.net.models.subscriptions.Subscription;
import com.ralnodor.whatsapp.stickers.net.models.subscriptions.SubscriptionsData;
import com.ralnodor.whatsapp.stickers.screens.main.NavigationCallback;
import com.ralnodor.whatsapp.stickers.screens.subscription.mvp.SubscriptionPresenter;
import com.ralnodor.whatsapp.stickers.services.payment.PaymentService;
import com.ralnodor.whatsapp.stickers.services.subscription.SubscriptionService;
import com.ralnodor.whatsapp.stickers.services.subscription.utils.SubsPreferenceUtil;
import com.ralnodor.whatsapp.stickers.services.subscription.utils.SubscriptionUtil;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.ui.DialogUtil;

import java.util.List;
import java.util.Timer;

import javax.inject.Inject;

@SuppressWarnings("BooleanMethodIsAlwaysInverted")
public class SubscriptionDialog extends BaseDialog implements SubscriptionView, View.OnClickListener, SubscriptionCallback {
    public static final String TAG = "SubscriptionFragment";

    /**
     * The router is set on the field directly rather than put into the bundle, so only the type
     * and data travel in the arguments.
     */
    public static SubscriptionDialog newInstance(String type, SubscriptionsData subsData, NavigationCallback router) {
        final SubscriptionDialog paymentFragment = new SubscriptionDialog();

        final Bundle bundle = new Bundle();
        bundle.putString(SubscriptionConst.TYPE_KEY, type);
        bundle.putParcelable(SubscriptionConst.SUBS_KEY, subsData);

        paymentFragment.setArguments(bundle);
        paymentFragment.router = router;

        return paymentFragment;
    }

    @Inject
    ImageLoader imageLoader;
    @Inject
    SubscriptionPresenter presenter;
    @Inject
    SubscriptionService subsService;
    @Inject
    PaymentService paymentService;
    @Inject
    SubscriptionsAdapter adapter;
    @Inject
    DialogManager dialogManager;

    @BindView(R.id.fragment_layout)
    View fragmentLayout;
    @BindView(R.id.txt_btn)
    TextView tryForFree;
    @BindView(R.id.btn_buy)
    ConstraintLayout btnBuy;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.left_image)
    ImageView leftImage;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.recycler_payment)
    RecyclerView recyclerView;
    @BindView(R.id.progress_indicator)
    AVLoadingIndicatorView indicatorView;
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.subtitle_text_view)
    TextView subtitleTextView;
    @BindView(R.id.unsubscribe_text_view)
    TextView unsubscribeTextView;

    /**
     * Stays null when the dialog was created without arguments; initViewComponents then leaves the
     * plan list empty.
     */
    private SubscriptionsData data = null;
    private Timer timer;
    NavigationCallback router;

    @Override
    protected SubscriptionPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_payment;
    }

    /**
     * When the user is already subscribed, the presenter is never attached and no click listeners
     * are set; the router, if present, closes the screen instead.
     */
    @Override
    protected void initViewComponents() {
        if (!SubsPreferenceUtil.isSubscribed()) {
            presenter.attach(this);
            setFragmentData();

            if(data != null) {
                setSubscriptionAdapter(data.getSubscriptions());
            }

            close.setOnClickListener(this);
            btnBuy.setOnClickListener(this);
        } else if(router != null) {
            router.goBack();
        }
    }

    @Override
    protected void setTranslates() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        // onAttach runs before the view exists, so the data is read here ahead of the view setup
        // that uses it.
        super.onAttach(context);
        if (getArguments() != null) {
            data = getArguments().getParcelable(SubscriptionConst.SUBS_KEY);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy:
                // The indicator is shown before the purchase starts; onResume hides it again when
                // the dialog comes back to the foreground.
                setLoadingEnabled(View.VISIBLE);
                subsService.subscribe(getActivity(), getPackId());
                logService.logToRemoteProviders("paymentClickBuy");
                break;
            case R.id.close:
                // Allowing state loss lets the dialog close even after its state has been saved,
                // instead of throwing.
                this.dismissAllowingStateLoss();
                logService.logToRemoteProviders("paymentClickClose");
                break;
            default:
                break;
        }
    }

    /**
     * The first argument is used as the key for the price lookup, and the same price fills both
     * the description and the unsubscribe template.
     */
    @Override
    public void onDescriptionChanged(String mont, Subscription item) {
        description.setText(StringUtil.translateStringFormat(
                 item.getDescription(),
                subsService.getPrice(mont)
        ));
        titleTextView.setText(TranslatesUtil.translate("vip_title", getContext()));
        subtitleTextView.setText(TranslatesUtil.translate("vip_subtitle", getContext()));
        // The unsubscribe template receives its arguments in this order: price, then month number,
        // then month text.
        unsubscribeTextView.setText(String.format(
                TranslatesUtil.translate("unsubscribe_title", getContext()),
                subsService.getPrice(mont),
                item.getMonthNr(),
                item.getMonthTxt()
        ));
        setBtnText(item.getFreeDays());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disableSliderAutoSwipe();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal, whether by close, back, or outside touch, sends false to subscribers of
        // the payment subject.
        SubscriptionUtil.getPaymentSubject().onNext(false);
    }

    @Override
    public void onItemClicked(int adapterPosition) {
        // The selected position is static adapter state, and redrawing the whole list moves the
        // highlight to the new item.
        SubscriptionsAdapter.setSubsPosition(adapterPosition);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        setLoadingEnabled(View.GONE);

        // Sizing runs on every resume so the dialog keeps its fixed dimensions.
        DialogUtil.setDialogSize(getContext(), getDialog(), R.dimen._300sdp, R.dimen._300sdp);
    }

    @Override
    public NavigationCallback getRouter() {
        return router;
    }

    /**
     * Pack id of the currently selected subscription, or an empty string if there is none.
     */
    private String getPackId() {
        // Requires data to be set; the static adapter position picks the plan, and an empty list
        // yields an empty pack id.
        List<Subscription> subscriptions = data.getSubscriptions();
        Subscription subscription = subscriptions.isEmpty() ? null : subscriptions.get(SubscriptionsAdapter.getSubsPosition());
        return subscription != null ? subscription.getPackId() : "";
    }

    @Override
    protected String getOnLoadScreenEventName() {
        return "openPaymentPage";
    }

    /**
     * When the progress indicator becomes visible the Buy button is shown as inactive and its text hidden;
     * otherwise the Buy button is shown as active with its text.
     */
    private void setLoadingEnabled(int glag) {
        // Without a context the button styling is skipped, but the indicator visibility below is
        // still applied.
        if (getContext() != null) {
            if (glag == View.VISIBLE) {
                btnBuy.setBackground(getContext().getResources().getDrawable(R.drawable.btn_buy_inactive));
                tryForFree.setVisibility(View.GONE);
            } else {
                btnBuy.setBackground(getContext().getResources().getDrawable(R.drawable.btn_buy));
                tryForFree.setVisibility(View.VISIBLE);
            }
        }
        indicatorView.setVisibility(glag);
    }

    private void disableSliderAutoSwipe() {
        if (timer != null) {
            // Clearing the reference makes a repeated call, for example from a second onDestroy
            // path, do nothing.
            timer.cancel();
            timer = null;
        }
    }

    public void setBtnText(int freeDays) {
        String btnTxt;

        // Zero or negative free days pick the plain label; for example, freeDays 7 fills the
        // free-trial template with "7".
        if (freeDays < 1) {
            btnTxt = TranslatesUtil.translate(ConfigUtil.getSubsConfig().getBtnTxt(), getContext());
        } else {
            btnTxt = StringUtil.translateStringFormat(
                    TranslatesUtil.translate(ConfigUtil.getSubsConfig().getBtnTxtForFree(), getContext()),
                    String.valueOf(freeDays)
            );
        }

        tryForFree.setText(btnTxt);
    }

    @Override
    public void setFragmentData() {
        setLeftRightBgImg();
        // The color comes from a config string; Color.parseColor throws IllegalArgumentException
        // if the string is not a valid color.
        fragmentLayout.setBackgroundColor(Color.parseColor(ConfigUtil.getSubsConfig().getBgColor()));
    }

    public void setLeftRightBgImg() {
        //Skip when the loader or the image views are not available
        if (imageLoader == null || leftImage == null || rightImage == null) {
            return;
        }

        // Each side is handled on its own: a configured image is loaded with a placeholder color,
        // and a missing one hides that side.
        if (ConfigUtil.getSubsConfig().getLeftBgImg() != null) {
            imageLoader.loadImage(leftImage, ConfigUtil.getSubsConfig().getLeftBgImg(), null, R.color.placeholder_color);
        } else {
            leftImage.setVisibility(View.GONE);
        }

        if (ConfigUtil.getSubsConfig().getRightBgImg() != null) {
            imageLoader.loadImage(rightImage, ConfigUtil.getSubsConfig().getRightBgImg(), null, R.color.placeholder_color);
        } else {
            rightImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSubscriptionAdapter(List<Subscription> subscriptions) {
        // A null or empty list leaves the recycler view without a layout manager or adapter, so
        // nothing is drawn.
        if (subscriptions != null && subscriptions.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
            adapter.setData(subscriptions);
        }
    }

}
