package app.graphql

import app.data.graphql.ErrorFragment
import app.graphql.adapter.UpdateInputAdapter
import app.graphql.adapter.UpdatePhoneAdapter
import app.graphql.input.UpdatePhoneInput
import graphql.adapter.b0_2
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.g_2

data class UpdatePhoneNumberMutation(val input: UpdatePhoneInput) : b0_2<UpdatePhoneNumberMutation.Data> {

  override fun b(): b_2<Data> = d_2.d(UpdatePhoneAdapter, false, 1, null)

  override fun c(): String = UpdatePhoneNumberDocument.document()

  override fun id(): String = "1b9bb1a13a81e022a0d7da3bdeea0c3b854af2461c9634e389751d54edf78a57"

  override fun name(): String = "updatePhoneNumber"

  override fun a(writer: g_2, customScalarAdapters: p_2) {
    UpdateInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * This data structure should mirror the object in the JSON data.
   */
  data class Data(val updatePhone: UpdatePhone) : b0_2.a_2

  /**
   * The mutation selects nothing but errors, so the reply holds no updated phone value, and the
   * list itself may be null.
   */
  data class UpdatePhone(val errors: List<Error>?)

  data class Error(val __typename: String, val errorFragment: ErrorFragment)

  // GraphQL document sent for this mutation.
  companion object UpdatePhoneNumberDocument {
    /**
     * ErrorFragment is defined after the operation because GraphQL requires every spread fragment
     * to be defined in the same document.
     */
    fun document(): String = """mutation updatePhoneNumber(${'$'}input: UpdatePhoneInput!) { updatePhone(input: ${'$'}input) { errors { __typename ...ErrorFragment } } }  fragment ErrorFragment on Error { message path }"""
  }
}
