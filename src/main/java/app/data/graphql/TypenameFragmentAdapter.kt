/*
 * Builds ClientEventErrorFragment.Event from one JSON object in two passes. __typename is read
 * first, and the reader is then rewound so ServedImpressionAdapter can read the same object into
 * clientEventFragment. Because of this, the incoming reader must support rewind.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypenameFragmentAdapter : Adapter<ClientEventErrorFragment.Event> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ClientEventErrorFragment.Event {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Read the same object again for the fragment fields.
    reader.rewind()
    val clientEventFragment = ServedImpressionAdapter.fromJson(reader, customScalarAdapters)

    // An object lacking __typename throws NullPointerException here, after the fragment has
    // already been read.
    return ClientEventErrorFragment.Event(
      __typename = typename!!,
      clientEventFragment = clientEventFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ClientEventErrorFragment.Event,
  ) {
    // No beginObject is called here, so whatever ServedImpressionAdapter writes follows __typename
    // inside the object the caller opened.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ServedImpressionAdapter.toJson(writer, customScalarAdapters, value.clientEventFragment)
  }
}
