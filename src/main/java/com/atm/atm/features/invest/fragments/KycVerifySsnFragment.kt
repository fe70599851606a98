/*
 * Collects the user's SSN in the KYC flow and, once it is verified, builds the content model and
 * opens the employment-status screen. ssnInputView reports validation results through this
 * fragment's ValidationResultListener callbacks, which toggle the Verify button. Verify validates
 * again and asks the view model to load the cash percentage. The cashPercentageLiveData observer
 * combines the argument model (or the last observed content), both pair values and the unfiltered
 * SSN into a new KYCContentModel, stores it with setContent, navigates and clears the LiveData.
 * The close frame opens the host's leave dialog, and the Learn More link opens a privacy modal.
 */
package com.atm.atm.features.invest.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import app.common.viewmodel.FragmentViewBindings
import databinding.FragmentInvestKycVerifySsnBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.fragments.ATMInfoModalContentModel
import com.atm.atm.features.dashboard.fragments.ATMInfoModalType
import com.atm.atm.features.dashboard.fragments.InfoModalFragment
import com.atm.atm.features.invest.models.KYCContentModel
import com.atm.atm.features.invest.viewmodels.InvestKYCViewModel
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import com.atm.atm.shared.util.setSpanClickListener
import app.ui.util.styleSwipeRefreshLayout
import id.ActionButtonListener
import listeners.ValidationResultListener

class KycVerifySsnFragment(): BaseFragment(R.layout.fragment_invest_kyc_verify_ssn),
    ActionButtonListener,
    ValidationResultListener {

    /**
     * Must be assigned before the lazy viewModel is first read in onViewCreated.
     */
    lateinit var viewModelFactory : ViewModelProvider.Factory

    private val viewModel: InvestKYCViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(InvestKYCViewModel::class.java)
    }

    private val binding by FragmentViewBindings.viewBinding(this, FragmentInvestKycVerifySsnBinding::bind)

    init {
        setStatusBarFlag(false)
    }

    /**
     * The last model from contentLiveData, used as the base when the fragment has no argument
     * model.
     */
    private var kycContentModel: KYCContentModel = KYCContentModel()

    private fun setupViews() {

        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, ::applyWindowInsets)

        binding.closeFrame.setOnClickListener(::onHelpClicked)

        binding.swipeRefresh.styleSwipeRefreshLayout()
        binding.swipeRefresh.isEnabled = false

        // Verify stays disabled until onValidationPassed.
        binding.verifyButton.isActivated = false
        binding.verifyButton.isEnabled = false

        // Only the Learn More span of the blurb is clickable; it logs a tap and opens the privacy
        // modal.
        context.setSpanClickListener(binding.encryptionInfoBlurb, "Learn More") {
            viewModel.publishEvent("button_tap.ssn_learn_more")
            showSecurityAndPrivacyModal()
        }

        binding.verifyButton.setOnClickListener(::onVerifyClicked)

        // Registers this fragment for the input's onValidationPassed and onValidationFailed
        // callbacks.
        binding.ssnInputView.validResponseCallback = this
        binding.ssnInputView.setEyeImageActivation(false)

        if (activity !is RegistrationActivity) return
        with(binding.skipText) {
            setVisibility(View.VISIBLE)
            setOnClickListener(::onRegistrationCloseClicked)
        }
    }

    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat{
        val typeInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        view.setPadding(0, typeInsets.top, 0, 0)
        return insets
    }

    private fun onHelpClicked(view: View){
        // Under any other host activity a tap does nothing.
        when (activity) {
            is DashboardActivity -> (activity as DashboardActivity).showQuitDialog()
            is RegistrationActivity -> (activity as RegistrationActivity).showLeaveDialog()
            else -> return
        }
    }

    private fun onVerifyClicked(v: View){
        viewModel.publishEvent("button_tap.invest_application_verify")
        // Loading starts only when validation passes; the result arrives through
        // cashPercentageLiveData.
        if(binding.ssnInputView.validate()){
            viewModel.loadCashPercentage()
        }
    }

    private fun observeViewModel(){
        observeErrors(viewModel.errorLiveData)

        viewModel.contentLiveData.observe(viewLifecycleOwner, {
            if (it == null) return@observe
            kycContentModel = it
            // Cleared so a later redelivery does not overwrite the model again.
            viewModel.contentLiveData.value = null
        })

        viewModel.cashPercentageLiveData.observe(viewLifecycleOwner,  {
            if (it == null) return@observe
            // The argument model takes priority: after newInstance(model) that model is the base,
            // while createScreen has no arguments, so kycContentModel is used instead.
            kycContentModel =  KYCContentModel(argumentsContentModel() ?: kycContentModel, it.first, binding.ssnInputView.getSSNUnfiltered(), it.second)
            viewModel.setContent(kycContentModel)
            (activity as BaseActivity).navigate(
                fragment =   KycEmploymentStatusFragment.newInstance(),
                tag = "InvestKYCEmploymentStatusFragment",
                addToBackStack = true,
                transition = FragmentTransition.SlideFromRight,
                transactionBehavior = ViewMode.Expanded
            )
            // Cleared because LiveData redelivers its last value to a new observer, which would
            // navigate again when the user comes back to this screen.
            viewModel.cashPercentageLiveData.value = null
        })

    }

    /**
     * Opens a compact modal that slides in from the bottom, with no call-to-action and only a
     * dismiss label.
     */
    private fun showSecurityAndPrivacyModal(){
        (activity as BaseActivity).navigate(fragment = InfoModalFragment.newInstance(ATMInfoModalContentModel(
            infoModalType = ATMInfoModalType.SSNSecurityAndPrivacy,
            headerText = resources.getString(R.string.security_and_privacy),
            bodyText = resources.getString(R.string.security_and_privacy_blurb),
            ctaText = null,
            closeModalText = resources.getString(R.string.dismiss),
        )),
            tag = "ATMInfoModalFragment",
            addToBackStack = true,
            transition = FragmentTransition.SlideInBottom,
            transactionBehavior = ViewMode.Compact
        )
    }

    override fun onValidationFailed() {
        binding.verifyButton.isActivated = false
        binding.verifyButton.isEnabled = false
    }

    override fun onValidationPassed() {
        binding.verifyButton.isActivated = true
        binding.verifyButton.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The source is in-app under DashboardActivity and onboarding otherwise.
        viewModel.publishEvent("screen_view.invest_application_ssn", mapOf("source" to if (activity is DashboardActivity) "in-app" else "onboarding"))
        setupViews()
        observeViewModel()
        viewModel.refreshDashboard()
    }

    private fun argumentsContentModel(): KYCContentModel? {
        // Returns null when the fragment has no arguments, as with createScreen.
        return arguments?.getParcelable("extra_kyc_content_model")
    }

    private fun onRegistrationCloseClicked(v: View){
        (activity as RegistrationActivity).retry()
    }

    companion object {
        /**
         * Builds navigation without arguments, so argumentsContentModel returns null.
         */
        fun createScreen(): BaseActivity.Nav =
            BaseActivity.Nav(fragment = KycVerifySsnFragment(), tag = "InvestKYCIdentitySSNFragment", addToBackStack = true, transition = FragmentTransition.SlideFromRight, fragmentTransaction = ViewMode.Expanded)
        fun newInstance(kycContentModel: KYCContentModel): KycVerifySsnFragment {
            val result = KycVerifySsnFragment()

            val bundle = Bundle()
            // The key must match the one read in argumentsContentModel.
            bundle.putParcelable("extra_kyc_content_model", kycContentModel)
            result.arguments = bundle
            return result
        }
    }
}
