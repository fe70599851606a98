package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * SurveyQuestionAdapter2 wraps this adapter for its userResponse field.
 */
object AlteFenResponseAdapter : b_2<InputCurrencyFragment.UserResponse> {
  private val RESPONSE_KEYS: List<String> = listOf(
    "__typename"
  )



  override fun a(reader: f_2, customScalarAdapters: p_2):
      InputCurrencyFragment.UserResponse {
    var typename: String? = null


    loop@ while (true) {
      when (reader.h1(RESPONSE_KEYS)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Must come after the __typename loop and before AlteFenResponseAdapter2 reads from this
    // reader.
    reader.m0()
    val alteFenResponseFragment =
        AlteFenResponseAdapter2.a(reader, customScalarAdapters)
    // A response without __typename throws at typename!!.
    return InputCurrencyFragment.UserResponse(
      typename = typename!!,
      alteFenResponseFragment = alteFenResponseFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: InputCurrencyFragment.UserResponse,
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    // The nested fragment's fields are written after __typename with no wrapping key.
    AlteFenResponseAdapter2.b(writer, customScalarAdapters,
        value.alteFenResponseFragment)
  }
}
