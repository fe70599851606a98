package com.atm.atm.shared.data.repository

import com.apollographql.apollo3.ApolloClient
import graphql.adapter.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.atm.atm.shared.data.networking.models.User
import com.atm.atm.shared.util.isNullOrEmpty
import com.google.android.gms.common.util.CollectionUtils.listOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonParser
import dao.ActiveExperimentDao
import app.graphql.ForgotPasswordMutation
import app.graphql.OAuthCreateUserMutation
import app.graphql.RegistrationCompleteMutation
import app.graphql.UserQuery
import app.graphql.UserTargetCashPercentageQuery
import app.graphql.UserWithdrawalEligibilityQuery
import app.graphql.input.OAuthCreateUserInput
import app.graphql.input.OAuthProviderEnum
import app.graphql.input.WithdrawalEligibilityEnum
import io.reactivex.rxjava3.core.Flowable
import java.util.Collections.emptyList
import org.reactivestreams.Publisher
import userdata.ActiveExperiment
import app.userdata.OAuthUserData
import app.userdata.UserData
import app.util2.checkResponseErrors

class UserRepository {
    
    private val apolloClient: ApolloClient
        get() = TODO()
    
    private val activeExperimentDao: ActiveExperimentDao
        get() = TODO()
    
    suspend fun saveUser(user: User) {
    }
    
    fun updateUser(user: User) {
    }
    
    private suspend fun oAuthCreateUser(
        token: String,
        provider: OAuthProviderEnum,
        referralCode: String?
    ): OAuthUserData {
        val input = OAuthCreateUserInput(
            token = token,
            provider = provider,
            referralCode = Optional.presentIfNotNull(referralCode)
        )
        val mutation = OAuthCreateUserMutation(input)
        val response = apolloClient.mutation(mutation).execute()
        val data = response.checkResponseErrors().data?.oAuthCreateUser
        val userData = data?.user?.userFragment
        val token2 = userData?.token
        val user = User(userData)
        
        val errors = data?.errors
        // Server-reported errors take precedence: even when a token came back, the user is not
        // saved and no experiments are stored.
        return if (!errors.isNullOrEmpty()) {
            val errorMessages = errors?.map { errorWrapper ->
                val errorFragment = errorWrapper.oAuthCreateUserErrorFragment
                val error1Fragment = errorFragment.onOAuthCreateUserExistingOAuthError?.oAuthCreateUserExistingOAuthErrorFragment
                
                error1Fragment?.__typename
                    ?: errorFragment.onOAuthCreateUserExistingUserError?.oAuthCreateUserExistingUserErrorFragment?.__typename
                    ?: errorFragment.onOAuthCreateUserInvalidTokenError?.oAuthCreateUserInvalidTokenErrorFragment?.__typename
                    ?: errorFragment.onOAuthCreateUserTokenExpiredError?.oAuthCreateUserTokenExpiredErrorFragment?.__typename
                    ?: ""
            } ?: emptyList()
            OAuthUserData(user, errors = errorMessages)
        } else if (token2 == null) {
            OAuthUserData(user)
        } else {
            // Persistence happens only on the success path, and the user is saved before the
            // experiments.
            saveUser(user)
            val activeExperiments = data?.user?.activeExperiments?.map { experiment ->
                val fragment = experiment.activeExperimentFragment
                // Experiment details are expected as a map; anything else yields no JSON details
                val detailsJson = fragment.details?.let { details ->
                    try {
                        val json = Gson().toJson(details as LinkedHashMap<*, *>)
                        // A serialized map is a JSON object, so asJsonObject holds for any map
                        // that gets this far.
                        JsonParser.parseString(json).asJsonObject
                    } catch (e: Exception) {
                        null
                    }
                }
                ActiveExperiment(fragment, detailsJson)
            } ?: emptyList()
            
            // Upserting means the same experiment arriving again replaces the stored row instead
            // of failing.
            activeExperiments.forEach { experiment ->
                activeExperimentDao.insertOrUpdateExperiment(experiment)
            }
            
            OAuthUserData(user)
        }
    }
    
    // ==================== Nested Types ====================
    
    object UserListToResultMapper : (List<User>) -> UserData {
        override fun invoke(list: List<User>): UserData {
            // Only the first user counts and any later ones are ignored; an empty list gives a
            // null user with no errors.
            return if (list.isEmpty()) {
                UserData(null, emptyList<Throwable>())
            } else {
                UserData(list.first(), emptyList<Throwable>())
            }
        }
    }
    
    object HasNonEmptyListPredicate : (ApolloResponse<RegistrationCompleteMutation.Data>) -> Boolean {
        override fun invoke(response: ApolloResponse<RegistrationCompleteMutation.Data>): Boolean {
            val errors = response.data?.registrationComplete?.errors
            // True only when the errors field is present; then the result is isNullOrEmpty of that
            // list. A missing errors field gives false.
            return if (errors != null) errors.isNullOrEmpty() else false
        }
    }
    
    object ErrorToResultMapper : (Throwable) -> UserData {
        override fun invoke(throwable: Throwable): UserData {
            // Only the message survives into UserData, so the original type and stack trace are
            // kept only in the Crashlytics record.
            FirebaseCrashlytics.getInstance().recordException(throwable)
            val message = throwable.message
            return UserData(null, listOf(Exception(message)))
        }
    }
    
    /**
     * Rethrows unchanged so the failure keeps propagating to the subscriber.
     */
    object ErrorRethrowerOne : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throw throwable
        }
    }
    
    class UserTimestampUpdater(private val repository: UserRepository) : (UserData) -> Publisher<out Boolean> {
        override fun invoke(data: UserData): Publisher<out Boolean> {
            // Deferred until subscription; always emits true, including when there is no user to
            // update.
            return Flowable.fromCallable { stampUserUpdate(data, repository) }
        }
        
        private fun stampUserUpdate(data: UserData, repository: UserRepository): Boolean {
            val user = data.user
            if (user != null) {
                // Stamps a copy with the current time as phoneConfirmedAt, and that copy is what
                // is passed to updateUser.
                repository.updateUser(user.copy(phoneConfirmedAt = java.util.Date()))
            }
            return true
        }
    }
    
    object ErrorRethrowerTwo : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throw throwable
        }
    }
    
    object ProfileResponseMapper : (ApolloResponse<UserQuery.Data>) -> UserData {
        override fun invoke(response: ApolloResponse<UserQuery.Data>): UserData {
            val data = response.data
            val userFragment = data?.user?.userFragment
            
            // With no user fragment the result is a default UserData, and any experiments in the
            // response are dropped.
            return if (userFragment == null) {
                UserData()
            } else {
                val user = User(userFragment)
                val activeExperiments = data?.user?.activeExperiments?.map { 
                    // Unlike the OAuth path, experiments here are built without JSON details.
                    ActiveExperiment(it.activeExperimentFragment) 
                } ?: emptyList()
                UserData(user, activeExperiments = activeExperiments)
            }
        }
    }
    
    object ErrorRethrowerThree : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throw throwable
        }
    }
    
    object ErrorRethrowerFour : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throw throwable
        }
    }
    
    object SuccessFlagPredicate : (ApolloResponse<ForgotPasswordMutation.Data>) -> Boolean {
        override fun invoke(response: ApolloResponse<ForgotPasswordMutation.Data>): Boolean {
            val data = response.data
            // Missing data or a null forgotPassword field counts as failure.
            return data?.forgotPassword ?: false
        }
    }
    
    object ResponseStatusCodeExtractor : (ApolloResponse<UserTargetCashPercentageQuery.Data>) -> Int? {
        override fun invoke(response: ApolloResponse<UserTargetCashPercentageQuery.Data>): Int? {
            val data = response.data
            return data?.user?.targetCashPercentage
        }
    }
    
    object ErrorRethrowerFive : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throw throwable
        }
    }
    
    object ErrorRethrowerSix : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throw throwable
        }
    }
    
    object WithdrawalInProgressFilter : (ApolloResponse<UserWithdrawalEligibilityQuery.UserWithdrawalEligibilityData>) -> Boolean {
        override fun invoke(response: ApolloResponse<UserWithdrawalEligibilityQuery.UserWithdrawalEligibilityData>): Boolean {
            val data = response.data
            val eligibilities = data?.user?.eligibleForWithdrawal
            // A missing eligibility list is treated as no withdrawal in progress, so such
            // responses pass the filter.
            val hasWithdrawalInProgress = eligibilities?.contains(WithdrawalEligibilityEnum.WITHDRAWAL_IN_PROGRESS) ?: false
            return !hasWithdrawalInProgress
        }
    }
    
    object ErrorRethrowerSeven : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throw throwable
        }
    }
}
