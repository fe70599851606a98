package app.graphql

import app.data.graphql.ErrorFragment
import app.graphql.adapter.ActionInputAdapter
import app.graphql.adapter.ResendPhoneVerificationAdapter
import app.graphql.input.ResendPhoneVerificationInput
import graphql.adapter.b0_2
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.g_2

data class ResendPhoneVerificationMutation(
  val input: ResendPhoneVerificationInput,
) : b0_2<ResendPhoneVerificationMutation.ResendPhoneVerificationData> {

  override fun id(): String = "1225de017599524bec9608df3fd5cae516b3e20d3aa65b7c23b7c70ae8a2eba1"

  override fun c(): String = document()

  override fun name(): String = "resendPhoneVerification"

  override fun a(writer: g_2, customScalarAdapters: p_2) {
    ActionInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun b(): b_2<ResendPhoneVerificationData> =
    d_2.d(ResendPhoneVerificationAdapter)

  data class ResendPhoneVerificationPayload(
    val errors: List<Error>?,
  ) {
    override fun toString(): String = "ResendPhoneVerification(errors=$errors)"
  }

  data class Error(
    val __typename: String,
    val errorFragment: ErrorFragment,
  )

  data class ResendPhoneVerificationData(
    val resendPhoneVerification: ResendPhoneVerificationPayload?,
  ) : b0_2.a_2 {
    override fun toString(): String = "Data(resendPhoneVerification=$resendPhoneVerification)"
  }

  companion object {
    fun document(): String =
      "mutation resendPhoneVerification(\$input: ResendPhoneVerificationInput!) { resendPhoneVerification(input: \$input) { errors { __typename ...ErrorFragment } } }  fragment ErrorFragment on Error { message path }"
  }
}
