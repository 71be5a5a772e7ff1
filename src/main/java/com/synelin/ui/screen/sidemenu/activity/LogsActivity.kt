/*
 * Shows the contents of the app's log file in a text view once storage access is settled. onCreate
 * builds the view and calls requestStoragePermissions. That call either reads the file straight
 * away or asks for both storage permissions. When both are granted, the permission callback
 * initialises the log file and reads it in.
 */
package com.synelin.ui.screen.sidemenu.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.synelin.SyneLinApp
import com.synelin.ui.customview.BaseActivity
import app.binding.LogsBinding
import java.io.FileInputStream

class LogsActivity:BaseActivity() {
    lateinit var binding:LogsBinding
    var tag = "AddCameraActivity"


    /**
     * Both write and read storage access must be granted; the first one found missing returns
     * false.
     */
    private fun hasStoragePermissions(): Boolean {
        if (ContextCompat.checkSelfPermission (
                this,Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED) {
            return false
        }

        if (ContextCompat.checkSelfPermission (
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
        return true
    }

    fun requestStoragePermissions() {
        // On SDK 33 and above the file is read without checking either permission.
        if (Build.VERSION.SDK_INT >= 33 || hasStoragePermissions()) {
            readLogFile()
        } else if (Build.VERSION.SDK_INT >= 23) {
            // Request code 0 must match the check in onRequestPermissionsResult, or the grant will
            // never trigger a read.
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 0
            )
        }

    }

    fun readLogFile()
    {
        try {
            // Reads the whole file into memory as one string; use closes the reader even when
            // reading throws.
            val text = FileInputStream(SyneLinApp.logFile).bufferedReader().use { it.readText() }

            binding.logs.setText(text)
        }
        catch (ex:Exception)
        {
            // A missing or unreadable file leaves the view empty, and the error only goes to the
            // stack trace output.
            ex.printStackTrace()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LogsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backIcon.setOnClickListener {
            onBackPressed()
        }
        requestStoragePermissions()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0) {
            // Both results must be granted, in the order they were requested; a denial or a
            // cancelled dialog with empty results leaves the view empty.
            if (grantResults.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // The log file is initialised here and then read into the view after
                // the grant.
                SyneLinApp.initLogFile()
                readLogFile()
            }
        }
    }

}
