/*
 * Turns a Twilio Chat channel's messages into ListItem rows for a conversation screen and
 * publishes them, plus loading, error, count, CTA and tutorial state, through LiveData.
 * setConversation must run first: it subscribes to three PublishProcessors, then asks
 * DataMessengerRepository to load the channel into channelSubject. Each channel received triggers
 * loadMessages, whose result arrives on messagesSubject and is turned into rows by buildItems. The
 * last posted list is also kept in currentItems, which sendUserResponse extends in place and posts
 * again. loadTutorialItems posts a separate one-row list instead.
 */
package com.atm.atm.features.data_messenger.viewmodels

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelsario.shared.ui.lists.base.ListItem
import com.atm.atm.features.data_messenger.models.DataMessengerChannel
import com.atm.atm.features.data_messenger.models.MessageItem
import com.atm.atm.features.data_messenger.models.UserResponseItem
import com.atm.atm.prod.R
import com.atm.atm.shared.util.AppLogger
import com.atm.atm.shared.util.DateFormatter
import com.atm.atm.shared.util.MessageTypeParser
import com.leanplum.Leanplum
import com.twilio.chat.CallbackListener
import com.twilio.chat.Channel
import com.twilio.chat.Message
import common.app.core.ui.lists.view.items.SpacerItem
import common.app.core.ui.lists.view.items.TextListItem
import common.app.core.features.messenger.data.DataMessengerRepository
import common.app.core.features.tutorial.pages.TutorialPage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class PartnerConversationViewModel constructor(
    private val resources: Resources,
    context: Context,
    private val dataMessengerRepository: DataMessengerRepository
) : ViewModel() {

    /**
     * Every Rx subscription made here is added to this container so that onCleared can dispose
     * them all together.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * PublishProcessors are hot and keep no past values, so whatever is emitted before a
     * subscriber attaches is lost; setConversation relies on this by subscribing before it starts
     * any load.
     */
    private val channelSubject: PublishProcessor<Channel> = PublishProcessor.create()
    private val messagesSubject: PublishProcessor<List<Message>> = PublishProcessor.create()
    private val messageCountSubject: PublishProcessor<Int?> = PublishProcessor.create()
    private val listItems = MutableLiveData<List<ListItem>>()
    /**
     * Exposes the same MutableLiveData object as the private field, so observers of either see the
     * same values.
     */
    val listItemsLiveData: MutableLiveData<List<ListItem>> get() = listItems
    val channelLiveData: MutableLiveData<Channel> = MutableLiveData()
    val unreadCountLiveData: MutableLiveData<Int?> = MutableLiveData()
    val messageCountLiveData: MutableLiveData<Int?> = MutableLiveData()
    /**
     * Holds the CTA type of a tapped message paired with the uri read from that message's
     * attributes, which may be null or empty.
     */
    val ctaLiveData: MutableLiveData<Pair<CtaType, String?>> = MutableLiveData()
    val messageItemsLiveData: MutableLiveData<List<ListItem>> = MutableLiveData()
    val textLiveData: MutableLiveData<String> = MutableLiveData()
    val tutorialPagesLiveData: MutableLiveData<ArrayList<TutorialPage>> = MutableLiveData()
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val errorLiveData: MutableLiveData<Throwable> = MutableLiveData()

    /**
     * Holds the very list object last posted to listItems, not a copy, so changes made through
     * this reference also change the list that the LiveData currently holds.
     */
    private var currentItems: MutableList<ListItem>? = arrayListOf()

    /**
     * Appended as the last row of every list from buildItems, which keeps it at the end when
     * sendUserResponse inserts at size - 1.
     */
    private val bottomSpacer: ListItem = TextListItem(
        "bottom_spacer",
        "",
        null,
        null,
        R.style.Caption1,
        0f,
        16f,
        0f,
        150f,
        Gravity.END
    )

    /**
     * Set on every setConversation call, even when the channel is null or has no sid; the item
     * callbacks in buildItems read it when they are tapped, not when they are built.
     */
    var conversation: DataMessengerChannel? = null
        private set

    private val tutorialPages = arrayListOf<TutorialPage>()

    /**
     * Builds the five tutorial pages once, when the view model is created; they are handed out
     * only when the tutorial row's callback fires.
     */
    init {
        tutorialPages.add(
            TutorialPage(
                true,
                2131231313,
                resources.getString(R.string.tutorial_page_1_header),
                resources.getString(R.string.tutorial_page_1_body),
                resources.getString(R.string.next),
                false,
                true,
                0f,
                0f,
                false,
                "tutorial_page_1"
            )
        )

        tutorialPages.add(
            TutorialPage(
                false,
                2131231314,
                resources.getString(R.string.tutorial_page_2_header),
                resources.getString(R.string.tutorial_page_2_body),
                resources.getString(R.string.next),
                false,
                true,
                0f,
                0f,
                false,
                "tutorial_page_2"
            )
        )

        tutorialPages.add(
            TutorialPage(
                true,
                2131231315,
                resources.getString(R.string.tutorial_page_3_header),
                resources.getString(R.string.tutorial_page_3_body),
                resources.getString(R.string.next),
                false,
                true,
                60f,
                60f,
                false,
                "tutorial_page_3"
            )
        )

        tutorialPages.add(
            TutorialPage(
                false,
                2131231316,
                resources.getString(R.string.tutorial_page_4_header),
                resources.getString(R.string.tutorial_page_4_body),
                resources.getString(R.string.next),
                false,
                true,
                50f,
                50f,
                true,
                "tutorial_page_4"
            )
        )

        // Only this final page uses the im_ready label and passes true as its sixth argument; the
        // four pages before it use next and false.
        tutorialPages.add(
            TutorialPage(
                true,
                2131231317,
                resources.getString(R.string.tutorial_page_5_header),
                resources.getString(R.string.tutorial_page_5_body),
                resources.getString(R.string.im_ready),
                true,
                true,
                50f,
                50f,
                false,
                "tutorial_page_5"
            )
        )
    }

    /**
     * Loading is set on the caller's thread, and the result is delivered on the main thread, where
     * both LiveData values can be assigned directly.
     */
    fun loadTutorialItems() {
        loadingLiveData.value = true
        disposables.add(
            Observable.just(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map {
                    // The upstream value is ignored; the tutorial row is built fresh on each call.
                    buildTutorialItems()
                }
                .subscribe({
                    loadingLiveData.value = false
                    listItems.value = it
                    // Keeps a reference to the posted list, so a later sendUserResponse adds to
                    // this tutorial list.
                    setCurrentItems(it)
                }, {
                    loadingLiveData.value = false
                    errorLiveData.value = it
                })
        )
    }

    /**
     * Returns a mutable list so that sendUserResponse can later insert into it.
     */
    private fun buildTutorialItems(): MutableList<ListItem> {
        return mutableListOf(
            MessageItem(
                "",
                resources.getString(R.string.data_messenger_tutorial_message),
                resources.getString(R.string.view_tutorial),
                null,
                {
                    // Tapping the tutorial row's action publishes all five pages built in init.
                    tutorialPagesLiveData.value = tutorialPages
                }
            )
        )
    }

    private fun loadMessageItems(messages: List<Message>?, userIdentity: String?) {
        // A null or empty list changes no LiveData except the loading flag, which is cleared.
        if (messages.isNullOrEmpty()) {
            loadingLiveData.value = false
            return
        }

        // The loading flag stays true until buildItems either returns or throws.
        loadingLiveData.value = true
        disposables.add(
            Observable.just(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map {
                    buildItems(messages, userIdentity)
                }
                .subscribe({
                    loadingLiveData.value = false
                    listItems.value = it

                    // The same list reference goes to listItems and currentItems, so
                    // sendUserResponse edits the list that the screen is showing.
                    setCurrentItems(it)
                }, {
                    loadingLiveData.value = false
                    errorLiveData.value = it
                    AppLogger.log("PartnerConversationViewModel", "Error: $it")
                })
        )
    }

    /**
     * Keeps the reference as given, and null is accepted.
     */
    fun setCurrentItems(items: MutableList<ListItem>?) {
        currentItems = items
    }

    /**
     * The two new items go in at size - 1, just above the last entry (at the start of an empty
     * list). That entry is the bottom spacer when the list came from buildItems.
     */
    fun sendUserResponse(responseString: String) {
        // The response goes in just before the last item of the list
        currentItems?.size?.let { size ->
            currentItems?.addAll(
                (size - 1).coerceAtLeast(0),
                listOf(
                    SpacerItem("spacer_${View.generateViewId()}", 1, 16),
                    UserResponseItem("user_response_${View.generateViewId()}", responseString)
                )
            )
        }

        // The in-place insertion above does not notify observers by itself; re-posting the same
        // list to listItems is what makes the screen update.
        disposables.add(
            Observable.just(currentItems)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    listItems.value = it
                    setCurrentItems(it)
                }, { errorLiveData.value = it })
        )
    }

    /**
     * fetchTheshold is not used here; it is passed to loadMessages for each channel that
     * channelSubject emits.
     */
    fun setConversation(dataMessengerChannel: DataMessengerChannel?, fetchTheshold: Int) {
        conversation = dataMessengerChannel
        dataMessengerChannel?.apply {
            // When the sid is null, nothing is subscribed, the loading flag is left unchanged and
            // no load is requested.
            if (sid() != null) {
                // Each call adds new subscribers; a channel is published to channelLiveData, and
                // its messages are then requested with the same threshold.
                disposables.add(channelSubject.subscribe({
                    channelLiveData.value = it
                    loadMessages(it, fetchTheshold)

                    // The Long count is narrowed with toInt; a null count stays null and is
                    // forwarded as null.
                    it.getMessagesCount(object : CallbackListener<Long?>() {
                        override fun onSuccess(messageCount: Long?) = messageCountSubject.onNext(messageCount?.toInt())
                    })
                }, {
                    loadingLiveData.value = false
                    errorLiveData.value = it
                }))

                // Counts coming from getMessagesCount are posted to unreadCountLiveData, not to
                // messageCountLiveData.
                disposables.add(messageCountSubject.subscribe({
                    unreadCountLiveData.value = it
                }, {
                    loadingLiveData.value = false
                    errorLiveData.value = it
                }))

                // Uses the conversation's identity as read when each message list arrives, so that
                // the user's own messages can be told apart in buildItems.
                disposables.add(messagesSubject.subscribe({
                    loadMessageItems(it, conversation?.identity())
                }, {
                    loadingLiveData.value = false
                    errorLiveData.value = it
                }))

                // The load starts only after all three subscriptions exist, so the channel it
                // emits into channelSubject is not missed.
                loadingLiveData.value = true
                dataMessengerRepository.loadChannel(conversation?.sid(), conversation?.isActive(), channelSubject)
            }
        }
    }

    /**
     * The repository emits into messagesSubject, and the rows reach the screen only if
     * setConversation has already subscribed to it.
     */
    fun loadMessages(channel: Channel, fetchTheshold: Int) {
        loadingLiveData.value = true
        dataMessengerRepository.loadMessages(channel, fetchTheshold, messagesSubject)
    }

    /**
     * Each of these helpers reads one field of the date through a fresh Calendar in the default
     * time zone.
     */
    private fun getDayOfYear(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.DAY_OF_YEAR)
    }

    private fun getHour(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.HOUR_OF_DAY is the 24-hour field, 0 to 23.
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    private fun getMinute(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.MINUTE)
    }

    private fun getYear(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.YEAR)
    }

    /**
     * For each message, the list gets an optional timestamp row followed by the message rows, and
     * then ends with bottomSpacer; a null or empty list yields only the spacer.
     */
    private fun buildItems(messages: List<Message>?, userIdentity: String?): MutableList<ListItem> {
        // getInstance returns the current time, which is used below to decide whether a timestamp
        // is labelled as today.
        val calendar = Calendar.getInstance()
        val messageItems = arrayListOf<ListItem>()

        messages?.forEachIndexed { index, message ->

            if (index == 0) {
                // The first message always gets a full date row, whatever its time.
                messageItems.add(
                    TextListItem(
                        "top_message_${message.sid}",
                        DateFormatter.StringFormatter.formatDate(message.dateCreatedAsDate),
                        null,
                        null,
                        R.style.Caption1,
                        0f,
                        16f,
                        0f,
                        0f,
                        Gravity.CENTER
                    )
                )
            } else {
                // A row is skipped only when day of year, hour and minute all match the previous
                // message; for messages at 10:05, 10:05 and 10:07 today, this gives a date row, no
                // row, then Today plus the formatted time of the 10:07 message.
                if (getDayOfYear(message.dateCreatedAsDate) == getDayOfYear(messages[index - 1].dateCreatedAsDate)
                    && getHour(message.dateCreatedAsDate) == getHour(messages[index - 1].dateCreatedAsDate)
                    && getMinute(message.dateCreatedAsDate) == getMinute(messages[index - 1].dateCreatedAsDate)
                ) {
                    // This next message isn't far enough away in time to demarcate another timestamp row
                } else if (getDayOfYear(message.dateCreatedAsDate) == getDayOfYear(calendar.time)
                    && getYear(message.dateCreatedAsDate) == getYear(calendar.time)
                ) {
                    // Used when the message's day of year and year both match the current date.
                    messageItems.add(
                        TextListItem(
                            "todays_date_${message.sid}",
                            "Today ${DateFormatter.StringFormatter.formatTime(message.dateCreatedAsDate)}",
                            null,
                            null,
                            R.style.Caption1,
                            0f,
                            16f,
                            0f,
                            0f,
                            Gravity.CENTER
                        )
                    )
                } else {
                    // Any other date, including a different year, gets the full formatted date.
                    messageItems.add(
                        TextListItem(
                            "regular_timestamp_${message.sid}",
                            DateFormatter.StringFormatter.formatDate(message.dateCreatedAsDate),
                            null,
                            null,
                            R.style.Caption1,
                            0f,
                            16f,
                            0f,
                            0f,
                            Gravity.CENTER
                        )
                    )
                }
            }

            // Messages written by the given identity are drawn as user responses with a spacer
            // above them, the same pair that sendUserResponse inserts; a null identity matches
            // only a null author.
            if (message.author == userIdentity) {
                messageItems.addAll(
                    mutableListOf(
                        SpacerItem("spacer_${message.sid}", 1, 16),
                        UserResponseItem("user_response_${message.sid}", message.messageBody)
                    )
                )
            } else {
                // When there is no attributes JSON object, the message gets a plain row with no
                // action and no callback.
                message.attributes.jsonObject?.let {
                    // A missing type key becomes an empty string before mapping, and a missing cta
                    // object leaves both title and uri null.
                    val cta = MessageTypeParser.FilterOptionMapper.toCtaType(it.optString("type"))
                    val ctaObject = it.optJSONObject("cta")
                    val title = ctaObject?.optString("title", "")
                    val uri = ctaObject?.optString("uri", "")

                    // Only non-TEXT types get a tap callback, which tracks a dm_link_clicked event
                    // when a conversation is set and then posts the type and uri to ctaLiveData.
                    if (cta != CtaType.TEXT) {
                        messageItems.add(
                            MessageItem(
                                message = message,
                                action = title,
                                callback = {
                                    conversation?.let { channel ->
                                        Leanplum.track(
                                            "dm_link_clicked",
                                            mapOf(
                                                "cta" to title,
                                                "user_id" to channel.userId(),
                                                "tchchannel_sid" to channel.sid(),
                                                "tchchannel_friendly_name" to channel.friendlyName(),
                                                "tchchannel_unique_name" to channel.uniqueName()
                                            )
                                        )
                                    }

                                    ctaLiveData.value = cta to uri
                                }
                            )
                        )
                    } else {
                        // TEXT messages still show the title but have no callback.
                        messageItems.add(
                            MessageItem(
                                message = message,
                                action = title,
                                callback = null
                            )
                        )
                    }
                } ?: messageItems.add(
                    MessageItem(
                        message = message,
                        action = null,
                        callback = null
                    )
                )
            }
        }

        // Added last so that it stays the final row for later insertions.
        messageItems.add(bottomSpacer)
        return messageItems
    }

    /**
     * Waits 50 ms and then posts the count on the main thread; the count is posted whether the
     * timer completes or fails.
     */
    fun emitDelayedMessageCount(messageCount: Int) {
        disposables.add(
            Observable.timer(50L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    messageCountLiveData.value = messageCount
                }, {
                    messageCountLiveData.value = messageCount
                })
        )
    }

    /**
     * Disposing the subscriptions stops the subject listeners, pending list builds and timers from
     * assigning LiveData after the view model is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    companion object
}
