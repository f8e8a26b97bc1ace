/*
 * Sets every injectable field of a CategoryPostcardListFragment from ten providers held by one
 * injector instance. The constructor or the create factory stores the providers. injectMembers
 * then asks each provider for a value and hands it to a static setter that writes straight into
 * the fragment's field. Fields owned by superclasses are filled first, through
 * DaggerFragment_MembersInjector and BaseFragment_MembersInjector, and the fragment's own fields
 * follow. The static inject methods can also be called on their own to set a single field.
 */
package com.ralnodor.whatsapp.stickers.screens.categorypostcardlist;

import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.screens.animations.PostcardAdapter;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.mvp.CategoryPostcardListPresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import dagger.MembersInjector;

import app.model.Category;

public final class CategoryPostcardListFragment_MembersInjector implements MembersInjector<CategoryPostcardListFragment> {
    /**
     * Each provider is queried once per injectMembers call. Whether repeated calls return the same
     * object depends on how the provider was built, not on this class.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<NetworkService> networkServiceProvider;
    private final Provider<PostcardAdapter> postcardAdapterProvider;
    private final Provider<Integer> numberOfColumnProvider;
    private final Provider<Category> categoryProvider;
    private final Provider<CategoryPostcardListPresenter> presenterProvider;
    private final Provider<CategoryTagAdapter> tagAdapterProvider;
    private final Provider<CategoryChildTagAdapter> categoryChildrenTagAdapterProvider;
    private final Provider<DialogManager> dialogManagerProvider;
    private final Provider<ImageLoader> imageLoaderProvider;

    /**
     * Arguments are matched by position. Every provider has a distinct generic type, so passing
     * them in the wrong order fails to compile.
     */
    public CategoryPostcardListFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> provider, Provider<NetworkService> provider2, Provider<PostcardAdapter> provider3, Provider<Integer> provider4, Provider<Category> provider5, Provider<CategoryPostcardListPresenter> provider6, Provider<CategoryTagAdapter> provider7, Provider<CategoryChildTagAdapter> provider8, Provider<DialogManager> provider9, Provider<ImageLoader> provider10) {
        this.androidInjectorProvider = provider;
        this.networkServiceProvider = provider2;
        this.postcardAdapterProvider = provider3;
        this.numberOfColumnProvider = provider4;
        this.categoryProvider = provider5;
        this.presenterProvider = provider6;
        this.tagAdapterProvider = provider7;
        this.categoryChildrenTagAdapterProvider = provider8;
        this.dialogManagerProvider = provider9;
        this.imageLoaderProvider = provider10;
    }

    /**
     * Does the same as the constructor but returns the MembersInjector interface, so callers do
     * not depend on this concrete type.
     */
    public static MembersInjector<CategoryPostcardListFragment> create(Provider<DispatchingAndroidInjector<Object>> provider, Provider<NetworkService> provider2, Provider<PostcardAdapter> provider3, Provider<Integer> provider4, Provider<Category> provider5, Provider<CategoryPostcardListPresenter> provider6, Provider<CategoryTagAdapter> provider7, Provider<CategoryChildTagAdapter> provider8, Provider<DialogManager> provider9, Provider<ImageLoader> provider10) {
        return new CategoryPostcardListFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }

    /**
     * Each inject setter assigns a package-visible field directly, with no null check, so passing
     * null stores null.
     */
    public static void injectCategory(CategoryPostcardListFragment fragment, Category category) {
        fragment.category = category;
    }

    public static void injectCategoryChildrenTagAdapter(CategoryPostcardListFragment fragment, CategoryChildTagAdapter categoryChildTagAdapter) {
        fragment.categoryChildrenTagAdapter = categoryChildTagAdapter;
    }

    public static void injectDialogManager(CategoryPostcardListFragment fragment, DialogManager dialogManager) {
        fragment.dialogManager = dialogManager;
    }

    public static void injectImageLoader(CategoryPostcardListFragment fragment, ImageLoader imageLoader) {
        fragment.imageLoader = imageLoader;
    }

    public static void injectNumberOfColumn(CategoryPostcardListFragment fragment, Integer num) {
        fragment.numberOfColumn = num;
    }

    public static void injectPostcardAdapter(CategoryPostcardListFragment fragment, PostcardAdapter postcardAdapter) {
        fragment.postcardAdapter = postcardAdapter;
    }

    public static void injectPresenter(CategoryPostcardListFragment fragment, CategoryPostcardListPresenter categoryPostcardListPresenter) {
        fragment.presenter = categoryPostcardListPresenter;
    }

    public static void injectTagAdapter(CategoryPostcardListFragment fragment, CategoryTagAdapter categoryTagAdapter) {
        fragment.tagAdapter = categoryTagAdapter;
    }

    /**
     * Fills the superclass fields first: the Android injector declared by DaggerFragment, then the
     * network service declared by BaseFragment. It then fills the eight fields declared by the
     * fragment itself.
     */
    public void injectMembers(CategoryPostcardListFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, this.androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectNetworkService(instance, this.networkServiceProvider.get());
        // Each get() is evaluated just before its setter. If a provider throws, the fields before
        // it stay assigned and the fields after it stay unset.
        injectPostcardAdapter(instance, this.postcardAdapterProvider.get());
        injectNumberOfColumn(instance, this.numberOfColumnProvider.get());
        // The category is taken from its provider at injection time. If that provider reads the
        // fragment's arguments, they must already be set when injectMembers runs.
        injectCategory(instance, this.categoryProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
        injectTagAdapter(instance, this.tagAdapterProvider.get());
        injectCategoryChildrenTagAdapter(instance, this.categoryChildrenTagAdapterProvider.get());
        injectDialogManager(instance, this.dialogManagerProvider.get());
        injectImageLoader(instance, this.imageLoaderProvider.get());
    }
}
