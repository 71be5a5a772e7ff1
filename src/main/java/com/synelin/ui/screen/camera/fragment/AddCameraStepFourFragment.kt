/*
 * Runs step four of the add-camera flow: it finds the user's base station and links it to the
 * account through BaseStationViewModel. Continue either skips ahead to step five when settings say
 * so, or shows the scanning dialog and sets a ScanResultCallback on the ScanManager singleton.
 * That callback fills foundSsids and calls registerSmarthubs. If that registration fails, a UDP
 * listener (DiscoveryTask) starts on its own thread, with a 10-second timeout posted on a Handler;
 * the socket, handler and timeoutRunnable are shared by that thread, the timeout and the cancel
 * button. When a broadcast registration fails, or the timeout finds nothing, a manual
 * serial-number dialog opens, and a failure there leads to FailDeviceFragment.
 */
package com.synelin.ui.screen.camera.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentStep4Binding
import scan.ScanManager
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.screen.camera.AddCameraActivity
import com.synelin.ui.screen.camera.BaseStationViewModel
import com.synelin.ui.screen.camera.FindSerialNumberActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import device.DeviceUtils
import util.DialogUtils
import util.PoolUtils

class AddCameraStepFourFragment : Fragment() {
    val TAG = "Step4Fragment"
    /**
     * Closed by the discovery thread, the timeout or the cancel click, whichever comes first.
     * Closing it makes a blocked receive throw, which ends DiscoveryTask.
     */
    private var socket: DatagramSocket? = null
    private var handler: Handler? = null
    private var timeoutRunnable: Runnable? = null
    private lateinit var discoveryTask: DiscoveryTask
    private lateinit var discoveryThread: Thread
    /**
     * Recreated in startDiscovery before the thread starts. DiscoveryTask appends to it and the
     * timeout checks whether it is empty.
     */
    lateinit var ssidList: ArrayList<String>
    private lateinit var step4Binding: FragmentStep4Binding

    // Dialogs
    var scanningDialog: Dialog? = null
        /**
         * ScanResultCallback reads this to dismiss it, but only this fragment assigns it.
         */
        private set
    var registeringDialog: Dialog? = null
        private set
    lateinit var preferenceRepository: SettingsRepository
    /**
     * ScanResultCallback appends to this list, and it is passed as a whole to registerSmarthubs.
     */
    val foundSsids = ArrayList<String>()

    lateinit var baseStationViewModel: BaseStationViewModel

    private fun initDependencies() {
        scanningDialog = PoolUtils.showProgressDialogDefault(requireContext(), message = getString(R.string.scanning_smarthub))
        registeringDialog = PoolUtils.showProgressDialogDefault(requireContext(), message = getString(R.string.registering_smarthub))
        bindClickListeners()
        // Scoped to this fragment, so the view model lives exactly as long as the fragment's
        // ViewModelStore.
        baseStationViewModel = ViewModelProvider(this).get(BaseStationViewModel::class.java)
        preferenceRepository=SettingsRepository(requireContext())

    }

    private fun bindClickListeners() {
        // The continue button runs onBackClick, which either skips the scan or starts it.
        step4Binding.btnContinue.setOnClickListener { onBackClick() }
        step4Binding.toolbarStep4.btnCancel.setOnClickListener { onCancelClick() }
    }

    private fun onBackClick() {
        if (preferenceRepository.shouldSkipSmarthubScan()) {
            // Dismisses the scanning dialog in case an earlier attempt left it showing.
            dismissScanningDialog()
            (activity as AddCameraActivity).showFragment(AddCameraStepFiveFragment())
        } else {
            DialogUtils.showDialog(scanningDialog)
            // Results come back through the ScanResultCallback installed by startScan, not as a
            // return value.
            startScan(requireActivity())
        }
    }

    private fun onCancelClick() {
        // Closing the socket ends any running DiscoveryTask, and removing the callback stops the
        // timeout from opening the serial dialog after the user has left the step. The null checks
        // cover the case where discovery never started.
        socket?.close()
        if (handler != null && timeoutRunnable != null) {
            handler!!.removeCallbacks(timeoutRunnable!!)
        }

        (activity as AddCameraActivity).showFragment(AddCameraStepThreeFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        step4Binding=FragmentStep4Binding.inflate(inflater, container, false)

        initDependencies()
        return step4Binding.root
    }

    private fun showScanningDialog() {
        // The isShowing check keeps the dialog from being shown twice when discovery restarts.
        if (scanningDialog != null && !scanningDialog!!.isShowing) {
            scanningDialog?.show()
        }
    }

    private fun showStatus(status:String,isSuccess:Boolean=false) {
        PoolUtils.showSnackbar(step4Binding.parent,status,requireContext(),isSuccess)
    }

    fun startScan(activity: Activity) {
        val startTime = System.currentTimeMillis()
        val scanManager = ScanManager.getInstance()
        // A new callback replaces whatever listener the singleton already held, tying results to
        // this fragment and activity.
        scanManager.setListener(ScanResultCallback(activity, this))
    }

    private fun startDiscovery() {
        showScanningDialog()
        // Created before the thread starts, because DiscoveryTask adds to it as soon as a packet
        // arrives.
        ssidList = ArrayList()
        discoveryTask = DiscoveryTask()
        discoveryThread = Thread(discoveryTask)
        discoveryThread.start()

        // Setup timeout
        handler = Handler()
        // After 10 seconds the timeout dismisses the spinner and offers manual entry only if no
        // payload arrived. It then closes the socket so the thread's receive unblocks.
        timeoutRunnable = Runnable {
            dismissScanningDialog()
            if (ssidList.isEmpty()) {
                showSerialNumberDialog(false, "")
            }
            socket?.close()
        }
        handler?.postDelayed(timeoutRunnable!!, 10000)
    }

    private fun dismissScanningDialog() {
        // An exception from dismiss is printed rather than thrown, because this is also called
        // from the discovery thread.
        try {
            if (scanningDialog != null && scanningDialog!!.isShowing) {
                scanningDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Register discovered Smarthubs
    fun registerSmarthubs(ssidList: ArrayList<String>) {
        // The automatic paths pass true here, while manual entry in addSmarthubWithRetry passes
        // false.
        baseStationViewModel.linkUserToBaseStation(true, ssidList) { result ->
            when (result) {
                is APIResult.Success -> {
                    showStatus(result.message.toString(), isSuccess = true)
                    DialogUtils.dismissDialog(registeringDialog)
                    PoolUtils.logAnalyticsEvent("smarthub_added","User added Smarthub.",requireContext())
                    (activity as AddCameraActivity).showFragment(AddCameraStepFiveFragment())
                }

                is APIResult.Failure -> {
                    // If linking the scanned list fails, the fragment falls back to listening for
                    // UDP broadcasts.
                    startDiscovery()
                    Log.d(TAG, result.message.toString())
                    DialogUtils.dismissDialog(registeringDialog)
                }

                APIResult.InProgress -> {
                    DialogUtils.showDialog(registeringDialog)
                }
            }
        }
    }

    // Lets the user enter the Smarthub serial number manually
    private fun showSerialNumberDialog(isRegister:Boolean,message:String) {

        // Made non-cancelable so the dialog closes only through continue, the close icon or a
        // successful submission.
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialog)
            .setView(R.layout.layout_add_serial_number_popup)
            .setCancelable(false)
            .show()

        // All of these views are looked up by id and used with null-safe calls, so a missing view
        // just drops that feature.
        val btnContinue: Button? = dialog.findViewById(R.id.btnContinue)
        val editText: EditText? = dialog.findViewById(R.id.edtSerialNumber)
        val tvFSerialNo: TextView? = dialog.findViewById(R.id.tvFindSerialNo)
        val imgClose: ImageView? = dialog.findViewById(R.id.ivClose)
        val clSerialNumberPopup: ConstraintLayout? = dialog.findViewById(R.id.clSerialNumberPopup)

        editText?.requestFocus()
        // When isRegister is true, the message is shown as the field's error; the callers here
        // pass false with an empty message.
        if (isRegister && editText != null) {
            editText.error = message
        }
        btnContinue?.setOnClickListener {

            if ((editText?.text.toString()).length > 0) {
                // The string resource prefix is prepended to what the user typed. For example,
                // input "ABC" produces the prefix followed by "ABC", sent as a one-item list.
                val basestationName = getString(R.string.synelin_) + editText?.text
                addSmarthubWithRetry(ArrayList<String>().apply { add(basestationName) })
                // The popup closes right after the request is sent; progress is then shown by
                // registeringDialog.
                DialogUtils.dismissDialog(dialog)

            } else {
                editText?.error = getString(R.string.serial_error)
            }
        }
        tvFSerialNo?.setOnClickListener {
            startActivity(Intent(requireContext(), FindSerialNumberActivity::class.java))
        }
        imgClose?.setOnClickListener {
            DialogUtils.dismissDialog(dialog)
        }
        // On tablets the popup background is forced to white.
        if (DeviceUtils.isTablet(requireContext())) {
            clSerialNumberPopup?.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.white))
        }
    }
    private fun addSmarthubWithRetry(basestationName: ArrayList<String>) {
        baseStationViewModel.linkUserToBaseStation(false, basestationName) { result ->
            when (result) {
                is APIResult.Success -> {
                    // success handling
                    showStatus(result.message.toString(), isSuccess = true)
                    DialogUtils.dismissDialog(registeringDialog)
                    PoolUtils.logAnalyticsEvent("smarthub_added","User added Smarthub.",requireContext())
                    (activity as AddCameraActivity).showFragment(AddCameraStepFiveFragment())
                }

                is APIResult.Failure -> {
                    // failure handling
                    showStatus(result.message.toString())
                    // Waits 3 seconds after the snackbar before opening FailDeviceFragment.
                    // Posting to the main looper keeps this independent of the callback's thread.
                    Handler(Looper.getMainLooper()).postDelayed({
                        showFailDevice()
                    }, 3000)
                    DialogUtils.dismissDialog(registeringDialog)
                }

                APIResult.InProgress -> {
                    DialogUtils.showDialog(registeringDialog)
                }
            }
        }
    }


    // Listens for Smarthub broadcasts on UDP port 1900
    inner class DiscoveryTask : Runnable {
        /**
         * This buffer is reused for every packet; payloads longer than 1500 bytes are cut short.
         */
        private val receiveBuffer = ByteArray(1500)
        private val packet = DatagramPacket(receiveBuffer, receiveBuffer.size)
        override fun run() {
            try {
                Log.d(TAG, "BroadCast Receiver started...")
                // Binding fails with an IOException if the port is in use, which is handled by the
                // catch below.
                socket = DatagramSocket(1900)
                while (true) {
                    // The first receive blocks with no timeout; only the timeout runnable or
                    // cancel can interrupt it by closing the socket.
                    socket!!.receive(packet)
                    socket!!.soTimeout = 10000 // Set socket timeout for subsequent receives
                    Log.d(
                        TAG,
                        "Packet received from: ${(packet.address).hostAddress}"
                    )

                    // Trimming every leading and trailing character at or below space removes the
                    // zero bytes that fill the unused rest of the buffer.
                    val data: String = String(packet.data).trim { it <= ' ' }
                    Log.d(TAG, "Packet received; data: $data")
                    dismissScanningDialog()
                    ssidList.add(data)
                    // Each received payload triggers registration of the whole accumulated list.
                    registerSmarthubsRetry(ssidList)
                    // Closing here makes the next receive throw, so the loop ends through the
                    // catch after one packet.
                    socket?.close()

                }
            } catch (e: IOException) {
                Log.d(TAG, ">>>>>>>>>>>>> IOException  ${e.message}")
                socket?.close()
                dismissScanningDialog()
            } finally {
                // The finally block runs after the catch too. Repeating the cleanup is harmless:
                // closing a closed DatagramSocket does nothing, and dismissScanningDialog checks
                // isShowing.
                socket?.close()
                dismissScanningDialog()
            }
        }

    }

    /**
     * Same as registerSmarthubs, except that failure opens manual entry instead of restarting
     * discovery, so broadcast discovery runs at most once per scan failure.
     */
    private fun registerSmarthubsRetry(baseStationSerial: ArrayList<String>) {

        baseStationViewModel.linkUserToBaseStation(true, baseStationSerial) { result ->
            when (result) {
                is APIResult.Success -> {
                    showStatus(result.message.toString(), isSuccess = true)
                    DialogUtils.dismissDialog(registeringDialog)
                    PoolUtils.logAnalyticsEvent("smarthub_added","User added Smarthub.",requireContext())
                    (activity as AddCameraActivity).showFragment(AddCameraStepFiveFragment())
                }

                is APIResult.Failure -> {
                    showSerialNumberDialog(false, "")
                    Log.d(TAG, result.message.toString())
                    DialogUtils.dismissDialog(registeringDialog)
                }

                APIResult.InProgress -> {
                    DialogUtils.showDialog(registeringDialog)
                }
            }
        }
    }

    private fun showFailDevice() {
       val failDeviceFragment= FailDeviceFragment()
        val tag="BaseStation"
        val bundle=Bundle()
        // FailDeviceFragment gets the value "BaseStation" under the key "failDevice".
        bundle.putString("failDevice",tag)
        failDeviceFragment.arguments=bundle
        (activity as? AddCameraActivity)?.showFragment(failDeviceFragment)
    }
    override fun onResume() {
        // The screen view is logged before super.onResume runs.
        PoolUtils.logScreenView("AddCameraStepFour",requireContext())
        super.onResume()
    }


}
