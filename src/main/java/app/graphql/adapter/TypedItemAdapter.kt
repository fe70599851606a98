/*
 * Converts the AddonInstrument result between JSON and its model. The model combines __typename
 * with a fragment parsed by SecurityAdapter from the same JSON object. fromJson scans the object
 * once for __typename, rewinds, and lets SecurityAdapter read it again from the start. toJson
 * writes __typename followed by the fragment's fields into one object, without nested braces.
 */
package app.graphql.adapter

import app.data.graphql.SecurityAdapter
import app.graphql.AddonInstrumentQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedItemAdapter : Adapter<AddonInstrumentQuery.AddonInstrument> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddonInstrumentQuery.AddonInstrument {
        var typename: String? = null
        
            // Only __typename makes selectName return 0, and -1 ends the loop. After the loop the
            // reader has passed the fields it read, so the fragment needs the rewind to see them.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
              typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
        
        // The fragment is read from the start of the same object.
        reader.rewind()
        // rewind only works on a reader that can go back to the object's start, such as the
        // buffered reader created by obj(true).
        val fullAddonInstrumentFragment = SecurityAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws NullPointerException when the object carried no __typename.
        return AddonInstrumentQuery.AddonInstrument(
      __typename = typename!!,
      fullAddonInstrumentFragment = fullAddonInstrumentFragment
    )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddonInstrumentQuery.AddonInstrument) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment's fields are written into the same object as __typename, mirroring the
        // single-object read.
        SecurityAdapter.toJson(writer, customScalarAdapters, value.fullAddonInstrumentFragment)    }
}
