/*
 * Maps a create-link-token payload, with an optional linkToken object and an optional list of
 * errors, to and from CreateLinkTokenPayloadFragment. Each nested object goes through a buffered
 * ObjectAdapter, which opens and closes the object around the inner adapter: ConnectionNodeAdapter
 * for the token and TypenameFragmentAdapter3 for each error. Missing keys leave their fields null.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object LinkTokenResponseAdapter : Adapter<CreateLinkTokenPayloadFragment> {
  private val keys: List<String> = listOf(
    "linkToken",
    "errors",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateLinkTokenPayloadFragment {
    var linkToken: CreateLinkTokenPayloadFragment.LinkToken? = null
    var errors: List<CreateLinkTokenPayloadFragment.Error?>? = null

    while (true) {
      when (reader.selectName(keys)) {
        // The true flag buffers the nested object, which lets an inner adapter call rewind() on
        // it.
        0 -> linkToken =
            NullableAdapter(ObjectAdapter(ConnectionNodeAdapter, true)).fromJson(reader,
                customScalarAdapters)
        // Nullability sits at two levels: the errors list itself may be null, and so may each
        // entry in it.
        1 -> errors = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(TypenameFragmentAdapter3, true)))).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return CreateLinkTokenPayloadFragment(
      linkToken = linkToken,
      errors = errors
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateLinkTokenPayloadFragment,
  ) {
    writer.name("linkToken")
    NullableAdapter(ObjectAdapter(ConnectionNodeAdapter, true)).toJson(writer, customScalarAdapters,
        value.linkToken)

    writer.name("errors")
    NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(TypenameFragmentAdapter3, true)))).toJson(writer, customScalarAdapters,
        value.errors)
  }
}
