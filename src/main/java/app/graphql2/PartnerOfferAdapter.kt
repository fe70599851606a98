/*
 * Converts a deal object between JSON and SlimDealFragment. fromJson scans keys with selectName,
 * stores each value in a nullable local, and builds the fragment at the end, asserting the
 * required fields. Date fields use the Date adapter registered in customScalarAdapters for
 * DateTimeScalar.dateTimeType, so that registration must be present. The partner and reward
 * objects go to PartnerNodeAdapter and RewardTotalAdapter. toJson writes all fifteen fields with
 * the same adapters.
 */
package app.graphql2

import app.graphql.adapters.PartnerOfferCtaClickBehaviorAdapter
import app.graphql.adapters.PartnerOfferTypeAdapter
import app.graphql.types.DateTimeScalar
import app.graphql.types.PartnerOfferCtaClickBehavior
import app.graphql.types.PartnerOfferType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Date

internal object PartnerOfferAdapter : Adapter<SlimDealFragment> {
  /**
   * Order must match the when branches in fromJson. Moving a name without renumbering its branch stores
   * values in the wrong variable.
   */
  private val RESPONSE_NAMES: List<String> = listOf("completedAt", "createdAt", "cta", "ctaUrl", "description", "expectedRewardTimeline", "disclosure", "id", "offerType", "partner", "potentialRewardTotal", "servedImpressionId", "skipOfferDetails", "ctaClickBehavior", "updatedAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SlimDealFragment {
    // Every local starts null so an absent key can be detected at the end; only the !! checks in
    // the constructor call turn absence into an error.
    var completedAt: Date? = null
    var createdAt: Date? = null
    var cta: String? = null
    var ctaUrl: String? = null
    var description: String? = null
    var expectedRewardTimeline: String? = null
    var disclosure: String? = null
    var id: String? = null
    var offerType: PartnerOfferType? = null
    var partner: SlimDealFragment.Partner? = null
    var potentialRewardTotal: SlimDealFragment.PotentialRewardTotal? = null
    var servedImpressionId: String? = null
    var skipOfferDetails: Boolean? = null
    var ctaClickBehavior: PartnerOfferCtaClickBehavior? = null
    var updatedAt: Date? = null
    // Keys may come in any order. selectName gives each key's position in RESPONSE_NAMES, and any
    // result without a branch ends the loop.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // Only completedAt is wrapped in NullableAdapter, so it alone of the three dates accepts
        // JSON null; createdAt and updatedAt use the bare adapter.
        0 -> completedAt = NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType)).fromJson(reader, customScalarAdapters)
        1 -> createdAt = customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).fromJson(reader, customScalarAdapters)
        2 -> cta = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> ctaUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> expectedRewardTimeline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> disclosure = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // id and servedImpressionId use the non-null StringAdapter, unlike the five optional text
        // fields above.
        7 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        8 -> offerType = PartnerOfferTypeAdapter.fromJson(reader, customScalarAdapters)
        // partner has no NullableAdapter and is asserted below, so it is required. Its object is
        // buffered before PartnerNodeAdapter reads it.
        9 -> partner = ObjectAdapter(PartnerNodeAdapter, true).fromJson(reader, customScalarAdapters)
        // Buffered because RewardTotalAdapter rewinds the reader to read the same object twice.
        // NullableAdapter lets potentialRewardTotal be JSON null.
        10 -> potentialRewardTotal = NullableAdapter(ObjectAdapter(RewardTotalAdapter, true)).fromJson(reader, customScalarAdapters)
        11 -> servedImpressionId = StringAdapter.fromJson(reader, customScalarAdapters)
        // There is no default for skipOfferDetails; if the key is absent, the constructor
        // assertion fails instead of assuming false.
        12 -> skipOfferDetails = BooleanAdapter.fromJson(reader, customScalarAdapters)
        13 -> ctaClickBehavior = PartnerOfferCtaClickBehaviorAdapter.fromJson(reader, customScalarAdapters)
        14 -> updatedAt = customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Eight fields are asserted with !!: createdAt, id, offerType, partner, servedImpressionId,
    // skipOfferDetails, ctaClickBehavior and updatedAt. A response that omits "cta" and sends
    // "completedAt": null builds with both null, while one that omits "id" throws
    // NullPointerException here.
    return SlimDealFragment(
      completedAt = completedAt,
      createdAt = createdAt!!,
      cta = cta,
      ctaUrl = ctaUrl,
      description = description,
      expectedRewardTimeline = expectedRewardTimeline,
      disclosure = disclosure,
      id = id!!,
      offerType = offerType!!,
      partner = partner!!,
      potentialRewardTotal = potentialRewardTotal,
      servedImpressionId = servedImpressionId!!,
      skipOfferDetails = skipOfferDetails!!,
      ctaClickBehavior = ctaClickBehavior!!,
      updatedAt = updatedAt!!
    )
  }

  /**
   * Writes every field in RESPONSE_NAMES order, nulls included; each value must use the same
   * adapter as its branch in fromJson.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: SlimDealFragment) {
    writer.name("completedAt")
    // Same nullable wrapper as the read path, so a null completedAt is written as JSON null and
    // not skipped.
    NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType)).toJson(writer,
        customScalarAdapters, value.completedAt)
    writer.name("createdAt")
    customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).toJson(writer, customScalarAdapters,
        value.createdAt)
    writer.name("cta")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cta)
    writer.name("ctaUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaUrl)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("expectedRewardTimeline")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.expectedRewardTimeline)
    writer.name("disclosure")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.disclosure)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("offerType")
    PartnerOfferTypeAdapter.toJson(writer, customScalarAdapters, value.offerType)
    writer.name("partner")
    // Uses the same buffered ObjectAdapter around PartnerNodeAdapter as the read path.
    ObjectAdapter(PartnerNodeAdapter, true).toJson(writer, customScalarAdapters, value.partner)
    writer.name("potentialRewardTotal")
    // A null potentialRewardTotal is written as JSON null; otherwise RewardTotalAdapter writes
    // __typename and its fragment fields.
    NullableAdapter(ObjectAdapter(RewardTotalAdapter, true)).toJson(writer, customScalarAdapters,
        value.potentialRewardTotal)
    writer.name("servedImpressionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.servedImpressionId)
    writer.name("skipOfferDetails")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.skipOfferDetails)
    writer.name("ctaClickBehavior")
    PartnerOfferCtaClickBehaviorAdapter.toJson(writer, customScalarAdapters, value.ctaClickBehavior)
    writer.name("updatedAt")
    // Written with the bare Date adapter, matching the read path, which treats updatedAt as
    // required.
    customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).toJson(writer, customScalarAdapters,
        value.updatedAt)
  }
}
