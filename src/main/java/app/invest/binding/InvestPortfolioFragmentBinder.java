package app.invest.binding;

import androidx.lifecycle.m0_2;

import com.atm.atm.features.invest.fragments.StockDetailFragment;

public final class InvestPortfolioFragmentBinder {
    /**
     * Writes viewModelFactory from another package, so that field must stay public.
     */
    public static void setViewModelFactory(StockDetailFragment instance, m0_2.b_2 injectorInstance) {
        instance.viewModelFactory = injectorInstance;
    }
}
