/*
 * Shows one rewards-portal offer. On view creation it reports a detail-screen impression built
 * from its arguments, subscribes to the view model, and then asks the view model to fetch the
 * offer. The view model's items fill the recycler, and the partner offer drives the favourite icon
 * and the CTA button. One-shot uiState events open links, place calls or refetch after a favourite
 * change. newInstance packs the arguments under the same keys that onViewCreated and fetchOffer
 * read back.
 */
package com.atm.sdk.offers.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.navigation.BaseActivity
import app.navigation.BaseFragment
import app.navigation.TransactionBehavior
import app.navigation.Transition
import app.navigation.viewBinding
import app.graphql.types.PartnerOfferCtaClickBehavior
import app.offers.model.ImpressionAnalyticsModel
import app.ui.binding2.ScreenBinding
import app.ui.util.callPhone
import com.atm.sdk.offers.activities.ATMOffersActivity
import com.atm.sdk.offers.data.models.Partner
import com.atm.sdk.offers.viewmodels.ActionEvent
import com.atm.sdk.offers.viewmodels.RewardsPortalOfferDetailViewModel
import com.atm.sdk.shared.models.PartnerOfferTag
import offers.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One offer of the rewards portal: the list its view model builds (header, reward progress, about,
 * history, terms), a favourite toggle for the offer's partner, and the offer's CTA, which opens its
 * link or calls its number.
 */
class RewardsPortalOfferDetailFragment : BaseFragment(R.layout.screen) {

    /**
     * The view model outlives the view, so its LiveData hands the last offer, items and events to
     * a recreated view.
     */
    private val viewModel: RewardsPortalOfferDetailViewModel by viewModel()
    private val binding by viewBinding(ScreenBinding::bind)

    /**
     * The host must be ATMOffersActivity, because each activity cast in this class throws
     * otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // A missing partner gives null here, and partnerId is then sent as null.
        val partner = args.getParcelable<Partner>(EXTRA_PARTNER)
        (activity as ATMOffersActivity).sendImpressionAnalytics(
            ImpressionAnalyticsModel(
                name = "screen_view.earn_more_offer_detail",
                partnerOfferId = args.getString(EXTRA_OFFER_ID),
                servedImpressionId = args.getString(EXTRA_SERVED_IMPRESSION_ID),
                partnerId = partner?.id,
                data = mutableMapOf<String, String>().apply {
                    // categoryId defaults to null in newInstance, and bundleOf stores that null,
                    // so getString returns null and no category_id key is sent.
                    args.getString(EXTRA_CATEGORY_ID)?.let { put("category_id", it) }
                    // Amounts are reported only when the reward has one, as on the portal's taps.
                    if (args.getBoolean(EXTRA_HAS_AMOUNT)) {
                        // If hasAmount is false and amount is "5", no amount key is sent at all.
                        // If hasAmount is true, both strings are sent exactly as stored.
                        args.getString(EXTRA_AMOUNT)?.let { put("amount", it) }
                        args.getString(EXTRA_ORIGINAL_AMOUNT)?.let { put("original_amount", it) }
                    }
                }
            )
        )
        observeViewModel()
        // fetchOffer also runs on FlagSet, which is why it rereads the arguments each time instead
        // of keeping them.
        fetchOffer()
    }

    private fun fetchOffer() {
        // Missing offer or impression ids reach the view model as empty strings, not null.
        // fromSearch reads as false when absent, and tag may be null.
        val args = requireArguments()
        viewModel.fetchOffer(
            args.getString(EXTRA_OFFER_ID).orEmpty(),
            args.getString(EXTRA_SERVED_IMPRESSION_ID).orEmpty(),
            args.getBoolean(EXTRA_FROM_SEARCH),
            args.getParcelable(EXTRA_TAG)
        )
    }

    private fun observeViewModel() {
        // Each emission replaces the recycler's items with the latest list.
        viewModel.offerItems.observe(viewLifecycleOwner) { binding.recyclerView.submitItems(it) }
        // The icon and button listeners are set again on every emission, so they always act on the
        // latest offer. The icon shows full alpha for a favourite and 0.4 otherwise.
        viewModel.partnerOffer.observe(viewLifecycleOwner) { offer ->
            binding.iconTwo.alpha = if (offer.partner.favorite) 1f else 0.4f
            // The toggle's outcome comes back as FlagSet, which refetches the offer so the alpha
            // follows the partner's new state.
            binding.iconTwo.setOnClickListener { viewModel.favoritePartner(offer.partner.id) }
            binding.actionButton.text = offer.details.ctaTitle
            // The click goes to the view model, and the link or call then arrives through the
            // uiState events below.
            binding.actionButton.setOnClickListener { viewModel.onOfferClicked(offer) }
        }
        // A null model is skipped by the let, including the null written right after each send.
        viewModel.impressionModel.observe(viewLifecycleOwner) { model ->
            model?.let {
                (activity as ATMOffersActivity).sendImpressionAnalytics(it)
                // Clearing the value keeps a recreated view from resending the same impression
                // when LiveData replays its latest value.
                viewModel.impressionModel.value = null
            }
        }
        // Event types not listed fall to the else branch and do nothing.
        viewModel.uiState.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ActionEvent.PartnerOfferOpened ->
                    (activity as ATMOffersActivity).openUrl(event.partnerOffer.details.ctaUrl, event.partnerOffer.ctaClickBehavior)
                is ActionEvent.UrlOpened -> (activity as ATMOffersActivity).openUrl(event.url, PartnerOfferCtaClickBehavior.INTERNAL_BROWSER)
                is ActionEvent.CallRequested -> callPhone(activity, event.phoneNumber)
                // the partner's favourite as the API now holds it
                is ActionEvent.FlagSet -> fetchOffer()
                else -> Unit
            }
        }
        observeErrors(viewModel.error)
    }

    /**
     * newInstance writes these keys and the fragment reads them back. Renaming a key on one side
     * only makes the reads return null or their defaults.
     */
    companion object {
        private const val EXTRA_OFFER_ID = "extra_offer_id"
        private const val EXTRA_SERVED_IMPRESSION_ID = "extra_served_impression_id"
        private const val EXTRA_PARTNER = "extra_partner"
        private const val EXTRA_HAS_AMOUNT = "extra_has_amount"
        private const val EXTRA_AMOUNT = "extra_amount"
        private const val EXTRA_ORIGINAL_AMOUNT = "extra_original_amount"
        private const val EXTRA_TAG = "extra_tag"
        private const val EXTRA_CATEGORY_ID = "extra_category_id"
        private const val EXTRA_FROM_SEARCH = "extra_from_search"

        /**
         * Returns a Nav that replaces the current fragment with a slide-left transition, tagged
         * with the class name.
         */
        fun newInstance(
            offerId: String,
            servedImpressionId: String,
            partner: Partner,
            hasAmount: Boolean,
            amount: String,
            originalAmount: String,
            tag: PartnerOfferTag? = null,
            categoryId: String? = null,
            fromSearch: Boolean = false,
        ) = BaseActivity.Nav(
            fragment = RewardsPortalOfferDetailFragment().apply {
                // The null defaults for tag and categoryId are stored as null entries and read
                // back as null.
                arguments = bundleOf(
                    EXTRA_OFFER_ID to offerId,
                    EXTRA_SERVED_IMPRESSION_ID to servedImpressionId,
                    EXTRA_PARTNER to partner,
                    EXTRA_HAS_AMOUNT to hasAmount,
                    EXTRA_AMOUNT to amount,
                    EXTRA_ORIGINAL_AMOUNT to originalAmount,
                    EXTRA_TAG to tag,
                    EXTRA_CATEGORY_ID to categoryId,
                    EXTRA_FROM_SEARCH to fromSearch,
                )
            },
            tag = "RewardsPortalOfferDetailFragment",
            transition = Transition.SlideLeft,
            fragmentTransaction = TransactionBehavior.Replace,
        )
    }
}
