/*
 * Exposes alarm-siren, link and unlink actions on a base station to the UI. Each action launches a
 * main-thread coroutine that calls a repository method and passes the results it reports to the
 * caller's listener. All coroutines share one SupervisorJob, so one failing child does not cancel
 * the others, and onCleared cancels it when the ViewModel is discarded.
 */
package com.synelin.ui.screen.camera

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.synelin.data.entity.APIResult
import com.synelin.data.respository.BaseStationRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class BaseStationViewModel(application: Application) : AndroidViewModel(application) {

    private val job = SupervisorJob()
    private val repository = BaseStationRepository(application)
    /**
     * Must stay below job, because buildContext reads job while the object is being initialized.
     */
    private val scope = CoroutineScope(buildContext())

    private fun buildContext(): CoroutineContext = job + Dispatchers.Main

    override fun onCleared() {
        super.onCleared()
        // Cancels coroutines still running in scope, so their listeners stop being called.
        job.cancel()
    }


    fun triggerAlarmSirens(listener : (APIResult<String>) -> Unit) {
        scope.launch {
            repository.alarmSirens {
                // Only Success, Failure and InProgress results reach the listener; any other
                // result is dropped.
                if(it is APIResult.Success || it is APIResult.Failure || it == APIResult.InProgress){
                    listener(it)
                }
            }
        }
    }

    /**
     * isMac and ssid are passed to the repository unchanged.
     */
    fun linkUserToBaseStation(isMac : Boolean, ssid : ArrayList<String>, listener : (APIResult<String>) -> Unit) {
        scope.launch {
            repository.linkUserToBs(isMac, ssid) {
                when(it){
                    is APIResult.Success -> listener(it)
                    is APIResult.Failure -> listener(it)
                    APIResult.InProgress -> listener(it)
                }
            }
        }
    }

    fun unlinkUserFromBaseStation(listener : (APIResult<String>) -> Unit) {
        scope.launch {
            repository.unLinkUserToBs {
                when(it){
                    is APIResult.Success -> listener(it)
                    is APIResult.Failure -> listener(it)
                    APIResult.InProgress -> listener(it)
                }
            }
        }
    }
}
