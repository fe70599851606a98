/*
 * Declares user storage with suspend and blocking variants of insert, update, read and delete, and
 * a Flowable that emits the user list.
 */
package app.dao

import com.atm.atm.shared.data.networking.models.User
import io.reactivex.rxjava3.core.Flowable

interface UserDao {
    suspend fun insertUser(user: User)

    suspend fun updateUser(user: User)

    /**
     * Default upsert calls insertUser and then updateUser with the same user; a throwing insert
     * stops the update.
     */
    suspend fun upsertUser(user: User) {
        insertUser(user)
        updateUser(user)
    }

    suspend fun getUsers(): List<User>

    fun observeUsers(): Flowable<List<User>>

    fun getAllUsers(): List<User>

    suspend fun deleteAllUsers()

    fun deleteAll()

    fun insertUserSync(user: User)

    fun updateUserSync(user: User)
}
