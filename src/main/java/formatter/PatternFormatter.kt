package formatter

import com.elvishew.xlog.flattener.PatternFlattener

/** Lays out each log line by a pattern such as "{d}/{t}: {m}" (xLog's PatternFlattener). */
typealias PatternFormatter = PatternFlattener
