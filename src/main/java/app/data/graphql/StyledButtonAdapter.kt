/*
 * Converts TransactionConnectionFragment.Edge to and from JSON. It reads __typename first, then
 * rewinds the reader so EdgeAdapter builds transactionEdgeFragment from the whole object. Output
 * places __typename before the nested fragment's fields in one flat object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StyledButtonAdapter : Adapter<TransactionConnectionFragment.Edge> {
  private val typenameKeys = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransactionConnectionFragment.Edge {
    // If selectName never returns 0, this stays null and the !! below throws NullPointerException.
    var __typename: String? = null
    while(true) {
      when (reader.selectName(typenameKeys)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this, EdgeAdapter would start after the fields already consumed by the typename loop
    // and could miss them.
    reader.rewind()
    val transactionEdgeFragment = EdgeAdapter.fromJson(reader, customScalarAdapters)
    return TransactionConnectionFragment.Edge(
      __typename = __typename!!,
      transactionEdgeFragment = transactionEdgeFragment
    )
  }

  /**
   * Emits no beginObject or endObject, because the caller owns the enclosing object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TransactionConnectionFragment.Edge) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    EdgeAdapter.toJson(writer, customScalarAdapters, value.transactionEdgeFragment)
  }
}
