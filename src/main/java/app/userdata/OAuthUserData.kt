/*
 * Holds an optional user, error messages as strings and experiments, all empty by default.
 */
package app.userdata

import com.atm.atm.shared.data.networking.models.User

data class OAuthUserData (val user: User? = null, val errors: List<String> = listOf(),
                          val activeExperiments: List<ActiveExperiment> = listOf())
