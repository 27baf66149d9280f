/*
 * Holds two plain strings, a landing page and a landing URL, each read and written only through
 * its own getter and setter, with no checks.
 */
package com.zalvara.android.data;

public class StopPageData {

    private String landing_page;
    private String landing_url;

    public String getLanding_page() {
        return landing_page;
    }

    public void setLanding_page(String landing_page) {
        this.landing_page = landing_page;
    }

    public String getLanding_url() {
        return landing_url;
    }

    public void setLanding_url(String landing_url) {
        this.landing_url = landing_url;
    }
}
