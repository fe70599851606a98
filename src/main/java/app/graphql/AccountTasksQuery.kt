/*
 * Defines a GraphQL query with no variables that fetches the current user's account task lists,
 * for Apollo's runtime to send and parse. The runtime takes the text from document() and the name
 * from name(). It decodes the response through the ObjectAdapter built in adapter() into nested
 * Data, User, AccountTaskLists and Node values. Each node carries its __typename beside the parsed
 * AccountTaskListFragment fields.
 */
package app.graphql

import app.data.graphql.AccountTaskListFragment
import app.graphql.adapter.UserFieldDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class AccountTasksQuery : Query<AccountTasksQuery.Data> {

  override fun document(): String = queryDocument()

  override fun id(): String = "b5431306f37c28a6015242e232148355867f39cc40d11839f611750109334f35"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "accountTasks"

  // The query takes no variables.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Instances hold no state, so any two AccountTasksQuery objects are equal, and hashCode uses the
   * class so that it agrees with equals.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass == this.javaClass

  override fun hashCode(): Int {
    return this::class.hashCode()
  }

  override fun adapter(): Adapter<Data> {
    val adapter = UserFieldDataAdapter
    return ObjectAdapter(adapter, false)
  }

  /**
   * Both the nodes list and each element in it may be null, so callers must check at both levels.
   */
  data class AccountTaskLists(
    val nodes: List<Node?>?,
  )

  data class Data(
    val user: User?,
  ) : Query.Data

  data class Node(
    val __typename: String,
    val accountTaskListFragment: AccountTaskListFragment,
  )

  data class User(
    val accountTaskLists: AccountTaskLists?,
  )

  companion object {
    /**
     * The operation is followed by both fragment definitions in one string, because
     * AccountTaskListFragment spreads AccountTaskFragment and GraphQL rejects a spread whose
     * fragment is not defined in the document.
     */
    fun queryDocument(): String = "query accountTasks { user { accountTaskLists { nodes { __typename ...AccountTaskListFragment } } } }  fragment AccountTaskFragment on AccountTask { currentCompletions deepLink description icon targetCompletions }  fragment AccountTaskListFragment on AccountTaskList { accountTaskList accountTasks { __typename ...AccountTaskFragment } completedAt }"
  }
}
