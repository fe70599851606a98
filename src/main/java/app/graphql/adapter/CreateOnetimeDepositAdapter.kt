/*
 * Converts the mutation's response object, whose one field "createOnetimeDeposit" may be null, and
 * hands the nested object to TransactionPayloadAdapter. Unlike the required fields elsewhere, an
 * absent key is accepted here.
 */
package app.graphql.adapter

import app.graphql.CreateOnetimeDepositMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object CreateOnetimeDepositAdapter : Adapter<CreateOnetimeDepositMutation.Data> {

  val RESPONSE_NAMES: List<String> = listOf("createOnetimeDeposit")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateOnetimeDepositMutation.Data {
    var createOnetimeDeposit: CreateOnetimeDepositMutation.CreateOnetimeDeposit? = null
    // Reads until selectName returns -1 at the end of the object; any other keys are skipped.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      createOnetimeDeposit = TransactionPayloadAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
    }
    // A missing key and an explicit JSON null both end here as a null createOnetimeDeposit,
    // without an exception.
    return CreateOnetimeDepositMutation.Data(createOnetimeDeposit)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      CreateOnetimeDepositMutation.Data) {
    writer.name("createOnetimeDeposit")
    // nullable() writes JSON null for a null value, so the key is always emitted.
    TransactionPayloadAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.createOnetimeDeposit)
  }
}
