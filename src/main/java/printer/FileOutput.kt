package printer

import com.elvishew.xlog.printer.ConsolePrinter

/** Prints to standard output (xLog's ConsolePrinter). */
typealias FileOutput = ConsolePrinter
