package app.graphql

import app.data.graphql.ClientEventUnionErrorsFragment
import app.data.graphql.UserFeatureOptInFragment
import app.graphql.adapter.AccountInputAdapter
import app.graphql.adapter.CreateUserFeatureOptInDataAdapter
import app.graphql.input.CreateUserFeatureOptInInput
import graphql.adapter.b0_2
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.g_2

/**
 * A single input object, declared non-null in the document, so it has no default.
 */
data class UserFeatureOptInMutation(
  val input: CreateUserFeatureOptInInput
) : b0_2<UserFeatureOptInMutation.Data> {
  override fun b(): b_2<Data> =
      d_2.d(CreateUserFeatureOptInDataAdapter, false)

  /**
   * Variables are written by AccountInputAdapter from this instance.
   */
  override fun a(writer: g_2, customScalarAdapters: p_2):
      Unit = AccountInputAdapter.toJson(writer, customScalarAdapters, this)

  override fun c(): kotlin.String = CreateUserFeatureOptInDocument.document

  override fun name(): kotlin.String = "UserFeatureOptIn"

  override fun id(): kotlin.String =
      "4ee8c45059d890a3cae102c45999d70fc661f607e00357c402905d2ec7e287d8"

  data class Data(
    val createUserFeatureOptIn: CreateUserFeatureOptIn
  ) : b0_2.a_2

  /**
   * createUserFeatureOptIn itself is non-null, but its payload and errors are both nullable. A
   * response may carry either one, both or neither.
   */
  data class CreateUserFeatureOptIn(
    val userFeatureOptIn: UserFeatureOptIn?,
    val errors: List<Error>?
  )

  data class UserFeatureOptIn(
    val __typename: kotlin.String,
    val userFeatureOptInFragment: UserFeatureOptInFragment
  )

  data class Error(
    val __typename: kotlin.String,
    val clientEventUnionErrorsFragment: ClientEventUnionErrorsFragment
  )

  /**
   * ClientEventUnionErrorsFragment branches on ClientEventError and Error through inline
   * fragments. Each branch's fragment, and ClientEventFragment nested under it, must be defined in
   * this same string.
   */
  companion object CreateUserFeatureOptInDocument {
    val document: kotlin.String =
        "mutation UserFeatureOptIn(\$input: CreateUserFeatureOptInInput!) { createUserFeatureOptIn(input: \$input) { userFeatureOptIn { __typename ...UserFeatureOptInFragment } errors { __typename ...ClientEventUnionErrorsFragment } } }  fragment UserFeatureOptInFragment on UserFeatureOptIn { feature userId }  fragment ClientEventFragment on ClientEvent { data name partnerId partnerOfferId requestId servedImpressionId }  fragment ErrorFragment on Error { message path }  fragment ClientEventErrorFragment on ClientEventError { event { __typename ...ClientEventFragment } errors { __typename ...ErrorFragment } }  fragment ClientEventUnionErrorsFragment on ClientEventUnionErrors { __typename ... on ClientEventError { __typename ...ClientEventErrorFragment } ... on Error { __typename ...ErrorFragment } }"
  }
}
