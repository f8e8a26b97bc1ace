/*
 * Response envelope whose data is a list of the net models Category.
 */
package com.ralnodor.whatsapp.stickers.net.response;

import com.ralnodor.whatsapp.stickers.net.models.Category;

import java.util.List;

public class PostcardCategoriesResponse extends BaseResponse<List<Category>> {}
