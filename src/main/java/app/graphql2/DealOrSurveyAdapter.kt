/*
 * Decodes and encodes PartnerOfferUnionFragment by __typename using a read-twice pattern. The
 * first pass reads only __typename. Then, for "Deal" and for "Survey", the reader is rewound to
 * the start of the object and the matching nested adapter reads it again. toJson writes __typename
 * and then each non-null nested fragment into the same object, which the caller must have begun.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

object DealOrSurveyAdapter : Adapter<PartnerOfferUnionFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerOfferUnionFragment {
    var onSurvey: PartnerOfferUnionFragment.OnSurvey? = null
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    val onDeal: PartnerOfferUnionFragment.OnDeal?
    if (possibleTypes("Deal").evaluate( customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onDeal = OnDealAdapter.fromJson(reader, customScalarAdapters)
    } else {
      onDeal = null
    }
    if (possibleTypes("Survey").evaluate( customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      // A second rewind is needed because the earlier reads left the reader past the start of the
      // object.
      reader.rewind()
      onSurvey = OnSurveyAdapter.fromJson(reader, customScalarAdapters)
    }

    return PartnerOfferUnionFragment(
          __typename = typename,
          onDeal = onDeal,
          onSurvey = onSurvey
        )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerOfferUnionFragment
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onDeal != null) {
      OnDealAdapter.toJson(writer, customScalarAdapters, value.onDeal)
    }
    if (value.onSurvey != null) {
      OnSurveyAdapter.toJson(writer, customScalarAdapters, value.onSurvey)
    }
  }

  const val STABILITY: Int = 8
}
