/*
 * Stand-in for GCMRegistrar of the legacy gcm-client library (gcm.jar, not served by any
 * registry): only onDestroy(Context). The real one unregisters its retry receiver; this stand-in
 * registers none, so there is nothing to release.
 */
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {

    private GCMRegistrar() {
    }

    public static void onDestroy(Context context) {
    }
}
