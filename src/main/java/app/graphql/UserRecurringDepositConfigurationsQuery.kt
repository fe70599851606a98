/*
 * Defines a GraphQL query with no parameters that reads the current user's recurring deposit
 * configurations, for Apollo. The operation text, name and fixed identifier are returned as they
 * are, and no variables are written. UserQueryAdapter decodes the response into Data, which nests
 * a nullable User2 holding a nullable list of UserRecurringDepositConfiguration2 items. Each item
 * pairs the typename with a fragment whose fields include amount, bankAccountId, depositInterval
 * and scheduledAt.
 */
package app.graphql

import app.data.graphql.UserRecurringDepositConfigurationFragment
import app.graphql.adapter.UserQueryAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class UserRecurringDepositConfigurationsQuery :
    Query<UserRecurringDepositConfigurationsQuery.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> =
        ObjectAdapter(UserQueryAdapter, false)

    override fun document(): String = query

    /**
     * No variables exist, so any two instances are equal and hashCode comes from the class alone.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other::class == UserRecurringDepositConfigurationsQuery::class

    override fun hashCode(): Int = UserRecurringDepositConfigurationsQuery::class.hashCode()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "UserRecurringDepositConfigurations"

    override fun id(): String = "eee3e0aae553468b7651bb294090fb703f6d7c2ca7a208b91d05e7196538ecb6"

    /**
     * toString prints UserRecurringDepositConfiguration without the 2 suffix, which matches the
     * type name used in the fragment rather than the class name.
     */
    data class UserRecurringDepositConfiguration2(
        val __typename: String,
        val userRecurringDepositConfigurationFragment: UserRecurringDepositConfigurationFragment
    ) {
        override fun toString(): String = "UserRecurringDepositConfiguration(__typename=$__typename, userRecurringDepositConfigurationFragment=$userRecurringDepositConfigurationFragment)"
    }

    /**
     * Both user and this list are nullable, so a missing user, a missing list and an empty list
     * are three separate cases for callers.
     */
    data class User2(
        val userRecurringDepositConfigurations: List<UserRecurringDepositConfiguration2>?,
    ) {
        override fun toString(): String = "User(userRecurringDepositConfigurations=$userRecurringDepositConfigurations)"
    }

    data class Data(
        val user: User2?,
    ) : Query.Data {
        override fun toString(): String = "Data(user=$user)"
    }

    companion object {
        val query: String =
            "query UserRecurringDepositConfigurations { user { userRecurringDepositConfigurations { __typename ...UserRecurringDepositConfigurationFragment } } }  fragment UserRecurringDepositConfigurationFragment on UserRecurringDepositConfiguration { amount bankAccountId createdAt deactivatedAt deletedAt depositInterval id scheduledAt updatedAt userId }"
    }
}
