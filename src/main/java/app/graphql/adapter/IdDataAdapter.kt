/*
 * Reads and writes the Question object of AddDataContainersCountQuery, which carries a single
 * required string id.
 */
package app.graphql.adapter

import app.graphql.AddDataContainersCountQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object IdDataAdapter : Adapter<AddDataContainersCountQuery.Question> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): AddDataContainersCountQuery.Question {
    // Stays null until the "id" key is selected; the loop ends on the first selectName result
    // other than 0.
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The !! makes a response without id fail here with a NullPointerException instead of
    // producing a Question.
    return AddDataContainersCountQuery.Question(
      id = id!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddDataContainersCountQuery.Question
  ) {
    with(writer) {
      name("id")
      // Writes the pair without opening an object of its own, so the caller must wrap it in one.
      StringAdapter.toJson(this, customScalarAdapters, value.id)
    }
  }
}
