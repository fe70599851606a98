/*
 * Reads one element of the statements-confirms list. It first takes "__typename", then rewinds and
 * lets FileInfoAdapter parse the fragment fields of that same object. StatementsConfirmsAdapter
 * calls it through obj(true), so each element is buffered and the rewind can return to the
 * element's start. toJson writes the type name and then the fragment fields flat into one object.
 */
package app.graphql.adapter

import app.data.graphql.FileInfoAdapter
import app.graphql.StatementsConfirmsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWithStatementAdapter : Adapter<StatementsConfirmsQuery.StatementsConfirmsItem> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): StatementsConfirmsQuery.StatementsConfirmsItem {
    // Stored in the model's typename property, not __typename, although the JSON key is
    // "__typename".
    var typename: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The fragment is read from the same object again, from its start
    reader.rewind()
    val statementFragment = FileInfoAdapter.fromJson(reader, customScalarAdapters)

    // If "__typename" was absent, the !! throws NullPointerException after the fragment has
    // already been read.
    return StatementsConfirmsQuery.StatementsConfirmsItem(
      typename = typename!!,
      statementFragment = statementFragment
    )
  }

  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: StatementsConfirmsQuery.StatementsConfirmsItem
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // Called without a preceding name, so FileInfoAdapter's fields join the same object as
    // "__typename".
    FileInfoAdapter.toJson(writer, customScalarAdapters, value.statementFragment)
  }
}
