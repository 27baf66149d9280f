package com.zalvara.android.data;

import java.util.HashMap;

/**
 * City code to city name, for the cities that have a payment centre.
 */
public class CentreCityData {

    private HashMap<String, String> centerCities;

    public HashMap<String, String> getCenterCities() {
        return centerCities;
    }
}
