package com.atm.atm.shared.ui.base

import androidx.lifecycle.MutableLiveData
import adapter.delegate.ListItem
import analytics.EventPublisherRepository
import cardstack.CardEvent

/**
 * Card stack state as LiveData; only the card list and card events are reachable from outside this
 * class.
 */
open class BaseCardStackViewModel(
    eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(
    eventPublisherRepository
) {

    private val cards: MutableLiveData<List<ListItem>> = MutableLiveData()
    private val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val isRefreshing: MutableLiveData<Boolean> = MutableLiveData()
    private val hasError: MutableLiveData<Boolean> = MutableLiveData()
    private val isEmpty: MutableLiveData<Boolean> = MutableLiveData()
    private val cardEvents: MutableLiveData<CardEvent> = MutableLiveData()
    private val scrollPosition: MutableLiveData<Pair<Int, Int>> =
        MutableLiveData()
    private val isVisible: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Returned as the mutable holder, so callers can post new card lists directly.
     */
    open fun getCards(): MutableLiveData<List<ListItem>> =
        cards

    fun getCardEvents(): MutableLiveData<CardEvent> =
        cardEvents
}
