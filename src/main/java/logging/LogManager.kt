/*
 * Holds one process-wide flag, enabled, which AppLogger checks on every call. Only enable changes
 * it.
 */
package logging

import com.elvishew.xlog.printer.Printer

/**
 * Switches the app's own log (AppLogger) to xLog. The log [file] is not kept here: xLog was set up
 * with it among its printers (logger.DeviceInfo.setup) before this is enabled.
 */
object LogManager {
    var enabled = false
        private set

    fun enable(enabled: Boolean, @Suppress("UNUSED_PARAMETER") file: Printer?) {
        this.enabled = enabled
    }
}
