/*
 * Converts a NativeAdFragment to and from the fields of one GraphQL response object. toJson writes
 * fourteen fields in a fixed order. fromJson collects them in any order into nullable locals and
 * only then builds the fragment, and it fails if a required field is missing. Dates go through the
 * DateTimeScalar adapter taken from the caller's CustomScalarAdapters, and the two nested objects
 * go through EventPayloadOtherAdapter and EventPayloadHtmlAdAdapter. Neither method opens or
 * closes the JSON object itself, so the caller must place the writer or reader inside one first.
 */
package app.graphql2

import app.graphql.adapters.AdTypeAdapter
import app.graphql.types.AdType
import app.graphql.types.DateTimeScalar
import java.util.Date
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AdFragmentAdapter : Adapter<NativeAdFragment> {
  /**
   * Writes each key with writer.name() and then its value, in RESPONSE_NAMES order; a null
   * optional field is written as JSON null, so every key still appears.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NativeAdFragment,
  ) {
    writer.name("adType")
    AdTypeAdapter.toJson(writer, customScalarAdapters, value.adType)
    writer.name("createdAt")
    // This depends on customScalarAdapters holding an adapter for DateTimeScalar.dateTimeType;
    // updatedAt uses the same lookup.
    customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).toJson(writer,
        customScalarAdapters, value.createdAt)
    writer.name("cta")
    StringAdapter.toJson(writer, customScalarAdapters, value.cta)
    writer.name("ctaUri")
    StringAdapter.toJson(writer, customScalarAdapters, value.ctaUri)
    writer.name("deeplinkUri")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.deeplinkUri)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("disclosure")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.disclosure)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("internalLayout")
    // ObjectAdapter wraps the fields from EventPayloadOtherAdapter in their own nested JSON
    // object, and NullableAdapter writes null instead when internalLayout is null.
    NullableAdapter(ObjectAdapter(EventPayloadOtherAdapter, true)).toJson(writer,
        customScalarAdapters, value.internalLayout)
    writer.name("linkedAd")
    NullableAdapter(ObjectAdapter(EventPayloadHtmlAdAdapter, true)).toJson(writer,
        customScalarAdapters, value.linkedAd)
    writer.name("mainImageUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.mainImageUrl)
    writer.name("servedImpressionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.servedImpressionId)
    writer.name("termsAndConditionsUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.termsAndConditionsUrl)
    writer.name("updatedAt")
    customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).toJson(writer,
        customScalarAdapters, value.updatedAt)
  }

  /**
   * Keys are matched through selectName, so their order in the input does not matter; for example,
   * key "id" gives index 7 and lands in branch 7, and a key seen twice keeps its last value.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NativeAdFragment {
    var adType: AdType? = null

    var createdAt: Date? = null

    var cta: String? = null

    var ctaUri: String? = null

    var deeplinkUri: String? = null

    var description: String? = null

    var disclosure: String? = null

    var id: String? = null

    var internalLayout: NativeAdFragment.InternalLayout? = null

    var linkedAd: NativeAdFragment.LinkedAd? = null

    var mainImageUrl: String? = null

    var servedImpressionId: String? = null

    var termsAndConditionsUrl: String? = null

    var updatedAt: Date? = null

    // selectName skips keys not in RESPONSE_NAMES and returns -1 once the object has no more
    // names, which falls to else and ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> adType = AdTypeAdapter.fromJson(reader, customScalarAdapters)
        // The cast throws if the registered date adapter yields null or something other than a
        // Date.
        1 -> createdAt =
            customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).fromJson(reader,
            customScalarAdapters) as Date
        2 -> cta = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> ctaUri = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> deeplinkUri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> disclosure = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // The adapter here returns a nullable type, so a null internalLayout or linkedAd is kept rather
        // than rejected.
        8 -> internalLayout =
            NullableAdapter(ObjectAdapter(EventPayloadOtherAdapter, true)).fromJson(reader,
            customScalarAdapters)
        // A linkedAd key that never appears also leaves this null.
        9 -> linkedAd =
            NullableAdapter(ObjectAdapter(EventPayloadHtmlAdAdapter, true)).fromJson(reader,
            customScalarAdapters)
        10 -> mainImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        11 -> servedImpressionId = StringAdapter.fromJson(reader, customScalarAdapters)
        12 -> termsAndConditionsUrl =
            NullableStringAdapter.fromJson(reader, customScalarAdapters)
        13 -> updatedAt =
            customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType)
            .fromJson(reader, customScalarAdapters) as Date
        else -> break
      }
    }

    // A required field whose key never appeared is still null here, so its !! throws
    // NullPointerException and no partial fragment is returned.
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
   * This order sets the branch numbers in fromJson(), so keep it in step with the when.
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
