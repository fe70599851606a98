/*
 * Reads and writes RemoveAddOnMutation.Data, whose only field, removeAddon, is an optional object.
 * ErrorsDataAdapter2 parses that object inside an unbuffered ObjectAdapter, and a NullableAdapter
 * wraps both.
 */
package app.graphql.adapter

import app.graphql.RemoveAddOnMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object RemoveAddonAdapter : Adapter<RemoveAddOnMutation.Data> {

  private val RESPONSE_NAMES = listOf("removeAddon")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): RemoveAddOnMutation.Data {
    // Starts null and is set only when selectName returns 0 for "removeAddon". A missing key and a
    // JSON null both leave it null, and the loop stops at the first other result.
    var removeAddon: RemoveAddOnMutation.RemoveAddOn? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> removeAddon =
          NullableAdapter(ObjectAdapter(ErrorsDataAdapter2, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return RemoveAddOnMutation.Data(
      removeAddon = removeAddon
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RemoveAddOnMutation.Data
  ) {
    with(writer) {
      // The key is written even when removeAddon is null, followed by a JSON null value.
      name("removeAddon")
      // This uses the same nesting as fromJson, so the read and write shapes stay identical.
      NullableAdapter(ObjectAdapter(ErrorsDataAdapter2, false)).toJson(this, customScalarAdapters, value.removeAddon)
    }
  }
}
