/*
 * One shared instance. Each setListener call registers its own one-shot receiver for the
 * scan-results broadcast, starts a scan, and maps every result to a ScanResult holding only the
 * SSID.
 */
package scan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import com.synelin.SyneLinApp
import scandata.ScanResult

/**
 * Runs a Wi-Fi scan for each listener set on it: setting a listener asks the phone's
 * WifiManager for a scan and hands the networks found (none if none) to onScanComplete when it
 * ends.
 */
class ScanManager private constructor() {

    interface ScanListener {
        fun onScanComplete(scanResults: ArrayList<ScanResult>)
        fun onScanResult(scanResult: ScanResult)
    }

    fun setListener(listener: ScanListener) {
        val context = SyneLinApp.applicationContext
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context, intent: Intent?) {
                // The receiver unregisters itself first, so each listener hears one scan only.
                context.unregisterReceiver(this)
                // Results come from WifiManager's latest list, whichever scan produced them.
                // onScanResult is never called here.
                listener.onScanComplete(wifiManager.scanResults.mapTo(ArrayList()) { ScanResult(it.SSID) })
            }
        }
        // Registered before startScan, so a broadcast sent right after the scan starts is not
        // missed.
        context.registerReceiver(receiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        // A refused scan (no location permission, for one) may end with no broadcast: the last
        // results the phone holds are handed on at once.
        if (!wifiManager.startScan()) receiver.onReceive(context, null)
    }

    companion object {
        private val instance = ScanManager()

        @JvmStatic
        fun getInstance(): ScanManager = instance
    }
}
