// Stand-in for budiyev's code-scanner library (not served on Maven Central).
// The real scanner decodes camera frames with ZXing and reports each code to decodeCallback.
// There is no camera here: it keeps its settings and callbacks, has no preview to start or
// release, and decodes nothing, so it calls neither callback (tests call decodeCallback).
package com.budiyev.android.codescanner

import android.content.Context
import com.google.zxing.BarcodeFormat

class CodeScanner(context: Context, scannerView: CodeScannerView) {
    var camera: Int = CAMERA_BACK
    var formats: List<BarcodeFormat> = ALL_FORMATS
    var autoFocusMode: AutoFocusMode = AutoFocusMode.SAFE
    var scanMode: ScanMode = ScanMode.SINGLE
    var isAutoFocusEnabled: Boolean = true
    var isFlashEnabled: Boolean = false
    var decodeCallback: DecodeCallback? = null
    var errorCallback: ErrorCallback? = null

    fun startPreview() {}

    fun releaseResources() {}

    companion object {
        const val CAMERA_BACK = -1
        @JvmField
        val ALL_FORMATS: List<BarcodeFormat> = BarcodeFormat.values().toList()
    }
}
