/*
 * Reads and writes PartnerOfferTagFragment as a JSON object whose id and name are required and
 * whose priorityOrder may be null. Values are gathered into locals by selectName index, then
 * checked and assembled once the loop ends.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PartnerOfferTagFragmentAdapter : Adapter<PartnerOfferTagFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerOfferTagFragment {
    var id: String? = null
    var name: String? = null
    var priorityOrder: Int? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> priorityOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id!! or name!! throws NullPointerException if that field was absent. For example,
    // {"id":"t1","name":"New"} yields priorityOrder null.
    return PartnerOfferTagFragment(
      id = id!!,
      name = name!!,
      priorityOrder = priorityOrder,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerOfferTagFragment,
  ) {
    // All three names are written, so a null priorityOrder is emitted as an explicit JSON null.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("priorityOrder")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.priorityOrder)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "id",
    "name",
    "priorityOrder",
  )
}
