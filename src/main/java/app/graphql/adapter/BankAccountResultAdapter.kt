/*
 * Converts the UnlinkBankAccount result between JSON and its model, whose bankAccount and errors
 * fields may both be null. fromJson fills each field as selectName finds its key and builds the
 * model once no more keys match. toJson always writes both fields in a fixed order. In both
 * directions the nested objects go to DetailTypenameAdapter and TypedErrorAdapter through buffered
 * obj(true) wrappers.
 */
package app.graphql.adapter

import app.graphql.UnlinkBankAccountMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BankAccountResultAdapter : Adapter<UnlinkBankAccountMutation.UnlinkBankAccount> {
    /**
     * The position of each name in this list is its branch number in fromJson, so reordering the
     * list means renumbering the when branches.
     */
    private val RESPONSE_NAMES = listOf("bankAccount", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlinkBankAccountMutation.UnlinkBankAccount {
        var bankAccount: UnlinkBankAccountMutation.BankAccount? = null
        var errors: List<UnlinkBankAccountMutation.Error>? = null
        
      // Keys may arrive in any order, and any key that never appears stays null. For example, an
      // object with only an errors array of one item gives bankAccount null and a one-item errors
      // list. A result of -1 from selectName ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bankAccount = DetailTypenameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> errors = TypedErrorAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
        return UnlinkBankAccountMutation.UnlinkBankAccount(
      bankAccount = bankAccount,
      errors = errors
    )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlinkBankAccountMutation.UnlinkBankAccount) {
        // Both names are written even for null values, which nullable() writes as JSON null. The
        // caller opens and closes the surrounding object.
        writer.name("bankAccount")
        DetailTypenameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.bankAccount)

        writer.name("errors")
        TypedErrorAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.errors)    }
}
