/*
 * Login response model with status, message and expdt strings, a LoginData payload, a BannerData,
 * a StopPageData and a string-keyed map of UpgradeBannerData; every field has a getter and a
 * setter.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.BannerData;
import com.zalvara.android.data.LoginData;
import com.zalvara.android.data.StopPageData;

import java.util.HashMap;

public class LoginModel implements WsModel {
    /**
     * Unannotated, as are message and the three banner fields, so Gson's default naming binds each
     * one to the JSON key that matches its field name.
     */
    private String expdt;

    @SerializedName("status")
    private String loginStatus;

    private String message;

    private BannerData layer_banner;

    /**
     * The map keys come straight from the member names of the JSON object; the map stays null when
     * the key is absent.
     */
    private HashMap<String, UpgradeBannerData> banner_images;

    private StopPageData promotional_stop_page;

    public String getExpdt() {
        return expdt;
    }

    public String getLoginStatus() {
        return loginStatus;
    }
    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }
    /**
     * Bound through the annotation because the field name differs from "data".
     */
    @SerializedName("data")
    private LoginData loginData;

    public LoginData getLoginData() {
        return loginData;
    }

    public void setLoginData(LoginData loginData) {
        this.loginData = loginData;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setExpdt(String expdt) {
        this.expdt = expdt;
    }

    /**
     * Returns the same field as getLoginStatus; both read the value from the "status" key.
     */
    public String getloginStatus() {
        return loginStatus;
    }

    public BannerData getLayer_banner() {
        return layer_banner;
    }

    public void setLayer_banner(BannerData layer_banner) {
        this.layer_banner = layer_banner;
    }

    public StopPageData getPromotional_stop_page() {
        return promotional_stop_page;
    }

    public void setPromotional_stop_page(StopPageData promotional_stop_page) {
        this.promotional_stop_page = promotional_stop_page;
    }

    public HashMap<String, UpgradeBannerData> getBanner_images() {
        return banner_images;
    }

    public void setBanner_images(HashMap<String, UpgradeBannerData> banner_images) {
        this.banner_images = banner_images;
    }
}
