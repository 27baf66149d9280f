/*
 * List of payment centres, each with its id, address and phone.
 */
package com.zalvara.android.data;

import java.util.List;

public class CentreData {

    private List<CentreDetailsData> centres;

    public List<CentreDetailsData> getCentres() {
        return centres;
    }
}
