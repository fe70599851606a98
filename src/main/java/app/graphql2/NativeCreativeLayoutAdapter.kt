/*
 * Maps PartnerOfferCategoryDisplayStylingFragment to and from a flat JSON object of five fields.
 * fromJson fills local variables in whatever order the names arrive and builds the fragment only
 * after the loop ends. toJson writes the fields back in FIELD_NAMES order. The when branches must
 * stay in step with FIELD_NAMES, since selectName returns positions in that list.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes PartnerOfferCategoryDisplayStylingFragment. axis and cardStyle are required, and the
 * other three fields may be absent.
 */
object NativeCreativeLayoutAdapter : Adapter<PartnerOfferCategoryDisplayStylingFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerOfferCategoryDisplayStylingFragment {
    var axis: String? = null
    var backgroundColor: String? = null
    var cardStyle: String? = null
    var columns: Int? = null
    var rows: Int? = null
    // Each branch matches one index: 0 is axis, 1 backgroundColor, 2 cardStyle, 3 columns and 4
    // rows. Any other value ends the loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> axis = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> backgroundColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> cardStyle = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> columns = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        4 -> rows = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // axis!! and cardStyle!! throw NullPointerException when either name never appeared, while
    // backgroundColor, columns and rows simply stay null.
    return PartnerOfferCategoryDisplayStylingFragment(
      axis = axis!!,
      backgroundColor = backgroundColor,
      cardStyle = cardStyle!!,
      columns = columns,
      rows = rows,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerOfferCategoryDisplayStylingFragment,
  ) {
    // Every name is written, so a null backgroundColor, columns or rows appears as an explicit
    // JSON null.
    writer.name("axis")
    StringAdapter.toJson(writer, customScalarAdapters, value.axis)
    writer.name("backgroundColor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
    writer.name("cardStyle")
    StringAdapter.toJson(writer, customScalarAdapters, value.cardStyle)
    writer.name("columns")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.columns)
    writer.name("rows")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.rows)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "axis",
    "backgroundColor",
    "cardStyle",
    "columns",
    "rows",
  )
}
