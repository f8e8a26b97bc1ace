/*
 * Response envelope whose data field is parsed as a PostcardPage.
 */
package com.ralnodor.whatsapp.stickers.net.response;

import app.model.PostcardPage;

public class PostcardPageResponse extends BaseResponse<PostcardPage> {}
