package scan

import scandata.ScanResult

/** Hands Wi-Fi scan results to the one listener set on it. */
class ScanManager private constructor() {

    interface ScanListener {
        fun onScanComplete(scanResults: ArrayList<ScanResult>)
        fun onScanResult(scanResult: ScanResult)
    }

    var listener: ScanListener? = null
        private set

    fun setListener(listener: ScanListener?) {
        this.listener = listener
    }

    companion object {
        private val instance = ScanManager()

        @JvmStatic
        fun getInstance(): ScanManager = instance
    }
}
