/*
 * Decoded partner record: name, id, both flags and createdAt are non-null, while the descriptions
 * and image URLs may be null.
 */
package app.graphql2

import java.util.Date

data class PartnerFragment(
  val dataUsageDescription: String?,
  val description: String?,
  val bannerUrl: String?,
  val iconUrl: String?,
  val name: String,
  val shortDescription: String?,
  val minimalOfferDetailOverride: Boolean,
  val favorite: Boolean,
  val id: String,
  val createdAt: Date
)
