/*
 * Reads and writes the "unlinkBankAccount" response field, which is required. The nested object
 * goes through BankAccountResultAdapter inside obj(), which handles the object's braces.
 */
package app.graphql.adapter

import app.graphql.UnlinkBankAccountMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object UnlinkBankAccountAdapter : Adapter<UnlinkBankAccountMutation.Data> {

  val RESPONSE_NAMES: List<String> = listOf("unlinkBankAccount")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlinkBankAccountMutation.Data {
    var unlinkBankAccount: UnlinkBankAccountMutation.UnlinkBankAccount? = null
    // selectName gives 0 only for "unlinkBankAccount", skips other keys, and returns -1 at the
    // end, which stops the loop.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      unlinkBankAccount = BankAccountResultAdapter.obj().fromJson(reader, customScalarAdapters)
    }
    // A response without this key makes !! throw instead of building Data.
    return UnlinkBankAccountMutation.Data(unlinkBankAccount!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      UnlinkBankAccountMutation.Data) {
    writer.name("unlinkBankAccount")
    // No nullable() wrapper is used, so a value is always written as an object.
    BankAccountResultAdapter.obj().toJson(writer, customScalarAdapters,
        value.unlinkBankAccount)
  }
}
