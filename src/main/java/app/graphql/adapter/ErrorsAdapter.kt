/*
 * Reads and writes the updatePhone payload, whose errors field is an optional list of error
 * objects decoded one by one by ErrorItemAdapter. The three wrappers nest from the outside in:
 * NullableAdapter allows the whole list to be null, ListAdapter walks the array, and ObjectAdapter
 * with true lets ErrorItemAdapter rewind each element.
 */
package app.graphql.adapter

import app.graphql.UpdatePhoneNumberMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorsAdapter : Adapter<UpdatePhoneNumberMutation.UpdatePhone> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePhoneNumberMutation.UpdatePhone {
    var _errors: List<UpdatePhoneNumberMutation.Error>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _errors = NullableAdapter(ListAdapter(ObjectAdapter(
            ErrorItemAdapter,
            true
          ))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here: an absent or null errors field gives UpdatePhone with errors null, and
    // an empty array gives an empty list.
    return UpdatePhoneNumberMutation.UpdatePhone(
      errors = _errors
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePhoneNumberMutation.UpdatePhone) {
    writer.name("errors")
    // This uses the same wrapper chain as fromJson, so a null list is written as JSON null.
    NullableAdapter(ListAdapter(ObjectAdapter(
        ErrorItemAdapter,
        true
      ))).toJson(writer, customScalarAdapters, value.errors)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "errors"
  )
}
