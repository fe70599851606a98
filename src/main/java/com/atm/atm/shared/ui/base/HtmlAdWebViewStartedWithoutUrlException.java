/*
 * A checked exception with no message or cause, kept through code shrinking by @Keep.
 */
package com.atm.atm.shared.ui.base;

import androidx.annotation.Keep;

@Keep
public final class HtmlAdWebViewStartedWithoutUrlException extends Exception {
    public static final int $stable = 0;
}
