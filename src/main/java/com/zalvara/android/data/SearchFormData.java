/*
 * Holds seventeen private String fields covering residence, age and height ranges, religion,
 * caste, marital status, mother tongue and search identifiers, each exposed only through a getter.
 * Nothing in the class assigns them, so they stay null unless filled reflectively, for example by
 * a JSON mapper.
 */
package com.zalvara.android.data;

public class SearchFormData {
    private String stateofresidence;

    private String nearestcity;

    /**
     * Kept as text; no conversion to a number happens here.
     */
    private String savedSearchesCount;

    private String abc;

    private String memberlogin;

    private String search_id;

    private String pg_searchresults_id;

    private String gender;

    private String religion;

    private String caste;

    /**
     * The range bounds are plain strings, and nothing here checks that agefrom is numeric or not
     * above ageto; the same holds for the height bounds.
     */
    private String agefrom;

    private String ageto;

    private String heightfrom;

    private String heightto;

    private String maritalstatus;

    private String mothertongue;

    private String countryofresidence;

    public String getStateofresidence ()
    {
        return stateofresidence;
    }

    public String getNearestcity ()
    {
        return nearestcity;
    }

    public String getSavedSearchesCount ()
    {
        return savedSearchesCount;
    }

    public String getAbc ()
    {
        return abc;
    }

    public String getMemberlogin ()
    {
        return memberlogin;
    }

    public String getSearch_id ()
    {
        return search_id;
    }

    public String getPg_searchresults_id ()
    {
        return pg_searchresults_id;
    }

    public String getGender ()
    {
        return gender;
    }

    public String getReligion ()
    {
        return religion;
    }

    public String getCaste ()
    {
        return caste;
    }

    public String getAgefrom ()
    {
        return agefrom;
    }

    public String getAgeto ()
    {
        return ageto;
    }

    public String getHeightfrom ()
    {
        return heightfrom;
    }

    public String getHeightto ()
    {
        return heightto;
    }

    public String getMaritalstatus ()
    {
        return maritalstatus;
    }

    public String getMothertongue ()
    {
        return mothertongue;
    }

    public String getCountryofresidence ()
    {
        return countryofresidence;
    }
}
