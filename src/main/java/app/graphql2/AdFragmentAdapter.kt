package app.graphql2

import adapters.AdTypeAdapter
import app.graphql.types.AdType
import app.graphql.types.DateTimeScalar
import java.util.Date

/**
 * Writes and reads a NativeAdFragment field by field. The write order matches RESPONSE_NAMES, so a
 * new field belongs in both places at the same position.
 */
object AdFragmentAdapter : h8.b_2<NativeAdFragment> {
  public override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    `value`: NativeAdFragment,
  ) {
    writer.r0("adType")
    AdTypeAdapter.b(writer, customScalarAdapters, value.adType)
    writer.r0("createdAt")
    customScalarAdapters.h(DateTimeScalar.Companion.getDateTimeType()).b(writer,
        customScalarAdapters, value.createdAt)
    writer.r0("cta")
    h8.d_2.a.b(writer, customScalarAdapters, value.cta)
    writer.r0("ctaUri")
    h8.d_2.a.b(writer, customScalarAdapters, value.ctaUri)
    writer.r0("deeplinkUri")
    h8.d_2.i.b(writer, customScalarAdapters, value.deeplinkUri)
    writer.r0("description")
    h8.d_2.i.b(writer, customScalarAdapters, value.description)
    writer.r0("disclosure")
    h8.d_2.i.b(writer, customScalarAdapters, value.disclosure)
    writer.r0("id")
    h8.d_2.a.b(writer, customScalarAdapters, value.id)
    writer.r0("internalLayout")
    h8.d_2.b(h8.d_2.c(EventPayloadOtherAdapter, true)).b(writer,
        customScalarAdapters, value.internalLayout)
    writer.r0("linkedAd")
    h8.d_2.b(h8.d_2.c(EventPayloadHtmlAdAdapter, true)).b(writer,
        customScalarAdapters, value.linkedAd)
    writer.r0("mainImageUrl")
    h8.d_2.i.b(writer, customScalarAdapters, value.mainImageUrl)
    writer.r0("servedImpressionId")
    h8.d_2.a.b(writer, customScalarAdapters, value.servedImpressionId)
    writer.r0("termsAndConditionsUrl")
    h8.d_2.i.b(writer, customScalarAdapters,
        value.termsAndConditionsUrl)
    writer.r0("updatedAt")
    customScalarAdapters.h(DateTimeScalar.Companion.getDateTimeType()).b(writer,
        customScalarAdapters, value.updatedAt)
  }

  /**
   * Each branch only stores a value, and the object is built after the loop. A field matched twice
   * keeps the later value.
   */
  public override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2):
      NativeAdFragment {
    var adType: AdType? = null

    var createdAt: Date? = null

    var cta: String? = null

    var ctaUri: String? = null

    var deeplinkUri: String? = null

    var description: String? = null

    var disclosure: String? = null

    var id: String? = null

    var internalLayout: NativeAdFragment.InternalLayoutItem? = null

    var linkedAd: NativeAdFragment.LinkedAdItem? = null

    var mainImageUrl: String? = null

    var servedImpressionId: String? = null

    var termsAndConditionsUrl: String? = null

    var updatedAt: Date? = null

    while (true) {
      // Branch numbers are positions in RESPONSE_NAMES. Inserting or reordering a name means
      // renumbering every branch after it. Any other result ends the loop.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> adType = AdTypeAdapter.a(reader, customScalarAdapters)
        // A null from the date adapter fails this non-null cast instead of leaving createdAt
        // unset. The same holds for updatedAt.
        1 -> createdAt =
            customScalarAdapters.h(DateTimeScalar.Companion.getDateTimeType()).a(reader,
            customScalarAdapters) as Date
        2 -> cta = h8.d_2.a.a(reader, customScalarAdapters)
        3 -> ctaUri = h8.d_2.a.a(reader, customScalarAdapters)
        4 -> deeplinkUri = h8.d_2.i.a(reader, customScalarAdapters)
        5 -> description = h8.d_2.i.a(reader, customScalarAdapters)
        6 -> disclosure = h8.d_2.i.a(reader, customScalarAdapters)
        7 -> id = h8.d_2.a.a(reader, customScalarAdapters)
        // The cast here is to a nullable type, so a null internalLayout or linkedAd is kept rather
        // than rejected.
        8 -> internalLayout =
            h8.d_2.b(h8.d_2.c(EventPayloadOtherAdapter, true)).a(reader,
            customScalarAdapters) as NativeAdFragment.InternalLayoutItem?
        9 -> linkedAd =
            h8.d_2.b(h8.d_2.c(EventPayloadHtmlAdAdapter, true)).a(reader,
            customScalarAdapters) as NativeAdFragment.LinkedAdItem?
        10 -> mainImageUrl = h8.d_2.i.a(reader, customScalarAdapters)
        11 -> servedImpressionId = h8.d_2.a.a(reader, customScalarAdapters)
        12 -> termsAndConditionsUrl =
            h8.d_2.i.a(reader, customScalarAdapters)
        13 -> updatedAt =
            customScalarAdapters.h(DateTimeScalar.Companion.getDateTimeType())
            .a(reader, customScalarAdapters) as Date
        else -> break
      }
    }

    // Every field taken with !! is required. If one never appeared, construction throws
    // NullPointerException. deeplinkUri, description, disclosure, internalLayout, linkedAd,
    // mainImageUrl and termsAndConditionsUrl may stay null.
    return NativeAdFragment(
      adType = adType!!,
      createdAt = createdAt!!,
      cta = cta!!,
      ctaUri = ctaUri!!,
      deeplinkUri = deeplinkUri,
      description = description,
      disclosure = disclosure,
      id = id!!,
      internalLayout = internalLayout,
      linkedAd = linkedAd,
      mainImageUrl = mainImageUrl,
      servedImpressionId = servedImpressionId!!,
      termsAndConditionsUrl = termsAndConditionsUrl,
      updatedAt = updatedAt!!
    )
  }

  /**
   * This order sets the branch numbers in a(), so keep it in step with the when.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "adType",
    "createdAt",
    "cta",
    "ctaUri",
    "deeplinkUri",
    "description",
    "disclosure",
    "id",
    "internalLayout",
    "linkedAd",
    "mainImageUrl",
    "servedImpressionId",
    "termsAndConditionsUrl",
    "updatedAt"
  )

  const val VERSION: Int = 8
}
