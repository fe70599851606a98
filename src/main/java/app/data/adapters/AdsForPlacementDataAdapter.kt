/*
 * Reads and writes the top-level data object of AdsForPlacementQuery, which holds one key,
 * adsForPlacement. That key's value is handed to NodesResultAdapter, wrapped so that a JSON null
 * maps to a Kotlin null and a JSON object is read without buffering.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.AdsForPlacementQuery

object AdsForPlacementDataAdapter : Adapter<AdsForPlacementQuery.Data> {
    /**
     * The index of each name in this list is what selectName returns, so "adsForPlacement" maps to
     * branch 0.
     */
    private val ADS_FOR_PLACEMENT_FIELDS = listOf("adsForPlacement")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AdsForPlacementQuery.Data {
        var adsForPlacement: AdsForPlacementQuery.AdsForPlacement? = null
        // selectName skips keys that are not in the list and returns -1 at the end of the object,
        // which reaches else and ends the loop.
        while (true) {
            when (reader.selectName(ADS_FOR_PLACEMENT_FIELDS)) {
                0 -> adsForPlacement = NullableAdapter(
                    ObjectAdapter(
                        NodesResultAdapter, false)
                )
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appears, adsForPlacement stays null and Data is still built; absence is
        // not an error here.
        return AdsForPlacementQuery.Data(
            adsForPlacement = adsForPlacement
        )
    }

    /**
     * Only the key and its value are written; the braces of the enclosing data object come from
     * the caller.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AdsForPlacementQuery.Data
    ) {
        writer.name("adsForPlacement")
        // Uses the same chain as fromJson; change both together or written data won't read back the same.
        NullableAdapter(ObjectAdapter(NodesResultAdapter, false))
            .toJson(writer, customScalarAdapters, value.adsForPlacement)
    }

}
