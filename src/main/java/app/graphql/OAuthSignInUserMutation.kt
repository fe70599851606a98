/*
 * Describes the GraphQL mutation that signs a user in with an OAuthSignInUserInput and returns
 * either the user or a list of typed errors. The input is the only state, so two mutations are
 * equal when their inputs are. serializeVariables hands the whole mutation to InputWrapperAdapter
 * to write the variables. OAuthSignInAdapter parses the reply into Data, whose OAuthSignInUser
 * holds the optional user and errors.
 */
package app.graphql

import app.data.graphql.OAuthSignInUserErrorFragment
import app.data.graphql.UserFragment
import app.graphql.adapter.OAuthSignInAdapter
import app.graphql.adapter.InputWrapperAdapter
import app.graphql.input.OAuthSignInUserInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class OAuthSignInUserMutation(val input: OAuthSignInUserInput) :
    Mutation<OAuthSignInUserMutation.Data> {
    /**
     * Nothing here makes user and errors exclusive, and either may be null, so callers should
     * check both.
     */
    data class OAuthSignInUser(
        val user: User?,
        val errors: List<Error>?,
    )

    data class User(
        val __typename: String,
        val userFragment: UserFragment,
    )

    /**
     * Each entry carries its concrete __typename, and the fragment selects message and path on
     * whichever of the three OAuth sign-in error types the server returns.
     */
    data class Error(
        val __typename: String,
        val oAuthSignInUserErrorFragment: OAuthSignInUserErrorFragment,
    )

    data class Data(
        val oAuthSignInUser: OAuthSignInUser,
    ) : Mutation.Data

    // response adapter
    override fun adapter(): Adapter<Data> {
        return ObjectAdapter(OAuthSignInAdapter, false)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String {
        return "oAuthSignInUser"
    }

    // operation document
    override fun document(): String {
        return OAuthSignInUserMutation.document()
    }

    override fun id(): String {
        return "41b93a315ac93d6c76a32aa7f635356bee27942c52ee8b537f8dce11179e82dc"
    }

    // writes the operation's variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        InputWrapperAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object {
        /**
         * The backslash before each dollar sign stops Kotlin from treating $input as a string
         * template, so the server receives the literal variable name. AddressFragment is included
         * because UserFragment spreads it. The three error fragments are included because
         * OAuthSignInUserErrorFragment spreads them inside inline fragments.
         */
        fun document(): String =
                "mutation oAuthSignInUser(\$input: OAuthSignInUserInput!) { oAuthSignInUser(input: \$input) { user { __typename ...UserFragment } errors { __typename ...OAuthSignInUserErrorFragment } } }  fragment AddressFragment on Address { id address1 address2 administrativeArea createdAt deletedAt locality postalCode primary updatedAt }  fragment UserFragment on User { id token email phone confirmationSentAt emailConfirmedAt phoneConfirmedAt registrationCompletedAt dob firstName lastName gender addresses { __typename ...AddressFragment } }  fragment OAuthSignInNotRegisteredErrorFragment on OAuthSignInNotRegisteredError { message path }  fragment OAuthSignInUserInvalidTokenErrorFragment on OAuthSignInUserInvalidTokenError { message path }  fragment OAuthSignInUserTokenExpiredErrorFragment on OAuthSignInUserTokenExpiredError { message path }  fragment OAuthSignInUserErrorFragment on OAuthSignInUserError { __typename ... on OAuthSignInNotRegisteredError { __typename ...OAuthSignInNotRegisteredErrorFragment } ... on OAuthSignInUserInvalidTokenError { __typename ...OAuthSignInUserInvalidTokenErrorFragment } ... on OAuthSignInUserTokenExpiredError { __typename ...OAuthSignInUserTokenExpiredErrorFragment } }"
    }
}
