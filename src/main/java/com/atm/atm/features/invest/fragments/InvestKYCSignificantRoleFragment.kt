/*
 * Collects the investment KYC exposure answers: which of the role options apply (director or
 * officer, broker, politically exposed, none of the above), US citizenship, country of
 * citizenship, and the company and person names tied to the selected roles. Names typed into the
 * two inputs go to the view model, which sends lists back through LiveData, and the fragment keeps
 * both the shown lists and comma-joined strings in step with them. Every observer resets its
 * LiveData to null after handling it, so each value is acted on once. On Next the answers are
 * copied into a KYCContentModel, stored in the view model and passed to the review screen.
 */
package com.atm.atm.features.invest.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentInvestKycSignificantRoleBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.fragments.ATMInfoModalContentModel
import com.atm.atm.features.dashboard.fragments.ATMInfoModalType
import com.atm.atm.features.dashboard.fragments.InfoModalFragment
import com.atm.atm.features.invest.models.KYCContentModel
import com.atm.atm.features.invest.viewmodels.InvestKYCViewModel
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.features.registration.views.RegistrationScreen
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import app.ui.util.dpToPx
import com.atm.atm.shared.util.setVisibilityAll
import app.ui.util.styleSwipeRefreshLayout
import id.ActionButtonListener
import app.invest.delegates.SignificantRoleEntryDelegate
import listeners.TextInputListener
import javax.inject.Inject
import state.KycActionListener
import app.common.viewmodel.viewBinding

class InvestKYCSignificantRoleFragment : BaseFragment(R.layout.fragment_invest_kyc_significant_role), ActionButtonListener, TextInputListener,
    KycActionListener {
    /**
     * Only creation path used here; the fragment takes no arguments, since its saved answers come
     * from the view model's content.
     */
    companion object Factory {
        fun newInstance(): InvestKYCSignificantRoleFragment = InvestKYCSignificantRoleFragment()
    }

    /**
     * Comma-and-space joined names from the view model's selection lists; null means no names are
     * sent for that role.
     */
    private var directorNames: String? = null
    private var politicallyExposedNames: String? = null

    init {
        setStatusBarFlag(false)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to this fragment and built on first use, so viewModelFactory must already be injected
     * before any view setup or observer touches it.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(InvestKYCViewModel::class.java)
    }
    private val binding by viewBinding(FragmentInvestKycSignificantRoleBinding::bind)

    // Set to false while options are updated programmatically so their callbacks are skipped
    private var ignoreOptionChanges = true
    /**
     * Starts empty rather than null; it becomes null only if restored content has no country, and
     * then Next keeps the model's existing country.
     */
    private var countryName: String? = ""
    /**
     * Replaced by each content emission, so Next edits and forwards the last restored model rather
     * than a fresh one.
     */
    private var kycContent: KYCContentModel = KYCContentModel()

    private fun setupViews() {
        // Pads the top by the system bar inset and returns the insets unchanged, so other
        // listeners still see them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(0, insets.top, 0, 0)
            windowInsets
        }
        // Both name lists render their rows with the same delegate type, registered under the same
        // key.
        binding.rvDirectorOf.addDelegates(hashMapOf(32 to SignificantRoleEntryDelegate()))
        binding.rvPoliticallyExposed.addDelegates(hashMapOf(32 to SignificantRoleEntryDelegate()))

        binding.btnBack.setOnClickListener {
            (activity as BaseActivity).onBackPressed()
        }

        binding.srlBaseListLoader.styleSwipeRefreshLayout()

        // Pull-to-refresh is switched off; the layout only shows the spinner driven by
        // loadingStatus.
        binding.srlBaseListLoader.isEnabled = false
        binding.btnNext.setActivated(true)
        binding.btnNext.isEnabled = true

        // Defaults until saved content arrives; the content observer overwrites all five options.
        binding.optionNoneOfTheAbove.setOptionSelected(true)
        binding.optionUsCitizen.setOptionSelected(true)

        binding.optionDirectorOfficer.setItemSelectedInterface(this)
        binding.optionBroker.setItemSelectedInterface(this)
        binding.optionPoliticallyExposed.setItemSelectedInterface(this)
        binding.optionNoneOfTheAbove.setItemSelectedInterface(this)
        binding.optionUsCitizen.setItemSelectedInterface(this)

        binding.optionPoliticallyExposed.setQuestionCTA {
            (activity as BaseActivity).navigateAndPop(
                InfoModalFragment.newInstance(
                    ATMInfoModalContentModel(
                        infoModalType = ATMInfoModalType.PoliticallyExposedPersonModal,
                        headerText = resources.getString(R.string.politically_exposed_person),
                        bodyText = resources.getString(R.string.politically_exposed_person_explanation_paragraph_short),
                        closeModalText = resources.getString(R.string.dismiss),
                        imageResourceId = R.drawable.icon_kyc_select
                    )
                ), "ATMInfoModalFragment", true, FragmentTransition.SlideInBottom, ViewMode.Compact
            )
        }
        // A non-null entry is added to the company list with the flag true, then the field is
        // cleared for the next name.
        binding.inputCompanyNames.configure("", resources.getString(R.string.enter_company_names)) { params ->
            if(params != null) {
                viewModel.togglePrimarySelection(params, true, SignificantRoleType.Company)
                binding.inputCompanyNames.setText(null)
            }
        }

        binding.inputPersonNames.configure("", resources.getString(R.string.enter_name_names)) { params ->
            if(params != null) {
                viewModel.toggleSecondarySelection(params, true, SignificantRoleType.Person)
                binding.inputPersonNames.setText(null)
            }
        }

        // The fragment is passed as the spinner's listener, so its callbacks reach this class.
        binding.spinnerCountry.setup("country_spinner",
            RegistrationScreen.PendingState,
            resources.getStringArray(R.array.countries),
            this
        )

        binding.btnNext.setOnClickListener {
            // Option state is copied into the model first; the names for unselected roles are then
            // cleared so stale entries are not submitted.
            viewModel.publishEvent("button_tap.invest_application_exposure_status_next")
            kycContent.isSeniorExec = binding.optionDirectorOfficer.isOptionSelected()
            kycContent.isWorksForBrokerage = binding.optionBroker.isOptionSelected()
            kycContent.isSeniorForeign = binding.optionPoliticallyExposed.isOptionSelected()
            kycContent.isNoneOfTheAbove = binding.optionNoneOfTheAbove.isOptionSelected()
            if(!binding.optionDirectorOfficer.isOptionSelected()) {
                directorNames = null
                viewModel.clearPrimarySelected()
            }
            if(!binding.optionPoliticallyExposed.isOptionSelected()) {
                politicallyExposedNames = null
                viewModel.clearSecondarySelected()
            }

            // None of the above wins over any role still selected: both name strings and both view
            // model selections are emptied.
            if(binding.optionNoneOfTheAbove.isOptionSelected()) {
                directorNames = null
                politicallyExposedNames = null
                viewModel.clearPrimarySelected()
                viewModel.clearSecondarySelected()
            }

            // For US citizens this holds the fixed US name; otherwise the country the spinner
            // shows.
            if (!binding.optionUsCitizen.isOptionSelected()) {
                countryName = binding.spinnerCountry.value()
            }
            // Example: US citizen on sets countryName to the US name in onOptionSelected; if
            // restored content had no country, countryName is null and the old value stays.
            kycContent.countryOfCitizenship = countryName ?: kycContent.countryOfCitizenship
            kycContent.directorOfString = directorNames
            kycContent.politicallyExposedNamed = politicallyExposedNames
            viewModel.setContent(kycContent)
            (activity as BaseActivity).navigateAndPop(
                InvestKycReviewApplicationFragment.newInstance(kycContent),
                "InvestKYCReviewApplicationFragment",
                true,
                FragmentTransition.SlideFromRight,
                ViewMode.Expanded
            )
        }

        // Skip is offered only inside the registration flow.
        if(activity is RegistrationActivity) {
            binding.skipText.visibility = View.VISIBLE
            binding.skipText.setOnClickListener { (activity as RegistrationActivity).retry() }
        }
    }

    private fun observeViewModel() {
        // Each observer below ignores null and then sets its LiveData back to null, so a value is
        // handled once and not replayed to a later observer.
        observeErrors(viewModel.errorLiveData)
        viewModel.loadingStatus.observe(viewLifecycleOwner) {
            if(it != null) {
                binding.srlBaseListLoader.isRefreshing = it
                viewModel.loadingStatus.value = null
            }
        }

        viewModel.contentLiveData.observe(viewLifecycleOwner) {
            if(it != null) {
                // Restores the screen from saved answers, then turns the joined name strings back
                // into view model lists using the same ", " separator they were joined with.
                // Example: "Acme, Beta" is split into Acme and Beta.
                kycContent = it
                binding.optionDirectorOfficer.setOptionSelected(it.isSeniorExec)
                binding.optionBroker.setOptionSelected(it.isWorksForBrokerage)
                binding.optionPoliticallyExposed.setOptionSelected(it.isSeniorForeign)
                binding.optionNoneOfTheAbove.setOptionSelected(it.isNoneOfTheAbove)
                binding.optionUsCitizen.setOptionSelected(it.isUsCitizen)
                directorNames = kycContent.directorOfString
                politicallyExposedNames = kycContent.politicallyExposedNamed
                countryName = kycContent.countryOfCitizenship
                directorNames?.let {
                    viewModel.splitPrimarySelection(it, ", ")
                }
                politicallyExposedNames?.let {
                    viewModel.splitSecondarySelection(it, ", ")
                }
                viewModel.splitAndLoadPrimary(countryName)
                // Cleared so a new view does not reapply the same content over changes the user
                // has made.
                viewModel.contentLiveData.value = null
            }
        }

        viewModel.primaryItemsLiveData.observe(viewLifecycleOwner) {
            if(it != null) {
                binding.rvDirectorOf.submitItems(it)
                viewModel.primaryItemsLiveData.value = null
            }
        }

        viewModel.secondaryItemsLiveData.observe(viewLifecycleOwner) {
            if(it != null) {
                binding.rvPoliticallyExposed.submitItems(it)
                viewModel.secondaryItemsLiveData.value = null
            }
        }

        // A retry signal only recomputes the Next button from the current view state.
        viewModel.retryLiveData.observe(viewLifecycleOwner) {
            if(it != null) {
                updateNextButtonState()
                viewModel.retryLiveData.value = null
            }
        }

        // The emitted value is used directly as the Next button's enabled state.
        viewModel.isSaving.observe(viewLifecycleOwner) {
            if(it != null) {
                binding.btnNext.isEnabled = it
                viewModel.isSaving.value = null
            }
        }

        viewModel.primarySelectedLiveData.observe(viewLifecycleOwner) {
            if(it != null) {
                // Example: a selection of Acme and Beta becomes "Acme, Beta", which Next stores as
                // directorOfString.
                directorNames = TextUtils.join(", ", it)
                viewModel.primarySelectedLiveData.value = null
            }
        }

        viewModel.secondarySelectedLiveData.observe(viewLifecycleOwner) {
            if(it != null) {
                politicallyExposedNames = TextUtils.join(", ", it)
                viewModel.secondarySelectedLiveData.value = null
            }
        }

        viewModel.textLiveData.observe(viewLifecycleOwner) {
            if(it != null) {
                // A country emitted by the view model replaces the current one and rechecks
                // whether Next may be pressed.
                countryName = it
                updateNextButtonState()
                viewModel.textLiveData.value = null
            }
        }
    }

    /**
     * Next is enabled only when every selected role has at least one name, the citizenship answer
     * fits the country state, and at least one role option is selected.
     */
    private fun updateNextButtonState() {
        // True when director is not selected, or when it is selected and its list has items;
        // selected with an empty list disables Next.
        val primaryTextRequired =
            (binding.optionDirectorOfficer.isOptionSelected() && binding.rvDirectorOf.delegateAdapter.itemCount > 0) || !binding.optionDirectorOfficer.isOptionSelected()
        val secondaryTextRequired =
            (binding.optionPoliticallyExposed.isOptionSelected() && binding.rvPoliticallyExposed.delegateAdapter.itemCount > 0) || !binding.optionPoliticallyExposed.isOptionSelected()
        val isUSCitizen = binding.optionUsCitizen.isOptionSelected()
        val hasValidCountry =
            binding.spinnerCountry.value() != null
        // True only for a non-US citizen whose spinner has a value.
        val requireCountrySelection = !binding.optionUsCitizen.isOptionSelected() && hasValidCountry
        val otherUserInputRequired = !binding.optionDirectorOfficer.isOptionSelected()
                && !binding.optionBroker.isOptionSelected()
                && !binding.optionPoliticallyExposed.isOptionSelected()
                && !binding.optionNoneOfTheAbove.isOptionSelected()

        // Example: US citizen selected with no roles chosen leaves otherUserInputRequired true, so
        // Next is disabled. Non-US citizen, broker only, spinner value set gives true on every
        // term, so Next is enabled. Non-US with no spinner value disables Next.
        val isEnabled = primaryTextRequired
                && secondaryTextRequired
                && (isUSCitizen
                    && !requireCountrySelection
                    || !isUSCitizen
                    && requireCountrySelection)
                && !otherUserInputRequired

        binding.btnNext.isActivated = isEnabled
        binding.btnNext.isEnabled = isEnabled
    }

    override fun onOptionSelected(isSelected: Boolean, optionId: Int) {
        // While the flag is false, selection changes made from inside this method return here, so
        // they do not re-enter this logic.
        if(!ignoreOptionChanges) return

        // Analytics label; the US citizen option and any other id fall into the last branch.
        var option = when (optionId) {
            binding.optionDirectorOfficer.id -> "directorOf"
            binding.optionBroker.id -> "broker"
            binding.optionPoliticallyExposed.id -> "politicallyExposedNames"
            binding.optionNoneOfTheAbove.id -> "noneOfTheAbove"
            else -> "country"
        }

        viewModel.publishEvent("button_tap.invest_application_exposure_status_option", mapOf("option" to option))

        // Choosing any role shows its name section and clears none of the above; the additional
        // information block stays visible while a name section is shown or the user is not a US
        // citizen.
        if(optionId == binding.optionDirectorOfficer.id || optionId == binding.optionBroker.id || optionId == binding.optionPoliticallyExposed.id) {
            var showCountryView = binding.optionDirectorOfficer.isOptionSelected() || binding.optionPoliticallyExposed.isOptionSelected() || !binding.optionUsCitizen.isOptionSelected()
            setVisibilityAll(showCountryView, binding.tvAdditionalInformationRequired, binding.llAdditionalInformationRequired)
            setVisibilityAll(binding.optionDirectorOfficer.isOptionSelected(), binding.llDirectorOfficerPercentShareholder)
            setVisibilityAll(binding.optionPoliticallyExposed.isOptionSelected(), binding.llPoliticallyExposedPerson)

            // The selection calls below run with the guard off, so the option callbacks they
            // trigger return early.
            ignoreOptionChanges = false

            when(optionId) {
                binding.optionDirectorOfficer.id -> {
                    // Reapplies the option's own current value, which refreshes its display
                    // without changing the answer.
                    binding.optionDirectorOfficer.setOptionSelected(binding.optionDirectorOfficer.isOptionSelected())
                }
                binding.optionBroker.id -> {
                    binding.optionBroker.setOptionSelected(binding.optionBroker.isOptionSelected())
                }
                binding.optionPoliticallyExposed.id -> {
                    binding.optionPoliticallyExposed.setOptionSelected(binding.optionPoliticallyExposed.isOptionSelected())
                }
            }

            binding.optionNoneOfTheAbove.setOptionSelected(false)

            ignoreOptionChanges = true
        } else if(optionId == binding.optionNoneOfTheAbove.id) {
            // None of the above hides both name sections and deselects the three roles; only the
            // country row can remain, for non-US citizens.
            setVisibilityAll(false, binding.llDirectorOfficerPercentShareholder, binding.llPoliticallyExposedPerson)
            var shouldShowCountry = !binding.optionUsCitizen.isOptionSelected()
            setVisibilityAll(shouldShowCountry, binding.tvAdditionalInformationRequired, binding.llAdditionalInformationRequired, binding.llCountry)
            ignoreOptionChanges = false
            binding.optionDirectorOfficer.setOptionSelected(false)
            binding.optionBroker.setOptionSelected(false)
            binding.optionPoliticallyExposed.setOptionSelected(false)
            binding.optionNoneOfTheAbove.setOptionSelected(binding.optionNoneOfTheAbove.isOptionSelected())
            ignoreOptionChanges = true
        } else if(optionId == binding.optionUsCitizen.id) {
            viewModel.publishEvent("us_citizen_toggled")
            val showCountry = binding.optionDirectorOfficer.isOptionSelected() || binding.optionPoliticallyExposed.isOptionSelected() || !binding.optionUsCitizen.isOptionSelected()
            setVisibilityAll(showCountry, binding.tvAdditionalInformationRequired, binding.llAdditionalInformationRequired)

            val showRegisteredCountry = !binding.optionUsCitizen.isOptionSelected()
            setVisibilityAll(showRegisteredCountry, binding.llCountry)

            // A US citizen gets the fixed US name; turning the option off leaves countryName as it
            // is until Next reads the spinner.
            if(binding.optionUsCitizen.isOptionSelected()) {
                countryName = "United States of America"
            }
        }

        // Every path, including early analytics-only ones, ends by recomputing Next.
        updateNextButtonState()
    }

    override fun onTextEntered(params: String?) {
        // Entered text is passed to the view model for loading; a null entry only rechecks the
        // Next button.
        if(params != null) {
            viewModel.splitAndLoadPrimary(params)
        } else {
            updateNextButtonState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.publishEvent(
            "screen_view.invest_application_exposure_status",
            mapOf(
                "source" to if (activity is DashboardActivity) "in-app" else "onboarding"
            )
        )
        // Views and listeners are set up before observers are attached, and content is requested
        // last, so list delegates exist before any items arrive.
        setupViews()
        observeViewModel()
        viewModel.publishContent()
    }
}
