/*
 * Reads and writes the partner tags wrapper, whose only field, myPartnerTags, may be null. Both
 * directions pass the nested object to MyPartnerTagsAdapter.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PartnerTagsAdapter: Adapter<PartnerOfferTagsFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerOfferTagsFragment {
    var _myPartnerTags: PartnerOfferTagsFragment.MyPartnerTags? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        // The false flag leaves this object unbuffered, unlike the other nested objects here, so
        // MyPartnerTagsAdapter reads it straight from the stream.
        0 -> _myPartnerTags = NullableAdapter(ObjectAdapter<PartnerOfferTagsFragment.MyPartnerTags>(MyPartnerTagsAdapter, false)).fromJson(reader,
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
    // A null myPartnerTags is written as an explicit JSON null under its name.
    NullableAdapter(ObjectAdapter<PartnerOfferTagsFragment.MyPartnerTags>(MyPartnerTagsAdapter, false)).toJson(writer, customScalarAdapters, value.myPartnerTags)
  }

  private val FIELD_NAMES = listOf(
    "myPartnerTags"
  )

  const val STABLE: Int = 8
}
