/*
 * Writes the variables of AdForPlacementQuery as JSON fields and refuses to read them back. The
 * four keys go out in a fixed order: placementId, adId, supportedAdTypes, supportedAdAttributes.
 */
package app.data.adapters

import app.graphql.adapters.AdTypeAdapter
import app.graphql.adapters.HtmlAdInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import offers.AdForPlacementQuery

object AdPlacementInputAdapter : Adapter<AdForPlacementQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AdForPlacementQuery {
        // Every call throws an IllegalStateException from error(), so this adapter can only
        // serialise.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AdForPlacementQuery,
    ) {
        writer.name("placementId")
        // placementId goes through the non-null StringAdapter, while adId may be written as JSON
        // null.
        StringAdapter.toJson(writer, customScalarAdapters, value.placementId)
        writer.name("adId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.adId)
        writer.name("supportedAdTypes")
        // AdTypeAdapter writes each supported ad type as one element of a JSON array.
        AdTypeAdapter.list().toJson(
            writer,
            customScalarAdapters,
            value.supportedAdTypes,
        )
        writer.name("supportedAdAttributes")
        // A null attribute object is written as JSON null; otherwise HtmlAdInputAdapter writes it
        // as a nested object.
        HtmlAdInputAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.supportedAdAttributes,
        )
    }
}
