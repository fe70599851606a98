/*
 * Converts the data object of AvailableBidsQuery to and from JSON. Its one field, "availableBids",
 * goes in both directions through TypedDetailAdapter wrapped in a buffered ObjectAdapter.
 */
package app.graphql.adapter

import app.graphql.AvailableBidsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// region Model Adapters

internal object AvailableBidsAdapter2 : Adapter<AvailableBidsQuery.Data> {
  private val RESPONSE_NAMES = listOf("availableBids")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableBidsQuery.Data {
    var availableBids: AvailableBidsQuery.AvailableBids? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> availableBids = ObjectAdapter(TypedDetailAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without "availableBids" leaves the variable null, so the double-bang throws
    // NullPointerException here.
    return AvailableBidsQuery.Data(availableBids!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AvailableBidsQuery.Data) {
    // Opening and closing the enclosing object is left to the caller. This writes only the key and
    // its value.
    writer.name("availableBids")
    ObjectAdapter(TypedDetailAdapter, true).toJson(writer, customScalarAdapters, value.availableBids)
  }
}

// endregion
