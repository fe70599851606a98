package app.data.graphql

import java.util.Date

/**
 * Fragment for Address details.
 */
data class AddressFragment(
  val id: String,
  /**
   * First line of address
   */
  val address1: String?,
  /**
   * Second line of address
   */
  val address2: String?,
  val administrativeArea: String?,
  /**
   * Creation datetime
   */
  val createdAt: Date?,
  /**
   * Deletion datetime
   */
  val deletedAt: Date?,
  val locality: String?,
  val postalCode: String?,
  /**
   * Primary address
   */
  val primary: Boolean?,
  /**
   * Latest update datetime
   */
  val updatedAt: Date?
)
