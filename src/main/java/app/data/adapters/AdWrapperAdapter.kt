/*
 * Turns one adForPlacement object into an AdForPlacement holding its __typename and the
 * AdResponseAdapter result read from that same object, and writes both back into a single JSON
 * object. Reading scans the object once for __typename, rewinds, and then lets AdResponseAdapter
 * parse the whole object a second time.
 */
package app.data.adapters

import app.graphql2.AdResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.AdForPlacementQuery

/**
 * Reads the __typename, then hands the whole object to AdResponseAdapter, so callers must supply a
 * reader that can rewind.
 */
object AdWrapperAdapter : Adapter<AdForPlacementQuery.AdForPlacement> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AdForPlacementQuery.AdForPlacement {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val _AdResponse = AdResponseAdapter.fromJson(reader, customScalarAdapters)
        // Throws NullPointerException when the object had no __typename key. By then the fragment
        // has already been parsed.
        val __typename1 = __typename!!
        return AdForPlacementQuery.AdForPlacement(
            __typename = __typename1,
            adUnionFragment = _AdResponse,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AdForPlacementQuery.AdForPlacement,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No key is written before this call, so the fragment adapter's output lands in the same
        // object right after __typename.
        AdResponseAdapter.toJson(writer, customScalarAdapters, value.adUnionFragment)
    }
}
