/*
 * Passes ScanManager results to step four. When a scan completes, it copies each non-null SSID
 * into the fragment's foundSsids on the UI thread, dismisses the scanning dialog, and asks the
 * fragment to register that list; individual results are ignored.
 */
package com.synelin.ui.screen.camera.fragment

import android.app.Activity
import scan.ScanManager
import scandata.ScanResult
import util.DialogUtils

class ScanResultCallback(
    private val activity: Activity,
    private val fragment: AddCameraStepFourFragment
) : ScanManager.ScanListener {

    override fun onScanComplete(scanResults: ArrayList<ScanResult>) {
        activity.runOnUiThread(Runnable { addSsidsToList(scanResults, fragment) })
        DialogUtils.dismissDialog(fragment.scanningDialog)
        // If onScanComplete runs off the UI thread, the copy above is only queued when this call
        // is made.
        fragment.registerSmarthubs(fragment.foundSsids)
    }

    override fun onScanResult(scanResult: ScanResult) {
        // Results are handled together in onScanComplete
    }

    private fun addSsidsToList(scanResults: ArrayList<ScanResult>,fragment:AddCameraStepFourFragment) {
            for (result in scanResults) {

                if (result.ssid != null) {
                    fragment.foundSsids.add(result.ssid + "")
                }
            }
    }
}
