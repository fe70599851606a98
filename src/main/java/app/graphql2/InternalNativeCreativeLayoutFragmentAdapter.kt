/*
 * Reads and writes InternalNativeCreativeLayoutFragment as a JSON object with optional height and
 * width strings, matched by their position in FIELD_NAMES.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InternalNativeCreativeLayoutFragmentAdapter : Adapter<InternalNativeCreativeLayoutFragment>
    {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InternalNativeCreativeLayoutFragment {
    var height: String? = null
    var width: String? = null
    // The loop stops at the first index that is not 0 or 1, and a field that never appears stays
    // null. For example, {"width":"300"} gives height null and width "300".
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> height = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> width = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return InternalNativeCreativeLayoutFragment(
      height = height,
      width = width,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InternalNativeCreativeLayoutFragment,
  ) {
    // Both names are always written, so a null value comes out as an explicit JSON null rather
    // than being left out.
    writer.name("height")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.height)
    writer.name("width")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.width)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "height",
    "width",
  )
}
