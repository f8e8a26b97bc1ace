/*
 * Response envelope whose data field is parsed as PostcardsData.
 */
package com.ralnodor.whatsapp.stickers.net.response;

import com.ralnodor.whatsapp.stickers.net.models.PostcardsData;

public class PostcardsResponse extends BaseResponse<PostcardsData> {}
