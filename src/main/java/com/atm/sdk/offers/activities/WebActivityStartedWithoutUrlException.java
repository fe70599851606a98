/*
 * A checked exception with no message or cause, kept through code shrinking by @Keep.
 */
package com.atm.sdk.offers.activities;

import androidx.annotation.Keep;

@Keep
public final class WebActivityStartedWithoutUrlException extends Exception {
    public static final int $stable = 0;
}
