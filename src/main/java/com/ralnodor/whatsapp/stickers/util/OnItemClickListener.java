/*
 * Single-method callback that receives the Category tied to a clicked item.
 */
package com.ralnodor.whatsapp.stickers.util;

import app.model.Category;

public interface OnItemClickListener {
    void onItemClick(Category category);
}
