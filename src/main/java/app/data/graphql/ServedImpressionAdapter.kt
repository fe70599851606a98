/*
 * Maps a flat client-event object of six fields to ClientEventFragment and back. fromJson collects
 * each field by its index in FIELD_NAMES and then builds the fragment. name and requestId are
 * required, while data, partnerId, partnerOfferId and servedImpressionId may be null. toJson
 * writes all six names in list order, including the nullable ones when they are null.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ServedImpressionAdapter : Adapter<ClientEventFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ClientEventFragment {
    var data: Any? = null
    var name: String? = null
    var partnerId: String? = null
    var partnerOfferId: String? = null
    var requestId: String? = null
    var servedImpressionId: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // data is read with NullableAnyAdapter, so it can hold any JSON value without a fixed
        // type, such as a map, a list, a string or a number.
        0 -> data = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> partnerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> partnerOfferId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> requestId = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> servedImpressionId =
            NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only name and requestId use !!, so the call throws if either is missing; a missing nullable
    // field stays null, just as an explicit null would.
    return ClientEventFragment(
        data = data,
        name = name!!,
        partnerId = partnerId,
        partnerOfferId = partnerOfferId,
        requestId = requestId!!,
        servedImpressionId = servedImpressionId,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ClientEventFragment,
  ) {
    writer.name("data")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.data)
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

  /**
   * The indices 0 to 5 in the when above follow this list's order, so the two must change
   * together.
   */
  private val FIELD_NAMES: List<String> = listOf(
      "data",
      "name",
      "partnerId",
      "partnerOfferId",
      "requestId",
      "servedImpressionId",
  )
}
