/*
 * Response envelope whose data field is parsed as a PostcardDetail.
 */
package com.ralnodor.whatsapp.stickers.net.response;

import app.model.PostcardDetail;

public class PostcardResponse extends BaseResponse<PostcardDetail> {}
