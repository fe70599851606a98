/*
 * Converts a ClientEventFragment to and from the fields of one JSON object. It writes the six keys
 * in RESPONSE_NAMES order and reads them back in any order. fromJson keeps each value in a
 * nullable local until the object ends, then requires only name and requestId. The caller must
 * already have begun the JSON object.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ClientEventAdapter : Adapter<ClientEventFragment> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClientEventFragment,
  ) {
    writer.name("data")
    // data has no fixed type, so it goes through NullableAnyAdapter, which writes null when data
    // is null.
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.`data`)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("partnerId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.partnerId)
    writer.name("partnerOfferId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.partnerOfferId)
    writer.name("requestId")
    StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
    writer.name("servedImpressionId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.servedImpressionId)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ClientEventFragment {
    var `data`: Any? = null

    var name: String? = null

    var partnerId: String? = null

    var partnerOfferId: String? = null

    var requestId: String? = null

    var servedImpressionId: String? = null

    while(true) {
      // Indexes 0 to 5 follow RESPONSE_NAMES, so key "requestId" gives 4; any result without a
      // branch ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> `data` = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> partnerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> partnerOfferId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> requestId = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> servedImpressionId =
            NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only name and requestId carry !!, so an event missing either throws NullPointerException
    // while the other four may stay null.
    return ClientEventFragment(
      `data` = `data`,
      name = name!!,
      partnerId = partnerId,
      partnerOfferId = partnerOfferId,
      requestId = requestId!!,
      servedImpressionId = servedImpressionId
    )
  } 

  /**
   * fromJson's branch numbers come from this order, so reordering it changes which field each key
   * fills.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "data",
    "name",
    "partnerId",
    "partnerOfferId",
    "requestId",
    "servedImpressionId"
  )

  const val VERSION: Int = 8
}
