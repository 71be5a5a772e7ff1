/*
 * Runs the sign-up screen. It inflates the binding, wires the clicks, checks the form fields in a
 * fixed order and, when every check passes, sends the trimmed values to AccountViewModel.signUp.
 * The result callback drives the progress dialog. A success opens EmailVerificationActivity; a
 * failure shows its message, and for one exact duplicate-user message the screen moves to
 * LoginActivity after three seconds. onCreate must run setupViews before any click, because that
 * is where the view model is created and the listeners are attached.
 */
package com.synelin.ui.screen.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker
import app.binding.CreateAccountBinding
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.ui.customview.BaseActivity
import util.PoolUtils
import device.DeviceUtils
import keyboard.KeyboardUtils
import validation.EmailValidator

/**
 * Implements View.OnClickListener itself, so one onClick serves every view registered in
 * bindListeners.
 */
class CreateAccountActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set in onCreate before setupViews runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityCreateAccountBinding: CreateAccountBinding
    private val tag = "CreateAccount"
    @JvmField
    var passwordVisible = false
    @JvmField
    var confirmPasswordVisible = false
    /**
     * Assigned in setupViews through ViewModelProvider, scoped to this activity.
     */
    lateinit var accountViewModel: AccountViewModel

    /**
     * Registers this activity as the click listener for the continue button, both eye icons and
     * the toolbar back button, then attaches the terms and privacy links.
     */
    private fun bindListeners() {
        activityCreateAccountBinding.btnContinue.setOnClickListener(this)
        activityCreateAccountBinding.ivPass.setOnClickListener(this)
        activityCreateAccountBinding.ivConfirmPassword.setOnClickListener(this)
        activityCreateAccountBinding.toolbarCreateAccount.btnBack.setOnClickListener(this)
        setupClickableLinks()
    }

    /**
     * Picks a branch by comparing the clicked view with the bound views; a view matching none of
     * them does nothing.
     */
    override fun onClick(v: View?) {
        if (v == activityCreateAccountBinding.btnContinue) {
            // The keyboard is hidden first, whether or not validation then passes.
            KeyboardUtils.hideKeyboard(this)
            if (validateInputs()) {
                callSignUpApi()
            }
        } else if (v == activityCreateAccountBinding.ivPass) {
            // 144: visible password text, 129: hidden password text
            if (!passwordVisible) {
                activityCreateAccountBinding.edtPassword.inputType = 144
                activityCreateAccountBinding.ivPass.setImageResource(R.drawable.ic_hide_password)
                passwordVisible = true
            } else {
                activityCreateAccountBinding.edtPassword.inputType = 129
                activityCreateAccountBinding.ivPass.setImageResource(R.drawable.ic_show_password)
                passwordVisible = false
            }
            // Puts the cursor back at the end of the text after the input type change, so typing
            // goes on from the end.
            activityCreateAccountBinding.edtPassword.setSelection(activityCreateAccountBinding.edtPassword.text.length)
        } else if (v == activityCreateAccountBinding.ivConfirmPassword) {
            // Same toggle as the password field, with its own flag, so the two fields switch
            // independently.
            if (!confirmPasswordVisible) {
                activityCreateAccountBinding.edtConfirmPassword.inputType = 144
                activityCreateAccountBinding.ivConfirmPassword.setImageResource(R.drawable.ic_hide_password)
                confirmPasswordVisible = true
            } else {
                activityCreateAccountBinding.edtConfirmPassword.inputType = 129
                activityCreateAccountBinding.ivConfirmPassword.setImageResource(R.drawable.ic_show_password)
                confirmPasswordVisible = false
            }
            activityCreateAccountBinding.edtConfirmPassword.setSelection(activityCreateAccountBinding.edtConfirmPassword.text.length)
        }
        else if (v == activityCreateAccountBinding.toolbarCreateAccount.btnBack) {
            // Sends the toolbar back button through the dispatcher, so registered back callbacks
            // run as they would for the system back.
            onBackPressedDispatcher
                .onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupViews, which reads its views.
        activityCreateAccountBinding = CreateAccountBinding.inflate(layoutInflater)
        val view = activityCreateAccountBinding.root
        setContentView(view)
        setupViews()
    }

    fun getTag(): String {
        return tag
    }

    public override fun onDestroy() {

        super.onDestroy()
        // Runs after super.onDestroy and uses this activity as the context to hide any keyboard
        // still shown.
        KeyboardUtils.hideKeyboard(this@CreateAccountActivity)

    }

    public override fun onResume() {
        val TAG = "CreateAccount"
        // Logs the screen view on every resume, including returns from the web, verification and
        // login screens started from here, and does so before super.onResume.
        PoolUtils.logScreenView(TAG, this)
        super.onResume()
    }

    /**
     * Checks run top to bottom and stop at the first failure, which shows one snackbar, focuses
     * that field and returns false; the result is true only if every check passes. Example: all
     * names filled, a valid email and password "abc" fail at the length check, so the pattern and
     * confirm checks are never reached.
     */
    private fun validateInputs(): Boolean {
    // Fires only when all five fields are blank after trimming; if even one field is filled, the
    // per-field checks below report the first gap.
    if (
        activityCreateAccountBinding.edtFirstName.text.toString().trim().isEmpty() && activityCreateAccountBinding.edtLastName.text.toString().trim().isEmpty() &&
        activityCreateAccountBinding.edtEmail.text.toString().trim().isEmpty() && activityCreateAccountBinding.edtPassword.text.toString().trim().isEmpty() &&
        activityCreateAccountBinding.edtConfirmPassword.text.toString().trim().isEmpty()
    ) {
        val message = getString(R.string.err_all_required)
        showSnackbar(message, false)
        activityCreateAccountBinding.edtFirstName.requestFocus()
        return false

    } else if (activityCreateAccountBinding.edtFirstName.text.toString().trim().isEmpty()) {
        val message = getString(R.string.err_first_name_required)
        showSnackbar(message, false)
        activityCreateAccountBinding.edtFirstName.requestFocus()
        return false

    } else if (!EmailValidator.namePattern().matches(activityCreateAccountBinding.edtFirstName.text.toString().trim())) {
        val message = getString(R.string.err_invalid_name,"First name")
        showSnackbar(message, false)
        activityCreateAccountBinding.edtFirstName.requestFocus()
        return false

    } else if (activityCreateAccountBinding.edtLastName.text.toString().trim().isEmpty()) {
        val message = getString(R.string.err_last_name_required)
        showSnackbar(message, false)
        activityCreateAccountBinding.edtLastName.requestFocus()
        return false

    } else if (!EmailValidator.namePattern().matches(activityCreateAccountBinding.edtLastName.text.toString())) {
        val message = getString(R.string.err_invalid_name, "Last name")
        showSnackbar(message, false)
        activityCreateAccountBinding.edtLastName.requestFocus()
        return false

    } else if (activityCreateAccountBinding.edtEmail.text.toString().trim().isEmpty()) {
        val message = getString(R.string.err_email_required)
        showSnackbar(message, false)
        activityCreateAccountBinding.edtEmail.requestFocus()
        return false

    } else if (!EmailValidator.emailPattern().matches(activityCreateAccountBinding.edtEmail.text.toString().trim())) {
        val message = getString(R.string.err_invalid_email)
        showSnackbar(message, false)
        activityCreateAccountBinding.edtEmail.requestFocus()
        return false

    } else if (activityCreateAccountBinding.edtPassword.text.toString().trim().isEmpty()) {
        val message = getString(R.string.err_password_required)
        showSnackbar(message, false)
        activityCreateAccountBinding.edtPassword.requestFocus()
        return false

    } else if (activityCreateAccountBinding.edtPassword.text.toString().trim().length < 5) {
        val message = getString(R.string.err_password_length)
        showSnackbar(message, false)
        activityCreateAccountBinding.edtPassword.requestFocus()
        return false

    } else if (!EmailValidator.passwordPattern().matches(activityCreateAccountBinding.edtPassword.text.toString().trim())) {
        val message = getString(R.string.err_strong_password)
        showSnackbar(message, false)
        activityCreateAccountBinding.edtPassword.requestFocus()
        return false

    }
    else if (activityCreateAccountBinding.edtConfirmPassword.text.toString().trim().isEmpty()) {
        val message = getString(R.string.err_confirm_password_required)
        showSnackbar(message, false)
        activityCreateAccountBinding.edtConfirmPassword.requestFocus()
        return false

    } else if (!activityCreateAccountBinding.edtPassword.text.toString().equals(activityCreateAccountBinding.edtConfirmPassword.text.toString())) {
        val message = getString(R.string.err_password_not_match)
        showSnackbar(message, false)
        activityCreateAccountBinding.edtConfirmPassword.requestFocus()
        return false

    } else if (!activityCreateAccountBinding.rbTerm.isChecked) {
        val message = getString(R.string.err_term_and_condition)
        showSnackbar(message, false)
        activityCreateAccountBinding.rbTerm.requestFocus()
        return false

    }

    return true
    }

    /**
     * isX is passed unchanged to PoolUtils.showSnackbar; every call in this activity passes false.
     */
    private fun showSnackbar(message: String, isX: Boolean) {
        PoolUtils.showSnackbar(activityCreateAccountBinding.clSignUp, message, applicationContext, isX)
    }

    private fun setupViews() {
        // Created here, before bindListeners, so the continue button cannot reach callSignUpApi
        // before the view model exists.
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        progressDialog = PoolUtils.showProgressDialogDefault(this)
        KeyboardUtils.showKeyboard(this, activityCreateAccountBinding.edtFirstName)
        activityCreateAccountBinding.toolbarCreateAccount.tvTitle.setText(R.string.create_camera_eye_account)
        activityCreateAccountBinding.toolbarCreateAccount.tvTitle.setTextColor(-0x1000000)
        // getFont returns null when the font cannot be loaded; the !! then throws a
        // NullPointerException and onCreate fails.
        val typeface = ResourcesCompat.getFont(this, R.font.open_sans_regular)!!
        activityCreateAccountBinding.toolbarCreateAccount.tvTitle.setTypeface(typeface)
        bindListeners()
    }

    /**
     * Sends the trimmed field values. The callback receives APIResult states, and each branch
     * updates the dialog and the navigation.
     */
    fun callSignUpApi() {
        val firstName = activityCreateAccountBinding.edtFirstName.text.toString().trim()
        val lastName = activityCreateAccountBinding.edtLastName.text.toString().trim()
        var email = activityCreateAccountBinding.edtEmail.text.toString().trim()
        val password = activityCreateAccountBinding.edtPassword.text.toString().trim()
        val confirmPassword = activityCreateAccountBinding.edtConfirmPassword.text.toString().trim()
        accountViewModel.signUp(email, password, confirmPassword, firstName, lastName
        ) {
            when (it) {
                // InProgress shows the dialog; the Success and Failure branches dismiss it.
                APIResult.InProgress -> showDialog()
                is APIResult.Success -> {
                    // On success the trimmed email goes to EmailVerificationActivity under the key
                    // "email". This activity is not finished, so back returns to the filled form.
                    val intent = Intent(this, EmailVerificationActivity::class.java)
                    val email = email
                    intent.putExtra("email", email)
                    startActivity(intent)
                    dismissDialog()
                }

                is APIResult.Failure -> {
                    dismissDialog()
                    showSnackbar(it.message.toString(), false)
                    // Exact string match on the server message: any change in its wording or
                    // casing skips the redirect and leaves only the snackbar.
                    if (it.message=="A user with that username already exists."){
                        AnalyticsTracker.lockWindow(window)
                        // Redirect to login once the message has been shown
                        Handler(Looper.getMainLooper()).postDelayed({
                            myOpenActivity(
                                this@CreateAccountActivity, LoginActivity::class.java,
                                "email",  email
                            )
                        }, 3000)
                    }
                }
                else ->{}
            }
        }
    }

    /**
     * Calls AnalyticsTracker.unlockWindow on this activity's window, whichever activity is passed,
     * then starts classActivity with data under key. data must be a String or null; any other type
     * makes the cast throw ClassCastException.
     */
    private fun myOpenActivity(activity: Activity, classActivity: Class<*>, key: String, data: Any?) {
        AnalyticsTracker.unlockWindow(window)
        val intent = Intent(activity, classActivity)
        intent.putExtra(key, data as String?)
        activity.startActivity(intent)
    }

    /**
     * Builds the two link texts from string resources and attaches a ClickableSpan to a fixed
     * range of each. It then sets them on the terms checkbox and the privacy text view.
     */
    fun setupClickableLinks() {
        val spannableString = SpannableString(this.resources.getString(R.string.term_and_service))
        val spannableString2 = SpannableString(this.resources.getString(R.string.privacy_policy))

        val termsOfServiceClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {



                // Each span opens WebActivity with a "link" address and a "title" string taken
                // from resources.
                val intent = Intent(
                    this@CreateAccountActivity,
                    WebActivity::class.java
                )
                intent.putExtra("link", "https://vendor.example/terms-of-service/")
                intent.putExtra("title", this@CreateAccountActivity.resources.getString(R.string.term))
                startActivity(intent)

            }

            // Only calls super, so the default ClickableSpan link styling applies.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
            }
        }

        val privacyPolicyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {

                val intent = Intent(
                    this@CreateAccountActivity,
                    WebActivity::class.java
                )
                intent.putExtra("link", "https://vendor.example/privacy-policy/")
                intent.putExtra("title", this@CreateAccountActivity.resources.getString(R.string.privacy))
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
            }
        }

        // Fixed character ranges of the link words inside the two texts
        spannableString.setSpan(termsOfServiceClickableSpan, 30, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // setSpan throws IndexOutOfBoundsException when the string is shorter than the end index.
        // The terms text must therefore be at least 46 characters and the privacy text at least
        // 113.
        spannableString2.setSpan(privacyPolicyClickableSpan, 98, 113, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        activityCreateAccountBinding.rbTerm.text = spannableString
        activityCreateAccountBinding.tvPrivacyPolicy.text = spannableString2

        // Without LinkMovementMethod the spans are drawn, but taps never reach
        // ClickableSpan.onClick.
        activityCreateAccountBinding.rbTerm.movementMethod = LinkMovementMethod.getInstance()
        activityCreateAccountBinding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()

        // Only rbTerm is recolored below, because both branches of the view choice pick it. It
        // gets white in the dark theme and primary_grey_font otherwise, while tvPrivacyPolicy
        // keeps its layout color.
        val isDarkMode = DeviceUtils.isDarkTheme(this)

        (if (isDarkMode) activityCreateAccountBinding.rbTerm else activityCreateAccountBinding.rbTerm).setTextColor(
            ContextCompat.getColor(
                this,
                if (isDarkMode) R.color.white else R.color.primary_grey_font
            )
        )
    }

}
