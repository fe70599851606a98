/*
 * Serializes the variables of SkipContainerMutation. It writes the skipContainerInput value under
 * that same key through ContainerInputAdapter in an unbuffered ObjectAdapter.
 */
package app.graphql.adapter

import app.adapters.ContainerInputAdapter
import app.graphql.SkipContainerMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// region Input adapters

internal object SkipContainerInputAdapter : Adapter<SkipContainerMutation> {
  /**
   * Reading is not supported. Every call throws IllegalStateException and leaves the reader
   * untouched.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SkipContainerMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SkipContainerMutation) {
    writer.name("skipContainerInput")
    // ObjectAdapter supplies the braces around the nested input object.
    ObjectAdapter(ContainerInputAdapter, false).toJson(writer, customScalarAdapters, value.skipContainerInput)
  }
}

// endregion
