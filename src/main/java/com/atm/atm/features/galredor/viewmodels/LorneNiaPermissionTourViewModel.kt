/*
 * Drives a three-step permissions tutorial: it builds the page list as Compose state and records
 * that the user finished the first-time flow. generateTourPages fetches app settings on the IO
 * dispatcher and embeds the payout amount in the third page's text. It also attaches a callback to
 * each page that publishes a tap analytic and then posts the matching NavigationEvent. The screen
 * therefore reacts to navigationEvents instead of acting on the tap itself.
 * userCompletedLorneNiaFTUE writes a user-state flag, and both coroutines route failures to
 * errorEvent.
 */
package com.atm.atm.features.galredor.viewmodels

import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventPublisherRepository
import app.common.PhoneNumberFormatter
import app.data.AppSettingsRepository
import app.data.UserStateRepository
import app.user.state.UserState
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lornenia.LorneNiaPermissionsTutorialPageState
import galredor.compose.UiState

class LorneNiaPermissionTourViewModel(
    private val resources: Resources,
    private val userStateRepository: UserStateRepository,
    private val appSettingsRepository: AppSettingsRepository,
    eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {
    val navigationEvents = MutableLiveData<NavigationEvent>()

    val errorEvent = MutableLiveData<Exception>()

    val isLoading = MutableLiveData<Boolean>()

    /**
     * Starts empty and is replaced as a whole by generateTourPages.
     */
    val tourPages = mutableStateOf(emptyList<LorneNiaPermissionsTutorialPageState>())

    val state = mutableStateOf<UiState?>(null)

    fun generateTourPages() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val appSettings = appSettingsRepository.fetchAppSettings()
                // Falls back to 0.07 when the setting is null; the value is used only in the step
                // 3 blurb.
                val payoutValue = appSettings.locationPayoutAmount ?: 0.07

                // Each onCta lambda captures this view model and runs when the screen invokes it,
                // not while the list is built. Inside it the analytic is published before the
                // navigation event is posted, so the tap event is sent before observers receive
                // the navigation.
                tourPages.value = listOf(
                    LorneNiaPermissionsTutorialPageState(
                        headerCopy = "Step 1 - Allow Location While Using the App",
                        headerBlurbCopy = "When asked to allow location access, select “While using the app.”",
                        imageResId = R.drawable.galredor_select_while_using_app,
                        analyticToTrack = "screen_view.galredor_permissions_location_while_using",
                        ctaText = "Allow Location Access",
                        onCta = {
                            publishEvent("button_tap.galredor_permissions_location_while_using_next")
                            navigationEvents.postValue(NavigationEvent.WhileUsingNext)
                        }
                    ),
                    LorneNiaPermissionsTutorialPageState(
                        headerCopy = "Step 2 - Allow Location All the Time",
                        headerBlurbCopy = "Select “Allow all the time” when prompted. This is required to" +
                                " earn Location Rewards!",
                        imageResId = R.drawable.galredor_allow_always,
                        analyticToTrack = "screen_view.galredor_permissions_location_always_allow",
                        ctaText = "Next",
                        onCta = {
                            publishEvent("button_tap.galredor_permissions_location_always_allow_next")
                            navigationEvents.postValue(NavigationEvent.AlwaysAllowNext)
                        }
                    ),
                    LorneNiaPermissionsTutorialPageState(
                        headerCopy = "Step 3 - Look out for notifications",
                        headerBlurbCopy = "Make sure push notifications are enabled so you’re notified when there are" +
                                " relevant offers nearby.\n\nLocation rewards are most common near big box stores, gas stations, and" +
                                " supermarkets. Keep an eye out while you’re running errands and you could" +
                                " instantly earn up to ${PhoneNumberFormatter.formatCurrency(payoutValue, true)}" +
                                " just for opening a notification and viewing an offer for a store near you!\n\n" +
                                "Consider opening the Pocketly app before heading out to help “wake it up“.",
                        imageResId = null,
                        analyticToTrack = "screen_view.galredor_permissions_push_note",
                        ctaText = "Allow Push Notifications",
                        onCta = {
                            publishEvent("button_tap.galredor_permissions_push_note_next")
                            navigationEvents.postValue(NavigationEvent.PushNoteNext)
                        }
                    )
                )
            } catch (e: Exception) {
                // Failures from the settings fetch or resource lookups end up here, and tourPages
                // keeps its prior value.
                errorEvent.postValue(e)
            }
        }
    }

    /**
     * Marks the first-time flow as complete by writing the completed_galredor_ftue key as enabled.
     * The write happens only when the repository reports the flow as not yet completed. For
     * example, the first call writes the flag, and a later call reads true and makes no second
     * update.
     */
    fun userCompletedLorneNiaFTUE() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Inverts the completion check, so a true result means nothing has been recorded
                // yet.
                val isFreshInstall = !userStateRepository.hasUserCompletedLorneNiaFTUE()
                if (isFreshInstall) {
                    userStateRepository.updateUserState(
                        UserState(
                            key = "completed_galredor_ftue",
                            value = "enabled"
                        )
                    )
                }
            } catch (e: Exception) {
                errorEvent.postValue(e)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the disposables inherited from the base class when the view model is destroyed.
        disposables.clear()
    }

    companion object
}
