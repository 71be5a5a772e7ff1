/*
 * Wraps xLog's FilePrinter.Builder with renamed setters. Each setter returns the same Builder so
 * calls chain, and build hands back the finished printer.
 */
package filelog

import com.elvishew.xlog.flattener.Flattener2
import com.elvishew.xlog.printer.Printer
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.backup.BackupStrategy
import com.elvishew.xlog.printer.file.naming.FileNameGenerator
import com.elvishew.xlog.printer.file.writer.Writer

/** Builds xLog's FilePrinter (a log file in a folder) under the app's names. */
object FileLogger {
    class Builder(folderPath: String) {
        private val builder = FilePrinter.Builder(folderPath)

        fun fileName(generator: FileNameGenerator) = apply { builder.fileNameGenerator(generator) }

        /**
         * Sets xLog's backup strategy, which decides when a full log file is backed up and a new
         * one started.
         */
        fun timestamp(strategy: BackupStrategy) = apply { builder.backupStrategy(strategy) }

        /**
         * Sets the flattener that turns each log item into one line of text.
         */
        fun pattern(flattener: Flattener2) = apply { builder.flattener(flattener) }

        fun writer(writer: Writer) = apply { builder.writer(writer) }

        fun build(): Printer = builder.build()
    }
}
