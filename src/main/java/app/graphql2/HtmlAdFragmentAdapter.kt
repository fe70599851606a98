package app.graphql2

import app.graphql.adapters.AdTypeAdapter
import app.graphql.types.AdType
import app.graphql.types.DateTimeScalar
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import java.util.Date
import l8.f_2
import l8.g_2

object HtmlAdFragmentAdapter : b_2<HtmlAdFragment> {
  override fun a(reader: f_2, customScalarAdapters: p_2):
      HtmlAdFragment {
    var _adType: AdType? = null
    var _content: String? = null
    var _createdAt: Date? = null
    var _id: String? = null
    var _servedImpressionId: String? = null
    var _updatedAt: Date? = null

    // Begin scan
    loop@ while (true) {
      // Branch numbers follow the order of RESPONSE_NAMES. Keep the list, the branches and the
      // write order in step.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> _adType = AdTypeAdapter.a(reader, customScalarAdapters)
        1 -> _content = d_2.a.a(reader, customScalarAdapters)
        // Both timestamps go through the adapter registered for DateTimeScalar.dateTimeType,
        // looked up on every read and write.
        2 -> _createdAt = customScalarAdapters.h<Date>(DateTimeScalar.dateTimeType)
            .a(reader, customScalarAdapters)
        3 -> _id = d_2.a.a(reader, customScalarAdapters)
        4 -> _servedImpressionId = d_2.a.a(reader, customScalarAdapters)
        5 -> _updatedAt = customScalarAdapters.h<Date>(DateTimeScalar.dateTimeType)
            .a(reader, customScalarAdapters)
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

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: HtmlAdFragment,
  ) {
    writer.r0("adType")
    AdTypeAdapter.b(writer, customScalarAdapters, value.adType)

    writer.r0("content")
    d_2.a.b(writer, customScalarAdapters, value.content)

    writer.r0("createdAt")
    // This uses the same registered adapter as the read path, so both directions agree on the date
    // format.
    customScalarAdapters.h<Date>(DateTimeScalar.dateTimeType).b(writer,
        customScalarAdapters, value.createdAt)

    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.id)

    writer.r0("servedImpressionId")
    d_2.a.b(writer, customScalarAdapters,
        value.servedImpressionId)

    writer.r0("updatedAt")
    customScalarAdapters.h<Date>(DateTimeScalar.dateTimeType).b(writer,
        customScalarAdapters, value.updatedAt)
  }


  private val RESPONSE_NAMES: List<String> = listOf("adType", "content", "createdAt", "id",
      "servedImpressionId", "updatedAt")
}
