/*
 * Routes each log call either straight to logcat or through xLog, chosen per call by
 * LogManager.enabled. Channel carries a fixed printer, tag and level, so a caller can log to one
 * printer alone.
 */
package logging

import android.util.Log
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.Logger
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.Printer

/**
 * The app's log. Once LogManager is enabled (SyneLinApp.initLogger) it writes through xLog to
 * logcat and the log file in the documents LOG folder; before that, to logcat only.
 */
object AppLogger {
    private const val DEFAULT_TAG = "SyneLin"

    private fun print(level: Int, tag: String?, text: String?, printer: Printer? = null) {
        // Null text is logged as the string "null" rather than dropped.
        val message = text.toString()
        // An empty tag counts as none. Logcat then gets DEFAULT_TAG, and xLog gets the tag set in
        // its configuration.
        val name = if (tag.isNullOrEmpty()) null else tag
        if (!LogManager.enabled) {
            Log.println(level, name ?: DEFAULT_TAG, message)
            return
        }
        // A new Logger is built for every call. With a printer, it writes only to that printer;
        // without one, it uses the global xLog setup at every level.
        val builder: Logger.Builder = if (printer != null) Logger.Builder().printers(printer) else XLog.logLevel(LogLevel.ALL)
        if (name != null) builder.tag(name)
        builder.build().log(level, message)
    }

    fun log(message: String?) = print(LogLevel.DEBUG, null, message)

    fun log(tag: String?, message: String?) = print(LogLevel.DEBUG, tag, message)

    fun info(message: String?) = print(LogLevel.INFO, null, message)

    fun verbose(tag: String?, message: String?) = print(LogLevel.VERBOSE, tag, message)

    /** A log that writes only to [printer] (e.g. the log file); the whole log when it is null. */
    fun forConfig(printer: Printer?) = Channel(printer, null, LogLevel.INFO)

    class Channel(private val printer: Printer?, private val tag: String?, private val level: Int) {
        fun tag(tag: String) = Channel(printer, tag, level)

        fun verbose() = Channel(printer, tag, LogLevel.VERBOSE)

        fun info(message: String?) = print(LogLevel.INFO, tag, message, printer)

        fun log(message: String?) = print(level, tag, message, printer)
    }
}
