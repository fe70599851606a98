/*
 * Reads and writes the top-level data of AdForPlacementQuery, whose only field is adForPlacement.
 * In both directions that field is handed to AdWrapperAdapter, wrapped so that the object is
 * buffered and may be null.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import offers.AdForPlacementQuery

object AdForPlacementAdapter : Adapter<AdForPlacementQuery.Data> {
    private val RESPONSE_NAMES = listOf("adForPlacement")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AdForPlacementQuery.Data {
        var _adForPlacement: AdForPlacementQuery.AdForPlacement? = null
        while (true) {
            // Any result other than 0 ends the loop. If the key never appears, _adForPlacement
            // stays null and Data is built with null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _adForPlacement =
                    AdWrapperAdapter.obj(true).nullable().fromJson(
                        reader,
                        customScalarAdapters,
                    )
                else -> break
            }
        }
        return AdForPlacementQuery.Data(_adForPlacement)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AdForPlacementQuery.Data,
    ) {
        writer.name("adForPlacement")
        // Uses the same obj(true).nullable() chain as fromJson, so a null adForPlacement is
        // written as JSON null.
        AdWrapperAdapter.obj(true).nullable().toJson(
            writer,
            customScalarAdapters,
            value.adForPlacement,
        )
    }
}
