/*
 * Reads and writes the HtmlAd branch of the ad union. It picks up __typename, rewinds, and hands
 * the whole object to HtmlAdFragmentAdapter, then wraps that result together with the typename.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object HtmlAdAdapter : Adapter<AdUnionFragment.OnHtmlAd> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AdUnionFragment.OnHtmlAd {
    var __typename: String? = null
    __typename_reader@while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@__typename_reader
      }
    }
    // Rewinding lets HtmlAdFragmentAdapter start at the object's first field, including the fields
    // the loop above already passed.
    reader.rewind()
    val htmlAdFragment = HtmlAdFragmentAdapter.fromJson(reader, customScalarAdapters)
    // __typename!! throws NullPointerException when the object carried no __typename.
    return AdUnionFragment.OnHtmlAd(
      __typename = __typename!!,
      htmlAdFragment = htmlAdFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdUnionFragment.OnHtmlAd,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    HtmlAdFragmentAdapter.toJson(writer, customScalarAdapters, value.htmlAdFragment)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "__typename",
  )
}
