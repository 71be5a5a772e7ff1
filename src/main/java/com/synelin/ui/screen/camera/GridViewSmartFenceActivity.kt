/*
 * Lets the user mark cells on a 20×20 grid laid over a camera snapshot, then uploads the result as
 * the camera's detection area. onCreate reads the intent extras, and setupViews then builds the
 * grid from the camera's stored coordinates, gets the view models and requests a snapshot, which
 * becomes the background when it arrives. Draw and erase switch the grid's mode, and the grid
 * reports its selection through onSelectionChanged. On save, the selected positions are collected
 * and the grid and background are drawn into one bitmap, which is stored in the shared image
 * store. Its file path and the positions are then sent.
 */
package com.synelin.ui.screen.camera

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import app.binding.ActivityGridViewSmartFenceBinding
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.FenceItem
import com.synelin.data.entity.camera.Camera
import com.synelin.ui.customview.BaseActivity
import com.synelin.ui.customview.GridView
import com.synelin.ui.screen.account.AccountViewModel
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import logging.AppLogger
import keyboard.KeyboardUtils
import util.FileUtils
import util.PoolUtils
import java.io.ByteArrayOutputStream
import java.util.Calendar

class GridViewSmartFenceActivity : BaseActivity(), GridView.FenceListener {
    lateinit var fenceBinding: ActivityGridViewSmartFenceBinding
    lateinit var cameraViewModel: CameraViewModel
    /**
     * Replaced whole by each onSelectionChanged call, and onSaveClick only uses items whose
     * selected flag is set. It stays empty until the grid first reports, so saving before that
     * sends an empty position list.
     */
    private var selectedFences = arrayListOf<FenceItem>()
    lateinit var accountViewModel: AccountViewModel
    /**
     * Created in setupViews, so the draw, erase and capture-success paths that use it need
     * setupViews to have run first.
     */
    lateinit var pixelGrid: GridView
    lateinit var cameraDetail: Camera
    lateinit var deviceSerial: String
    lateinit var password: String
    lateinit var deviceName: String
    lateinit var id: String
    lateinit var channelNo: String
    lateinit var imageUrl: String

    private fun bindClickListeners() {
        fenceBinding.tbSmartfence.btnBack.setOnClickListener {
            onBackClick()
        }

        fenceBinding.cdDraw.setOnClickListener {
            onDrawClick()
        }

        fenceBinding.cdErace.setOnClickListener { onEraseClick() }
        fenceBinding.tbSmartfence.btnSave.setOnClickListener {
            onSaveClick()
        }
    }

    private fun onBackClick() {
        finish()
    }

    private fun showMessage(message: String, isTick: Boolean) {
       PoolUtils.showSnackbar(fenceBinding.clSmartparent, message, this, isTick)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun onDrawClick() {

        // The highlighted card marks the active mode and the other card is reset to white, so only
        // one mode ever looks selected.
        pixelGrid.setIsDrawing(true)
        KeyboardUtils.hideKeyboard(this)
        fenceBinding.cdDraw.setCardBackgroundColor(ContextCompat.getColor(this, R.color.separator_grey_new))
        fenceBinding.cdErace.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white))
    }

    private fun onEraseClick() {
        KeyboardUtils.hideKeyboard(this)
        fenceBinding.cdErace.setCardBackgroundColor(ContextCompat.getColor(this, R.color.separator_grey_new))
        fenceBinding.cdDraw.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white))
        pixelGrid.setIsDrawing(false)
    }

    private fun onSaveClick()
    {
        // Holds the positions of the selected items as strings; for example, if the items at
        // positions 3 and 41 are selected, the list is ["3", "41"].
        val crossedItems = arrayListOf<String>()
        selectedFences.forEach {
            if (it.selected)
            {
                crossedItems.add("" + it.positon);
            }
        }
        // The container's measured size becomes the bitmap size, so the composite matches the area
        // on screen. The container must already be laid out, because a zero size makes
        // Bitmap.createBitmap throw.
        val h: Int = fenceBinding.gripview.getMeasuredHeight()
        val w: Int = fenceBinding.gripview.getMeasuredWidth()

        var finalBitmap = composeBitmap(fenceBinding.gripview, fenceBinding.ivBgImage, h,w)


        // The composite goes into the shared image store, and the returned content URI is turned
        // into a file path, which is what the upload receives.
        var uri = saveBitmap(
            this@GridViewSmartFenceActivity,
            finalBitmap
        )
        val p = FileUtils.getPath(this@GridViewSmartFenceActivity, uri)
        AppLogger.log("###u : $uri")
        AppLogger.log("###p : $p")

        saveFenceRegion(id, p, crossedItems)

    }

    fun saveFenceRegion(id: String, path: String?, list: ArrayList<String>) {
        // The callback can fire more than once: InProgress shows the progress dialog, and Success
        // or Failure dismisses it before acting.
        cameraViewModel.updateCameraDetectionArea("" + id, "" + path,list) {
            when (it) {
                is APIResult.Success -> {
                    PoolUtils.logAnalyticsEvent("camera_settings_smart_fance_region_update",
                        "User updated Smart fance region for Camera.",this)
                    showMessage("Setting has been update successfully", true)
                    dismissDialog()
                    // On success it opens SideMenuActivity, and finishAffinity closes this
                    // activity and the ones below it in the task.
                    var intent = Intent(this, SideMenuActivity::class.java)
                    startActivity(intent)
                    finishAffinity()
                }

                is APIResult.Failure -> {
                    dismissDialog()
                    showMessage("" + it.message, false)
                }

                APIResult.InProgress -> showDialog()
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setupViews() {
        // The grid is seeded with the camera's current detection_area_coords, so cells that were
        // saved before can start out marked.
        pixelGrid = GridView(this, this, cameraDetail.detection_area_coords)
        pixelGrid.setNumColumns(20);
        pixelGrid.setNumRows(20);
        fenceBinding.gripview.addView(pixelGrid)

        val currentTime = System.currentTimeMillis()
        // Dividing the epoch milliseconds by 86,400,000 gives whole days, so 172,800,000 ms logs
        // as 2.
        AppLogger.log("```time${currentTime / (1000 * 60 * 60 * 24)}")  // in days


        bindClickListeners()
        // The dialog is created before the capture request, which can report InProgress and show
        // it straight away.
        progressDialog = (
            PoolUtils.showProgressDialogDefault(this)
        )
        // Both view models must exist before uploadFenceImage, which reads
        // accountViewModel.deviceId and calls cameraViewModel.
        cameraViewModel = ViewModelProvider(this).get(CameraViewModel::class.java)
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        uploadFenceImage(
            "" + accountViewModel.deviceId,
            "" + deviceSerial,
            "" + channelNo
        )

    }

    fun uploadFenceImage(deviceId: String, deviceSerial: String, channelNo: String) {
        // Requests a capture. On Success the returned data is loaded by Glide as the background
        // and kept in imageUrl, and only then does the grid mark its positions.
        cameraViewModel.captureImage(deviceId, deviceSerial, channelNo) {
            when (it) {
                is APIResult.Success -> {
                    dismissDialog()
                    Glide.with(this).load(it.data).into(fenceBinding.ivBgImage)
                    imageUrl = it.data
                    pixelGrid.markPositionsChecked()
                }

                is APIResult.Failure -> {
                    dismissDialog()
                    showMessage("" + it.message, false)

                }

                APIResult.InProgress -> showDialog()
            }
        }
    }


    fun saveBitmap(context: Context, bitmap: Bitmap): Uri {
        val bytes: ByteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // Stores the bitmap in the shared images collection with a title built from the current
        // time, and returns its content URI as a string.
        val path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "image_" + Calendar.getInstance().time, null)
        return Uri.parse(path.toString())
    }


    fun composeBitmap(view: View, image: View, height: Int, width: Int): Bitmap {
        // The background is drawn first and the grid second, so the grid's marks stay on top of
        // the image; the other order would cover them.
        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        image.draw(canvas)
        view.draw(canvas)
        return bitmap
    }

    override fun onSelectionChanged(selected: ArrayList<FenceItem>) {
        this.selectedFences = selected
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fenceBinding = ActivityGridViewSmartFenceBinding.inflate(layoutInflater)
        setContentView(fenceBinding.root)
        if (intent != null) {
            // A missing string extra becomes the text "null" through toString. The channel number
            // is read under the key "chennelNo", so callers must use that exact key. "dataList"
            // must be present, or the !! throws.
            deviceSerial = intent.getStringExtra("deviceSerial").toString()
            deviceName = intent.getStringExtra("deviceName").toString()
            password = intent.getStringExtra("password").toString()
            id = intent.getStringExtra("id").toString()
            channelNo = intent.getStringExtra("chennelNo").toString()
            cameraDetail = intent.getParcelableExtra<Parcelable>("dataList")!! as Camera
        }
        // Runs after the extras are read, because setupViews needs cameraDetail, deviceSerial and
        // channelNo.
        setupViews()
    }

    override fun onResume() {
        // Logs the screen view under "SmartFenceDraw" on every resume, not just the first one.
        PoolUtils.logScreenView("SmartFenceDraw",this)
        super.onResume()
    }
}
