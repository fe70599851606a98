package com.atm.atm.features.settings.viewmodels

import com.atm.atm.features.invest.fragments.PlaceTypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import kotlinx.coroutines.withContext
import mr.c1_2

/** Publishes the prediction items for the search term, or the error raised while building them. */
suspend fun AccountSettingsViewModel.searchTermEnteredTask(
    type: PlaceTypeFilter?,
    response: FindAutocompletePredictionsResponse
) {
    try {
        // Items are built on the context from c1_2.a(). Publishing below runs after withContext
        // returns to the caller's context.
        val items = withContext(c1_2.a()) {
            searchPlacePredictionsItemsTask(type, response)
        }
        _investmentStatements.value = Pair(type, items)
    } catch (e: Exception) {
        // A failure inside withContext lands here, so no items are published for that search.
        _errorState.value = e
    }
}
