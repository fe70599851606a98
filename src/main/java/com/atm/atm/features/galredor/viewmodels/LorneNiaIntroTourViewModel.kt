/*
 * Builds the three pages of an introductory tour on a background coroutine and exposes them as
 * Compose state for a screen to render. generateTourPages reads the app settings once and formats
 * the payout amount into the first and third headers. It then replaces tourPages with the full
 * list. Any exception from the settings fetch or a resource lookup is posted to errorEvent
 * instead, and tourPages keeps its previous value, which is empty until the first success. Pages
 * appear only after a caller invokes generateTourPages.
 */
package com.atm.atm.features.galredor.viewmodels

import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventPublisherRepository
import app.common.PhoneNumberFormatter
import app.config.LottieAssets
import app.data.AppSettingsRepository
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lornenia.LorneNiaIntroTourPageState
import galredor.compose.UiState

class LorneNiaIntroTourViewModel(
    private val resources: Resources,
    private val appSettingsRepository: AppSettingsRepository,
    eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {
    val navigationEvents = MutableLiveData<NavigationEvent>()

    val errorEvent = MutableLiveData<Exception>()

    @Suppress("unused")
    private val isLoading = MutableLiveData<Boolean>()

    val tourPages = mutableStateOf(emptyList<LorneNiaIntroTourPageState>())

    val state = mutableStateOf<UiState?>(null)

    fun generateTourPages() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val appSettings = appSettingsRepository.fetchAppSettings()
                // locationPayoutAmount may be null, and 0.07 is substituted so both headers always
                // have an amount to format.
                val payoutValue = appSettings.locationPayoutAmount ?: 0.07

                // The whole list is assigned in one step, so observers never see a partial tour.
                // Each amount is passed as a format argument and wrapped in spaces.
                tourPages.value = listOf(
                    LorneNiaIntroTourPageState(
                        headerCopy = resources.getString(
                            R.string.galredor_tour_header_page_1,
                            " ${PhoneNumberFormatter.formatCurrency(payoutValue, true)} "
                        ),
                        blurbCopy = null,
                        lottieAssetPath = LottieAssets.locationAntMap,
                        footerCopy = resources.getString(R.string.galredor_tour_footer_page_1),
                        ctaCopy = "Next",
                        analyticToTrack = EVENT_TAG
                    ),
                    LorneNiaIntroTourPageState(
                        headerCopy = resources.getString(R.string.galredor_tour_header_page_2),
                        blurbCopy = resources.getString(R.string.galredor_tour_blurb_page_2),
                        footerCopy = resources.getString(R.string.galredor_tour_footer_page_2),
                        imageResId = R.drawable.galredor_push_note,
                        ctaCopy = "Next",
                        analyticToTrack = EVENT_TAG
                    ),
                    LorneNiaIntroTourPageState(
                        headerCopy = resources.getString(
                            R.string.galredor_tour_header_page_3,
                            " ${PhoneNumberFormatter.formatCurrency(payoutValue, true)}"
                        ),
                        blurbCopy = resources.getString(R.string.galredor_tour_blurb_page_3),
                        footerCopy = resources.getString(R.string.galredor_tour_footer_page_3),
                        imageResId = R.drawable.galredor_ant_map,
                        ctaCopy = "Activate Location Rewards",
                        analyticToTrack = EVENT_TAG
                    )
                )
            } catch (e: Exception) {
                // postValue is used because this block runs on the IO dispatcher rather than the
                // main thread.
                errorEvent.postValue(e)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Also clears the disposables inherited from EventPublisherViewModel when the view model
        // is destroyed.
        disposables.clear()
    }

    companion object {
        /**
         * Screen-view analytic name shared by all three intro pages.
         */
        private const val EVENT_TAG = "screen_view.galredor_tour"
    }
}
