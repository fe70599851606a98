/*
 * Runs Apollo GraphQL mutations and one query for one-time and recurring deposits, each inside
 * withContext(Dispatchers.IO). Every response passes through checkResponseErrors before its data
 * is read. The nested response fragment is then mapped into TransactionInfo or
 * UserRecurringDepositConfiguration. Any null along the data path makes the result null, except in
 * deleteRecurringDeposit, which turns it into a Boolean. The methods share only the Apollo client
 * and need no particular call order.
 */
package obreRel

import app.graphql.CreateOnetimeDepositMutation
import app.graphql.CreateUserRecurringDepositMutation
import app.graphql.DeleteUserRecurringDepositMutation
import app.graphql.UpdateUserRecurringDepositMutation
import app.graphql.UserRecurringDepositConfigurationsQuery
import app.graphql.input.CreateOnetimeDepositInput
import app.graphql.input.CreateUserRecurringDeposit
import app.graphql.input.CreateUserRecurringDepositInput
import app.graphql.input.DeleteUserRecurringDepositInput
import app.graphql.input.DepositInterval
import app.graphql.input.OnetimeDepositRequest
import app.graphql.input.UpdateUserRecurringDeposit
import app.graphql.input.UpdateUserRecurringDepositInput
import app.transaction.model.TransactionInfo
import app.util2.checkResponseErrors
import com.atm.atm.application.ATMApplication
import com.atm.atm.features.self_funding.models.UserRecurringDepositConfiguration
import com.atm.atm.shared.data.db.ATMDatabase
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class ObreRelRepository(
    private val app: ATMApplication,
    private val atmDatabase: ATMDatabase,
    private val apolloClient: ApolloClient,
) {

    /**
     * The amount is sent as Double.toString, so 25.0 becomes "25.0" and 1e7 becomes "1.0E7". The
     * result is a TransactionInfo, or null when the response lacks the deposit fragment.
     */
    suspend fun createOnetimeDeposit(amount: Double) =
        withContext(Dispatchers.IO) {
            apolloClient.mutation(
                CreateOnetimeDepositMutation(
                    input = CreateOnetimeDepositInput(
                        request = OnetimeDepositRequest(
                            amount = amount.toString()
                        )
                    ),
                )
            ).execute()
                .checkResponseErrors().data?.createOnetimeDeposit?.transaction?.userOnetimeDepositFragment?.let {
                    TransactionInfo(it)
                }
        }

    /**
     * Only bankAccountId is wrapped through Optional.presentIfNotNull here. Amount and interval are passed directly.
     */
    suspend fun createRecurringDeposit(
        amount: Double,
        depositInterval: DepositInterval,
        bankAccountId: String
    ) =
        withContext(Dispatchers.IO) {
            // bankAccountId is a non-null String, so presentIfNotNull always yields a present
            // value here. The arguments are positional and must stay in
            // CreateUserRecurringDeposit's parameter order.
            apolloClient.mutation(
                CreateUserRecurringDepositMutation(
                    input = CreateUserRecurringDepositInput(
                        recurringDeposit = CreateUserRecurringDeposit(
                            amount.toString(),
                            depositInterval,
                            Optional.presentIfNotNull(bankAccountId)
                        )
                    ),
                )
            ).execute()
                .checkResponseErrors().data?.createUserRecurringDeposit?.userRecurringDeposit?.userRecurringDepositConfigurationFragment?.let {
                    UserRecurringDepositConfiguration(it)
                }
        }

    /**
     * Returns a Boolean rather than a configuration.
     */
    suspend fun deleteRecurringDeposit(id: String) =
        withContext(Dispatchers.IO) {
            apolloClient.mutation(
                DeleteUserRecurringDepositMutation(
                    input = DeleteUserRecurringDepositInput(
                        id = id
                    )
                )
            ).execute().checkResponseErrors().data?.deleteUserRecurringDeposit?.userRecurringDeposit?.userRecurringDepositConfigurationFragment?.let {
                UserRecurringDepositConfiguration(it)
            }.let {
                // Only a returned configuration whose deletedAt is null gives false. A missing
                // configuration gives true, and so does one with deletedAt set.
                if (it != null && it.deletedAt == null) false else true
            }
        }

    /**
     * Maps every returned configuration fragment in order; the result is null if the user or the
     * list is absent.
     */
    suspend fun recurringDeposits() = withContext(Dispatchers.IO) {
        apolloClient.query(UserRecurringDepositConfigurationsQuery()).execute()
            .checkResponseErrors().data?.user?.userRecurringDepositConfigurations?.map {
                UserRecurringDepositConfiguration(it.userRecurringDepositConfigurationFragment)
            }
    }

    /**
     * amount, depositInterval and bankAccountId are non-null, so every optional field is sent as
     * present on each update.
     */
    suspend fun updateRecurringDeposit(
        id: String,
        amount: Double,
        depositInterval: DepositInterval,
        bankAccountId: String
    ) = withContext(Dispatchers.IO) {
        // Unlike create, every changed field here goes through Optional.presentIfNotNull. Only id is passed as it is.
        apolloClient.mutation(
            UpdateUserRecurringDepositMutation(
                input = UpdateUserRecurringDepositInput(
                    recurringDeposit = UpdateUserRecurringDeposit(
                        id = id,
                        amount = Optional.presentIfNotNull(amount.toString()),
                        depositInterval = Optional.presentIfNotNull(depositInterval),
                        bankAccountId = Optional.presentIfNotNull(bankAccountId),
                    )
                )
            )
        ).execute().checkResponseErrors().data?.updateUserRecurringDeposit?.userRecurringDeposit?.userRecurringDepositConfigurationFragment?.let {
            UserRecurringDepositConfiguration(it)
        }
    }

    companion object
}
