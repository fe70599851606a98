/*
 * Writes PartnerBidResponseInput as input JSON: an optional clientMutationId, then a required
 * response object whose fields come from BidActionInputAdapter. Reading throws.
 */
package app.adapters

import app.graphql.input.PartnerBidResponseInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ResponseInputAdapter : Adapter<PartnerBidResponseInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerBidResponseInput = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerBidResponseInput
  ) {
    // optional fields are only written when a value is present
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
    }
    writer.name("response")
    // response is not Optional, so it is always written. ObjectAdapter wraps
    // BidActionInputAdapter's bidId and actionChoice in an object of their own, nested under
    // response.
    ObjectAdapter(BidActionInputAdapter, false).toJson(writer, customScalarAdapters, value.response)
  }
}
