/*
 * Writes PartnerBidResponseInput1 as bidId followed by actionChoice, both required.
 * ResponseInputAdapter uses it for the inner object of its response field.
 */
package app.adapters

import app.graphql.input.PartnerBidResponseInput1
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BidActionInputAdapter : Adapter<PartnerBidResponseInput1> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerBidResponseInput1 = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerBidResponseInput1
  ) {
    writer.name("bidId")
    StringAdapter.toJson(writer, customScalarAdapters, value.bidId)
    writer.name("actionChoice")
    // actionChoice is written as its enum raw string by ActionChoiceScalarAdapter. Neither field
    // is Optional, so both are always written.
    ActionChoiceScalarAdapter.toJson(writer, customScalarAdapters, value.actionChoice)
  }
}
