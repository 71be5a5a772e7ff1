/*
 * Lets the user set a new password with a reset code for the email passed in the launching intent.
 * onCreate inflates the layout and gets AccountViewModel, then setupViews reads the email, opens
 * the keyboard on the code field and registers this activity as the click listener for both eye
 * icons, the continue button and the back arrow. onClick picks its action by view identity:
 * continue runs validateInputs and calls resetPassword only if it passes, and that call's callback
 * drives the progress dialog and moves to LoginActivity on success. Each eye icon flips its own
 * visibility flag and the matching field's input type.
 */
package com.synelin.ui.screen.account

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityResetPasswordBinding
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.ui.customview.BaseActivity
import validation.EmailValidator
import keyboard.KeyboardUtils
import util.PoolUtils

class ResetPasswordActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityResetPasswordBinding
    /**
     * These flags record whether each password field is currently shown in plain text; each is
     * flipped only by its own eye icon in onClick and decides which input type and icon the next
     * tap applies.
     */
    var passwordVisible = false
    var confirmPasswordVisible = false
    lateinit var accountViewModel: AccountViewModel
    /**
     * Keeps its initial value unless the launching intent carries an email extra; it is passed to
     * resetPassword as the first argument.
     */
    var email = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        setupViews()
    }

    override fun onResume() {
        PoolUtils.logScreenView("ResetPassword", this)
        super.onResume()
    }

    private fun setupViews() {
        if (intent != null && intent.hasExtra("email")) {
            email = intent.getStringExtra("email").toString()
        }
        progressDialog = PoolUtils.showProgressDialogDefault(this)
        // The code field gets focus first, matching the order in which validateInputs checks the
        // fields.
        KeyboardUtils.showKeyboard(this, binding.codeInput)
        binding.toolbar.tvTitle.text = resources.getString(R.string.reset_password)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.passIcon.setOnClickListener(this)
        binding.confirmPasswordIcon.setOnClickListener(this)
        binding.continueButton.setOnClickListener(this)
        binding.toolbar.ivBack.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view === binding.continueButton) {
            KeyboardUtils.hideKeyboard(this)
            if (validateInputs()) {
                // The code is non-empty here, since validateInputs returned true only then; it is
                // sent as the trimmed text, so leading zeros are kept.
                val code = binding.codeInput.text.toString().trim()
                // The callback handles each result it receives: InProgress shows the dialog and
                // returns early, Success and Failure both reach dismissDialog below, and any other
                // result returns without touching the dialog. For example, InProgress followed by
                // Failure shows the dialog, then a snackbar with the failure message, then
                // dismisses the dialog.
                accountViewModel.resetPassword(
                    email,
                    code,
                    binding.passwordInput.text.toString()
                ) { result ->
                    when (result) {
                        is APIResult.Success -> {
                            Toast.makeText(
                                this,
                                resources.getString(R.string.msg_password_reset_success),
                                Toast.LENGTH_SHORT
                            ).show()
                            startActivity(Intent(this, LoginActivity::class.java))
                            // Login is started before finishAffinity, which finishes this activity
                            // and those below it in the task that share its affinity, so Back from
                            // login does not return to the reset screen.
                            finishAffinity()
                        }
                        is APIResult.Failure -> showMessage(result.message.toString(), false)
                        APIResult.InProgress -> {
                            showDialog()
                            return@resetPassword
                        }
                        else -> return@resetPassword
                    }
                    dismissDialog()
                }
            }
        } else if (view === binding.passIcon) {
            // Password visibility option.
            if (!passwordVisible) {
                // The visible-password variation is used here; toggling back below
                // restores text with the password variation, which masks the input again.
                binding.passwordInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.passIcon.setImageResource(R.drawable.ic_hide_password)
                passwordVisible = true
            } else {
                binding.passwordInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.passIcon.setImageResource(R.drawable.ic_show_password)
                passwordVisible = false
            }
            // The cursor is placed after the last character, so typing continues at the end after
            // the input type has been replaced.
            binding.passwordInput.setSelection(binding.passwordInput.length())
        } else if (view === binding.confirmPasswordIcon) {
            if (!confirmPasswordVisible) {
                binding.confirmPasswordInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.confirmPasswordIcon.setImageResource(R.drawable.ic_hide_password)
                confirmPasswordVisible = true
            } else {
                binding.confirmPasswordInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.confirmPasswordIcon.setImageResource(R.drawable.ic_show_password)
                confirmPasswordVisible = false
            }
            binding.confirmPasswordInput.setSelection(binding.confirmPasswordInput.length())
        } else if (view === binding.toolbar.ivBack) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * The checks run in the order of the when, and only the first one that fails reports, so the
     * user sees one snackbar and one field gets focus. Example: with code "4821" and password
     * "abc", the first three branches miss, length 3 < 5 matches, err_password_length is shown,
     * the password field gets focus, and the strength and match checks never run. All checks use
     * trimmed text.
     */
    private fun validateInputs(): Boolean {
        val code = binding.codeInput.text.toString().trim()
        val password = binding.passwordInput.text.toString().trim()
        val confirmPassword = binding.confirmPasswordInput.text.toString().trim()
        var focusView: View? = null
        val cancel: Boolean

        // Check for a valid password, if the user entered one.
        when {
            // This branch comes before the single-field checks, so a fully blank form gets one
            // combined message instead of only the code error.
            code.isEmpty() && password.isEmpty() && confirmPassword.isEmpty() -> {
                showMessage(getString(R.string.err_all_required), false)
                cancel = true
                focusView = binding.codeInput
            }
            code.isEmpty() -> {
                showMessage(getString(R.string.err_code_required), false)
                cancel = true
                focusView = binding.codeInput
            }
            password.isEmpty() -> {
                showMessage(getString(R.string.err_password_required), false)
                cancel = true
                focusView = binding.passwordInput
            }
            password.length < 5 -> {
                showMessage(getString(R.string.err_password_length), false)
                cancel = true
                focusView = binding.passwordInput
            }
            !EmailValidator.getInstance().isStrongPassword(password) -> {
                showMessage(getString(R.string.err_strong_password), false)
                cancel = true
                focusView = binding.passwordInput
            }
            confirmPassword.isEmpty() -> {
                showMessage(getString(R.string.err_confirm_password_required), false)
                cancel = true
                focusView = binding.confirmPasswordInput
            }
            // The values are compared after trimming, so entries that differ only in leading or
            // trailing spaces count as a match.
            password != confirmPassword -> {
                showMessage(getString(R.string.err_password_not_match), false)
                cancel = true
                focusView = binding.confirmPasswordInput
            }
            else -> {
                cancel = false
            }
        }
        return if (cancel) {
            // There was an error; don't attempt reset password and focus the first
            // form field with an error.
            focusView?.requestFocus()
            false
        } else {
            true
        }
    }

    /**
     * Every call in this class passes false for isError.
     */
    private fun showMessage(message: String, isError: Boolean) {
        PoolUtils.showSnackbar(binding.clResetPass, message, applicationContext, isError)
    }
}
