/*
 * Converts between a JSON object with createdAt, updatedAt and value keys and an
 * AlteFenResponseFragment. fromJson collects each key into a local and builds the fragment when
 * the keys run out. Both dates use the Date adapter registered in customScalarAdapters for
 * DateTimeScalars.dateTimeType.
 */
package app.data.graphql

import app.graphql.input.DateTimeScalars
import java.util.Date
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AlteFenResponseAdapter2 : Adapter<AlteFenResponseFragment> {
  /**
   * Order matters: selectName returns a position in this list, and fromJson maps positions 0, 1
   * and 2 to createdAt, updatedAt and value.
   */
  private val FIELD_NAMES: List<String> = run {
    val createdAt = "createdAt"
    val updatedAt = "updatedAt"
    // The key "value" is held in __value locally; toJson() writes it back under the same key.
    val __value = "value"
    listOf(createdAt, updatedAt, __value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlteFenResponseFragment {
    var createdAt: Date? = null
    var updatedAt: Date? = null
    var __value: String? = null
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // Wrapped in NullableAdapter and kept nullable, so a missing date gives null rather than an
        // exception.
        0 -> createdAt = NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)).fromJson(reader, customScalarAdapters)
        1 -> updatedAt = NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)).fromJson(reader, customScalarAdapters)
        2 -> __value = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Only value is required: if its key never appeared, __value is still null and the !! operator
    // throws NullPointerException. Either date may stay null.
    return AlteFenResponseFragment(
      createdAt = createdAt,
      updatedAt = updatedAt,
      value = __value!!
    )
  }

  /**
   * Writes names and values only, with no beginObject or endObject, so the caller must already
   * have an object open. UserResponseAdapter2 relies on this to add these keys after __typename.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AlteFenResponseFragment) {
    writer.name("createdAt")
    NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)).toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("updatedAt")
    NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)).toJson(writer, customScalarAdapters, value.updatedAt)
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
