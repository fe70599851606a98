package app.common.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import com.atm.atm.shared.ui.base.HtmlAdWebViewFragment;

/**
 * Injection helper for HtmlAdWebViewFragment.
 */
public final class StateViewModelFactoryInjector {

    /**
     * Sets the given {@code factory} value as field {@code HtmlAdWebViewFragment#viewModelFactory}
     * value.
     */
    public static void injectFactory(HtmlAdWebViewFragment htmlAdWebViewFragment, ViewModelProvider.Factory factory) {
        // No null check; a second call replaces the factory stored by the first.
        htmlAdWebViewFragment.viewModelFactory = factory;
    }
}
