package com.zalvara.android.data;

import java.io.Serializable;

/**
 * One header row of the plan comparison: the duration and the Plus and Premium prices for it.
 */
public class PlanMonthData implements Serializable {

    private String month;
    private String plus;
    private String premium;

    public String getMonth() {
        return month;
    }

    public String getPlus() {
        return plus;
    }

    public String getPremium() {
        return premium;
    }
}
