package com.atm.atm.shared.data.repository

/**
 * What an update of the user gave back: the errors it reported, none when it succeeded.
 */
data class UpdateUserResult(val errors: List<Exception>)
