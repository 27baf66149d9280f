/*
 * Shows the text as a short toast through the application context, on whichever thread runs it.
 */
package com.zalvara.android.utils

import android.widget.Toast

import com.zalvara.android.MyApplication

class ToastTask(private val text: String) : Runnable {
    override fun run() {
        Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show()
    }
}
