/*
 * Reads and writes the top-level Data of ActiveExperimentsQuery. The optional sharedUser object is
 * passed to ActiveExperimentsAdapter, which in turn reads the activeExperiments list through
 * ExperimentTypenameAdapter.
 */
package app.data.adapters

import offers.ActiveExperimentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SharedUserFragmentAdapter : Adapter<ActiveExperimentsQuery.Data> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ActiveExperimentsQuery.Data {
    var sharedUser: ActiveExperimentsQuery.SharedUser? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableAdapter turns a JSON null into a null sharedUser, and a missing key has the same
        // result because the variable starts null.
        0 -> sharedUser = NullableAdapter(ObjectAdapter(ActiveExperimentsAdapter, false)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return ActiveExperimentsQuery.Data(
      sharedUser = sharedUser
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActiveExperimentsQuery.Data,
  ) {
    writer.name("sharedUser")
    // The sharedUser key is always written, as null when there is no user.
    NullableAdapter(ObjectAdapter(ActiveExperimentsAdapter, false)).toJson(writer, customScalarAdapters, value.sharedUser)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "sharedUser",
  )
}
