package com.zalvara.android.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile ids of the listed notification senders, in list order.
 */
public class TotalProfiles {

    private final List<String> profileListModel = new ArrayList<String>();

    public List<String> getProfileListModel() {
        return profileListModel;
    }
}
