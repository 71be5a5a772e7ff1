/*
 * Lets the user scan a device QR code, either live with the back camera through CodeScanner or
 * from a picked image through ML Kit, and hands the result to AddCameraActivity. Both paths trim
 * the decoded text and split it on carriage returns. A result is accepted only if it has exactly
 * four parts: its second, third and fourth parts become the activity's ssid, VerificationCode and
 * deviceType, and then AddCameraStepSixFragment2 is shown. The image path runs pickImage, then
 * onActivityResult with request code 100, then scanImage. The scanner is created in onCreateView,
 * so starting its preview in onResume and releasing it in onPause rely on the view having been
 * built first.
 */
package com.synelin.ui.screen.camera.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.binding.QrScannerBinding
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.synelin.ui.screen.camera.AddCameraActivity
import util.FileUtils
import util.PoolUtils
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.IOException

class AddCameraStepSixFragment : Fragment() {

    private lateinit var codeScanner: CodeScanner
    private lateinit var qrScannerBinding: QrScannerBinding

    private val tag = "QrScannerFrag"


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        "onActivityResult $requestCode $resultCode"
        // Only an OK result for request code 100 from pickImage is decoded; any other request, a
        // cancelled pick or an IOException falls through to the toast below.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val uri: Uri? = data?.data

            "onActivityResult : $uri"
            try {
                val file = FileUtils.getFileFromUri(requireContext(), uri)
                val decodedBitmap = BitmapFactory.decodeStream(BufferedInputStream(FileInputStream(file)))

                // Rotation 0 means the bitmap is scanned in the orientation it was stored.
                val image = InputImage.fromBitmap(decodedBitmap, 0)
                scanImage(image)
                // Returning here skips the toast, so from now on only scanImage's failure listener
                // reports an error; a successful scan with no four-part barcode shows nothing.
                return
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
        Toast.makeText(
            requireContext(),
            "Qr code does not match with any supported Device ",
            Toast.LENGTH_LONG
        ).show()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        qrScannerBinding = QrScannerBinding.inflate(inflater, container, false)
        setupScanner()
        return qrScannerBinding.root
    }

    override fun onPause() {
        codeScanner.releaseResources()
        super.onPause()
    }

    override fun onResume() {
        PoolUtils.logScreenView("QrScannerToAddCamera", requireContext())
        super.onResume()
        codeScanner.startPreview()
    }

    private fun setupScanner() {
        codeScanner = CodeScanner(requireActivity(), qrScannerBinding.scannerView)

        // Parameters
        codeScanner.camera = CodeScanner.CAMERA_BACK

        codeScanner.formats = CodeScanner.ALL_FORMATS

        codeScanner.autoFocusMode = AutoFocusMode.SAFE

        // In single mode the scanner stops after one decode; the tap listener on scannerView below
        // restarts the preview for another try.
        codeScanner.scanMode = ScanMode.SINGLE

        codeScanner.isAutoFocusEnabled = true

        codeScanner.isFlashEnabled = false

        val toolbar = qrScannerBinding.toolbar
        toolbar.tvTitle.visibility = View.INVISIBLE
        toolbar.tvDone.visibility = View.INVISIBLE

        // Setup toolbar back button
        toolbar.ivBack.setOnClickListener {
            (activity as AddCameraActivity).showFragment(AddCameraStepFiveFragment())
        }


        // Callbacks
        codeScanner.decodeCallback = DecodeCallback {
            // The result is handled on the UI thread because it shows toasts and fragments and
            // writes fields of the activity.
            requireActivity().runOnUiThread {
                tag.plus(" init: result = ${it.text.trim()}")
                // Example: a, b, c and d joined by carriage returns with one more at the end trim
                // to four parts, giving ssid b, VerificationCode c and deviceType d; only three
                // parts show the toast instead. The first part is never read.
                val ss = it.text.trim().split("\r")
                if (ss.size == 4) {
                    (activity as AddCameraActivity).ssid = ss[1]
                    tag.plus(" init1: ${(activity as AddCameraActivity).ssid}")
                    (activity as AddCameraActivity).VerificationCode = ss[2]
                    (activity as AddCameraActivity).deviceType = ss[3]
                    (activity as AddCameraActivity).showFragment(AddCameraStepSixFragment2())

                } else {
                    Toast.makeText(
                        requireContext(),
                        "Qr code does not match with any supported Device ",
                        Toast.LENGTH_LONG
                    ).show()
                }

            }
        }

        // Scanner errors are posted to the UI thread and shown as a toast; nothing here restarts
        // the scanner.
        codeScanner.errorCallback = ErrorCallback {
            requireActivity().runOnUiThread {
                Toast.makeText(
                    requireActivity(), "Camera initialization error: ${it.message}",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // Tapping the preview restarts scanning after a decode or a wrong code has stopped it.
        qrScannerBinding.scannerView.setOnClickListener {
            codeScanner.startPreview()
        }

        qrScannerBinding.selectImageCard.setOnClickListener {
            pickImage()
        }
    }


    private fun pickImage() {
        val getContent1 = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .setType("*/*")
            .putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf("image/*")
            )
        val getContent = Intent("android.provider.action.PICK_IMAGES")

        // If no app can handle the intent, the exception is caught and the tap does nothing.
        try {
            // From API 30 (R) the PICK_IMAGES action is used; older versions open the document
            // picker with any type but an image-only MIME list. Both use request code 100, which
            // onActivityResult checks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startActivityForResult(getContent, 100)
            } else {
                startActivityForResult(getContent1, 100)
            }
        } catch (e: Exception) {
            "pickImage: Exception  = $e"
        }
    }

    private fun scanImage(image: InputImage) {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_CODE_39)
            .build()

        val scanner = BarcodeScanning.getClient()
        // Each barcode found is checked on its own; every one that splits into four parts
        // overwrites the activity fields and calls showFragment again, so the last match decides
        // the values.
        scanner.process(image).addOnSuccessListener { barcodes ->
            for (barCode in barcodes) {
                val success = barCode.rawValue;
                "success :$success"
                val rawValue = success?.trim()!!.split("\r");
                if (rawValue.size == 4) {
                    (activity as AddCameraActivity).ssid = rawValue[1]
                    tag.plus(" init2: ${(activity as AddCameraActivity).ssid}")
                    (activity as AddCameraActivity).VerificationCode = rawValue[2]
                    (activity as AddCameraActivity).deviceType = rawValue[3]
                    (activity as AddCameraActivity).showFragment(AddCameraStepSixFragment2())
                }

            }
            // Task completed successfully
        }
            .addOnFailureListener { e ->
                // Task failed with an exception

                "addOnFailureListener :${e.message}"
                // A processing failure shows the same mismatch toast as a QR text with the wrong
                // number of parts.
                Toast.makeText(
                    requireContext(),
                    "Qr code does not match with any supported Device ",
                    Toast.LENGTH_LONG
                ).show()
            }


    }


}
