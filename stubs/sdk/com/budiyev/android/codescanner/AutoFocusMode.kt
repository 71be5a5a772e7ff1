// Stand-in for budiyev's code-scanner library (served only on JitPack, not on Maven Central).
package com.budiyev.android.codescanner

enum class AutoFocusMode { SAFE }
