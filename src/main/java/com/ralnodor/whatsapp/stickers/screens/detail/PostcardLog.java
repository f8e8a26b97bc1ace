package com.ralnodor.whatsapp.stickers.screens.detail;

import com.ralnodor.whatsapp.stickers.net.models.Postcard;

public class PostcardLog {
    private Integer id;

    private String fullSlug;

    private Integer categoryId;

    /**
     * A null postcard leaves id, fullSlug and categoryId all null; fullSlug is taken from
     * getFullId().
     */
    public PostcardLog(final Postcard postcard){
        if(postcard != null){
            this.id = postcard.getId();
            this.fullSlug = postcard.getFullId();
            this.categoryId = postcard.getCategoryId();
        }
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getFullSlug() {
        return fullSlug;
    }

    public Integer getId() {
        return id;
    }
}
