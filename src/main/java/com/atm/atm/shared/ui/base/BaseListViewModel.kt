/*
 * Holds list-screen state as LiveData and disposes registered Rx subscriptions when the view model
 * is cleared.
 */
package com.atm.atm.shared.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import adapter.delegate.ListItem
import io.reactivex.disposables.CompositeDisposable

abstract class BaseListViewModel : ViewModel() {

    val disposables = CompositeDisposable()

    val items: MutableLiveData<List<ListItem>> = MutableLiveData<List<ListItem>>().apply {
        // Seeded empty so observers get a list, not null, before the first load.
        value = ArrayList()
    }

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val error: MutableLiveData<Throwable> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
