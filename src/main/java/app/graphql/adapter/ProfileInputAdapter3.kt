/*
 * Writes the single input variable of CreateOnetimeDepositMutation as a JSON field and refuses to
 * read it back.
 */
package app.graphql.adapter

import app.adapters.RequestInputAdapter
import app.graphql.CreateOnetimeDepositMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ProfileInputAdapter3 : Adapter<CreateOnetimeDepositMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateOnetimeDepositMutation {
    // Reading fails with IllegalStateException on every call, because this type is only ever
    // serialized.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateOnetimeDepositMutation) {
    writer.name("input")
    // obj() adds braces around the nested input, which RequestInputAdapter fills in. The outer
    // braces belong to the caller.
    RequestInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
