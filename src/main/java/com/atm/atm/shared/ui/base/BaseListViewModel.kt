package com.atm.atm.shared.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelsario.shared.ui.lists.base.ListItem

abstract class BaseListViewModel : ViewModel() {

    val disposables = l.a.u.b()

    val items: MutableLiveData<List<ListItem>> = MutableLiveData<List<ListItem>>().apply {
        b(ArrayList())
    }

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val error: MutableLiveData<Throwable> = MutableLiveData()

    /**
     * Runs once when the owner is finished for good, so it is the last point to release
     * disposables.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.a()
    }
}
