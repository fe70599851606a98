/*
 * Describes one GraphQL mutation for the Apollo runtime. To send it, the runtime reads id(),
 * name() and document(), then calls serializeVariables() to write the single input variable, and
 * it parses the reply through adapter() into Data. The reply tree is Data, then ConfirmPhone, then
 * a nullable errors list whose Error entries pair the __typename with the ErrorFragment fields.
 * Equality and hashing depend only on input, so two instances built from equal inputs count as the
 * same operation.
 */
package app.graphql

import app.data.graphql.ErrorFragment
import app.graphql.adapter.ConfirmPhoneAdapter
import app.graphql.adapter.DemographicInputAdapter
import app.graphql.input.ConfirmPhoneInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class ConfirmPhoneMutation(
  val input: ConfirmPhoneInput,
) : Mutation<ConfirmPhoneMutation.Data> {
  /**
   * Constant identifier handed to Apollo for this operation; it does not vary with input.
   */
  override fun id(): String = "44b02c264596068d72bce0d57e7163c3e7279f4f4b51975d765ada2267582952"

  // Writes the operation variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole mutation, not just input, to DemographicInputAdapter.toJson, so how the
    // $input variable is written rests on that adapter.
    DemographicInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  // Adapter for the response data
  override fun adapter(): Adapter<Data> = ObjectAdapter(ConfirmPhoneAdapter, false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun name(): String = "confirmPhone"

  // Operation document
  override fun document(): String = document

  override fun toString(): String = "ConfirmPhoneMutation(input=$input)"

  /**
   * Checks identity first, then type, then input; hashCode below uses the same single field, so
   * equal instances always hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConfirmPhoneMutation) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  data class Data(
    val confirmPhone: ConfirmPhone,
  ) : Mutation.Data

  data class ConfirmPhone(
    val errors: List<Error>?,
  )

  data class Error(
    val __typename: String,
    val errorFragment: ErrorFragment,
  )

  companion object {
    /**
     * $input is declared non-null (ConfirmPhoneInput!), so input must always be supplied;
     * ErrorFragment is defined after the operation because the errors selection spreads it.
     */
    val document: String = "mutation confirmPhone(\$input: ConfirmPhoneInput!) { confirmPhone(input: \$input) { errors { __typename ...ErrorFragment } } }  fragment ErrorFragment on Error { message path }"
  }
}
