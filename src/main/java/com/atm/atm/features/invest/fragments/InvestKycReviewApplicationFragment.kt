/*
 * Shows a review screen for an invest KYC application, fills its fields from a KYCContentModel,
 * lets the user open an edit screen for each field, and submits the application through
 * InvestKYCViewModel. Data enters from the fragment arguments in onResume and goes to the view
 * model. It comes back through contentLiveData and the per-field LiveData observers, which merge
 * it into contentModel, and populateFields then redraws every field from that model. Each observer
 * sets its LiveData back to null after handling, so a value is used once. Resubmission is tracked
 * by an argument flag and by the is_resubmitting_application boolean preference, and that choice
 * decides between submitKyc and submitKycWithAddress. An embedded WebView shows a terms page and
 * sends each link followed inside it to an outside app.
 */
package com.atm.atm.features.invest.fragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentInvestKycReviewApplicationBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.invest.models.Address
import com.atm.atm.features.invest.models.KYCContentModel
import com.atm.atm.features.invest.viewmodels.InvestKYCViewModel
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.data.repository.UserError
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import com.atm.atm.shared.util.getBooleanPreference
import com.atm.atm.shared.util.getScreenHeight
import com.atm.atm.shared.util.openLinkInBrowser
import com.atm.atm.shared.util.removePreference
import com.atm.atm.shared.util.saveBooleanPreference
import com.atm.atm.shared.util.setUrlSpanClickListener
import app.ui.util.styleSwipeRefreshLayout
import app.common.PhoneNumberFormatter
import app.ui.util.SnackbarFactory
import formatting.format
import formatting.toYesNo
import app.graphql.input.EmploymentStatus
import app.graphql.input.InvestmentAccountStatus
import id.ActionButtonListener
import portfolio.AddressSelection
import state.PickerSelectionCallback
import state.UiState
import listeners.TextInputListener
import app.util.toPixelsInt
import app.common.viewmodel.viewBinding
import java.util.Date

/**
 * The fragment passes itself to the birthdate picker and to the checkbox, so some of the callbacks
 * below are driven by those views.
 */
class InvestKycReviewApplicationFragment :
    BaseFragment(R.layout.fragment_invest_kyc_review_application),
    PickerSelectionCallback,
    ActionButtonListener,
    TextInputListener {
    /**
     * Working copy of the application data. populateFields reads it, and the observers change its
     * fields in place. It is replaced on each onResume from the arguments and whenever
     * contentLiveData emits. A resubmit instance stores no model in its arguments, so this stays
     * null until contentLiveData delivers one.
     */
    private var contentModel: KYCContentModel? = null
    /**
     * Set in setupViews from isResubmittingKycProcess, and set to true again when statusLiveData
     * reports failed_kyc. onConfirmClicked reads it to choose which submit call to make.
     */
    private var isResubmittingApplication = false
    /**
     * Must be assigned before viewModel is first read in onViewCreated; otherwise the lazy block
     * below throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object Factory {
        /**
         * Stores the model under extra_kyc_content_model. A null model is allowed, and
         * getKycContentModelExtra then reads it back as null.
         */
        fun newInstance(
            kycContentModel: KYCContentModel?,
        ): InvestKycReviewApplicationFragment {
            val fragment = InvestKycReviewApplicationFragment()
            val args = Bundle()
            args.putParcelable("extra_kyc_content_model", kycContentModel)
            fragment.arguments = args
            return fragment
        }

        /**
         * Stores only the resubmit flag and no content model. isResubmittingKycProcess reads the
         * flag and copies it into the preference.
         */
        fun newResubmitInstance(): InvestKycReviewApplicationFragment {
            val fragment = InvestKycReviewApplicationFragment()
            val args = Bundle()
            args.putBoolean("extra_is_resubmitting_application", true)
            fragment.arguments = args
            return fragment
        }
    }

    init {
        setStatusBarFlag(false)
    }

    /**
     * Replaces contentModel with the model from the arguments on every resume and hands it to the
     * view model. populateFields is not called here; the fields are redrawn only when an observer
     * below receives a value.
     */
    override fun onResume() {
        super.onResume()
        contentModel = getKycContentModelExtra()
        viewModel.setContent(contentModel)
    }

    private val binding by viewBinding(FragmentInvestKycReviewApplicationBinding::bind)
    /**
     * Created on first access from viewModelFactory and scoped to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(InvestKYCViewModel::class.java)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Logs the source as in-app when hosted by DashboardActivity and as onboarding for any
        // other host.
        viewModel.publishEvent(
            "screen_view.invest_application_review",
            mapOf(
                "source" to if (activity is DashboardActivity) "in-app" else "onboarding",
            ),
        )

        // setupViews runs before observeViewModel, so the inputs are configured before any
        // observer writes values into them.
        setupViews()
        observeViewModel()
    }

    /**
     * Ignores which input changed and whether it was valid. It revalidates all checked inputs and
     * enables the submit button only when every one passes.
     */
    override fun onInputChanged(
        isValid: Boolean,
        inputViewId: Int,
    ) {
        validateInputs(true)
    }

    /**
     * Hides the birthdate picker that the birthday field's click handler shows.
     */
    override fun onClear() {
        binding.birthdatePicker.visibility = View.GONE
    }

    /**
     * Reruns birthday validation so the field's state matches the value left after cancelling.
     */
    override fun onCancel() {
        binding.inputBirthday.validate()
    }

    /**
     * Hands the picked text to the view model. The birthday on screen changes only when
     * birthdayLiveData later emits a Date.
     */
    override fun onItemSelected(
        currentState: UiState?,
        itemSelected: String,
    ) {
        viewModel.updateBirthday(itemSelected)
    }

    override fun showUnderageError() {
        binding.inputBirthday.validate()
    }

    /**
     * Redraws every field from contentModel. When an AddressSelection is given, its latest address
     * first replaces contentModel.address. When contentModel is null, each field receives null or
     * an empty string.
     */
    private fun populateFields(addressSelection: AddressSelection? = null) {
        addressSelection?.let {
            contentModel?.address = it.findLatestAddress()
        }

        binding.inputFirstName.setText(contentModel?.firstName)
        binding.inputLastName.setText(contentModel?.lastName)

        binding.inputBirthday.setText(
            PhoneNumberFormatter.formatDate(
                contentModel?.birthday,
            ),
        )

        val address: Address? = contentModel?.address
        binding.addressInput.setText(address?.formattedAddress)

        binding.inputSsn.setText(contentModel?.last4Ssn)

        binding.inputEmploymentStatus.setText(
            getEmploymentStatusResString(
                contentModel?.employmentStatus,
            ),
        )

        // Shows toYesNo of the flag and, only when the flag is true, a comma and directorOfString.
        // For example, true with a null name gives the yes text followed by ", ". False gives only
        // the no text, and a null flag gives an empty string.
        binding.inputSeniorExecutive.setText(
            StringBuilder().append(
                contentModel?.isSeniorExec?.let { toYesNo(it) } ?: "",
            ).append(
                if (contentModel?.isSeniorExec == true) {
                    ", ${(contentModel?.directorOfString.orEmpty())}"
                } else {
                    ""
                },
            ).toString(),
        )

        // Unlike the two combined fields, a null flag here passes null to setText instead of an
        // empty string.
        binding.inputUsCitizen.setText(
            contentModel?.isUsCitizen?.let { toYesNo(it) },
        )
        // Uses the same pattern as the senior executive field, with politicallyExposedNamed
        // appended only when isSeniorForeign is true.
        binding.inputSeniorForeignPoliticalFigure.setText(
            StringBuilder().append(
                contentModel?.isSeniorForeign?.let { toYesNo(it) } ?: "",
            ).append(
                if (contentModel?.isSeniorForeign == true) {
                    ", ${(contentModel?.politicallyExposedNamed.orEmpty())}"
                } else {
                    ""
                },
            ).toString(),
        )
        binding.inputWorkForBrokerage.setText(
            contentModel?.isWorksForBrokerage?.let { toYesNo(it) },
        )
    }

    /**
     * Returns null when there are no arguments or the key is absent, as for an instance made by
     * newResubmitInstance.
     */
    private fun getKycContentModelExtra(): KYCContentModel? = arguments?.getParcelable("extra_kyc_content_model")

    private fun setupViews() {
        // LinkMovementMethod makes the URL spans in the paragraph respond to taps. The listener
        // logs each tapped URL and then opens it in the browser.
        binding.tvParagraph.movementMethod = LinkMovementMethod.getInstance()
        binding.tvParagraph.setUrlSpanClickListener { url ->
            viewModel.publishEvent(
                eventName = "button_tap.invest_application_review_link",
                data = mapOf("url" to url),
            )
            context.openLinkInBrowser(url)
        }

        // Runs on every insets pass, so the top padding follows changes in status bar height. The
        // insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.insetsContainer) { view, windowInsets ->
            val topInset = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // The top padding follows the top of the Type.statusBars() insets. The bottom padding is 180F
            // converted with toPixelsInt, and the content container's own padding is cleared.
            view.setPadding(0, topInset, 0, 180F.toPixelsInt(resources))
            binding.contentContainer.setPadding(0, 0, 0, 0)
            windowInsets
        }

        binding.checkboxInput.setText(
            resources.getString(
                R.string.i_have_read_and_agree_to_the_terms_provided,
            ),
        )

        // Sets the web view height to half the screen height; for example, a 2000 px screen gives
        // 1000 px. The cast requires the web view's parent to be a LinearLayout, or it throws
        // ClassCastException.
        context?.let { context ->
            val layoutParams = binding.webView.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = (context.getScreenHeight() * 0.5F).toInt()
            binding.webView.layoutParams = layoutParams
        }

        binding.checkboxInput.setItemSelectedInterface(this)
        // The resubmit state is decided once here and written back to the preference. When both
        // the preference and the argument are false, this writes false, so the stored value does
        // not change.
        isResubmittingApplication = isResubmittingKycProcess()
        context?.saveBooleanPreference(
            "is_resubmitting_application",
            isResubmittingApplication,
        )

        // The swipe layout serves only as a loading spinner driven by loadingStatus. It is
        // disabled so the user cannot pull to refresh.
        binding.srlBaseListLoader.styleSwipeRefreshLayout()
        binding.srlBaseListLoader.isEnabled = false

        // The submit button starts disabled until validateInputs(true) finds every checked input
        // valid.
        with(binding.submitButton) {
            isActivated = false
            isEnabled = false
            setOnClickListener(::onConfirmClicked)
        }
        with(binding.backLayout) {
            setOnClickListener(::onBackClicked)
        }

        with(binding.inputFirstName) {
            configure(
                label = resources.getString(R.string.legal_first_name),
                value = resources.getString(R.string.enter_first_name),
                enabled = true,
            ) {
                viewModel.publishEvent(
                    "button_tap.invest_application_review_field",
                    mapOf("selected_field" to resources.getString(R.string.legal_first_name)),
                )
                // A null edit result is skipped, so the view model is updated only with an actual
                // value.
                it?.run { viewModel.updateFirstName(this) }
            }
        }

        with(binding.inputLastName) {
            configure(
                label = resources.getString(R.string.legal_last_name),
                value = resources.getString(R.string.enter_last_name),
                enabled = true,
            ) {
                viewModel.publishEvent(
                    "button_tap.invest_application_review_field",
                    mapOf("selected_field" to resources.getString(R.string.legal_last_name)),
                )
                it?.run { viewModel.updateLastName(it) }
            }
        }

        with(binding.inputBirthday) {
            // A tap shows the birthdate picker and passes this fragment as the picker's callback.
            configure(
                label = resources.getString(R.string.date_of_birth),
                value = resources.getString(R.string.enter_birth_date),
                enabled = true,
                onClick = {
                    viewModel.publishEvent(
                        "button_tap.invest_application_review_field",
                        mapOf("selected_field" to resources.getString(R.string.date_of_birth)),
                    )
                    this@InvestKycReviewApplicationFragment.binding.birthdatePicker.visibility = View.VISIBLE
                    this@InvestKycReviewApplicationFragment.binding.birthdatePicker.setup(this@InvestKycReviewApplicationFragment, true)
                },
                onCloseCallback = null,
            )
        }

        with(binding.addressInput) {
            // A tap opens the address edit screen through navigateTo(InvestKYCState.Idle).
            configure(
                headerText = resources.getString(R.string.address),
                hintText = resources.getString(R.string.enter_home_address),
                useAltStyle = false,
                onClick = {
                    viewModel.publishEvent(
                        "button_tap.invest_application_review_field",
                        mapOf("selected_field" to resources.getString(R.string.address)),
                    )
                    navigateTo(InvestKYCState.Idle)
                },
            )
        }

        with(binding.inputSsn) {
            // A tap opens SSN verification with the current model, or with a new empty
            // KYCContentModel when contentModel is null. The show/hide toggle is only logged.
            configure(
                label = resources.getString(R.string.last_4_digits_of_ssn_asterisk),
                enabled = true,
                onClickCallback = {
                    viewModel.publishEvent(
                        "button_tap.invest_application_review_field",
                        mapOf(
                            "selected_field" to
                                resources.getString(R.string.last_4_digits_of_ssn_asterisk),
                        ),
                    )
                    navigateTo(InvestKYCState.Review(contentModel ?: KYCContentModel()))
                },
                onCheckedChanged = { isChecked ->
                    viewModel.publishEvent(
                        "button_tap.invest_application_review_ssn",
                        mapOf("selected" to if (isChecked) "show" else "hide"),
                    )
                },
            )
        }

        with(binding.inputEmploymentStatus) {
            // A tap opens the employment status screen through navigateTo(InvestKYCState.Loading).
            configure(
                label = resources.getString(R.string.employment_status),
                enabled = true,
                onClickCallback = {
                    viewModel.publishEvent(
                        "button_tap.invest_application_review_field",
                        mapOf("selected_field" to resources.getString(R.string.employment_status)),
                    )
                    navigateTo(InvestKYCState.Loading)
                },
            )
        }

        with(binding.inputSeniorExecutive) {
            // The senior executive, brokerage, political exposure and citizenship fields all open
            // the same significant role screen through InvestKYCState.Failed.
            configure(
                label = resources.getString(R.string.senior_executive_or_shareholder),
                enabled = true,
                onClickCallback = {
                    viewModel.publishEvent(
                        "button_tap.invest_application_review_field",
                        mapOf(
                            "selected_field" to
                                resources.getString(R.string.senior_executive_or_shareholder),
                        ),
                    )
                    navigateTo(InvestKYCState.Failed)
                },
            )
        }

        with(binding.inputWorkForBrokerage) {
            configure(
                label = resources.getString(R.string.work_for_a_brokerage),
                enabled = true,
                onClickCallback = {
                    viewModel.publishEvent(
                        "button_tap.invest_application_review_field",
                        mapOf(
                            "selected_field" to
                                resources.getString(R.string.work_for_a_brokerage),
                        ),
                    )
                    navigateTo(InvestKYCState.Failed)
                },
            )
        }

        with(binding.inputSeniorForeignPoliticalFigure) {
            configure(
                label =
                    resources.getString(
                        R.string.politically_exposed_person_question_mark,
                    ),
                enabled = true,
                onClickCallback = {
                    viewModel.publishEvent(
                        "button_tap.invest_application_review_field",
                        mapOf(
                            "selected_field" to
                                resources.getString(
                                    R.string.politically_exposed_person_question_mark,
                                ),
                        ),
                    )
                    navigateTo(InvestKYCState.Failed)
                },
            )
        }
        with(binding.inputUsCitizen) {
            configure(
                label = resources.getString(R.string.us_citizen_question),
                enabled = true,
                onClickCallback = {
                    viewModel.publishEvent(
                        "button_tap.invest_application_review_field",
                        mapOf(
                            "selected_field" to resources.getString(R.string.us_citizen_question),
                        ),
                    )
                    navigateTo(InvestKYCState.Failed)
                },
            )
        }

        // The terms page address comes from a string resource and is loaded once, when the views
        // are set up.
        val investReviewUrl = resources.getString(R.string.drivewealth_kyc_review_url)
        loadReviewPage(investReviewUrl)
    }

    /**
     * The cast requires a BaseActivity host; any other host throws ClassCastException.
     */
    private fun onBackClicked(view: View) {
        (activity as BaseActivity).onBackPressed()
    }

    /**
     * Disables the button before validating to block repeated taps. It is re-enabled only on the
     * failure branch. After a submit, it stays disabled until an input change calls
     * validateInputs(true).
     */
    private fun onConfirmClicked(view: View) {
        viewModel.publishEvent("button_tap.invest_application_review_confirmation")
        binding.submitButton.isEnabled = false
        binding.submitButton.isActivated = false

        val kycContent: KYCContentModel? = contentModel
        // Passing false keeps validation from changing the button state, which this method handles
        // itself.
        if (validateInputs(false) && kycContent != null) {
            viewModel.publishEvent("invest_review")

            // For a resubmission, the preference is removed before submitting. After that,
            // isResubmittingKycProcess returns true only while the argument flag is set, and it
            // saves the preference again when it does.
            if (isResubmittingApplication) {
                context?.let { context ->
                    val preferences =
                        context.getBooleanPreference(
                            "is_resubmitting_application",
                            false,
                        )
                    if (preferences) {
                        context.removePreference("is_resubmitting_application")
                    }
                }
                // A resubmission sends the existing investmentAccountId and no address. A null
                // employment status is sent as UNKNOWN__.
                viewModel.submitKyc(
                    investmentAccountId = kycContent.investmentAccountId,
                    countryOfCitizenship = kycContent.countryOfCitizenship.format(),
                    taxIdLast4 = kycContent.last4Ssn,
                    employmentStatus = kycContent.employmentStatus ?: EmploymentStatus.UNKNOWN__,
                    employerIsBroker = kycContent.isWorksForBrokerage,
                    seniorRole = kycContent.directorOfString,
                    politicalExposure = kycContent.politicallyExposedNamed,
                    clientId = kycContent.clientId,
                )
            } else {
                // A first submission sends no account id. It is marked as onboarding when the host
                // is RegistrationActivity.
                viewModel.submitKycWithAddress(
                    countryOfCitizenship = kycContent.countryOfCitizenship.format(),
                    taxIdLast4 = kycContent.last4Ssn,
                    employmentStatus = kycContent.employmentStatus ?: EmploymentStatus.UNKNOWN__,
                    employerIsBroker = kycContent.isWorksForBrokerage,
                    seniorRole = kycContent.directorOfString,
                    politicalExposure = kycContent.politicallyExposedNamed,
                    clientId = kycContent.clientId,
                    isOnboarding = activity is RegistrationActivity,
                )
            }
        } else {
            binding.submitButton.isActivated = true
            binding.submitButton.isEnabled = true
        }
    }

    /**
     * The && chain stops at the first invalid input, so validate() is not called on the inputs
     * after it in that pass. The address, employment and yes-or-no fields are not part of this
     * check.
     */
    private fun validateInputs(setButton: Boolean = true): Boolean {
        val inputsValid =
            with(binding) {
                inputFirstName.validate() &&
                    inputLastName.validate() &&
                    inputBirthday.validate() &&
                    inputSsn.validate() &&
                    checkboxInput.validate()
            }

        if (setButton) {
            binding.submitButton.isActivated = inputsValid
            binding.submitButton.isEnabled = inputsValid
        }

        return inputsValid
    }

    /**
     * Each observer ignores null and resets its LiveData to null after handling. Because LiveData
     * sends its last value to a new observer, this reset stops a handled value from being applied
     * again when the view is recreated.
     */
    private fun observeViewModel() {
        observeErrors(viewModel.errorLiveData)

        // Shows or hides the spinner, then clears the value so it is not applied again.
        viewModel.loadingStatus.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.run {
                binding.srlBaseListLoader.isRefreshing = this
                viewModel.loadingStatus.value = null
            }
        }

        // The value is passed to populateFields as an AddressSelection, which replaces
        // contentModel.address before the fields are redrawn.
        viewModel.cashPercentageResult.observe(viewLifecycleOwner) { result ->
            result?.let {
                populateFields(it)
                viewModel.cashPercentageResult.value = null
            }
        }

        // Replaces the whole working model, so field edits made earlier in place on the old model
        // are not carried over.
        viewModel.contentLiveData.observe(viewLifecycleOwner) { result ->
            result?.let {
                contentModel = it
                populateFields()
                viewModel.contentLiveData.value = null
            }
        }

        // Writes the new date into the model, redraws the fields and revalidates the birthday so
        // its state matches the new value.
        viewModel.birthdayLiveData.observe(viewLifecycleOwner) { result: Date? ->
            result?.let {
                contentModel?.birthday = it
                populateFields()
                with(binding.inputBirthday) {
                    validate()
                }
                viewModel.birthdayLiveData.value = null
            }
        }
        viewModel.firstNameLiveData.observe(viewLifecycleOwner) { result: String? ->
            result?.let {
                contentModel?.firstName = it
                populateFields()
                // This clears firstNameLiveData.
                viewModel.firstNameLiveData.value = null
            }
        }
        // Works like the first name observer, writing into lastName before redrawing.
        viewModel.lastNameLiveData.observe(viewLifecycleOwner) { result: String? ->
            result?.let {
                contentModel?.lastName = it
                populateFields()
                viewModel.lastNameLiveData.value = null
            }
        }

        // An open status logs success. It then shows the congratulations screen in the dashboard,
        // or finishes registration in RegistrationActivity; any other host does nothing.
        viewModel.statusLiveData.observe(viewLifecycleOwner) {
            it?.run {
                when (this) {
                    InvestmentAccountStatus.open -> {
                        viewModel.publishEvent(
                            "invest_success",
                            mapOf(
                                "source" to if (activity is DashboardActivity) "in-app" else "onboarding",
                            ),
                        )
                        when (activity) {
                            is DashboardActivity -> {
                                (activity as BaseActivity).navigate(
                                    InvestKycCongratsFragment.create(contentModel?.firstName),
                                )
                            }
                            is RegistrationActivity -> {
                                (activity as RegistrationActivity).finishRegistration()
                            }
                            else -> {}
                        }
                    }
                    else -> {
                        // Every other status opens a modal message. For example, closed gives
                        // InvestmentAccountClosed and an unlisted status gives ProcessingError.
                        // failed_kyc also switches to resubmission, so the next confirm calls
                        // submitKyc.
                        val baseActivity = activity as BaseActivity
                        val messageType =
                            when (this) {
                                InvestmentAccountStatus.provisioning -> KYCMessageType.ApplicationProcessing
                                InvestmentAccountStatus.open_no_trades -> KYCMessageType.InvestmentAccountLocked
                                InvestmentAccountStatus.closed -> KYCMessageType.InvestmentAccountClosed
                                InvestmentAccountStatus.failed_kyc -> {
                                    isResubmittingApplication = true
                                    KYCMessageType.SubmissionError
                                }
                                else -> KYCMessageType.ProcessingError
                            }
                        baseActivity.navigate(InvestKycMessageFragment.createModal(messageType))
                    }
                }

                viewModel.statusLiveData.value = null
            }
        }

        // Only InvestmentAccountUnknownError shows a dialog, which the user must dismiss with the
        // button. Every other error is only cleared.
        viewModel.handledErrorLiveData.observe(viewLifecycleOwner) { result ->
            result?.let {
                if (result == UserError.InvestmentAccountUnknownError) {
                    context?.let { context ->
                        AlertDialog.Builder(context).run {
                            setTitle(getString(R.string.error))
                            setMessage(
                                getString(
                                    R.string
                                        .temporarily_unable_to_complete_your_request_try_again_later,
                                ),
                            )
                            setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                                dialog.dismiss()
                            }
                            setCancelable(false)
                            show()
                        }
                    }
                }
                viewModel.handledErrorLiveData.value = null
            }
        }
    }

    /**
     * Any value without a branch, including null, gives null, which leaves the employment field
     * with no text.
     */
    private fun getEmploymentStatusResString(employmentStatus: EmploymentStatus?): String? =
        when (employmentStatus) {
            EmploymentStatus.EMPLOYED -> resources.getString(R.string.i_am_fully_employed)
            EmploymentStatus.SELF_EMPLOYED -> resources.getString(R.string.i_am_self_employed)
            EmploymentStatus.UNEMPLOYED -> resources.getString(R.string.i_am_not_employed)
            EmploymentStatus.STUDENT -> resources.getString(R.string.i_am_a_student)
            EmploymentStatus.RETIRED -> resources.getString(R.string.i_am_retired)
            else -> null
        }

    /**
     * The page runs with JavaScript and DOM storage enabled. Both overrides return true, so links
     * followed inside the page are handed to other apps and not loaded in the web view. Which
     * override Android calls depends on the platform version, so both are needed.
     */
    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun loadReviewPage(url: String) {
        binding.webView.webViewClient =
            object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    webView: WebView?,
                    url: String?,
                ): Boolean =
                    shouldOverrideUrlText(url)

                override fun shouldOverrideUrlLoading(
                    webView: WebView?,
                    request: WebResourceRequest,
                ): Boolean =
                    validateAddressOrNull(request.url)
            }

        // Keeps the parent views from taking over the web view's scroll gestures
        binding.webView.setOnTouchListener { view, _ ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false lets the web view handle the touch itself after its parent has been
            // told not to intercept.
            false
        }

        binding.webView.isVerticalScrollBarEnabled = true
        binding.webView.isHorizontalScrollBarEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true

        // A transparent background lets the layout behind the web view show through.
        context?.let {
            binding.webView.setBackgroundColor(ContextCompat.getColor(it, R.color.transparent))
        }

        binding.webView.loadUrl(url)
    }

    /**
     * Always returns true, so the web view never loads the address itself, and a null URI is
     * simply dropped. A hierarchical URI without a trailing slash, query or fragment gets a slash
     * added; for example, a path ending in /terms becomes /terms/. Opaque URIs such as mailto and
     * URIs with a query or fragment are kept as they are.
     */
    private fun validateAddressOrNull(uri: Uri?): Boolean {
        if (uri == null) return true
        val uriWithTrailingSlash =
            if (uri.toString().endsWith("/") || uri.isOpaque || uri.query != null || uri.fragment != null) {
                uri
            } else {
                Uri.parse("$uri/")
            }
        // A mailto URI goes to an email app; anything else goes to a viewer app.
        if (uriWithTrailingSlash.scheme == "mailto") {
            openMailto(uriWithTrailingSlash)
            return true
        } else {
            openLink(uriWithTrailingSlash)
            return true
        }
    }

    /**
     * Returns true in every case. A null URL is dropped, mailto goes to openMailto and anything
     * else goes to openLink, without the trailing slash step used by validateAddressOrNull.
     */
    private fun shouldOverrideUrlText(url: String?): Boolean {
        if (url != null) {
            val uri = Uri.parse(url)
            if (uri != null && uri.scheme == "mailto") {
                openMailto(uri)
                return true
            }
            uri?.let {
                openLink(uri)
            }
            return true
        } else {
            return true
        }
    }

    /**
     * ACTION_SENDTO with a mailto URI targets email apps. When none can handle it, a snackbar
     * explains that the link could not be followed.
     */
    private fun openMailto(uri: Uri) {
        val intent =
            Intent(Intent.ACTION_SENDTO, uri)
        if (canResolve(intent)) {
            startActivity(intent)
        } else {
            SnackbarFactory
                .makeSnackbar(
                    binding.contentLayout,
                    resources.getString(
                        R.string.unable_to_follow_mailto,
                    ),
                )?.show()
        }
    }

    /**
     * Returns false when no activity matches the intent, and also when the fragment has no
     * activity, because the null check then skips resolution.
     */
    private fun canResolve(intent: Intent): Boolean {
        val resolvedActivity = this.activity?.packageManager?.let { intent.resolveActivity(it) }
        return resolvedActivity != null
    }

    /**
     * The preference is checked first. Otherwise the argument flag decides, and a true flag is
     * copied into the preference. For example, a newResubmitInstance with no preference returns
     * true and saves it.
     */
    private fun isResubmittingKycProcess(): Boolean {
        val isResubmitPreference =
            context?.getBooleanPreference("is_resubmitting_application", false)
        return when {
            isResubmitPreference == true -> true
            arguments?.getBoolean("extra_is_resubmitting_application", false) == true -> {
                context?.saveBooleanPreference("is_resubmitting_application", true)
                true
            }
            else -> false
        }
    }

    /**
     * Each state opens a fixed screen: Idle opens address editing, Review opens SSN verification,
     * Loading opens employment status and Failed opens the significant role questions.
     */
    private fun navigateTo(state: InvestKYCState) {
        when (state) {
            InvestKYCState.Idle -> {
                (activity as BaseActivity).navigateAndPop(
                    InvestKycEditAddressFragment.newInstance(contentModel?.address ?: Address()),
                    "InvestKYCEditAddressFragment",
                    true,
                    FragmentTransition.Fade,
                    ViewMode.Expanded,
                )
            }
            is InvestKYCState.Review -> {
                // During a resubmission in the dashboard, the current entry is backed out before
                // the edit screen opens. Under any other host, the safe cast turns this into no
                // action.
                if (isResubmittingKycProcess()) {
                    (activity as? DashboardActivity)?.onBackPressed()
                }
                (activity as BaseActivity).navigateAndPop(
                    KycVerifySsnFragment.newInstance(state.kycContent),
                    "InvestKYCIdentitySSNFragment",
                    true,
                    FragmentTransition.Fade,
                    ViewMode.Expanded,
                )
            }
            InvestKYCState.Loading -> {
                if (isResubmittingKycProcess()) {
                    (activity as? DashboardActivity)?.onBackPressed()
                }
                (activity as BaseActivity).navigateAndPop(
                    KycEmploymentStatusFragment.newInstance(),
                    "InvestKYCEmploymentStatusFragment",
                    true,
                    FragmentTransition.SlideInBottom,
                    ViewMode.Expanded,
                )
            }
            InvestKYCState.Failed -> {
                if (isResubmittingKycProcess()) {
                    (activity as? DashboardActivity)?.onBackPressed()
                }
                (activity as BaseActivity).navigateAndPop(
                    InvestKYCSignificantRoleFragment.newInstance(),
                    "InvestKYCSignificantRoleFragment",
                    true,
                    FragmentTransition.SlideInBottom,
                    ViewMode.Expanded,
                )
            }
        }
    }

    /**
     * ACTION_VIEW opens the URI in whichever app handles it. When none can, a snackbar explains
     * that the link could not be followed.
     */
    private fun openLink(uri: Uri) {
        val intent =
            Intent(Intent.ACTION_VIEW, uri)
        if (canResolve(intent)) {
            startActivity(intent)
        } else {
            SnackbarFactory
                .makeSnackbar(
                    binding.contentLayout,
                    resources.getString(
                        R.string.unable_to_follow_link,
                    ),
                )?.show()
        }
    }
}
