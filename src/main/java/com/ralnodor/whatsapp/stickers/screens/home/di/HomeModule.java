/*
 * Dagger module that builds the home screen's data model, presenter, list adapters and item
 * spacing value. Each binding is scoped to HomeFragmentScope, so a component carrying that scope
 * builds each object once and reuses it. The model's page size is derived from the injected column
 * count. The presenter receives the model, and the main adapter receives the categories adapter,
 * so the component must resolve those first. The HomeFragment supplied to the graph serves as the
 * adapters' callback and as the source of its host activity. The activity is read when the adapter
 * and spacing value are first built.
 */
package com.ralnodor.whatsapp.stickers.screens.home.di;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.net.PostcardApi;
import com.ralnodor.whatsapp.stickers.screens.home.HomeAdapter;
import com.ralnodor.whatsapp.stickers.screens.home.HomeCategoriesAdapter;
import com.ralnodor.whatsapp.stickers.screens.home.HomeFragment;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.screens.home.mvp.HomeModel;
import com.ralnodor.whatsapp.stickers.screens.home.mvp.HomePresenter;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.ads.AdService;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.ResponseUtil;

import dagger.Module;
import dagger.Provides;

import java.util.Objects;

import javax.inject.Named;

@Module
public class HomeModule {

  /**
   * Qualifier name that keeps the spacing Integer apart from the column-count Integer, since both
   * bindings have the same type.
   */
  public static final String ITEM_DECORATION_SPACE = "itemDecorationSpace";
  /**
   * Rows per page; it is multiplied by the column count to get the number of items the model
   * requests at a time.
   */
  private static final int PAGE_SIZE = 12;

  @Provides
  @HomeFragmentScope
  HomeModel providesHomeModel(PostcardApi api, NetworkService networkHelper,
                              Context mContext, ResponseUtil responseUtil,
                              @Named("number_of_column")
                              int numberOfColumn,
                              RemoteConfigService rcService) {

    // The fourth argument is the item count per page: with 3 columns it is 12 * 3 = 36, so a page
    // always fills whole rows.
    return new HomeModel(api,
                         networkHelper,
                         mContext,
                         responseUtil,
                         PAGE_SIZE * numberOfColumn,
                         rcService);
  }

  @Provides
  @HomeFragmentScope
  HomePresenter providesHomePresenter(HomeModel model,
                                      Context mContext,
                                      AdService adService,
                                      NetworkService networkHelper) {
    // The model passed in is the scoped HomeModel from providesHomeModel, so the presenter and any
    // other holder of the model share one instance within the scope.
    return new HomePresenter(model, mContext, adService, networkHelper);
  }

  @Provides
  @HomeFragmentScope
  HomeCategoriesAdapter providesHomeCategoriesAdapter(HomeFragment callback,
                                                      HomeFragment allCategoryCallback,
                                                           ImageLoader imageLoader,
                                                           Context context, ActivityLogService service) {
    // Both callback parameters receive a HomeFragment binding, so the fragment acts as the handler
    // for both kinds of category events.
    return new HomeCategoriesAdapter(callback, allCategoryCallback, imageLoader, context, service);
  }

  @Provides
  @HomeFragmentScope
  HomeAdapter providesHomeAdapter(HomeFragment callback,
                                  ImageLoader imageLoader,
                                  @Named("number_of_column")
                                      Integer numberOfColumn,
                                  @Named(ITEM_DECORATION_SPACE)
                                      Integer itemDecorationSpace,
                                  HomeCategoriesAdapter homeCategoriesAdapter,
                                  Context context, AdService adService,
                                  ActivityLogService logService, RemoteConfigService service) {
    // The fragment is passed in two callback positions and its activity is passed separately.
    // getActivity() is read here at build time, so a fragment that is not yet attached passes
    // null.
    return new HomeAdapter(callback,
                           imageLoader,
                           numberOfColumn,
                           itemDecorationSpace,
                           callback,
                           homeCategoriesAdapter,
                           context, callback.getActivity(), adService, logService, service);
  }

  @HomeFragmentScope
  @Provides
  @Named(ITEM_DECORATION_SPACE)
  Integer providesItemDecorationSpace(HomeFragment homeFragment) {
    // getActivity() returns null before the fragment is attached or after it is detached.
    FragmentActivity lifecycleActivity = homeFragment.getActivity();
    // requireNonNull makes building the spacing value fail with a NullPointerException if there is
    // no activity. The content_padding dimension is converted to whole pixels for the current
    // screen density.
    return Objects.requireNonNull(lifecycleActivity).getResources()
                  .getDimensionPixelSize(R.dimen.content_padding);
  }
}
