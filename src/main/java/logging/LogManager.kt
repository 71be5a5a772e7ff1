package logging

import com.elvishew.xlog.printer.Printer

/** Switches the app's own log (AppLogger) to xLog, whose printers include the log [file]. */
object LogManager {
    var enabled = false
        private set
    var file: Printer? = null
        private set

    fun enable(enabled: Boolean, file: Printer?) {
        this.enabled = enabled
        this.file = file
    }
}
