/*
 * Factory for the grid PostcardAdapter from the animations package. It holds five providers: the
 * fragment used as callback, the image loader, the column count, the context and the executor. On
 * every get it pulls a fresh value from each and passes them in that order to the module method.
 * The static helper makes the same module call for callers that already hold the values.
 */
package com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.di;

import android.content.Context;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.animations.PostcardAdapter;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment;
import com.ralnodor.whatsapp.stickers.services.execution.ScheduleExecutorService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryPostcardListModule_ProvidesCategoryPostcardListAdapterFactory implements Factory<PostcardAdapter> {
    private final CategoryPostcardListModule module;
    private final Provider<CategoryPostcardListFragment> callbackProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    /**
     * Supplies the boxed column count, which the module passes to the adapter unchanged.
     */
    private final Provider<Integer> numberOfColumnProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ScheduleExecutorService> executorServiceProvider;

    public CategoryPostcardListModule_ProvidesCategoryPostcardListAdapterFactory(CategoryPostcardListModule module, Provider<CategoryPostcardListFragment> callbackProvider, Provider<ImageLoader> imageLoaderProvider, Provider<Integer> numberOfColumnProvider, Provider<Context> contextProvider, Provider<ScheduleExecutorService> executorServiceProvider) {
        this.module = module;
        this.callbackProvider = callbackProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.numberOfColumnProvider = numberOfColumnProvider;
        this.contextProvider = contextProvider;
        this.executorServiceProvider = executorServiceProvider;
    }

    public static CategoryPostcardListModule_ProvidesCategoryPostcardListAdapterFactory create(CategoryPostcardListModule module, Provider<CategoryPostcardListFragment> callbackProvider, Provider<ImageLoader> imageLoaderProvider, Provider<Integer> numberOfColumnProvider, Provider<Context> contextProvider, Provider<ScheduleExecutorService> executorServiceProvider) {
        return new CategoryPostcardListModule_ProvidesCategoryPostcardListAdapterFactory(module, callbackProvider, imageLoaderProvider, numberOfColumnProvider, contextProvider, executorServiceProvider);
    }

    public static PostcardAdapter providesCategoryPostcardListAdapter(CategoryPostcardListModule instance, CategoryPostcardListFragment categoryPostcardListFragment, ImageLoader imageLoader, Integer num, Context context, ScheduleExecutorService scheduleExecutorService) {
        // Arguments must follow the module signature: fragment, image loader, column count,
        // context, executor. A null result from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesCategoryPostcardListAdapter(categoryPostcardListFragment, imageLoader, num, context, scheduleExecutorService));
    }

    @Override
    public PostcardAdapter get() {
        // Providers are read in parameter order, so if one throws, the later ones are never asked.
        return providesCategoryPostcardListAdapter(this.module, this.callbackProvider.get(), this.imageLoaderProvider.get(), this.numberOfColumnProvider.get(), this.contextProvider.get(), this.executorServiceProvider.get());
    }
}
