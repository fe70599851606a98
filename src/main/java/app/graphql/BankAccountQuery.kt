package app.graphql

import app.data.graphql.BankAccountFragment
import app.graphql.adapter.BankAccountQueryAdapter
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.i0_2
import graphql.adapter.p_2
import l8.g_2

class BankAccountQuery : i0_2<BankAccountQuery.Data> {
    /**
     * The operation takes no variables, so there is nothing to write.
     */
    override fun a(writer: g_2, customScalarAdapters: p_2) {
    }

    override fun b(): b_2<Data> = d_2.d(BankAccountQueryAdapter, false, 1, null)

    override fun c(): String = query

    /**
     * Every instance builds the same request, so equality depends on the class alone and hashCode
     * matches it.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == BankAccountQuery::class

    override fun hashCode(): Int = BankAccountQuery::class.hashCode()

    override fun name(): String = "BankAccount"

    override fun id(): String = "4ca7a40423324d6e4ebb2053fba9833e8a6b28d8c851612746144d5a5fbe08cd"

    /**
     * toString prints the schema type name without the 2 suffix.
     */
    data class BankAccount2(
        val __typename: String,
        val bankAccountFragment: BankAccountFragment
    ) {
        override fun toString(): String = "BankAccount(__typename=$__typename, bankAccountFragment=$bankAccountFragment)"
    }

    data class Data(
        val bankAccount: BankAccount2?,
    ) : i0_2.a_2 {
        override fun toString(): String = "Data(bankAccount=$bankAccount)"
    }

    companion object {
        /**
         * BankAccountFragment is spread in the selection, so its definition must stay in this same
         * document.
         */
        val query: String =
            "query BankAccount { bankAccount { __typename ...BankAccountFragment } }  fragment BankAccountFragment on BankAccount { allowDeposit allowWithdrawal deletedAt displayAccountNumber gatewayWithdrawalFee id logo name requireReauth status transferMethod }"
    }
}
