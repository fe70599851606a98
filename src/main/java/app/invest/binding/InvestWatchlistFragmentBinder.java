package app.invest.binding;

import androidx.lifecycle.m0_2;

import com.atm.atm.features.invest.fragments.KycVerifySsnFragment;

public final class InvestWatchlistFragmentBinder {
    /**
     * Writes viewModelFactory from another package, so that field must stay public.
     */
    public static void setViewModelFactory(KycVerifySsnFragment instance, m0_2.b_2 injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}
