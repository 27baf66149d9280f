/*
 * Builds the chat log file path and moves log lines to it off the main thread. write() queues a
 * PrintFileTask through AsyncTask.execute. That task calls printFile, which stamps the time and,
 * when the SDK or permission check passes, queues a FileWriteTask that appends the line.
 * AsyncTask.execute uses the shared serial executor, so lines keep their call order.
 */
package com.zalvara.android.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper

import androidx.core.content.ContextCompat

import com.zalvara.android.MyApplication

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object LogWriter {
    private const val TAG = "LogWriter"
    /**
     * Computed once, on first use of the object, so later lines keep going to that day's file even
     * after midnight.
     */
    private val FILENAME = "chat_log_${SimpleDateFormat("dd-MMM-yyyy").format(Date())}.txt"

    fun file(): File {
        val context = MyApplication.getInstance()
        // Uses internal storage when getExternalFilesDir returns null, for example when external
        // storage is unavailable.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        return File(dir, FILENAME)
    }

    @JvmStatic
    fun write(text: String) {
        capture(text)
    }

    /**
     * Writes the text to the log file on a background thread.
     */
    private fun capture(text: String) {
        AsyncTask.execute(PrintFileTask(text))
    }

    fun printFile(text: String) {
        // hh gives a 12-hour clock with no AM/PM marker.
        val logtext = "${SimpleDateFormat("hh:mm:ss").format(Date())}: $text"
        printToLog(logtext)
        // Before KitKat, without the permission the line is dropped and never reaches the file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || ContextCompat.checkSelfPermission(MyApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            AsyncTask.execute(FileWriteTask(logtext))
        }
    }

    private fun showToast(text: String) {
        try {
            Handler(Looper.getMainLooper()).post(ToastTask(text))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun printToLog(text: String) {
    }

    private fun deviceInfo(): Map<String, String> {
        return hashMapOf<String, String>().apply {
            this["BRAND"] = Build.BRAND
            this["MANUFACTURER"] = Build.MANUFACTURER
            this["MODEL"] = Build.MODEL
            this["OS"] = Build.VERSION.RELEASE
            this["APP_VERSION"] = "7.15.0"
        }
    }
}
