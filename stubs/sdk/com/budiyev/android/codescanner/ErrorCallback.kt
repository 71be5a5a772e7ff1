// Stand-in for budiyev's code-scanner library (not served on Maven Central):
// called when the camera cannot be used.
package com.budiyev.android.codescanner

fun interface ErrorCallback {
    fun onError(error: Throwable)
}
