/*
 * Investment application fields: employmentStatus and country must always be supplied, while the
 * rest default to Optional.Absent and stay unset unless given.
 */
package app.graphql.input

import com.apollographql.apollo3.api.Optional

data class InvestmentApplicationInput(
    val employmentStatus: EmploymentStatus,
    val broker: Optional<Boolean?> = Optional.Absent,
    val directorOf: Optional<String?> = Optional.Absent,
    val politicallyExposedNames: Optional<String?> = Optional.Absent,
    val last4Ssn: Optional<String?> = Optional.Absent,
    val ssn: Optional<String?> = Optional.Absent,
    val country: String,
    val citizenshipCountry: Optional<String?> = Optional.Absent
)
