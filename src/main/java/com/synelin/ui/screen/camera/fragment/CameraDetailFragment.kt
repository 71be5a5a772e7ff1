/*
 * Offers to add a siren after a camera. Continue logs in, gets a pairing token and opens
 * SirenWifiFragment, while Skip and Done move straight to other steps of AddCameraActivity. The
 * chain runs onClick, a network check, login, then startDevicePairing from login's success
 * callback. The progress dialog opened by login stays up across both calls. It is dismissed on
 * login failure or in either startDevicePairing callback, and a failure then shows a snackbar if
 * the fragment is still added.
 */
package com.synelin.ui.screen.camera.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.AddSirenBinding
import com.synelin.R
import com.synelin.ui.screen.account.AccountViewModel
import com.synelin.ui.screen.camera.AddCameraActivity
import com.synelin.ui.screen.camera.SirenViewModel
import com.tuya.iotapp.activator.bean.RegistrationTokenBean
import com.tuya.iotapp.activator.config.TYActivatorManager
import com.tuya.iotapp.common.utils.IoTCommonUtil
import com.tuya.iotapp.jsonparser.api.JsonParser
import com.tuya.iotapp.network.interceptor.token.AccessTokenManager
import com.tuya.iotapp.network.interceptor.token.bean.TokenBean
import com.tuya.iotapp.network.response.BizResponse
import com.tuya.iotapp.network.response.ResultListener
import com.tuya.iotapp.user.api.TYUserManager
import util.DialogUtils
import util.PoolUtils

class CameraDetailFragment : Fragment(), View.OnClickListener {
    lateinit var accountViewModel: AccountViewModel

    lateinit var sirenViewModel: SirenViewModel

    lateinit var sirenBinding: AddSirenBinding
    /**
     * Holds the progress dialog from login so the later callbacks of both requests can dismiss it.
     */
    private var loadingDialog: Dialog? = null

    private val tag = "AddSirenFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Only inflates the layout; the binding is made from this view in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_siren, container, false)
    }


    override fun onResume() {
        PoolUtils.logScreenView("AddSiren", requireContext())
        super.onResume()
    }

    private fun setClickListeners() {
        sirenBinding.tvContinueAddSiren.setOnClickListener(this)
        sirenBinding.btnSkip.setOnClickListener(this)
        sirenBinding.tbSiren.tvDone.setOnClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding comes first because setClickListeners reads its views; the view models are
        // scoped to this fragment through ViewModelProvider(this).
        sirenBinding = AddSirenBinding.bind(view)
        initViewModels()
        setClickListeners()

    }

    private fun initViewModels() {
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        sirenViewModel = ViewModelProvider(this).get(SirenViewModel::class.java)
    }


    private fun startDevicePairing() {
        ("startDevicePairing: AssetId=" + sirenViewModel?.getSirenId()).also { tag }
        // The token request uses the siren id from sirenViewModel, the "AP" mode string and the
        // device time zone id; its result fills the bundle for SirenWifiFragment.
        TYActivatorManager.getActivator().getRegistrationToken(
            sirenViewModel?.getSirenId(),
            "AP",
            IoTCommonUtil.getTimeZoneId(),
            "",
            object : ResultListener<RegistrationTokenBean> {
                override fun onSuccess(bean: RegistrationTokenBean?) {
                    DialogUtils.dismissDialog(loadingDialog)
                    val bundle = Bundle()
                    // A detached activity or a null bean puts null strings into the bundle rather
                    // than failing; with no activity the final showFragment call is skipped.
                    bundle.putString("wifiSsid", (activity as AddCameraActivity?)?.wifiSsid)
                    bundle.putString("wifiPassword", (activity as AddCameraActivity?)?.password)
                    bundle.putString("token", bean?.token)
                    bundle.putString("region", bean?.region)
                    bundle.putString("secrete", bean?.secret)
                    bundle.putInt("isFromDirectSiren", 0)
                    val sirenWifiFragment = SirenWifiFragment()
                    sirenWifiFragment.arguments = bundle
                    (activity as AddCameraActivity?)?.showFragment(sirenWifiFragment)
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    DialogUtils.dismissDialog(loadingDialog)
                    ("Siren fail 1=$errorCode Error Msg=$errorMsg").also { tag }
                    // The dialog is dismissed first, then this check stops before resources and
                    // requireContext, which throw once the fragment is no longer added.
                    if (!isAdded) return
                    PoolUtils.showSnackbar(sirenBinding.container, resources.getString(R.string.unable_to_generate_token), requireContext(),false)
                }
            })
    }


    private fun login() {
        // Without an attached activity no dialog is shown, but the login still goes ahead, and
        // DialogUtils.dismissDialog is later given a null dialog.
        if (activity != null) {
            loadingDialog = PoolUtils.showProgressDialogDefault(
                requireActivity(),
                getString(R.string.msg_add_siren_1)
            )
            DialogUtils.showDialog(loadingDialog)
        }

        TYUserManager.getUserBusiness().login(
            sirenViewModel?.getSirenStatus(),
            sirenViewModel?.getSirenName(),
            object : ResultListener<BizResponse> {
                override fun onSuccess(result: BizResponse?) {
                    // The result text goes through convertUnderLineToHump before it is parsed into
                    // TokenBean and stored with result.getT(). The dialog stays open here because
                    // startDevicePairing's callbacks dismiss it.
                    val tokenBean = JsonParser.parseAny(
                        JsonParser.convertUnderLineToHump(result!!.getResult().toString()),
                        TokenBean::class.java
                    )
                    AccessTokenManager.storeInfo(tokenBean, result.getT())
                    startDevicePairing()
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    DialogUtils.dismissDialog(loadingDialog)
                    ("onFailure: Error code = $errorCode error msg= $errorMsg").also { tag }
                    // Same detach check as in startDevicePairing, for the same reason.
                    if (!isAdded) return
                    PoolUtils.showSnackbar(sirenBinding.container, resources.getString(R.string.scanning_device_failed), requireContext(),false)
                }
            })
    }

    override fun onClick(view: View?) {
        when (view) {

            sirenBinding.tvContinueAddSiren -> {
                // Without a network no login is attempted; only a snackbar is shown.
                if (PoolUtils.isNetworkAvailable(requireContext())) {
                    login()
                } else PoolUtils.showSnackbar(sirenBinding.container, resources.getString(R.string.network_error_msg), requireContext(),false)
            }

            sirenBinding.btnSkip -> {
                // Skip logs an analytics event and jumps to the success screen without pairing.
                PoolUtils.logAnalyticsEvent("siren_skip", "User choose to skip adding Siren , after adding Camera.", requireContext())
                (activity as AddCameraActivity?)!!.showFragment(SirenAddSuccessFragment())
            }

            // Done moves on to CameraSettingFragment, also without pairing.
            sirenBinding.tbSiren.tvDone -> {
                (activity as AddCameraActivity?)!!.showFragment(CameraSettingFragment())
            }

        }
    }
}
