/*
 * Shows a modal screen built from an ATMInfoModalContentModel passed in the fragment arguments.
 * Factory.newInstance stores the model in a Bundle and wraps the fragment in a navigation request.
 * Once the view exists, onViewCreated calls renderModal. renderModal fills the image and text
 * views, sends a screen-view analytics event chosen by the modal type through the host
 * ATMOffersActivity, and wires the close text to the activity's back handling.
 */
package com.atm.sdk.offers.fragments

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.atm.sdk.R
import com.atm.atm.databinding.FragmentInfoModalBinding
import com.atm.sdk.offers.activities.ATMOffersActivity
import com.bumptech.glide.Glide
import app.offers.model.ImpressionAnalyticsModel
import app.navigation.BaseActivity
import app.navigation.BaseFragment
import app.navigation.TransactionBehavior
import app.navigation.Transition
import app.navigation.viewBinding
import app.ui.util.setViewsVisible

class InfoModalFragment: BaseFragment(R.layout.fragment_info_modal) {

    init {
        setLightStatusBar(false)
    }

    private val binding by viewBinding(FragmentInfoModalBinding::bind)

    /**
     * Re-read from the arguments on every access. The key must match the one used in newInstance;
     * otherwise this yields null and renderModal skips all content.
     */
    private val contentModel: ATMInfoModalContentModel? get() {
        return arguments?.getParcelable("extra_info_modal_content_model")
    }

    private fun renderModal() {
        contentModel?.let {
            if (it.imageResourceId != null) {
                binding.modalImage.visibility = View.VISIBLE
                // A size override is applied only when both width and height are set. With only
                // one of them set, the image loads at its own size.
                if (it.overrideImageWidthInPixels != null && it.overrideImageHeightInPixels != null) {
                    Glide.with(binding.modalImage)
                        .load(
                            ResourcesCompat.getDrawable(this.resources, it.imageResourceId, null)
                        )
                        .override(it.overrideImageWidthInPixels, it.overrideImageHeightInPixels).into(binding.modalImage)
                } else {
                    Glide.with(binding.modalImage)
                        .load(
                            ResourcesCompat.getDrawable(this.resources, it.imageResourceId, null)
                        )
                        .into(binding.modalImage)
                }
            } else {
                binding.modalImage.visibility = View.GONE
            }
            binding.closeText.text = it.closeModalText
            binding.headerText.text = it.headerText
            binding.bodyText.text = it.bodyText
            // Whether the CTA view is shown follows whether ctaText is present.
            setViewsVisible(it.ctaText != null, binding.tvCta)
            binding.tvCta.text = it.ctaText
            (it.infoModalType as? ATMInfoModalType.RewardsReturn)?.let { modalType ->
                val impressionAnalyticsModel = ImpressionAnalyticsModel(
                    name = "screen_view.rewards_close_modal",
                    // amounts are only reported when at least one of them is present
                    data = if (modalType.amount != null || modalType.originalAmount != null) {
                        mutableMapOf<String, String>().apply {
                            // For example, amount "5" with no originalAmount gives the map
                            // {amount=5}.
                            modalType.amount?.let { amount -> put("amount", amount) }
                            modalType.originalAmount?.let { originalAmount -> put("original_amount", originalAmount) }
                        }
                    } else {
                        null
                    }
                )
                (activity as ATMOffersActivity).sendImpressionAnalytics(
                    impressionAnalyticsModel
                )
            } ?: (it.infoModalType as? ATMInfoModalType.SurveyReturn)?.let {
                // Reached only for the SurveyReturn type, which sends the survey event with no
                // data. Like the rewards branch, it casts the host to ATMOffersActivity without a
                // safe cast, so any other host activity throws ClassCastException.
                val impressionAnalyticsModel = ImpressionAnalyticsModel(
                    name = "screen_view.survey_close_modal",
                )
                (activity as ATMOffersActivity).sendImpressionAnalytics(
                    impressionAnalyticsModel
                )
            }
        }
        // The close listener is set even when there is no content model, so the close text still
        // responds.
        binding.closeText.setOnClickListener {  onCloseClicked(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rendering waits until here because the view binding needs the created view.
        renderModal()
    }

    /**
     * Uses a safe cast, so a tap does nothing when the fragment is hosted outside
     * ATMOffersActivity.
     */
    private fun onCloseClicked(view: View) {
        (activity as? ATMOffersActivity)?.onBackPressed()
    }

    companion object Factory {
        /**
         * Adds the fragment over the current one rather than replacing it, with a scale
         * transition, the tag InfoModalFragment and a back-stack entry.
         */
        fun newInstance(contentModel: ATMInfoModalContentModel): BaseActivity.Nav {
            return BaseActivity.Nav(
                InfoModalFragment().apply {
                    this.arguments = Bundle().apply {
                        putParcelable(
                            "extra_info_modal_content_model",
                            contentModel
                        )
                    }
                },
                tag = "InfoModalFragment",
                addToBackStack = true,
                transition = Transition.Scale,
                fragmentTransaction = TransactionBehavior.Add
            )
        }
    }
}
