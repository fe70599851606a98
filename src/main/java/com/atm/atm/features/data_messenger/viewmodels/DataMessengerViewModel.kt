/*
 * Backs a messaging list screen. start hands six PublishProcessors to DataMessengerRepository,
 * subscribes to each one, and then sets up a Twilio ChatClient. Whatever the repository later
 * pushes through those processors reaches this class's LiveData and the base class's items,
 * loading and error members. The filter, check, toggle, refresh, sync and archive calls forward to
 * the repository along with currentFilter, and some also pass isFiltered; this class keeps both
 * values as its own state. A Firebase Performance trace named TwilioDataFetch starts once a
 * non-empty token arrives and stops when the repository emits on traceStopProcessor.
 */
package com.atm.atm.features.data_messenger.viewmodels

import androidx.lifecycle.MutableLiveData
import app.core.base.data.messenger.repository.DataMessengerRepository
import app.core.base.ui.lists.items.text.TextListItem
import com.pelsario.shared.ui.lists.base.ListItem
import com.atm.atm.application.ATMApplication
import com.atm.atm.features.data_messenger.models.FilterOption
import com.atm.atm.features.data_messenger.models.ItemSelection
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseListViewModel
import com.atm.atm.shared.util.MessageTypeParser.toFilterOption
import com.atm.atm.shared.util.getPreference
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.twilio.chat.CallbackListener
import com.twilio.chat.ChatClient
import com.twilio.chat.ErrorInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.PublishProcessor

class DataMessengerViewModel(private val app: ATMApplication, private val dataMessengerRepository: DataMessengerRepository) : BaseListViewModel() {

    companion object

    /**
     * Holds the last value given to setFiltered or enableFilter and is false until then.
     * selectFilter passes it along with the new filter.
     */
    private var isFiltered: Boolean = false
    /**
     * These processors are created here but fed by the repository after bind in start. A
     * PublishProcessor does not replay, so anything emitted before start subscribes is lost.
     */
    private val itemsProcessor = PublishProcessor.create<MutableList<ListItem>>()
    private val listProcessor = PublishProcessor.create<List<ListItem>>()
    private val loadingProcessor = PublishProcessor.create<Boolean>()
    private val traceStopProcessor = PublishProcessor.create<Boolean>()
    private val errorProcessor = PublishProcessor.create<Throwable>()
    private val actionProcessor = PublishProcessor.create<DataMessengerAction>()

    /**
     * One trace serves the whole life of the view model: initChat starts it and the
     * traceStopProcessor subscription stops it.
     */
    private val fetchTrace: Trace = FirebasePerformance.getInstance().newTrace("TwilioDataFetch")

    private val chatLoadingLive: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * The getter returns the same MutableLiveData instance as chatLoadingLive, so writing through
     * either name reaches the same observers.
     */
    val chatLoading: MutableLiveData<Boolean>
        get() = chatLoadingLive

    private val listItemsLive: MutableLiveData<List<ListItem>> = MutableLiveData<List<ListItem>>()
    val listItems: MutableLiveData<List<ListItem>>
        get() = listItemsLive

    private val actionLive: MutableLiveData<DataMessengerAction> = MutableLiveData<DataMessengerAction>()
    val action: MutableLiveData<DataMessengerAction>
        get() = actionLive

    /**
     * Besides refresh, sync and archive, setFiltered, enableFilter, checkItems, uncheckItems and
     * toggleItems also read this value.
     */
    private var currentFilter: FilterOption = FilterOption.DEFAULT


    // Creates the Twilio chat client from a fetched token when none exists yet
    private fun initChat() {
        chatLoadingLive.b(true)
        // When a client is already stored, the token fetch is skipped and reconnect runs directly.
        if (dataMessengerRepository.currentClient() == null) {
            disposables.b(dataMessengerRepository.tokens()
                .a(AndroidSchedulers.mainThread())
                .a({ chatToken ->
                    if (!chatToken.credentials().token().isNullOrEmpty()) {
                        // The trace starts only on this path, so a stored client or a missing
                        // token leaves it unstarted.
                        fetchTrace.start()
                        ChatClient.create(app.applicationContext, chatToken.credentials().token(),
                            ChatClient.Properties.Builder()
                                .setRegion("us1")
                                .createProperties(), object : CallbackListener<ChatClient>() {
                                override fun onSuccess(client: ChatClient?) {
                                    if (client != null) {
                                        // The client is stored before reconnect because reconnect
                                        // only calls connect when currentClient() is non-null. A
                                        // null client in onSuccess leaves chatLoading untouched.
                                        dataMessengerRepository.setClient(client)
                                        reconnect()
                                    }
                                }

                                override fun onError(info: ErrorInfo?) {
                                    chatLoading.b(false)
                                    dataMessengerRepository.disconnect()
                                }
                            })
                    } else {
                        chatLoading.b(false)
                        dataMessengerRepository.disconnect()
                    }
                }, { throwable ->
                    chatLoading.b(false)
                    // When the token stream fails, the throwable is forwarded to error; a failed
                    // ChatClient.create (onError above) only ends loading and disconnects.
                    error.b(throwable)
                    dataMessengerRepository.disconnect()
                }))
        } else {
            reconnect()
        }
    }

    private fun noChannelsItems(): List<ListItem> {
        // Returns a single placeholder row with the no_messages text, shown in place of an empty
        // channel list.
        return mutableListOf(
            TextListItem("no_channels_copy_list_item", null, R.string.no_messages, null, R.style.Headline1_AltGray,
                0f, 120f, 0f, 0f, 17)
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.a()
    }

    /**
     * The saved filter comes from the "preference_current_filter_option" preference, becomes
     * currentFilter and goes straight to fetch.
     */
    fun applySavedFilter() {
        currentFilter = getPreference(app.applicationContext, "preference_current_filter_option")
            .toFilterOption()
        dataMessengerRepository.fetch(currentFilter)
    }

    fun start(userId: String) {

        // Binding and subscribing happen before initChat, so anything that connect causes the
        // repository to emit already has subscribers.
        dataMessengerRepository.bind(userId,
            itemsProcessor,
            listProcessor,
            traceStopProcessor,
            loadingProcessor,
            actionProcessor,
            errorProcessor)

        disposables.b(itemsProcessor.subscribe({ items ->
            loading.b(false)
            chatLoading.b(false)
            when {
                // A null or empty emission shows the placeholder instead; for example, an empty
                // list produces one row from noChannelsItems.
                items.isNullOrEmpty() -> this@DataMessengerViewModel.items.b(noChannelsItems())
                else -> {
                    this@DataMessengerViewModel.items.b(items)
                }
            }
        }, { throwable ->
            loading.b(false)
            chatLoading.b(false)
            error.b(throwable)
        }))

        // This stream feeds listItems, which is separate from items, and unlike the items stream
        // it leaves chatLoading alone.
        disposables.b(listProcessor.subscribe({ listItems ->
            loading.b(false)
            this@DataMessengerViewModel.listItems.b(listItems)
        }, { throwable ->
            loading.b(false)
            error.b(throwable)
        }))

        // Every emission stops fetchTrace, whatever its Boolean value.
        disposables.b(traceStopProcessor.subscribe({ fetchTrace.stop() }, { throwable -> error.b(throwable) }))

        disposables.b(loadingProcessor.subscribe({ b ->
            loading.b(b)
        }, {
            // A failure in the loading stream only ends loading; the throwable is not passed to
            // error.
            loading.b(false)
        }))

        disposables.b(actionProcessor.subscribe({ action ->
            this@DataMessengerViewModel.action.b(action)
        }, {
            // A failed action stream falls back to DataMessengerAction.Default without forwarding
            // the error.
            this@DataMessengerViewModel.action.b(DataMessengerAction.Default)
        }))

        disposables.b(errorProcessor.subscribe({ throwable ->
            loading.b(false)
            chatLoading.b(false)
            error.b(throwable)
        }, { throwable ->
            loading.b(false)
            chatLoading.b(false)
            error.b(throwable)
        }))

        initChat()
    }

    fun reconnect() {
        chatLoading.b(true)
        // Without a stored client this only ends chatLoading; a new token is fetched only through
        // initChat, which start calls.
        if (dataMessengerRepository.currentClient() != null) {
            dataMessengerRepository.connect()
        } else {
            chatLoading.b(false)
        }
    }

    fun selectFilter(filterOption: FilterOption) {
        // Loading is raised here, and only the repository's later emissions lower it again.
        loading.b(true)
        currentFilter = filterOption
        dataMessengerRepository.updateFilter(filterOption, isFiltered)
    }

    fun search(searchString: String) {
        dataMessengerRepository.search(searchString)
    }

    fun setFiltered(filtered: Boolean) {
        isFiltered = filtered
        // Unlike enableFilter, this passes the given flag and no pinning option.
        dataMessengerRepository.fetch(currentFilter, filtered)
    }

    fun enableFilter(shouldPinnedItemsAtTop: Boolean) {
        isFiltered = true
        dataMessengerRepository.fetch(currentFilter, true, shouldPinnedItemsAtTop)
    }

    fun checkItems(seletedItems: List<Triple<ItemSelection, Int, Boolean>>?, shouldPinnedItemsAtTop: Boolean) {
        loading.b(true)
        // The Triples and a null list pass through unchanged; loading stays raised until the
        // repository emits.
        dataMessengerRepository.checkItems(seletedItems, currentFilter, shouldPinnedItemsAtTop)
    }

    fun uncheckItems(seletedItems: List<Triple<ItemSelection, Int, Boolean>>?, shouldPinnedItemsAtTop: Boolean) {
        loading.b(true)
        dataMessengerRepository.uncheckItems(seletedItems, currentFilter, shouldPinnedItemsAtTop)
    }

    /**
     * refresh, sync and archive all act on the filter last chosen in selectFilter or applied by
     * applySavedFilter, which is DEFAULT until one is set.
     */
    fun refresh(shouldPinnedItemsAtTop: Boolean) {
        dataMessengerRepository.refresh(currentFilter, shouldPinnedItemsAtTop)
    }

    fun sync(shouldPinnedItemsAtTop: Boolean) {
        dataMessengerRepository.sync(currentFilter, shouldPinnedItemsAtTop)
    }

    fun toggleItems(seletedItems: List<Triple<ItemSelection, Int, Boolean>>?, shouldPinnedItemsAtTop: Boolean) {
        loading.b(true)
        dataMessengerRepository.toggleItems(seletedItems, currentFilter, shouldPinnedItemsAtTop)
    }

    /**
     * Unlike checkItems, uncheckItems and toggleItems, the calls refresh, sync and archive do not
     * raise loading first.
     */
    fun archive(shouldPinnedItemsAtTop: Boolean) {
        dataMessengerRepository.archive(currentFilter, shouldPinnedItemsAtTop)
    }
}
