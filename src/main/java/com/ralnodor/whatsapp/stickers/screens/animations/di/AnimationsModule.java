/*
 * Builds the animations screen's postcard adapter, categories adapter, model, presenter and
 * item-decoration spacing. Each method is marked with AnimationsFragmentScope and either
 * constructs a new object from its arguments or reads a resource. The AnimationsFragment argument
 * fills several callback roles. The factory classes in this package call these methods with values
 * taken from their providers.
 */
package com.ralnodor.whatsapp.stickers.screens.animations.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.animations.AnimationsCategoriesAdapter;
import com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment;
import com.ralnodor.whatsapp.stickers.screens.animations.PostcardAdapter;
import com.ralnodor.whatsapp.stickers.screens.animations.mvp.AnimationsModel;
import com.ralnodor.whatsapp.stickers.screens.animations.mvp.AnimationsPresenter;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.execution.ScheduleExecutorService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

public class AnimationsModule {

  public static final String ITEM_DECORATION_SPACE = "itemDecorationSpace";
  /**
   * Multiplier for the model's page size: with 3 columns the model is given 3 * 12 = 36.
   */
  private static final int PAGE_SIZE = 12;

  @AnimationsFragmentScope
  PostcardAdapter providesHomeAdapter(
          AnimationsFragment callback,
          ImageLoader loader,
          Integer numberOfColumn,
          AnimationsCategoriesAdapter adapter,
          Context context,
          ScheduleExecutorService executorService) {
    // The fragment is passed as both the DetailCallback and the HeaderCallback, its activity
    // becomes the adapter's FragmentActivity, and isSticker is fixed at false.
    return new PostcardAdapter(
        callback, loader, numberOfColumn, callback, adapter, callback.getActivity(), context,
        false, executorService);
  }

  @AnimationsFragmentScope
  AnimationsCategoriesAdapter providesHomeCategoriesAdapter(
      AnimationsFragment callback,
      AnimationsFragment allCategoryCallback,
      ImageLoader imageLoader,
      Context context,
      ScheduleExecutorService executorService) {
    return new AnimationsCategoriesAdapter(callback, allCategoryCallback, imageLoader, context,
        executorService);
  }

  @AnimationsFragmentScope
  AnimationsModel providesHomeModel(
      PostcardApi api,
      int numberOfColumn,
      Context context,
      AppPerformanceService performanceService) {
    return new AnimationsModel(api, context, numberOfColumn * PAGE_SIZE, performanceService);
  }

  @AnimationsFragmentScope
  AnimationsPresenter providesHomePresenter(AnimationsModel model, Context context,
      NetworkService networkService, AppPerformanceService performanceService) {
    return new AnimationsPresenter(model, context, networkService, performanceService);
  }

  @AnimationsFragmentScope
  Integer providesItemDecorationSpace(AnimationsFragment homeFragment) {
    // requireActivity throws IllegalStateException when the fragment has no activity, so this must
    // run only after the fragment is attached; the content_padding dimension is returned as a
    // whole pixel size.
    return homeFragment.requireActivity().getResources()
        .getDimensionPixelSize(R.dimen.content_padding);
  }
}
