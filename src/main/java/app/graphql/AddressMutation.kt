package app.graphql

import app.data.graphql.ErrorFragment
import app.graphql.adapter.AddressAdapter
import app.graphql.adapter.SubmitRequestInputAdapter
import app.graphql.input.AddressInput
import graphql.adapter.d

data class AddressMutation(
  val input: AddressInput
) : h8.b0_2<AddressMutation.Data> {
  override fun a(writer: l8.g_2, customScalarAdapters: h8.p_2) {
    SubmitRequestInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun b(): h8.b_2<Data> {
    return AddressAdapter.d()
  }

  override fun c(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  data class Data(
    val address: Address?
  ) : h8.b0_2.a_2

  /**
   * The mutation returns only an errors list. The list and each entry may be null, so callers must
   * handle null, empty and non-empty lists.
   */
  data class Address(
    val errors: List<Error?>?
  )

  data class Error(
    val __typename: String,
    val errorFragment: ErrorFragment
  )

  companion object {
    /**
     * This must equal the operation name in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "Address"

    const val OPERATION_ID: String =
        "6cb54b2e6b1b9490615c6b92d6c4cb59ab7ec8f871edebd9e5f740179917ff19"

    val OPERATION_DOCUMENT: String
      get() =
        """mutation Address(${'$'}input: AddressInput!) { address(input: ${'$'}input) { errors { __typename ...ErrorFragment } } }  fragment ErrorFragment on Error { message path }"""
  }
}
