package app.wallet.transactions

import app.data.graphql.PageInfoFragment
import app.data.graphql.TransactionEdgeFragment

/** One page of the recent transactions: its edges, their transactions and where the next page starts. */
class TransactionPage(
    val edges: List<TransactionEdge>,
    val transactions: List<Transaction>?,
    val pageInfo: PageInfo,
)

/** The cursor of a transaction in its page. */
class TransactionEdge(fragment: TransactionEdgeFragment?) {
    val cursor: String? = fragment?.cursor
}

/** A missing page info has no next page. */
class PageInfo(fragment: PageInfoFragment?) {
    val endCursor: String? = fragment?.endCursor
    val hasNextPage: Boolean = fragment?.hasNextPage ?: false
}
