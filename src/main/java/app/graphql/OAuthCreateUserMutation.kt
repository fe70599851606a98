/*
 * Describes the GraphQL mutation that creates a user from an OAuth input and returns the created
 * user, a list of typed errors, or both as nullable fields. Apollo sends document() with the input
 * written by serializeVariables, then decodes the reply through adapter() into Data. The nested
 * classes follow the selection. OAuthCreateUser holds a nullable user and a nullable error list.
 * User pairs the shared user fragment with its active experiments. Each Error wraps a fragment
 * that covers four concrete error types.
 */
package app.graphql

import app.data.graphql.ActiveExperimentFragment
import app.data.graphql.OAuthCreateUserErrorFragment
import app.data.graphql.UserFragment
import app.graphql.adapter.OAuthCreateUserAdapter
import app.graphql.adapter.WithdrawalInputAdapter
import app.graphql.input.OAuthCreateUserInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class OAuthCreateUserMutation(val input: OAuthCreateUserInput) : Mutation<OAuthCreateUserMutation.Data> {

  override fun adapter(): Adapter<Data> = ObjectAdapter(OAuthCreateUserAdapter, false)

  override fun document(): String = MutationDocument.document()

  override fun id(): String = "e707c58732bff0b3592ac6cde5853254c5e4db9d37297e4bbad7d12fa8fc75db"

  /**
   * Unlike the queries, the root type here is Mutation, which matches the operation keyword in the
   * document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun name(): String = "oAuthCreateUser"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    WithdrawalInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * This data structure should mirror the object in the JSON data.
   */
  data class Data(val oAuthCreateUser: OAuthCreateUser) : Mutation.Data

  /**
   * Both fields are nullable, so callers must handle a reply that has neither a user nor errors,
   * as well as one that has either.
   */
  data class OAuthCreateUser(val user: User?, val errors: List<Error>?)

  /**
   * activeExperiments is nullable on its own, so a user can arrive without any experiment list.
   */
  data class User(
    val __typename: String,
    val activeExperiments: List<ActiveExperiment>?,
    val userFragment: UserFragment,
  )

  data class ActiveExperiment(val __typename: String, val activeExperimentFragment: ActiveExperimentFragment)

  data class Error(val __typename: String, val oAuthCreateUserErrorFragment: OAuthCreateUserErrorFragment)

  // GraphQL document sent for this mutation.
  companion object MutationDocument {
    /**
     * OAuthCreateUserErrorFragment selects through inline fragments on each of the four error
     * types, each asking for message and path, and __typename tells them apart. UserFragment pulls
     * in AddressFragment, so every fragment reached from the operation, directly or through
     * nesting, is defined in this same text.
     */
    fun document(): String = """mutation oAuthCreateUser(${'$'}input: OAuthCreateUserInput!) { oAuthCreateUser(input: ${'$'}input) { user { __typename ...UserFragment activeExperiments { __typename ...ActiveExperimentFragment } } errors { __typename ...OAuthCreateUserErrorFragment } } }  fragment AddressFragment on Address { id address1 address2 administrativeArea createdAt deletedAt locality postalCode primary updatedAt }  fragment UserFragment on User { id token email phone confirmationSentAt emailConfirmedAt phoneConfirmedAt registrationCompletedAt dob firstName lastName gender addresses { __typename ...AddressFragment } }  fragment ActiveExperimentFragment on ActiveExperiment { testName variant details }  fragment OAuthCreateUserExistingOAuthErrorFragment on OAuthCreateUserExistingOAuthError { message path }  fragment OAuthCreateUserExistingUserErrorFragment on OAuthCreateUserExistingUserError { message path }  fragment OAuthCreateUserInvalidTokenErrorFragment on OAuthCreateUserInvalidTokenError { message path }  fragment OAuthCreateUserTokenExpiredErrorFragment on OAuthCreateUserTokenExpiredError { message path }  fragment OAuthCreateUserErrorFragment on OAuthCreateUserError { __typename ... on OAuthCreateUserExistingOAuthError { __typename ...OAuthCreateUserExistingOAuthErrorFragment } ... on OAuthCreateUserExistingUserError { __typename ...OAuthCreateUserExistingUserErrorFragment } ... on OAuthCreateUserInvalidTokenError { __typename ...OAuthCreateUserInvalidTokenErrorFragment } ... on OAuthCreateUserTokenExpiredError { __typename ...OAuthCreateUserTokenExpiredErrorFragment } }"""
  }
}
