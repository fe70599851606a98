package app.registration.fragments;

import androidx.lifecycle.m0_2;

public final class LimitsBinder {
    /**
     * Same package as the fragment, so viewModelFactory may be package-private but not private.
     */
    public static void setViewModelFactory(VerifyIdentityFragment instance, m0_2.b_2 injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}
