package net.alvanex

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.synelin.SyneLinApp
import org.json.JSONObject
import logging.AppLogger

class HttpLogger {

    var verbose: Boolean = false

    fun log(url: String, request: String, response: String) {
        // From API 33 on, logs are written without a permission check. Below that, read and write
        // storage must both be granted, or nothing is logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || hasStoragePermission()) writeLog(url, request, response)
    }

    fun writeLog(url: String, request: String, response: String) {
        // Both branches log the same text. A leading "Request{" becomes "{", and the response is
        // pretty-printed when possible.
        if (!verbose) {
            AppLogger.forConfig(SyneLinApp.logConfig)
                .info(
                    "--------------------------------------------------------------------------------" +
                            "\n[URL] : $url" +
                            "\n\n[Request] : ${request.replace("Request{", "{")}" +
                            "\n\n[Response] : ${prettyJson(response)}" +
                            "\n\n--------------------------------------------------------------------------------"
                )
        } else {
            AppLogger.forConfig(SyneLinApp.logConfig).tag("EzvizAPI").verbose()
                .log(
                    "--------------------------------------------------------------------------------" +
                            "\n[URL] : $url" +
                            "\n\n[Request] : ${request.replace("Request{", "{")}" +
                            "\n\n[Response] : ${prettyJson(response)}" +
                            "\n\n--------------------------------------------------------------------------------"
                )
        }
    }

    /**
     * Text that is not a JSON object, such as an empty string, a JSON array or plain text, is
     * returned unchanged after its stack trace is printed. {"a":1} is split across lines with a
     * 4-space indent.
     */
    fun prettyJson(raw: String): String =
        try { JSONObject(raw).toString(4) } catch (e: Exception) { e.printStackTrace(); raw }

    /**
     * Checks if the app has storage permission.
     *
     * @return true if the app has all required storage permissions, false otherwise.
     */
    fun hasStoragePermission(): Boolean {
        val writePermission = ContextCompat.checkSelfPermission(
            SyneLinApp.applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val readPermission = ContextCompat.checkSelfPermission(
            SyneLinApp.applicationContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // If either permission is denied, the result is false.
        return writePermission == PackageManager.PERMISSION_GRANTED &&
                readPermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Logs a message with the given URL, request, response, and verbosity flag.
     *
     * @param url The URL of the request.
     * @param request The request string.
     * @param response The response string.
     * @param verbose Whether the message is logged through the verbose tagged logger.
     */
    fun logVerbose(url: String, request: String, response: String, verbose: Boolean) {
        // The flag stays set on this instance, so later plain log calls use it too.
        this.verbose = verbose
        log(url, request, response)
    }
}
