/*
 * A checked Throwable that carries only the cause given to its constructor, so callers can catch
 * it by type.
 */
package com.atm.atm.shared.data.repository;

import androidx.annotation.Keep;

@Keep
public final class CouldNotFetchAppSettingsModel extends Throwable {
    public CouldNotFetchAppSettingsModel(Throwable cause) {
        super(cause);
    }

    public static final int $stable = 0;
}
