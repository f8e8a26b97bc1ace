/*
 * Response envelope whose data is a list of the app.model Category.
 */
package com.ralnodor.whatsapp.stickers.net.response;

import java.util.List;

import app.model.Category;

public class SliderCategoriesResponse extends BaseResponse<List<Category>> {}
