package com.zalvara.android.data;

/**
 * One payment centre of a city. address may hold HTML line breaks.
 */
public class CentreDetailsData {

    private int id;
    private String address;
    private String phone;

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }
}
