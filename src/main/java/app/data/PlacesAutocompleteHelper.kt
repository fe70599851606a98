/*
 * Wraps the Google Places SDK to search for addresses and fetch their components, using a type
 * filter supplied by the caller. searchAutocomplete is the entry point. On first use it
 * initializes Places and creates the client, starts a session token if none is held, then requests
 * US-only predictions and passes the response to the callback. fetchPlaceDetails reuses the same
 * client and token to request only address components for a chosen prediction id, so it sends
 * nothing until a search has created the client. clearSessionToken drops the token so that the
 * next search opens a new session. Failures of either request are only logged.
 */
package app.data

import com.atm.atm.application.ATMApplication
import com.atm.atm.features.invest.fragments.PlaceTypeFilter
import com.atm.atm.shared.util.AppLog
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient

class PlacesAutocompleteHelper(private val app: ATMApplication) {

    /**
     * Created on the first search that has a non-null filter, then kept for the helper's lifetime.
     */
    private var placesClient: PlacesClient? = null
    /**
     * Shared by prediction and place requests so both fall within one session. It is null until a
     * search starts one, and null again after clearSessionToken.
     */
    private var sessionToken: AutocompleteSessionToken? = null

    private fun onPlaceFetchFailure(exception: Exception) {
        if (exception is ApiException) {
            AppLog.log("Place", "Place not found: ${exception.message}")
            val statusCode = exception.statusCode
        }

    }

    /**
     * Invokes onSuccess only when the request succeeds. If the client is null, nothing is sent and
     * no callback runs.
     */
    private fun fetchAutocompletePredictions(
        query: String,
        placeTypeFilter: PlaceTypeFilter,
        onSuccess: (FindAutocompletePredictionsResponse) -> Unit
    ) {

        val builder = FindAutocompletePredictionsRequest.builder()
            .setCountries("US")
            .setTypeFilter(placeTypeFilter.typeFilter)
            .setSessionToken(sessionToken)
            .setQuery(query)

        val request = builder.build()

        placesClient?.apply {
            findAutocompletePredictions(request)?.addOnSuccessListener { response ->
                onSuccess.invoke(response)
            }?.addOnFailureListener { exception: Exception ->
                onAutocompleteFailure(exception)
            }
        }
    }

    private fun onAutocompleteFailure(exception: Exception) {
        if (exception is ApiException) {
            AppLog.log("InvestKYCEditAddressFragment", "Place not found: ${exception.statusCode}")
        }
    }

    /**
     * Only id is read here, as the place id sent to fetchPlace; placeTypeFilter and list are
     * unused. The callback receives the response only on success.
     */
    fun fetchPlaceDetails(
        id: String,
        placeTypeFilter: PlaceTypeFilter?,
        list: List<AutocompletePrediction>?,
        onPlaceFetchSuccess: (FetchPlaceResponse) -> Unit
    ) {

        // Only address components are requested, so the other Place fields in the response are
        // left unset.
        val placeFields = listOf(Place.Field.ADDRESS_COMPONENTS)

        val request = FetchPlaceRequest.builder(id, placeFields)
            .setSessionToken(sessionToken)
            .build()

        placesClient?.apply {
            fetchPlace(request)?.addOnSuccessListener { response ->
                onPlaceFetchSuccess.invoke(response)
            }?.addOnFailureListener { exception ->
                onPlaceFetchFailure(exception)
            }
        }
    }

    fun searchAutocomplete(
        searchTerm: String,
        placeTypeFilter: PlaceTypeFilter?,
        onAutocompleteSuccess: (FindAutocompletePredictionsResponse) -> Unit
    ) {

        // A null filter skips every step: no initialization, no request and no callback.
        placeTypeFilter?.let { _placeTypeFilter ->

            if (placesClient == null) {
                val apiKey = this.getApiKey()
                Places.initialize(app.applicationContext, apiKey)
                placesClient = Places.createClient(app.applicationContext)
            }

            if (sessionToken == null) {
                sessionToken = AutocompleteSessionToken.newInstance()
            }

            fetchAutocompletePredictions(searchTerm, _placeTypeFilter, onAutocompleteSuccess)

        }

    }

    /**
     * Supplies the key passed to Places.initialize when the client is first created.
     */
    private fun getApiKey(): String {
        return "YOUR_PLACES_API_KEY"
    }

    /**
     * The next searchAutocomplete creates a fresh token. A fetchPlaceDetails call made before that
     * search sends a null token.
     */
    fun clearSessionToken() {
        sessionToken = null
    }
}
