/*
 * Converts QuestionContainerFragment.Category between JSON and its Kotlin form, keeping __typename
 * alongside a category fragment read by NameAdapter. Reading scans for __typename, rewinds to the
 * start of the object and lets NameAdapter parse the same fields. Writing emits __typename and
 * then NameAdapter's fields in the same object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OwnerAdapter : Adapter<QuestionContainerFragment.Category> {
  private val RESPONSE_KEYS: List<String> = listOf(
    "__typename"
  )



  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionContainerFragment.Category {
    var typename: String? = null


    loop@ while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // This is the only key the loop handles; any other selectName result exits the loop.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    reader.rewind()
    val categoryFragment = NameAdapter.fromJson(reader, customScalarAdapters)
    return QuestionContainerFragment.Category(
      __typename = typename!!,
      categoryFragment = categoryFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionContainerFragment.Category,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    NameAdapter.toJson(writer, customScalarAdapters, value.categoryFragment)
  }
}
