// Stand-in for budiyev's code-scanner library (com.budiyev.android:code-scanner, not served on
// Maven Central). The real view shows the camera preview under a viewfinder; there is no camera
// here, so it is a plain empty frame.
package com.budiyev.android.codescanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout here, where the library's view extends ViewGroup.
 */
class CodeScannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
