package app.graphql

import app.data.graphql.UserRecurringDepositConfigurationFragment
import app.graphql.adapter.UserQueryAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.i0_2
import graphql.adapter.p_2
import l8.g_2

class UserRecurringDepositConfigurationsQuery :
    i0_2<UserRecurringDepositConfigurationsQuery.Data> {
    /**
     * The operation declares no variables, so nothing is written.
     */
    override fun a(writer: g_2, customScalarAdapters: p_2) {
    }

    override fun b(): b_2<Data> =
        d_2.d(UserQueryAdapter, false, 1, null)

    override fun c(): String = query

    /**
     * The operation has no variables, so every instance describes the same request and any two
     * instances are equal. hashCode uses the class, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other::class == UserRecurringDepositConfigurationsQuery::class

    override fun hashCode(): Int = UserRecurringDepositConfigurationsQuery::class.hashCode()

    override fun name(): String = "UserRecurringDepositConfigurations"

    override fun id(): String = "eee3e0aae553468b7651bb294090fb703f6d7c2ca7a208b91d05e7196538ecb6"

    data class UserRecurringDepositConfiguration2(
        val __typename: String,
        val userRecurringDepositConfigurationFragment: UserRecurringDepositConfigurationFragment
    ) {
        /**
         * Prints the schema type name without the 2 suffix of the Kotlin class.
         */
        override fun toString(): String = "UserRecurringDepositConfiguration(__typename=$__typename, userRecurringDepositConfigurationFragment=$userRecurringDepositConfigurationFragment)"
    }

    data class User2(
        val userRecurringDepositConfigurations: List<UserRecurringDepositConfiguration2>?,
    ) {
        override fun toString(): String = "User(userRecurringDepositConfigurations=$userRecurringDepositConfigurations)"
    }

    /**
     * Both user and the configurations list inside it may be null, so callers must check each
     * level.
     */
    data class Data(
        val user: User2?,
    ) : i0_2.a_2 {
        override fun toString(): String = "Data(user=$user)"
    }

    companion object {
        val query: String =
            "query UserRecurringDepositConfigurations { user { userRecurringDepositConfigurations { __typename ...UserRecurringDepositConfigurationFragment } } }  fragment UserRecurringDepositConfigurationFragment on UserRecurringDepositConfiguration { amount bankAccountId createdAt deactivatedAt deletedAt depositInterval id scheduledAt updatedAt userId }"
    }
}
