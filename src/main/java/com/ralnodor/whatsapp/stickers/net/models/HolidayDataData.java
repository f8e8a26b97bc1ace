package com.ralnodor.whatsapp.stickers.net.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the "data" array. dataList stays null when the key is missing from the JSON.
 */
public class HolidayDataData {

    @Expose
    @SerializedName("data")
    List<HolidaysData> dataList;

    public List<HolidaysData> getDataList() {
        return dataList;
    }

    public void setDataList(List<HolidaysData> dataList) {
        this.dataList = dataList;
    }
}
