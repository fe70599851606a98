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

object DealAdapter2 : b_2<DealFragment> {
  /**
   * The position of each name is the index matched in the when of a, so adding, removing or
   * reordering a name means renumbering those branches.
   */
  private val RESPONSE_NAMES = listOf(
    "completedAt",
    "createdAt",
    "cta",
    "ctaUrl",
    "skipOfferDetails",
    "ctaClickBehavior",
    "expectedRewardTimeline",
    "description",
    "disclosure",
    "id",
    "myMonetizedProgress",
    "myResponse",
    "myTransactions",
    "offerType",
    "partner",
    "potentialRewardTotal",
    "servedImpressionId",
    "updatedAt",
  )

  override fun a(reader: f_2, customScalarAdapters: p_2): DealFragment {
    var completedAt: Date? = null
    var createdAt: Date? = null
    var cta: String? = null
    var ctaUrl: String? = null
    var skipOfferDetails: Boolean? = null
    var ctaClickBehavior: PartnerOfferCtaClickBehavior? = null
    var expectedRewardTimeline: String? = null
    var description: String? = null
    var disclosure: String? = null
    var id: String? = null
    var myMonetizedProgress: DealFragment.MyMonetizedProgress? = null
    var myResponse: DealFragment.MyResponse? = null
    var myTransactions: DealFragment.MyTransactions? = null
    var offerType: PartnerOfferType? = null
    var partner: DealFragment.Partner? = null
    var potentialRewardTotal: DealFragment.PotentialRewardTotal? = null
    var servedImpressionId: String? = null
    var updatedAt: Date? = null

    // Any result outside 0..17 ends the loop; fields whose names never appeared stay null.
    while(true) {
      when(reader.h1(RESPONSE_NAMES)) {
        // completedAt alone among the dates gets the extra d_2.b wrapper, matching its nullable
        // property; createdAt and updatedAt are asserted non-null below.
        0 -> completedAt =
            d_2.b(customScalarAdapters.h<Date>(DateTimeScalar.dateTimeType)).a(reader,
            customScalarAdapters)
        1 -> createdAt = customScalarAdapters.h<Date>(DateTimeScalar.dateTimeType).a(reader,
            customScalarAdapters)
        2 -> cta = d_2.i.a(reader, customScalarAdapters)
        3 -> ctaUrl = d_2.i.a(reader, customScalarAdapters)
        4 -> skipOfferDetails = d_2.f.a(reader, customScalarAdapters)
        5 -> ctaClickBehavior = PartnerOfferCtaClickBehaviorAdapter.a(reader, customScalarAdapters)
        6 -> expectedRewardTimeline = d_2.i.a(reader,
            customScalarAdapters)
        7 -> description = d_2.i.a(reader, customScalarAdapters)
        8 -> disclosure = d_2.i.a(reader, customScalarAdapters)
        9 -> id = d_2.a.a(reader, customScalarAdapters)
        10 -> myMonetizedProgress =
            d_2.b(d_2.d(CategoriesDataAdapter, false, 1, null)).a(reader,
            customScalarAdapters)
        11 -> myResponse =
            d_2.b(d_2.c(CategoryNodeAdapter, true)).a(reader,
            customScalarAdapters)
        12 -> myTransactions =
            d_2.b(d_2.d(PartnerOfferNodesAdapter, false, 1, null)).a(reader,
            customScalarAdapters)
        13 -> offerType = PartnerOfferTypeAdapter.a(reader, customScalarAdapters)
        // partner is the only nested object read without the d_2.b wrapper, and it is required
        // below.
        14 -> partner = d_2.c(PartnerOfferFragmentAdapter, true).a(reader, customScalarAdapters)
        15 -> potentialRewardTotal =
            d_2.b(d_2.c(PartnerOfferCategoryFragmentAdapter2,
            true)).a(reader, customScalarAdapters)
        16 -> servedImpressionId = d_2.a.a(reader, customScalarAdapters)
        17 -> updatedAt =
            customScalarAdapters.h<Date>(DateTimeScalar.dateTimeType).a(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // A missing createdAt, skipOfferDetails, ctaClickBehavior, id, offerType, partner,
    // servedImpressionId or updatedAt throws NullPointerException here; the other fields may stay
    // null.
    return DealFragment(
      completedAt = completedAt,
      createdAt = createdAt!!,
      cta = cta,
      ctaUrl = ctaUrl,
      skipOfferDetails = skipOfferDetails!!,
      ctaClickBehavior = ctaClickBehavior!!,
      expectedRewardTimeline = expectedRewardTimeline,
      description = description,
      disclosure = disclosure,
      id = id!!,
      myMonetizedProgress = myMonetizedProgress,
      myResponse = myResponse,
      myTransactions = myTransactions,
      offerType = offerType!!,
      partner = partner!!,
      potentialRewardTotal = potentialRewardTotal,
      servedImpressionId = servedImpressionId!!,
      updatedAt = updatedAt!!
    )
  }

  /**
   * Writes all eighteen fields in RESPONSE_NAMES order, nullable ones included, each through the
   * same adapter chain a uses for it, so a change to how a field is read needs the same change
   * here.
   */
  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: DealFragment
  ) {
    writer.r0("completedAt")
    d_2.b(customScalarAdapters.h<Date>(DateTimeScalar.dateTimeType)).b(writer,
        customScalarAdapters, value.completedAt)
    writer.r0("createdAt")
    customScalarAdapters.h<Date>(DateTimeScalar.dateTimeType).b(writer, customScalarAdapters, value.createdAt)
    writer.r0("cta")
    d_2.i.b(writer, customScalarAdapters, value.cta)
    writer.r0("ctaUrl")
    d_2.i.b(writer, customScalarAdapters, value.ctaUrl)
    writer.r0("skipOfferDetails")
    d_2.f.b(writer, customScalarAdapters, value.skipOfferDetails)
    writer.r0("ctaClickBehavior")
    PartnerOfferCtaClickBehaviorAdapter.b(writer, customScalarAdapters, value.ctaClickBehavior)
    writer.r0("expectedRewardTimeline")
    d_2.i.b(writer, customScalarAdapters,
        value.expectedRewardTimeline)
    writer.r0("description")
    d_2.i.b(writer, customScalarAdapters, value.description)
    writer.r0("disclosure")
    d_2.i.b(writer, customScalarAdapters, value.disclosure)
    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.r0("myMonetizedProgress")
    d_2.b(d_2.d(CategoriesDataAdapter, false, 1, null)).b(writer,
        customScalarAdapters, value.myMonetizedProgress)
    writer.r0("myResponse")
    d_2.b(d_2.c(CategoryNodeAdapter, true)).b(writer,
        customScalarAdapters, value.myResponse)
    writer.r0("myTransactions")
    d_2.b(d_2.d(PartnerOfferNodesAdapter, false, 1, null)).b(writer,
        customScalarAdapters, value.myTransactions)
    writer.r0("offerType")
    PartnerOfferTypeAdapter.b(writer, customScalarAdapters, value.offerType)
    writer.r0("partner")
    d_2.c(PartnerOfferFragmentAdapter, true).b(writer, customScalarAdapters, value.partner)
    writer.r0("potentialRewardTotal")
    d_2.b(d_2.c(PartnerOfferCategoryFragmentAdapter2,
        true)).b(writer, customScalarAdapters, value.potentialRewardTotal)
    writer.r0("servedImpressionId")
    d_2.a.b(writer, customScalarAdapters, value.servedImpressionId)
    writer.r0("updatedAt")
    customScalarAdapters.h<Date>(DateTimeScalar.dateTimeType).b(writer, customScalarAdapters, value.updatedAt)
  }
}
