/*
 * Writes a PartnerOfferQuery's id and servedImpressionId as two required string pairs in fixed
 * order, as JSON for a request. Reading is refused.
 */
package app.data.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PartnerOfferQuery

/**
 * Write-only: fromJson always throws, so this adapter cannot parse a response.
 */
object PartnerOfferIdInputAdapter : Adapter<PartnerOfferQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PartnerOfferQuery {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * No object braces are written here; the caller must open the object before this call and
     * close it after.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PartnerOfferQuery
    ) {

        // StringAdapter is not a nullable adapter, so both values go out as plain strings.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("servedImpressionId")
        StringAdapter.toJson(writer, customScalarAdapters, value.servedImpressionId)
    }

}
