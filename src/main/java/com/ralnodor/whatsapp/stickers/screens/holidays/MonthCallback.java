/*
 * Receives the id of a tapped month entry; 0 is the whole-year entry.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays;

public interface MonthCallback {

    void goToMonth(int id);
}
