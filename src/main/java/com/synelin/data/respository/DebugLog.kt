/*
 * Each helper calls Log.d once. The receiver is the tag in the first, and the other two always use
 * the AccountRepository tag.
 */
package com.synelin.data.respository

import android.util.Log

// Debug logging used by AccountRepository: tag.debug(message), "message".debug() and
// Pair(label, value).debug().

internal fun String.debug(message: String) {
    Log.d(this, message)
}

internal fun String.debug() {
    Log.d("AccountRepository", this)
}

internal fun Pair<String, String>.debug() {
    Log.d("AccountRepository", "$first: $second")
}
