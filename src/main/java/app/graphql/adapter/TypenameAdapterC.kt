/*
 * Reads and writes the CreateLinkToken object of CreateLinkTokenMutation, which pairs its
 * __typename with a fragment that LinkTokenResponseAdapter parses from the same JSON object.
 * fromJson reads that object twice. A first pass picks out __typename, then the reader is rewound
 * and the fragment adapter reads the object from the start.
 */
package app.graphql.adapter

import app.data.graphql.LinkTokenResponseAdapter
import app.graphql.CreateLinkTokenMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameAdapterC : Adapter<CreateLinkTokenMutation.CreateLinkToken> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): CreateLinkTokenMutation.CreateLinkToken {
    // Must be non-null by the end of the first pass, or typename!! below throws
    // NullPointerException.
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Go back over the object so the fragment adapter can read it too
    reader.rewind()
    // Both results come from one JSON object, so the fragment adapter sees __typename and every
    // other field, not only those after the ones the loop consumed.
    val createLinkTokenPayloadFragment = LinkTokenResponseAdapter.fromJson(reader, customScalarAdapters)
    return CreateLinkTokenMutation.CreateLinkToken(
      __typename = typename!!,
      createLinkTokenPayloadFragment = createLinkTokenPayloadFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateLinkTokenMutation.CreateLinkToken
  ) {
    with(writer) {
      name("__typename")
      StringAdapter.toJson(this, customScalarAdapters, value.__typename)
      // The fragment's fields are appended to the same object after __typename, matching the flat
      // shape that fromJson reads.
      LinkTokenResponseAdapter.toJson(this, customScalarAdapters, value.createLinkTokenPayloadFragment)
    }
  }
}
