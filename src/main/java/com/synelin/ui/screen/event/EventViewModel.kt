/*
 * Gives the event screens one place to call the event repository: each public method launches a
 * coroutine on a main-thread scope, passes its arguments to the matching repository call and
 * forwards results to a caller-supplied listener. All requests share one job, so clearing the
 * ViewModel cancels every request still running. Each listener receives only Success, Failure or
 * InProgress results. The event-code flag is the exception: it is read and written straight
 * through the repository, with no coroutine.
 */
package com.synelin.ui.screen.event

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.synelin.data.entity.APIResult
import com.synelin.data.entity.event.Event
import com.synelin.data.entity.event.PostEvent
import com.synelin.data.entity.event.SavePersonBatherLoad
import com.synelin.data.entity.poolqye.EventRequest
import com.synelin.data.respository.EventRepository
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class EventViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * SupervisorJob keeps one failed request from cancelling the others launched on this scope.
     * The job is cancelled in onCleared, so requests still running when the ViewModel is cleared
     * are stopped.
     */
    private val job = SupervisorJob()
    /**
     * The scope runs on Dispatchers.Main, so any work the repository does before its first
     * suspension, and any callback it invokes from that coroutine, runs on the main thread.
     */
    private val scope = CoroutineScope(createCoroutineContext())

    // Repository instance
    private val repository = EventRepository(application)

    /**
     * This is called while the scope property is being initialized, so it relies on job being
     * declared above scope; declared in the reverse order, job would still be null when this runs.
     */
    private fun createCoroutineContext(): CoroutineContext {
        return job + Dispatchers.Main
    }

    /**
     * Each call starts an independent coroutine, so two quick calls can complete in either order
     * and each listener sees only its own request's results.
     */
    fun getEventList(
        eventRequest: EventRequest,
        listener: (APIResult<ArrayList<Event>>) -> Unit,
    ) {
        scope.launch {
            repository.getEventList(eventRequest) { result ->
                when (result) {
                    is APIResult.Success -> {
                        result.message
                    }

                    is APIResult.Failure -> {
                        result.message
                    }

                    else -> {

                    }
                }
                // Only these three results reach the listener; any other APIResult kind is dropped
                // without a call. The first two are matched by type and InProgress by equality. If
                // the repository reports InProgress and then Success, the listener is invoked
                // twice, once for each.
                if (result is APIResult.Success || result is APIResult.Failure || result == APIResult.InProgress) {
                    listener(result)
                }
            }
        }
    }

    /**
     * Fetches event details from the repository and returns the result via a callback.
     *
     * @param eventId The ID of the event to retrieve details for.
     * @param listener A callback that receives the result as an APIResult<Event>.
     */
    fun getEventDetail(eventId:String, listener: (APIResult<Event>) -> Unit) {
        // The listener gets the same filter as the list request, but the result is forwarded
        // without the when block, so the only step here is the type check.
        scope.launch {
            repository.getEventDetail(eventId) { result ->
                if (result is APIResult.Success || result is APIResult.Failure || result == APIResult.InProgress) {
                    listener(result)
                }
            }
        }
    }

    /**
     * The listener type allows a null list, so a Success here may carry no events, and callers
     * must handle that case.
     */
    fun eventsAcknowledgment(eventId:String, status: String,feedback: String , listener: (APIResult<ArrayList<Event>?>) -> Unit) {
        scope.launch {
            repository.eventsAcknowledgment(eventId, status, feedback) { result ->
                when (result) {
                    is APIResult.Success -> {
                        result.message
                    }

                    is APIResult.Failure -> {
                        result.message
                    }

                    else -> {

                    }
                }
                if (result is APIResult.Success || result is APIResult.Failure || result == APIResult.InProgress) {
                    listener(result)
                }
            }
        }
    }

    /**
     * Takes no arguments; everything the trigger request needs comes from the repository itself.
     */
    fun voiceAlertTriggerApi(listener: (APIResult<String>) -> Unit) {
        scope.launch {
            repository.voiceAlertTriggerApi { result ->
                when (result) {
                    is APIResult.Success -> {
                        result.message
                    }

                    is APIResult.Failure -> {
                        result.message
                    }

                    else -> {

                    }
                }
                if (result is APIResult.Success || result is APIResult.Failure || result == APIResult.InProgress) {
                    listener(result)
                }
            }
        }
    }

    fun changeEventTypeApi(id:String, code: String, listener: (APIResult<String>) -> Unit) {
        scope.launch {
            repository.changeEventType(id,code) { result ->
                when (result) {
                    is APIResult.Success -> {
                        result.message
                    }

                    is APIResult.Failure -> {
                        result.message
                    }

                    else -> {

                    }
                }
                if (result is APIResult.Success || result is APIResult.Failure || result == APIResult.InProgress) {
                    listener(result)
                }
            }
        }
    }

    /**
     * Like the other save calls below, this one hands the entity to the repository unchanged and
     * only filters the results it reports.
     */
    fun postEventApi(postEvent: PostEvent, listener: (APIResult<String>) -> Unit) {
        scope.launch {
            repository.postEventApi(postEvent) { result ->
                if (result is APIResult.Success || result is APIResult.Failure || result == APIResult.InProgress) {
                    listener(result)
                }
            }
        }
    }

    fun savePersonBatherLoadApi(savePersonBatherLoad: SavePersonBatherLoad, listener: (APIResult<String>) -> Unit) {
        scope.launch {
            repository.savePersonBatherLoadApi(savePersonBatherLoad) { result ->
                if (result is APIResult.Success || result is APIResult.Failure || result == APIResult.InProgress) {
                    listener(result)
                }
            }
        }
    }

    fun saveAnalyticsEventApi(timeStamp: String, listener: (APIResult<String>) -> Unit) {
        scope.launch {
            repository.saveAnalyticsEventApi(timeStamp) { result ->
                if (result is APIResult.Success || result is APIResult.Failure || result == APIResult.InProgress) {
                    listener(result)
                }
            }
        }
    }

    /**
     * The four values are passed to the repository in the order received, with no checks on the
     * score range or empty strings.
     */
    fun generateDummyPoolHealthApi(healthScore: Int, healthClass: String, timeStamp: String, cameraId: String, listener: (APIResult<String>) -> Unit) {
        scope.launch {
            repository.generateDummyPoolHealthApi(healthScore, healthClass, timeStamp, cameraId) { result ->
                if (result is APIResult.Success || result is APIResult.Failure || result == APIResult.InProgress) {
                    listener(result)
                }
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread, outside the scope, so it is not affected when the
     * job is cancelled.
     */
    fun isEventCodeUpdated() = repository.isEventCodeUpdated()

    fun setEventCodeUpdated(isEventCodeUpdated: Boolean) = repository.setEventCodeUpdated(isEventCodeUpdated)

    /**
     * Cancelling the job here cancels every coroutine started through the scope, and the listeners
     * of requests still running are not called after that unless the repository ignores
     * cancellation.
     */
    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

}
