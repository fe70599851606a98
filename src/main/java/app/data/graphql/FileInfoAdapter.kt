/*
 * Maps StatementFragment to and from two required string fields, displayName and fileKey. fromJson
 * collects them by their positions in RESPONSE_NAMES, and toJson writes them in that same order.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object FileInfoAdapter : Adapter<StatementFragment> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "displayName",
    "fileKey",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatementFragment {
    var displayName: String? = null
    var fileKey: String? = null

    // The keys may arrive in either order because each is matched by name, and the loop stops once
    // selectName no longer returns a listed position.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> fileKey = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Either !! throws NullPointerException when the response lacks that field.
    return StatementFragment(
      displayName = displayName!!,
      fileKey = fileKey!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StatementFragment,
  ) {
    writer.name("displayName")
    StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    writer.name("fileKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.fileKey)
  }
}
