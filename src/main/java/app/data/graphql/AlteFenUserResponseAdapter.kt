package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Same layout as UserResponseDataAdapter but builds InputAdministrativeAreaFragment.UserResponse;
 * both hand the fragment part to AlteFenResponseAdapter2.
 */
public object AlteFenUserResponseAdapter : Adapter<InputAdministrativeAreaFragment.UserResponse> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputAdministrativeAreaFragment.UserResponse {
        var __typename: String? = null

        while (true) {
            // Only index 0, "__typename", is read here; anything else stops the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment's fields
        reader.rewind()
        val alteFenResponseFragment = AlteFenResponseAdapter2.fromJson(reader, customScalarAdapters)

        // Throws NullPointerException if __typename was absent.
        return InputAdministrativeAreaFragment.UserResponse(
            __typename = __typename!!,
            alteFenResponseFragment = alteFenResponseFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InputAdministrativeAreaFragment.UserResponse) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields are written unkeyed right after __typename, the order fromJson reads them.
        AlteFenResponseAdapter2.toJson(writer, customScalarAdapters, value.alteFenResponseFragment)
    }
}
