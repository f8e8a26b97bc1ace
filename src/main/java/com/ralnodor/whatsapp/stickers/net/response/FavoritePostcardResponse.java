/*
 * Response envelope whose data is left untyped, as plain Object.
 */
package com.ralnodor.whatsapp.stickers.net.response;

public class FavoritePostcardResponse extends BaseResponse<Object> {}
