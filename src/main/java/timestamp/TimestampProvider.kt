package timestamp

import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy

/** The launch's time-stamped log file is kept whole, never backed up and restarted (xLog's NeverBackupStrategy). */
typealias TimestampProvider = NeverBackupStrategy
