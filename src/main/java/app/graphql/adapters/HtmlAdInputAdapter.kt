/*
 * Writes an AdAttributesInput for GraphQL requests and throws if asked to read one. Its one field,
 * htmlAd, is written only when Present: as an object from SupportedSizesInputAdapter, or as JSON
 * null when the Present value is null; Absent leaves the key out.
 */
package app.graphql.adapters

import app.graphql.types.AdAttributesInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional.Present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object HtmlAdInputAdapter : Adapter<AdAttributesInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AdAttributesInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdAttributesInput
  ) {
    if (value.htmlAd is Present) {
      writer.name("htmlAd")
      SupportedSizesInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.htmlAd)
    }
  }
}
