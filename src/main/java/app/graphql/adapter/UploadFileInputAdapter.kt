/*
 * Serializes the variables of StatementURLQuery, accountId and fileKey, as two string fields into
 * an object framed by the caller; there is no parsing direction.
 */
package app.graphql.adapter

import app.graphql.StatementURLQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the query's input fields; reading them back is not supported.
 */
object UploadFileInputAdapter : Adapter<StatementURLQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatementURLQuery {
    // Any attempt to read throws IllegalStateException, so this adapter cannot be used to parse a
    // response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatementURLQuery) {
    writer.name("accountId")
    // accountId and fileKey are passed straight to StringAdapter, which takes a non-null String,
    // so both must be non-null strings on StatementURLQuery.
    StringAdapter.toJson(writer, customScalarAdapters, value.accountId)
    writer.name("fileKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.fileKey)
  }
}
