/*
 * Backs an address-edit screen: it saves a new primary address through a coroutine and drives a
 * Places autocomplete search whose results and failures reach the UI only through LiveData.
 * searchPlaces turns autocomplete predictions into list items. Tapping an item calls fetchPlace,
 * which posts the chosen Place. Both Rx paths add to the shared disposables container that
 * onCleared disposes. The session token is cleared after a place is fetched or through
 * clearSearch.
 */
package com.atm.atm.features.invest.viewmodels

import adapter.delegate.ListItem
import analytics.EventPublisherRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.atm.atm.application.ATMApplication
import com.atm.atm.features.invest.fragments.PlaceTypeFilter
import com.atm.atm.features.invest.models.Address
import com.atm.atm.features.invest.models.KYCContentModel
import com.atm.atm.shared.data.repository.HandledException
import com.atm.atm.shared.data.repository.UserRepository
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import app.data.AddressRepository
import app.data.PlacesAutocompleteHelper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.schedulers.Schedulers
import app.list.items2.GooglePlacesAutoCompleteItemListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import portfolio.AddressSelection
import status.SearchStatus
import app.invest.repository.StockRepository

class InvestKYCEditAddressViewModel(
    private val app: ATMApplication,
    private val userRepository: UserRepository,
    val addressRepository: AddressRepository,
    private val stockRepository: StockRepository,
    val googlePlacesRepository: PlacesAutocompleteHelper,
    eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {

    val addressSaved = MutableLiveData<Boolean>()
    val error = MutableLiveData<Exception>()
    val searchError = MutableLiveData<Exception?>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Each result list is paired with the filter it was searched under, so an observer can tell
     * which filter a list belongs to.
     */
    val predictions =
        MutableLiveData<kotlin.Pair<PlaceTypeFilter, List<ListItem>>>()
    private val predictionState = MutableLiveData<AddressSelection>()
    private val searchStatus = MutableLiveData<SearchStatus>()
    val place = MutableLiveData<Place>()
    private val content = MutableLiveData<KYCContentModel>()

    /**
     * Disposing here stops pending fetchPlace and searchPlaces subscriptions from posting to
     * LiveData once the model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Loading is raised before the launch. Both the success and the catch path lower it again, so
     * a failure still ends the spinner and posts the exception to error.
     */
    fun addNewPrimaryAddress(address: Address) {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                addressRepository.changePrimaryAddressCoroutine(address)
                loading.postValue(false)
                addressSaved.postValue(true)
                // The coroutine's own scope is cancelled once the address is saved
                cancel()
            } catch (e: Exception) {
                loading.postValue(false)
                error.postValue(e)
            }
        }
    }

    /**
     * Each prediction becomes a list item carrying its full, primary and secondary text, with null
     * passed as the style. The click lambda captures placeId, type and the whole prediction list,
     * so a tap fetches details for that one prediction under the same filter.
     */
    private fun mapPredictions(
        type: PlaceTypeFilter,
        predictions: List<AutocompletePrediction>
    ): List<ListItem> {
        return predictions.map {
            val placeId = it.placeId
            GooglePlacesAutoCompleteItemListItem(
                placeId,
                it.getFullText(null).toString(),
                it.getPrimaryText(null).toString(),
                it.getSecondaryText(null).toString(),
                true
            ) {
                fetchPlace(placeId, type, predictions)
            }
        }
    }

    /**
     * The callback's task is wrapped in a Single. Success clears the session token, lowers loading
     * and posts the task's place. Failure lowers loading and posts the throwable as an Exception.
     */
    private fun fetchPlace(
        placeId: String,
        type: PlaceTypeFilter,
        predictions: List<AutocompletePrediction>
    ) {
        googlePlacesRepository.fetchPlaceDetails(placeId, type, predictions) { task ->
            disposables.add(
                Single.just(task)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        googlePlacesRepository.clearSessionToken()
                        loading.postValue(false)
                        place.postValue(it.place)
                    }, {
                        loading.postValue(false)
                        error.postValue(it as Exception)
                    })
            )
        }
    }

    /**
     * A null filter returns at once, and nothing is searched or posted.
     */
    fun searchPlaces(searchTerm: String, type: PlaceTypeFilter?) {
        type ?: return
        googlePlacesRepository.searchAutocomplete(searchTerm, type) { task ->
            disposables.add(
                Single.just(task)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .map { mapPredictions(type, it.autocompletePredictions) }
                    .subscribe({
                        predictions.postValue(type to it)
                    }, {
                        // A HandledException, whether thrown directly or as the first entry of a
                        // CompositeException, posts its first error to searchError; that value is
                        // null when its error list is empty. Any other failure goes to the general
                        // error.
                        if (it is CompositeException && it.exceptions.firstOrNull() is HandledException) {
                            searchError.postValue((it.exceptions.firstOrNull() as HandledException).errors.firstOrNull())
                        } else if (it is HandledException) {
                            searchError.postValue(it.errors.firstOrNull())
                        } else {
                            error.postValue(it as Exception)
                        }
                    })
            )
        }
    }

    /**
     * Only the session token is dropped here, so the next search starts a new session; posted
     * predictions stay as they are.
     */
    fun clearSearch() {
        googlePlacesRepository.clearSessionToken()
    }

}
