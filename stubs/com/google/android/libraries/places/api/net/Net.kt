// Stand-in for the Google Places SDK's client, requests and responses (not served). Predictions are
// computed from the query: an address query keeps the street the user typed and completes it with
// the towns of a small US set that match the rest of the query; town and region queries match
// town, state and ZIP code prefixes. A place id carries the address it names, so a lookup needs no
// server.
package com.google.android.libraries.places.api.net

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter

class FindAutocompletePredictionsRequest private constructor(
    val query: String,
    val typeFilter: TypeFilter?,
    val countries: List<String>,
    val sessionToken: AutocompleteSessionToken?
) {
    class Builder {
        private var query = ""
        private var typeFilter: TypeFilter? = null
        private var countries = listOf<String>()
        private var sessionToken: AutocompleteSessionToken? = null

        fun setQuery(query: String) = apply { this.query = query }
        fun setTypeFilter(typeFilter: TypeFilter?) = apply { this.typeFilter = typeFilter }
        fun setCountries(vararg countries: String) = apply { this.countries = countries.toList() }
        fun setSessionToken(token: AutocompleteSessionToken?) = apply { sessionToken = token }
        fun build() = FindAutocompletePredictionsRequest(query, typeFilter, countries, sessionToken)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)

class FetchPlaceRequest private constructor(
    val placeId: String,
    val placeFields: List<Place.Field>,
    val sessionToken: AutocompleteSessionToken?
) {
    class Builder(private val placeId: String, private val placeFields: List<Place.Field>) {
        private var sessionToken: AutocompleteSessionToken? = null

        fun setSessionToken(token: AutocompleteSessionToken?) = apply { sessionToken = token }
        fun build() = FetchPlaceRequest(placeId, placeFields, sessionToken)
    }

    companion object {
        @JvmStatic
        fun builder(placeId: String, placeFields: List<Place.Field>) = Builder(placeId, placeFields)
    }
}

class FetchPlaceResponse(val place: Place)

class PlacesClient internal constructor() {

    private class Town(val city: String, val stateCode: String, val state: String, val zip: String)

    private val towns = listOf(
        Town("New York", "NY", "New York", "10001"),
        Town("Los Angeles", "CA", "California", "90012"),
        Town("Chicago", "IL", "Illinois", "60601"),
        Town("Springfield", "IL", "Illinois", "62701"),
        Town("Houston", "TX", "Texas", "77002"),
        Town("Phoenix", "AZ", "Arizona", "85004"),
        Town("Philadelphia", "PA", "Pennsylvania", "19107"),
        Town("Seattle", "WA", "Washington", "98101"),
    )

    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val query = request.query.trim()
        /**
         * The countries and session token are never read in this stub, unlike the Places SDK,
         * which limits predictions to the requested countries.
         */
        val predictions = if (query.isEmpty()) emptyList() else when (request.typeFilter) {
            TypeFilter.CITIES -> towns.filter { it.city.startsWith(query, ignoreCase = true) }
                .map { prediction(Address(city = it.city, state = it.stateCode, zip = it.zip), it.city, "${it.stateCode}, USA") }
            TypeFilter.REGIONS -> towns.filter {
                it.zip.startsWith(query) || it.state.startsWith(query, ignoreCase = true) || it.stateCode.equals(query, ignoreCase = true)
            }.map {
                if (query.first().isDigit()) prediction(Address(city = it.city, state = it.stateCode, zip = it.zip), it.zip, "${it.city}, ${it.stateCode}, USA")
                else prediction(Address(state = it.stateCode), it.state, "USA")
            }.distinctBy { it.placeId }
            else -> addressPredictions(query)
        }
        /**
         * The returned task is already complete, while the SDK's task completes only after its
         * network request returns.
         */
        return Tasks.forResult(FindAutocompletePredictionsResponse(predictions.take(5)))
    }

    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        // An id that carries no address fields still gives a place, with only the United States
        // component, where the Places SDK fails the task for an unknown id.
        val uri = Uri.parse(request.placeId)
        val address = Address(
            uri.getQueryParameter("number").orEmpty(), uri.getQueryParameter("route").orEmpty(),
            uri.getQueryParameter("city").orEmpty(), uri.getQueryParameter("state").orEmpty(),
            uri.getQueryParameter("zip").orEmpty()
        )
        val town = towns.firstOrNull { it.stateCode == address.state }
        // The placeFields list is ignored here: the id and address components are always filled,
        // while the Places SDK fills only the fields it was asked for.
        val components = listOfNotNull(
            component(address.number, address.number, "street_number"),
            component(address.route, address.route, "route"),
            component(address.city, address.city, "locality", "political"),
            component(town?.state ?: address.state, address.state, "administrative_area_level_1", "political"),
            component(address.zip, address.zip, "postal_code"),
            AddressComponent("United States", "US", listOf("country", "political")),
        )
        return Tasks.forResult(FetchPlaceResponse(Place(request.placeId, AddressComponents(components))))
    }

    /**
     * "12 Main St, Spring" gives "12 Main St" in each town whose name starts with "Spring"; without
     * a town part, in every town of the set.
     */
    private fun addressPredictions(query: String): List<AutocompletePrediction> {
        val parts = query.split(",").map { it.trim() }
        val street = parts.first()
        val number = street.takeWhile { it.isDigit() }
        val route = street.drop(number.length).trim()
        if (route.isEmpty()) return emptyList()
        val townPart = parts.getOrNull(1).orEmpty()
        return towns.filter { it.city.startsWith(townPart, ignoreCase = true) }.map {
            prediction(Address(number, route, it.city, it.stateCode, it.zip), street, "${it.city}, ${it.stateCode}, USA")
        }
    }

    private class Address(
        val number: String = "",
        val route: String = "",
        val city: String = "",
        val state: String = "",
        val zip: String = ""
    )

    private fun prediction(address: Address, primary: String, secondary: String): AutocompletePrediction {
        val id = Uri.Builder().scheme("place").authority("standin")
            .appendQueryParameter("number", address.number).appendQueryParameter("route", address.route)
            .appendQueryParameter("city", address.city).appendQueryParameter("state", address.state)
            .appendQueryParameter("zip", address.zip).build().toString()
        return AutocompletePrediction(id, primary, secondary)
    }

    private fun component(name: String, shortName: String, vararg types: String) =
        if (name.isEmpty()) null else AddressComponent(name, shortName, types.toList())
}
