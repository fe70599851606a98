/*
 * Parses query data holding a required "statementsConfirms" array into StatementsConfirmsData and
 * serializes it back. Each element goes to TypenameWithStatementAdapter inside obj(true). That
 * wrapper buffers the element, which lets the adapter rewind within it to read its fragment
 * fields.
 */
package app.graphql.adapter

import app.graphql.StatementsConfirmsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object StatementsConfirmsAdapter : Adapter<StatementsConfirmsQuery.StatementsConfirmsData> {
  private val RESPONSE_NAMES: List<String> = listOf("statementsConfirms")

  override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): StatementsConfirmsQuery.StatementsConfirmsData {
    
    // Must be non-null once the loop ends. There is no nullable() on the array or on its elements.
    var statementsConfirms: List<StatementsConfirmsQuery.StatementsConfirmsItem>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          statementsConfirms = TypenameWithStatementAdapter.obj(true).list().fromJson(reader,
              customScalarAdapters)
        }
        else -> break@loop
      }
    }

    // A missing key makes the !! throw NullPointerException. An empty array is valid and yields an
    // empty list.
    return StatementsConfirmsQuery.StatementsConfirmsData(
      statementsConfirms = statementsConfirms!!
    )
  }

  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: StatementsConfirmsQuery.StatementsConfirmsData
  ) {
    writer.name("statementsConfirms")
    // The same buffered wrapper is used on output so both directions share one element adapter.
    TypenameWithStatementAdapter.obj(true).list().toJson(writer, customScalarAdapters,
        value.statementsConfirms)
  }
}
