package com.zalvara.android.data;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One feature row of the plan comparison. plus_counts and premium_counts map a label to an
 * integer count string, e.g. {"Contacts": "75"}; when present, both are set.
 */
public class PlanFeatureData implements Serializable {

    private String featureName;
    private boolean free;
    private boolean plus;
    private boolean premium;
    private HashMap<String, String> plus_counts;
    private HashMap<String, String> premium_counts;

    public String getFeatureName() {
        return featureName;
    }

    public boolean isFree() {
        return free;
    }

    public boolean isPlus() {
        return plus;
    }

    public boolean isPremium() {
        return premium;
    }

    public HashMap<String, String> getPlus_counts() {
        return plus_counts;
    }

    public HashMap<String, String> getPremium_counts() {
        return premium_counts;
    }
}
