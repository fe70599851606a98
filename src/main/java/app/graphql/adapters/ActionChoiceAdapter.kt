/*
 * Converts ActionChoice to and from its GraphQL string form. fromJson reads a string, with !!
 * turning a null read into an exception, and maps it through fromRawValue; toJson writes rawValue.
 */
package app.graphql.adapters

import app.graphql.types.ActionChoice
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ActionChoiceAdapter : Adapter<ActionChoice> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionChoice {
    val rawValue = reader.nextString()!!
    return ActionChoice.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActionChoice
  ) {
    writer.value(value.rawValue)
  }
}
