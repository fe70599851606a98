/*
 * Keeps the signed-in user in step between the GraphQL server, the local database and the Braze
 * and Branch SDKs. Requests come in two styles: suspend functions that switch to Dispatchers.IO,
 * and RxJava Flowable or Single chains built on the Apollo rx3 adapters. Server data becomes a
 * User plus ActiveExperiment list, goes through updateAppboyUser, and is then written to
 * placementDao, with experiments written to walletDao. Cached reads always take the first row
 * returned by placementDao, so the local user table is treated as holding at most one relevant
 * user. The nested function objects map responses and errors for the reactive chains.
 */
package com.atm.atm.shared.data.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.rx3.rxFlowable
import com.apollographql.apollo3.rx3.rxSingle
import com.atm.atm.application.ATMApplication
import com.atm.atm.shared.data.db.ATMDatabase
import com.atm.atm.shared.data.networking.models.User
import app.ui.util.isNullOrEmpty as isEmptyOrNull
import com.braze.Braze
import io.branch.referral.Branch
import com.google.android.gms.common.util.CollectionUtils
import config.BuildInfo
import app.data.AddressRepository
import app.data.CreateUserMutationDataModel
import app.graphql.ConfirmPhoneMutation
import app.graphql.CreateUserMutation
import app.graphql.ForgotPasswordMutation
import app.graphql.RegistrationCompleteMutation
import app.graphql.ResendEmailVerificationMutation
import app.graphql.ResendPhoneVerificationMutation
import app.graphql.SendSignInSmsMutation
import app.graphql.SharedUserIdQuery
import app.graphql.SignOutUserMutation
import app.graphql.UserCompletedDemographicQuestionsQuery
import app.graphql.UserQuery
import app.graphql.UserTargetCashPercentageQuery
import app.graphql.UserWithdrawalEligibilityQuery
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util2.checkResponseErrors
import app.graphql.input.ConfirmPhoneInput
import app.graphql.input.CreateUserInput
import app.graphql.input.ForgotPasswordInput
import app.graphql.input.OAuthProviderEnum
import app.graphql.input.Phone
import app.graphql.input.RegistrationCompleteInput
import app.graphql.input.ResendEmailVerificationInput
import app.graphql.input.ResendPhoneVerificationInput
import app.graphql.input.SendSignInSMSInput
import app.graphql.input.SignInUserInput
import app.graphql.input.SignOutUserInput
import app.userdata.ActiveExperiment
import app.userdata.OAuthUserData
import app.userdata.UserData
import com.google.android.gms.common.util.CollectionUtils.listOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonParser
import app.graphql.OAuthCreateUserMutation
import app.graphql.input.OAuthCreateUserInput
import app.graphql.input.WithdrawalEligibilityEnum
import java.util.Collections.emptyList
import org.reactivestreams.Publisher
import app.graphql.input.UpdateUserInput
import app.graphql.UpdateUserMutation

/**
 * The class is open so that upsertUser can be overridden; app supplies the context for Braze, and
 * apolloClient is internal, so code in the same module can issue its own operations.
 */
open class UserRepository(
    internal val app: ATMApplication,
    private val atmDatabase: ATMDatabase,
    private val addressRepository: AddressRepository,
    internal val apolloClient: ApolloClient
){

    /**
     * Reads only the completedDemographicQuestions flag and falls back to false when the data, the
     * user or the flag is missing.
     */
    suspend fun hasUserCompletedDemographicQuestions(): Boolean = withContext(Dispatchers.IO) {
        val response = apolloClient.query(UserCompletedDemographicQuestionsQuery()).execute().checkResponseErrors()
        return@withContext response.data?.user?.completedDemographicQuestions ?: false
    }

    /**
     * Branch identity is set only outside debug builds, while Braze is updated in every build;
     * ?.run skips the whole Braze block when getInstance yields null.
     */
    private fun updateAppboyUser(user: User) {
        if (!BuildInfo.isDebugBuild) {
            Branch.getInstance().setIdentity(user.id)
        }
        val appboy = Braze.getInstance(app.applicationContext)
        appboy?.run {
            changeUser(user.id)
            // An empty email is never pushed, so an empty value cannot overwrite one already
            // stored in Braze; names and gender are sent whatever their value.
            if (user.email.isNotEmpty())
                currentUser?.setEmail(user.email)
            currentUser?.setFirstName(user.firstName)
            currentUser?.setLastName(user.lastName)
            currentUser?.setGender(user.genderEnum)
        }
    }





    /**
     * Yields null when the response has no data or no sharedUser.
     */
    suspend fun getSharedUserId(): String? = withContext(Dispatchers.IO) {
        val response = apolloClient.query(SharedUserIdQuery()).execute().checkResponseErrors()
        response.data?.sharedUser?.id
    }

    // The sign-in result is not checked; only a failure to load or sign in raises the error.
    private suspend fun verifyPassword(password: String): UserData = withContext(Dispatchers.IO) {
        try {
            val userData = getUserDataCached()
            signInUserCoroutine(
                SignInUserInput(
                    email = Optional.presentIfNotNull(userData.user?.email),
                    password = Optional.presentIfNotNull(password)
                )
            )
            return@withContext userData
        } catch (e: Exception) {
            // Any exception from the cache read or the sign-in call becomes a UserData with a null
            // user and a single "Could not load user" error, rather than being thrown to the
            // caller.
            return@withContext UserData(null, CollectionUtils.listOf(Exception("Could not load user")))
        }
    }


    /**
     * Returns the server's signOutUser flag, or false when it is absent; no local rows are cleared
     * here.
     */
    suspend fun logout(): Boolean = withContext(Dispatchers.IO) {
        val signOutResponse = apolloClient.mutation(SignOutUserMutation(SignOutUserInput())).execute().checkResponseErrors()
        return@withContext signOutResponse.data?.signOutUser ?: false
    }

    /**
     * Cache first: the run block returns the cached UserData when a user exists, so the elvis
     * branch, a network fetch that also persists, runs only when the cache is empty.
     */
    suspend fun getUserData(): UserData = withContext(Dispatchers.IO) {
        val getUser = getUserDataCached()
        getUser.user?.run {
            return@withContext getUser
        } ?: return@withContext fetchUserData()
    }

    /**
     * Always hits the network and then, as side effects, updates Braze, upserts the user and
     * inserts each experiment; a response without a user fragment yields an empty UserData and
     * writes nothing.
     */
    suspend fun fetchUserData(): UserData = withContext(Dispatchers.IO) {
        val userResponse = apolloClient.query(UserQuery()).execute().checkResponseErrors()
        val dataModel = userResponse.data
        val userData = if (dataModel?.user?.userFragment == null) {
            UserData()
        } else {
            val user = User(userResponse.data?.user?.userFragment)
            val activeExperiments = userResponse.data?.user?.activeExperiments?.map { ActiveExperiment(it.activeExperimentFragment) } ?: emptyList()
            UserData(user, activeExperiments = activeExperiments)
        }
        userData.user?.run {
            updateAppboyUser(this)
            atmDatabase.placementDao.upsertUser(this)
        }
        userData.activeExperiments.forEach {
            // Uses insertExperiment here, while insertActiveExperiment and oAuthCreateUser use
            // insertOrUpdateExperiment.
            atmDatabase.walletDao.insertExperiment(it)
        }
        return@withContext userData
    }

    /**
     * Persists through upsertUser and the suspend address upsert, then returns the same instance
     * it was given.
     */
    suspend fun saveUser(user: User): User = withContext(Dispatchers.IO) {
        updateAppboyUser(user)
        atmDatabase.placementDao.upsertUser(user)
        user.userAddresses?.forEach {address -> addressRepository.upsertAddressCoroutine(address) }
        return@withContext user
    }

    suspend fun updateUserCoroutine(returnedUser: UpdateUserResult): UserData = withContext(Dispatchers.IO) {
        // No errors means a full refetch, so the caller gets the server's current user; otherwise
        // the errors are returned with a null user and nothing is fetched.
        if (returnedUser.errors.isEmpty()) {
                fetchUserData()
        } else {
            return@withContext UserData(null, returnedUser.errors)
        }
    }

    suspend fun getUserDataCached(): UserData = withContext(Dispatchers.IO) {
        // Only the first stored user is used; an empty table gives a null user with an empty error
        // list, not an error.
        atmDatabase.placementDao.getUsers().takeIf { it.isNotEmpty() }?.let {
            return@withContext UserData(it.first(), listOf())
        } ?: return@withContext UserData(null, listOf())
    }

    /**
     * Returns the whole response, so callers read the payload themselves.
     */
    suspend fun resendEmailVerification(): ApolloResponse<ResendEmailVerificationMutation.Data> = withContext(Dispatchers.IO) {
        return@withContext apolloClient.mutation(ResendEmailVerificationMutation(ResendEmailVerificationInput()))
                .execute()
                .checkResponseErrors()
    }

    suspend fun resendPhoneVerificationCoroutine(): Boolean = withContext(Dispatchers.IO) {
        val userResponse = apolloClient.mutation(ResendPhoneVerificationMutation(ResendPhoneVerificationInput()))
                .execute()
                .checkResponseErrors()
        val model = userResponse.data
        // True when the payload has no errors, and also true when the data or its error list is
        // missing.
        return@withContext model?.resendPhoneVerification?.errors?.isEmpty() ?: true
    }

    /*
    --------------------Rx--------------------
     */

    fun createUser(mutationDataModel: CreateUserMutationDataModel): Flowable<User> {
        val email = mutationDataModel.email
        // For example, "+44" becomes "44" and then 44; any other non-digit character, or an empty
        // code, makes toInt throw before the mutation is built.
        val countryCode = mutationDataModel.countryCallingCode.filter { it != '+' }.toInt()
        val phone = Phone(countryCode, mutationDataModel.phoneNumber)
        val password = mutationDataModel.password
        val referralCode = Optional.presentIfNotNull(mutationDataModel.referralCode)
        // A new random UUID string is passed on every call, so two calls never send the same first
        // argument.
        val input = CreateUserInput(Optional.presentIfNotNull(UUID.randomUUID().toString()), phone, email, password, referralCode)
        return apolloClient.mutation(CreateUserMutation(input))
                .rxFlowable()
                .flatMap { response ->
                    // A non-empty error list in the payload is surfaced as a HandledException
                    response.data?.createUser?.errors?.mapNotNull { error -> error.errorFragment?.let { it.toCreateUserException() } }?.takeIf { it.isNotEmpty() }?.let {
                        // Throwing inside flatMap turns the payload errors into an onError signal;
                        // errors whose errorFragment is null are dropped first, so only mapped
                        // errors can cause the throw.
                        throw HandledException(it)
                    }
                    val userId = response.data?.createUser?.user?.userFragment?.id
                    // fromCallable defers the database writes until the inner Flowable is
                    // subscribed, which keeps them off the thread that builds the chain.
                    Flowable.fromCallable {
                        if (userId != null) {
                            // Persistence happens only with a non-null id and no payload errors,
                            // yet a User is still built and emitted in every case, even from a
                            // null fragment.
                            if (isEmptyOrNull(response.data?.createUser?.errors)) {
                                upsertUser(User(response.data?.createUser?.user?.userFragment))
                                val activeExperiments = response.data?.createUser?.user?.activeExperiments?.map { ActiveExperiment(it.activeExperimentFragment) } ?: emptyList()
                                activeExperiments.forEach { insertActiveExperiment(it) }
                            }
                        }
                        User(response.data?.createUser?.user?.userFragment)
                    }
                }
                .doOnError {
                    throw it
                }
    }

    fun insertActiveExperiment(activeExperiment: ActiveExperiment): ActiveExperiment {
        // Runs the write in its own transaction and returns the same instance, so the method can
        // be used inside map or forEach chains.
        atmDatabase.runInTransaction(Runnable { atmDatabase.walletDao.insertOrUpdateExperiment(activeExperiment) })
        return activeExperiment
    }

    fun resendPhoneVerification(): Single<Boolean> {
        return apolloClient.mutation(ResendPhoneVerificationMutation(ResendPhoneVerificationInput()))
                .rxSingle()
                .map {
                    // dataAssertNoErrors makes GraphQL errors or missing data fail the Single;
                    // otherwise the result matches resendPhoneVerificationCoroutine, true when
                    // payload errors are empty or absent.
                    it.dataAssertNoErrors.resendPhoneVerification?.errors?.isEmpty() ?: true
                }
    }

    fun withdrawalEligibility(): Single<Boolean> {
        val query = UserWithdrawalEligibilityQuery()
        return apolloClient.query(query)
                .rxSingle()
                .map {
                    // The Single emits true unless the eligibility list contains
                    // WITHDRAWAL_IN_PROGRESS; the request is subscribed on the io scheduler.
                    WithdrawalInProgressFilter(it)
                }
                .doOnError {
                    throw it
                }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Not a suspend function, so it runs on the caller's thread and saves addresses with
     * saveAddressLocally instead of the suspend upsertAddressCoroutine.
     */
    open fun upsertUser(user: User): User {
        updateAppboyUser(user)
        // The update and the insert run in two separate transactions, so a failure in the insert
        // leaves the update already committed.
        atmDatabase.runInTransaction(Runnable { atmDatabase.placementDao.updateUserSync(user) })
        atmDatabase.runInTransaction(Runnable { atmDatabase.placementDao.insertUserSync(user) })
        user.userAddresses?.forEach {address -> addressRepository.saveAddressLocally(address) }
        return user
    }

    fun forgotPassword(email: String): Single<Boolean> {
        val mutation = ForgotPasswordMutation(
            ForgotPasswordInput(
                email = Optional.presentIfNotNull(email),
                phone = Optional.presentIfNotNull(null)
            )
        )
        return apolloClient.mutation(mutation)
                .rxSingle()
                .map {
                    it.dataAssertNoErrors.forgotPassword
                }
                .doOnError {
                    throw it
                }
    }

    fun registrationComplete(): Single<Boolean> {
        return apolloClient.mutation(
                    RegistrationCompleteMutation(RegistrationCompleteInput(Optional.presentIfNotNull(UUID.randomUUID().toString())))
                )
                .rxSingle()
                .map {
                    // The Single emits true only when the payload's error list is present and
                    // empty.
                    HasNonEmptyListPredicate(it)
                }
                .doOnError {
                    throw it
                }
    }

    fun observeUser(): Flowable<UserData> {
        return atmDatabase.placementDao.observeUsers()
                .map { users -> UserData(users.firstOrNull(), emptyList()) }
                .onErrorReturn {
                    UserData(null, listOf(Exception(it.message)))
                }
    }

    /**
     * Fetches once from the network, persists the user and experiments inside fromCallable, and
     * emits the same UserData; no scheduler is set, so the subscriber decides where this runs.
     */
    fun userOnce(): Flowable<UserData> {
        return apolloClient.query(UserQuery())
                .rxSingle()
                .map { response ->
                    UserData(
                        response.data?.user?.userFragment?.let { User(it) },
                        activeExperiments = response.data?.user?.activeExperiments?.map { ActiveExperiment(it.activeExperimentFragment) } ?: emptyList()
                    )
                }
                .toFlowable()
                .flatMap { userData ->
                    Flowable.fromCallable {
                        userData.user?.let { upsertUser(it) }
                        userData.activeExperiments.forEach { activeExperiment -> insertActiveExperiment(activeExperiment) }
                        userData
                    }
                }
                .doOnError {
                    throw it
                }
    }

    fun getUserTargetCashPercentage(): Flowable<Int> {
        return apolloClient.query(UserTargetCashPercentageQuery())
                .rxSingle()
                .toFlowable()
                .map {
                    // A missing user or field gives 0 instead of an error; GraphQL errors still
                    // fail the chain through dataAssertNoErrors.
                    it.dataAssertNoErrors.user?.targetCashPercentage ?: 0
                }
                .doOnError {
                    throw it
                }
    }

    fun confirmPhone(confirmationToken: String): Flowable<Boolean> {
        return apolloClient.mutation(ConfirmPhoneMutation(ConfirmPhoneInput(confirmationToken = confirmationToken)))
                .rxFlowable()
                .flatMap {
                    // A non-empty error list in the payload is surfaced as a HandledException
                    it.data?.confirmPhone?.errors?.takeIf { errors -> errors.isNotEmpty() }?.map { error -> error.errorFragment.toUserException() }?.let { errors ->
                        throw HandledException(errors)
                    }
                    // On full success the first cached user is taken from observeUser, written
                    // again through upsertUser, and the stream emits true.
                    if (isEmptyOrNull(it.errors) && it.data?.confirmPhone?.errors.isNullOrEmpty()) {
                        return@flatMap observeUser().take(1).flatMap { userData ->
                            userData.user?.let { user -> upsertUser(user) }
                            Flowable.just(true)
                        }
                    }
                    // Reached only when the response has top-level errors but no payload errors;
                    // the stream still emits true and the cache is left alone.
                    Flowable.fromCallable { true }
                }
                .doOnError {
                    throw it
                }
    }

    fun sendSignInSms(phone: Phone): Single<List<Exception>> {
        return apolloClient.mutation(SendSignInSmsMutation(SendSignInSMSInput(phone = Optional.presentIfNotNull(phone))))
                .rxSingle()
                .subscribeOn(Schedulers.io())
                .map {
                    // An empty list means the SMS request succeeded; each payload error is mapped
                    // to a sign-in exception for the caller to show.
                    it.dataAssertNoErrors.sendSignInSms?.errors?.map { error -> error.errorFragment.toSignInUserException() } ?: listOf<Exception>()
                }
                .doOnError {
                    throw it
                }
    }


    suspend fun updateUser(userUpdate: UserUpdate): UserData {
        // Password verification, password change and phone change have their own flows and return
        // directly; every other update kind falls through to the generic mutation.
        when(userUpdate) {
            is UserUpdate.PasswordVerifyUpdate -> return verifyPassword(userUpdate.verifyPassword)
            is UserUpdate.PasswordUpdate -> return updatePasswordCoroutine(userUpdate.newPassword, userUpdate.newPasswordConfirmation)
            is UserUpdate.PhoneUpdate -> return updatePhoneNumberCoroutine(userUpdate.countryCallingCode, userUpdate.phoneNumber)
            else -> {}
        }

        // Each case sends only the fields of that update kind; kinds not listed give null, which
        // skips the mutation and goes straight to the refetch.
        val updateInput = when(userUpdate) {
            is UserUpdate.FirstNameUpdate -> UpdateUserInput(firstName = Optional.presentIfNotNull(userUpdate.firstName))
            is UserUpdate.LastNameUpdate -> UpdateUserInput(lastName = Optional.presentIfNotNull(userUpdate.lastName))
            is UserUpdate.EmailUpdate -> UpdateUserInput(email = Optional.presentIfNotNull(userUpdate.email))
            is UserUpdate.GenderUpdate -> UpdateUserInput(gender = Optional.presentIfNotNull(userUpdate.gender))
            is UserUpdate.DobUpdate -> UpdateUserInput(dob = Optional.presentIfNotNull(userUpdate.dob))
            is UserUpdate.PersonalInfoUpdate -> UpdateUserInput(
                firstName = Optional.presentIfNotNull(userUpdate.firstName),
                lastName = Optional.presentIfNotNull(userUpdate.lastName),
                dob = Optional.presentIfNotNull(userUpdate.dob),
                gender = Optional.presentIfNotNull(userUpdate.gender)
            )
            else -> null
        }
        if (updateInput != null) {
            val response = apolloClient.mutation(UpdateUserMutation(updateInput)).execute()
            val responseData = response.checkResponseErrors().data
            val errors = responseData?.updateUser?.errors?.map { it.errorFragment.toUserException() } ?: emptyList()
            // User is built even when the payload has no user, but it is saved only under the
            // condition below.
            val updatedUser = User(responseData?.updateUser?.user?.userFragment)
            // Only persist the user when the update returned a token and no errors
            if (responseData?.updateUser?.user?.userFragment?.token != null && errors.isEmpty()) saveUser(updatedUser)
            // With payload errors the refetch is skipped and the caller gets the errors with a
            // null user.
            if (errors.isNotEmpty()) return UserData(null, errors)
        }

        // Mutation errors are returned in the UserData; otherwise callers see the refetched data.
        return fetchUserData()
    }

    /**
     * Gives three outcomes: payload errors give messages and no saving; no token returns the user
     * unsaved; a token saves the user and its experiments.
     */
    suspend fun oAuthCreateUser(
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
        return if (!errors.isNullOrEmpty()) {
            // Each error takes the first non-null message among the four error variants, or an
            // empty string, so the message list is the same length as the error list.
            val errorMessages = errors?.map { errorWrapper ->
                val errorFragment = errorWrapper.oAuthCreateUserErrorFragment
                val error1Fragment = errorFragment.onOAuthCreateUserExistingOAuthError?.oAuthCreateUserExistingOAuthErrorFragment
                
                error1Fragment?.message
                    ?: errorFragment.onOAuthCreateUserExistingUserError?.oAuthCreateUserExistingUserErrorFragment?.message
                    ?: errorFragment.onOAuthCreateUserInvalidTokenError?.oAuthCreateUserInvalidTokenErrorFragment?.message
                    ?: errorFragment.onOAuthCreateUserTokenExpiredError?.oAuthCreateUserTokenExpiredErrorFragment?.message
                    ?: ""
            } ?: emptyList()
            OAuthUserData(user, errors = errorMessages)
        } else if (token2 == null) {
            OAuthUserData(user)
        } else {
            saveUser(user)
            val activeExperiments = data?.user?.activeExperiments?.map { experiment ->
                val fragment = experiment.activeExperimentFragment
                // Experiment details are expected as a map; anything else yields no JSON details
                val detailsJson = fragment.details?.let { details ->
                    try {
                        // The details are serialised with Gson and parsed back into a JsonObject;
                        // a map with one entry becomes an object with one property, and a non-map
                        // value throws ClassCastException, which is caught and yields null.
                        val json = Gson().toJson(details as LinkedHashMap<*, *>)
                        JsonParser.parseString(json).asJsonObject
                    } catch (e: Exception) {
                        null
                    }
                }
                ActiveExperiment(fragment, detailsJson)
            } ?: emptyList()
            
            // Experiments are written through walletDao directly, without the runInTransaction
            // wrapper used by insertActiveExperiment.
            activeExperiments.forEach { experiment ->
                atmDatabase.walletDao.insertOrUpdateExperiment(experiment)
            }
            
            OAuthUserData(user)
        }
    }
    
    // ==================== Nested Types ====================
    
    object UserListToResultMapper : (List<User>) -> UserData {
        /**
         * Same rule as getUserDataCached: the first user, or a null user when the list is empty,
         * always with no errors.
         */
        override fun invoke(list: List<User>): UserData {
            return if (list.isEmpty()) {
                UserData(null, emptyList<Exception>())
            } else {
                UserData(list.first(), emptyList<Exception>())
            }
        }
    }
    
    object HasNonEmptyListPredicate : (ApolloResponse<RegistrationCompleteMutation.Data>) -> Boolean {
        override fun invoke(response: ApolloResponse<RegistrationCompleteMutation.Data>): Boolean {
            val errors = response.data?.registrationComplete?.errors
            // Present and empty gives true; a missing list or a non-empty one gives false, so a
            // response without the payload counts as failure.
            return if (errors != null) errors.isNullOrEmpty() else false
        }
    }
    
    object ErrorToResultMapper : (Throwable) -> UserData {
        override fun invoke(throwable: Throwable): UserData {
            // The throwable is recorded in Crashlytics before being turned into a UserData, so the
            // stream can continue with an error value instead of terminating.
            FirebaseCrashlytics.getInstance().recordException(throwable)
            val message = throwable.message
            // A throwable without a message yields an Exception whose message is null.
            return UserData(null, listOf(Exception(message)))
        }
    }
    
    object ErrorRethrowerOne : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            // Rethrows the throwable unchanged, so the stream's original error propagates as is.
            throw throwable
        }
    }
    
    class UserTimestampUpdater(private val repository: UserRepository) : (UserData) -> Publisher<out Boolean> {
        override fun invoke(data: UserData): Publisher<out Boolean> {
            // Returns a Publisher so it can be passed to flatMap; the write runs when the Flowable
            // is subscribed.
            return Flowable.fromCallable { stampUserUpdate(data, repository) }
        }
        
        private fun stampUserUpdate(data: UserData, repository: UserRepository): Boolean {
            val user = data.user
            if (user != null) {
                // Writes a copy stamped with the current time as phoneConfirmedAt; true is
                // returned even when there is no user, so callers cannot tell whether anything was
                // written.
                repository.upsertUser(user.copy(phoneConfirmedAt = java.util.Date()))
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
        /**
         * Same mapping as fetchUserData, but without Braze or database side effects.
         */
        override fun invoke(response: ApolloResponse<UserQuery.Data>): UserData {
            val data = response.data
            val userFragment = data?.user?.userFragment
            
            return if (userFragment == null) {
                UserData()
            } else {
                val user = User(userFragment)
                val activeExperiments = data?.user?.activeExperiments?.map { 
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
            // Missing data counts as false rather than raising an error.
            return data?.forgotPassword ?: false
        }
    }
    
    object ResponseStatusCodeExtractor : (ApolloResponse<UserTargetCashPercentageQuery.Data>) -> Int? {
        override fun invoke(response: ApolloResponse<UserTargetCashPercentageQuery.Data>): Int? {
            val data = response.data
            // Unlike getUserTargetCashPercentage, a missing value stays null instead of becoming
            // 0.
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
            // A missing eligibility list counts as no withdrawal in progress, so the filter then
            // returns true.
            val hasWithdrawalInProgress = eligibilities?.contains(WithdrawalEligibilityEnum.WITHDRAWAL_IN_PROGRESS) ?: false
            return !hasWithdrawalInProgress
        }
    }
    
    object ErrorRethrowerSeven : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throw throwable
        }
    }

    companion object {
        const val SIZE = 8
    }
}
