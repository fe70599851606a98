/*
 * Converts a pagination info object between JSON and PageInfoFragment. fromJson collects the four
 * fields in whatever order they arrive, matching each name by its index in RESPONSE_NAMES, and
 * stops at the first result that is not one of those indices. toJson writes them back in list
 * order into an object the caller has opened.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageInfoAdapter : Adapter<PageInfoFragment> {
  private val RESPONSE_NAMES: List<String> = listOf(
        "endCursor",
        "hasNextPage",
        "hasPreviousPage",
        "startCursor"
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageInfoFragment {
    var endCursor: String? = null
    var hasNextPage: Boolean? = null
    var hasPreviousPage: Boolean? = null
    var startCursor: String? = null
    while (true) {
      // Cases 0 to 3 follow the order of RESPONSE_NAMES, so reordering that list without updating
      // the cases would put values into the wrong variables.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both flags are required: a missing hasNextPage or hasPreviousPage throws a
    // NullPointerException, while absent or null cursors stay null. For example,
    // {"hasNextPage":true,"hasPreviousPage":false} yields null for both cursors.
    return PageInfoFragment(
          endCursor = endCursor,
          hasNextPage = hasNextPage!!,
          hasPreviousPage = hasPreviousPage!!,
          startCursor = startCursor
        )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PageInfoFragment
  ) {
    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    writer.name("hasPreviousPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    writer.name("startCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
  }

  const val STABILITY: Int = 8
}
