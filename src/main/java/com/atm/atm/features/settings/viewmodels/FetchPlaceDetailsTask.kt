/*
 * Finishes a Places detail fetch: closes the places repository, stops loading and publishes the
 * fetched place, or publishes the thrown exception instead.
 */
package com.atm.atm.features.settings.viewmodels

import com.google.android.libraries.places.api.net.FetchPlaceResponse

/** Handlers for the Places fetch completion/failure. */
suspend fun AccountSettingsViewModel.fetchPlaceDetailsTask(response: FetchPlaceResponse) {
    try {
        placesRepository.close()
        _loading.value = false
        _selectedPlace.value = response.place
    } catch (e: Exception) {
        // Loading is turned off here too, because closing the repository can throw before loading
        // was reset.
        _loading.value = false
        _errorState.value = e
    }
}
