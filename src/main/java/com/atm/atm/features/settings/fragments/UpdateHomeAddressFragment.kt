/*
 * Lets the user edit a home address: fields are prefilled from the Address passed in the
 * arguments, text typed in the street, city, state and zip inputs goes to the view model's place
 * search, and each result list is routed back to the input whose filter type it carries. Every
 * input callback re-runs validateAddress, which keeps the latest changed address in
 * selectedAddress and turns the save button on or off. Saving gives that address a random id and
 * the initial user id and hands it to updateAddress. The view model replies through
 * navigationEvents, and each LiveData value is set back to null once handled so it acts as a
 * one-shot event.
 */
package com.atm.atm.features.settings.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.common.viewmodel.viewBinding
import util.dropTokens
import util.formatState
import com.atm.atm.databinding.FragmentSettingsUpdateHomeAddressBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.invest.fragments.PlaceTypeFilter
import com.atm.atm.features.invest.models.Address
import com.atm.atm.features.settings.viewmodels.AccountSettingsViewModel
import com.atm.atm.features.settings.viewmodels.SettingsUiEvent
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import app.ui.util.styleSwipeRefreshLayout
import com.google.android.libraries.places.api.model.Place
import id.ActionButtonListener
import io.reactivex.rxjava3.core.Single
import ui.extensions.applyWindowInsetListener
import ui.extensions.setPaddingTopDp
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class UpdateHomeAddressFragment : BaseFragment(R.layout.fragment_settings_update_home_address), ActionButtonListener {

    companion object Factory {

        private const val ARG_ADDRESS = "bundle_extra_address"

        /**
         * A null address is allowed; initialAddress is then null and validateAddress treats any
         * entered address as changed.
         */
        fun newInstance(initialAddress: Address?) = UpdateHomeAddressFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_ADDRESS, initialAddress)
            }
        }
    }

    /**
     * Must be assigned before the view is created, because observeViewModel reads viewModel at
     * once and the lazy delegate below needs this factory.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBinding(FragmentSettingsUpdateHomeAddressBinding::bind)
    /**
     * Lazy, so the view model is only built on first use, after the factory has been set, and is
     * scoped to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AccountSettingsViewModel::class.java]
    }

    private val initialAddress: Address? by lazy {
        arguments?.getParcelable(ARG_ADDRESS)
    }
    /**
     * Set only by validateAddress, to the same instance collectAddress built, and then changed in
     * place by onSaveClicked before it is sent.
     */
    private var selectedAddress: Address? = null
    /**
     * Holds the post-success timer; clearing it in onDestroyView drops a pending navigation if the
     * view goes away within the three seconds.
     */
    private val disposables = CompositeDisposable()

    // region Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    // endregion

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is scoped to the fragment and can outlive this view, so its place search
        // state is cleared here.
        viewModel.clearPlaceSearch()
        disposables.clear()
    }

    // region Setup

    private fun setupViews() {
        binding.llInvestKycSplash.applyWindowInsetListener()
        binding.llInvestKycSplash.setPaddingTopDp(16)
        binding.srlBaseListLoader.styleSwipeRefreshLayout()
        // The refresh layout only serves as a spinner driven by viewModel.loading, so
        // pull-to-refresh is turned off.
        binding.srlBaseListLoader.isEnabled = false

        // The button stays off until validateAddress sees an address that is both changed and
        // valid.
        binding.updateAddressButton.isActivated = false
        binding.updateAddressButton.isEnabled = false

        binding.backLayout.setOnClickListener(::onBackClicked)
        binding.updateAddressButton.setOnClickListener(::onSaveClicked)

        initialAddress?.let {
            populateFields(it)
        }

        // The street, city, state and zip callbacks pass the input's own filter type to
        // searchPlaces so the predictions can be routed back to that input; the unit callback only
        // revalidates.
        binding.homeAddressInput?.configure(
            resources.getString(R.string.home_address_asterisk),
            PlaceTypeFilter.ExactAddressFilter,
            useAltStyle = true
        ) {
            viewModel.searchPlaces(it, binding.homeAddressInput?.googlePlacesFilterType)
            validateAddress(collectAddress())
        }

        binding.unitInput?.configure(
            resources.getString(R.string.unit_apt_etc_optional),
            PlaceTypeFilter.AddressFilter,
            useAltStyle = true
        ) {
            validateAddress(collectAddress())
        }

        binding.cityInput?.configure(
            resources.getString(R.string.city_asterisk),
            PlaceTypeFilter.CitiesFilter,
            useAltStyle = true
        ) {
            viewModel.searchPlaces(it, binding.cityInput?.googlePlacesFilterType)
            validateAddress(collectAddress())
        }

        binding.stateInput?.configure(
            resources.getString(R.string.state_asterisk),
            PlaceTypeFilter.RegionsFilter,
            useAltStyle = true
        ) {
            viewModel.searchPlaces(it, binding.stateInput?.googlePlacesFilterType)
            validateAddress(collectAddress())
        }

        binding.zipcodeInput?.configure(
            resources.getString(R.string.zip_code_asterisk),
            PlaceTypeFilter.RegionsAltFilter,
            useAltStyle = true
        ) {
            viewModel.searchPlaces(it, binding.zipcodeInput?.googlePlacesFilterType)
            validateAddress(collectAddress())
        }
    }

    // endregion

    // region Actions

    private fun onBackClicked(view: View) {
        (activity as? BaseActivity)?.onBackPressed()
    }

    private fun onSaveClicked(view: View) {
        val address = collectAddress()
        // This also refreshes selectedAddress; if the fields match the initial address it returns
        // false and nothing is sent.
        if (validateAddress(address)) {
            selectedAddress?.id = UUID.randomUUID().toString()
            // With no initial address the user id is the empty string.
            selectedAddress?.userId = initialAddress?.userId ?: ""

            selectedAddress?.unit = binding.unitInput?.addressText

            // Progress stays on the inputs until a FailureState hides it; on success the screen
            // closes instead.
            selectedAddress?.let {
                clearInputFocus()
                setProgressVisible(true)
                viewModel.updateAddress(it)
            }
        }
    }

    // endregion

    // region LiveData observables

    private fun observeViewModel() {
        observeErrors(viewModel.errorLiveData)

        // Resetting to null stops LiveData from replaying the same loading value to a new observer
        // when the view is recreated.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null) {
                binding.srlBaseListLoader.isRefreshing = isLoading
                viewModel.loading.value = null
            }
        }

        viewModel.placePredictions.observe(viewLifecycleOwner) { placeResult ->
            if (placeResult != null) {
                // The pair holds the filter type first and the prediction list second; filters
                // with no matching input, such as the unit's AddressFilter, are ignored.
                val filterType = placeResult.first
                when (filterType) {
                    is PlaceTypeFilter.ExactAddressFilter -> binding.homeAddressInput?.setAutoCompleteList(
                        placeResult.second
                    )
                    is PlaceTypeFilter.CitiesFilter -> binding.cityInput?.setAutoCompleteList(
                        placeResult.second
                    )
                    is PlaceTypeFilter.RegionsFilter -> binding.stateInput?.setAutoCompleteList(
                        placeResult.second
                    )
                    is PlaceTypeFilter.RegionsAltFilter -> binding.zipcodeInput?.setAutoCompleteList(
                        placeResult.second
                    )
                    else -> {}
                }
                viewModel.placePredictions.value = null
            }
        }

        // A published place fills the fields and is then cleared so it is applied once.
        viewModel.selectedPlace.observe(viewLifecycleOwner) { place ->
            if (place != null) {
                fillFromPlace(place)
                viewModel.selectedPlace.value = null
            }
        }

        viewModel.navigationEvents.observe(
            viewLifecycleOwner
        ) { event ->
            if (event != null) {
                when (event) {
                    // Treated as success: suggestions are dismissed, the button is disabled to
                    // block a second submit, and a confirmation is shown.
                    SettingsUiEvent.EmptyState -> {
                        // region Submit update
                        dismissSuggestions()

                        binding.updateAddressButton.isEnabled = false
                        binding.addressUpdatedLayout.visibility = View.VISIBLE

                        // After 3000 ms on the main thread both the success and error branches
                        // refresh personal information and go back, and they act only when the
                        // host is a DashboardActivity.
                        val disposable = Single.timer(3000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                (activity as? DashboardActivity)?.refreshPersonalInformation()
                                (activity as? DashboardActivity)?.onBackPressed()
                            }
                                , {
                                    (activity as? DashboardActivity)?.refreshPersonalInformation()
                                    (activity as? DashboardActivity)?.onBackPressed()
                                })

                        disposables.add(disposable)
                        // endregion
                    }
                    // Only progress is hidden; the button keeps its state, so the user can retry.
                    SettingsUiEvent.FailureState -> {
                        setProgressVisible(false)
                    }
                    else -> {}
                }
                viewModel.navigationEvents.value = null
            }
        }
    }

    // endregion

    // region Helpers

    private fun populateFields(address: Address) {
        // Null parts become empty text, so a null street number with a street name of "Main St"
        // yields " Main St".
        binding.homeAddressInput?.setText("${address.streetNumber ?: ""} ${address.streetName ?: ""}")
        binding.unitInput?.setText(address.unit)
        binding.cityInput?.setText(address.city)
        binding.stateInput?.setText(address.state.formatState())
        binding.zipcodeInput?.setText(address.zipCode)
    }

    /**
     * Each value is the short name of the first address component whose types include the given
     * key.
     */
    private fun fillFromPlace(place: Place) {
        val streetNumber = place.addressComponents?.asList()
            ?.firstOrNull { it.types.contains("street_number") }
            ?.shortName

        val route = place.addressComponents?.asList()
            ?.firstOrNull { it.types.contains("route") }
            ?.shortName

        val city = place.addressComponents?.asList()
            ?.firstOrNull { it.types.contains("locality") }
            ?.shortName

        val state = place.addressComponents?.asList()
            ?.firstOrNull { it.types.contains("administrative_area_level_1") }
            ?.shortName

        val zipCode = place.addressComponents?.asList()
            ?.firstOrNull { it.types.contains("postal_code") }
            ?.shortName

        // The street is written only when both parts exist, for example "12" and "Main St" give
        // "12 Main St"; for city, state and zip, a part that is not found leaves the field's
        // current text as it was.
        if (streetNumber != null && route != null) {
            binding.homeAddressInput?.setAddress("$streetNumber $route")
        }

        city?.let { binding.cityInput?.setAddress(it) }
        state?.let { binding.stateInput?.setAddress(it) }
        zipCode?.let { binding.zipcodeInput?.setAddress(it) }

        // The new values must be validated so the save button reflects them.
        validateAddress(collectAddress())
    }

    private fun dismissSuggestions() {
        // The unit input is left out here and in setProgressVisible; only the four search inputs
        // are touched.
        binding.homeAddressInput?.showGoogleLogo()
        binding.cityInput?.showGoogleLogo()
        binding.stateInput?.showGoogleLogo()
        binding.zipcodeInput?.showGoogleLogo()
    }

    private fun clearInputFocus() {
        binding.homeAddressInput?.clearInputFocus()
        binding.unitInput?.clearInputFocus()
        binding.cityInput?.clearInputFocus()
        binding.stateInput?.clearInputFocus()
        binding.zipcodeInput?.clearInputFocus()
    }

    private fun setProgressVisible(isVisible: Boolean) {
        binding.homeAddressInput?.setProgressVisible(isVisible)
        binding.cityInput?.setProgressVisible(isVisible)
        binding.stateInput?.setProgressVisible(isVisible)
        binding.zipcodeInput?.setProgressVisible(isVisible)
    }

    /**
     * The id and user id are left empty here; onSaveClicked fills them on the selected address.
     */
    private fun collectAddress() = Address(
        id = "",
        userId = "",
        streetNumber = binding.homeAddressInput?.addressText?.split(" ")?.first(),
        // Everything after the first word is the street name
        streetName = binding.homeAddressInput?.addressText?.let { it.dropTokens(1, " ") },
        unit = binding.unitInput?.addressText,
        city = binding.cityInput?.addressText,
        state = binding.stateInput?.addressText,
        zipCode = binding.zipcodeInput?.addressText,
    )

    private fun validateAddress(address: Address): Boolean {
        // differsFrom compares against the initial address; with no initial address every input
        // counts as changed.
        val isDifferent = initialAddress?.differsFrom(address) ?: true
        // Only street, state and zip must validate; city and unit are not checked.
        val isActivated =
            binding.homeAddressInput?.validate() == true
                    && binding.stateInput?.validate() == true
                    && binding.zipcodeInput?.validate() == true
        // An unchanged address is not stored, so selectedAddress keeps any earlier changed value,
        // but the false result stops onSaveClicked from sending it.
        if (isDifferent) {
            selectedAddress = address
        }
        // The button is activated and enabled only when the address is both changed and valid, and
        // the same result is returned to onSaveClicked.
        binding.updateAddressButton.isActivated = isDifferent && isActivated
        binding.updateAddressButton.isEnabled = isDifferent && isActivated
        return isDifferent && isActivated
    }

    // endregion
}
