/*
 * Serializes the variables of the phone-number update mutation as one "input" field.
 * PhoneInputAdapter writes the nested object through obj(), and the caller opens and closes the
 * outer object.
 */
package app.graphql.adapter

import app.adapters.PhoneInputAdapter
import app.graphql.UpdatePhoneNumberMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object UpdateInputAdapter : Adapter<UpdatePhoneNumberMutation> {
  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: UpdatePhoneNumberMutation
  ) {
    writer.name("input")
    PhoneInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }

  /**
   * Variables are never parsed back, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): UpdatePhoneNumberMutation = throw IllegalStateException("Input type used in output position")
}
