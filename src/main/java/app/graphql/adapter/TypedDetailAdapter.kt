/*
 * Converts the AvailableBids result between JSON and its model. The model combines __typename with
 * a fragment that PageConnectionAdapter2 reads from the same JSON object. Reading happens in two
 * passes over one object: first the __typename scan, then a rewind and the fragment read. Writing
 * puts __typename and then the fragment's fields into one object, without nested braces.
 */
package app.graphql.adapter

import app.data.graphql.PageConnectionAdapter2
import app.graphql.AvailableBidsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedDetailAdapter : Adapter<AvailableBidsQuery.AvailableBids> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableBidsQuery.AvailableBids {
        var typename: String? = null
        
            // The loop runs while selectName returns 0, which happens only for __typename, and it
            // ends on -1. By then the reader is past the fields it has read, so the fragment could
            // not see them without the rewind.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
              typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
        
        // The fragment is read from the start of the same object.
        reader.rewind()
        // Rewinding needs a reader that can return to the object's start, as the buffered reader
        // from obj(true) can.
        val partnerBidConnectionFragment = PageConnectionAdapter2.fromJson(reader, customScalarAdapters)
        // A missing __typename makes typename!! throw NullPointerException after the fragment has
        // already been read.
        return AvailableBidsQuery.AvailableBids(
      __typename = typename!!,
      partnerBidConnectionFragment = partnerBidConnectionFragment
    )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableBidsQuery.AvailableBids) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment's fields are written flat next to __typename, matching the single object
        // that fromJson reads.
        PageConnectionAdapter2.toJson(writer, customScalarAdapters, value.partnerBidConnectionFragment)    }
}
