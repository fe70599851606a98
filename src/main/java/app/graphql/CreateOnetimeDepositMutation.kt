/*
 * Describes one GraphQL mutation that creates a one-time deposit from a CreateOnetimeDepositInput,
 * and models its reply. The client takes the request from document() or id() and writes the
 * variables by calling serializeVariables, which uses ProfileInputAdapter3. The adapter built in
 * adapter() then parses the response. The parsed tree runs from Data to CreateOnetimeDeposit,
 * which holds a Transaction and a list of Error, and each of these pairs a fragment type with its
 * __typename. Every class compares, hashes and prints by value, so instances built from equal
 * parts can stand in for one another as keys.
 */
package app.graphql

import app.data.graphql.ErrorFragment
import app.data.graphql.UserOnetimeDepositFragment
import app.graphql.adapter.CreateOnetimeDepositAdapter
import app.graphql.adapter.ProfileInputAdapter3
import app.graphql.input.CreateOnetimeDepositInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class CreateOnetimeDepositMutation(val input: CreateOnetimeDepositInput) : Mutation<CreateOnetimeDepositMutation.Data> {

    override fun document(): String = queryText()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes the whole operation rather than input alone, so the adapter reads input from it
        // when it writes the variables object.
        ProfileInputAdapter3.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The false flag leaves the reader unbuffered, so CreateOnetimeDepositAdapter consumes fields
     * in the order they arrive.
     */
    override fun adapter(): Adapter<Data> = ObjectAdapter(CreateOnetimeDepositAdapter, false)
    /**
     * Equality rests only on input and uses that type's own equals, so two mutations built from
     * equal inputs match and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateOnetimeDepositMutation) return false

        if (input != other.input) return false

        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString(): String {
        return "CreateOnetimeDepositMutation(input=" + input + ")"
    }

    /**
     * A literal identifier string, so it stays the same when queryText is edited.
     */
    override fun id(): String = "83cf15cae9aaa1645d3e589dfb519f957385801bf28a432a163ce7c3fb3f82b2"


    /**
     * Describes the root of the response as a field named data of the Mutation type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    /**
     * Matches the operation name written after the mutation keyword in queryText.
     */
    override fun name(): String = "createOnetimeDeposit"

    companion object Companion {
        /**
         * In this raw string, ${'$'} emits a literal dollar; a bare $input would be taken as
         * Kotlin interpolation. Every fragment spread used here is defined in the same text. The
         * spread named UserOnetimeDepositFragment is held in Kotlin as UserOnetimeDepositFragment.
         */
        fun queryText(): String = """mutation createOnetimeDeposit(${'$'}input: CreateOnetimeDepositInput!) { createOnetimeDeposit(input: ${'$'}input) { transaction { __typename ...UserOnetimeDepositFragment } errors { __typename ...ErrorFragment } } }  fragment UserOnetimeDepositFragment on UserOnetimeDeposit { amount createdAt criteria iconImageUrl id source status title updatedAt }  fragment ErrorFragment on Error { message path }"""
    }

    /**
     * A null createOnetimeDeposit hashes to 0 and prints as "null".
     */
    class Data(val createOnetimeDeposit: CreateOnetimeDeposit?) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (createOnetimeDeposit != other.createOnetimeDeposit) return false

            return true
        }

        override fun hashCode(): Int {
            return createOnetimeDeposit?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(createOnetimeDeposit=" + createOnetimeDeposit + ")"
        }
    }

    /**
     * Both fields are nullable and are compared, hashed and printed independently, so callers must
     * check each before use.
     */
    class CreateOnetimeDeposit(
        val transaction: Transaction?,
        val errors: List<Error>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateOnetimeDeposit) return false

            if (transaction != other.transaction) return false
            if (errors != other.errors) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the fields in declaration order, with null as 0: if transaction hashes to 7
            // and errors is null, result is 31 * 7 + 0 = 217.
            var result = transaction?.hashCode() ?: 0
            result = 31 * result + (errors?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CreateOnetimeDeposit(transaction=" + transaction + ", errors=" + errors + ")"
        }
    }

    /**
     * __typename holds the concrete type name that the query selects beside the fragment spread,
     * and it takes part in equals and hashCode. Two transactions with equal fragments but
     * different type names therefore differ.
     */
    class Transaction(
        val __typename: String,
        val userOnetimeDepositFragment: UserOnetimeDepositFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Transaction) return false

            if (__typename != other.__typename) return false
            if (userOnetimeDepositFragment != other.userOnetimeDepositFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + userOnetimeDepositFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "Transaction(__typename=" + __typename + ", userOnetimeDepositFragment=" + userOnetimeDepositFragment + ")"
        }
    }

    /**
     * Has the same shape as Transaction: it pairs the error's __typename with an ErrorFragment
     * that holds message and path, and both parts are non-null.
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
