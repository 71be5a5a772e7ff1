package printer

import com.elvishew.xlog.printer.AndroidPrinter

/** Prints to logcat (xLog's AndroidPrinter); logcat shows no colours, so [useColors] is only kept. */
class LogcatLogger(val useColors: Boolean = false) : AndroidPrinter()
