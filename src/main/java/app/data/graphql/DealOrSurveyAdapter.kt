/*
 * Decodes and encodes a union value that may be a Deal or a Survey. fromJson reads __typename from
 * the buffered object. For each candidate type whose possibleTypes check accepts that name, it
 * rewinds and parses the whole object with that branch's adapter. toJson writes __typename, then
 * lets each non-null branch write its fields into the same object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

internal object DealOrSurveyAdapter : Adapter<PartnerOfferUnionFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerOfferUnionFragment {
    var __typename: String? = null
    // the outer object is buffered to read __typename first
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A union cannot be resolved without its typename, so a missing __typename throws
    // IllegalStateException with this message instead of picking a branch.
    check(__typename != null) {
      "__typename was not found"
    }

    var onDeal: PartnerOfferUnionFragment.OnDeal? = null
    // For example, __typename "Deal" sets onDeal and leaves onSurvey null, while an unlisted name
    // such as "Coupon" leaves both null and still returns a result.
    if (possibleTypes("Deal").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      // Each branch rewinds on its own because the typename loop has already moved the reader
      // through the object.
      reader.rewind()
      onDeal = RewardQueryDataAdapter.fromJson(reader, customScalarAdapters)
    }

    var onSurvey: PartnerOfferUnionFragment.OnSurvey? = null
    if (possibleTypes("Survey").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onSurvey = OnErrorAdapter.fromJson(reader, customScalarAdapters)
    }

    return PartnerOfferUnionFragment(
      __typename,
      onDeal = onDeal,
      onSurvey = onSurvey
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerOfferUnionFragment
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onDeal != null) {
      RewardQueryDataAdapter.toJson(writer, customScalarAdapters, value.onDeal)
    }
    if (value.onSurvey != null) {
      OnErrorAdapter.toJson(writer, customScalarAdapters, value.onSurvey)
    }
  }
}
