package app.data.adapters

import app.graphql2.AdResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.AdsForPlacementQuery

object AdsPlacementFragmentAdapter : Adapter<AdsForPlacementQuery.Node> {
    private val TYPENAME_FIELDS = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AdsForPlacementQuery.Node {
        // Only __typename is taken in this first pass; the fragment's fields are left for the
        // second pass.
        var typename: String? = null
        while(true) {
            when(reader.selectName(TYPENAME_FIELDS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        val adUnionFragment = AdResponseAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename makes !! throw NullPointerException, even though the fragment
        // itself was read.
        return AdsForPlacementQuery.Node(
            __typename = typename!!,
            adUnionFragment = adUnionFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AdsForPlacementQuery.Node
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment gets no key of its own and is written straight after __typename, matching
        // how fromJson reads both from one object.
        AdResponseAdapter.toJson(writer, customScalarAdapters, value.adUnionFragment)
    }

}
