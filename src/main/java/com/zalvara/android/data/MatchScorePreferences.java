/*
 * Carries one set of match preferences, one MatchClass value per profile attribute, filled from
 * JSON by Gson through the @SerializedName keys. Gson sets the fields directly by reflection, so
 * the getters and setters serve only the app's own code and play no part in reading the JSON. A
 * key missing from the input leaves its field null, and the matching getter then returns null.
 * Because the class is Serializable, an instance can be passed as one object, but that works only
 * if each non-null MatchClass is itself serializable.
 */
package com.zalvara.android.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchScorePreferences implements Serializable {

    /**
     * Each annotation fixes the JSON key, so a Java field can be renamed without changing the key
     * as long as the annotation stays; changing the annotation string changes which key is read.
     */
    @SerializedName("cityofresidence")
    private MatchClass cityofresidence;

    @SerializedName("height")
    private MatchClass height;

    @SerializedName("age")
    private MatchClass age;

    @SerializedName("maritalstatus")
    private MatchClass maritalstatus;

    @SerializedName("religion")
    private MatchClass religion;

    @SerializedName("caste")
    private MatchClass caste;

    /**
     * One of the few keys with underscores; the annotation must match the input exactly, with no
     * case or separator folding.
     */
    @SerializedName("grew_up_in")
    private MatchClass grew_up_in;

    @SerializedName("manglik")
    private MatchClass manglik;

    @SerializedName("mothertongue")
    private MatchClass mothertongue;

    @SerializedName("countryofresidence")
    private MatchClass countryofresidence;

    @SerializedName("stateofresidence")
    private MatchClass stateofresidence;

    /**
     * Held apart from cityofresidence; the two keys are read independently and nothing here keeps
     * them consistent.
     */
    @SerializedName("nearest_city")
    private MatchClass nearest_city;

    @SerializedName("residencystatus")
    private MatchClass residencystatus;

    @SerializedName("education")
    private MatchClass education;

    @SerializedName("diet")
    private MatchClass diet;

    @SerializedName("drink")
    private MatchClass drink;

    @SerializedName("smoke")
    private MatchClass smoke;

    /**
     * occupation and occupation_area are separate keys and separate fields; a value under one
     * never fills the other.
     */
    @SerializedName("occupation")
    private MatchClass occupation;

    @SerializedName("occupation_area")
    private MatchClass occupation_area;

    @SerializedName("workingwith")
    private MatchClass workingwith;

    @SerializedName("bodytype")
    private MatchClass bodytype;

    @SerializedName("complexion")
    private MatchClass complexion;

    /**
     * Read from the key specialcases; any meaning of its content rests with MatchClass and its
     * users.
     */
    @SerializedName("specialcases")
    private MatchClass specialcases;

    @SerializedName("children")
    private MatchClass children;

    /**
     * Last of the 25 attributes; adding another means a new field with its own annotation and
     * accessor pair, since nothing here iterates over the fields.
     */
    @SerializedName("health_info")
    private MatchClass health_info;

    /**
     * Returns null when the key was absent from the JSON or was given as null.
     */
    public MatchClass getCityofresidence() {
        return cityofresidence;
    }

    /**
     * Replaces the stored reference with no copy; a later change to that MatchClass shows through
     * the getter.
     */
    public void setCityofresidence(MatchClass cityofresidence) {
        this.cityofresidence = cityofresidence;
    }

    public MatchClass getHeight() {
        return height;
    }

    public void setHeight(MatchClass height) {
        this.height = height;
    }

    public MatchClass getAge() {
        return age;
    }

    public void setAge(MatchClass age) {
        this.age = age;
    }

    public MatchClass getMaritalstatus() {
        return maritalstatus;
    }

    public void setMaritalstatus(MatchClass maritalstatus) {
        this.maritalstatus = maritalstatus;
    }

    public MatchClass getReligion() {
        return religion;
    }

    public void setReligion(MatchClass religion) {
        this.religion = religion;
    }

    public MatchClass getCaste() {
        return caste;
    }

    public void setCaste(MatchClass caste) {
        this.caste = caste;
    }

    public MatchClass getGrew_up_in() {
        return grew_up_in;
    }

    public void setGrew_up_in(MatchClass grew_up_in) {
        this.grew_up_in = grew_up_in;
    }

    public MatchClass getManglik() {
        return manglik;
    }

    public void setManglik(MatchClass manglik) {
        this.manglik = manglik;
    }

    public MatchClass getMothertongue() {
        return mothertongue;
    }

    public void setMothertongue(MatchClass mothertongue) {
        this.mothertongue = mothertongue;
    }

    public MatchClass getCountryofresidence() {
        return countryofresidence;
    }

    public void setCountryofresidence(MatchClass countryofresidence) {
        this.countryofresidence = countryofresidence;
    }

    public MatchClass getStateofresidence() {
        return stateofresidence;
    }

    public void setStateofresidence(MatchClass stateofresidence) {
        this.stateofresidence = stateofresidence;
    }

    public MatchClass getNearest_city() {
        return nearest_city;
    }

    public void setNearest_city(MatchClass nearest_city) {
        this.nearest_city = nearest_city;
    }

    public MatchClass getResidencystatus() {
        return residencystatus;
    }

    public void setResidencystatus(MatchClass residencystatus) {
        this.residencystatus = residencystatus;
    }

    public MatchClass getEducation() {
        return education;
    }

    public void setEducation(MatchClass education) {
        this.education = education;
    }

    public MatchClass getDiet() {
        return diet;
    }

    public void setDiet(MatchClass diet) {
        this.diet = diet;
    }

    public MatchClass getDrink() {
        return drink;
    }

    public void setDrink(MatchClass drink) {
        this.drink = drink;
    }

    public MatchClass getSmoke() {
        return smoke;
    }

    public void setSmoke(MatchClass smoke) {
        this.smoke = smoke;
    }

    public MatchClass getOccupation() {
        return occupation;
    }

    public void setOccupation(MatchClass occupation) {
        this.occupation = occupation;
    }

    public MatchClass getOccupation_area() {
        return occupation_area;
    }

    public void setOccupation_area(MatchClass occupation_area) {
        this.occupation_area = occupation_area;
    }

    public MatchClass getWorkingwith() {
        return workingwith;
    }

    public void setWorkingwith(MatchClass workingwith) {
        this.workingwith = workingwith;
    }

    public MatchClass getBodytype() {
        return bodytype;
    }

    public void setBodytype(MatchClass bodytype) {
        this.bodytype = bodytype;
    }

    public MatchClass getComplexion() {
        return complexion;
    }

    public void setComplexion(MatchClass complexion) {
        this.complexion = complexion;
    }

    public MatchClass getSpecialcases() {
        return specialcases;
    }

    public void setSpecialcases(MatchClass specialcases) {
        this.specialcases = specialcases;
    }

    public MatchClass getChildren() {
        return children;
    }

    public void setChildren(MatchClass children) {
        this.children = children;
    }

    /**
     * Returns health_info as Gson set it, null if the key was missing.
     */
    public MatchClass getHealth_info() {
        return health_info;
    }

    /**
     * Plain setter like the rest; passing null clears the preference.
     */
    public void setHealth_info(MatchClass health_info) {
        this.health_info = health_info;
    }
}
