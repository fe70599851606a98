/*
 * Builds the list model behind an offer's detail screen and reacts to its taps. fetchOffer loads
 * the offer and an experiment flag, then picks a config and the sections to open at first. It
 * hands them to buildItems, which makes the ordered list items on a background dispatcher, and
 * posts the result to offerItems. Each expandable section gets a click lambda that posts an
 * analytics model to impressionModel, then calls toggleExpandedSection. That flips the section id
 * in the expanded-id list and has remapList rebuild and repost the whole list. One-off results and
 * requests go out through uiState, and isLoading and error track the async work.
 */
package com.atm.sdk.offers.viewmodels

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core2.ActiveExperimentRepository
import app.core2.FeatureFlag
import app.core2.OfferPortalConfigRepository
import io.reactivex.disposables.CompositeDisposable
import app.graphql.types.MonetizedProgressStatus
import app.graphql.types.PartnerRewardType
import app.list.items.BarListItem
import app.list.items.TextListItem
import app.listitems.DrippedRewardsComposable2ListItem
import app.listitems.HorizontalTwoTextListItem
import app.listitems.RewardsPortalExpandableTextSectionListItem
import app.offers.formatOfferValue
import app.offers.model.ImpressionAnalyticsModel
import app.offers.model.PartnerOffer
import app.offers.repository.RewardsPortalRepository
import app.ui.util.dpToPx
import com.atm.sdk.offers.list_items.models.ExpandableTextSectionType
import com.atm.sdk.offers.list_items.models.OfferHistoryItem
import com.atm.sdk.shared.models.OfferPortalConfig
import com.atm.sdk.shared.models.PartnerOfferTag
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offers.R
import offers.OfferLayoutIds
import offers.OffersSdk
import rewards.lists.ListItem
import java.util.Date

class RewardsPortalOfferDetailViewModel(
    val resources: Resources,
    val rewardsPortalRepository: RewardsPortalRepository,
    val offerPortalConfigRepository: OfferPortalConfigRepository,
    val activeExperimentRepository: ActiveExperimentRepository
): ViewModel() {
    /**
     * Single outlet for every ActionEvent this class emits: flag results from fetchOffer and
     * favoritePartner, call or open requests from onOfferClicked, and URL opens from the terms
     * section.
     */
    val uiState: MutableLiveData<ActionEvent> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val offerItems: MutableLiveData<List<ListItem>> = MutableLiveData()
    /**
     * Set directly by setImpressionAnalytics and by each expandable section's click lambda just
     * before the section toggles.
     */
    val impressionModel: MutableLiveData<ImpressionAnalyticsModel?> = MutableLiveData()
    val partnerOffer: MutableLiveData<PartnerOffer> = MutableLiveData()
    val offerAndIds: MutableLiveData<Triple<PartnerOffer, String?, String?>> = MutableLiveData()
    val error: MutableLiveData<Throwable> = MutableLiveData()
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Holds the rebuild last launched by remapList, so the next toggle can cancel it before it
     * posts an older list over a newer one.
     */
    private var remapJob: Job? = null

    companion object {
        /**
         * Used as raw padding on list items; the header row's bottom padding adds 2 to it, giving
         * 10.
         */
        const val ITEM_SPACING = 8
    }

    /**
     * Returns (earned, possible, drip fraction). The money sums count only FIXED entries, but the
     * fraction counts completed entries across all entries of any type. Example: FIXED 5.0
     * COMPLETED, FIXED 10.0 not completed, and one non-FIXED COMPLETED entry give earned 5.0,
     * possible 15.0 and fraction 2/3, about 0.667.
     */
    private fun computeRewardTotals(offer: PartnerOffer): Triple<Double, Double, Float> {
        var possibleRewardValue = 0.0
        var earnedSoFar = 0.0
        var dripPercentage = 0F

        // Get the money to be displayed
        offer.myMonetizedProgress
            .filter {
                it.rewardTypeEnum == PartnerRewardType.FIXED
            }.forEach { monetizedProgress ->
                possibleRewardValue += monetizedProgress.rewardAmount
                if (monetizedProgress.status == MonetizedProgressStatus.COMPLETED) {
                    earnedSoFar += monetizedProgress.rewardAmount
                }
            }

        // With no progress entries the count would be zero, so the fraction stays 0 instead of
        // being divided out.
        if (offer.myMonetizedProgress.isNotEmpty()) {
            val length = offer.myMonetizedProgress.count { it.status == MonetizedProgressStatus.COMPLETED }
            dripPercentage = length.toFloat() / offer.myMonetizedProgress.count().toFloat()
        }
        return Triple(earnedSoFar, possibleRewardValue, dripPercentage)
    }

    override fun onCleared() {
        // Releases the Rx subscriptions; coroutines started in viewModelScope are cancelled by
        // that scope itself when the ViewModel is cleared.
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Runs on the main dispatcher, so every LiveData write below uses value, not postValue; only
     * buildItems moves to a background dispatcher.
     */
    fun fetchOffer(offerId: String, servedImpressionId: String, fromSearch: Boolean, tag: PartnerOfferTag?) {
        isLoading.value = true
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val offer = rewardsPortalRepository.fetchOfferById(offerId, servedImpressionId)
                // Read once per fetch; it decides both whether minimal details apply and which
                // sections start expanded.
                val minimalTransactionsEnabled = activeExperimentRepository.isExperimentEnabled(FeatureFlag.MinimalOfferDetailFlag.key)

                // Posted before the list is built, so observers get the offer even if building the
                // items throws later.
                partnerOffer.value = offer

                // A native-offer link routes at once on the SDK's session and stores no config,
                // so the session's config comes first, as on the search screen.
                val config = OffersSdk.offerConfig ?: offerPortalConfigRepository.getOfferPortalConfigDb()

                // FlagCleared carries whether the offer's potential reward has a positive amount.
                uiState.value = ActionEvent.FlagCleared(
                    offer.partnerOfferPotentialReward.hasPositiveAmount
                )


                // Show minimal if ff is enabled AND the partner this offer belongs to isn't favorited
                val shouldShowMinimalTransactions = minimalTransactionsEnabled && !offer.partner.favorite

                // These ids must match the item ids buildItems checks with contains. A completed
                // offer opens its history, and the flag opens About and Terms. History is only
                // drawn for a positive reward, so its id can sit in the list with no section to
                // open.
                val expandedSectionIds = mutableListOf<String>()
                if (offer.completedAt != null) {
                    expandedSectionIds.add("id_expandable_text_offer_history")
                }

                if (minimalTransactionsEnabled) {
                    expandedSectionIds.add("id_expandable_text_about")
                    expandedSectionIds.add("id_expandable_text_terms")
                }

                val offers = buildItems(offer, shouldShowMinimalTransactions, config, expandedSectionIds,fromSearch, tag)
                // Loading is cleared before the items are posted, and the catch clears it too, so
                // it does not stay true once the fetch or build has thrown.
                isLoading.value = false

                offerItems.value = offers
            } catch (e: Exception) {
                isLoading.value = false
                error.value = e
            }
        }
    }

    /**
     * A null result counts as not favorited, and any exception also posts FlagSet(false), so
     * observers get the same event for failure and for an unfavorited partner.
     */
    fun favoritePartner(partnerId: String) {
        isLoading.value = true
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val isFavorite = rewardsPortalRepository.favoritePartner(partnerId)
                isLoading.value = false
                uiState.value = ActionEvent.FlagSet(isFavorite == true)
            } catch (e: Exception) {
                isLoading.value = false
                uiState.value = ActionEvent.FlagSet(false)
            }
        }
    }



    fun onOfferClicked(partnerOffer: PartnerOffer) {
        val ctaLink = partnerOffer.details.ctaUrl
        if (ctaLink.startsWith("tel:")) {
            this.uiState.value = ActionEvent.CallRequested(ctaLink.split("/").last())
        } else {
            this.uiState.value = ActionEvent.PartnerOfferOpened(partnerOffer)
        }
    }

    fun setImpressionAnalytics(impressionAnalyticsModel: ImpressionAnalyticsModel) {
        impressionModel.value = impressionAnalyticsModel
    }

    /**
     * Rebuilds and reposts the list after a toggle, keeping the offer, flags, config and tag of
     * the build it came from.
     */
    private fun remapList(
        offer: PartnerOffer,
        isMinimalDetails: Boolean,
        config: OfferPortalConfig?,
        expandedSectionIds: MutableList<String>,
        isSearchRequest: Boolean,
        tag: PartnerOfferTag?
        ) {
        // Only the latest rebuild may post, so a rapid second toggle drops the first one's pending
        // result.
        remapJob?.cancel()
        remapJob = viewModelScope.launch(Dispatchers.Main) {
            try {
                // The copy gives each rebuilt list its own id list. The new items' click lambdas
                // capture it, so their toggles change that copy and not the list an older or
                // cancelled build still holds.
                val offers = buildItems(offer, isMinimalDetails, config, expandedSectionIds.toMutableList(), isSearchRequest, tag)
                offerItems.value = offers
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = e
            }
        }
    }

    /**
     * Returns items in a fixed order: header and description for offers not yet completed, then
     * the timeline, bar and drip, bar, About, bar, history for a positive reward, bar, and finally
     * terms and a closing bar when there is disclosure text.
     */
    private suspend fun buildItems(
        offer: PartnerOffer,
        isMinimalDetails: Boolean,
        config: OfferPortalConfig?,
        expandedSectionIds: MutableList<String>,
        isSearchRequest: Boolean,
        tag: PartnerOfferTag?
    ) =
        withContext(Dispatchers.Default) {
            val offerDetailList = mutableListOf<ListItem>()
            // Header and description appear only while the offer is not completed.
            if (offer.completedAt == null) {
                val partnerName = offer.partner.name
                val potentialReward = offer.formatOfferValue()
                offerDetailList.add(
                    HorizontalTwoTextListItem(
                        "id_offer_detail_header",
                        leftCopy = partnerName,
                        rightCopy = potentialReward,
                        leftWeight = 1.0f,
                        paddingStart = resources.getInteger(OfferLayoutIds.divider),
                        paddingTop = ITEM_SPACING,
                        paddingEnd = resources.getInteger(OfferLayoutIds.footer),
                        paddingBottom = ITEM_SPACING + 2
                    )
                )
                // The offer title is shown as a description unless only minimal details are requested
                if (!isMinimalDetails) {
                    offerDetailList.add(
                        TextListItem(
                            "id_details_description",
                            R.style.description,
                            offer.details.description,
                            paddingLeft = dpToPx(resources.getInteger(OfferLayoutIds.divider), resources),
                            paddingRight = dpToPx(resources.getInteger(OfferLayoutIds.footer), resources),
                            paddingBottom = dpToPx(16.0f, resources),
                            isAllCaps = false
                        )
                    )
                }
            }

            // The timeline row exists only when expectedRewardTimeline is non-null; its value is
            // shown as it stands.
            offer.expectedRewardTimeline?.let {
                offerDetailList.add(
                    HorizontalTwoTextListItem(
                        "id_expected_reward_timeline",
                        leftCopy = resources.getString(R.string.averagePayoutTime),
                        leftCopyStyle = R.style.timelineTitle,
                        rightCopy = it,
                        rightCopyStyle = R.style.amount,
                        leftWeight = null,
                        spacerWidth = ITEM_SPACING,
                        paddingStart = resources.getInteger(OfferLayoutIds.divider),
                        paddingTop = ITEM_SPACING,
                        paddingEnd = resources.getInteger(OfferLayoutIds.footer),
                        paddingBottom = 16
                    )
                )
            }

            // The drip fraction is discarded here; only the two amounts feed the dripped-rewards
            // item.
            val (earnedSoFar: Double, possibleRewardValue: Double, _) = computeRewardTotals(offer)

            // return@run leaves only this labeled block, so building carries on with the separator
            // and sections below.
            заголовок@ run {
                val barColor = R.color.barColor

                // If any progress entry has maxCompletionTimes of -1, both the bar and the
                // dripped-rewards item are left out.
                if (offer.myMonetizedProgress.any() { it.maxCompletionTimes == -1 }) return@run

                // Add an line between the description and the reward drip
                offerDetailList.add(
                    BarListItem(
                        "id_bar_0",
                        color = barColor,
                        height = 3,
                        marginBottom = 8.0F
                    )
                )

                // Get the money to be displayed
                offerDetailList.add(
                    DrippedRewardsComposable2ListItem(
                        "id_dripped_rewards",
                        earnedSoFar,
                        possibleRewardValue,
                        offer.myMonetizedProgress
                    )
                )
            }

            // Separator before the about section
            val barColor = R.color.barColor
            offerDetailList.add(
                BarListItem(
                    "id_bar_1",
                    color = barColor,
                    height = 3
                )
            )


            // About Section
            val expandedSectionIdId = "id_expandable_text_about"
            // The section is open when its id is in the expanded list; a missing partner
            // description becomes an empty string.
            val aboutSectionType = ExpandableTextSectionType.About(
                expandedSectionIds.contains(expandedSectionIdId),
                offer.partner.description ?: ""
            )
            // Posts the analytics model, then toggles. The map always holds section, partner_id,
            // partner_offer_id and search_endpoint as "true" or "false". amount and
            // original_amount are added only for a positive reward, and tag and tag_id only for
            // non-null fields. The lambda captures this build's expandedSectionIds, so later
            // toggles build on it.
            val onAboutClick = {sectionId: String -> impressionModel.value = ImpressionAnalyticsModel(name = "button_tap.earn_more_offer_section",
                data = mutableMapOf(
                    "section" to "About",
                    "partner_id" to offer.partner.id,
                    "partner_offer_id" to offer.id,
                    "search_endpoint" to "$isSearchRequest"
                ).apply {
                    offer.partnerOfferPotentialReward.takeIf { it.hasPositiveAmount }?.apply {
                        put("amount", amount.toString())
                        put("original_amount", originalAmount.toString())
                    }
                    tag?.apply {
                        label?.let { put("tag", it) }
                        key?.let { put("tag_id", it) }
                    }
                }
            )
                toggleExpandedSection(
                    sectionId,
                    offer,
                    isMinimalDetails,
                    config,
                    expandedSectionIds,
                    isSearchRequest,
                    tag
                )
            }
            offerDetailList.add(
                RewardsPortalExpandableTextSectionListItem(
                    expandedSectionIdId,
                    aboutSectionType,
                    onClick = onAboutClick,
                    paddingStart = resources.getInteger(OfferLayoutIds.divider),
                    paddingTop = resources.getInteger(OfferLayoutIds.body),
                    paddingEnd = resources.getInteger(OfferLayoutIds.footer),
                    paddingBottom = resources.getInteger(OfferLayoutIds.header)
                )
            )
            offerDetailList.add(
                BarListItem(
                    "id_bar_2",
                    color = barColor,
                    height = 3
                )
            )

            // Offer History Button
            if (offer.partnerOfferPotentialReward.hasPositiveAmount) {
                // The whole history section exists only when the potential reward has a positive
                // amount.
                val expandedOfferHistoryItemId = "id_expandable_text_offer_history"
                // Full rows need the config flag to be exactly true; a null config falls to the
                // placeholder. In full rows a missing date becomes the current time, a missing
                // category "", and a missing amount 0.0. Otherwise there is a single "no activity"
                // row with no date.
                val offerHistoryItems = if (config?.showOfferDetailHistoryItemFullDetails == true) {
                    offer.myTransactions.map {
                        OfferHistoryItem(
                            it.date ?: Date(),
                            it.category?.label ?: "",
                            it.amount ?: 0.0
                        )
                    }
                } else {
                    mutableListOf(
                        OfferHistoryItem(
                            null,
                            resources.getString(R.string.noActivityYet),
                            0.0
                        )
                    )
                }

                val offerHistoryButtonType = ExpandableTextSectionType.OfferHistory(
                    expandedSectionIds.contains(expandedOfferHistoryItemId),
                    offerHistoryItems
                )
                // Same analytics payload and toggle as About, with the section named "Offer
                // History".
                val onOfferHistoryClick = {sectionId: String -> impressionModel.value = ImpressionAnalyticsModel(name = "button_tap.earn_more_offer_section",
                    data = mutableMapOf(
                        "section" to "Offer History",
                        "partner_id" to offer.partner.id,
                        "partner_offer_id" to offer.id,
                        "search_endpoint" to "$isSearchRequest"
                    ).apply {
                        offer.partnerOfferPotentialReward.takeIf { it.hasPositiveAmount }?.apply {
                            put("amount", amount.toString())
                            put("original_amount", originalAmount.toString())
                        }
                        tag?.apply {
                            label?.let { put("tag", it) }
                            key?.let { put("tag_id", it) }
                        }
                    }
                )
                    toggleExpandedSection(
                        sectionId,
                        offer,
                        isMinimalDetails,
                        config,
                        expandedSectionIds,
                        isSearchRequest,
                        tag
                    )
                }
                offerDetailList.add(
                    RewardsPortalExpandableTextSectionListItem(
                        expandedOfferHistoryItemId,
                        offerHistoryButtonType,
                        onClick = onOfferHistoryClick,
                        paddingStart = resources.getInteger(OfferLayoutIds.divider),
                        paddingTop = resources.getInteger(OfferLayoutIds.body),
                        paddingEnd = resources.getInteger(OfferLayoutIds.footer),
                        paddingBottom = resources.getInteger(OfferLayoutIds.header)
                    )
                )
            }

            // Terms and Conditions Button
            offerDetailList.add(
                BarListItem(
                    "id_bar_3",
                    color = barColor,
                    height = 3
                )
            )
            // Terms and the closing bar appear only for non-empty disclosure markdown, so without
            // terms the list ends at the bar before this check.
            if (offer.details.disclosureMd.isNotEmpty()) {
                val expandedTermsItemId = "id_expandable_text_terms"
                val termsAndConditionsButtonType =
                    ExpandableTextSectionType.TermsAndConditions(
                        expandedSectionIds.contains(expandedTermsItemId),
                        offer.details.disclosureMd
                    )

                // Same analytics payload and toggle as the other sections, with the section named
                // "Terms & Conditions".
                val onTermsClick =
                    { sectionId: String -> impressionModel.value = ImpressionAnalyticsModel(name = "button_tap.earn_more_offer_section",
                        data = mutableMapOf(
                            "section" to "Terms & Conditions",
                            "partner_id" to offer.partner.id,
                            "partner_offer_id" to offer.id,
                            "search_endpoint" to "$isSearchRequest"
                        ).apply {
                            offer.partnerOfferPotentialReward.takeIf { it.hasPositiveAmount }?.apply {
                                put("amount", amount.toString())
                                put("original_amount", originalAmount.toString())
                            }
                            tag?.apply {
                                label?.let { put("tag", it) }
                                key?.let { put("tag_id", it) }
                            }
                        }
                    )
                        toggleExpandedSection(
                            sectionId,
                            offer,
                            isMinimalDetails,
                            config,
                            expandedSectionIds,
                            isSearchRequest,
                            tag
                        )
                    }

                // A separate handler, passed as onTermsClick. It posts UrlOpened with whatever
                // string the item gives it, with no analytics and no toggle.
                val onTermsClickFunc =
                    { sectionId: String -> uiState.value = ActionEvent.UrlOpened(sectionId) }

                offerDetailList.add(
                    RewardsPortalExpandableTextSectionListItem(
                        expandedTermsItemId,
                        termsAndConditionsButtonType,
                        onClick = onTermsClick,
                        paddingStart = resources.getInteger(OfferLayoutIds.divider),
                        paddingTop = resources.getInteger(OfferLayoutIds.body),
                        paddingEnd = resources.getInteger(OfferLayoutIds.footer),
                        paddingBottom = resources.getInteger(OfferLayoutIds.header),
                        onTermsClick = onTermsClickFunc
                    )
                )

                // End with a simple horizontal line separator
                offerDetailList.add(
                    BarListItem(
                        "id_bar_4",
                        color = barColor,
                        height = 3
                    )
                )
            }

            // The finished list is the value of withContext, and so what buildItems returns to its
            // caller.
            offerDetailList
        }

    /**
     * Flips the section's membership: a present id is removed and an absent one added, so the
     * contains check keeps ids unique. It then rebuilds the list with the same id list so the new
     * items show the new open or closed state.
     */
    private fun toggleExpandedSection(
        sectionId: String,
        offer: PartnerOffer,
        isMinimalDetails: Boolean,
        config: OfferPortalConfig?,
        expandedSectionIds: MutableList<String>,
        isSearchRequest: Boolean,
        tag: PartnerOfferTag?
    ) {
        if (expandedSectionIds.contains(sectionId)) {
            expandedSectionIds.remove(sectionId)
        } else {
            expandedSectionIds.add(sectionId)
        }

        remapList(offer, isMinimalDetails, config, expandedSectionIds, isSearchRequest, tag)
    }

}
