/*
 * Reads and writes a layout entry as __typename plus an internal native creative layout fragment.
 * fromJson scans for __typename, rewinds to the object's start and lets
 * InternalNativeCreativeLayoutFragmentAdapter read the whole object again. toJson writes
 * __typename, then that adapter's fields, into the same object.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EventPayloadOtherAdapter: Adapter<NativeAdFragment.InternalLayout> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NativeAdFragment.InternalLayout {
    var __typename: String? = null
    while(true) {
      when(reader.selectName(TYPENAME_FIELDS)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // The scan loop has moved past the fields it read, so without this rewind the fragment adapter
    // would not see them.
    reader.rewind()
    val _internalNativeCreativeLayout = InternalNativeCreativeLayoutFragmentAdapter.fromJson(reader, customScalarAdapters)
    return NativeAdFragment.InternalLayout(
      __typename = __typename!!,
      internalNativeCreativeLayoutFragment = _internalNativeCreativeLayout
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NativeAdFragment.InternalLayout) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    InternalNativeCreativeLayoutFragmentAdapter.toJson(writer, customScalarAdapters, value.internalNativeCreativeLayoutFragment)
  }

  private val TYPENAME_FIELDS = listOf(
    "__typename"
  )

  const val STABLE: Int = 8
}
