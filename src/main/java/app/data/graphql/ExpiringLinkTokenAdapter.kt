/*
 * Maps a JSON object holding an optional expiration date-time and an optional link token to and
 * from PlaidLinkTokenFragment. The date is read and written by whatever adapter
 * customScalarAdapters registers for DateTimeScalars.dateTimeType, looked up again on every call.
 * Either field may be null or absent.
 */
package app.data.graphql

import app.graphql.input.DateTimeScalars
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Date

public object ExpiringLinkTokenAdapter : Adapter<PlaidLinkTokenFragment> {
  private val keys = listOf(
    "expiration",
    "linkToken",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlaidLinkTokenFragment {
    var expiration: Date? = null
    var linkToken: String? = null
    while (true) {
      when (reader.selectName(keys)) {
        // NullableAdapter turns a JSON null into null before the registered Date adapter would see
        // it.
        0 ->
            expiration =
                NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)).fromJson(reader,
                    customScalarAdapters)
        1 -> linkToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no !! here, so a key missing from the JSON leaves its field null.
    return PlaidLinkTokenFragment(
      expiration = expiration,
      linkToken = linkToken,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlaidLinkTokenFragment,
  ) {
    writer.name("expiration")
    // Writing uses the same registered Date adapter as reading, so both directions share one date
    // format.
    NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)).toJson(writer,
        customScalarAdapters, value.expiration)

    writer.name("linkToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkToken)
  }
}
