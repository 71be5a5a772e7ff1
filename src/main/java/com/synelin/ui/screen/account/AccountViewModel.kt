/*
 * Wraps two storage-backed repositories and their network calls for the account screens, exposing
 * plain getters and setters plus callback-style API calls. AccountRepository holds the token,
 * welcome and smart-siren values and performs login, sign-up, subscription, profile and password
 * calls, while SettingsRepository holds the login flag, name, email and base station id. Each API
 * method launches a coroutine in one shared scope and passes the repository's results on only if
 * they are Success, Failure or InProgress. Logout and account deletion also clear the settings
 * store before the listener hears of success.
 */
package com.synelin.ui.screen.account

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.poolqye.profile.ProfileResponse
import com.synelin.data.entity.settings.User
import com.synelin.data.respository.AccountRepository
import com.synelin.data.respository.SettingsRepository
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Lives as long as its Android ViewModel owner; every coroutine it starts belongs to the scope
 * below and ends with onCleared.
 */
class AccountViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = AccountRepository(application)
    /**
     * A separate store from repository: clearSession and the name, email and base station
     * accessors go through this one only.
     */
    private val prefs = SettingsRepository(application)
    /**
     * A SupervisorJob, so one failing launched call does not cancel the other calls running in the
     * same scope.
     */
    private val job = SupervisorJob()
    private val jobContext: CoroutineContext
        get() = job + Dispatchers.Main
    /**
     * Built once at construction; although jobContext is a getter, the scope keeps the job plus
     * Main dispatcher it read then, so launched coroutines start on the main thread.
     */
    private val scope = CoroutineScope(jobContext)

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine still running in scope, so no new API work continues after the
        // ViewModel is gone.
        job.cancel()
    }

    fun setAccessToken(accessToken: String) {
        repository.setAccessToken(accessToken)
    }

    fun setNewUser(isNewUser: Boolean) {
        repository.setNewUser(isNewUser)
    }

    fun setCountWelcomeShow(countWelcomeShow: Int) {
        repository.setWelcomeCount(countWelcomeShow)
    }

    fun setTokenExpireTime(tokenExpireTime: Long) {
        repository.setTokenExpireTime(tokenExpireTime)
    }

    fun setTokenAreaDomain(tokenAreaDomain: String) {
        repository.setTokenAreaDomain(tokenAreaDomain)
    }

    fun setWelcomeShowStatus(welcomeShowStatus: String) {
        repository.setWelcomeShowStatus(welcomeShowStatus)
    }

    fun setSmartSirenShowTime(smartSirenShowTime: Long) {
        repository.setSmartSirenShowTime(smartSirenShowTime)
    }

    fun setSmartSirenShowStatus(smartSirenShowStatus: String) {
        repository.setSmartSirenShowStatus(smartSirenShowStatus);
    }

    fun getHomeProfileApi(listener: (APIResult<ProfileResponse>) -> Unit) {
        scope.launch {
            repository.getHomeProfileApi {
                // InProgress is tested with == rather than is, so it is matched as a single value;
                // any result of another kind is dropped and the listener never hears of it.
                if (it is APIResult.Success || it is APIResult.Failure
                    || it == APIResult.InProgress
                ) {
                    listener(it)
                }
            }
        }
    }

    val isLoggedIn: Boolean
        get() {
            return prefs.isLogin
        }

    val isNewUser: Boolean
        get() {
            return repository.isNewUser()
        }

    /**
     * Answers from repository.isDeviceRegistered(), not from the smart-siren show status or time
     * below.
     */
    val isSmartSirenShown: Boolean
        get() {
            return repository.isDeviceRegistered()
        }

    val accessToken: String
        get() {
            return repository.getAccessToken()
        }

    /**
     * Returns the stored user email as the id.
     */
    val userId: String
        get() {
            return repository.getUserEmail()
        }

    val userName: String
        get() {
            return repository.getUserName()
        }

    val subscriptionId: String
        get() {
            return repository.getSubscription()
        }

    /** The stored EZVIZ access token, which the camera calls take as their token. */
    val deviceId: String
        get() = repository.getAccessToken()

    fun getUserDetails(listener: (APIResult<ArrayList<User>>) -> Unit) {
        scope.launch {
            repository.getUserDetails {
                if (it is APIResult.Success || it is APIResult.Failure || it == APIResult.InProgress) {
                    listener(it)
                }
            }
        }
    }

    /**
     * Success clears the settings store and then reaches the listener; Failure and InProgress
     * reach the listener unchanged; anything else ends the callback early.
     */
    fun logOut(listener: (APIResult<String>) -> Unit) {
        scope.launch {
            repository.logOut {
                if (it is APIResult.Success) {
                    // Runs before listener(it), so a listener that reads firstName or isLoggedIn
                    // after a successful logout already sees the cleared settings.
                    clearSession()
                } else if (it is APIResult.Failure) {
                } else if (it == APIResult.InProgress) {
                } else {
                    // any other result is not forwarded
                    return@logOut
                }
                listener(it)
            }
        }
    }

    fun deleteUserApi(listener: (APIResult<String>) -> Unit){
        scope.launch {
            repository.deleteUser {
                if (it is APIResult.Success) {
                    // As in logOut, the settings store is cleared before the listener learns the
                    // deletion succeeded; a Failure leaves it untouched.
                    clearSession()
                } else if (it is APIResult.Failure) {

                } else if (it == APIResult.InProgress) {

                } else {
                    return@deleteUser
                }
                listener(it)
            }
        }
    }

    /**
     * Calls only prefs.clear(); nothing is asked of repository here, so values read through it,
     * such as accessToken, are not reset by this method.
     */
    private fun clearSession() {
        prefs.clear()
    }

    fun setFirstName(firstName: String) {
        prefs.setFirstName(firstName)
    }

    fun setLastName(lastName: String) {
        prefs.setLastName(lastName)
    }

    fun setEmail(email: String) {
        prefs.setEmail(email)
    }

    fun setBsId(bsId: String) {
        prefs.setBaseStationId(bsId)
    }

    /**
     * Callers pass token second, but the repository receives email, password, token, so the two
     * must not be swapped at the call site.
     */
    fun login(email: String, token: String, password: String, listener: (APIResult<String>) -> Unit) {
        scope.launch {
            repository.login(email, password, token) {
                // The empty branches mark the three forwarded kinds; only an unmatched result
                // reaches the return and skips listener(it).
                if (it is APIResult.Success) {
                } else if (it is APIResult.Failure) {
                } else if (it == APIResult.InProgress) {
                } else {
                    return@login
                }
                listener(it)
            }
        }
    }
    /**
     * confirmPassword is passed through as given; no comparison with password happens in this
     * method.
     */
    fun signUp(
        email: String,
        password: String,
        confirmPassword: String,
        fName: String,
        lName: String,
        listener: (APIResult<String>) -> Unit
    ) {
        scope.launch {
            repository.signUp(email, password, confirmPassword, fName, lName) {
                if (it is APIResult.Success) {
                } else if (it is APIResult.Failure) {
                } else if (it == APIResult.InProgress) {
                } else {
                    return@signUp
                }
                listener(it)
            }
        }
    }

    fun subscribe(
        token: String,
        subscription_id: String,
        eligible_for_free_trial: Boolean,
        listener: (APIResult<String>) -> Unit
    ) {
        scope.launch {
            // Concatenating with an empty string leaves these non-null String arguments with the
            // same text.
            repository.subscribe(""+token, ""+subscription_id, eligible_for_free_trial) {
                if (it is APIResult.Success) {
                } else if (it is APIResult.Failure) {
                } else if (it == APIResult.InProgress) {
                } else {
                    return@subscribe
                }
                listener(it)
            }
        }
    }

    fun reportIssue(
        email: String,
        description: String,
        subject: String,
        device: String,
        listener: (APIResult<String>) -> Unit
    ) {
        scope.launch {
            repository.reportIssue(email, description, subject, device) {
                if (it is APIResult.Success || it is APIResult.Failure || it == APIResult.InProgress) {
                    listener(it)
                }
            }
        }
    }

    /**
     * Each of the three forwarded kinds calls the listener in its own branch; for example an
     * InProgress followed by a Success yields two listener calls in that order.
     */
    fun resendOtp(email: String, listener: (APIResult<String>) -> Unit) {
        scope.launch {
            repository.resendOtp(email) {
                if (it is APIResult.Success) {
                    listener(it)
                } else if (it is APIResult.Failure) {
                    listener(it)
                } else if (it == APIResult.InProgress) {
                    listener(it)
                } else {
                    return@resendOtp
                }
            }
        }
    }

    /**
     * code is passed on as the text the user typed, so leading zeros reach the repository.
     */
    fun emailVerification(email: String, code: String, listener: (APIResult<String>) -> Unit) {
        scope.launch {
            repository.emailVerification(email, code) {
                if (it is APIResult.Success) {
                    listener(it)
                } else if (it is APIResult.Failure) {
                    listener(it)
                } else if (it == APIResult.InProgress) {
                    listener(it)
                } else {
                    return@emailVerification
                }
            }
        }
    }

    /**
     * Forwards results the same way as resendOtp; no stored value changes here whatever the
     * outcome.
     */
    fun forgotPassword(email: String, listener: (APIResult<String>) -> Unit) {
        scope.launch {
            repository.forgotPassword(email) {
                if (it is APIResult.Success) {
                    listener(it)
                } else if (it is APIResult.Failure) {
                    listener(it)
                } else if (it == APIResult.InProgress) {
                    listener(it)
                } else {
                    return@forgotPassword
                }
            }
        }
    }

    /**
     * Takes the same text code as emailVerification, so leading zeros are kept here too.
     */
    fun resetPassword(email: String, code: String, password: String, listener: (APIResult<String>) -> Unit) {
        scope.launch {
            repository.resetPassword(email, code, password) {
                if (it is APIResult.Success) {
                    listener(it)
                } else if (it is APIResult.Failure) {
                    listener(it)
                } else if (it == APIResult.InProgress) {
                    listener(it)
                } else {
                    return@resetPassword
                }
            }
        }
    }

    /**
     * Read from the settings store on every access, so they reflect the latest setFirstName,
     * setLastName, setEmail or setBsId and are cleared by clearSession.
     */
    val firstName
        get() = prefs.firstName
    val lastName
        get() = prefs.lastName

    val email
        get() = prefs.email

    val bsId
        get() = prefs.baseStationId

    /**
     * Read through repository on each access and paired with the setters above; clearSession does
     * not reset them.
     */
    val countWelcomeShow
        get() = repository.getWelcomeCount()
    val tokenExpireTime
        get() = repository.getTokenExpireTime()
    val tokenAreaDomain
        get() = repository.getTokenAreaDomain()
    val welcomeShowStatus
        get() = repository.getWelcomeShowStatus()
    val smartSirenShowTime
        get() = repository.getSmartSirenShowTime()
    val smartSirenShowStatus
        get() = repository.getSmartSirenShowStatus()

}
