/*
 * Reads and writes the DealOrSurvey union. fromJson first finds __typename, then tests it against
 * the Deal and Survey conditions in turn; for each match it rewinds and lets DealAdapter or
 * SurveyAdapter read the whole object again. A branch that does not match stays null. toJson
 * writes the type name and then the fields of each non-null branch.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object AdUnionAdapter : Adapter<DealOrSurvey> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DealOrSurvey {
    var __typename: String? = null
    var onDeal: DealOrSurvey.OnDeal? = null
    var onSurvey: DealOrSurvey.OnSurvey? = null

    // Only __typename is requested here; the other fields are left for the branch adapters to read
    // after the rewind.
    while (reader.selectName(TYPENAME_NAMES) == 0) {
      __typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // No branch can be chosen without a type name, so a response missing __typename fails here
    // with IllegalStateException.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // Each matching type condition rewinds and reads the object again
    val __conditionalTypes =
        if (possibleTypes("Deal").evaluate(
                customScalarAdapters.adapterContext.variables(), __typename,
                customScalarAdapters.adapterContext, null)
      ) {
            reader.rewind()
            DealAdapter.fromJson(reader, customScalarAdapters)

        } else {
          null
    }

    onDeal = __conditionalTypes

    val __conditionalTypes1 =
        if (possibleTypes("Survey").evaluate(
                customScalarAdapters.adapterContext.variables(), __typename,
                customScalarAdapters.adapterContext, null)
      ) {
            reader.rewind()
            SurveyAdapter.fromJson(reader, customScalarAdapters)

        } else {
          null
    }

    onSurvey = __conditionalTypes1


    return DealOrSurvey(
      __typename = __typename,
      onDeal = onDeal,
      onSurvey = onSurvey,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DealOrSurvey,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.__typename)


    // No beginObject or endObject is written here, so the caller must already have the object
    // open, and each branch adapter adds its fields to that same object.
    if (value.onDeal != null) {
      DealAdapter.toJson(writer, customScalarAdapters, value.onDeal)
    }

    if (value.onSurvey != null) {
      SurveyAdapter.toJson(writer, customScalarAdapters, value.onSurvey)
    }

  }


  private val TYPENAME_NAMES: List<String> = listOf("__typename")
}
