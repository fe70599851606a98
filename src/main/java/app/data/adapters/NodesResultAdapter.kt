/*
 * Reads and writes the AdsForPlacement result of AdsForPlacementQuery, whose only field is a nodes
 * array that AdsPlacementFragmentAdapter converts element by element.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import offers.AdsForPlacementQuery

// Adapter for AdsForPlacement
object NodesResultAdapter : Adapter<AdsForPlacementQuery.AdsForPlacement> {
    private val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AdsForPlacementQuery.AdsForPlacement {
        // Stays null when the object has no nodes key, and AdsForPlacement accepts that without
        // throwing.
        var nodes: List<AdsForPlacementQuery.Node?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers each element so the element adapter can rewind. The outer
                // nullable accepts a null array and the inner one a null element.
                0 -> nodes = AdsPlacementFragmentAdapter
                    .obj(true)
                    .nullable()
                    .list()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Create the AdsForPlacement instance directly from the read data
        val result = AdsForPlacementQuery.AdsForPlacement(
            nodes = nodes,
        )
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AdsForPlacementQuery.AdsForPlacement,
    ) {
        writer.name("nodes")
        // Uses the same adapter chain as fromJson, so a null list or a null element is written as
        // JSON null.
        AdsPlacementFragmentAdapter
            .obj(true)
            .nullable()
            .list()
            .nullable()
            .toJson(writer, customScalarAdapters, value.nodes)
    }
}
