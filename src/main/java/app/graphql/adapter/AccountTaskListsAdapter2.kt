/*
 * Maps the User object of AccountTasksQuery. Its only field is the nullable accountTaskLists
 * object, which is delegated entirely to NodesAdapter in both directions.
 */
package app.graphql.adapter

import app.graphql.AccountTasksQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object AccountTaskListsAdapter2 : Adapter<AccountTasksQuery.User> {
  private val fieldNames: List<String> = listOf("accountTaskLists")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountTasksQuery.User {
    var accountTaskLists: AccountTasksQuery.AccountTaskLists? = null
    while (true) {
      // obj() makes NodesAdapter handle the nested object's own braces, and nullable() turns a
      // JSON null into a null accountTaskLists. If the key never appears, the variable keeps its
      // initial null.
      when(reader.selectName(fieldNames)) {
        0 -> accountTaskLists = NodesAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return AccountTasksQuery.User(
      accountTaskLists = accountTaskLists
    )
  }

  /**
   * The accountTaskLists key is always written, with a JSON null when the value is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AccountTasksQuery.User) {
    writer.name("accountTaskLists")
    NodesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.accountTaskLists)
  }
}
