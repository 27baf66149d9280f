package com.zalvara.android.constants;

public class AstroConstant {

    /**
     * The horoscope field an astro picker fragment hands back to AstroDetailFragment.
     */
    public enum HOROSCOPE_DETAIL {
        BIRTH_COUNTRY, BIRTH_CITY, BIRTH_TIME, FORMAT, LANGUAGE
    }
}
