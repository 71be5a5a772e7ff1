/*
 * Screen listing camera time zones from CameraViewModel.getTimeZoneList and returning the chosen
 * one to its caller. initialize creates the progress dialog and view model and attaches an empty
 * TimeZoneAdapter before starting the load, so both exist when the callback uses them. When the
 * list arrives, it replaces the adapter's data. A tapped row reaches onTimeZoneSelected through
 * the adapter's listener, which sets the tzCode and tzValue extras and finishes.
 */
package com.synelin.ui.screen.camera

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TimeZoneAdapter
import app.binding.TimeZoneBinding
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.ezvizresponse.EzvizTimeZone
import com.synelin.ui.customview.BaseActivity
import util.PoolUtils

class TimeZoneActivity : BaseActivity(), TimeZoneAdapter.OnTimeZoneSelectedListener {

    lateinit var cameraViewModel: CameraViewModel
    lateinit var timeZoneBinding: TimeZoneBinding
    lateinit var timeZoneAdapter: TimeZoneAdapter
    /**
     * Backing list for the adapter; each successful load replaces it wholesale.
     */
    private var timeZones: ArrayList<EzvizTimeZone> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timeZoneBinding = TimeZoneBinding.inflate(layoutInflater)
        val view = timeZoneBinding.root
        setContentView(view)
        initialize()
        setClickListeners()
    }

    private fun setClickListeners() {
        timeZoneBinding.toolbar.backButton.setOnClickListener {
          onBackClick(it)
        }
    }

    private fun onBackClick(view: View) {
        // Goes through the dispatcher, so the activity finishes without calling setResult and the
        // caller receives RESULT_CANCELED with no time zone.
        onBackPressedDispatcher.onBackPressed()

    }

    private fun loadTimeZones() {
        cameraViewModel.getTimeZoneList() { apiResult ->
            when (apiResult) {
                is APIResult.Success -> {

                    dismissDialog()
                    timeZones.clear()
                    // The response data is cast to ArrayList of EzvizTimeZone and the field now
                    // points at it, so the clear above only empties the previous list.
                    timeZones = apiResult.data as ArrayList<EzvizTimeZone>
                    timeZoneAdapter.setTimeZones(timeZones)
                }

                is APIResult.Failure -> {
                    dismissDialog()
                    showSnackbar("${apiResult.message}")
                }

                APIResult.InProgress -> {
                    showDialog()
                }
            }
        }
    }

    private fun showSnackbar(msg: String, success: Boolean = false) {
        PoolUtils.showSnackbar(timeZoneBinding.clTimezoneparent, msg, this, success)
    }

    private fun initialize() {
        progressDialog = PoolUtils.showProgressDialogDefault(this)
        cameraViewModel = ViewModelProvider(this)[CameraViewModel::class.java]
        timeZoneBinding.timeZoneRecycler.apply {
            layoutManager = LinearLayoutManager(this@TimeZoneActivity)
            // Starts with an empty list; rows appear once loadTimeZones passes the response to
            // setTimeZones.
            timeZoneAdapter = TimeZoneAdapter(this@TimeZoneActivity, arrayListOf(), this@TimeZoneActivity)
            adapter = timeZoneAdapter

        }
        timeZoneBinding.toolbar.actionIcon.visibility = View.GONE
        timeZoneBinding.toolbar.titleText.text = resources.getString(R.string.timeZone)
        loadTimeZones()
    }

    /**
     * Hands the picked time zone back to whoever opened this screen, and closes it.
     */
    override fun onTimeZoneSelected(position: Int, value: String, code: String) {
        setResult(RESULT_OK, Intent().putExtra("tzCode", code).putExtra("tzValue", value))
        finish()
    }

    override fun onResume() {
        // Log the screen view event
        PoolUtils.logScreenView("TimeZoneSet", this)
        super.onResume()
    }
}
