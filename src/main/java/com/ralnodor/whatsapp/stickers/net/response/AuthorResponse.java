/*
 * Response envelope whose data field is parsed as AuthorData.
 */
package com.ralnodor.whatsapp.stickers.net.response;

import com.ralnodor.whatsapp.stickers.net.models.authors.AuthorData;

public class AuthorResponse extends BaseResponse<AuthorData> {}
