package com.ralnodor.whatsapp.stickers.util;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type of the app's Glide API (GlideRequests stores its default options as
 * one). It adds nothing to RequestOptions.
 */
public final class GlideOptions extends RequestOptions {
}
