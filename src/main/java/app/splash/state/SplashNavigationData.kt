package app.splash.state

import com.atm.atm.shared.data.networking.models.User

/**
 * What the splash routes on: the signed-in user, or the error that kept it from loading one.
 * Both null means nobody is signed in.
 */
class SplashNavigationData(
    val user: User? = null,
    error: Throwable? = null,
) {
    val errors: Throwable? = error
}
