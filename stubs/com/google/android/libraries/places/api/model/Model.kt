// Stand-in for the Google Places SDK's model classes (not served): predictions, places and their
// address parts, as the app reads them.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle
import java.util.UUID

enum class TypeFilter { ADDRESS, CITIES, REGIONS }

class AutocompleteSessionToken private constructor(private val id: String) {
    override fun toString() = id

    companion object {
        @JvmStatic
        fun newInstance() = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}

class AutocompletePrediction(
    val placeId: String,
    private val primaryText: String,
    private val secondaryText: String
) {
    /**
     * The style argument is ignored in this stub, unlike the Places SDK, which applies it to the
     * parts of the text that match the query.
     */
    fun getPrimaryText(style: CharacterStyle?) = SpannableString(primaryText)

    fun getSecondaryText(style: CharacterStyle?) = SpannableString(secondaryText)

    fun getFullText(style: CharacterStyle?) =
        SpannableString(if (secondaryText.isEmpty()) primaryText else "$primaryText, $secondaryText")
}

class AddressComponent(val name: String, val shortName: String?, val types: List<String>)

class AddressComponents(private val components: List<AddressComponent>) {
    fun asList(): List<AddressComponent> = components
}

class Place(val id: String?, val addressComponents: AddressComponents?) {
    enum class Field { ID, ADDRESS_COMPONENTS }
}
