/*
 * Describes the GraphQL mutation that signs a user in from a SignInUserInput. InputWrapperAdapter2
 * writes the variables from the whole operation, and document() and id() supply the request text
 * or identifier. SignInUserDataAdapter parses the reply into Data. The reply tree runs from Data
 * to SignInUser, which holds an optional User2 and an optional list of Error, each pairing
 * __typename with a fragment. All classes compare, hash and print by value.
 */
package app.graphql

import app.data.graphql.ErrorFragment
import app.data.graphql.UserFragment
import app.graphql.adapter.InputWrapperAdapter2
import app.graphql.adapter.SignInUserDataAdapter
import app.graphql.input.SignInUserInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class SignInUserMutation(val input: SignInUserInput) : Mutation<SignInUserMutation.Data> {

    override fun document(): String = queryText()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Receives the whole operation and reads input from it to write the variables object.
        InputWrapperAdapter2.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The false flag leaves parsing unbuffered, so fields are read in the order they arrive.
     */
    override fun adapter(): Adapter<Data> = ObjectAdapter(SignInUserDataAdapter, false)

    /**
     * Equality and hashing depend only on input.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignInUserMutation) return false

        if (input != other.input) return false

        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString(): String {
        return "SignInUserMutation(input=" + input + ")"
    }

    /**
     * A literal identifier, so it stays the same when queryText changes.
     */
    override fun id(): String = "b628c1dc9cfbaf779568b4d9c5e7c6bf5d55714b689ba8ac693fc726cc73e8a5"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "signInUser"

    companion object Companion {
        /**
         * UserFragment spreads AddressFragment, so that fragment must be defined in this text
         * although the mutation body never names it.
         */
        fun queryText(): String = """mutation signInUser(${'$'}input: SignInUserInput!) { signInUser(input: ${'$'}input) { user { __typename ...UserFragment } errors { __typename ...ErrorFragment } } }  fragment AddressFragment on Address { id address1 address2 administrativeArea createdAt deletedAt locality postalCode primary updatedAt }  fragment UserFragment on User { id token email phone confirmationSentAt emailConfirmedAt phoneConfirmedAt registrationCompletedAt dob firstName lastName gender addresses { __typename ...AddressFragment } }  fragment ErrorFragment on Error { message path }"""
    }

    /**
     * A null signInUser hashes to 0 and prints as "null".
     */
    class Data(val signInUser: SignInUser?) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (signInUser != other.signInUser) return false

            return true
        }

        override fun hashCode(): Int {
            return signInUser?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(signInUser=" + signInUser + ")"
        }
    }

    /**
     * user and errors are both nullable and are folded into the hash independently: with user
     * hashing to 3 and errors null, result is 31 * 3 + 0 = 93.
     */
    class SignInUser(
        val user: User2?,
        val errors: List<Error>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignInUser) return false

            if (user != other.user) return false
            if (errors != other.errors) return false

            return true
        }

        override fun hashCode(): Int {
            var result = user?.hashCode() ?: 0
            result = 31 * result + (errors?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SignInUser(user=" + user + ", errors=" + errors + ")"
        }
    }

    /**
     * Unlike the create reply, this user carries only the fragment, because the query selects
     * nothing beside UserFragment.
     */
    class User2(
        val __typename: String,
        val userFragment: UserFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is User2) return false

            if (__typename != other.__typename) return false
            if (userFragment != other.userFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + userFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "User(__typename=" + __typename + ", userFragment=" + userFragment + ")"
        }
    }

    /**
     * Pairs the error's __typename with a non-null ErrorFragment that holds message and path.
     */
    class Error(
        val __typename: String,
        val errorFragment: ErrorFragment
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
            result = 31 * result + errorFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "Error(__typename=" + __typename + ", errorFragment=" + errorFragment + ")"
        }
    }
}
