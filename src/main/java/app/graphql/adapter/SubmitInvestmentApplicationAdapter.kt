/*
 * Maps the top-level data of SubmitInvestmentApplicationMutation. Its one field,
 * submitInvestmentApplication, is an optional object handled by InvestmentAccountResultAdapter in
 * both directions.
 */
package app.graphql.adapter

import app.graphql.SubmitInvestmentApplicationMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object SubmitInvestmentApplicationAdapter : Adapter<SubmitInvestmentApplicationMutation.Data> {
  private val fieldNames: List<String> = listOf("submitInvestmentApplication")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubmitInvestmentApplicationMutation.Data {
    var submitInvestmentApplication: SubmitInvestmentApplicationMutation.SubmitInvestmentApplication?
        = null
    while (true) {
      when(reader.selectName(fieldNames)) {
        // obj() is used here without buffering, so InvestmentAccountResultAdapter reads the stream
        // straight through. nullable() maps a JSON null to a null result, and a missing key leaves
        // the initial null in place.
        0 -> submitInvestmentApplication =
            InvestmentAccountResultAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // A null submitInvestmentApplication is passed on unchanged, so users of Data must handle the
    // null case.
    return SubmitInvestmentApplicationMutation.Data(
      submitInvestmentApplication = submitInvestmentApplication
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: SubmitInvestmentApplicationMutation.Data) {
    writer.name("submitInvestmentApplication")
    // Writes through the same key and adapter chain that fromJson reads, with null written as a
    // JSON null.
    InvestmentAccountResultAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.submitInvestmentApplication)
  }
}
