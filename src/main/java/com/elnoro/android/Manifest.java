/*
 * Declares the app's custom permission name as a compile-time string constant.
 */
package com.elnoro.android;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.elnoro.android.permission.C2D_MESSAGE";
    }
}
