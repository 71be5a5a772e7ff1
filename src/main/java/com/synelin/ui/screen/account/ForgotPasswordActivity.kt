/*
 * Asks for an account email, checks that it is non-empty and well formed, and requests a password
 * reset through AccountViewModel. On success it opens ResetPasswordActivity with the address in
 * the "email" extra and stays in the back stack, so going back returns here. The request callback
 * follows the APIResult pattern: InProgress shows the dialog, and Success or Failure dismisses it,
 * which relies on onCreate creating progressDialog first.
 */
package com.synelin.ui.screen.account

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityForgotPasswordBinding
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.ui.customview.BaseActivity
import validation.EmailValidator
import keyboard.KeyboardUtils
import util.PoolUtils

class ForgotPasswordActivity : BaseActivity() {
    private lateinit var binding: ActivityForgotPasswordBinding
    private lateinit var accountViewModel: AccountViewModel

    private fun setupListeners() {
        binding.tbForgotPass.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.btnSubmit.setOnClickListener {
            // Hides the keyboard on every submit tap, whether or not the address passes
            // validation.
            KeyboardUtils.hideKeyboard(this)
            if (validateEmail()) {
                submitEmail()
            }
        }
    }

    /**
     * Both checks use the trimmed text; on either failure one snackbar is shown, focus returns to
     * the field, and false is returned.
     */
    private fun validateEmail(): Boolean {
        if (binding.edtEmail.text.toString().trim().isEmpty()) {
            showSnackbar(getString(R.string.err_email_required))
        } else if (!EmailValidator.getInstance().isValid(binding.edtEmail.text.toString().trim())) {
            showSnackbar(getString(R.string.err_invalid_email))
        } else {
            return true
        }
        binding.edtEmail.requestFocus()
        return false
    }

    private fun showSnackbar(message: String, isSuccess: Boolean = false) {
        PoolUtils.showSnackbar(binding.clForgotPass, message, applicationContext, isSuccess)
    }

    private fun setupViews() {
        KeyboardUtils.setupDismissOnTouch(this, binding.edtEmail)
        binding.tbForgotPass.tvTitle.text = resources.getString(R.string.title_forgot_password)
        binding.tbForgotPass.tvTitle.setTextColor(Color.BLACK)
        // The !! throws if the font cannot be loaded, ending onCreate with an exception.
        val typeface = ResourcesCompat.getFont(this, R.font.open_sans_regular)!!
        binding.tbForgotPass.tvTitle.setTypeface(typeface)
        setupListeners()
    }

    fun submitEmail() {
        // Sends the field text untrimmed, unlike the checks in validateEmail, and reads the field
        // again on success for the extra.
        accountViewModel.forgotPassword(binding.edtEmail.text.toString()) { result ->
            when (result) {
                is APIResult.Success -> {
                    startActivity(Intent(this, ResetPasswordActivity::class.java).apply {
                        putExtra("email", binding.edtEmail.text.toString())
                    })
                }
                is APIResult.Failure -> {
                    showSnackbar(result.message.toString())
                }
                APIResult.InProgress -> {
                    showDialog()
                    // Skips dismissDialog below, so the dialog stays up until a Success or Failure
                    // arrives.
                    return@forgotPassword
                }
            }
            dismissDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Created before setupViews wires the submit button, so the dialog exists before any
        // request can start.
        progressDialog = PoolUtils.showProgressDialogDefault(this@ForgotPasswordActivity)
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        setupViews()
    }

    override fun onResume() {
        PoolUtils.logScreenView("ForgotPassword", this)
        super.onResume()
    }
}
