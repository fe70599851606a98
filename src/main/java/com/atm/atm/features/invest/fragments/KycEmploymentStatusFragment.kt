/*
 * Shows the employment-status step of the KYC flow as a radio group, restores any stored choice
 * and, on Next, saves the choice and moves on to the significant-role screen. Checking an option
 * logs an analytics event and enables Next. Next reads the checked button's label, maps it to an
 * EmploymentStatus, writes it into the shared KYCContentModel through the view model's setContent
 * and then navigates. On view creation, the contentLiveData observer pre-checks the stored status
 * and then clears the LiveData, so the value is applied only once.
 */
package com.atm.atm.features.invest.fragments

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import app.common.viewmodel.FragmentViewBindings
import app.graphql.input.EmploymentStatus
import databinding.FragmentInvestKycEmploymentStatusBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.invest.models.KYCContentModel
import com.atm.atm.features.invest.viewmodels.InvestKYCViewModel
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import app.ui.util.styleSwipeRefreshLayout
import id.ActionButtonListener

class KycEmploymentStatusFragment(): BaseFragment(R.layout.fragment_invest_kyc_employment_status),
    ActionButtonListener {

    /**
     * Must be assigned before onViewCreated, because the lazy viewModel reads it on first access
     * and an unset lateinit throws.
     */
    lateinit var viewModelFactory : ViewModelProvider.Factory

    private val viewModel: InvestKYCViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(InvestKYCViewModel::class.java)
    }

    private val binding by FragmentViewBindings.viewBinding(this, FragmentInvestKycEmploymentStatusBinding::bind)

    init {
        setStatusBarFlag(false)
    }

    /**
     * Holds the model last delivered by contentLiveData, or an empty model until then; Next writes
     * the status into it and passes it to setContent.
     */
    private var kycContentModel: KYCContentModel = KYCContentModel()

    /**
     * Stays 0 until a button is checked, and Next stays disabled until then.
     */
    private var selectedOptionId: Int = 0

    /**
     * Matches the label text against localized string resources, so a button whose text equals
     * i_am_a_student yields STUDENT; any text matching none of the five gives UNKNOWN__.
     */
    private fun mapEmploymentStatus(employmentStatusString: String): EmploymentStatus {
        return when(employmentStatusString) {
            resources.getString(R.string.i_am_fully_employed) -> {
                EmploymentStatus.EMPLOYED
            }
            resources.getString(R.string.i_am_self_employed) -> {
                EmploymentStatus.SELF_EMPLOYED
            }
            resources.getString(R.string.i_am_not_employed) -> {
                EmploymentStatus.UNEMPLOYED
            }
            resources.getString(R.string.i_am_a_student) -> {
                EmploymentStatus.STUDENT
            }
            resources.getString(R.string.i_am_retired) -> {
                EmploymentStatus.RETIRED
            }
            else -> {
                EmploymentStatus.UNKNOWN__
            }
        }
    }

    private fun setupViews() {

        // Pads the top of the radio container by the status bar height.
        ViewCompat.setOnApplyWindowInsetsListener(binding.radioContainer, ::applyWindowInsets)

        binding.backFrame.setOnClickListener(::onBackClicked)

        binding.swipeRefresh.styleSwipeRefreshLayout()
        // The refresh layout is styled but swipe-to-refresh is turned off.
        binding.swipeRefresh.isEnabled = false

        // Next starts inactive; onEmploymentOptionChanged enables it.
        binding.nextButton.isActivated = false
        binding.nextButton.isEnabled = false
        binding.nextButton.setOnClickListener(::onNextClicked)

        binding.employmentGroup.setOnCheckedChangeListener(::onEmploymentOptionChanged)


        // The skip link is shown only inside the registration flow.
        if (activity !is RegistrationActivity) return
        with(binding.skipText) {
            setVisibility(View.VISIBLE)
            setOnClickListener(::onRegistrationCloseClicked)
        }

    }

    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat{
        val typeInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        v.setPadding(0, typeInsets.top, 0, 0)
        return insets
    }

    private fun onNextClicked(v: View){
        viewModel.publishEvent("button_tap.invest_application_employment_status_next")
        // Finds the checked RadioButton through the activity by the saved id and maps its visible
        // text, so the stored status follows the label rather than the id.
        kycContentModel.employmentStatus =
            mapEmploymentStatus((activity?.findViewById<RadioButton>(selectedOptionId) as RadioButton).text.toString())
        viewModel.setContent(kycContentModel)
        (activity as BaseActivity).navigate(
            fragment = InvestKYCSignificantRoleFragment.newInstance(),
            tag = "InvestKYCSignificantRoleFragment",
            addToBackStack = true,
            transition = FragmentTransition.SlideFromRight,
            transactionBehavior = ViewMode.Expanded
        )
    }

    /**
     * Also runs when the observer checks a button in code, so a restored choice enables Next as
     * well.
     */
    private fun onEmploymentOptionChanged(group: RadioGroup, id: Int ) {
        selectedOptionId = id

        // This value is used only for the analytics event; any id outside the first four is
        // reported as RETIRED.
        var selectedOption: EmploymentStatus = when(selectedOptionId) {
            R.id.rb_fully_employed -> EmploymentStatus.EMPLOYED
            R.id.rb_self_employed -> EmploymentStatus.SELF_EMPLOYED
            R.id.rb_not_employed -> EmploymentStatus.UNEMPLOYED
            R.id.rb_student -> EmploymentStatus.STUDENT
            else -> EmploymentStatus.RETIRED
        }

        viewModel.publishEvent("button_tap.invest_application_employment_status_option", mapOf("option" to selectedOption.toString()))

        binding.nextButton.isActivated = true
        binding.nextButton.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The source is in-app when the host is DashboardActivity and onboarding otherwise.
        viewModel.publishEvent("screen_view.invest_application_employment_status", mapOf("source" to if (activity is DashboardActivity) "in-app" else "onboarding"))
        setupViews()
        // setupViews runs first so the change listener is attached before the observer checks a
        // stored option.
        observeViewModel()
        viewModel.refreshDashboard()
    }

    private fun onBackClicked(view: View){
        (activity as BaseActivity).onBackPressed()
    }

    private fun onRegistrationCloseClicked(v: View){
        (activity as RegistrationActivity).retry()
    }

    private fun observeViewModel(){
        viewModel.contentLiveData.observe(viewLifecycleOwner, {
            // Skips the null that this observer writes back after consuming a value.
            if (it == null) return@observe
            kycContentModel = it
            // UNKNOWN__ and any other status leave the group unchecked and Next disabled.
            when(kycContentModel.employmentStatus){
                EmploymentStatus.EMPLOYED -> {
                    binding.employmentGroup.findViewById<RadioButton>(R.id.rb_fully_employed)?.isChecked = true
                }
                EmploymentStatus.SELF_EMPLOYED -> {
                    binding.employmentGroup.findViewById<RadioButton>(R.id.rb_self_employed)?.isChecked = true
                }
                EmploymentStatus.UNEMPLOYED -> {
                    binding.employmentGroup.findViewById<RadioButton>(R.id.rb_not_employed)?.isChecked = true
                }
                EmploymentStatus.STUDENT -> {
                    binding.employmentGroup.findViewById<RadioButton>(R.id.rb_student)?.isChecked = true
                }
                EmploymentStatus.RETIRED -> {
                    binding.employmentGroup.findViewById<RadioButton>(R.id.rb_retired)?.isChecked = true
                }
                else -> {
                    //no-op
                }
            }
            // Clear the consumed value so it is not applied again
            viewModel.contentLiveData.value = null
        })
    }

    companion object {
        /**
         * Takes no arguments; the screen gets its data through the view model.
         */
        fun newInstance() =  KycEmploymentStatusFragment()
    }
}
