package app.offers.model

import app.graphql2.PageInfoFragment

/**
 * Where the next page of a paged list starts: the end cursor of the last page, and whether more
 * pages follow.
 */
data class CategoryInfo(
    val cursor: String?,
    val hasMore: Boolean,
) {
    constructor(pageInfo: PageInfoFragment?) : this(
        cursor = pageInfo?.endCursor,
        hasMore = pageInfo?.hasNextPage ?: false,
    )
}
