/*
 * Shows a full-screen message for one investment-account state picked by the caller and routes the
 * user onward from it. createModal stores a KYCMessageType in the fragment's arguments and wraps
 * the fragment in a compact, bottom-sliding BaseActivity.Nav. When the view is created,
 * bindMessage reads that type back and fills the header, body, image and buttons to match it.
 * Button handlers then open the customer portal in a WebViewActivity, send a ReviewEvent to the
 * dashboard, go back, or start the resubmission review form. The back, got-it and review handlers
 * cast the host to DashboardActivity, so they rely on the fragment being shown there.
 */
package com.atm.atm.features.invest.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentInvestKycMessageBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.activities.DashboardEvent
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import com.atm.atm.shared.ui.base.WebViewActivity
import app.glide.ViewRequestManagers
import id.ActionButtonListener
import app.common.viewmodel.viewBinding

/**
 * A fragment that displays an informational message to users about the state of their
 * investment account.
 */
class InvestKycMessageFragment : BaseFragment(R.layout.fragment_invest_kyc_message), ActionButtonListener {
    /**
     * Factory for the modal form of this fragment; callers pass the returned Nav to their own
     * navigation instead of building the fragment themselves.
     */
    companion object KycMessageFragmentFactory {
        /**
         * Bundle key shared by createModal, which writes the message type, and getMessageType,
         * which reads it; both must use the same key.
         */
        private const val KYC_MESSAGE_TYPE_NAME = "kyc_message_type"

        /**
         * Creates an instance of this fragment displaying in a modal
         *
         * @param messageType the [KYCMessageType] to display for the message
         * @return the built [BaseActivity.Nav]
         */
        fun createModal(messageType: KYCMessageType): BaseActivity.Nav {
            // The message type travels in the arguments Bundle rather than a constructor
            // parameter, so it is still there when the system re-creates the fragment.
            val fragment = InvestKycMessageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KYC_MESSAGE_TYPE_NAME, messageType)
                }
            }
            // The fragment is added to the back stack, so going back removes the modal and shows
            // the screen beneath it.
            return BaseActivity.Nav(
                fragment = fragment,
                tag = "InvestKYCMessageModalFragment",
                addToBackStack = true,
                transition = FragmentTransition.SlideInBottom,
                fragmentTransaction = ViewMode.Compact,
            )
        }
    }

    /**
     * A lateinit property must be assigned before it is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding: FragmentInvestKycMessageBinding by viewBinding(FragmentInvestKycMessageBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindMessage()
    }

    private fun getMessageType(): KYCMessageType? {
        // Gives null when there are no arguments or the key is absent, which sends bindMessage to
        // its empty branch.
        return arguments?.getParcelable<KYCMessageType>(KYC_MESSAGE_TYPE_NAME)
    }

    private fun bindMessage() {
        // The insets listener is registered before the state-specific setup, so it applies
        // whatever the message type is.
        ViewCompat.setOnApplyWindowInsetsListener(binding.kycMessageRoot, this::applyWindowInsets)
        // Default close action; the ApplicationProcessing branch replaces it afterwards, so this
        // order must be kept.
        binding.closeButton.setOnClickListener(this::onBackClicked)

        val messageType = getMessageType()

        // Each branch sets the texts, image and CTA action for one state; every state loads its
        // own image into messageImage through the request manager for that view.
        when (messageType) {
            KYCMessageType.ApplicationProcessing -> {
                binding.headerText.text = resources.getString(R.string.investment_account_processing)
                binding.bodyText.text = resources.getString(R.string.investment_account_processing_blurb)
                binding.messageCtaButton.text = resources.getString(R.string.got_it_no_exclamation)

                ViewRequestManagers.getRequestManager(binding.messageImage).load(2131231527).into(binding.messageImage)

                binding.messageCtaButton.setOnClickListener(this::onGotItClicked)
                // In the processing state, close opens the invest tab like the CTA does, instead
                // of going back.
                binding.closeButton.setOnClickListener(this::onAccountProcessingGotItClicked)
            }
            KYCMessageType.ProcessingError -> {
                binding.headerText.text = resources.getString(R.string.processing_error)
                binding.bodyText.text = resources.getString(R.string.processing_error_blurb)
                binding.messageCtaButton.text = resources.getString(R.string.contact_customer_support)

                ViewRequestManagers.getRequestManager(binding.messageImage).load(2131231528).into(binding.messageImage)

                binding.messageCtaButton.setOnClickListener(this::onProcessingErrorContactClicked)
            }
            KYCMessageType.SubmissionError -> {
                // Only this state makes the extra support button visible; every other state leaves
                // it as the layout defines it.
                binding.contactSupportButton.isVisible = true
                binding.contactSupportButton.text = resources.getString(R.string.contact_customer_support)
                binding.contactSupportButton.setOnClickListener(this::onSubmissionErrorContactClicked)

                binding.headerText.text = resources.getString(R.string.submission_error)
                binding.bodyText.text = resources.getString(R.string.submission_error_blurb)
                binding.messageCtaButton.text = resources.getString(R.string.review_application)

                ViewRequestManagers.getRequestManager(binding.messageImage).load(2131231530).into(binding.messageImage)

                binding.messageCtaButton.setOnClickListener(this::onReviewApplicationClicked)
            }
            KYCMessageType.InvestmentAccountClosed -> {
                binding.headerText.text = resources.getString(R.string.investment_account_closed)
                binding.bodyText.text = resources.getString(R.string.investment_account_closed_blurb)
                binding.messageCtaButton.text = resources.getString(R.string.contact_customer_support)

                ViewRequestManagers.getRequestManager(binding.messageImage).load(2131231525).into(binding.messageImage)

                binding.messageCtaButton.setOnClickListener(this::onAccountClosedContactClicked)
            }
            KYCMessageType.InvestmentAccountLocked -> {
                binding.headerText.text = resources.getString(R.string.investment_account_locked)
                binding.bodyText.text = resources.getString(R.string.investment_account_locked_blurb)
                binding.messageCtaButton.text = resources.getString(R.string.contact_customer_support)

                ViewRequestManagers.getRequestManager(binding.messageImage).load(2131231526).into(binding.messageImage)

                binding.messageCtaButton.setOnClickListener(this::onAccountLockedContactClicked)
            }
            // With no message type, the layout's default texts stay in place and only the close
            // button works.
            null -> {}
        }
    }

    /**
     * Applies the top system inset as the view's top padding and clears the other paddings.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the status-bar inset is used: with a 24px status bar, the root gets padding (0, 24,
        // 0, 0), and any earlier side or bottom padding is lost.
        val systemBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

        v.setPadding(0, systemBarHeight, 0, 0)

        // The insets are handed back unchanged rather than consumed.
        return insets
    }

    /**
     * The session is cleared and its pops are run at once before the review form is shown
     * as an expanded modal.
     */
    private fun onReviewApplicationClicked(v: View) {
        (activity as DashboardActivity).clearSession()
        (activity as BaseActivity).supportFragmentManager.executePendingTransactions()

        (activity as BaseActivity).navigate(
            fragment = InvestKycReviewApplicationFragment.newResubmitInstance(),
            tag = "InvestKYCReviewApplicationFragment",
            addToBackStack = true,
            transition = FragmentTransition.SlideFromRight,
            transactionBehavior = ViewMode.Expanded,
        )
    }

    /**
     * Does nothing when the fragment is no longer attached to a context.
     */
    private fun openCustomerPortal() {
        context?.let {
            val customerPortalUrl = resources.getString(R.string.atm_customer_portal_url)
            WebViewActivity.start(it, customerPortalUrl, false)
        }
    }

    /**
     * Delegates to the activity's back handling, which pops this modal from the back stack.
     */
    private fun onBackClicked(v: View) {
        (activity as DashboardActivity).onBackPressed()
    }

    /**
     * The CTA and the processing close button both lead to the same invest tab action.
     */
    private fun onGotItClicked(v: View) {
        openInvestTab()
    }

    private fun onAccountProcessingGotItClicked(v: View) {
        openInvestTab()
    }

    /**
     * All four contact handlers open the same portal URL; they are kept separate per state.
     */
    private fun onProcessingErrorContactClicked(v: View) {
        openCustomerPortal()
    }

    private fun onSubmissionErrorContactClicked(v: View) {
        openCustomerPortal()
    }

    private fun onAccountClosedContactClicked(v: View) {
        openCustomerPortal()
    }

    private fun onAccountLockedContactClicked(v: View) {
        openCustomerPortal()
    }

    /**
     * The dashboard decides how to handle ReviewEvent; this fragment only dispatches it.
     */
    private fun openInvestTab() {
        (activity as DashboardActivity).dispatchEvent(DashboardEvent.ReviewEvent())
    }
}
