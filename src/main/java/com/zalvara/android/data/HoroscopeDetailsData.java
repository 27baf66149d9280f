/*
 * Holds the member's birth details as parsed, with only horoscope_status changeable afterwards
 * through its setter. The hour, minute and am/pm of the birth time are kept as separate strings
 * next to their combined display form. A field the reply omits stays null, and callers check error
 * before reading the others.
 */
package com.zalvara.android.data;

/**
 * The member's saved birth details. Each *_display value is the text shown; the plain ones are the
 * codes sent back on save. With nothing saved, error.status_val is "no_results".
 */
public class HoroscopeDetailsData {

    private String countryofbirth;
    private String cityofbirth;
    private String cityofbirth_display;
    private String astrostatus;
    private String horoscope_style;
    private String language_display;
    private String language_format;
    private String timeofbirth_display;
    /**
     * Hour, minute and am/pm are separate strings, so a time is rebuilt by reading all three
     * together.
     */
    private String timeofbirth_hour;
    private String timeofbirth_min;
    private String timeofbirth_ampm;
    private String time_quality;
    private String horoscope_status;
    private String horoscope_view_url;
    private ErrorData error;

    public String getCountryofbirth() {
        return countryofbirth;
    }

    public String getCityofbirth() {
        return cityofbirth;
    }

    public String getCityofbirth_display() {
        return cityofbirth_display;
    }

    public String getAstrostatus() {
        return astrostatus;
    }

    public String getHoroscope_style() {
        return horoscope_style;
    }

    public String getLanguage_display() {
        return language_display;
    }

    public String getLanguage_format() {
        return language_format;
    }

    public String getTimeofbirth_display() {
        return timeofbirth_display;
    }

    public String getTimeofbirth_hour() {
        return timeofbirth_hour;
    }

    public String getTimeofbirth_min() {
        return timeofbirth_min;
    }

    public String getTimeofbirth_ampm() {
        return timeofbirth_ampm;
    }

    public String getTime_quality() {
        return time_quality;
    }

    public String getHoroscope_status() {
        return horoscope_status;
    }

    /**
     * The only setter, which lets callers record a new status on this object without parsing a
     * fresh reply.
     */
    public void setHoroscope_status(String horoscope_status) {
        this.horoscope_status = horoscope_status;
    }

    /**
     * A link kept as the string received; nothing here checks its form.
     */
    public String getHoroscope_view_url() {
        return horoscope_view_url;
    }

    public ErrorData getError() {
        return error;
    }
}
