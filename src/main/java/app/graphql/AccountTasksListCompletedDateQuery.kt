/*
 * Describes a variable-free GraphQL query that reads the completedAt time of every account task
 * list of the user. Apollo parses the reply through AccountTasksDataAdapter into four nested
 * holders, running from the data root through user and accountTaskLists down to each node. Every
 * level may be null, including each list entry. Because there are no variables, all instances of
 * the query are interchangeable.
 */
package app.graphql

import app.graphql.adapter.AccountTasksDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Date
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class AccountTasksListCompletedDateQuery : Query<AccountTasksListCompletedDateQuery.AccountTasksData> {

    companion object {
        val document: String
            get() = "query accountTasksListCompletedDate { user { accountTaskLists { nodes { completedAt } } } }"
    }

    // The GraphQL document of this query
    override fun document(): String = document

    override fun id(): String = "eb911048cd063606de986ac0fe8cc9fe6b44d15d62827341c8c018b6772d75b8"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "accountTasksListCompletedDate"

    // The query has no variables to write
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    // Adapter that reads the response data
    override fun adapter(): Adapter<AccountTasksData> = ObjectAdapter(AccountTasksDataAdapter, false)

    /**
     * Any two instances are equal, since there are no variables to compare.
     */
    override fun equals(o: Any?): Boolean = o != null && o.javaClass == this.javaClass

    /**
     * Derived from the class alone, so every instance has the same hash, as equals requires.
     */
    override fun hashCode(): Int = AccountTasksListCompletedDateQuery::class.hashCode()

    class AccountTasksData(val user: AccountTasksUser?) : Query.Data {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is AccountTasksData) return false
            if (user != o.user) return false
            return true
        }

        // Example: Data(user = null) and Data(user = User(null)) both hash to 0, yet they are not
        // equal, because equals compares the user objects.
        override fun hashCode(): Int = user?.hashCode() ?: 0

        override fun toString(): String = "Data(user=$user)"
    }

    class AccountTasksUser(val accountTaskLists: AccountTaskLists?) {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is AccountTasksUser) return false
            if (accountTaskLists != o.accountTaskLists) return false
            return true
        }

        override fun hashCode(): Int = accountTaskLists?.hashCode() ?: 0

        override fun toString(): String = "User(accountTaskLists=$accountTaskLists)"
    }

    /**
     * Both the list and its entries are nullable; equality delegates to List equality, so the same
     * nodes in another order are unequal.
     */
    class AccountTaskLists(val nodes: List<AccountTaskNode?>?) {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is AccountTaskLists) return false
            if (nodes != o.nodes) return false
            return true
        }

        override fun hashCode(): Int = nodes?.hashCode() ?: 0

        override fun toString(): String = "AccountTaskLists(nodes=$nodes)"
    }

    /**
     * completedAt is a java.util.Date, so equality and hash follow that Date's time value.
     */
    class AccountTaskNode(val completedAt: Date?) {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is AccountTaskNode) return false
            if (completedAt != o.completedAt) return false
            return true
        }

        override fun hashCode(): Int = completedAt?.hashCode() ?: 0

        override fun toString(): String = "Node(completedAt=$completedAt)"
    }
}
