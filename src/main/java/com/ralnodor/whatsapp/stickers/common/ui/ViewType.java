/*
 * The kinds a ViewItem can be tagged with, including several ad variants.
 */
package com.ralnodor.whatsapp.stickers.common.ui;

public enum ViewType {
  HEADER, CONTENT, ADS, OTHER, STICKERS, STICKERS_INVITE, CATEGORY_HEADER, BANNER_AD, CUSTOM_BANNER_AD
}
