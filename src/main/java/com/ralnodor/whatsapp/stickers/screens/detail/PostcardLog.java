package com.ralnodor.whatsapp.stickers.screens.detail;

import app.model.Postcard;

public class PostcardLog {
    private Integer id;

    private String fullSlug;

    private Integer categoryId;

    /**
     * A null postcard leaves id, fullSlug and categoryId all null; fullSlug is taken from
     * getFullSlug().
     */
    public PostcardLog(final Postcard postcard){
        if(postcard != null){
            this.id = postcard.getPostcardId();
            this.fullSlug = postcard.getFullSlug();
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
