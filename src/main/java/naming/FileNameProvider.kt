package naming

import com.elvishew.xlog.printer.file.naming.ChangelessFileNameGenerator

/** Always the same log file name (xLog's ChangelessFileNameGenerator). */
typealias FileNameProvider = ChangelessFileNameGenerator
