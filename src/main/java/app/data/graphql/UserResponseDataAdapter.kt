/*
 * Decodes a number input's user response by reading __typename, rewinding, and passing the same
 * object to AlteFenResponseAdapter2 for the response fragment. toJson writes __typename and then
 * the fragment's fields directly after it, matching the read order.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Builds InputNumberFragment.UserResponse; the fragment part goes through
 * AlteFenResponseAdapter2, shared with AlteFenUserResponseAdapter.
 */
public object UserResponseDataAdapter : Adapter<InputNumberFragment.UserResponse> {
    /**
     * Only __typename is matched; other keys are skipped on the first pass and left for
     * AlteFenResponseAdapter2 after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputNumberFragment.UserResponse {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment's fields
        reader.rewind()
        val alteFenResponseFragment = AlteFenResponseAdapter2.fromJson(reader, customScalarAdapters)

        return InputNumberFragment.UserResponse(
            __typename = __typename!!,
            alteFenResponseFragment = alteFenResponseFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InputNumberFragment.UserResponse) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No key is written before the fragment, so its fields join the same object as __typename.
        AlteFenResponseAdapter2.toJson(writer, customScalarAdapters, value.alteFenResponseFragment)
    }
}
