package app.graphql2

import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter

/**
 * Absent or null input yields a PartnerOfferTagsFragment whose myPartnerTags is null.
 */
object PartnerTagsAdapter: Adapter<PartnerOfferTagsFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerOfferTagsFragment {
    var _myPartnerTags: PartnerOfferTagsFragment.MyPartnerTags? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> _myPartnerTags = Adapters.nullable(Adapters.obj<PartnerOfferTagsFragment.MyPartnerTags>(MyPartnerTagsAdapter)).fromJson(reader,
            customScalarAdapters)

        else -> break
      }
    }
    return PartnerOfferTagsFragment(
      myPartnerTags = _myPartnerTags
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      PartnerOfferTagsFragment) {
    writer.name("myPartnerTags")
    // The key is always written, with a null value when myPartnerTags is null.
    Adapters.nullable(Adapters.obj<PartnerOfferTagsFragment.MyPartnerTags>(MyPartnerTagsAdapter)).toJson(writer, customScalarAdapters, value.myPartnerTags)
  }

  private val FIELD_NAMES = listOf(
    "myPartnerTags"
  )

  const val STABLE: Int = 8
}
