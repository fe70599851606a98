/*
 * Sealed set of actions a registration screen can emit; most are stateless singletons, while
 * ViewAttached, Dialog and Dialog2 carry data.
 */
package com.atm.atm.features.registration.viewmodels

import android.view.View

sealed class ViewAction {
    object Dismiss : ViewAction()
    object Confirm : ViewAction()
    object Cancel : ViewAction()
    /**
     * The constructor is protected, so instances cannot be created from outside; view starts null
     * and is filled in by assignment after construction.
     */
    class ViewAttached protected constructor() : ViewAction() {
        var view: View? = null
    }

    object Retry : ViewAction()
    object Next : ViewAction()
    object Skip : ViewAction()
    object Close : ViewAction()
    object Refresh : ViewAction()
    object Back : ViewAction()
    object Help : ViewAction()

    /**
     * Phone verification of [phoneNumber]; [title] carries its country calling code.
     */
    class Dialog(val title: String?, val phoneNumber: String?) : ViewAction()

    object Welcome : ViewAction()

    /**
     * Unlike Dialog, both fields here are required and non-null.
     */
    class Dialog2(
        val title: String,
        val message: String,
    ) : ViewAction()
}
