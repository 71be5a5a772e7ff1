package printer

import com.elvishew.xlog.printer.AndroidPrinter

/** Prints to logcat (xLog's AndroidPrinter); logcat shows no colours, so [useColors] is ignored. */
class LogcatLogger(@Suppress("UNUSED_PARAMETER") useColors: Boolean = false) : AndroidPrinter()
