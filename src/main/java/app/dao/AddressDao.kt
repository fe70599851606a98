/*
 * Declares address storage keyed by email: a Flowable of a user's addresses, a suspend list read,
 * suspend and blocking writes, and a bulk delete.
 */
package app.dao

import com.atm.atm.features.invest.models.Address
import io.reactivex.rxjava3.core.Flowable

interface AddressDao {
    fun observeAddressesByUserId(email: String): Flowable<List<Address>>

    suspend fun getAddressesByEmail(email: String): List<Address>

    suspend fun updateAddress(address: Address)

    suspend fun insertAddress(address: Address)

    /**
     * Default upsert runs insertAddress and then updateAddress on the same address, so both calls
     * happen on every upsert.
     */
    suspend fun upsertAddress(address: Address) {
        insertAddress(address)
        updateAddress(address)
    }

    fun deleteAll()

    fun replaceAddress(address: Address)

    fun insertAddressSync(address: Address)
}
