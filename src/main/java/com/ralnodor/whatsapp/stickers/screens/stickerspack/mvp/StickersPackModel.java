/*
 * Empty model type handed to the stickers pack presenter; it declares no state or behavior.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack.mvp;

public class StickersPackModel {
}
