/*
 * Gives the siren screens one entry point to SirenRepository. The plain getters and setters read
 * or write repository state directly, while the link, mute, trigger, unlink and rename requests
 * are launched as coroutines. Each request wraps the caller's callback in a matching result
 * listener and hands it to the repository, which reports the outcome through it. All of these
 * coroutines share one SupervisorJob, so one failing request does not cancel the others, and
 * clearing the ViewModel cancels them all.
 */
package com.synelin.ui.screen.camera

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.siren.Siren
import com.synelin.data.respository.SirenRepository
import com.tuya.iotapp.activator.bean.SuccessDeviceBean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SirenViewModel(application: Application) : AndroidViewModel(application) {

    private val viewModelJob = SupervisorJob()
    /**
     * This scope is not viewModelScope, so its jobs are cancelled in onCleared when the ViewModel
     * is cleared.
     */
    private val scope = CoroutineScope(buildCoroutineContext())
    private val repository = SirenRepository(application)
    /**
     * Launched coroutines start on the main dispatcher, so the repository calls begin on the UI
     * thread.
     */
    private fun buildCoroutineContext(): CoroutineContext {
        return viewModelJob + Dispatchers.Main
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine still running in scope, and any coroutine launched after this
        // point is cancelled at once.
        viewModelJob.cancel()
    }

    fun isLinked() : Boolean {
        return repository.isSirenEnabled
    }

    fun getSirens(): ArrayList<Siren> {
        return repository.getSirens()
    }

    fun getSirenId(): String {
        return repository.getLinkedSirenId()
    }
    fun getSirenName() : String {
        return repository.getSirenName()
    }
    fun getSirenStatus(): String {
        return repository.getSirenStatus()
    }

    fun setSirens(sirenList : ArrayList<Siren>)  {
        return repository.saveSirenToPreference(sirenList)
    }

    fun isSirenMuted() : Boolean {
        // isSiren holds the muted flag, and setSirenMuted writes the same property.
        return repository.isSiren
    }

    /**
     * Returns at once, and the outcome arrives later through listener.
     */
    fun linkedToSirenApi(sirenDevice : SuccessDeviceBean, listener: ( APIResult<String>) -> Unit) {
        scope.launch {
                repository.linkedToSirenApi(sirenDevice ,LinkSirenResultListener(listener))
        }
    }

    fun muteSiren(listener: ( APIResult<String>) -> Unit) {
        scope.launch {
            repository.muteSiren(MuteSirenResultListener(listener))
        }
    }

    fun setSirenMuted(muteUnMuteSiren : Boolean) {
        repository.isSiren = muteUnMuteSiren
    }

    fun triggerSiren(id : String, listener: ( APIResult<String>) -> Unit) {
        scope.launch {
            repository.triggerSiren(id ,TriggerSirenResultListener(listener))
        }
    }

    fun unLinkedSirenApi(sirenId: String, listener: (APIResult<String>) -> Unit) {
        scope.launch {
            repository.unLinkSirenApi(sirenId, UnlinkSirenResultListener(listener))
        }
    }

    fun updateSirenName(sirenId : String, sirenName: String, listener: ( APIResult<String> ) -> Unit) {
        scope.launch {
            repository.updateSirenName(sirenId, sirenName, UpdateSirenNameResultListener(listener))
        }
    }
}
