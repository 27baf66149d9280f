/*
 * One plan of the price list. Implementing Serializable lets a plan be put into an Intent or
 * Bundle extra.
 */
package com.zalvara.android.data;

import java.io.Serializable;

/**
 * One plan of the membership price list. Prices are display strings.
 */
public class MembershipsData implements Serializable {

    private String product_code;
    private String name;
    private String duration;
    private String price;
    private String pricepermoth;
    private String saleprice;
    /**
     * Both flags are primitives, so a plan the reply does not mark reads false.
     */
    private boolean topseller;
    private boolean premiumplus;

    public String getProduct_code() {
        return product_code;
    }

    public String getName() {
        return name;
    }

    public String getDuration() {
        return duration;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Kept under its field name as spelled, pricepermoth, so the getter name matches it.
     */
    public String getPricepermoth() {
        return pricepermoth;
    }

    public String getSaleprice() {
        return saleprice;
    }

    public boolean isTopseller() {
        return topseller;
    }

    public boolean isPremiumplus() {
        return premiumplus;
    }
}
