/*
 * Paging state: two optional cursors and flags for further pages.
 */
package app.graphql2

data class PageInfoFragment(
  val endCursor: String?,
  val hasNextPage: Boolean,
  val hasPreviousPage: Boolean,
  val startCursor: String?
)
