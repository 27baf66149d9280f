package com.zalvara.android.model;

/**
 * Where the login reply sends the member next (for example the second registration page).
 */
public class Redirect {

    private String redirect_url;

    public String getRedirect_url() {
        return redirect_url;
    }
}
