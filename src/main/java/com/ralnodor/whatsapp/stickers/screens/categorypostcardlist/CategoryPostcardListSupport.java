/*
 * An empty final class with no fields or methods, so it holds no state.
 */
package com.ralnodor.whatsapp.stickers.screens.categorypostcardlist;

public final class CategoryPostcardListSupport {
}
