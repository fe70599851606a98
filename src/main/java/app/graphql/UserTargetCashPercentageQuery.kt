/*
 * Defines a GraphQL query with no parameters that reads the current user's targetCashPercentage
 * directly, with no fragment, for Apollo. No variables are written. UserQueryAdapter2, with
 * buffering off, decodes the response into Data, whose nullable user holds the percentage as an
 * Int.
 */
package app.graphql

import app.graphql.adapter.UserQueryAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class UserTargetCashPercentageQuery : Query<UserTargetCashPercentageQuery.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = ObjectAdapter(UserQueryAdapter2, false)

    override fun document(): String = query

    /**
     * All instances compare equal and share the class hash, since the query has no variables.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other::class == UserTargetCashPercentageQuery::class

    override fun hashCode(): Int = UserTargetCashPercentageQuery::class.hashCode()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "UserTargetCashPercentage"

    override fun id(): String = "4880322a5ed305d62346dde8c858013db3fbd97487b63951d25bac5a7715e90e"

    /**
     * targetCashPercentage is a non-nullable Int while user may be null, so a user that is present
     * always carries a value.
     */
    data class User2(
        val targetCashPercentage: Int,
    ) {
        override fun toString(): String = "User(targetCashPercentage=$targetCashPercentage)"
    }

    data class Data(
        val user: User2?,
    ) : Query.Data {
        override fun toString(): String = "Data(user=$user)"
    }

    companion object {
        /**
         * The query selects the scalar directly, so there is no fragment section and User2 has no
         * __typename field.
         */
        val query: String = "query UserTargetCashPercentage { user { targetCashPercentage } }"
    }
}
