package app.graphql2

import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter

object EventResultEventAdapter: Adapter<ClientEventErrorFragment.EventItem> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientEventErrorFragment.EventItem {
    var __typename: String? = null
    while(true) {
      // Only __typename is matched. Anything else ends this pass.
      when(reader.selectName(TYPENAME_FIELDS)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // Rewinds so ClientEventAdapter reads the same object again from its first key.
    reader.rewind()
    val _clientEventFragment = ClientEventAdapter.fromJson(reader, customScalarAdapters)
    return ClientEventErrorFragment.EventItem(
      __typename = __typename!!,
      clientEventFragment = _clientEventFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClientEventErrorFragment.EventItem) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // ClientEventAdapter writes its fields into the same object after __typename.
    ClientEventAdapter.toJson(writer, customScalarAdapters, value.clientEventFragment)
  }

  private val TYPENAME_FIELDS = listOf(
    "__typename"
  )

  const val STABLE: Int = 8
}
