package app.graphql2

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Reads and writes PartnerOfferCategoryDisplayStyling. axis and cardStyle are required, and the
 * other three fields may be absent.
 */
object NativeCreativeLayoutAdapter : b_2<PartnerOfferCategoryDisplayStyling> {
  override fun a(reader: f_2, customScalarAdapters: p_2):
      PartnerOfferCategoryDisplayStyling {
    var axis: String? = null
    var backgroundColor: String? = null
    var cardStyle: String? = null
    var columns: Int? = null
    var rows: Int? = null
    while (true) {
      // Branch numbers are positions in FIELD_NAMES, so reordering that list without renumbering
      // here puts values into the wrong fields.
      when (reader.h1(FIELD_NAMES)) {
        0 -> axis = d_2.a.a(reader, customScalarAdapters)
        1 -> backgroundColor = d_2.i.a(reader, customScalarAdapters)
        2 -> cardStyle = d_2.a.a(reader, customScalarAdapters)
        3 -> columns = d_2.k.a(reader, customScalarAdapters)
        4 -> rows = d_2.k.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing axis or cardStyle throws NullPointerException here instead of building a partial
    // object.
    return PartnerOfferCategoryDisplayStyling(
      axis = axis!!,
      backgroundColor = backgroundColor,
      cardStyle = cardStyle!!,
      columns = columns,
      rows = rows,
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: PartnerOfferCategoryDisplayStyling,
  ) {
    writer.r0("axis")
    d_2.a.b(writer, customScalarAdapters, value.axis)
    writer.r0("backgroundColor")
    d_2.i.b(writer, customScalarAdapters, value.backgroundColor)
    writer.r0("cardStyle")
    d_2.a.b(writer, customScalarAdapters, value.cardStyle)
    writer.r0("columns")
    d_2.k.b(writer, customScalarAdapters, value.columns)
    writer.r0("rows")
    d_2.k.b(writer, customScalarAdapters, value.rows)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "axis",
    "backgroundColor",
    "cardStyle",
    "columns",
    "rows",
  )
}
