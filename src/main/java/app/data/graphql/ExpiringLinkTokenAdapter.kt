package app.data.graphql

import app.graphql.input.DateTimeScalars
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import java.util.Date
import l8.f_2
import l8.g_2

public object ExpiringLinkTokenAdapter : b_2<PlaidLinkTokenFragment> {
  private val keys = listOf(
    "expiration",
    "linkToken",
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      PlaidLinkTokenFragment {
    var expiration: Date? = null
    var linkToken: String? = null
    while (true) {
      when (reader.h1(keys)) {
        // expiration is decoded with the Date adapter registered for DateTimeScalars.dateTimeType
        // in customScalarAdapters; both fields may stay null.
        0 ->
            expiration =
                d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType)).a(reader,
                    customScalarAdapters)
        1 -> linkToken = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return PlaidLinkTokenFragment(
      expiration = expiration,
      linkToken = linkToken,
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: PlaidLinkTokenFragment,
  ) {
    writer.r0("expiration")
    // Writing looks up the same registered adapter that reading uses, so both directions convert
    // Date the same way.
    d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType)).b(writer,
        customScalarAdapters, value.expiration)

    writer.r0("linkToken")
    d_2.i.b(writer, customScalarAdapters, value.linkToken)
  }
}
