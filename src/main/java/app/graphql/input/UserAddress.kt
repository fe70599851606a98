package app.graphql.input

import com.apollographql.apollo3.api.Optional
import java.util.Date

/**
 * Every field defaults to Optional.Absent, so any subset may be supplied.
 */
data class UserAddress(
  val id: Optional<String?> = Optional.Absent,
  val address1: Optional<String?> = Optional.Absent,
  val address2: Optional<String?> = Optional.Absent,
  val locality: Optional<String?> = Optional.Absent,
  val postalCode: Optional<String?> = Optional.Absent,
  val administrativeArea: Optional<String?> = Optional.Absent,
  val primary: Optional<Boolean?> = Optional.Absent,
  val deletedAt: Optional<Date?> = Optional.Absent
)
