package app.user.state

/**
 * One row of the UserState table: a named flag of the user's state, such as "completed_galredor_ftue",
 * and its value, such as "enabled".
 */
class UserState(private val key: String, private val value: String) {
    fun getStateName(): String = key

    fun getState(): String = value
}
