/*
 * Backs a data vault screen. load fetches question containers, groups their questions into
 * itemsByCategory by category name, and publishes the names. selectCategory then turns one group
 * into list items posted to items. Tapping an item's edit action records pendingSelection, which
 * applyPendingSelection refreshes from the repository. Contact edits go through
 * UpdateDataCardListItem cards whose answers collect in selectedContacts; updateField routes them
 * to an email update, a phone update with verification, or a general answer save. Order matters:
 * load must finish before selectCategory, and selectCategory must set categoryName before
 * applyPendingSelection reads it.
 */
package com.atm.atm.features.data_vault.viewmodels

import android.content.res.Resources
import android.view.Gravity
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import adapter.delegate.ListItem

import app.common.PhoneNumberFormatter
import app.data.AlteFenRepository
import app.list.items2.CopyListItem
import app.survey.DataQuestionResponse
import app.survey.QuestionContainer
import app.survey.toQuestion
import app.vault.items.AlteFenDataUpdatedListItem
import app.vault.items.AlteFenListItem
import app.vault.items.AlteFenQuestionContentModel
import app.vault.items.AlteFenVerifyEmailListItem
import app.vault.items.AlteFenVerifyPhoneListItem
import app.vault.items.UpdateDataCardListItem

import com.atm.atm.application.ATMApplication
import com.atm.atm.prod.R
import com.atm.atm.shared.data.repository.HandledException
import com.atm.atm.shared.data.repository.UserRepository
import com.atm.atm.shared.data.repository.UserUpdate
import com.atm.atm.shared.ui.base.EventPublisherViewModel

import analytics.EventPublisherRepository

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Every Rx subscriber and coroutine in this class that writes LiveData uses .value, so each one
 * runs on the main thread, either through observeOn(AndroidSchedulers.mainThread()) or a
 * Dispatchers.Main launch.
 */
class AlteFenViewModel(
    private val resources: Resources,
    val app: ATMApplication,
    private val alteFenRepository: AlteFenRepository,
    private val userRepository: UserRepository,
    eventPublisherRepository: EventPublisherRepository,
) : EventPublisherViewModel(eventPublisherRepository) {

    /**
     * Holds one entry per distinct category in load's result, in fetch order; it can hold null
     * when a container has no category.
     */
    val categoryNames: MutableLiveData<List<String?>> = MutableLiveData()
    /**
     * Set to true after a confirmed phone or a delayed dismiss; updateField also sets it to the
     * raw save result, which may be false.
     */
    val dismissSignal = MutableLiveData<Boolean>()
    /**
     * Receives the question container id of the item whose edit action was tapped.
     */
    val selectedCategoryId = MutableLiveData<String>()
    val items = MutableLiveData<List<ListItem>>()
    /**
     * Written only by selectCategory; applyPendingSelection uses it to pick which group to refresh
     * and rebuild.
     */
    var categoryName: String? = null
        private set
    /**
     * Keyed by category name; a key exists only for containers with a non-null category, so
     * questions under a null category are dropped.
     */
    val itemsByCategory = mutableMapOf<String?, MutableList<AlteFenQuestionContentModel>>()
    val error = MutableLiveData<Exception>()
    val loading = MutableLiveData<Boolean>()

    /**
     * An insertion-ordered set of answers, so lastOrNull in updateEmail and updatePhone returns
     * the most recently added response.
     */
    private val selectedContacts = mutableSetOf<DataQuestionResponse>()

    fun load() {
        // Clearing first means a repeated load rebuilds every group from scratch instead of
        // appending duplicates.
        itemsByCategory.clear()
        loading.value = true
        viewModelScope.launch(Dispatchers.Main) {
            /* fetch the question container for AlteFen */
            try {
                val questionContainers = alteFenRepository.fetchUserDataContainers()
                // Containers A (X), B (X) and C (Y) reduce to A and C here, giving categories [X,
                // Y]; B's questions are still added below through the name filter.
                val uniqueQuestionContainers = questionContainers.distinctBy { container: QuestionContainer ->
                    container.category
                }
                val categories = uniqueQuestionContainers
                    .map { container: QuestionContainer ->
                        /* create list of items for each category */
                        container.category?.let { category ->
                            itemsByCategory[category.name] = mutableListOf()
                        }
                        container.category?.name
                    }
                    .toList()

                categories.forEach { categoryName ->
                    /* create the items for each question in the container */
                    val containers = questionContainers.filter { questionContainer ->
                        questionContainer.category?.name == categoryName
                    }
                    containers.forEach { questionContainer ->
                        questionContainer.questions.forEach { question ->
                            itemsByCategory[categoryName]?.apply {
                                // Each question can expand to several content models, all tagged
                                // with the container id and category name for later matching.
                                addAll(question.toAlteFenList(questionContainerId = questionContainer.id, categoryId = categoryName))
                            }
                        }

                    }

                }
                // Published only after every group is filled, so an observer that reacts by
                // calling selectCategory finds its items ready.
                categoryNames.value = categories
                loading.value = false
            } catch (e: Exception) {
                loading.value = false
                // The qualified name is needed because error is also a common lambda name; the
                // failure leaves itemsByCategory partly filled.
                this@AlteFenViewModel.error.value = e
            }
        }
    }

    private var initialized = true

    /**
     * Holds a question container id and a question id; it is set by an edit tap or by
     * setPendingSelection, and cleared only after a successful refresh.
     */
    private var pendingSelection: Pair<String, String>? = null

    // Returns null when the category has no entries
    private fun buildCategoryItems(categoryName: String, addHeader: Boolean = true): List<ListItem>? {
        // An empty title is used when addHeader is false, so the header row is always the first
        // item either way.
        val headerItem = CopyListItem(
            "data_vault_category_list_header",
            if (addHeader) categoryName else "",
            null,
            null,
            R.style.Headline2,
            0f,
            10f,
            0f,
            20f,
            Gravity.START,
        )
        val categoryPlusQuestions = listOf<ListItem>(headerItem)
        // A category missing from the map yields null, not a header-only list; callers treat that
        // as an error through !!.
        return itemsByCategory[categoryName]?.map { contentModel ->
            AlteFenListItem(
                questionContentModel = contentModel,
                onEditSelected = {
                    contentModel.questionId?.let { questionId ->
                        pendingSelection = Pair(contentModel.questionContainerId, questionId)
                        // Posting the container id lets the screen open the editor; the pair saved
                        // just before is what applyPendingSelection later consumes.
                        selectedCategoryId.value = contentModel.questionContainerId
                    }

                }
            )
        }?.let { (categoryPlusQuestions + it).toList() }
    }

    /**
     * With no pending selection this does nothing and leaves loading untouched.
     */
    fun applyPendingSelection() {
        pendingSelection?.let { selection ->
            loading.value = true
            // Only the container id from the selection is fetched; which content models change is
            // decided by matching question ids from the fetched containers.
            disposables.add(
                alteFenRepository.questionContainersByIds(listOf(selection.first))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { questionContainers ->
                        questionContainers.forEach { questionContainer ->
                            questionContainer.questions.forEach { question ->
                                itemsByCategory[categoryName]
                                    ?.filter { alteFenQuestionContentModel ->
                                        alteFenQuestionContentModel.questionContainerId == questionContainer.id
                                    }
                                    ?.filter { alteFenQuestionContentModel ->
                                        alteFenQuestionContentModel.questionId == question.questionId
                                    }
                                    ?.forEach { alteFenQuestionContentModel ->
                                        alteFenQuestionContentModel.updateFromQuestion(question)
                                    }
                            }
                        }

                        // Because observeOn comes before map, the in-place updates run on the main
                        // thread, where load also writes the map. A null categoryName or unknown
                        // group makes !! throw, which sends control to the error branch.
                        categoryName?.let { this@AlteFenViewModel.buildCategoryItems(it) }!!
                    }
                    .subscribe({ newItems ->
                        pendingSelection = null
                        // On failure pendingSelection is kept, so calling this again retries the
                        // same refresh.
                        loading.value = false
                        items.value = newItems
                    }, { error ->
                        loading.value = false
                        this.error.value = error as Exception
                    })
            )
        }

    }


    /**
     * The second argument serves both as the filter for which questions appear on the card and as
     * the value later passed to updateField.
     */
    fun linkContact(contactFirstName: String?, contactLastName: String?) {
        if (contactFirstName != null && contactLastName != null) {
            // The stream builds the card on a computation thread and posts it on the main thread,
            // replacing the whole list with that single card.
            disposables.add(
                alteFenRepository.fetchQuestionContainerById(contactFirstName, contactLastName)
                    .subscribeOn(Schedulers.computation())
                    .map { questionContainer ->
                        mutableListOf<ListItem>(
                            UpdateDataCardListItem(
                                questionContainer.id,
                                questionContainer.questions.filter { it.questionId == contactLastName }
                                    .map { it.toQuestion() },
                                onAddData = { responses: List<DataQuestionResponse> ->
                                    selectedContacts.addAll(responses)
                                    updateField(questionContainer.id, contactLastName)
                                },
                            )
                        )
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ listItems ->
                        items.value = listItems
                    }, { error ->
                        this.error.value = error as Exception
                    })
            )
        }

    }


    /**
     * A false result changes nothing on screen; only true shows the confirmation and starts the
     * timed dismiss.
     */
    private fun saveContact(phoneNumber: String) {
        disposables.add(
            userRepository.confirmPhone(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ success: Boolean ->
                    if (success) {
                        // The random suffix gives each confirmation row its own id.
                        items.value = mutableListOf(AlteFenDataUpdatedListItem(id = "data_updated" + UUID.randomUUID().toString()))
                        dismissAfterDelay()
                    }
                }) { error: Throwable ->
                    if (error is HandledException) {
                        // A HandledException is unwrapped so observers see its first inner error
                        // rather than the wrapper.
                        this.error.value = error.errors.first()
                    } else {
                        this.error.value = error as Exception
                    }
                }
        )
    }


    /**
     * The two fixed container ids pick the email and phone flows; any other id saves every answer
     * collected in selectedContacts.
     */
    private fun updateField(contentId: String, value: String) {
        when (contentId) {
            "data_vault_contact_category_user_email" -> updateEmail(value)
            "data_vault_contact_category_user_phone" -> updatePhone(value)
            else -> {
                disposables.add(
                    alteFenRepository.saveAnswers(selectedContacts)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ success: Boolean ->
                            if (success) {
                                // Answers are kept after a failed save, so a retry resends the
                                // same set; dismissSignal still receives false in that case.
                                selectedContacts.clear()
                            }
                            dismissSignal.value = success
                        }) { error: Throwable ->
                            this.error.value = error as Exception
                        }
                )
            }
        }
    }

    /**
     * The new address comes from the latest collected answer; value is only carried into the
     * callbacks so resend and change can reuse it.
     */
    private fun updateEmail(value: String) {
        val email = selectedContacts.lastOrNull()?.value
        if (email != null) {
            // The update result's first error, if any, is thrown so the catch below posts it to
            // error like any other failure.
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    userRepository.updateUser(
                        userUpdate = UserUpdate.EmailUpdate(
                            email = email,
                        )
                    ).errors.firstOrNull()?.let { throw it }
                    val listItems = withContext(Dispatchers.IO) {
                        mutableListOf<ListItem>(
                            AlteFenVerifyEmailListItem(
                                id = "data_vault_contact_category_user_email_list_item",
                                onResend = { updateEmail(value) },
                                onChangeEmail = { buildEmailCategory(value) }
                            )
                        )
                    }
                    items.value = listItems
                } catch (e: Exception) {
                    // Any failure, including the rethrown result error, is posted to error before
                    // the verify item is built, so the list keeps its previous content.
                    error.value = e
                }
            }
        }
    }

    private fun updatePhone(value: String) {
        val phone = selectedContacts.lastOrNull()?.value
        if (phone != null) {
            // The stored answer is split into calling code and national number, and both parts
            // feed the update request and the verify item.
            val params = PhoneNumberFormatter.parse(app.applicationContext, phone)

            viewModelScope.launch(Dispatchers.Main) {
                try {
                    // update phone number
                    userRepository.updateUser(
                        userUpdate = UserUpdate.PhoneUpdate(
                            countryCallingCode = params.countryCallingCode,
                            phoneNumber = params.phoneNumber,
                        )
                    )
                    // The verify item's onUpdate passes the entered code to saveContact, which
                    // confirms it and then dismisses the screen.
                    val listItems = withContext(Dispatchers.IO) {
                        mutableListOf<ListItem>(
                            AlteFenVerifyPhoneListItem(
                                id = "data_vault_contact_category_user_phone_list_item",
                                countryCode = params.countryCallingCode,
                                phoneNumber = params.phoneNumber,
                                onResend = { resendVerificationCode() },
                                onChangePhone = { buildPhoneCategory(value) },
                                onUpdate = { v: String -> saveContact(v) }
                            )
                        )
                    }
                    items.value = listItems
                } catch (e: Exception) {
                    error.value = e
                }
            }
        }
    }


    /**
     * On success only a toast is shown; the current list stays as it is.
     */
    private fun resendVerificationCode() {
        disposables.add(
            userRepository.resendPhoneVerification()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Toast.makeText(
                        app.applicationContext,
                        app.applicationContext.resources.getString(R.string.verification_code_resent),
                        Toast.LENGTH_SHORT
                    ).show()
                }, {
                    error.value = it as Exception
                })
        )
    }

    /**
     * Both outcomes set dismissSignal to true, so the screen closes three seconds after a
     * confirmed phone even if the timer errors.
     */
    private fun dismissAfterDelay() {
        disposables.add(
            Single.just(Unit)
                .delay(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    dismissSignal.value = true
                }, {
                    dismissSignal.value = true
                })
        )
    }

    /**
     * categoryName is assigned at once, before the async build, so a later applyPendingSelection
     * refreshes this category.
     */
    fun selectCategory(categoryName: String) {
        loading.value = true
        this.categoryName = categoryName
        // observeOn precedes map, so buildCategoryItems runs on the main thread alongside load's
        // map writes; subscribeOn affects only the Single.just source.
        disposables.add(
            Single.just(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map {
                    // Selecting a name not in itemsByCategory makes !! throw, and the error branch
                    // turns off loading and posts the failure.
                    buildCategoryItems(categoryName = categoryName)!!
                }
                .subscribe({ listItems: List<ListItem>? ->
                    loading.value = false
                    this.items.value = listItems
                }, { error ->
                    loading.value = false
                    this.error.value = error as Exception
                })
        )
    }


    /**
     * When the repository has no email container, nothing is posted and the current list stays.
     */
    private fun buildEmailCategory(value: String) {
        alteFenRepository.emailContainer?.let { questionContainer ->
            items.value = mutableListOf(
                UpdateDataCardListItem(
                    questionContainer.id,
                    questionContainer.questions.filter { it.questionId == value }
                        .map { it.toQuestion() },
                    onAddData = { responses: List<DataQuestionResponse> ->
                        selectedContacts.clear()
                        selectedContacts.addAll(responses)
                        updateField(questionContainer.id, value)
                    },
                )
            )
        }
    }

    private fun buildPhoneCategory(value: String) {
        // This mirrors buildEmailCategory, with the card's responses replacing selectedContacts
        // before the phone flow runs again.
        alteFenRepository.phoneNumberContainer?.let { questionContainer ->
            items.value = mutableListOf(
                UpdateDataCardListItem(
                    questionContainer.id,
                    questionContainer.questions.filter { it.questionId == value }
                        .map { it.toQuestion() },
                    onAddData = { responses: List<DataQuestionResponse> ->
                        selectedContacts.clear()
                        selectedContacts.addAll(responses)
                        updateField(questionContainer.id, value)
                    },
                )
            )
        }
    }

    /**
     * Passing null cancels any pending refresh, making the next applyPendingSelection do nothing.
     */
    fun setPendingSelection(pendingSelection: Pair<String, String>?) {
        this.pendingSelection = pendingSelection
    }
}
