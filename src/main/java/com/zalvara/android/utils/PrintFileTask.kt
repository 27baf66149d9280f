/*
 * Runs LogWriter.printFile with the given text on its executing thread.
 */
package com.zalvara.android.utils

class PrintFileTask(private val text: String) : Runnable {
    override fun run() {
        LogWriter.printFile(text)
    }
}
