/*
 * Loads question sections and a data point count, turns them into a swipeable card list that ends
 * with a congrats card, and reports saves, dismissals and errors through LiveData. loadCards must
 * run first, because it fills cardsLiveData, which updateNextButton and onPageChanged read to find
 * the last index. Card callbacks call saveAnswers or submitAnswer, and their results update
 * hasNextLiveData, errorLiveData and cardPosition on the main thread. Every subscription goes into
 * one CompositeDisposable, which onCleared clears.
 */
package com.atm.atm.features.add_data.viewmodels

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.core.base.questions.data.models.CongratsItem
import app.core.base.questions.data.models.ContactField
import app.core.base.questions.data.models.ContactSection
import app.core.base.questions.data.models.ContactSectionCard
import app.core.base.questions.data.models.EmptyStateItem
import app.core.base.questions.data.models.toContactField
import app.core.base.questions.data.repository.QuestionRepository
import com.pelsario.shared.ui.lists.base.ListItem
import com.atm.atm.prod.R
import com.atm.atm.shared.data.repository.AlteFenRepository
import com.atm.atm.shared.ui.base.BaseCardStackViewModel
import com.leanplum.Leanplum
import com.yuyakaido.android.cardstackview.b
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AddDataViewModel(
        private val resources: Resources,
        private val questionRepository: QuestionRepository,
        private val alteFenRepository: AlteFenRepository
) : BaseCardStackViewModel() {

    /**
     * Holds every Rx subscription so onCleared can dispose of them together.
     */
    private val disposables = CompositeDisposable()

    private val errorLiveData = MutableLiveData<Throwable>()

    private val hasNextLiveData = MutableLiveData<Boolean>()

    private val congratsLiveData = MutableLiveData<Boolean>()

    /**
     * Counts successful saves as the user moves through the stack; saveAnswers raises it and the
     * congrats callback checks whether it is still zero.
     */
    private var cardPosition = 0

    /**
     * combineLatest emits only after all three sources have emitted, and the timer emits once, so
     * the first card list waits for both repositories and the one-second tick.
     */
    fun loadCards() {
        // The timer keeps the loading state visible for at least one second
        disposables.add(Observable.combineLatest(
                questionRepository.getSections().a(),
                alteFenRepository.getDataPointCount().a(),
                Observable.timer(1, TimeUnit.SECONDS),
                CombineFunction
        )
                .map { buildCards(it.first, it.second) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    cardsLiveData.value = it
                }, {
                    // An error from either repository or from buildCards ends the stream and is
                    // posted here, and no cards are set.
                    errorLiveData.value = it
                }))
    }

    fun setCardPosition(position: Int) {
        cardPosition = position
    }

    fun getCardPosition(): Int = cardPosition

    fun updateNextButton(positon: Int) {
        // True only on the last index: with four cards, position 3 gives true; with no cards the
        // target is -1, so no position matches.
        nextEnabledLiveData.value = positon == (cardsLiveData.value?.size ?: 0) - 1
    }

    fun getCardIndex() = cardPosition

    fun getCongratsLiveData() = congratsLiveData

    fun getErrorLiveData() = errorLiveData

    fun getHasNextLiveData() = hasNextLiveData

    fun onPageChanged(position: Int) {
        // Uses the same last-index test; when sections exist, the last card is always the congrats
        // card that buildCards appends.
        lastCardLiveData.value = position == (cardsLiveData.value?.size
                ?: 0) - 1
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        cardPosition = 0
    }

    /**
     * Dismisses the section on the IO scheduler; EmptyConsumer ignores the Boolean result, so only
     * a failure is reported.
     */
    private fun submitAnswer(questionId: String) {
        disposables.add(
                questionRepository.dismissSection(questionId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(EmptyConsumer, { errorLiveData.value = it })
        )
    }

    /**
     * Saves a copy of the answers list on the IO scheduler and handles the result on the main
     * thread.
     */
    private fun saveAnswers(answers: List<ContactField>) {
        disposables.add(
                questionRepository.saveAnswers(answers.toList())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ success ->
                            if (success) setCardPosition(getCardPosition() + 1)
                            // hasNextLiveData gets the result whether it is true or false, but
                            // cardPosition advances only on true, for example from 0 to 1 after
                            // the first saved section.
                            hasNextLiveData.value = success
                        }, {
                            errorLiveData.value = it
                        })
        )
    }

    private fun buildCards(sections: List<ContactSection>, dataPoints: Int): List<ListItem> {
        val cards: List<ListItem>

        // With no sections, the stack is a single empty-state card with no congrats card, and its
        // action posts a swipe and sets hasNext.
        if (sections.isNullOrEmpty()) {
            val emptyStateName = resources.getString(R.string.stay_tuned)
            val emptyStateDescription = resources.getString(R.string.for_more_awesome_add_data_opportunities)
            val emptyStateAction: () -> Unit = {
                swipeLiveData.value = b.Top
                hasNextLiveData.value = true
            }
            return listOf(EmptyStateItem("id_card_empty_state",
                    emptyStateName,
                    emptyStateDescription,
                    R.drawable.ic_profile_celebration,
                    16.0f,
                    emptyStateAction))
        }

        // Sections with no fields are skipped. Progress is the index over the full section count
        // times 100, so index 1 of 4 gives 25.0. The three callbacks handle save, dismiss and
        // congrats for that card.
        cards = sections
                .filter { !it.fields.isNullOrEmpty() }
                .mapIndexed { index, detail ->
                    return@mapIndexed ContactSectionCard(
                            detail.title,
                            detail.fields.map { toContactField(it) },
                            sections.size,
                            index.toDouble() / sections.size.toDouble() * 100,
                            {
                                // The save runs asynchronously, and the swipe is posted at once
                                // without waiting for its result.
                                saveAnswers(it)
                                Leanplum.track("add_data_element_complete")
                                swipeLiveData.value = b.Top
                            },
                            {
                                submitAnswer(detail.id)
                                swipeLiveData.value = b.Bottom
                            },
                            {
                                congratsLiveData.value = true
                            }
                    )
                }

        // The congrats card always comes last. Its action sets hasNext to true only while no save
        // has advanced cardPosition, and it always enables the next button.
        return cards + CongratsItem("card_congrats", dataPoints, this) {
            if (cardPosition == 0) hasNextLiveData.value = true
            nextEnabledLiveData.value = true
        }
    }

    /**
     * Passes on the sections and the count and drops the timer's tick, which only delays the first
     * emission.
     */
    private object CombineFunction : Function3<List<ContactSection>, Int, Long, Pair<List<ContactSection>, Int>> {
        override fun apply(t1: List<ContactSection>, t2: Int, t3: Long): Pair<List<ContactSection>, Int> {
            return Pair(t1, t2)
        }
    }

    private object EmptyConsumer : Consumer<Boolean> {
        override fun accept(accepted: Boolean?) =
                Unit
    }

    companion object
}
