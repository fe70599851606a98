package app.graphql2

import app.graphql.types.DateTimeScalar
import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter
import java.util.Date

object PartnerFragmentAdapter : Adapter<PartnerFragment> {
  /**
   * List position equals the when branch index below, so inserting or reordering names means
   * renumbering those branches.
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
    // Absent nullable fields stay null. If a key repeats, its later value overwrites the earlier
    // one.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> dataUsageDescription = Adapters.NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        1 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> bannerUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> iconUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> shortDescription = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> minimalOfferDetailOverride = Adapters.BooleanAdapter.fromJson(reader,
            customScalarAdapters)
        7 -> favorite = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        8 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // The DateTimeScalar adapter is looked up at runtime from customScalarAdapters and its
        // result is cast to Date. A value of another type throws ClassCastException, and null also
        // fails the cast.
        9 -> createdAt =
            customScalarAdapters.adapterFor(DateTimeScalar.dateTimeType).fromJson(reader,
            customScalarAdapters) as Date
        else -> break
      }
    }

    // Five fields are required: name, minimalOfferDetailOverride, favorite, id and createdAt. If
    // any one is missing, this throws NullPointerException.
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
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.dataUsageDescription)
    writer.name("description")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("bannerUrl")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerUrl)
    writer.name("iconUrl")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
    writer.name("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("shortDescription")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    writer.name("minimalOfferDetailOverride")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.minimalOfferDetailOverride)
    writer.name("favorite")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.favorite)
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Writes through the same DateTimeScalar adapter that fromJson reads with.
    writer.name("createdAt")
    customScalarAdapters.adapterFor(DateTimeScalar.dateTimeType).toJson(writer, customScalarAdapters,
        value.createdAt)
  }

  const val STABILITY: Int = 8
}
