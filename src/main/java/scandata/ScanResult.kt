package scandata

/** One network found by a Wi-Fi scan. */
data class ScanResult(val ssid: String?)
