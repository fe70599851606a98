package com.atm.atm.shared.ui.base

import android.location.Location
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import analytics.AnalyticsTracker
import analytics.ClientEventInputModel
import analytics.EventPublisherRepository
import com.apollographql.apollo3.api.Optional
import java.util.LinkedHashMap
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.graphql.input.ClientEventInput
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base view model.
 *
 * All view models inheriting from this class can publish analytic events to our [EventPublisherRepository]
 * via [publishEvent]
 *
 * Exceptions raised while publishing are sent to firebase crashlytics via [sendExceptionToCrashlytics]
 */
open class EventPublisherViewModel(
    eventPublisherRepository: EventPublisherRepository
) : ViewModel() {

    private val repository: EventPublisherRepository = eventPublisherRepository
    /**
     * Must be assigned before any publish or track call; otherwise the access throws inside the
     * try, is sent to Crashlytics, and the event is lost.
     */
    lateinit var analytics: AnalyticsTracker
    // Read as `disposables` by most subclasses and through getDisposables() by others.
    @get:JvmName("disposableBag")
    val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Hook for subclasses to aggregate disposables.
     *
     * @return Your bag of disposables.
     */
    fun getDisposables(): CompositeDisposable =
        disposables

    /**
     * Forwards exception stack traces to Firebase Crashlytics
     *
     * @param e [Exception] containing trace to forward.
     */
    private suspend fun sendExceptionToCrashlytics(e: Exception) =
        withContext(Dispatchers.IO) {
            // Recorded on the IO dispatcher so the main thread is not held up.
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    /**
     * Sends a user event to analytics and to the [EventPublisherRepository].
     *
     * @param eventName Event name associated with this event.
     * @param data Any data associated with the event.
     * @param partnerOfferId The offer associated with this event, if there is one.
     * @param partnerBidId The bid associated with this event, if there is one.
     * @param partnerId The graphql partner id, if there is one.
     * @param servedImpressionId The served impression associated with this event, if there is one.
     */
    fun publishEvent(
        eventName: String,
        data: Map<String, String>? = null,
        partnerOfferId: String? = null,
        partnerBidId: String? = null,
        partnerId: String? = null,
        servedImpressionId: String? = null
    ) {
        // Runs in viewModelScope, so a publish still pending when the view model is cleared is
        // cancelled.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Analytics receives the original data, without partner_bid_id.
                analytics.logEvent(eventName, data)

                // A copy, so the caller's map is never modified; with null data the bid id is not
                // attached at all.
                val exposedData: MutableMap<String, String>? = data?.toMutableMap()

                if (exposedData != null && partnerBidId != null) {
                    exposedData["partner_bid_id"] = partnerBidId
                }

                repository.publishEvent(
                    ClientEventInputModel(
                        name = eventName,
                        partnerOfferId = partnerOfferId,
                        servedImpressionId = servedImpressionId,
                        partnerId = partnerId,
                        data = exposedData
                    )
                )
            } catch (e: Exception) {
                // Failures are recorded and swallowed; the caller is never told an event was lost.
                sendExceptionToCrashlytics(e)
            }
        }
    }

    fun trackBatchEvents(list: List<ClientEventInputModel>, retryCount: Int = 0) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val clientEventInputs = ArrayList<ClientEventInput>(list.size)
                for (event in list) {
                    // Runs on every attempt, so resent events are logged to analytics again.
                    analytics.logEvent(event.name, event.data)
                    clientEventInputs.add(
                        ClientEventInput(
                            requestId = event.requestId,
                            name = event.name,
                            partnerOfferId = Optional.presentIfNotNull(event.partnerOfferId),
                            servedImpressionId = Optional.presentIfNotNull(event.servedImpressionId),
                            partnerId = Optional.presentIfNotNull(event.partnerId),
                            data = Optional.presentIfNotNull(event.data)
                        )
                    )
                }

                // Resend the events that were not acknowledged, up to three attempts
                if (retryCount < 3 && list.isNotEmpty()) {
                    val eventsProcessed: List<String>? =
                        repository.batchClientEvents(clientEventInputs)

                    // A null response filters out everything, ending the retries. Example: 5
                    // events, 3 acknowledged ids match, 2 are resent with retryCount + 1.
                    val unprocessedEvents =
                        list.filterNot { eventsProcessed == null || it.requestId in eventsProcessed }
                    // Each retry launches its own coroutine; this one does not wait for it.
                    trackBatchEvents(unprocessedEvents, retryCount + 1)
                }

            } catch (e: Exception) {
                sendExceptionToCrashlytics(e)
            }
        }
    }

    fun trackLocationEvent(location: Location, isForegroundService: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // LinkedHashMap keeps keys in insertion order.
                val data = LinkedHashMap<String, String>()
                data["altitude"] = location.altitude.toString()
                data["bearing"] = location.bearing.toString()
                data["horizontal_accuracy"] = location.accuracy.toString()
                data["latitude"] = location.latitude.toString()
                data["longitude"] = location.longitude.toString()
                data["speed"] = location.speed.toString()
                data["timestamp"] = location.time.toString()

                // These accuracy getters exist only from Android O on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    data["bearing_accuracy"] = location.bearingAccuracyDegrees.toString()
                    data["speed_accuracy"] = location.speedAccuracyMetersPerSecond.toString()
                    data["vertical_accuracy"] = location.verticalAccuracyMeters.toString()
                }

                if (isForegroundService) {
                    // The key is omitted rather than set to "false" when not from the foreground
                    // service.
                    data["is_foreground_service"] = "true"
                }

                analytics.logEvent("location", data)
                repository.publishBackgroundEvent(
                    ClientEventInput(
                        requestId = UUID.randomUUID().toString(),
                        name = "location",
                        data = Optional.presentIfNotNull(data)
                    )
                )
            } catch (e: Exception) {
                sendExceptionToCrashlytics(e)
            }
        }
    }
}
