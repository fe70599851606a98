/*
 * Converts a UserPartnerBidResponseFragment to and from one JSON object's fields. Three of its
 * five fields are dates, each handled by the adapter that customScalarAdapters returns for
 * DateTimeScalar.dateTimeType, and actionChoice goes through ActionChoiceAdapter. fromJson
 * collects keys in any order, then demands all five, since the fragment has no optional field.
 */
package app.graphql2

import app.graphql.adapters.ActionChoiceAdapter
import app.graphql.types.ActionChoice
import app.graphql.types.DateTimeScalar
import java.util.Date
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserPartnerBidResponseAdapter : Adapter<UserPartnerBidResponseFragment> {
  /**
   * Writes the five keys in RESPONSE_NAMES order without opening an object, so the caller must
   * supply beginObject and endObject around it.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserPartnerBidResponseFragment,
  ) {
    writer.name("actionChoice")
    ActionChoiceAdapter.toJson(writer, customScalarAdapters, value.actionChoice)
    writer.name("actionTakenAt")
    customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).toJson(writer,
        customScalarAdapters, value.actionTakenAt)
    writer.name("createdAt")
    customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).toJson(writer,
        customScalarAdapters, value.createdAt)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("updatedAt")
    customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).toJson(writer,
        customScalarAdapters, value.updatedAt)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserPartnerBidResponseFragment {
    var actionChoice: ActionChoice? = null

    var actionTakenAt: Date? = null

    var createdAt: Date? = null

    var id: String? = null

    var updatedAt: Date? = null

    // A duplicated key is read again and its last value wins; the loop ends when selectName
    // returns an index with no branch.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> actionChoice = ActionChoiceAdapter.fromJson(reader, customScalarAdapters)
        // The as Date cast throws if the scalar adapter returns null or another type; createdAt
        // and updatedAt do the same.
        1 -> actionTakenAt =
            customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).fromJson(reader,
            customScalarAdapters) as Date
        2 -> createdAt =
            customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).fromJson(reader,
            customScalarAdapters) as Date
        3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> updatedAt =
            customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).fromJson(reader,
            customScalarAdapters) as Date
        else -> break
      }
    }
    // Every field carries !!, so any one of the five keys missing throws NullPointerException
    // here.
    return UserPartnerBidResponseFragment(
      actionChoice = actionChoice!!,
      actionTakenAt = actionTakenAt!!,
      createdAt = createdAt!!,
      id = id!!,
      updatedAt = updatedAt!!
    )
  } 

  private val RESPONSE_NAMES: List<String> = listOf(
    "actionChoice",
    "actionTakenAt",
    "createdAt",
    "id",
    "updatedAt"
  )

  const val VERSION: Int = 8
}
