/*
 * Mutable response holder with "status", "expdt" and a HoroscopeDetailsData payload, each exposed
 * by a getter and a setter.
 */
package com.zalvara.android.model;

import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.HoroscopeDetailsData;

/**
 * response model for Horoscope details screen
 */
public class HoroscopeDetailsModel implements WsModel {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String expdt;

    private HoroscopeDetailsData data;

    public String getExpdt() {
        return expdt;
    }

    public void setExpdt(String expdt) {
        this.expdt = expdt;
    }

    public HoroscopeDetailsData getData() {
        return data;
    }

    public void setData(HoroscopeDetailsData data) {
        this.data = data;
    }

}
