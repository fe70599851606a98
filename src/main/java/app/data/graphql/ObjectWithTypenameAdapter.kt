/*
 * Converts PartnerBidFragment.AlteFenContainer to and from JSON as a __typename string plus a
 * question container fragment handled by QuestionAdapter3. fromJson reads the type name, rewinds
 * and lets QuestionAdapter3 parse the object. toJson writes the name and then that adapter's
 * fields into the current object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ObjectWithTypenameAdapter : Adapter<PartnerBidFragment.AlteFenContainer> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerBidFragment.AlteFenContainer {
    var typename: String? = null

    // The loop ends at the first selectName result other than 0.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields come from the same reader after the __typename loop; toJson writes them in
    // that same order.
    reader.rewind()
    val questionContainerFragment = QuestionAdapter3.fromJson(reader, customScalarAdapters)
    // typename!! throws a NullPointerException when the object had no __typename.
    return PartnerBidFragment.AlteFenContainer(
        __typename = typename!!,
        questionContainerFragment = questionContainerFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerBidFragment.AlteFenContainer,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    QuestionAdapter3.toJson(writer, customScalarAdapters, value.questionContainerFragment)
  }
}
