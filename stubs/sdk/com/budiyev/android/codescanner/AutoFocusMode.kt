// Stand-in for budiyev's code-scanner library (not served on Maven Central).
package com.budiyev.android.codescanner

/**
 * Only SAFE here; the library's enum also has CONTINUOUS.
 */
enum class AutoFocusMode { SAFE }
