package com.zalvara.android.constants;

public class ButtonConstants {

    /**
     * Travels as its ordinal to removeCardviewWithAnimation: LEFT 0, RIGHT 1, NEUTRAL 2.
     */
    public enum ANIMATION_DIRECTION {
        LEFT, RIGHT, NEUTRAL
    }
}
