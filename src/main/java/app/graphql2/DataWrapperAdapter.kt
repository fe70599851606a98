/*
 * Converts NativeAdFragment.OnHtmlAd by handling __typename itself and passing the same JSON
 * object to HtmlAdFragmentAdapter. toJson writes the fragment's fields right after __typename with
 * no key of their own, so both share one flat object. fromJson reads __typename, rewinds, then
 * lets the fragment adapter read from the start.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DataWrapperAdapter : Adapter<NativeAdFragment.OnHtmlAd> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NativeAdFragment.OnHtmlAd,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    HtmlAdFragmentAdapter.toJson(writer, customScalarAdapters, value.htmlAdFragment)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NativeAdFragment.OnHtmlAd {
    var typename: String? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // continue keeps scanning, so a repeated __typename leaves the last value; only a result
        // with no branch stops the loop.
        0 -> {
          typename = StringAdapter.fromJson(reader, customScalarAdapters)
          continue
        }
        else -> break
      }
    }

    // Go back to the start of the object so the fragment adapter reads it whole
    reader.rewind()

    val htmlAdFragment = HtmlAdFragmentAdapter.fromJson(reader, customScalarAdapters)

    return NativeAdFragment.OnHtmlAd(
      __typename = typename!!,
      htmlAdFragment = htmlAdFragment
    )
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  const val VERSION: Int = 8
}
