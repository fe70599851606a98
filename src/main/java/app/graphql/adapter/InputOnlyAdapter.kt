/*
 * Serializes the variables of UnlinkBankAccountMutation. toJson writes its "input" value through
 * IdInputAdapter in an unbuffered ObjectAdapter.
 */
package app.graphql.adapter

import app.adapters.IdInputAdapter
import app.graphql.UnlinkBankAccountMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// region Input adapters

internal object InputOnlyAdapter : Adapter<UnlinkBankAccountMutation> {
  /**
   * Reading is not supported. Any call throws IllegalStateException without touching the reader.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlinkBankAccountMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UnlinkBankAccountMutation) {
    // The enclosing variables object must already be open on the writer.
    writer.name("input")
    ObjectAdapter(IdInputAdapter, false).toJson(writer, customScalarAdapters, value.input)
  }
}

// endregion
