/*
 * Converts an ad union between JSON and AdUnionFragment. fromJson first reads __typename. For each
 * inline fragment whose possible type matches, it rewinds the reader and lets that fragment's
 * adapter read the same object again. toJson writes __typename, then delegates to whichever
 * fragment values are non-null.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object AdResponseAdapter : Adapter<AdUnionFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AdUnionFragment {
    var __typename: String? = null
    // Names are read until selectName gives an index other than 0, so only __typename is taken
    // here and other fields are left for the fragment adapters.
    __typename_reader@while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@__typename_reader
      }
    }
    // Without __typename no fragment can be chosen, so this throws IllegalStateException.
    check(__typename != null) {
      "__typename was not found"
    }

    // Each inline fragment is read only when __typename is one of its possible types
    var onHtmlAd: AdUnionFragment.OnHtmlAd? = null
    if (
        possibleTypes("HtmlAd").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
        )
    ) {
      // The typename loop has already moved partway into the object, so the fragment adapter needs
      // the reader back at its start to see every field.
      reader.rewind()
      onHtmlAd = HtmlAdAdapter.fromJson(reader, customScalarAdapters)
    }

    var onNativeAd: AdUnionFragment.OnNativeAd? = null
    if (
        possibleTypes("NativeAd").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
        )
    ) {
      reader.rewind()
      onNativeAd = LinkedAdAdapter.fromJson(reader, customScalarAdapters)
    }

    // Example: __typename "HtmlAd" gives an onHtmlAd value and a null onNativeAd, and a type
    // matching neither leaves both null.
    return AdUnionFragment(
      __typename = __typename,
      onHtmlAd = onHtmlAd,
      onNativeAd = onNativeAd,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdUnionFragment,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onHtmlAd != null) {
      HtmlAdAdapter.toJson(writer, customScalarAdapters, value.onHtmlAd)
    }

    if (value.onNativeAd != null) {
      LinkedAdAdapter.toJson(writer, customScalarAdapters, value.onNativeAd)
    }

  }

  private val FIELD_NAMES: List<String> = listOf(
    "__typename",
  )
}
