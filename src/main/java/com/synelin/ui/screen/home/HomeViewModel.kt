/*
 * Starts token requests on a coroutine scope bound to the main dispatcher and passes each result
 * to the caller's listener through TokenResultCallback. One SupervisorJob backs every launch and
 * is cancelled when the view model is cleared.
 */
package com.synelin.ui.screen.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.Token.TokenApi
import com.synelin.data.respository.EzvizRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Declared above scope because scope's initializer reads it through getScopeContext. Being a
     * SupervisorJob, a failing launch does not cancel sibling launches.
     */
    private val job = SupervisorJob()
    /**
     * The scope is cancelled in onCleared, so launched work is tied to the view model's
     * clearing.
     */
    private val scope = CoroutineScope(getScopeContext())
    private val tokenRepository = EzvizRepository(application)

    private fun getScopeContext(): CoroutineContext {
        return job + Dispatchers.Main
    }

    /**
     * 获取Token
     */
    fun getToken(listener: (APIResult<TokenApi>) -> Unit) {
        scope.launch { tokenRepository.getToken(TokenResultCallback(listener)) }
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

}
