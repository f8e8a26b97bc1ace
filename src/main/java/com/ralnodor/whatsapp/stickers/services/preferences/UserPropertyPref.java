/*
 * Contract for persisting the user's first app-open time as a long.
 */
package com.ralnodor.whatsapp.stickers.services.preferences;

public interface UserPropertyPref {

    long getFirstUserOpenTime();
    void setFirstUserOpenTime(final long date);
}
