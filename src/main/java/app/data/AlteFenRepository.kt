/*
 * Loads question containers over GraphQL and splits them into one entry per question. Those
 * entries go into an in-memory cache, which lookups by category and question id read from.
 * fetchUserDataContainers rebuilds the whole cache and adds two synthetic Contact containers for
 * the user's email and phone, while questionContainersByIds replaces only the containers it
 * fetches. fetchQuestionContainerById reads only the cache, so one of the fetch methods must have
 * run first. saveAnswers stands apart: it sends responses as a mutation and reports whether the
 * server returned errors.
 */
package app.data

import app.common.PhoneNumberFormatter
import app.graphql.AnswerQuestionsMutation
import app.graphql.QuestionContainersQuery
import app.graphql.UserDataContainersQuery
import app.graphql.input.AnswerQuestionInput
import app.graphql.input.QuestionResponse
import com.apollographql.apollo3.rx3.rxSingle
import app.survey.DataQuestionResponse
import app.survey.Question2
import app.survey.QuestionContainer
import app.util2.checkResponseErrors
import app.vault.items.Category
import app.vault.items.UserAlteFenQuestionResponse
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.atm.atm.R
import com.atm.atm.application.ATMApplication
import com.atm.atm.shared.data.db.ATMDatabase
import com.atm.atm.shared.data.repository.UserRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class AlteFenRepository(
    private val apolloClient: ApolloClient,
    private val atmDatabase: ATMDatabase,
    private val app: ATMApplication,
    val userRepository: UserRepository,
) {
    /**
     * Set only by fetchUserDataContainers, so it stays null until that call completes and is
     * replaced by a new container with a new question id on each later call.
     */
    var phoneNumberContainer: QuestionContainer? = null
        private set
    var emailContainer: QuestionContainer? = null
        private set
    private val disposables = CompositeDisposable()
    /**
     * Holds one entry per question: every plain question and every non-null child of an input
     * group gets its own QuestionContainer. fetchUserDataContainers clears and refills it, and
     * questionContainersByIds swaps in entries for the ids it loads.
     */
    private val cachedDataContainers: MutableList<QuestionContainer> = mutableListOf()

    /** Save answers to questions. */
    fun saveAnswers(answers: Set<DataQuestionResponse>): Single<Boolean> {
        // An empty set succeeds at once with true, and no mutation is sent.
        if (answers.isEmpty()) {
            return Single.just(true)
        }
        val questionResponse = answers.map { dataQuestionResponse ->
            QuestionResponse(
                questionId = dataQuestionResponse.questionId,
                response = dataQuestionResponse.value,
            )
        }
        val answerQuestionInput = AnswerQuestionInput(answers = Optional.presentIfNotNull(questionResponse))

        return apolloClient.mutation(
            AnswerQuestionsMutation(answerQuestionInput)
        ).rxSingle()
            .map {
                // Yields true whenever the errors field is null, which also covers a response
                // whose data or answerQuestion is null; any non-null errors value gives false
                // rather than a failed Single.
                it.data?.answerQuestion?.errors == null
            }
            .doOnError { exception ->
                throw exception
            }
            .subscribeOn(Schedulers.io())
    }

    /** Fetch a question container based on question id. */
    fun fetchQuestionContainerById(category: String, id: String): Single<QuestionContainer> {
        // The search runs on the computation scheduler, and the result is delivered on the Android
        // main thread.
        return Single.fromCallable {
            var matchedContainer: QuestionContainer? = null
            // Category names are compared exactly, so "Contact" selects the synthetic email and
            // phone entries along with any server containers in that category.
            val matchingDatabaseContainers = filterByCategory(category)
            val allQuestions = mutableListOf<Question2>()
            matchingDatabaseContainers.forEach { container ->
                container.questions?.let {
                    allQuestions.addAll(it)
                }
            }
            // The loop does not stop at the first hit, so if several questions share the id, the
            // last one wins.
            allQuestions.forEachIndexed { index, question ->
                if (question.questionId == id) {
                    matchedContainer =
                        QuestionContainer(
                            original = matchingDatabaseContainers[index],
                            newQuestion = question
                        )
                }
            }
            // When no question has the id, this throws NullPointerException and the Single fails
            // with it.
            matchedContainer!!
        }.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** Fetch question containers based on a list of question container ids. */
    fun questionContainersByIds(
        ids: List<String>
    ): Flowable<List<QuestionContainer>> {
        val questionContainersQuery = QuestionContainersQuery(ids)
        return apolloClient.query(questionContainersQuery)
            .rxSingle()
            .map<List<QuestionContainer>> { response ->
                val questionContainers: List<QuestionContainer?>? =
                    response.data?.questionContainers?.map {
                        // Null entries in the server list stay null here and are skipped by the
                        // safe calls below.
                        it?.let { QuestionContainer(it.questionContainerFragment) }
                    }
                val categoryList = mutableListOf<QuestionContainer>()
                questionContainers?.forEach { container ->
                    cachedDataContainers.removeAll { it.id == container?.id }
                    container?.questions?.forEach { question ->
                        if (question is Question2.InputGroup) {
                            // Groups are flattened: an InputGroup with children a, null and b
                            // yields two entries, for a and b, and the group itself gets none.
                            question.questions.filterNotNull().forEach { children ->
                                addContainerTo(
                                    targets = arrayOf(categoryList, cachedDataContainers),
                                    container = QuestionContainer(container, newQuestion = children)
                                )
                            }
                        } else {
                            addContainerTo(
                                targets = arrayOf(categoryList, cachedDataContainers),
                                container = QuestionContainer(container, newQuestion = question)
                            )
                        }
                    }
                }
                // Holds only the entries built from this response; the Flowable emits this one
                // list and completes.
                categoryList
            }
            .doOnError { error -> throw error }
            .toFlowable()
    }

    /** Fetch all containers. */
    suspend fun fetchUserDataContainers(): List<QuestionContainer> {
        return withContext(Dispatchers.IO) {
            // Clearing first means the result reflects only this fetch, plus the two contact
            // entries added below.
            cachedDataContainers.clear()
            val userDataContainersResponse = apolloClient.query(UserDataContainersQuery()).execute()
            val userDataContainersQuery = userDataContainersResponse.checkResponseErrors().data

            val questionContainers =
                userDataContainersQuery?.userDataContainers?.map {
                    it?.let { QuestionContainer(it.questionContainerFragment) }
                }
            questionContainers?.forEach { container ->
                container?.questions?.forEach { question ->
                    if (question is Question2.InputGroup) {
                        question.questions.filterNotNull().forEach { children ->
                            cachedDataContainers.add(
                                element = QuestionContainer(container, newQuestion = children)
                            )
                        }
                    } else {
                        cachedDataContainers.add(
                            element = QuestionContainer(container, newQuestion = question)
                        )
                    }
                }
            }
            // Runs after the server containers are cached; the user's email, phone and
            // confirmationSentAt supply the two contact entries.
            val userData = userRepository.fetchUserData()

            // The container id is fixed, but the inner question id is a fresh random UUID on each
            // call, so a question id kept from an earlier call no longer matches in
            // fetchQuestionContainerById.
            val userEmailContainer = QuestionContainer(
                id = "data_vault_contact_category_user_email",
                null,
                null,
                name = "data_vault_contact_category_user_email",
                category = Category("Contact"),
                questions = listOf(
                    Question2.InputEmail(
                        id = UUID.randomUUID().toString(),
                        required = true,
                        images = listOf(
                            R.drawable.ic_contact
                        ),
                        null,
                        text = "Your Email",
                        null,
                        userResponse = UserAlteFenQuestionResponse(
                            null,
                            value = userData.user?.email,
                            updatedAt = userData.user?.confirmationSentAt,
                        ),
                    )
                )
            )
            // Built the same way as the email entry; the phone is passed through
            // PhoneNumberFormatter with the application context before it becomes the response
            // value.
            val userPhoneContainer = QuestionContainer(
                id = "data_vault_contact_category_user_phone",
                null,
                null,
                name = "data_vault_contact_category_user_phone",
                category = Category("Contact"),
                questions = listOf(
                    Question2.InputPhone(
                        id = UUID.randomUUID().toString(),
                        required = true,
                        images = listOf(
                            R.drawable.ic_contact
                        ),
                        null,
                        text = "Phone Number",
                        null,
                        userResponse = UserAlteFenQuestionResponse(
                            null,
                            value = PhoneNumberFormatter.format(
                              app.applicationContext,
                              userData.user?.phone,
                            ),
                            updatedAt = userData.user?.confirmationSentAt,
                        ),
                    )
                )
            )
            emailContainer = userEmailContainer
            phoneNumberContainer = userPhoneContainer
            cachedDataContainers.addAll(
                listOf(
                    userEmailContainer,
                    userPhoneContainer,
                )
            )
            // Returns the cache list itself, not a copy, so later fetches through this repository
            // change the list the caller holds.
            return@withContext cachedDataContainers
        }
    }

    private fun filterByCategory(category: String): List<QuestionContainer> {
        return cachedDataContainers.filter {
            // A container with a null category never matches.
            it.category?.name == category
        }
    }

    /** Adds the container to each of the given lists. */
    private fun addContainerTo(
        container: QuestionContainer,
        vararg targets: MutableList<QuestionContainer>
    ) {
        // Each list receives the same instance, so the result list and the cache share entries.
        targets.forEach { it.add(container) }
    }
}
