package com.atm.atm.shared.data.repository

import app.coroutine.ApolloClient
import graphql.adapter.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.rx3.rxFlowable
import com.apollographql.apollo3.rx3.rxSingle
import com.atm.atm.application.ATMApplication
import com.atm.atm.shared.data.db.ATMDatabase
import com.atm.atm.shared.data.networking.models.User
import com.atm.atm.shared.util.isEmptyOrNull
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
import userdata.ActiveExperiment
import app.userdata.OAuthUserData
import app.userdata.UserData

open class UserRepository(
    private val app: ATMApplication,
    private val atmDatabase: ATMDatabase,
    private val addressRepository: AddressRepository,
    private val apolloClient: ApolloClient
){

    suspend fun hasUserCompletedDemographicQuestions(): Boolean = withContext(Dispatchers.IO) {
        val response = apolloClient.query(UserCompletedDemographicQuestionsQuery()).execute().checkResponseErrors()
        return@withContext response.data?.user?.completedDemographicQuestions ?: false
    }

    private fun updateAppboyUser(user: User) {
        if (!BuildInfo.isDebugBuild) {
            fp.c_2.L().o0(user.userId)
        }
        val appboy = tg.a_2.getInstance(app.applicationContext)
        appboy?.run {
            changeUser(user.userId)
            if (user.email.isNotEmpty())
                currentUser?.setEmail(user.email)
            currentUser?.setFirstName(user.firstName)
            currentUser?.setLastName(user.lastName)
            currentUser?.setGender(user.genderEnum)
        }
    }

    suspend fun oauthSignInUser(token: String, provider: OAuthProviderEnum): OAuthUserData = withContext(Dispatchers.IO) {
        return@withContext OAuthUserData(null, listOf())
    }

    suspend fun oauthCreateUser(token: String, provider: OAuthProviderEnum, name: String): OAuthUserData = withContext(Dispatchers.IO) {
        return@withContext OAuthUserData(null, listOf())
    }

    private suspend fun fetchUserData(first: String, second: String): UserData = withContext(Dispatchers.IO) {
        return@withContext UserData()
    }

    private suspend fun fetchNewUserData(first: String, second: String): UserData = withContext(Dispatchers.IO) {
        return@withContext UserData()
    }

    suspend fun sharedUserIdNetwork(): String? = withContext(Dispatchers.IO) {
        val response = apolloClient.query(SharedUserIdQuery()).execute().checkResponseErrors()
        response.data?.sharedUser?.id
    }

    // The sign-in result is not checked; only a failure to load or sign in raises the error.
    private suspend fun verifyPassword(password: String): UserData = withContext(Dispatchers.IO) {
        try {
            val userData = userDBCoroutine()
            signInUserCoroutine(
                SignInUserInput(
                    email = Optional.presentIfNotNull(userData.user?.email),
                    password = Optional.presentIfNotNull(password)
                )
            )
            return@withContext userData
        } catch (e: Exception) {
            return@withContext UserData(null, CollectionUtils.listOf(Exception("Could not load user")))
        }
    }

    //regular Coroutine

    suspend fun signInUserCoroutine(signInUserInput: SignInUserInput): Exception? = withContext(Dispatchers.IO) {
        try {
            val user = userDBCoroutine().user
            return@withContext null
        } catch (e: Exception) {
            return@withContext listOf(Exception("Could not load user")).first()
        }
    }

    suspend fun signOutUserCoroutine(): Boolean = withContext(Dispatchers.IO) {
        val signOutResponse = apolloClient.mutation(SignOutUserMutation(SignOutUserInput())).execute().checkResponseErrors()
        return@withContext signOutResponse.data?.signOutUser ?: false
    }

    suspend fun userCoroutine(): UserData = withContext(Dispatchers.IO) {
        val getUser = userDBCoroutine()
        getUser.user?.run {
            return@withContext getUser
        } ?: return@withContext userNetwork()
    }

    suspend fun userNetwork(): UserData = withContext(Dispatchers.IO) {
        val userResponse = apolloClient.query(UserQuery()).execute().checkResponseErrors()
        val dataModel = userResponse.data
        val userData = if (dataModel?.user?.userFragment == null) {
            UserData()
        } else {
            val user = User(users = userResponse.data?.user?.userFragment)
            val activeExperiments = userResponse.data?.user?.activeExperiments?.map { ActiveExperiment(it.activeExperimentFragment) } ?: emptyList()
            UserData(user, activeExperiments = activeExperiments)
        }
        userData.user?.run {
            updateAppboyUser(this)
            atmDatabase.userDao().upsertUser(this)
        }
        userData.activeExperiments.forEach {
            atmDatabase.activeExperimentDao().insertExperiment(it)
        }
        return@withContext userData
    }

    suspend fun upsertUserCoroutine(user: User): User = withContext(Dispatchers.IO) {
        updateAppboyUser(user)
        atmDatabase.userDao().upsertUser(user)
        user.userAddresses?.forEach {address -> addressRepository.saveAddressLocallyCoroutine(address) }
        return@withContext user
    }

    suspend fun updateUserCoroutine(returnedUser: UpdateUserResult): UserData = withContext(Dispatchers.IO) {
        if (returnedUser.errors.isEmpty()) {
                userNetwork()
        } else {
            return@withContext UserData(null, returnedUser.errors)
        }
    }

    suspend fun userDBCoroutine(): UserData = withContext(Dispatchers.IO) {
        atmDatabase.userDao().getUsers().takeIf { it.isNotEmpty() }?.let {
            return@withContext UserData(it.first(), listOf())
        } ?: return@withContext UserData(null, listOf())
    }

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
        return@withContext model?.resendPhoneVerification?.errors?.isEmpty() ?: true
    }

    /*
    --------------------Rx--------------------
     */

    fun createUser(mutationDataModel: CreateUserMutationDataModel): Flowable<User> {
        val email = mutationDataModel.email
        val countryCode = mutationDataModel.countryCode.filter { it != '+' }.toInt()
        val phone = Phone(countryCode, mutationDataModel.phoneNumber)
        val password = mutationDataModel.password
        val referralCode = Optional.presentIfNotNull(mutationDataModel.referralCode)
        val input = CreateUserInput(Optional.presentIfNotNull(UUID.randomUUID().toString()), phone, email, password, referralCode)
        return apolloClient.mutation(CreateUserMutation(input))
                .rxFlowable()
                .flatMap { response ->
                    // Any error list in the payload is surfaced as a HandledException
                    response.data?.createUser?.errors?.mapNotNull { error -> error.errorFragment?.let { errorFragmentToException(it) } }?.let {
                        throw HandledException(it)
                    }
                    val userId = response.data?.createUser?.user?.userFragment?.id
                    Flowable.fromCallable {
                        if (userId != null) {
                            if (isEmptyOrNull(response.data?.createUser?.errors)) {
                                upsertUser(User(users = response.data?.createUser?.user?.userFragment))
                                val activeExperiments = response.data?.createUser?.user?.activeExperiments?.map { ActiveExperiment(it.activeExperimentFragment) } ?: emptyList()
                                activeExperiments.forEach { insertActiveExperiment(it) }
                            }
                        }
                        User(users = response.data?.createUser?.user?.userFragment)
                    }
                }
                .doOnError {
                    throw it
                }
    }

    fun insertActiveExperiment(activeExperiment: ActiveExperiment): ActiveExperiment {
        atmDatabase.runInTransaction(Runnable { atmDatabase.activeExperimentDao().insertOrUpdateExperiment(activeExperiment) })
        atmDatabase.runInTransaction(Runnable { atmDatabase.activeExperimentDao().deleteExperiment(activeExperiment) })
        return activeExperiment
    }

    fun resendPhoneVerification(): Single<Boolean> {
        return apolloClient.mutation(ResendPhoneVerificationMutation(ResendPhoneVerificationInput()))
                .rxSingle()
                .map {
                    it.dataAssertNoErrors.resendPhoneVerification?.errors?.isEmpty() ?: true
                }
    }

    fun withdrawalEligibility(): Single<Boolean> {
        val query = UserWithdrawalEligibilityQuery()
        return apolloClient.query(query)
                .rxSingle()
                .map {
                    it.dataAssertNoErrors.user?.withdrawalEligible ?: false
                }
                .doOnError {
                    throw it
                }
                .subscribeOn(Schedulers.io())
    }

    open fun upsertUser(user: User): User {
        updateAppboyUser(user)
        atmDatabase.runInTransaction(Runnable { atmDatabase.userDao().updateUser(user) })
        atmDatabase.runInTransaction(Runnable { atmDatabase.userDao().insertUser(user) })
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
                    it.dataAssertNoErrors.forgotPassword?.errors?.isEmpty() ?: false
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
                    it.dataAssertNoErrors.registrationCompleted?.success ?: false
                }
                .doOnError {
                    throw it
                }
    }

    fun getUserFlow(): Flowable<UserData> {
        return atmDatabase.userDao().users()
                .map { users -> UserData(users.firstOrNull(), emptyList()) }
                .onErrorReturn {
                    UserData(null, listOf(Exception(it.message)))
                }
    }

    fun userOnce(): Flowable<UserData> {
        return apolloClient.query(UserQuery())
                .rxSingle()
                .map { response ->
                    UserData(
                        response.data?.user?.userFragment?.let { User(users = it) },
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
                    it.dataAssertNoErrors.user?.targetCashPercentage ?: 0
                }
                .doOnError {
                    throw it
                }
    }

    fun confirmPhone(confirmationToken: String): Flowable<Boolean> {
        return apolloClient.mutation(ConfirmPhoneMutation(ConfirmPhoneInput(token = confirmationToken)))
                .rxFlowable()
                .flatMap {
                    // Any error list in the payload is surfaced as a HandledException
                    it.data?.confirmPhone?.errors?.map { error -> errorToException(error.errorFragment) }?.let { errors ->
                        throw HandledException(errors)
                    }
                    if (isEmptyOrNull(it.errors) && it.data?.confirmPhone?.errors.isNullOrEmpty()) {
                        return@flatMap getUserFlow().take(1).flatMap { userData ->
                            userData.user?.let { user -> upsertUser(user) }
                            Flowable.just(true)
                        }
                    }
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
                    it.dataAssertNoErrors.sendSignInSms?.errorList ?: listOf<Exception>()
                }
                .doOnError {
                    throw it
                }
    }


    companion object {
        const val SIZE = 8
    }
}
