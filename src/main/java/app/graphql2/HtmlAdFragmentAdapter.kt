/*
 * Converts HtmlAdFragment to and from JSON. fromJson collects six fields by their index in
 * RESPONSE_NAMES and requires every one, so a missing key ends in a NullPointerException from !!.
 * adType uses AdTypeAdapter, createdAt and updatedAt use whichever Date adapter
 * customScalarAdapters holds for DateTimeScalar.dateTimeType, and the rest are plain strings.
 * toJson writes the same fields in the same order through the same adapters.
 */
package app.graphql2

import app.graphql.adapters.AdTypeAdapter
import app.graphql.types.AdType
import app.graphql.types.DateTimeScalar
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Date

object HtmlAdFragmentAdapter : Adapter<HtmlAdFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HtmlAdFragment {
    var _adType: AdType? = null
    var _content: String? = null
    var _createdAt: Date? = null
    var _id: String? = null
    var _servedImpressionId: String? = null
    var _updatedAt: Date? = null

    // Begin scan
    loop@ while (true) {
      // Each branch number is a position in RESPONSE_NAMES; for example, 2 is createdAt and 5 is
      // updatedAt. Reordering that list without reordering these branches would put values into
      // the wrong fields.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _adType = AdTypeAdapter.fromJson(reader, customScalarAdapters)
        1 -> _content = StringAdapter.fromJson(reader, customScalarAdapters)
        // The Date adapter is looked up from the registered custom scalars on each call, so both
        // parsing and printing of dates follow whatever the caller registered for that type.
        2 -> _createdAt = customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType)
            .fromJson(reader, customScalarAdapters)
        3 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _servedImpressionId = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _updatedAt = customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType)
            .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // End scan

    return HtmlAdFragment(
        adType = _adType!!,
        content = _content!!,
        createdAt = _createdAt!!,
        id = _id!!,
        servedImpressionId = _servedImpressionId!!,
        updatedAt = _updatedAt!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HtmlAdFragment,
  ) {
    writer.name("adType")
    AdTypeAdapter.toJson(writer, customScalarAdapters, value.adType)

    writer.name("content")
    StringAdapter.toJson(writer, customScalarAdapters, value.content)

    writer.name("createdAt")
    customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).toJson(writer,
        customScalarAdapters, value.createdAt)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("servedImpressionId")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.servedImpressionId)

    writer.name("updatedAt")
    customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).toJson(writer,
        customScalarAdapters, value.updatedAt)
  }


  private val RESPONSE_NAMES: List<String> = listOf("adType", "content", "createdAt", "id",
      "servedImpressionId", "updatedAt")
}
