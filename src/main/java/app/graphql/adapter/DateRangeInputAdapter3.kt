/*
 * Writes the three string variables of StatementsTaxformsQuery as JSON fields. Reading them back
 * is not supported.
 */
package app.graphql.adapter

import app.graphql.StatementsTaxformsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object DateRangeInputAdapter3 : Adapter<StatementsTaxformsQuery> {
  /**
   * Variables only ever go out to the server, so a read throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatementsTaxformsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * The fields are written in a fixed order into an object the caller has already opened. Because
   * StringAdapter takes non-null strings, all three values must be present.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: StatementsTaxformsQuery) {
    writer.name("accountId")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountId)
    writer.name("startDate")
    StringAdapter.toJson(writer, customScalarAdapters, value.startDate)
    writer.name("endDate")
    StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
  }
}
