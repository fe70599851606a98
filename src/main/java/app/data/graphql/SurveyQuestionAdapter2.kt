/*
 * Reads and writes InputCurrencyFragment as a flat JSON object of eight fields. fromJson takes
 * keys in any order into nullable locals and then checks the required ones with !!. toJson writes
 * all eight in list order, and the nullable adapters write JSON null for absent values. Image
 * objects go through LinkUrlAdapter2, and the user response goes through AlteFenResponseAdapter,
 * which splits __typename from the fragment read by AlteFenResponseAdapter2.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SurveyQuestionAdapter2 : Adapter<InputCurrencyFragment> {
  /**
   * Branch numbers in fromJson() are positions in this list, so adding or reordering a key means
   * renumbering the branches.
   */
  private val RESPONSE_KEYS: List<String> = listOf(
    "id",
    "currencyCode",
    "required",
    "images",
    "rewardAmount",
    "text",
    "placeholderText",
    "userResponse"
  )



  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputCurrencyFragment {
    // id, currencyCode, required and text must be present; a missing one stays null and its !!
    // throws NullPointerException when the fragment is built.
    var id: String? = null
    var currencyCode: String? = null
    var required: Boolean? = null
    var images: List<InputCurrencyFragment.Image?>? = null
    var rewardAmount: Double? = null
    var text: String? = null
    var placeholderText: String? = null
    var userResponse: InputCurrencyFragment.UserResponse? = null

    // For example, the keys text, id and required arriving in that order match branches 5, 0 and
    // 2. The loop stops at the first selectName result outside 0 to 7.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> currencyCode = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> images =
            NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(
                LinkUrlAdapter2,
                false))))
                .fromJson(reader, customScalarAdapters)
        4 -> rewardAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        5 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> placeholderText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Buffered is true because AlteFenResponseAdapter calls rewind on the reader it receives,
        // and that needs the object held in memory.
        7 -> userResponse =
            NullableAdapter(ObjectAdapter(AlteFenResponseAdapter, true))
                .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return InputCurrencyFragment(
      id = id!!,
      currencyCode = currencyCode!!,
      required = required!!,
      images = images,
      rewardAmount = rewardAmount,
      text = text!!,
      placeholderText = placeholderText,
      userResponse = userResponse
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InputCurrencyFragment,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("currencyCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
    writer.name("required")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.required)
    writer.name("images")
    // Uses the same wrapper chain as the read side, so a null list or a null entry is written as
    // JSON null.
    NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(
        LinkUrlAdapter2,
        false))))
        .toJson(writer, customScalarAdapters, value.images)
    writer.name("rewardAmount")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rewardAmount)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("placeholderText")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeholderText)
    writer.name("userResponse")
    // AlteFenResponseAdapter writes no braces itself; this ObjectAdapter opens and closes the
    // object around its __typename and fragment fields.
    NullableAdapter(ObjectAdapter(AlteFenResponseAdapter, true))
        .toJson(writer, customScalarAdapters, value.userResponse)
  }
}
