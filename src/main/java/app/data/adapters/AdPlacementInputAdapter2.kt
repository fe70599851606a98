/*
 * Writes an AdsForPlacementQuery as JSON name/value pairs, four keys in a fixed order, each
 * through the Apollo adapter that matches the field's type and nullability. Only toJson is usable,
 * and it opens no object itself, so the caller must have started the surrounding JSON object and
 * must close it afterwards.
 */
package app.data.adapters

import app.graphql.adapters.AdTypeAdapter
import app.graphql.adapters.HtmlAdInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.AdsForPlacementQuery

/**
 * Write-only: fromJson throws IllegalStateException on every call.
 */
object AdPlacementInputAdapter2 : Adapter<AdsForPlacementQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AdsForPlacementQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AdsForPlacementQuery
    ) {

        writer.name("placementId")
        StringAdapter.toJson(writer, customScalarAdapters, value.placementId)

        writer.name("adId")
        // A null adId still writes the key, followed by a JSON null, instead of leaving the pair
        // out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.adId)

        writer.name("supportedAdTypes")
        // The list itself is not nullable here: an empty list is written as [] and each element
        // goes through AdTypeAdapter in list order.
        ListAdapter(AdTypeAdapter).toJson(writer, customScalarAdapters, value.supportedAdTypes)

        writer.name("supportedAdAttributes")
        // Null writes JSON null; otherwise ObjectAdapter wraps HtmlAdInputAdapter's fields in
        // their own nested braces, with no buffering (false).
        NullableAdapter(ObjectAdapter(HtmlAdInputAdapter, false))
            .toJson(writer, customScalarAdapters, value.supportedAdAttributes)

    }

}
