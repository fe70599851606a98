package app.dao

import com.atm.atm.features.invest.models.Address
import kotlinx.coroutines.flow.Flow

interface AddressDao {
    fun observeAddresses(email: String): Flow<List<Address>>

    suspend fun getAddressesByEmail(email: String): List<Address>

    suspend fun updateAddress(address: Address)

    suspend fun insertAddress(address: Address)

    /**
     * Inserts, then updates with the same object. If the insert throws, the update never runs.
     */
    suspend fun upsertAddress(address: Address) {
        insertAddress(address)
        updateAddress(address)
    }

    fun clearAddresses()

    fun replaceAddress(address: Address)

    fun insertAddressSync(address: Address)
}
