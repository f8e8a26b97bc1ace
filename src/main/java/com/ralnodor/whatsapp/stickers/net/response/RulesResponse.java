/*
 * Response envelope whose data is a single string.
 */
package com.ralnodor.whatsapp.stickers.net.response;

public class RulesResponse extends BaseResponse<String> {}
