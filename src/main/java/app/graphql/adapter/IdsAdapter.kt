/*
 * Writes the variables of the question-containers query, a single ids field, as a JSON array of
 * strings; reading is refused.
 */
package app.graphql.adapter

import app.graphql.QuestionContainersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

object IdsAdapter : Adapter<QuestionContainersQuery> {
  // Variables are only ever written, never read back
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionContainersQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionContainersQuery
  ) {
    // ids goes through a non-nullable list of strings. Each element is written as a JSON string,
    // and the list itself is never emitted as null.
    writer.name("ids")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
  }
}
