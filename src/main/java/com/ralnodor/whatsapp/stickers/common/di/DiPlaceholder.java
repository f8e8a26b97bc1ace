/*
 * Declares an empty final class with no fields or methods.
 */
package com.ralnodor.whatsapp.stickers.common.di;

public final class DiPlaceholder {
}
