/*
 * Passes the log configuration and the non-null printers to XLog.init. Null printers are dropped
 * first.
 */
package logger

import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.Printer

/** Starts xLog (XLog.init) with the configuration and the printers given. */
object DeviceInfo {
    fun setup(config: LogConfiguration, vararg printers: Printer?) {
        XLog.init(config, *printers.filterNotNull().toTypedArray())
    }
}
