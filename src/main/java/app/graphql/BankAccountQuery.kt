/*
 * Defines the BankAccount GraphQL query with no parameters, for Apollo: it supplies the operation
 * text, a fixed identifier and name, and a response adapter. BankAccountQueryAdapter, with
 * buffering off, reads the JSON into Data. Its nullable bankAccount wraps the typename and a
 * BankAccountFragment holding the fields listed in query, such as id, name, status and
 * transferMethod.
 */
package app.graphql

import app.data.graphql.BankAccountFragment
import app.graphql.adapter.BankAccountQueryAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class BankAccountQuery : Query<BankAccountQuery.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = ObjectAdapter(BankAccountQueryAdapter, false)

    override fun document(): String = query

    /**
     * Equality ignores state because the query has none, so every instance equals every other and
     * all share one hash code.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == BankAccountQuery::class

    override fun hashCode(): Int = BankAccountQuery::class.hashCode()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "BankAccount"

    override fun id(): String = "4ca7a40423324d6e4ebb2053fba9833e8a6b28d8c851612746144d5a5fbe08cd"

    /**
     * This holds one bankAccount result, and its toString prints the name BankAccount without the
     * 2 suffix.
     */
    data class BankAccount2(
        val __typename: String,
        val bankAccountFragment: BankAccountFragment
    ) {
        override fun toString(): String = "BankAccount(__typename=$__typename, bankAccountFragment=$bankAccountFragment)"
    }

    /**
     * bankAccount is nullable, so callers must handle Data that carries no account.
     */
    data class Data(
        val bankAccount: BankAccount2?,
    ) : Query.Data {
        override fun toString(): String = "Data(bankAccount=$bankAccount)"
    }

    companion object {
        val query: String =
            "query BankAccount { bankAccount { __typename ...BankAccountFragment } }  fragment BankAccountFragment on BankAccount { allowDeposit allowWithdrawal deletedAt displayAccountNumber gatewayWithdrawalFee id logo name requireReauth status transferMethod }"
    }
}
