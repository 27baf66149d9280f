package com.zalvara.android.model;

/**
 * Texts and image of one upgrade banner, as sent under "banner_images" at login and stored as
 * JSON in the preferences. details is "" when the banner has no second line.
 */
public class UpgradeBannerData {

    private String title;
    private String subtitle;
    private String details;
    private String img;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDetails() {
        return details;
    }

    public String getImg() {
        return img;
    }
}
