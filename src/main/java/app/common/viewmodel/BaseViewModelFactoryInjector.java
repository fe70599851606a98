/*
 * Stores a view-model factory into a BaseActivity by writing its viewModelFactory field directly,
 * with no check on either argument.
 */
package app.common.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import com.atm.atm.shared.ui.base.BaseActivity;

/**
 * Injection helper for BaseActivity.
 */
public final class BaseViewModelFactoryInjector {

    public static void injectFactory(BaseActivity baseActivity, ViewModelProvider.Factory factory) {
        baseActivity.viewModelFactory = factory;
    }
}
