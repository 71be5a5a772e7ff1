/*
 * Runs the swim detail and pool health requests from SwimRepository on a main-thread coroutine
 * scope and passes each reported result to the caller's listener. All coroutines share
 * supervisorJob, so one failed request does not cancel the others. onCleared cancels that job to
 * end any work still running.
 */
package com.synelin.ui.screen.swimpool

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.poolqye.poolhealth.PoolHealthResponse
import com.synelin.data.entity.poolqye.swim.SwimDetailResponse
import com.synelin.data.respository.SwimRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SwimViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Parent of every coroutine launched through scope; it must be initialized before scope,
     * because the workContext getter reads it when scope is built.
     */
    private val supervisorJob = SupervisorJob()
    private val swimRepository: SwimRepository
    private val scope = CoroutineScope(workContext)

    private val workContext: CoroutineContext
        get() = supervisorJob + Dispatchers.Main

    init {
        this.swimRepository = SwimRepository(application)
    }

    fun getPersonPetSwimApi(startDay: Long, endDay: Long, shimmerType: String, listener: ((APIResult<SwimDetailResponse>) -> Unit)) {
        // The listener is called on the main thread (Retrofit's suspend calls do not block it), so
        // callers may touch views.
        scope.launch {
            swimRepository.getPersonPetSwimApi(startDay, endDay, shimmerType) {
                when(it) {
                    // Each listed state is passed on unchanged, so the caller sees the in-progress
                    // state as well as the final success or failure.
                    APIResult.InProgress, is APIResult.Success, is APIResult.Failure -> listener.invoke(it)
                }
            }
        }
    }

    fun getPoolHealthApi(listener: ((APIResult<PoolHealthResponse>) -> Unit)) {
        scope.launch {
            swimRepository.getPoolHealthApi {
                when(it) {
                    APIResult.InProgress, is APIResult.Success, is APIResult.Failure -> listener.invoke(it)
                }
            }
        }
    }

    override fun onCleared() {
        supervisorJob.cancel()
        super.onCleared()
    }
}
