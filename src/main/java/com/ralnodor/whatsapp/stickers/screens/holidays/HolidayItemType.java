/*
 * Row kinds of the holidays list; HolidaysAdapter maps each kind to a view type.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays;

public enum HolidayItemType {

    HEADER,
    ITEM

}
