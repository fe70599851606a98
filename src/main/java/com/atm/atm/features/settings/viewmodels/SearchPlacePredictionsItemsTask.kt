package com.atm.atm.features.settings.viewmodels

import adapter.delegate.ListItem
import com.atm.atm.features.invest.fragments.PlaceTypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

/** Maps the Places autocomplete predictions to list items. */
suspend fun AccountSettingsViewModel.searchPlacePredictionsItemsTask(
    type: PlaceTypeFilter?,
    response: FindAutocompletePredictionsResponse
): List<ListItem> = buildPlacePredictionsOf(
    type, response.autocompletePredictions
)
