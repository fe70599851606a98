/*
 * Reads a TransactionConnectionFragment.Node by taking __typename from the buffered object and
 * then rewinding so GoalAdapter can parse the whole object into transactionFragment. Writing
 * reverses this: __typename goes first, then GoalAdapter's fields follow in the same object, which
 * the caller opens and closes.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("OverridingDeprecatedMember")
internal object TypenameWithInfoAdapter : Adapter<TransactionConnectionFragment.Node> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TransactionConnectionFragment.Node {
    var typename: String? = null
    // the outer object is buffered to read __typename first
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val transactionFragment = reader.run {
      // Rewinding is required because the typename loop has already moved through the object.
      reader.rewind()
      GoalAdapter.fromJson(this, customScalarAdapters)
    }
    // A node without __typename makes !! throw NullPointerException, after GoalAdapter has already
    // run.
    return TransactionConnectionFragment.Node(
      __typename = typename!!,
      transactionFragment = transactionFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TransactionConnectionFragment.Node
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    GoalAdapter.toJson(writer, customScalarAdapters, value.transactionFragment)
  }
}
