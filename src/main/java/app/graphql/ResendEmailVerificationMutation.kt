package app.graphql

import app.data.graphql.ClientEventUnionErrorsFragment
import app.graphql.adapter.RequestInputAdapter
import app.graphql.adapter.ResendEmailVerificationAdapter
import app.graphql.input.ResendEmailVerificationInput
import graphql.adapter.b0_2
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.g_2

data class ResendEmailVerificationMutation(
  val input: ResendEmailVerificationInput,
) : b0_2<ResendEmailVerificationMutation.ResendEmailVerificationData> {

  override fun id(): String = "9d7dea33e08bd1d011eeca62fd33be72877346a9714d771dea2b7ec99c4efbb6"

  override fun c(): String = document()

  override fun name(): String = "ResendEmailVerification"

  override fun a(writer: g_2, customScalarAdapters: p_2) {
    RequestInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun b(): b_2<ResendEmailVerificationData> =
    d_2.d(ResendEmailVerificationAdapter)

  data class ResendEmailVerificationPayload(
    val errors: List<Error>?,
  ) {
    override fun toString(): String = "ResendEmailVerification(errors=$errors)"
  }

  data class Error(
    val __typename: String,
    val clientEventUnionErrorsFragment: ClientEventUnionErrorsFragment,
  )

  data class ResendEmailVerificationData(
    val resendEmailVerification: ResendEmailVerificationPayload?,
  ) : b0_2.a_2 {
    override fun toString(): String = "Data(resendEmailVerification=$resendEmailVerification)"
  }

  companion object {
    fun document(): String =
      "mutation ResendEmailVerification(\$input: ResendEmailVerificationInput!) { resendEmailVerification(input: \$input) { errors { __typename ...ClientEventUnionErrorsFragment } } }  fragment ClientEventFragment on ClientEvent { data name partnerId partnerOfferId requestId servedImpressionId }  fragment ErrorFragment on Error { message path }  fragment ClientEventErrorFragment on ClientEventError { event { __typename ...ClientEventFragment } errors { __typename ...ErrorFragment } }  fragment ClientEventUnionErrorsFragment on ClientEventUnionErrors { __typename ... on ClientEventError { __typename ...ClientEventErrorFragment } ... on Error { __typename ...ErrorFragment } }"
  }
}
