/*
 * Gives subclasses one hook that is called whenever xLog's file writer starts a new log file.
 */
package writer

import com.elvishew.xlog.printer.file.writer.SimpleWriter
import java.io.File

/** Writes log lines to the file (xLog's SimpleWriter) and tells [onFileChanged] of a new file. */
open class BaseLogWriter : SimpleWriter() {
    open fun onFileChanged(file: File) {
    }

    override fun onNewFileCreated(file: File) {
        // The parent runs first, and the hook follows it.
        super.onNewFileCreated(file)
        onFileChanged(file)
    }
}
