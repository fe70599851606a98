package app.graphql2

import app.graphql.types.AdType
import java.util.Date

/**
 * The base `HtmlAdFragment` model.
 */
data class HtmlAdFragment(
  val adType: AdType,
  val content: String,
  val createdAt: Date,
  val id: String,
  val servedImpressionId: String,
  /**
   * Updated at timestamp
   */
  val updatedAt: Date,
)
