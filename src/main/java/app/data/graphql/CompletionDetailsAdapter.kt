/*
 * Maps a task-progress JSON object with five required keys to AccountTaskFragment and back.
 * Parsing collects each key into a local nullable variable in whatever order the keys arrive. It
 * then builds the result, failing if any key was absent. Writing emits all five keys in a fixed
 * order.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CompletionDetailsAdapter : Adapter<AccountTaskFragment> {
  /**
   * The position of each name here is the index that selectName returns, and the when branches
   * below depend on it. Reordering this list without renumbering them would put values in the
   * wrong fields.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "currentCompletions",
    "deepLink",
    "description",
    "icon",
    "targetCompletions"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AccountTaskFragment {
    var currentCompletions: Int? = null
    var deepLink: String? = null
    var description: String? = null
    var icon: String? = null
    var targetCompletions: Int? = null

    // Keys may come in any order. For example, {"icon":"a","currentCompletions":2} yields index 3,
    // then 0. A repeated key leaves its last value, and the loop stops on the first result that is
    // not 0–4.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> currentCompletions = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> deepLink = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> icon = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> targetCompletions = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Every field is required, so any key missing from the JSON throws a NullPointerException here
    // instead of producing a partial object.
    return AccountTaskFragment(
      currentCompletions = currentCompletions!!,
      deepLink = deepLink!!,
      description = description!!,
      icon = icon!!,
      targetCompletions = targetCompletions!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AccountTaskFragment,
  ) {
    // Keys are written in the same order as RESPONSE_NAMES.
    writer.name("currentCompletions")
    IntAdapter.toJson(writer, customScalarAdapters, value.currentCompletions)

    writer.name("deepLink")
    StringAdapter.toJson(writer, customScalarAdapters, value.deepLink)

    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)

    writer.name("icon")
    StringAdapter.toJson(writer, customScalarAdapters, value.icon)

    writer.name("targetCompletions")
    IntAdapter.toJson(writer, customScalarAdapters, value.targetCompletions)
  }
}
