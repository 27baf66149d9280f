package com.zalvara.android.data;

import java.util.HashMap;

/**
 * City code to city name for doorstep collection: all served cities, and the frequent ones listed
 * first.
 */
public class CityData {

    private HashMap<String, String> doorstepCities;
    private HashMap<String, String> freqCities;

    public HashMap<String, String> getDoorstepCities() {
        return doorstepCities;
    }

    public HashMap<String, String> getFreqCities() {
        return freqCities;
    }
}
