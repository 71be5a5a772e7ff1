// Stand-in for budiyev's code-scanner library (not served on Maven Central):
// called with each code read, as a ZXing Result.
package com.budiyev.android.codescanner

import com.google.zxing.Result

fun interface DecodeCallback {
    fun onDecoded(result: Result)
}
