/*
 * Converts one error object between JSON and SubmitInvestmentApplicationMutation.Error, pairing
 * its __typename with a fragment that ErrorFragmentAdapter4 handles. fromJson reads __typename,
 * rewinds, and lets ErrorFragmentAdapter4 read the same object again. toJson writes __typename and
 * then the fragment's fields into one object that the caller opens.
 */
package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.SubmitInvestmentApplicationMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ShopItemAdapter : Adapter<SubmitInvestmentApplicationMutation.Error> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubmitInvestmentApplicationMutation.Error {
    // Null until "__typename" appears; if it never does, typename!! throws NullPointerException.
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    // This must run after rewind(), because it reads from the same reader as the loop above.
    val errorFragment = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)

    return SubmitInvestmentApplicationMutation.Error(
      __typename = typename!!,
      errorFragment = errorFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubmitInvestmentApplicationMutation.Error,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
  }
}
