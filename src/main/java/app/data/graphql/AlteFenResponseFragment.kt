/*
 * Holds a string value with optional creation and update timestamps.
 */
package app.data.graphql

import java.util.Date

data class AlteFenResponseFragment(
  val createdAt: Date?,
  val updatedAt: Date?,
  val value: String,
)
