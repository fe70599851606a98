/*
 * Reads and writes a tag node as __typename plus a partner offer tag fragment. fromJson finds
 * __typename, rewinds, and has PartnerOfferTagFragmentAdapter parse the whole object. toJson emits
 * __typename, then that adapter's fields, into the same object.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PartnerTagsOtherAdapter: Adapter<PartnerOfferTagsFragment.Node> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerOfferTagsFragment.Node {
    var __typename: String? = null
    while(true) {
      when(reader.selectName(TYPENAME_FIELDS)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // The rewind needs a buffered reader; after the typename scan, the other fields lie behind the
    // cursor.
    reader.rewind()
    val _partnerOfferTagFragment = PartnerOfferTagFragmentAdapter.fromJson(reader,
        customScalarAdapters)
    return PartnerOfferTagsFragment.Node(
      __typename = __typename!!,
      partnerOfferTagFragment = _partnerOfferTagFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      PartnerOfferTagsFragment.Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PartnerOfferTagFragmentAdapter.toJson(writer, customScalarAdapters,
        value.partnerOfferTagFragment)
  }

  private val TYPENAME_FIELDS = listOf(
    "__typename"
  )

  const val STABLE: Int = 8
}
