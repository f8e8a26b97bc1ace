/*
 * Declares one method that yields a MainActivity and tags it with the ActivityScope annotation.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.common.di.scope.ActivityScope;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;

public interface ActivityBindingModule {

    @ActivityScope
    MainActivity bindMainActivity();

}
