package app.graphql2

import app.graphql.adapters.PartnerOfferCtaClickBehaviorAdapter
import app.graphql.adapters.PartnerOfferTypeAdapter
import app.graphql.types.DateTimeScalar
import app.graphql.types.PartnerOfferCtaClickBehavior
import app.graphql.types.PartnerOfferType
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import java.util.Date

/**
 * Reads and writes SlimDealFragment field by field; each branch number in a is a position in
 * RESPONSE_NAMES.
 */
internal object PartnerOfferAdapter : b_2<SlimDealFragment> {
  /**
   * Order must match the when branches in a. Moving a name without renumbering its branch stores
   * values in the wrong variable.
   */
  private val RESPONSE_NAMES: List<String> = listOf("completedAt", "createdAt", "cta", "ctaUrl", "description", "expectedRewardTimeline", "disclosure", "id", "offerType", "partner", "potentialRewardTotal", "servedImpressionId", "skipOfferDetails", "ctaClickBehavior", "updatedAt")

  override fun a(reader: f_2, customScalarAdapters: p_2):
      SlimDealFragment {
    // Every field starts null. Those ending in !! in the constructor call must be present, or
    // reading throws NullPointerException.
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
    // A repeated field name overwrites the earlier value; an index outside 0..14 ends the loop.
    while(true) {
      when(reader.h1(RESPONSE_NAMES)) {
        // completedAt is the one date allowed to stay null; createdAt and updatedAt are required
        // below.
        0 -> completedAt = d_2.b(customScalarAdapters.h(DateTimeScalar.dateTimeType)).a(reader, customScalarAdapters)
        1 -> createdAt = customScalarAdapters.h(DateTimeScalar.dateTimeType).a(reader, customScalarAdapters)
        2 -> cta = d_2.i.a(reader, customScalarAdapters)
        3 -> ctaUrl = d_2.i.a(reader, customScalarAdapters)
        4 -> description = d_2.i.a(reader, customScalarAdapters)
        5 -> expectedRewardTimeline = d_2.i.a(reader, customScalarAdapters)
        6 -> disclosure = d_2.i.a(reader, customScalarAdapters)
        7 -> id = d_2.a.a(reader, customScalarAdapters)
        8 -> offerType = PartnerOfferTypeAdapter.a(reader, customScalarAdapters)
        9 -> partner = d_2.c(PartnerNodeAdapter, true).a(reader, customScalarAdapters)
        // potentialRewardTotal may be absent, unlike partner above, which is required.
        10 -> potentialRewardTotal = d_2.b(d_2.c(RewardTotalAdapter, true)).a(reader, customScalarAdapters)
        11 -> servedImpressionId = d_2.a.a(reader, customScalarAdapters)
        12 -> skipOfferDetails = d_2.f.a(reader, customScalarAdapters)
        13 -> ctaClickBehavior = PartnerOfferCtaClickBehaviorAdapter.a(reader, customScalarAdapters)
        14 -> updatedAt = customScalarAdapters.h(DateTimeScalar.dateTimeType).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Required: createdAt, id, offerType, partner, servedImpressionId, skipOfferDetails,
    // ctaClickBehavior, updatedAt. May be null: completedAt, cta, ctaUrl, description,
    // expectedRewardTimeline, disclosure, potentialRewardTotal.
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
   * adapter as its branch in a.
   */
  override fun b(writer: g_2, customScalarAdapters: p_2,
      `value`: SlimDealFragment) {
    writer.r0("completedAt")
    d_2.b(customScalarAdapters.h(DateTimeScalar.dateTimeType)).b(writer,
        customScalarAdapters, value.completedAt)
    writer.r0("createdAt")
    customScalarAdapters.h(DateTimeScalar.dateTimeType).b(writer, customScalarAdapters,
        value.createdAt)
    writer.r0("cta")
    d_2.i.b(writer, customScalarAdapters, value.cta)
    writer.r0("ctaUrl")
    d_2.i.b(writer, customScalarAdapters, value.ctaUrl)
    writer.r0("description")
    d_2.i.b(writer, customScalarAdapters, value.description)
    writer.r0("expectedRewardTimeline")
    d_2.i.b(writer, customScalarAdapters,
        value.expectedRewardTimeline)
    writer.r0("disclosure")
    d_2.i.b(writer, customScalarAdapters, value.disclosure)
    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.r0("offerType")
    PartnerOfferTypeAdapter.b(writer, customScalarAdapters, value.offerType)
    writer.r0("partner")
    d_2.c(PartnerNodeAdapter, true).b(writer, customScalarAdapters, value.partner)
    writer.r0("potentialRewardTotal")
    d_2.b(d_2.c(RewardTotalAdapter, true)).b(writer, customScalarAdapters,
        value.potentialRewardTotal)
    writer.r0("servedImpressionId")
    d_2.a.b(writer, customScalarAdapters, value.servedImpressionId)
    writer.r0("skipOfferDetails")
    d_2.f.b(writer, customScalarAdapters, value.skipOfferDetails)
    writer.r0("ctaClickBehavior")
    PartnerOfferCtaClickBehaviorAdapter.b(writer, customScalarAdapters, value.ctaClickBehavior)
    writer.r0("updatedAt")
    customScalarAdapters.h(DateTimeScalar.dateTimeType).b(writer, customScalarAdapters,
        value.updatedAt)
  }
}
