/*
 * Runs the email-and-password sign-in screen. onCreate inflates the layout, fills in an email
 * passed by the launching Intent, then calls initViews, which creates the view model and settings
 * repository and binds the click handlers. A login tap hides the keyboard and runs validateInputs;
 * if that passes, attemptLogin sends the credentials and stored device token through
 * AccountViewModel and reacts to each APIResult state. On success, loadUserProfile fetches the
 * profile, stores it in SettingsRepository and the view model, clears the task and opens
 * SideMenuActivity. initViews must run before any click because it assigns the lateinit
 * accountViewModel and preferenceRepository.
 */
package com.synelin.ui.screen.account

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker
import com.synelin.R
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.settings.User
import com.synelin.data.respository.SettingsRepository
import com.synelin.ui.customview.BaseActivity
import com.synelin.ui.screen.sidemenu.activity.SideMenuActivity
import config.ApiConfig
import validation.EmailValidator
import app.binding.LoginBinding
import keyboard.KeyboardUtils
import util.PoolUtils

/**
 * Acts as the single click listener for the login button, password-eye icon, toolbar account
 * button and forgot-password link, and onClick tells them apart.
 */
class LoginActivity : BaseActivity(), View.OnClickListener {
    private lateinit var activityLoginBinding: LoginBinding
    /**
     * Starts false, so the first tap on ivPass switches the field to visible text.
     */
    private var passwordVisible: Boolean = false
    val TAG = LoginActivity::class.java.simpleName
    lateinit var accountViewModel: AccountViewModel
    lateinit var preferenceRepository: SettingsRepository
    /**
     * Holds only the value taken from the Intent. Login reads the text field directly, so later
     * edits are what get sent.
     */
    private var email: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityLoginBinding = LoginBinding.inflate(layoutInflater)
        setContentView(activityLoginBinding.root)
        // Without the extra the email field stays empty, and initViews then puts the keyboard on
        // the email field.
        if (intent.hasExtra("email"))
        {
            email = intent.getStringExtra("email").toString()
            activityLoginBinding.edtEmail.setText(email)
        }

        // Runs after the pre-fill because initViews picks the focused field by reading edtEmail's
        // text.
        initViews()
    }

    private fun bindListeners() {
        activityLoginBinding.btnLogin.setOnClickListener(this)
        activityLoginBinding.ivPass.setOnClickListener(this)
        activityLoginBinding.tbLogin.btnSelectAccount.setOnClickListener(this)
        activityLoginBinding.tvForgotPassword.setOnClickListener(this)
    }

    /**
     * Checks run in order, and the first failure shows a snackbar, focuses the field and returns
     * false. If both fields are empty, only the all-required message appears, not the email one.
     * Values are trimmed, so a field of spaces counts as empty. The password is checked only for
     * emptiness.
     */
    private fun validateInputs(): Boolean {
        /**validations for edit text fields**/
        if (activityLoginBinding?.edtEmail?.text.toString().trim().isEmpty() && activityLoginBinding.edtPassword.text.toString().trim().isEmpty()) {
            val error_msg: String = getString(R.string.err_all_required)
            showSnackbar(error_msg, false)
            activityLoginBinding?.edtEmail?.requestFocus()
            return false
        } else if (activityLoginBinding?.edtEmail?.text.toString().trim().isEmpty()) {
            val error_msg: String = getString(R.string.err_email_required)
            showSnackbar(error_msg, false)
            activityLoginBinding?.edtEmail?.requestFocus()
            return false
        }  else if (!EmailValidator.getInstance().isValid(activityLoginBinding?.edtEmail?.text.toString().trim())) {
            val error_msg: String = getString(R.string.err_invalid_email)
            showSnackbar(error_msg, false)
            activityLoginBinding?.edtEmail?.requestFocus()
            return false
        } else if (activityLoginBinding?.edtPassword?.text.toString().trim().isEmpty()) {
            val error_msg: String = getString(R.string.err_password_required)
            showSnackbar(error_msg, false)
            activityLoginBinding?.edtPassword?.requestFocus()
            return false
        }

        /**Successfully validated**/
        return true
    }

    private fun showSnackbar(message: String, onError: Boolean) {
        PoolUtils.showSnackbar(activityLoginBinding.clLogin, message, this, onError)
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        preferenceRepository = SettingsRepository(this)
        // For example, when an email was passed in, the keyboard opens on the password field.
        val editText =
            if (activityLoginBinding?.edtEmail?.text.toString().isEmpty()) activityLoginBinding.edtEmail else activityLoginBinding.edtPassword
        KeyboardUtils.showKeyboard(this, editText)
        // Stores the default progress dialog in the inherited progressDialog field.
        progressDialog = PoolUtils.showProgressDialogDefault(this)
        activityLoginBinding.tbLogin.tvTitle.setText(R.string.login)
        // The staging label shows only when the configured base URL is the staging URL that the
        // side menu's server switch sets; any other value hides it.
        if (ApiConfig.baseUrl == "http://staging.api.example:8080")
            activityLoginBinding.tvStaging.visibility = View.VISIBLE
        else
            activityLoginBinding.tvStaging.visibility = View.GONE
        activityLoginBinding.tbLogin.tvTitle.setTextColor(Color.BLACK)
        // getFont returns a nullable Typeface, and the !! throws if the font cannot be loaded.
        val typeface: Typeface = ResourcesCompat.getFont(this, R.font.open_sans_regular)!!
        activityLoginBinding.tbLogin.tvTitle.typeface = typeface
        bindListeners()
    }


    /**
     * Compares the view by identity with each bound control. A null or unmatched view does
     * nothing.
     */
    override fun onClick(view: View?) {
        when {
            view == activityLoginBinding.btnLogin -> {
                KeyboardUtils.hideKeyboard(this)
                /**Check validations**/
                if (validateInputs()) {
                    attemptLogin()
                }
            }
            view == activityLoginBinding.ivPass -> {
                if (!passwordVisible) {
                    activityLoginBinding.edtPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    activityLoginBinding.ivPass.setImageResource(R.drawable.ic_hide_password)
                    passwordVisible = true
                } else {
                    activityLoginBinding.edtPassword.inputType = InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_VARIATION_PASSWORD
                    activityLoginBinding.ivPass.setImageResource(R.drawable.ic_show_password)
                    passwordVisible = false
                }
                // Moves the cursor back to the end of the text after the input type changes.
                activityLoginBinding.edtPassword.setSelection(activityLoginBinding.edtPassword.length())
            }
            view == activityLoginBinding.tbLogin.btnSelectAccount -> {
                startActivity(Intent(this, SelectAccountActivity::class.java))
                // finishAffinity also closes the activities below this one in the task, so Back
                // does not return to login.
                finishAffinity()
            }
            view == activityLoginBinding.tvForgotPassword -> {
                startActivity(Intent(this, ForgotPasswordActivity::class.java))
            }
        }
    }

    /**
     * The callback can fire more than once: InProgress shows the dialog, then Success or Failure
     * follows. The email and password are sent untrimmed, although validation checked trimmed
     * values. On Success the dialog stays open until loadUserProfile reports a result.
     */
    fun attemptLogin() {

        accountViewModel.login(
            activityLoginBinding.edtEmail.text.toString(),
            activityLoginBinding.edtPassword.text.toString(),
            SettingsRepository(this).getDeviceToken()
        ) {
            if (it is APIResult.Success) {
                accountViewModel.setNewUser(false)
                loadUserProfile()

            } else if (it is APIResult.Failure) {
                showSnackbar(it.message.toString(), false)
                // Only an exact match of this server message starts the verification flow. Any
                // other failure text only shows the snackbar.
                if (it.message == "User account not verified. Verification was already code sent to email"){
                    // Keep the window blocked while the message is shown, then open email verification
                    AnalyticsTracker.lockWindow(window)
                    val mainHandler = Handler(Looper.getMainLooper())
                    // After 3000 ms the window is unlocked and EmailVerificationActivity opens
                    // with the email as typed. This activity is not finished, so Back returns
                    // here.
                    mainHandler.postDelayed({
                        AnalyticsTracker.unlockWindow(window)
                        val emailVerificationIntent = Intent(this, EmailVerificationActivity::class.java)
                        emailVerificationIntent.putExtra("email",activityLoginBinding.edtEmail.text.toString())
                        startActivity(emailVerificationIntent)
                    }, 3000)
                }

                // Runs at once for every failure, before the delayed block.
                dismissDialog()
            } else if (it == APIResult.InProgress) {
                showDialog()
            }
        }
    }

    /**
     * Runs after a successful login. The callback may first get InProgress, which shows the dialog
     * and returns before the toast.
     */
    private fun loadUserProfile() {
        accountViewModel.getUserDetails {
            if (it is APIResult.Success) {
                dismissDialog()
                val user = User()
                if (it.data.isNotEmpty()) {
                    // Each entry overwrites the same User, so with several entries the last one
                    // wins. An empty list leaves the User at its defaults, and that User is still
                    // saved.
                    it.data.forEach { obj ->
                        user.firstName = obj.firstName.toString()
                        user.lastName = obj.lastName.toString()
                        user.email = obj.email
                        user.bsId = obj.bsId
                        user.ssId = obj.ssId
                        user.verified = obj.verified
                        user.isPaid = obj.isPaid
                        user.paymentPlan = obj.paymentPlan
                        user.duration = obj.duration
                        user.poolSettings = obj.poolSettings
                        user.alarmSettings = obj.alarmSettings
                        user.alarmSettings.defaultHighPrioritySound = obj.alarmSettings.defaultHighPrioritySound
                        user.isNewsletterSubscribed = obj.isNewsletterSubscribed
                        user.poolSettings.height = obj.poolSettings.height
                        user.poolSettings.width = obj.poolSettings.width

                    }
                }
                // Stores an empty string when the profile has no default high-priority sound.
                SettingsRepository(this).setHighPrioritySound(user.alarmSettings.defaultHighPrioritySound?:"")
                accountViewModel.setFirstName(user.firstName.toString())
                accountViewModel.setLastName(user.lastName.toString())
                accountViewModel.setEmail(user.email.toString())
                accountViewModel.setBsId(user.bsId.toString())
                // A blank or empty bsId sets silence-audible-alarms to false; any other bsId sets
                // it to true.
                if (user.bsId.toString().isEmpty() || user.bsId.toString().isBlank()){
                    preferenceRepository.setSilenceAudibleAlarms(false)
                }else{
                    preferenceRepository.setSilenceAudibleAlarms(true)
                }
                preferenceRepository.saveUser(user)
                startActivity(Intent(this, SideMenuActivity::class.java))
                finishAffinity()
            } else if (it is APIResult.Failure) {
                startActivity(Intent(this, SideMenuActivity::class.java))
                finishAffinity()

                dismissDialog()
            } else {
                if (it == APIResult.InProgress) {
                    showDialog()
                }
                // Leaves the callback so the toast below runs only after Success or Failure.
                return@getUserDetails
            }
            val message = resources.getString(R.string.login_success)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Closes the keyboard and dialog so neither outlives the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.hideKeyboard(this)
        dismissDialog()
    }

    /**
     * Dismisses the dialog whenever the screen leaves the foreground, including mid-request.
     */
    override fun onPause() {
        super.onPause()
        dismissDialog()
    }

    override fun onResume() {
        // Logs the screen view before the superclass resume.
        PoolUtils.logScreenView("Login", this)
        super.onResume()
    }
}
