/*
 * Same shape as OAuthUserData, but it keeps the errors as Exception objects.
 */
package app.userdata

import com.atm.atm.shared.data.networking.models.User

data class UserData (val user: User? = null, val errors: List<Exception> = listOf(),
                     val activeExperiments: List<ActiveExperiment> = listOf())
