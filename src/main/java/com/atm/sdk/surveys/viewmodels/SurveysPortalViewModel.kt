/*
 * Backs a surveys portal screen. It loads surveys through the repositories, sorts them and turns
 * them into list items that it publishes, with loading, message, error, analytics and navigation
 * events, through LiveData. A successful fetchSurveys caches the open surveys, and orderSurveys
 * later re-sorts that cache when a sort option is picked. Tapping a survey marks it closed,
 * persists it, remembers it, and navigates. Separately, addUniqueViewHolder registers view
 * holders, which checkViewHoldersAreVisible polls on a background coroutine to build
 * per-impression screen time until takeViewHolderPairs or a disabled portal state clears the
 * active flag.
 */
package com.atm.sdk.surveys.viewmodels

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.core2.OfferPortalConfigRepository
import app.list.items.TextListItem
import app.listitems.VerticalStaggeredListItem
import app.offers.model.ImpressionAnalyticsModel
import app.offers.model.LongValue
import app.surveys.list.SurveysEmptyStateListItem
import app.surveys.list.SurveysPortalFeaturedListItem
import app.surveys.list.SurveysPortalSurveyListItem
import app.surveys.list.SurveysSortHeaderListItem
import app.ui.util.ArtConfigSelector
import app.ui.util.dpToPx
import app.ui.util.isNullOrEmpty
import app.ui.util.nowMillis
import com.atm.sdk.surveys.data.models.Survey
import pg.FeaturedListItemDelegate
import pg.SurveyListItemDelegate
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import listeners.ListItemLifecycleListener
import offers.R
import rewards.lists.ListItem
import surveys.repository.SurveysRepository

/**
 * Every LiveData below is written from Main-dispatcher coroutines or direct calls, so observers
 * get values on the main thread; the visibility poller on Dispatchers.Default writes only to the
 * impression models, not to LiveData.
 */
class SurveysPortalViewModel(
    val resources: Resources,
    val surveysRepository: SurveysRepository,
    val configRepository: OfferPortalConfigRepository
) : ViewModel() {

    val navigation = MutableLiveData<SurveysPortalNavigation>()
    val loading = MutableLiveData<Boolean>()
    val errors = MutableLiveData<Exception>()
    val analyticsEvents = MutableLiveData<ImpressionAnalyticsModel>()
    /**
     * Starts as null and is set to the available or unavailable string only by fetchSurveys.
     */
    val messages = MutableLiveData<String?>(null)
    val listItems = MutableLiveData<List<ListItem>>()

    /**
     * Open surveys from the last successful non-empty fetch, in repository order; stays null until
     * then, which makes orderSurveys render the empty state.
     */
    private var surveys: List<Survey>? = null
    /**
     * Copy-on-write because the Default-dispatcher poller iterates this list while the main thread
     * may add to it or clear it.
     */
    private val viewHolderPairs = CopyOnWriteArrayList<Pair<ImpressionAnalyticsModel, RecyclerView.ViewHolder>>()
    /**
     * Set when a survey tap has been persisted; clearAndNavigateBack reads its offerId and payout
     * and then resets it.
     */
    private var selectedSurvey: Survey? = null
    /**
     * Volatile because it is written on the main thread and read by the poller running on a
     * Default-dispatcher thread.
     */
    @Volatile
    private var isVisibilityCheckActive = false

    private fun createEmptyState() = listOf<ListItem>(SurveysEmptyStateListItem("id_surveys_empty_state"))

    /**
     * Navigation to the survey happens only after updateSurveyDb returns; if persisting throws,
     * loading is cleared, the error is posted and no navigation or selection takes place.
     */
    private fun setSurveyClosedAndNavigate(survey: Survey) {
        loading.value = true
        viewModelScope.launch(Dispatchers.Main) {
            try {
                survey.isClosed = true
                // The cached list may hold a different object with the same offerId, so that entry
                // is marked closed as well.
                surveys?.find { it.offerId == survey.offerId }?.isClosed = true
                surveysRepository.updateSurveyDb(survey)
                loading.value = false
                selectedSurvey = survey
                navigation.value = SurveysPortalNavigation.OpenSurvey(survey.id, survey.imageUrl)
            } catch (e: Exception) {
                loading.value = false
                errors.value = e
            }
        }
    }

    /**
     * Builds the list on Dispatchers.Default in a fixed order: sort header, blurb, the first
     * survey as the featured card, then the rest in a two-row staggered grid. For three surveys
     * that gives header, blurb, featured survey 1, and a grid holding surveys 2 and 3.
     */
    private suspend fun mapList(mappedList: List<Survey>?, listener: ListItemLifecycleListener, sortBy: String): List<ListItem> {
        return withContext(Dispatchers.Default) {
            mutableListOf<ListItem>().apply {
                // A null or empty list produces only the empty-state item, with no header or
                // blurb.
                if (isNullOrEmpty(mappedList)) {
                    addAll(createEmptyState())

                } else {
                    // Picking an option calls orderSurveys with the chosen label, which rebuilds
                    // the entire list; sortBy marks the currently applied option.
                    add(
                        SurveysSortHeaderListItem(
                            id = "id_paid_surveys",
                            title = resources.getString(R.string.paid_surveys),
                            options = listOf(
                                resources.getString(R.string.sort_by_payout),
                                resources.getString(R.string.sort_by_time),
                                resources.getString(R.string.all)
                            ),
                            selected = sortBy,
                            onDropdownAppear = {},
                            onSelect = { selected -> orderSurveys(listener, selected) },
                            headerTextStyle = R.style.sort_header,
                            paddingBottom = 16
                        )
                    )

                    add(
                        TextListItem(
                            id = "surveys_blurb",
                            style = R.style.surveys_blurb,
                            isAllCaps = false,
                            text = resources.getString(R.string.surveys_blurb),
                            paddingLeft = dpToPx(24f, resources),
                            paddingRight = dpToPx(24f, resources),
                            paddingBottom = dpToPx(32f, resources)
                        )
                    )

                    // The featured card's tap first posts a button_tap analytics event for that
                    // survey and then closes it and navigates.
                    mappedList?.firstOrNull()?.let { featuredSurvey ->
                        add(
                            SurveysPortalFeaturedListItem(
                                servedImpressionId = featuredSurvey.id,
                                surveyId = featuredSurvey.offerId,
                                surveyLength = featuredSurvey.minutes,
                                surveyAwardAmount = featuredSurvey.payout,
                                partnerId = featuredSurvey.partnerId,
                                partnerName = featuredSurvey.partnerName,
                                listItemLifecycleListener = listener,
                                foregroundResourceId = featuredSurvey.foregroundResId,
                                backgroundResourceId = featuredSurvey.backgroundResId,
                                onClick = {
                                    val labels = mutableMapOf<String, String>().apply {
                                        // Labels always carry offer_type; partner_name is added
                                        // only when the survey has one.
                                        put("offer_type", "Survey")
                                        featuredSurvey.partnerName?.let { put("partner_name",it) }
                                    }
                                    analyticsEvents.value = ImpressionAnalyticsModel(name = "button_tap.earn_more_offer", partnerOfferId = featuredSurvey.offerId, servedImpressionId = featuredSurvey.id, data = labels)
                                    setSurveyClosedAndNavigate(featuredSurvey)
                                }
                            )
                        )
                    }

                    // The list is non-empty here, so subList(1, size) is valid; with one survey it
                    // is subList(1, 1), and the grid is still added, but with no tiles.
                    mappedList?.subList(1, mappedList.size)?.map { survey ->
                        SurveysPortalSurveyListItem(
                            servedImpressionId = survey.id,
                            surveyId = survey.offerId,
                            surveyLength = survey.minutes,
                            surveyAwardAmount = survey.payout,
                            partnerId = survey.partnerId,
                            partnerName = survey.partnerName,
                            listItemLifecycleListener = listener,
                            backgroundResourceId = survey.backgroundResId,
                            onClick = {
                                val labels = mutableMapOf<String, String>().apply {
                                    put("offer_type", "Survey")
                                    survey.partnerName?.let {  put("partner_name",it) }
                                }
                                analyticsEvents.value = ImpressionAnalyticsModel(name = "button_tap.earn_more_offer", partnerOfferId = survey.offerId, servedImpressionId = survey.id, data = labels)
                                setSurveyClosedAndNavigate(survey)
                            }
                        )
                    }.orEmpty().let { surveys ->

                        add(
                            VerticalStaggeredListItem(
                                id = "id_vertical_staggered_list_item",
                                list = surveys,
                                numRows = 2,
                                paddingStart = 24,
                                paddingTop = 0,
                                paddingEnd = 8,
                                paddingBottom = 0
                            )
                        )
                    }
                }
            }
        }
    }

    // Locked placeholder list; tapping any survey reports an unqualified user.
    private fun buildSurveyItems(): List<ListItem> {
        // Each placeholder tap posts the unqualified-CTA analytics event and then sends Tracking
        // navigation.
        fun trackUnqualifiedTap() {
            analyticsEvents.value = ImpressionAnalyticsModel(name = "button_tap.survey_unqualified_cta")
            navigation.value = SurveysPortalNavigation.Tracking
        }
        val prefix = resources.getString(R.string.paid_surveys)
        return buildList{
            // The placeholder header has no selection and ignores sort choices.
            add(
                SurveysSortHeaderListItem(
                    id = "id_paid_surveys",
                    title = prefix,
                    options = listOf(
                        resources.getString(R.string.sort_by_payout),
                        resources.getString(R.string.sort_by_time),
                        resources.getString(R.string.all)
                    ),
                    selected = "",
                    onDropdownAppear = {},
                    onSelect = {},
                    headerTextStyle = R.style.sort_header,
                    paddingBottom = 16
                )
            )
            add(
                TextListItem(
                    id = "surveys_blurb",
                    style = R.style.surveys_blurb,
                    isAllCaps = false,
                    text = resources.getString(R.string.surveys_blurb),
                    paddingLeft = dpToPx(24f, resources),
                    paddingRight = dpToPx(24f, resources),
                    paddingBottom = dpToPx(32f, resources)
                )
            )
            // Locked featured card built from positional arguments with empty or zero survey data;
            // its art is picked at random on every build.
            add(
                SurveysPortalFeaturedListItem(
                    "id_locked_featured_survey", "", 0.0, 0, null, null, false,
                    ArtConfigSelector.getRandomForegroundResourceId(),
                    ArtConfigSelector.getRandomDstResourceId(),
                    null,
                    ::trackUnqualifiedTap
                )
            )
            // Four locked tiles with fixed ids, each with random art and the same unqualified tap
            // handler.
            add(
                VerticalStaggeredListItem(
                    id = "id_vertical_staggered_list_item",
                    list = listOf(
                        SurveysPortalSurveyListItem("id_survey_1", "", 0.0, 0, null, null, false,ArtConfigSelector.getRandomDstResourceId(), null, ::trackUnqualifiedTap),
                        SurveysPortalSurveyListItem("id_survey_2", "", 0.0, 0, null, null, false,ArtConfigSelector.getRandomDstResourceId(), null, ::trackUnqualifiedTap),
                        SurveysPortalSurveyListItem("id_survey_3", "", 0.0, 0, null, null, false,ArtConfigSelector.getRandomDstResourceId(), null, ::trackUnqualifiedTap),
                        SurveysPortalSurveyListItem("id_survey_4", "", 0.0, 0, null, null, false,ArtConfigSelector.getRandomDstResourceId(), null, ::trackUnqualifiedTap)
                    ),
                    numRows = 2,
                    paddingStart = 24,
                    paddingTop = 0,
                    paddingEnd = 8,
                    paddingBottom = 0
                )
            )
        }
    }

    /**
     * Sorts in place. Payout sorts highest payout first, time sorts longest first by minutes, and
     * all keeps the incoming order. Any other label falls back to the minutes sort. For payouts
     * 1.0, 3.0 and 2.0 the payout option gives 3.0, 2.0, 1.0. Lists of zero or one item are left
     * untouched.
     */
    private fun sortSurveyList(surveysList: MutableList<Survey>, sortBy: String) {
        when (sortBy) {
            resources.getString(R.string.sort_by_payout) -> if (surveysList.size > 1) surveysList.sortByDescending { it.payout }
            resources.getString(R.string.sort_by_time) -> if (surveysList.size > 1) surveysList.sortByDescending { it.minutes }
            resources.getString(R.string.all) -> return
            else -> if (surveysList.size > 1) surveysList.sortByDescending { it.minutes }
        }
    }

    /**
     * The default sortOrder is the localized all label, so the first load keeps repository order.
     */
    fun fetchSurveys(disableForProd: Boolean, listItemLifecycleListener: ListItemLifecycleListener, sortOrder: String = resources.getString(R.string.all)) {
        loading.value = true
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val offerPortalConfig = configRepository.getOfferPortalConfigDb()
                val placementId = offerPortalConfig?.placementId
                val result = surveysRepository.fetchSurveys(placementId)
                // Branches are tried in order. An empty result with disableForProd false shows the
                // locked placeholder list and the unavailable message; an empty result with
                // disableForProd true falls through to the plain empty state.
                val itemsList = when {
                    !disableForProd && result.isEmpty() -> {
                        messages.value = resources.getString(R.string.surveys_unavailable)
                        buildSurveyItems()
                    }
                    result.isNullOrEmpty() -> createEmptyState()
                    else -> {
                        messages.value = resources.getString(R.string.surveys_available)
                        // The cache and the list that gets sorted are separate filtered lists, so
                        // sorting here does not reorder the cache; orderSurveys always starts from
                        // repository order.
                        surveys = result.filter { survey -> !survey.isClosed }
                        val filteredSurveysList = result.toMutableList().filter { survey -> !survey.isClosed }.toMutableList()
                        sortSurveyList(filteredSurveysList, sortOrder)
                        mapList(filteredSurveysList, listItemLifecycleListener, sortOrder)
                    }
                }

                loading.value = false
                listItems.value = itemsList
            } catch (e: Exception) {
                loading.value = false
                listItems.value = createEmptyState()
                errors.value = e
            }
        }
    }

    /**
     * Sorts a copy of the cached surveys and rebuilds the list from it. Closed flags are not
     * re-checked here, and with no cache the result is the empty state.
     */
    fun orderSurveys(listItemLifecycleListener: ListItemLifecycleListener, sortOrder: String) {
        loading.value = true
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val save = surveys?.toMutableList()
                if (save != null) sortSurveyList(save, sortOrder)
                val sortedSurveysList = mapList(save, listItemLifecycleListener, sortOrder)
                loading.value = false
                listItems.value = sortedSurveysList
            } catch (e: Exception) {
                loading.value = false
                errors.value = e
            }
        }
    }

    // Polls the tracked view holders and accumulates how long each one stays visible.
    fun checkViewHoldersAreVisible() {
        // Setting the flag before launching lets the delayed check below see a takeViewHolderPairs
        // call made during the first 500 ms and exit.
        isVisibilityCheckActive = true
        viewModelScope.launch(Dispatchers.Default) {
            try {
                delay(500L)
                if (! isVisibilityCheckActive) return@launch
                yield()
                while (true) {
                    val currentTimeStamp = nowMillis()
                    // Each impression keeps a timestamp list of visible (FirstVariant) and hidden
                    // (SecondVariant) ticks, appended only when the state changes, and adds up the
                    // seconds from each visible tick to the following hidden tick.
                    viewHolderPairs.forEach { pair ->
                        val isVisible = when (val vh = pair.second) {
                            is FeaturedListItemDelegate.FeaturedListItemViewHolder -> vh.isLabelVisible()
                            is SurveyListItemDelegate.SurveyListItemViewHolder -> vh.isLabelVisible()
                            else -> false
                        }
                        val timeStamp: LongValue = if (isVisible) LongValue.FirstVariant(currentTimeStamp) else LongValue.SecondVariant(currentTimeStamp)
                        when {
                            // A leading hidden tick is dropped, so a list never starts with a
                            // hidden entry; only this branch runs on that pass.
                            pair.first.visibilityTimeStampList.isNotEmpty() &&
                                    pair.first.visibilityTimeStampList[0] is LongValue.SecondVariant -> {
                                pair.first.visibilityTimeStampList.removeAt(0)
                            }
                            pair.first.visibilityTimeStampList.isEmpty() &&
                                    timeStamp is LongValue.FirstVariant -> {
                                pair.first.visibilityTimeStampList.add(timeStamp)
                            }
                            // A visible-to-hidden change closes a span. Visible at 1000 ms and
                            // hidden at 1750 ms adds (1750 - 1000) / 1000 = 0.75 s.
                            pair.first.visibilityTimeStampList.lastOrNull() is LongValue.FirstVariant &&
                                    timeStamp is LongValue.SecondVariant -> {
                                pair.first.totalScreenTime += (timeStamp.value - pair.first.visibilityTimeStampList.last().value) / 1000f
                                pair.first.visibilityTimeStampList.add(timeStamp)
                            }
                            pair.first.visibilityTimeStampList.lastOrNull() is LongValue.SecondVariant &&
                                    timeStamp is LongValue.FirstVariant -> {
                                pair.first.visibilityTimeStampList.add(timeStamp)
                            }
                        }
                        // A total under a quarter second that ends hidden is discarded. Visible at
                        // 1000 ms and hidden at 1200 ms gives 0.2 s, so the time and the
                        // timestamps are reset.
                        if (pair.first.totalScreenTime < 0.25f && pair.first.visibilityTimeStampList.lastOrNull() is LongValue.SecondVariant) {
                            pair.first.totalScreenTime = 0f
                            pair.first.visibilityTimeStampList.clear()
                        }
                    }
                    // Polls every 250 ms; the flag is checked again after each wait, so clearing
                    // it stops the loop within one interval.
                    delay(250)
                    if (! isVisibilityCheckActive) return@launch
                    yield()
                }
            } catch (e: Exception) {
                // Cancellation is recognized only by its message text. Any other exception
                // restarts polling, which sets the flag true again.
                if (!e.message.orEmpty().contains("Job was cancelled")) {
                    checkViewHoldersAreVisible()
                }
            }
        }
    }

    /**
     * An impression is added only if no registered pair has the same servedImpressionId, so the
     * first view holder registered for an impression is kept.
     */
    fun addUniqueViewHolder(pair: Pair<ImpressionAnalyticsModel, RecyclerView.ViewHolder>) {
        viewHolderPairs.find { it.first.servedImpressionId == pair.first.servedImpressionId }
            ?: viewHolderPairs.add(pair)
    }

    /**
     * Stops polling and returns a snapshot of the pairs before emptying the shared list, so the
     * caller keeps the gathered screen times.
     */
    fun takeViewHolderPairs(): List<Pair<ImpressionAnalyticsModel, RecyclerView.ViewHolder>> {
        isVisibilityCheckActive = false
        return viewHolderPairs.toList().also { viewHolderPairs.clear() }
    }

    /**
     * An enabled portal turns impression tracking off in the repository and shows offers.
     * Otherwise polling stops, and the unqualified-CTA flag takes precedence over the
     * surveys-screen flag; if both are false, nothing is navigated.
     */
    fun checkIfCanTrackOfferImpressions(initFromUnqualifiedCta: Boolean, initFromSurveysScreen: Boolean)  {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val portalState = surveysRepository.getSurveyPortalState()
                when (portalState.isEnabled()) {
                    true -> {
                        surveysRepository.updateImpressionTrackingState(false)
                        navigation.value = SurveysPortalNavigation.ShowOffers(initFromUnqualifiedCta, initFromSurveysScreen)
                    }
                    false -> {
                        isVisibilityCheckActive = false
                        when {
                            initFromUnqualifiedCta -> {
                                navigation.value = SurveysPortalNavigation.Tracking
                            }
                            initFromSurveysScreen -> {
                                clearAndNavigateBack()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                errors.value = e
            }
        }
    }

    /**
     * Drops the tracked view holders and passes the last tapped survey's offerId and payout, both
     * null if none was tapped, to Reload. It then clears the selection so a later reload does not
     * repeat them.
     */
    fun clearAndNavigateBack() {
        viewHolderPairs.clear()
        val surveyId = selectedSurvey?.offerId
        val surveyPayout = selectedSurvey?.payout
        selectedSurvey = null
        navigation.value = SurveysPortalNavigation.Reload(surveyId, surveyPayout)
    }
}
