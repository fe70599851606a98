/*
 * Shows a modal built from an ATMInfoModalContentModel kept in the fragment arguments: an optional
 * Lottie animation or drawable, close, header and body text, and an optional CTA whose tap action
 * and analytics depend on the modal type. newInstance stores the model, then onViewCreated calls
 * renderModal to draw and wire the views, followed by observeViewModel. Some CTA taps only ask the
 * ViewModel for data. The results come back through tutorialPagesLive or linkUrl, whose observers
 * act on them and reset them to null. The host activity is cast to several activity types, and a
 * cast that doesn't match does nothing.
 */
package com.atm.atm.features.dashboard.fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentInfoModalBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.activities.DashboardEvent
import com.atm.atm.features.dashboard.activities.ShareButtonVariant
import com.atm.atm.features.dashboard.viewmodels.ATMInfoModalViewModel
import com.atm.atm.features.landing.activities.LandingActivity
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.features.registration.activities.TutorialActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.WebViewActivity
import com.atm.atm.shared.util.openPlayStoreApp
import com.atm.atm.shared.util.saveBooleanPreference
import com.atm.atm.shared.util.sendScreenEvent
import common.PushNotificationHelper
import app.common.ReferralLinkCreator
import earn.ui.EarnFragment
import id.ActionButtonListener
import com.bumptech.glide.Glide
import javax.inject.Inject
import app.common.viewmodel.viewBinding
import app.ui.util.openLink
import app.ui.util.setViewsVisible

/**
 * Fragment that displays an animation or image with a headline, body text, and CTA.
 */
class InfoModalFragment : BaseFragment(R.layout.fragment_info_modal), ActionButtonListener {
    /**
     * Runs at construction, so the flag is set before any lifecycle callback such as
     * onViewCreated.
     */
    init {
        setStatusBarFlag(false)
    }

    /**
     * Must be injected before viewModel is first read; the lazy delegate first builds the
     * ViewModel inside renderModal.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to this fragment through ViewModelProvider(this), so observers and CTA calls share
     * one instance for the fragment's life.
     */
    private val viewModel: ATMInfoModalViewModel by lazy { ViewModelProvider(this, viewModelFactory)[ATMInfoModalViewModel::class.java] }
    private val binding by viewBinding(FragmentInfoModalBinding::bind)

    /**
     * Re-read from the arguments on every access; null when the fragment was made without
     * newInstance, and then no content is rendered.
     */
    private val contentModel: ATMInfoModalContentModel?
        get() = arguments?.getParcelable(EXTRA_INFO_MODAL_CONTENT_MODEL)

    /**
     * Each safe cast gives null for a host of another type, so its onBackPressed is skipped; a
     * host of none of these types is left as it is.
     */
    private fun popHostBack() {
        (activity as? RegistrationActivity)?.onBackPressed()
        (activity as? DashboardActivity)?.onBackPressed()
        (activity as? LandingActivity)?.onBackPressed()
    }

    /**
     * For a registration host, the dark overlay that renderModal turns on is hidden before the
     * pop.
     */
    override fun popFragmentBackStack() {
        (activity as? RegistrationActivity)?.run {
            setDarkOverlayVisible(false)
            supportFragmentManager.popBackStack()
        }
        (activity as? DashboardActivity)?.supportFragmentManager?.popBackStack()
        (activity as? LandingActivity)?.supportFragmentManager?.popBackStack()
    }

    private fun renderModal() {
        (activity as? RegistrationActivity)?.setDarkOverlayVisible(true)

        // The local copy lets the compiler smart-cast the nullable properties below, and it reads
        // the arguments once per render.
        val contentModel = contentModel

        if (contentModel != null) {
            // An animation path wins over an image; with both set, the animation shows and the
            // image stays hidden.
            if (contentModel.lottieAssetPath != null) {
                with(binding.animationView) {
                    visibility = View.VISIBLE
                    binding.modalImage.visibility = View.GONE
                    setAnimation(contentModel.lottieAssetPath)
                }
            } else if (contentModel.imageResourceId == null) {
                // With neither an animation nor an image, both views are hidden and the modal
                // shows text only.
                binding.animationView.visibility = View.GONE
                binding.modalImage.visibility = View.GONE
            } else {
                binding.animationView.visibility = View.GONE
                binding.modalImage.visibility = View.VISIBLE

                // Resize the image only when both override dimensions are given
                if (contentModel.overrideImageWidthInPixels != null && contentModel.overrideImageHeightInPixels != null) {
                    // The drawable is resolved here and Glide scales it to the given pixel size;
                    // for example, 200 and 120 give a 200×120 px image.
                    Glide.with(binding.modalImage)
                        .load(ResourcesCompat.getDrawable(resources, contentModel.imageResourceId, null))
                        .override(
                            contentModel.overrideImageWidthInPixels,
                            contentModel.overrideImageHeightInPixels,
                        )
                        .into(binding.modalImage)
                } else {
                    // Without both overrides, Glide sizes the drawable to the ImageView.
                    Glide.with(binding.modalImage)
                        .load(ResourcesCompat.getDrawable(resources, contentModel.imageResourceId, null))
                        .into(binding.modalImage)
                }
            }

            with(binding) {
                closeText.setText(contentModel.closeModalText)
                headerText.setText(contentModel.headerText)
                bodyText.setText(contentModel.bodyText)

                // The CTA is shown only when ctaText is non-null; a modal without it never shows
                // the listener set below.
                setViewsVisible(contentModel.ctaText != null, tvCta)
                tvCta.setText(contentModel.ctaText)
                // Events named screen_view are sent as soon as the modal renders, and CTA
                // listeners act only on tap. Types that fall to else get no CTA listener.
                when (contentModel.infoModalType) {
                    is ATMInfoModalType.NewUserIntroModal -> {
                        tvCta.setOnClickListener {
                            // The preference is saved before publishTutorialPages, so it is already set
                            // if the tutorial opens from the tutorialPagesLive observer.
                            context?.saveBooleanPreference("has_seen_intro_tutorial", true)
                            // The pages arrive asynchronously through tutorialPagesLive, where
                            // observeViewModel opens the tutorial.
                            viewModel.publishTutorialPages()
                        }
                    }

                    is ATMInfoModalType.WalletWelcomeModal -> {
                        // Saved at render time rather than on tap, so closing the modal still
                        // counts as having seen it.
                        context?.saveBooleanPreference("has_seen_welcome_modal", true)
                        tvCta.setOnClickListener { (activity as? DashboardActivity)?.navigate(EarnFragment.defaultInstance) }
                    }

                    is ATMInfoModalType.PendingTransactionsModal, ATMInfoModalType.AccountSettingsFieldLocked -> {
                        // One listener serves both types and opens the customer portal URL in the
                        // in-app web view, without the third option.
                        tvCta.setOnClickListener {
                            context?.run {
                                WebViewActivity.start(this, resources.getString(R.string.atm_customer_portal_url), false)
                            }
                        }
                    }

                    is ATMInfoModalType.NegativeInAppRating -> {
                        // The rating is sent as a string inside the event property map.
                        viewModel.publishEvent(
                            "screen_view.negative_rating_modal",
                            mapOf("rating" to contentModel.infoModalType.rating.toString())
                        )
                        tvCta.setOnClickListener {
                            viewModel.publishEvent("button_tap.negative_rating_modal_cs_portal")
                            openLink(
                                context,
                                resources.getString(R.string.atm_cs_raise_issue_url),
                                activity,
                            )
                        }
                    }

                    is ATMInfoModalType.PositiveInAppRating -> {
                        viewModel.publishEvent(
                            "screen_view.positive_rating_modal",
                            mapOf("rating" to contentModel.infoModalType.rating.toString())
                        )
                        tvCta.setOnClickListener {
                            viewModel.publishEvent("button_tap.positive_rating_modal_store_page")
                            openPlayStoreApp(context, "com.atm.atm.prod")
                        }
                    }

                    is ATMInfoModalType.ShareFinishedModal -> {
                        // Both events fire when the modal renders, before any tap.
                        viewModel.publishEvent("share_completion_modal_click")
                        context?.sendScreenEvent(
                            "SHARE_SCREEN",
                            "share_completion_modal_completed",
                        )
                        tvCta.setOnClickListener {
                            // Without a cached referral code, loadReferralInfo is called and the
                            // share happens later in the linkUrl observer. Otherwise the code is
                            // shared at once, and the !! relies on getReferralCode still returning
                            // the same non-null value on its second call.
                            if (ReferralLinkCreator.getReferralCode() == null) {
                                viewModel.loadReferralInfo()
                            } else {
                                (activity as? BaseActivity)?.shareApp(
                                    ReferralLinkCreator.getReferralCode()!!,
                                    ShareButtonVariant.Default,
                                )
                            }
                        }
                    }

                    is ATMInfoModalType.ReferralRewardCompletedModal -> {
                        viewModel.publishEvent("share_referral_success_modal_click")
                        context?.sendScreenEvent(
                            "SHARE_SCREEN",
                            "share_referral_success_modal_completed",
                        )
                        // Same referral flow as the share-finished modal: load when no code is
                        // cached, otherwise share directly.
                        tvCta.setOnClickListener {
                            if (ReferralLinkCreator.getReferralCode() == null) {
                                viewModel.loadReferralInfo()
                            } else {
                                (activity as? BaseActivity)?.shareApp(
                                    ReferralLinkCreator.getReferralCode()!!,
                                    ShareButtonVariant.Default,
                                )
                            }
                        }
                    }

                    is ATMInfoModalType.BrazeComm -> {
                        tvCta.setOnClickListener {
                            viewModel.publishEvent("button_tap.atm_modal_cta")
                            // With a null message, the tap only logs the event and navigates
                            // nowhere.
                            contentModel.infoModalType.message?.let {
                                (activity as? DashboardActivity)?.openDeepLink(it)
                            }
                        }
                    }

                    is ATMInfoModalType.PendingDepositsModal -> {
                        viewModel.publishEvent("screen_view.pending_deposits_modal")
                    }

                    is ATMInfoModalType.SSNSecurityAndPrivacy -> {
                        viewModel.publishEvent("screen_view.ssn_learn_more")
                    }

                    is ATMInfoModalType.LorneNiaRestore -> {
                        // The tap logs the event, leaves the modal through the host's back
                        // handling, then turns the dashboard feature off.
                        tvCta.setOnClickListener {
                            viewModel.publishEvent("button_tap.restore_galredor_modal_cta")
                            popHostBack()
                            (activity as? DashboardActivity)?.setFeatureEnabled(false)
                        }
                    }

                    is ATMInfoModalType.PushNotePermission -> {
                        viewModel.publishEvent("push_note_prepermission_view")
                        tvCta.setOnClickListener {
                            // The result of this request is checked in onResume when the user
                            // returns to the fragment.
                            PushNotificationHelper.requestPushPermission(context)
                        }
                    }

                    is ATMInfoModalType.AppUpdateNeeded -> {
                        viewModel.publishEvent("screen_view.optional_app_update_modal")
                        tvCta.setOnClickListener {
                            viewModel.publishEvent("button_tap.optional_app_update_modal_update_cta")
                            openPlayStoreApp(context, "com.atm.atm.prod")
                        }
                    }

                    is ATMInfoModalType.SurveyReturn -> {
                        viewModel.publishEvent("screen_view.survey_close_modal")
                    }

                    is ATMInfoModalType.AccountCreationInfoTakenModal -> {
                        viewModel.publishEvent("screen_view.account_info_taken_modal")
                        // The tap acts only when the host is a RegistrationActivity.
                        tvCta.setOnClickListener {
                            (activity as? RegistrationActivity)?.navigateToLanding()
                        }
                    }

                    else -> Unit
                }
            }
        }

        // Set even when contentModel is null, so the close text always dismisses. Bare names such
        // as ShareFinishedModal match by equality, and is branches match by type; any other type
        // only dismisses.
        binding.closeText.setOnClickListener {
            when (contentModel?.infoModalType) {
                ATMInfoModalType.ShareFinishedModal -> {
                    viewModel.publishEvent("share_completion_modal_exit")
                }

                is ATMInfoModalType.PendingDepositsModal -> {
                    viewModel.publishEvent("button_tap.pending_deposits_modal")
                }

                ATMInfoModalType.LorneNiaRestore -> {
                    viewModel.publishEvent("button_tap.restore_galredor_modal_dismiss")
                }

                ATMInfoModalType.PushNotePermission -> {
                    viewModel.publishEvent("push_note_prepermission_complete")
                }

                ATMInfoModalType.AppUpdateNeeded -> {
                    viewModel.publishEvent("button_tap.optional_app_update_modal_dismiss")
                }

                is ATMInfoModalType.BrazeComm -> {
                    viewModel.publishEvent("button_tap.atm_modal_dismiss")
                }

                is ATMInfoModalType.NegativeInAppRating -> {
                    viewModel.publishEvent("button_tap.negative_rating_modal_dismiss")
                }

                is ATMInfoModalType.PositiveInAppRating -> {
                    viewModel.publishEvent("button_tap.positive_rating_modal_dismiss")
                }

                else -> Unit
            }
            // Dismisses through the host's back handling after the type-specific event has been
            // logged.
            popHostBack()
        }
    }

    private fun observeViewModel() {
        // Resetting to null after the start means a later re-delivery of the value, such as after
        // the view is recreated, hits the null guard and does not reopen the tutorial.
        viewModel.tutorialPagesLive.observe(viewLifecycleOwner) { pages ->
            if (pages != null) {
                TutorialActivity.start(activity as BaseActivity, pages)
                viewModel.tutorialPagesLive.value = null
            }
        }
        // Receives the share message requested by loadReferralInfo; null or empty values are
        // ignored, and the value is cleared after sharing so it is not shared twice.
        viewModel.linkUrl.observe(viewLifecycleOwner) { shareMessage ->
            if (!shareMessage.isNullOrEmpty()) {
                (activity as? BaseActivity)?.shareApp(shareMessage, ShareButtonVariant.Default)
                viewModel.linkUrl.value = null
            }
        }
    }

    /**
     * Shows the thank-you toast only for the two in-app rating types; it returns early with no
     * content model.
     */
    override fun showFeedbackToast() {
        val infoModalType = contentModel?.infoModalType ?: return

        if (infoModalType is ATMInfoModalType.NegativeInAppRating ||
            infoModalType is ATMInfoModalType.PositiveInAppRating
        ) {
            Toast
                .makeText(
                    context,
                    resources.getString(R.string.thanks_for_your_feedback),
                    Toast.LENGTH_SHORT
                ).show()
        }
    }

    /**
     * Runs on every resume, including the return from the system permission prompt. While push
     * stays enabled on a push-permission modal, each resume logs both completion events again and
     * sends a review event to a dashboard host.
     */
    override fun onResume() {
        super.onResume()
        val modalType = contentModel?.infoModalType ?: return
        if (modalType is ATMInfoModalType.PushNotePermission) {
            if (PushNotificationHelper.isPushEnabled(context)) {
                viewModel.publishEvent("push_note_prepermission_complete")
                viewModel.publishEvent(
                    "push_note_permission_complete",
                    mapOf("accepted" to "true"),
                )
                (activity as? DashboardActivity)?.dispatchEvent(DashboardEvent.ReviewEvent())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderModal()
        observeViewModel()
    }

    companion object {
        /**
         * Key shared by newInstance when writing and by the contentModel getter when reading.
         */
        private const val EXTRA_INFO_MODAL_CONTENT_MODEL = "extra_info_modal_content_model"

        /**
         * Keeping the model in the arguments, not in a field, lets it be restored when the system
         * recreates the fragment.
         */
        fun newInstance(contentModel: ATMInfoModalContentModel): InfoModalFragment =
            InfoModalFragment().apply {
                arguments =
                    bundleOf(EXTRA_INFO_MODAL_CONTENT_MODEL to contentModel)
            }
    }
}
