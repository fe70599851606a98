/*
 * Describes the GraphQL mutation that creates a user from a CreateUserInput, and models the reply.
 * The request is formed from document() or id(), plus variables that SubmitInputAdapter writes
 * from the whole operation. CreateUserDataAdapter reads the reply into Data. The tree runs from
 * Data to CreateUser, which holds a User2 with its active experiments and an optional list of
 * Error. Every class here compares, hashes and prints by value, and the nested types carry
 * __typename beside fragment objects that hold the selected fields.
 */
package app.graphql

import app.data.graphql.ActiveExperimentFragment
import app.data.graphql.ErrorFragment
import app.data.graphql.UserFragment
import app.graphql.adapter.CreateUserDataAdapter
import app.graphql.adapter.SubmitInputAdapter
import app.graphql.input.CreateUserInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class CreateUserMutation(val input: CreateUserInput) : Mutation<CreateUserMutation.Data> {

    override fun document(): String = queryText()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter receives this operation, not just input, and reads input from it.
        SubmitInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The false flag makes parsing unbuffered, so CreateUserDataAdapter reads fields in the order
     * they arrive.
     */
    override fun adapter(): Adapter<Data> = ObjectAdapter(CreateUserDataAdapter, false)

    /**
     * Two mutations are equal exactly when their inputs are equal under CreateUserInput's own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateUserMutation) return false

        if (input != other.input) return false

        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString(): String {
        return "CreateUserMutation(input=" + input + ")"
    }

    /**
     * A literal identifier string, so it stays the same when queryText is edited.
     */
    override fun id(): String = "9de15e71a85a65ac996962288a21452dcdf8fd420ab363128a926c435cbdab99"

    /**
     * Names the response root data, typed as Mutation.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "createUser"

    companion object Companion {
        /**
         * UserFragment spreads AddressFragment for each address, so AddressFragment must stay
         * defined in this text even though the mutation body never names it directly.
         * activeExperiments is selected outside UserFragment, which is why User2 holds it as a
         * separate field.
         */
        fun queryText(): String = """mutation createUser(${'$'}input: CreateUserInput!) { createUser(input: ${'$'}input) { user { __typename ...UserFragment activeExperiments { __typename ...ActiveExperimentFragment } } errors { __typename ...ErrorFragment } } }  fragment AddressFragment on Address { id address1 address2 administrativeArea createdAt deletedAt locality postalCode primary updatedAt }  fragment UserFragment on User { id token email phone confirmationSentAt emailConfirmedAt phoneConfirmedAt registrationCompletedAt dob firstName lastName gender addresses { __typename ...AddressFragment } }  fragment ActiveExperimentFragment on ActiveExperiment { testName variant details }  fragment ErrorFragment on Error { message path }"""
    }

    /**
     * createUser is non-null, so hashCode uses its hash directly with no fallback to 0.
     */
    class Data(val createUser: CreateUser) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (createUser != other.createUser) return false

            return true
        }

        override fun hashCode(): Int {
            return createUser.hashCode()
        }

        override fun toString(): String {
            return "Data(createUser=" + createUser + ")"
        }
    }

    /**
     * user is non-null but errors may be null, and a null list adds 0. A user hashing to 5 with no
     * errors gives 31 * 5 + 0 = 155.
     */
    class CreateUser(
        val user: User2,
        val errors: List<Error>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateUser) return false

            if (user != other.user) return false
            if (errors != other.errors) return false

            return true
        }

        override fun hashCode(): Int {
            var result = user.hashCode()
            result = 31 * result + (errors?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CreateUser(user=" + user + ", errors=" + errors + ")"
        }
    }

    /**
     * activeExperiments sits beside userFragment because the query selects it outside the fragment
     * spread, and a null list counts as 0 in the hash.
     */
    class User2(
        val __typename: String,
        val activeExperiments: List<ActiveExperiment>?,
        val userFragment: UserFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is User2) return false

            if (__typename != other.__typename) return false
            if (activeExperiments != other.activeExperiments) return false
            if (userFragment != other.userFragment) return false

            return true
        }

        /**
         * Folds the three fields in declaration order: with hashes t, then 0 for a null list, then
         * u, the result is 31 * (31 * t + 0) + u.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (activeExperiments?.hashCode() ?: 0)
            result = 31 * result + userFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "User(__typename=" + __typename + ", activeExperiments=" + activeExperiments + ", userFragment=" + userFragment + ")"
        }
    }

    /**
     * Each active experiment keeps its __typename and an ActiveExperimentFragment that holds
     * testName, variant and details.
     */
    class ActiveExperiment(
        val __typename: String,
        val activeExperimentFragment: ActiveExperimentFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActiveExperiment) return false

            if (__typename != other.__typename) return false
            if (activeExperimentFragment != other.activeExperimentFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + activeExperimentFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActiveExperiment(__typename=" + __typename + ", activeExperimentFragment=" + activeExperimentFragment + ")"
        }
    }

    /**
     * errorFragment is nullable here, so an Error may carry only its type name. In that case it
     * hashes as 0 for that part and prints as "null".
     */
    class Error(
        val __typename: String,
        val errorFragment: ErrorFragment?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (__typename != other.__typename) return false
            if (errorFragment != other.errorFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (errorFragment?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Error(__typename=" + __typename + ", errorFragment=" + errorFragment + ")"
        }
    }
}
