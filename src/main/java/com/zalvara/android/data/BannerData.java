/*
 * Holds a banner's image string and landing page string; getImage and setImage read and write the
 * img field.
 */
package com.zalvara.android.data;

public class BannerData {

    private String img;
    private String landing_page;

    public String getImage() {
        return img;
    }

    public void setImage(String image) {
        img = image;
    }

    public String getLanding_page() {
        return landing_page;
    }

    public void setLanding_page(String landing_page) {
        this.landing_page = landing_page;
    }


}
