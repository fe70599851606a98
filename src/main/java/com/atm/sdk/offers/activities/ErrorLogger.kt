package com.atm.sdk.offers.activities

import io.reactivex.exceptions.UndeliverableException
import java.io.IOException
import java.net.SocketException
import app.ui.util.LogFacade

/**
 * Used as the global RxJava error handler. An undeliverable error is handled as its cause. I/O
 * (SocketException is an IOException) and interrupt errors are only logged. Every other error is
 * forwarded to ATMOffersActivity.reportError.
 */
internal class ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        LogFacade.d("BaseActivity", "Error: ${throwable.message}")

        if (throwable is UndeliverableException) {
            throwable.cause?.let { invoke(it) }
            return
        } else if (throwable is IOException || throwable is SocketException) {
            return
        } else if (throwable is InterruptedException) {
            return
        } else if ((throwable is NullPointerException) || (throwable is IllegalArgumentException)) {
            ATMOffersActivity.reportError(throwable)
            return
        } else if (throwable is IllegalStateException) {
            ATMOffersActivity.reportError(throwable)
            return
        }

        ATMOffersActivity.reportError(throwable)
    }
}
