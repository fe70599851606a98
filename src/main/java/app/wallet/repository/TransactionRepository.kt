/*
 * Loads transaction pages and tag trees through Apollo queries, checking response errors before
 * reading data. One method turns a connection result into a TransactionPage of index-aligned edge
 * and transaction lists. The other groups recent transactions' tags and subtags into WalletTag
 * items after a parent tag.
 */
package app.wallet.repository

import app.graphql.RecentTransactionsQuery
import app.graphql.TransactionTagsQuery
import app.util2.checkResponseErrors
import app.wallet.screens.WalletTag
import app.wallet.transactions.PageInfo
import app.wallet.transactions.Transaction
import app.wallet.transactions.TransactionEdge
import app.wallet.transactions.TransactionPage
import com.atm.atm.application.ATMApplication
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class TransactionRepository(private val api: ApolloClient, private val app: ATMApplication) {

    /**
     * Runs on the caller's coroutine context, unlike fetchTransactionTags, which switches to
     * Dispatchers.IO. The four optional arguments go straight into the query.
     */
    suspend fun fetchTransactionsCoroutine(after: String? = null, before: String? = null, limit: Int? = null, last: Int? = null): TransactionPage {
        val input = RecentTransactionsQuery(after, before, limit, last)
        val req = api.query(input)
        val resp = req.execute()
        val data  = resp.checkResponseErrors().data?.recentTransactions?.transactionConnectionFragment
        val eds = data?.edges.orEmpty()
        val nodes = data?.nodes
        // The loop length comes from edges alone, and nodes is read at the same index, so get
        // throws if nodes is shorter. Missing data gives zero iterations.
        val len = eds.size
        val pageInfo = PageInfo(data?.pageInfo?.pageInfoFragment)
        val edges: MutableList<TransactionEdge> = mutableListOf()
        val transactions: MutableList<Transaction> = mutableListOf()

        for (x in 0 until len) {
            edges.add(TransactionEdge(eds[x]?.transactionEdgeFragment))
            transactions.add(Transaction(nodes?.get(x)))
        }

        return TransactionPage(edges, transactions, pageInfo)
    }

    suspend fun fetchTransactionTags(): List<WalletTag>? {
        return withContext(Dispatchers.IO) {
            val request = TransactionTagsQuery(null, null, null, null)
            val response = api.query(request).execute()
                .checkResponseErrors()
            // A null nodes list makes the function return null rather than an empty list.
            response.data?.recentTransactions?.nodes?.let { transactionTags ->
                // Collects the distinct subtags of each tag
                val tags: MutableMap<String, MutableList<String>> = mutableMapOf()
                val dupes: MutableList<MutableList<String>?> = mutableListOf()
                transactionTags.forEach { tt ->
                    tt?.tag?.let { tag ->
                        val subtags = tags.getOrDefault(tag, mutableListOf())
                        tt?.subtag?.let { subtag ->
                            if (!subtags.contains(subtag)) {
                                subtags.add(subtag)
                            }
                        }
                        val existing = tags.put(tag, subtags.toSet().toMutableList())
                        if (existing != null) {
                            dupes.add(existing)
                        }
                    }
                }
                // The parent tag comes first, then one WalletTag per tag in map insertion order.
                // Example: tags A with subtags x and y, then B, give [parent, A (order 0, x at 0,
                // y at 1), B (order 1)].
                val parentTag = WalletTag.createTag()
                var order = 0
                val result = listOf(parentTag) + tags.toMap().map { t ->
                    WalletTag(
                        t.key,
                        t.key,
                        t.value.mapIndexed { idx, e -> WalletTag(e, e, listOf(), idx) },
                        order++
                    )
                }
                result
            }
        }
    }
}
