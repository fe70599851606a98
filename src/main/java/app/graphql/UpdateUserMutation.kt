/*
 * Describes the GraphQL mutation that updates a user from an UpdateUserInput and returns the
 * updated user or a list of generic errors. The mutation's only state is its input, so equality
 * follows the input. serializeVariables passes the whole mutation to TaskInputAdapter to write the
 * variables, and UpdateUserAdapter parses the reply into Data.
 */
package app.graphql

import app.data.graphql.ErrorFragment
import app.data.graphql.UserFragment
import app.graphql.adapter.TaskInputAdapter
import app.graphql.adapter.UpdateUserAdapter
import app.graphql.input.UpdateUserInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class UpdateUserMutation(val input: UpdateUserInput) :
    Mutation<UpdateUserMutation.Data> {
    /**
     * user and errors are both nullable and nothing here makes them exclusive, so callers check
     * each.
     */
    data class UpdateUser(
        val user: User?,
        val errors: List<Error>?,
    )

    data class User(
        val __typename: String,
        val userFragment: UserFragment,
    )

    /**
     * Errors use the shared ErrorFragment, which selects only message and path, so the concrete
     * error type shows only in __typename.
     */
    data class Error(
        val __typename: String,
        val errorFragment: ErrorFragment,
    )

    data class Data(
        val updateUser: UpdateUser,
    ) : Mutation.Data

    // response adapter
    override fun adapter(): Adapter<Data> {
        return ObjectAdapter(UpdateUserAdapter, false)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String {
        return "updateUser"
    }

    // operation document
    override fun document(): String {
        return UpdateUserMutation.document()
    }

    override fun id(): String {
        return "6f19ab301c0b64eba8b1eeb314e19e57fb16574164cbc3016005c8e7272e2735"
    }

    // writes the operation's variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        TaskInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object {
        /**
         * AddressFragment must travel with the operation because UserFragment spreads it for each
         * address. The backslashes keep $input literal instead of a Kotlin template.
         */
        fun document(): String =
                "mutation updateUser(\$input: UpdateUserInput!) { updateUser(input: \$input) { user { __typename ...UserFragment } errors { __typename ...ErrorFragment } } }  fragment AddressFragment on Address { id address1 address2 administrativeArea createdAt deletedAt locality postalCode primary updatedAt }  fragment UserFragment on User { id token email phone confirmationSentAt emailConfirmedAt phoneConfirmedAt registrationCompletedAt dob firstName lastName gender addresses { __typename ...AddressFragment } }  fragment ErrorFragment on Error { message path }"
    }
}
