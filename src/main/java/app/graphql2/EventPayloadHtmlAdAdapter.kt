/*
 * Reads and writes a linked ad whose HtmlAd part is present only when __typename calls for it.
 * fromJson reads __typename and checks that it is there. Only for the HtmlAd type does it rewind
 * and let DataWrapperAdapter read the object; otherwise onHtmlAd stays null. toJson writes the
 * HtmlAd fields only when onHtmlAd is set.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

object EventPayloadHtmlAdAdapter: Adapter<NativeAdFragment.LinkedAd> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NativeAdFragment.LinkedAd {
    var __typename: String? = null
    while(true) {
      when(reader.selectName(TYPENAME_FIELDS)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // A missing __typename fails here with IllegalStateException carrying this message, before the
    // type test uses it.
    check(__typename != null) {
      "__typename was not found"
    }
    var _onHtmlAd: NativeAdFragment.OnHtmlAd? = null
    if (possibleTypes("HtmlAd").evaluate( customScalarAdapters.adapterContext.variables(),
        __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      _onHtmlAd = DataWrapperAdapter.fromJson(reader, customScalarAdapters)
    }
    return NativeAdFragment.LinkedAd(
      __typename = __typename!!,
      onHtmlAd = _onHtmlAd
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NativeAdFragment.LinkedAd) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A null onHtmlAd writes nothing more, so the object holds only __typename.
    if (value.onHtmlAd != null) {
      DataWrapperAdapter.toJson(writer, customScalarAdapters, value.onHtmlAd)
    }
  }

  private val TYPENAME_FIELDS = listOf(
    "__typename"
  )

  const val STABLE: Int = 8
}
