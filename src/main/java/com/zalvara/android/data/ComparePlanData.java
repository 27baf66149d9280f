/*
 * Serializable pair of lists, plan features and plan months; each setter stores the list reference
 * as given, and each getter returns it with no copy or null check.
 */
package com.zalvara.android.data;

import java.io.Serializable;
import java.util.List;

public class ComparePlanData implements Serializable {

    /**
     * Serialized instances stay compatible only while this value is unchanged.
     */
    private static final long serialVersionUID = 7853983443457183471L;
    private List<PlanFeatureData> features;

    private List<PlanMonthData> months;

    public List<PlanFeatureData> getFeatures() {
        return features;
    }

    public List<PlanMonthData> getMonths() {
        return months;
    }

    public void setMonths(List<PlanMonthData> months) {
        this.months = months;
    }

    public void setFeatures(List<PlanFeatureData> features) {
        this.features = features;
    }
}
