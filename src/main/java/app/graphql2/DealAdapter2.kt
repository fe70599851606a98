/*
 * Converts a deal between Apollo's streaming JSON and the DealFragment data class, in both
 * directions. fromJson puts each field in a nullable local as the reader reports names from
 * RESPONSE_NAMES, then builds the object and forces the required fields non-null. toJson writes
 * the same eighteen fields back. Date fields use whatever adapter customScalarAdapters has
 * registered for DateTimeScalar.dateTimeType. Nested objects go through other adapters in this
 * package, wrapped in ObjectAdapter and, for optional ones, NullableAdapter.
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

/**
 * Apart from the fixed name list the object holds no state, so one instance serves every read and
 * write.
 */
object DealAdapter2 : Adapter<DealFragment> {
  /**
   * The position of each name is the index matched in the when of fromJson, so adding, removing or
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

  /**
   * Fields may arrive in any order, because each name is matched by its index rather than its
   * position in the stream.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealFragment {
    // Every local starts null, so a field the response leaves out stays null; for optional
    // properties that null is kept, and for required ones it fails at the !! in the return.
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

    while(true) {
      // Any result other than 0 to 17 falls to the else branch, and that break is the only way out
      // of the loop.
      when(reader.selectName(RESPONSE_NAMES)) {
        // completedAt alone among the dates gets the extra NullableAdapter wrapper, matching its nullable
        // property; createdAt and updatedAt are asserted non-null below.
        0 -> completedAt =
            NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType)).fromJson(reader,
            customScalarAdapters)
        1 -> createdAt = customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).fromJson(reader,
            customScalarAdapters)
        2 -> cta = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> ctaUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // skipOfferDetails is read with the non-null BooleanAdapter and is then forced with !!,
        // unlike the nullable string fields around it.
        4 -> skipOfferDetails = BooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> ctaClickBehavior = PartnerOfferCtaClickBehaviorAdapter.fromJson(reader, customScalarAdapters)
        6 -> expectedRewardTimeline = NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        7 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> disclosure = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // id and servedImpressionId use the non-null StringAdapter, unlike the
        // NullableStringAdapter used for cta, description and the other optional strings.
        9 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // The second ObjectAdapter argument is Apollo's buffered flag: false reads the object
        // straight from the stream, and true first copies it into memory so that an inner adapter
        // can rewind over it.
        10 -> myMonetizedProgress =
            NullableAdapter(ObjectAdapter(CategoriesDataAdapter, false)).fromJson(reader,
            customScalarAdapters)
        // myResponse is buffered (true), so its adapter may read the object more than once, for
        // example a __typename pass followed by a fragment pass.
        11 -> myResponse =
            NullableAdapter(ObjectAdapter(CategoryNodeAdapter, true)).fromJson(reader,
            customScalarAdapters)
        12 -> myTransactions =
            NullableAdapter(ObjectAdapter(PartnerOfferNodesAdapter, false)).fromJson(reader,
            customScalarAdapters)
        // offerType and ctaClickBehavior are enums read through their own adapters from the shared
        // types package, and both are required in the return.
        13 -> offerType = PartnerOfferTypeAdapter.fromJson(reader, customScalarAdapters)
        // partner is the only nested object read without the NullableAdapter wrapper, and it is required
        // below.
        14 -> partner = ObjectAdapter(PartnerOfferFragmentAdapter, true).fromJson(reader, customScalarAdapters)
        // potentialRewardTotal is buffered like partner but stays nullable, so a JSON null here
        // becomes a null property instead of a failure.
        15 -> potentialRewardTotal =
            NullableAdapter(ObjectAdapter(PartnerOfferCategoryFragmentAdapter2,
            true)).fromJson(reader, customScalarAdapters)
        16 -> servedImpressionId = StringAdapter.fromJson(reader, customScalarAdapters)
        // updatedAt uses the same bare Date adapter as createdAt, so it must be present for the !!
        // in the return to pass.
        17 -> updatedAt =
            customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // Each !! throws a NullPointerException when its field was never set. For example, a response
    // holding all eighteen names except id leaves id null, and the call fails here even though the
    // loop finished normally.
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
   * same adapter chain fromJson uses for it, so a change to how a field is read needs the same change
   * here.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DealFragment
  ) {
    // NullableAdapter writes JSON null for a null value, so completedAt and the other optional
    // fields still appear as names in the output.
    writer.name("completedAt")
    NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType)).toJson(writer,
        customScalarAdapters, value.completedAt)
    writer.name("createdAt")
    customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("cta")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cta)
    writer.name("ctaUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaUrl)
    writer.name("skipOfferDetails")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.skipOfferDetails)
    writer.name("ctaClickBehavior")
    PartnerOfferCtaClickBehaviorAdapter.toJson(writer, customScalarAdapters, value.ctaClickBehavior)
    writer.name("expectedRewardTimeline")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.expectedRewardTimeline)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("disclosure")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.disclosure)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("myMonetizedProgress")
    NullableAdapter(ObjectAdapter(CategoriesDataAdapter, false)).toJson(writer,
        customScalarAdapters, value.myMonetizedProgress)
    writer.name("myResponse")
    NullableAdapter(ObjectAdapter(CategoryNodeAdapter, true)).toJson(writer,
        customScalarAdapters, value.myResponse)
    writer.name("myTransactions")
    NullableAdapter(ObjectAdapter(PartnerOfferNodesAdapter, false)).toJson(writer,
        customScalarAdapters, value.myTransactions)
    writer.name("offerType")
    PartnerOfferTypeAdapter.toJson(writer, customScalarAdapters, value.offerType)
    writer.name("partner")
    // partner is written without the NullableAdapter wrapper, which matches its non-null property
    // type.
    ObjectAdapter(PartnerOfferFragmentAdapter, true).toJson(writer, customScalarAdapters, value.partner)
    writer.name("potentialRewardTotal")
    NullableAdapter(ObjectAdapter(PartnerOfferCategoryFragmentAdapter2,
        true)).toJson(writer, customScalarAdapters, value.potentialRewardTotal)
    writer.name("servedImpressionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.servedImpressionId)
    writer.name("updatedAt")
    customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).toJson(writer, customScalarAdapters, value.updatedAt)
  }
}
