/*
 * Writes an HtmlAd as GraphQL input JSON; fromJson throws since the type is only sent.
 */
package app.graphql.adapters

import app.graphql.types.HtmlAd
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional.Present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional

object SupportedSizesInputAdapter : Adapter<HtmlAd> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HtmlAd {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HtmlAd
  ) {
    // supportedSizes is required and is written as an array of AdSupportedSize raw strings, or []
    // when the list is empty.
    writer.name("supportedSizes")
    AdSupportedSizeAdapter.list().toJson(writer, customScalarAdapters, value.supportedSizes)
    // supportedMraidVersions is written only when Present: as an array of AdMraidVersion raw
    // strings, or as JSON null for Present(null); Absent omits the key.
    if (value.supportedMraidVersions is Present) {
      writer.name("supportedMraidVersions")
      AdMraidVersionAdapter.list().nullable().optional().toJson(writer, customScalarAdapters,
          value.supportedMraidVersions)
    }
  }
}
