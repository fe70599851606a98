/*
 * Reads and writes the Node object of AccountTasksQuery, which holds a __typename plus an account
 * task list fragment in the same JSON object. fromJson picks out __typename, rewinds the reader,
 * and then lets AccountTasksAdapter read the whole object again. toJson writes __typename and then
 * the fragment's fields inline. The reader passed in must support rewind.
 */
package app.graphql.adapter

import app.data.graphql.AccountTasksAdapter
import app.graphql.AccountTasksQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object AccountFragmentAdapter : Adapter<AccountTasksQuery.Node> {
  private val fieldNames: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountTasksQuery.Node {
    var typename: String? = null
    while (true) {
      // Only __typename is matched here. Any other result from selectName stops the loop, and the
      // remaining fields are left for the fragment adapter after the rewind.
      when(reader.selectName(fieldNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the object from the start
    reader.rewind()
    val accountTaskListFragment = AccountTasksAdapter.fromJson(reader, customScalarAdapters)
    // If the object had no __typename, typename is still null and the !! throws, even though the
    // fragment has already been parsed.
    val typename_ = typename!!
    return AccountTasksQuery.Node(
      __typename = typename_,
      accountTaskListFragment = accountTaskListFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AccountTasksQuery.Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    AccountTasksAdapter.toJson(writer, customScalarAdapters, value.accountTaskListFragment)
  }
}
