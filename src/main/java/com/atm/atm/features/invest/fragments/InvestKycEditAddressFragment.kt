/*
 * Edits the user's primary address for the invest KYC flow, starting from an Address passed in the
 * fragment arguments and showing its parts in five text inputs. Typing in the street, city, state
 * or zip input starts a place search in the view model. The matching predictions come back through
 * LiveData and are sent to the input whose filter type matches. Picking a place fills the inputs
 * from its address components. Every change rebuilds an Address from the inputs and re-runs
 * validateAndUpdateSubmit, which enables submit only for a changed, valid address. Submitting
 * sends that address to the view model, and a saved signal then navigates back.
 */
package com.atm.atm.features.invest.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentInvestKycEditAddressBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.invest.models.Address
import com.atm.atm.features.invest.viewmodels.InvestKYCEditAddressViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import app.ui.util.styleSwipeRefreshLayout
import com.google.android.libraries.places.api.model.Place
import app.common.viewmodel.viewBinding
import id.ActionButtonListener
import util.dropTokens
import util.formatState
import java.util.UUID
import javax.inject.Inject

class InvestKycEditAddressFragment : BaseFragment(R.layout.fragment_invest_kyc_edit_address), ActionButtonListener {

    init {
        setStatusBarFlag(false)
    }

    companion object {
        /**
         * The argument key here must match the one readArgumentAddress reads, or initialAddress is
         * null and the screen behaves as if adding a first address.
         */
        fun newInstance(address: Address): InvestKycEditAddressFragment {
            val fragment = InvestKycEditAddressFragment()

            val bundle = Bundle()
            bundle.putParcelable("bundle_extra_address", address)
            fragment.arguments = bundle

            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read once, on first use; null when no address argument was passed, in which case every input
     * set counts as changed.
     */
    private val initialAddress by lazy { readArgumentAddress() }

    /**
     * Set only by validateAndUpdateSubmit, and only when the inputs differ from initialAddress, so
     * it holds the last changed address that onSubmitClicked will save.
     */
    private var currentAddress: Address? = null

    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[InvestKYCEditAddressViewModel::class.java]
    }

    /**
     * The street input holds number and name as one string; for "12 Main St" the first
     * space-separated token "12" becomes streetNumber, and streetName is what dropTokens(1, " ")
     * returns for the same text. id and userId are left empty here and are assigned in
     * onSubmitClicked before saving.
     */
    private fun buildAddressFromInputs(): Address {
        val street = binding.homeAddressInput.getAddress()
        val streetNumber =
            street?.split(" ")?.firstOrNull()
        val streetName =
            binding.homeAddressInput.getAddress()?.let {
                it.dropTokens(1, " ")
            }
        val unit = binding.unitInput.getAddress()
        val city = binding.cityInput.getAddress()
        val state = binding.stateInput.getAddress()
        val zipCode = binding.zipcodeInput.getAddress()

        return Address(
            id = "",
            userId = "",
            streetNumber = streetNumber,
            streetName = streetName,
            unit = unit,
            city = city,
            state = state,
            zipCode = zipCode
        )
    }

    private val binding by viewBinding(FragmentInvestKycEditAddressBinding::bind)

    //  PUBLIC
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    //  PRIVATE
    private fun setupViews() = binding.apply {
        // Pads the content by the status bar height only and returns the insets unchanged, so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(contentLayout) { v, windowInsets ->
            v.setPadding(
                0,
                windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                0,
                0
            )
            windowInsets
        }
        srlBaseListLoader.styleSwipeRefreshLayout()
        // Pull-to-refresh is turned off, so the spinner only shows while the view model's loading
        // value is true.
        srlBaseListLoader.isEnabled = false
        updateAddressButton.isActivated = false
        // Submit starts disabled and is enabled only by validateAndUpdateSubmit.
        updateAddressButton.isEnabled = false
        backFrame.setOnClickListener { onBackClicked(it) }
        updateAddressButton.setOnClickListener { onSubmitClicked(it) }
        initialAddress?.let { populateFields(it) }

        //  Home address
        homeAddressInput?.let {
            it.configure(
                hint = resources.getString(R.string.home_address_asterisk),
                filterType = PlaceTypeFilter.ExactAddressFilter,
                requirePrediction = true,
                callback = {
                    viewModel.searchPlaces(it, binding.homeAddressInput?.googlePlacesFilterType)
                    validateAndUpdateSubmit(buildAddressFromInputs())
                }
            )
        }

        //  Unit/Apt/Etc
        unitInput?.let {
            // The unit input starts no place search, and its AddressFilter type falls into the
            // else branch of the predictions observer, so it never gets an autocomplete list.
            it.configure(
                hint = resources.getString(R.string.unit_apt_etc_optional),
                filterType = PlaceTypeFilter.AddressFilter,
                requirePrediction = true,
                callback = {
                    validateAndUpdateSubmit(buildAddressFromInputs())
                }
            )
        }

        //  City
        cityInput?.let {
            it.configure(
                hint = resources.getString(R.string.city_asterisk),
                filterType = PlaceTypeFilter.CitiesFilter,
                requirePrediction = true,
                callback = {
                    viewModel.searchPlaces(it, binding.cityInput?.googlePlacesFilterType)
                    validateAndUpdateSubmit(buildAddressFromInputs())

                }
            )
        }
        //  State
        stateInput?.let {
            it.configure(
                hint = resources.getString(R.string.state_asterisk),
                filterType = PlaceTypeFilter.RegionsFilter,
                requirePrediction = true,
                callback = {
                    viewModel.searchPlaces(it, binding.stateInput?.googlePlacesFilterType)
                    validateAndUpdateSubmit(buildAddressFromInputs())

                }
            )
        }
        //  Zipcode
        zipcodeInput?.let {
            it.configure(
                hint = resources.getString(R.string.zip_code_asterisk),
                filterType = PlaceTypeFilter.RegionsAltFilter,
                requirePrediction = true,
                callback = {
                    viewModel.searchPlaces(it, binding.zipcodeInput?.googlePlacesFilterType)
                    validateAndUpdateSubmit(buildAddressFromInputs())

                }
            )
        }
    }

    private fun observeViewModel() = viewModel.run {
        // Each observer below handles a non-null value and then posts null, so a one-time event is
        // not handled again when a new view re-observes the retained LiveData; the null guard
        // skips that reset value.
        observeErrors(error)
        loading.observe(viewLifecycleOwner, Observer { isLoading ->
            isLoading?.let {
                binding.srlBaseListLoader.isRefreshing = it
                loading.postValue(null)
            }
        })
        addressSaved.observe(viewLifecycleOwner, Observer { isSaved ->
            isSaved?.let {
                (activity as? DashboardActivity)?.onBackPressed()
                addressSaved.postValue(null)
            }
        })
        predictions.observe(viewLifecycleOwner, Observer {
            // The pair's first value is the filter type the search was made with, which picks the
            // input that shows the list in the second value.
            it?.let { pair ->
                when (pair.first) {
                    is PlaceTypeFilter.ExactAddressFilter -> {
                        binding.homeAddressInput?.setAutoCompleteList(pair.second)
                    }
                    is PlaceTypeFilter.CitiesFilter -> {
                        binding.cityInput?.setAutoCompleteList(pair.second)
                    }
                    is PlaceTypeFilter.RegionsFilter -> {
                        binding.stateInput?.setAutoCompleteList(pair.second)
                    }
                    is PlaceTypeFilter.RegionsAltFilter -> {
                        binding.zipcodeInput?.setAutoCompleteList(pair.second)
                    }
                    else -> {}
                }
                predictions.postValue(null)
            }
        })
        place.observe(viewLifecycleOwner, Observer {
            it?.let { place ->
                onPlaceSelected(place = place)
                // Qualified because inside viewModel.run the name place would also match the
                // lambda parameter.
                this@InvestKycEditAddressFragment.viewModel.place.postValue(null)
            }
        })
    }

    /**
     * Street number and name are joined with a space, skipping whichever is null, so
     * buildAddressFromInputs can split them again.
     */
    private fun populateFields(address: Address) {
        binding.apply {
            homeAddressInput.setText(listOfNotNull(address.streetNumber, address.streetName).joinToString(" "))
            unitInput.setText(address.unit)
            cityInput.setText(address.city)
            stateInput.setText(address.state.formatState())
            zipcodeInput.setText(address.zipCode)
        }
    }

    private fun onSubmitClicked(view: View) {
        // Validation runs again at click time, so a stale enabled state cannot submit an invalid
        // or unchanged address.
        if (validateAndUpdateSubmit(buildAddressFromInputs())) {
            currentAddress?.let {
                // A new random id is given on each submit, so the saved address is a new record,
                // not the one passed in.
                it.id = UUID.randomUUID().toString()
            }

            currentAddress?.let {
                // userId is carried over from the address passed in; the repository saves the
                // address under the signed-in user, so a first address (none passed in) saves too.
                it.userId = initialAddress?.userId.toString()
            }

            currentAddress?.let {
                // Unit is read again straight from its input just before saving.
                it.unit = binding.unitInput?.getAddress()
            }

            currentAddress?.let { viewModel.addNewPrimaryAddress(address = it) }
        }
    }

    private fun onBackClicked(view: View) {
        (activity as BaseActivity).onBackPressed()
    }

    private fun onPlaceSelected(place: Place) = binding.run {
        // Each part is the short name of the first address component with that type; a missing
        // type gives null and leaves that input as it is.
        val streetNumber =
            place.addressComponents?.asList()?.firstOrNull { it.types.contains("street_number") }?.shortName
        var street =
            place.addressComponents?.asList()?.firstOrNull { it.types.contains("route") }?.shortName
        var city = place.addressComponents?.asList()?.firstOrNull { it.types.contains("locality") }?.shortName
        var state = place.addressComponents?.asList()
            ?.firstOrNull { it.types.contains("administrative_area_level_1") }?.shortName
        var zipcode =
            place.addressComponents?.asList()?.firstOrNull { it.types.contains("postal_code") }?.shortName

        // The street input is set only when both number and route exist; for "12" and "Main St" it
        // gets "12 Main St", otherwise the typed text stays.
        if (streetNumber != null && street != null) {
            binding.homeAddressInput?.setAddress(address = "$streetNumber $street")
        }
        city?.let { cityInput.setAddress(it) }
        state?.let { stateInput.setAddress(it) }
        zipcode?.let { zipcodeInput.setAddress(it) }

        validateAndUpdateSubmit(buildAddressFromInputs())
    }

    private fun readArgumentAddress(): Address? = arguments?.getParcelable("bundle_extra_address")

    private fun validateAndUpdateSubmit(address: Address): Boolean {
        // Unit and city are not checked here; only the home address, state and zip inputs must
        // pass their own validation.
        val isAllValid =
            binding.homeAddressInput.validate() && binding.stateInput.validate() && binding.zipcodeInput.validate()
        // With an initial address, retyping the same values makes differsFrom false, so the button
        // stays disabled and currentAddress keeps its earlier value.
        val valueChanged = initialAddress == null || initialAddress!!.differsFrom(address)
        if (valueChanged) {
            currentAddress = address
        }
        val enabled = valueChanged && isAllValid

        binding.updateAddressButton.isActivated = enabled
        binding.updateAddressButton.isEnabled = enabled
        return enabled
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the view model's search state when the view goes away.
        viewModel?.clearSearch()
    }


}
