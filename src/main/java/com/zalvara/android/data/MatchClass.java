package com.zalvara.android.data;

import java.io.Serializable;

/**
 * How the viewed profile meets one of the logged-in member's partner preferences; "Match" when it
 * does.
 */
public class MatchClass implements Serializable {

    private static final long serialVersionUID = 1L;

    private String reverseMatchClass;

    public String getReverseMatchClass() {
        return reverseMatchClass;
    }
}
