package com.atm.atm.features.banklink.viewmodels;

import androidx.annotation.Keep;

/**
 * Exception thrown when the payment account limit is exceeded.
 */
@Keep
public final class PaymentAccountOverLimitThrowable extends Exception {
}
