/*
 * Collects the verification code for the address passed in the "email" extra, sends it through
 * AccountViewModel, and on success opens LoginActivity with that address while closing the task's
 * other activities. Both server calls report through an APIResult callback: InProgress shows the
 * progress dialog, and Success or Failure dismisses it, so setupViews must create progressDialog
 * before any call is made. The resend link is gated by a tag string. startCountdown sets it to the
 * disable value for 30 seconds, and onClick only resends when it holds the enable value, so
 * resending is locked from launch and after each successful resend.
 */
package com.synelin.ui.screen.account

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.EmailVerificationBinding
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.ui.customview.BaseActivity
import keyboard.KeyboardUtils
import util.PoolUtils

class EmailVerificationActivity : BaseActivity(), View.OnClickListener {
    private val TAG = "EmailVerification"
    private lateinit var binding: EmailVerificationBinding
    private lateinit var accountViewModel: AccountViewModel
    private var email: String = ""

    private fun setClickListeners() {
        binding.btnContinue.setOnClickListener(this)
        binding.tbVerification.btnBack.setOnClickListener(this)
        binding.tvResendCodeBtn.setOnClickListener(this)
    }

    /**
     * Only emptiness is checked here; submitVerification sends the trimmed text as typed, and the
     * server judges the code.
     */
    private fun validateCode(): Boolean {
        if (binding.edtVerificationCode.text.toString().trim().isEmpty()) {
            showSnackbar(getString(R.string.err_verification_code), false)
            binding.edtVerificationCode.requestFocus()
            return false
        }
        return true
    }

    private fun showSnackbar(message: String, isSuccess: Boolean) {
        PoolUtils.showSnackbar(binding.clVerification, message, applicationContext, isSuccess)
    }

    private fun setupViews() {
        progressDialog = PoolUtils.showProgressDialogDefault(this@EmailVerificationActivity)
        KeyboardUtils.setupDismissOnTouch(this, binding.edtVerificationCode)
        binding.tbVerification.tvTitle.text = resources.getString(R.string.email_verification)
        binding.tvTitleEmailVerification.text =
            resources.getString(R.string.title_email_verification, email)
        setClickListeners()
    }


    fun submitVerification() {
        binding.tvResendCodeBtn.tag
        accountViewModel.emailVerification(
            email,
            binding.edtVerificationCode.text.toString().trim()
        ) { result ->
            when (result) {
                is APIResult.Success -> {
                    startActivity(Intent(this, LoginActivity::class.java).apply {
                        putExtra("email", email)
                    })
                    // Finishes this activity and those below it in the task, so pressing back from
                    // login does not return to verification.
                    finishAffinity()
                }
                is APIResult.Failure -> {
                    showSnackbar(
                        result.message.toString(),
                        false
                    )
                }
                APIResult.InProgress -> {
                    showDialog()
                    // Leaves the callback before dismissDialog below, so the dialog stays up until
                    // a Success or Failure arrives.
                    return@emailVerification
                }
            }
            dismissDialog()
        }
    }

    fun resendCode() {
        Log.e(TAG, "callForgotPassWordApi: email=" + email)
        accountViewModel.resendOtp(email) { result ->
            when (result) {
                is APIResult.Success -> {
                    dismissDialog()
                    showSnackbar(
                        resources.getString(R.string.send_code_sucess),
                        true
                    )
                    // Restarts the 30-second lock only after the server accepts the resend; a
                    // failure leaves the link enabled.
                    startCountdown()
                }
                is APIResult.Failure -> {
                    showSnackbar(result.message.toString(), false)
                    dismissDialog()
                }
                APIResult.InProgress -> showDialog()
            }
        }
    }

    fun startCountdown() {
        // While the tag holds this value, onClick ignores taps on the resend link; onFinish puts
        // back the enable value.
        binding.tvResendCodeBtn.tag = resources.getString(R.string.disable)
        object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: at 29,400 ms left this gives 29, shown as "00:29"; the minutes field is
                // fixed at 0 because the timer never runs past 30 seconds.
                val seconds = (millisUntilFinished / 1000) % 60
                val timeLeftFormatted = String.format("%02d:%02d", 0, seconds)
                // Made visible on each tick, because onFinish hides it at the end of a previous
                // run.
                binding.tvResendCode.visibility = View.VISIBLE
                binding.tvResendCode.text =
                    resources.getString(R.string.resend_verification_code_in, timeLeftFormatted)
                binding.tvResendCodeBtn.setTextColor(
                    ContextCompat.getColor(
                        this@EmailVerificationActivity,
                        R.color.light_grey
                    )
                )
            }

            override fun onFinish() {
                binding.tvResendCodeBtn.tag = resources.getString(R.string.enable)
                binding.tvResendCode.visibility = View.INVISIBLE
                binding.tvResendCodeBtn.setTextColor(
                    ContextCompat.getColor(
                        this@EmailVerificationActivity,
                        R.color.app_primary
                    )
                )
            }
        }.start()
    }

    override fun onClick(view: View?) {
        // Matches the clicked view against the bound views; any other view is ignored.
        when (view) {
            binding.btnContinue -> {
                if (validateCode()) {
                    submitVerification()
                }
            }
            binding.tbVerification.btnBack -> {
                onBackPressedDispatcher.onBackPressed()
            }
            binding.tvResendCodeBtn -> {
                // The tag is compared by string equality, so a null tag or the disable value means
                // no request is sent.
                if (binding.tvResendCodeBtn.tag == resources.getString(R.string.enable)) {
                    resendCode()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EmailVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]

        // Without the extra, email stays empty and is still sent to the server; an extra that is
        // present but not returned as a string becomes the text "null" through toString().
        if (intent != null && intent.hasExtra("email")) {
            email = intent.getStringExtra("email").toString()
        }
        Log.e(TAG, "onCreate: email=$email")

        setupViews()
        // Runs after setupViews so the dialog and listeners exist; starting here disables
        // resending for the first 30 seconds after the screen opens.
        startCountdown()
    }

    override fun onResume() {
        PoolUtils.logScreenView("EmailVerification", this)
        super.onResume()
    }
}
