/*
 * Reads and writes one tag node of TransactionTagsQuery as a flat pair of optional strings, tag
 * and subtag. It handles only the fields; the enclosing object is opened by the ObjectAdapter that
 * NodesDataAdapter wraps around it.
 */
package app.graphql.adapter

import app.graphql.TransactionTagsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TagSubtagAdapter : Adapter<TransactionTagsQuery.Node> {

  /**
   * Index order matters: selectName returns 0 for tag and 1 for subtag, matching the branches
   * below.
   */
  private val RESPONSE_NAMES = listOf("tag", "subtag")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransactionTagsQuery.Node {
    var tag: String? = null
    var subtag: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> tag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> subtag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Either field may stay null, so a node with neither key gives Node(tag = null, subtag = null)
    // without error.
    return TransactionTagsQuery.Node(
      tag = tag,
      subtag = subtag
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TransactionTagsQuery.Node) {
    with(writer) {
      name("tag")
      NullableStringAdapter.toJson(this, customScalarAdapters, value.tag)
      name("subtag")
      NullableStringAdapter.toJson(this, customScalarAdapters, value.subtag)
    }
  }
}
