package app.graphql.adapter

import app.graphql.BankAccountQuery.BankAccountData
import app.graphql.BankAccountQuery.BankAccountQueryData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Top-level data with a single nullable bankAccount field.
 */
object BankAccountQueryAdapter : Adapter<BankAccountQueryData> {
    private val RESPONSE_NAMES = listOf("bankAccount")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BankAccountQueryData {
        var bankAccount: BankAccountData? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Wrapped with obj(true), so the nested object is buffered. A JSON null gives a
                // null bankAccount.
                0 ->
                    bankAccount =
                        BankAccountFields.obj(true).nullable()
                            .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // An absent key also leaves bankAccount null, the same as an explicit null.
        return BankAccountQueryData(bankAccount = bankAccount)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BankAccountQueryData,
    ) {
        writer.name("bankAccount")
        // A null bankAccount is written as an explicit JSON null, and the key is kept.
        BankAccountFields.obj(true).nullable().toJson(
            writer,
            customScalarAdapters,
            value.bankAccount,
        )
    }
}
