package app.graphql

import app.data.graphql.ErrorFragment
import app.graphql.adapter.ConfirmPhoneAdapter
import app.graphql.adapter.DemographicInputAdapter
import app.graphql.input.ConfirmPhoneInput
import graphql.adapter.b0_2
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.g_2

class ConfirmPhoneMutation(
  val input: ConfirmPhoneInput,
) : b0_2<ConfirmPhoneMutation.Data> {
  override fun id(): String = "44b02c264596068d72bce0d57e7163c3e7279f4f4b51975d765ada2267582952"

  // Writes the operation variables
  override fun a(writer: g_2, customScalarAdapters: p_2) {
    DemographicInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  // Adapter for the response data
  override fun b(): b_2<Data> = d_2.d(ConfirmPhoneAdapter, false)

  /**
   * Matches the lowercase operation name in the document.
   */
  override fun name(): String = "confirmPhone"

  // Operation document
  override fun c(): String = document

  override fun toString(): String = "ConfirmPhoneMutation(input=$input)"

  /**
   * Compares input only, consistent with hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConfirmPhoneMutation) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  /**
   * The payload is non-null, so Data cannot hold a missing confirmPhone. Only errors may be null.
   */
  data class Data(
    val confirmPhone: ConfirmPhone,
  ) : b0_2.a_2

  data class ConfirmPhone(
    val errors: List<Error>?,
  )

  data class Error(
    val __typename: String,
    val errorFragment: ErrorFragment,
  )

  companion object {
    /**
     * \$ keeps $input a GraphQL variable rather than a Kotlin template. The variable is declared
     * non-null (!), matching the non-null input property.
     */
    val document: String = "mutation confirmPhone(\$input: ConfirmPhoneInput!) { confirmPhone(input: \$input) { errors { __typename ...ErrorFragment } } }  fragment ErrorFragment on Error { message path }"
  }
}
