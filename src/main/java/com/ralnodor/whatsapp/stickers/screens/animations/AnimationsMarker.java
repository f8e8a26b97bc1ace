/*
 * An empty final class with no fields, methods or behaviour of its own.
 */
package com.ralnodor.whatsapp.stickers.screens.animations;

public final class AnimationsMarker {
}
