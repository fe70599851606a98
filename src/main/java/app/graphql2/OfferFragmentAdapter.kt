/*
 * Reads and writes a partner offer as a SurveyFragment with thirteen fields. fromJson matches each
 * JSON name against FIELD_NAMES and stores the value by its index, so fields may arrive in any
 * order. When the object ends, it asserts the six required fields and builds the result. toJson
 * writes all thirteen names in FIELD_NAMES order, with null for absent optional values. Dates go
 * through the custom scalar adapter registered for DateTimeScalar.dateTimeType.
 */
package app.graphql2

import app.graphql.adapters.PartnerOfferTypeAdapter
import app.graphql.types.DateTimeScalar
import app.graphql.types.PartnerOfferType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Date

object OfferFragmentAdapter: Adapter<SurveyFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SurveyFragment {
    // Every slot starts null so an absent field can be told apart; required fields are checked
    // only when the result is built.
    var _createdAt: Date? = null
    var _cta: String? = null
    var _ctaUrl: String? = null
    var _description: String? = null
    var _disclosure: String? = null
    var _id: String? = null
    var _myResponse: SurveyFragment.MyResponse? = null
    var _offerType: PartnerOfferType? = null
    var _partner: SurveyFragment.Partner? = null
    var _potentialRewardTotal: SurveyFragment.PotentialRewardTotal? = null
    var _servedImpressionId: String? = null
    var _timeToComplete: String? = null
    var _updatedAt: Date? = null
    while(true) {
      // Each index is a position in FIELD_NAMES; for example partner is position 8 and goes to
      // LayoutNodeAdapter. Reordering the list without the branches would route values to the
      // wrong adapter.
      when(reader.selectName(FIELD_NAMES)) {
        // createdAt and updatedAt are decoded by whatever Date adapter customScalarAdapters maps
        // to the date-time scalar.
        0 -> _createdAt = customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).fromJson(reader, customScalarAdapters)
        1 -> _cta = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _ctaUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _disclosure = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        // myResponse and potentialRewardTotal accept JSON null; both nested objects are buffered
        // (true flag) so their adapters can rewind within them.
        6 -> _myResponse = NullableAdapter(ObjectAdapter<SurveyFragment.MyResponse>(MyResponseAdapter, true)).fromJson(reader, customScalarAdapters)
        7 -> _offerType = PartnerOfferTypeAdapter.fromJson(reader, customScalarAdapters)
        // partner has no NullableAdapter, so it is handled as a required object.
        8 -> _partner = ObjectAdapter<SurveyFragment.Partner>(LayoutNodeAdapter, true).fromJson(reader, customScalarAdapters)
        9 -> _potentialRewardTotal = NullableAdapter(ObjectAdapter<SurveyFragment.PotentialRewardTotal>(OnLayoutAdapter, true)).fromJson(reader, customScalarAdapters)
        10 -> _servedImpressionId = StringAdapter.fromJson(reader, customScalarAdapters)
        11 -> _timeToComplete = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        12 -> _updatedAt = customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // Six fields use !!: createdAt, id, offerType, partner, servedImpressionId and updatedAt. A
    // response lacking any of them throws NullPointerException here.
    return SurveyFragment(
      createdAt = _createdAt!!,
      cta = _cta,
      ctaUrl = _ctaUrl,
      description = _description,
      disclosure = _disclosure,
      id = _id!!,
      myResponse = _myResponse,
      offerType = _offerType!!,
      partner = _partner!!,
      potentialRewardTotal = _potentialRewardTotal,
      servedImpressionId = _servedImpressionId!!,
      timeToComplete = _timeToComplete,
      updatedAt = _updatedAt!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SurveyFragment) {
    // Names are written in the same order as FIELD_NAMES, each followed by its value.
    writer.name("createdAt")
    customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("cta")
    // NullableStringAdapter writes an explicit null for a missing cta, so the name is never
    // dropped.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cta)
    writer.name("ctaUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaUrl)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("disclosure")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.disclosure)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("myResponse")
    NullableAdapter(ObjectAdapter<SurveyFragment.MyResponse>(MyResponseAdapter, true)).toJson(writer, customScalarAdapters, value.myResponse)
    writer.name("offerType")
    PartnerOfferTypeAdapter.toJson(writer, customScalarAdapters, value.offerType)
    writer.name("partner")
    ObjectAdapter<SurveyFragment.Partner>(LayoutNodeAdapter, true).toJson(writer, customScalarAdapters, value.partner)
    writer.name("potentialRewardTotal")
    NullableAdapter(ObjectAdapter<SurveyFragment.PotentialRewardTotal>(OnLayoutAdapter, true)).toJson(writer, customScalarAdapters, value.potentialRewardTotal)
    writer.name("servedImpressionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.servedImpressionId)
    writer.name("timeToComplete")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.timeToComplete)
    writer.name("updatedAt")
    customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).toJson(writer, customScalarAdapters, value.updatedAt)
  }

  /**
   * Positions in this list are the indexes the when branches in fromJson match on.
   */
  private val FIELD_NAMES = listOf(
    "createdAt",
    "cta",
    "ctaUrl",
    "description",
    "disclosure",
    "id",
    "myResponse",
    "offerType",
    "partner",
    "potentialRewardTotal",
    "servedImpressionId",
    "timeToComplete",
    "updatedAt"
  )

  const val STABLE: Int = 8
}
