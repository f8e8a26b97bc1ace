/*
 * Builds the objects behind the stickers screen: two list adapters, the MVP model and presenter, a
 * download helper, a payment-init helper, a detail adapter and the stickers service. The fragment
 * is handed in as the callback for both list adapters, and its context or host activity feeds
 * their constructors. The pack adapter takes the header adapter and the stickers service as
 * arguments, so both must be built before it. Every method carries StickersFragmentScope.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.net.models.payment.PaymentDAO;
import com.ralnodor.whatsapp.stickers.screens.stickers.HeaderCategoryAdapter;
import com.ralnodor.whatsapp.stickers.screens.stickers.StickersDetailAdapter;
import com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment;
import com.ralnodor.whatsapp.stickers.screens.stickers.StickersPackAdapter;
import com.ralnodor.whatsapp.stickers.screens.stickers.mvp.StickersModel;
import com.ralnodor.whatsapp.stickers.screens.stickers.mvp.StickersPresenter;
import com.ralnodor.whatsapp.stickers.services.ads.AdService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.payment.PaymentService;
import com.ralnodor.whatsapp.stickers.services.payment.helpers.LogHelper;
import com.ralnodor.whatsapp.stickers.services.stickers.StickersService;
import com.ralnodor.whatsapp.stickers.services.stickers.StickersServiceImpl;
import com.ralnodor.whatsapp.stickers.services.stickers.helpers.DownloadHelper;
import com.ralnodor.whatsapp.stickers.services.stickers.helpers.DownloadHelperImpl;
import com.ralnodor.whatsapp.stickers.services.stickers.helpers.InitPaymentHelper;
import com.ralnodor.whatsapp.stickers.services.stickers.helpers.InitPaymentHelperImpl;
import com.ralnodor.whatsapp.stickers.services.subscription.SubscriptionService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

public class StickersModule {

	@StickersFragmentScope
	HeaderCategoryAdapter providesHeaderCategoryAdapter(StickersFragment callback, ImageLoader imageLoader) {
		// callback.getContext() is read when this runs, so the fragment must already be attached;
		// a detached fragment passes a null context to the adapter.
		return new HeaderCategoryAdapter(callback, callback.getContext(), imageLoader);
	}

	@StickersFragmentScope
	StickersPackAdapter providesStickersAdapter(Context mContext,
											   ImageLoader imageLoader,
											   StickersFragment stickersCallback,
											   StickersService stickersService,
											   HeaderCategoryAdapter adapter) {
		// The same fragment serves as the callback and, through getActivity(), as the host
		// activity; mContext is a separately injected context and may differ from the fragment's
		// own.
		return new StickersPackAdapter(mContext, imageLoader, stickersCallback, stickersService, stickersCallback.getActivity(), adapter);
	}

	@StickersFragmentScope
	StickersModel providesStickersModel(PostcardApi api, NetworkService networkService) {
		// The model keeps the paging counter, so every holder of this instance sees the same page
		// position.
		return new StickersModel(api, networkService);
	}

	@StickersFragmentScope
	StickersPresenter providesStickersPresenter(StickersModel model, Context mContext) {
		// The presenter uses this context only to build a fallback list view when no view is
		// attached.
		return new StickersPresenter(model, mContext);
	}

	// The four below serve the older factories; the services themselves come from StickersServiceModule.
	@StickersFragmentScope
	DownloadHelper providesDownloadHelper(AdService adService) {
		// This binding hands no context, so the helper cannot resolve WhatsApp's activity.
		return new DownloadHelperImpl(null);
	}

	@StickersFragmentScope
	InitPaymentHelper providesInitHelper() {
		return new InitPaymentHelperImpl();
	}

	@StickersFragmentScope
	StickersDetailAdapter providesStickersDetailAdapter(Context context, ImageLoader imageLoader) {
		return new StickersDetailAdapter(context, imageLoader);
	}

	@StickersFragmentScope
	StickersService providesStickersService(PaymentService paymentService,
											DownloadHelper downloadHelper,
											InitPaymentHelper initHelper,
											LogHelper logHelper,
											PaymentDAO paymentDAO,
											SubscriptionService subsService) {
		return new StickersServiceImpl(downloadHelper);
	}
}
