/*
 * Reads the user's addresses from the local database and sends primary-address changes to the
 * server through an Apollo GraphQL mutation. Local reads come as an RxJava stream or as a one-shot
 * coroutine call, and both wrap each row in a new Address inside an AddressSelection. In the
 * stream, a failure becomes a selection that carries only the error message. A primary change is
 * written to the local database only after the server reply has no payload errors, so local rows
 * follow accepted changes.
 */
package app.data

import com.atm.atm.features.invest.models.Address
import com.atm.atm.shared.data.db.ATMDatabase
import com.atm.atm.shared.data.repository.HandledException
import com.atm.atm.shared.data.repository.toUserException
import app.graphql.UserAddressQuery
import app.graphql.AddressMutation
import app.graphql.input.AddressInput
import app.graphql.input.UserAddress
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import io.reactivex.rxjava3.core.Flowable
import app.util2.checkResponseErrors
import util.formatZipCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import portfolio.AddressSelection
import java.util.Date

open class AddressRepository(
    private val atmDatabase: ATMDatabase,
    private val apolloClient: ApolloClient
) {

    /**
     * Emits a new selection each time the DAO emits. onErrorReturn turns a failure into one error
     * selection and then ends the stream, so no later updates arrive.
     */
    fun addressByUserId(userId: String): Flowable<AddressSelection> {
        return atmDatabase.transactionDao.observeAddressesByUserId(userId)
            .map(AddressListMapper)
            .onErrorReturn(AddressErrorMapper)
    }

    /**
     * Inserts and then replaces the row, each in its own transaction, and returns the same
     * instance it was given.
     */
    open fun saveAddressLocally(address: Address): Address {
        atmDatabase.runInTransaction { atmDatabase.transactionDao.insertAddressSync(address) }
        atmDatabase.runInTransaction { atmDatabase.transactionDao.replaceAddress(address) }
        return address
    }

    /**
     * Reads once on the IO dispatcher through getAddressesByEmail with the given userId. No rows
     * gives an empty selection.
     */
    suspend fun addressByUserIdCoroutine(userId: String): AddressSelection = withContext(Dispatchers.IO) {
        val addressQuerySelection = AddressSelection()
        val addresses = atmDatabase.transactionDao.getAddressesByEmail(userId)
        addresses.forEach {
            addressQuerySelection.addresses.add(Address(it))
        }
        return@withContext addressQuerySelection
    }

    /**
     * The passed address is marked primary, time-stamped and given to the signed-in user (the
     * mutation's owner; a first address comes with none) before the request, so the caller's
     * object stays changed even if the request fails.
     */
    suspend fun changePrimaryAddressCoroutine(address: Address): Address = withContext(Dispatchers.IO) {
        address.isPrimary = true
        address.updatedAt = Date()
        // Keeps the address's own userId when the placement table holds no user.
        address.userId = atmDatabase.placementDao.getUsers().firstOrNull()?.id ?: address.userId
        // presentIfNotNull leaves null values out of the input rather than sending them as null.
        // The zip code is formatted before it is sent.
        val data = apolloClient.mutation(
            AddressMutation(
                input = AddressInput(
                    userAddress = UserAddress(
                        id = Optional.presentIfNotNull(""),
                        address1 = Optional.presentIfNotNull(address.streetLine),
                        address2 = Optional.presentIfNotNull(address.unit),
                        administrativeArea = Optional.presentIfNotNull(address.state),
                        locality = Optional.presentIfNotNull(address.city),
                        postalCode = Optional.presentIfNotNull(address.zipCode?.formatZipCode()),
                        primary = Optional.presentIfNotNull(true),
                        deletedAt = Optional.presentIfNotNull(null)
                    )
                )
            )
        ).execute().checkResponseErrors()
        // Drops null error entries and entries without an error fragment. A reply with no payload
        // or no error list gives no errors.
        val errors = data.data?.address?.errors?.mapNotNull { it?.errorFragment?.toUserException() } ?: emptyList()

        if (errors.isNullOrEmpty().not()) {
            // Thrown before the local upsert, so a change the server rejects is never stored
            // locally.
            throw HandledException(errors)
        }
        upsertAddressCoroutine(address)
        return@withContext address
    }

    suspend fun getUserAddressesNetworkCoroutine(): AddressSelection = withContext(Dispatchers.IO) {
        val data = apolloClient.query(UserAddressQuery()).execute().checkResponseErrors().data
        val addressSelection = AddressSelection()

        // With no user or no addresses the selection stays empty. Each address is tagged with the
        // user's id.
        data?.user.let { user ->
            user?.addresses?.forEach { address ->
                addressSelection.addresses.add(Address(user?.id ?: "", address.addressFragment))
            }
        }
        return@withContext addressSelection
    }

    /**
     * Returns the same instance after the upsert, so callers can chain on the stored address.
     */
    suspend fun upsertAddressCoroutine(address: Address): Address = withContext(Dispatchers.IO) {
        return@withContext address.apply {
            atmDatabase.transactionDao.upsertAddress(this)
        }
    }

    internal object AddressListMapper : (List<Address>) -> AddressSelection {
        override fun invoke(it: List<Address>): AddressSelection {
            return AddressSelection().apply {
                it.forEach {
                    addresses.add(Address(it))
                }
            }
        }
    }

    /**
     * Keeps only the failure's message, so its type and stack trace are lost. The address list is
     * empty.
     */
    internal object AddressErrorMapper : (Throwable) -> AddressSelection {
        override fun invoke(it: Throwable): AddressSelection {
            return AddressSelection(addresses = mutableListOf(), errors = listOf(Exception(it.message)))
        }
    }
}
