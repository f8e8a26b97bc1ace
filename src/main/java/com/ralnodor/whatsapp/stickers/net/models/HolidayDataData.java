/*
 * Gson target for a response whose data array holds HolidayMonth entries.
 */
package com.ralnodor.whatsapp.stickers.net.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model.HolidayMonth;

public class HolidayDataData {

    /**
     * Package-private, so classes in this package can read it without the getter.
     */
    @Expose
    @SerializedName("data")
    List<HolidayMonth> dataList;

    public List<HolidayMonth> getDataList() {
        return dataList;
    }

    public void setDataList(List<HolidayMonth> dataList) {
        this.dataList = dataList;
    }
}
