package app.common.viewmodel;

import androidx.lifecycle.m0_2;

import com.atm.atm.shared.ui.base.BaseActivity;

/**
 * Injection helper for BaseActivity.
 */
public final class BaseViewModelFactoryInjector {

    /**
     * Plain field write with no null check; a later call replaces any factory set before.
     */
    public static void injectFactory(BaseActivity baseActivity, m0_2.b_2 factory) {
        baseActivity.viewModelFactory = factory;
    }
}
