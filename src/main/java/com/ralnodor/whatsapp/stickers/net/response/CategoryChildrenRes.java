/*
 * Response envelope whose data field is parsed as a CategorySummary.
 */
package com.ralnodor.whatsapp.stickers.net.response;

import app.model.CategorySummary;

public class CategoryChildrenRes extends BaseResponse<CategorySummary> {}
