/*
 * Holds a member's partner preferences as plain string fields, one per criterion: age, height,
 * religion, caste, community, education, occupation, residence, lifestyle and health. Each field
 * has a getter and setter that pass values through with no parsing or validation. The class is
 * Serializable and every field is a String, so the whole object serializes without extra work. The
 * @SerializedName import shows Gson builds it from JSON by matching keys to field names.
 */
package com.zalvara.android.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PartnerProfileData implements Serializable  {


    private String health_info;
    private String children;
    /**
     * occupationarea and occupation_area, declared further down, are two separate fields bound to
     * two JSON keys. getOccupationarea and getOccupation_area return different values, so use the
     * accessor that matches the key the JSON actually carries.
     */
    private String occupationarea;
    private String nearest_city;
    private String religion;

    /**
     * Filled from the JSON key "community" rather than "pp_community". The getter and setter keep
     * the prefixed field name, but removing the annotation would leave this field null for that
     * JSON.
     */
    @SerializedName("community") private String pp_community;
    private String stateofresidence;
    private String cityofresidence;
    private String grewupin;
    /**
     * height and age are kept as text exactly as received, with no numeric parsing or range check,
     * so any comparison is up to the caller.
     */
    private String height;
    private String maritalstatus;
    private String age;
    private String complexion;
    private String bodytype;
    /**
     * specialcases and hivpositive are stored as raw strings, so callers decide how their values
     * are read.
     */
    private String specialcases;
    private String hivpositive;
    private String drink;
    private String diet;
    private String smoke;
    private String manglik;
    private String caste;
    private String mothertongue;
    private String education;
    private String workingwith;
    private String occupation;
    private String occupation_area;
    private String countryofresidence;
    private String residencystatus;


    /**
     * Gson writes the fields directly rather than calling these accessors, so logic added to a
     * setter would not apply to objects parsed from JSON.
     */
    public String getHealth_info() {
        return health_info;
    }

    public void setHealth_info(String health_info) {
        this.health_info = health_info;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    /**
     * Reads occupation_area, the underscored key; getOccupationarea further down reads the other
     * field.
     */
    public String getOccupation_area() {
        return occupation_area;
    }

    public void setOccupation_area(String occupation_area) {
        this.occupation_area = occupation_area;
    }

    public String getNearest_city() {
        return nearest_city;
    }

    public void setNearest_city(String nearest_city) {
        this.nearest_city = nearest_city;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getStateofresidence() {
        return stateofresidence;
    }

    public void setStateofresidence(String stateofresidence) {
        this.stateofresidence = stateofresidence;
    }

    public String getCityofresidence() {
        return cityofresidence;
    }

    public void setCityofresidence(String cityofresidence) {
        this.cityofresidence = cityofresidence;
    }

    public String getGrewupin() {
        return grewupin;
    }

    public void setGrewupin(String grewupin) {
        this.grewupin = grewupin;
    }

    public String getPp_community() {
        return pp_community;
    }

    public void setPp_community(String pp_community) {
        this.pp_community = pp_community;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getMaritalstatus() {
        return maritalstatus;
    }

    public void setMaritalstatus(String maritalstatus) {
        this.maritalstatus = maritalstatus;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getComplexion() {
        return complexion;
    }

    public void setComplexion(String complexion) {
        this.complexion = complexion;
    }

    public String getBodytype() {
        return bodytype;
    }

    public void setBodytype(String bodytype) {
        this.bodytype = bodytype;
    }

    public String getSpecialcases() {
        return specialcases;
    }

    public void setSpecialcases(String specialcases) {
        this.specialcases = specialcases;
    }

    public String getHivpositive() {
        return hivpositive;
    }

    public void setHivpositive(String hivpositive) {
        this.hivpositive = hivpositive;
    }

    public String getDrink() {
        return drink;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public String getDiet() {
        return diet;
    }

    public void setDiet(String diet) {
        this.diet = diet;
    }

    public String getSmoke() {
        return smoke;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public String getManglik() {
        return manglik;
    }

    public void setManglik(String manglik) {
        this.manglik = manglik;
    }

    public String getCaste() {
        return caste;
    }

    public void setCaste(String caste) {
        this.caste = caste;
    }

    public String getMothertongue() {
        return mothertongue;
    }

    public void setMothertongue(String mothertongue) {
        this.mothertongue = mothertongue;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getWorkingwith() {
        return workingwith;
    }

    public void setWorkingwith(String workingwith) {
        this.workingwith = workingwith;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    /**
     * Reads occupationarea, the key without an underscore, which is not the same value as
     * getOccupation_area.
     */
    public String getOccupationarea() {
        return occupationarea;
    }

    public void setOccupationarea(String occupationarea) {
        this.occupationarea = occupationarea;
    }

    /**
     * countryofresidence is bound to its own field name here, unlike the renamed
     * "currentresidence" key used for the profile record's field of the same name.
     */
    public String getCountryofresidence() {
        return countryofresidence;
    }

    public void setCountryofresidence(String countryofresidence) {
        this.countryofresidence = countryofresidence;
    }

    public String getResidencystatus() {
        return residencystatus;
    }

    public void setResidencystatus(String residencystatus) {
        this.residencystatus = residencystatus;
    }
}
