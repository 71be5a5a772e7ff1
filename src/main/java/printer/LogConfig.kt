package printer

import com.elvishew.xlog.printer.Printer

/** One log output (xLog's Printer), e.g. the log file that FileLogger builds. */
typealias LogConfig = Printer
