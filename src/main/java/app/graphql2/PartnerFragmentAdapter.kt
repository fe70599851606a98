/*
 * Converts a partner object between JSON and PartnerFragment. fromJson matches each incoming name
 * to its index in RESPONSE_NAMES, decodes the value with the adapter for its type, and keeps it in
 * a nullable local. It ends at the first result outside the ten indices, and the required fields
 * are then forced with !!. createdAt is the only custom scalar: its adapter is looked up in
 * customScalarAdapters by DateTimeScalar.dateTimeType, so both reading and writing depend on that
 * registration. toJson writes all ten fields in list order into an object the caller has opened.
 */
package app.graphql2

import app.graphql.types.DateTimeScalar
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Date

object PartnerFragmentAdapter : Adapter<PartnerFragment> {
  /**
   * Each name's position is the index the when cases below match on, so the list and the cases
   * must change together.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
        "dataUsageDescription",
        "description",
        "bannerUrl",
        "iconUrl",
        "name",
        "shortDescription",
        "minimalOfferDetailOverride",
        "favorite",
        "id",
        "createdAt"
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerFragment {
    var dataUsageDescription: String? = null
    var description: String? = null
    var bannerUrl: String? = null
    var iconUrl: String? = null
    var name: String? = null
    var shortDescription: String? = null
    var minimalOfferDetailOverride: Boolean? = null
    var favorite: Boolean? = null
    var id: String? = null
    var createdAt: Date? = null
    // Fields may arrive in any order, and a field that appears twice keeps its later value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> dataUsageDescription = NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> bannerUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> minimalOfferDetailOverride = BooleanAdapter.fromJson(reader,
            customScalarAdapters)
        7 -> favorite = BooleanAdapter.fromJson(reader, customScalarAdapters)
        8 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // The value from the registered Date adapter is cast to Date, so an adapter that returns
        // another type fails here with a ClassCastException.
        9 -> createdAt =
            customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).fromJson(reader,
            customScalarAdapters) as Date
        else -> break
      }
    }

    // A missing name, id, either flag or createdAt throws a NullPointerException here, while the
    // five nullable strings stay null when absent.
    return PartnerFragment(
          dataUsageDescription = dataUsageDescription,
          description = description,
          bannerUrl = bannerUrl,
          iconUrl = iconUrl,
          name = name!!,
          shortDescription = shortDescription,
          minimalOfferDetailOverride = minimalOfferDetailOverride!!,
          favorite = favorite!!,
          id = id!!,
          createdAt = createdAt!!
        )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerFragment
  ) {
    writer.name("dataUsageDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.dataUsageDescription)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("bannerUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerUrl)
    writer.name("iconUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("shortDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    writer.name("minimalOfferDetailOverride")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.minimalOfferDetailOverride)
    writer.name("favorite")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.favorite)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    // Writing uses the same dateTimeType lookup as reading, so a createdAt value goes through the
    // same registered adapter in both directions.
    customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).toJson(writer, customScalarAdapters,
        value.createdAt)
  }

  const val STABILITY: Int = 8
}
