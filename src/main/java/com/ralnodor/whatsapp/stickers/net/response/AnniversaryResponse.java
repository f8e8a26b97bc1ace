/*
 * Response envelope whose data field is parsed as a NameSlugList.
 */
package com.ralnodor.whatsapp.stickers.net.response;

import app.model.NameSlugList;

public class AnniversaryResponse extends BaseResponse<NameSlugList> {}
