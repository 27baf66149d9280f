/*
 * Appends one log line to the file from LogWriter.file(), meant to run off the main thread. If
 * that file does not exist yet, a JSON device-info header and a blank line are written first, so
 * each file gets the header only once. Any exception is printed and that line is lost.
 */
package com.zalvara.android.utils

import com.google.gson.Gson

import java.io.FileOutputStream

class FileWriteTask(private val text: String) : Runnable {
    override fun run() {
        try {
            val file = LogWriter.file()
            // check if file already exists, if not create it and add device info
            if (!file.exists()) {
                val deviceInfoWriter = FileOutputStream(file, true)
                deviceInfoWriter.use {
                    // dump device info first
                    deviceInfoWriter.write(Gson().toJson(TimeCaputurer.deviceInfo()).toByteArray())
                    deviceInfoWriter.write("\n".toByteArray())
                    deviceInfoWriter.write("\n".toByteArray())
                }
            }
            // write payload
            val writer = FileOutputStream(file, true)
            writer.use {
                writer.write(text.toByteArray())
                writer.write("\n".toByteArray())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
