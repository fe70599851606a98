/*
 * Declares user state storage: suspend insert, update, upsert and read all.
 */
package app.dao

import app.user.state.UserState

interface UserStateDao {
    suspend fun insertUserState(userState: UserState)

    suspend fun updateUserState(userState: UserState)

    /**
     * Inserts and then updates the same state, in that order.
     */
    suspend fun upsertUserState(userState: UserState) {
        insertUserState(userState)
        updateUserState(userState)
    }

    suspend fun getAllUserStates(): List<UserState>
}
