/*
 * Maps a JSON object with one required name string to CategoryData and back.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object NameAdapter : Adapter<CategoryData> {
  private val RESPONSE_NAMES: List<String> = listOf("name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CategoryData {
    var name: String? = null
    // Only index 0 assigns name; any other result from selectName ends the read.
    while (true) {
      if (reader.selectName(RESPONSE_NAMES) == 0) {
        name = StringAdapter.fromJson(reader, customScalarAdapters)
      } else break
    }

    // A JSON object without name fails at the !! below rather than yielding an empty CategoryData.
    return CategoryData(
      name = name!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CategoryData,
  ) {
    // The surrounding object is opened and closed by the caller; only the single field is written
    // here.
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
