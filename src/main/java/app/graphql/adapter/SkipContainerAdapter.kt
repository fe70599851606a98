/*
 * Reads and writes the nullable "skipContainer" response field. The nested object goes to
 * TypenameErrorsAdapter through obj(true), which buffers it so that adapter can read it more than
 * once.
 */
package app.graphql.adapter

import app.graphql.SkipContainerMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object SkipContainerAdapter : Adapter<SkipContainerMutation.Data> {

  val RESPONSE_NAMES: List<String> = listOf("skipContainer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SkipContainerMutation.Data {
    var skipContainer: SkipContainerMutation.SkipContainer? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      // obj(true) sits inside nullable(), so a JSON null is consumed and returned as null before
      // any buffering happens.
      skipContainer = TypenameErrorsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
    }
    // A missing key and a JSON null both give null without throwing.
    return SkipContainerMutation.Data(skipContainer)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      SkipContainerMutation.Data) {
    writer.name("skipContainer")
    TypenameErrorsAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.skipContainer)
  }
}
