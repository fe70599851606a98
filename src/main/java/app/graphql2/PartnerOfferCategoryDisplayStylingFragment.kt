/*
 * Plain data holder for axis, card style, optional colour and grid size.
 */
package app.graphql2

data class PartnerOfferCategoryDisplayStylingFragment(
  val axis: String,
  val backgroundColor: String?,
  val cardStyle: String,
  val columns: Int?,
  val rows: Int?,
)
