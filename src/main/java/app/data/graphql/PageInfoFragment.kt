/*
 * A plain value holder for pagination data: two nullable cursor strings and two required Boolean
 * flags.
 */
package app.data.graphql

data class PageInfoFragment(
        val endCursor: String?,
        val hasNextPage: Boolean,
        val hasPreviousPage: Boolean,
        val startCursor: String?
)
