/*
 * Bridges screen code to SettingsRepository2 by running each repository call in a coroutine on the
 * main dispatcher and forwarding every APIResult the repository reports to a caller-supplied
 * listener. All calls share one scope tied to a single SupervisorJob. Listeners see InProgress,
 * Success and Failure exactly as the repository emits them, with no filtering or mapping. Clearing
 * the view model cancels that job, which ends every call still running.
 */
package com.synelin.ui.screen.sidemenu.activity

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.eventsetting.EventSettingResponse
import com.synelin.data.entity.settings.SoundKeyValue
import com.synelin.data.entity.settings.User
import com.synelin.data.respository.SettingsRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SettingsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * A SupervisorJob keeps one failed launch from cancelling its siblings, so a crashed sound
     * request does not abort a pending settings save.
     */
    private val job = SupervisorJob()

    private val repository: SettingsRepository2 = SettingsRepository2(application)

    /**
     * Resolves to the getter below, not to a context of the view model itself; it works only
     * because job is declared and assigned above, since moving job below this line would leave it
     * null when the getter runs.
     */
    private val scope = CoroutineScope(coroutineContext)

    /**
     * With no backing field, each read builds a new job-plus-Main context, so only the copy
     * captured by scope is actually used.
     */
    private val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * The listener may be invoked several times per call, for example InProgress and then Success,
     * and always on the main thread because of the scope's dispatcher.
     */
    fun getSound(listener: (APIResult<ArrayList<SoundKeyValue>>) -> Unit) {
        scope.launch {
            repository.getSoundList {
                when (it) {
                    is APIResult.Success -> {
                        it.message.toString()
                        listener.invoke(it)
                    }
                    is APIResult.Failure -> {
                        it.message.toString()
                        listener.invoke(it)
                    }
                    APIResult.InProgress -> {
                        listener.invoke(it)
                    }
                }
            }
        }

    }

    /**
     * Unlike the other methods this reads directly from the repository on the calling thread, with
     * no coroutine or listener.
     */
    fun getStoredToken() = repository.getCachedEventSetting()

    fun getEventSettingApi(listener: (APIResult<EventSettingResponse>) -> Unit) {
        scope.launch {
            repository.getEventSettingApi {
                when (it) {
                    is APIResult.Success, is APIResult.Failure, APIResult.InProgress -> {
                        listener.invoke(
                            it
                        )
                    }
                }
            }
        }
    }

    fun setEventSetting(
        eventSettingResponse: EventSettingResponse,
        listener: (APIResult<EventSettingResponse>) -> Unit
    ) {
        scope.launch {
            repository.setEventSettingApi(eventSettingResponse) {
                when (it) {
                    is APIResult.Success, is APIResult.Failure, APIResult.InProgress -> {
                        listener.invoke(
                            it
                        )
                    }
                }
            }
        }
    }

    /**
     * The recording flag, audio path and phone list go to the repository as given, with no checks
     * here.
     */
    fun emergencyService(
        isRecorded: Boolean,
        audioPath: String,
        phoneArray: ArrayList<String>,
        listener: (APIResult<ArrayList<User>>) -> Unit
    ) {
        scope.launch {
            repository.emergencyService(isRecorded, audioPath, phoneArray) {
                when (it) {
                    is APIResult.Success -> {
                        it.message.toString()
                        listener.invoke(it)
                    }
                    is APIResult.Failure -> {
                        it.message.toString()
                        listener.invoke(it)
                    }
                    APIResult.InProgress -> {
                        listener.invoke(it)
                    }
                }
            }
        }
    }

    fun saveUserSettings(user: User, listener: (APIResult<User>) -> Unit) {
        scope.launch {
            repository.saveUserSettings(user) {
                when (it) {
                    is APIResult.Success -> {
                        it.message.toString()
                        listener.invoke(it)
                    }
                    is APIResult.Failure -> {
                        it.message.toString()
                        listener.invoke(it)
                    }
                    APIResult.InProgress -> {
                        listener.invoke(it)
                    }

                }
            }
        }
    }

    /**
     * Start and end are passed through unchanged, so the repository defines their units and valid
     * range.
     */
    fun enableHibernationModeApi(
        start: Long,
        end: Long,
        listener: (APIResult<String?>) -> Unit
    ) {
        scope.launch {
            repository.enableHibernationModeApi(start, end) {
                when (it) {
                    is APIResult.Success, is APIResult.Failure, APIResult.InProgress -> {
                        listener.invoke(
                            it
                        )
                    }
                }
            }
        }
    }

    fun disableHibernationModeApi(listener: (APIResult<String?>) -> Unit) {
        scope.launch {
            repository.disableHibernationModeApi {
                when (it) {
                    is APIResult.Success, is APIResult.Failure, APIResult.InProgress -> {
                        listener.invoke(
                            it
                        )
                    }
                }
            }
        }
    }

    override fun onCleared() {
        // Cancelling before super.onCleared stops repository work still in flight, so listeners of
        // calls that have not finished may never be called.
        job.cancel()
        super.onCleared()
    }
}
