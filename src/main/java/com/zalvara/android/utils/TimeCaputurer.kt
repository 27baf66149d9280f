package com.zalvara.android.utils

import android.os.Build

/**
 * Device details written once at the top of the chat log file.
 */
object TimeCaputurer {
    fun deviceInfo(): Map<String, String> {
        return hashMapOf<String, String>().apply {
            this["BRAND"] = Build.BRAND
            this["MANUFACTURER"] = Build.MANUFACTURER
            this["MODEL"] = Build.MODEL
            this["OS"] = Build.VERSION.RELEASE
            this["APP_VERSION"] = "7.15.0"
        }
    }
}
