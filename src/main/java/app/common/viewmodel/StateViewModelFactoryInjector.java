package app.common.viewmodel;

import androidx.lifecycle.m0_2;

import com.atm.atm.shared.ui.base.HtmlAdWebViewFragment;

/**
 * Injection helper for HtmlAdWebViewFragment.
 */
public final class StateViewModelFactoryInjector {

    /**
     * Sets the given {@code factory} value as field {@code HtmlAdWebViewFragment#viewModelFactory}
     * value.
     */
    public static void injectFactory(HtmlAdWebViewFragment htmlAdWebViewFragment, m0_2.b_2 factory) {
        // No null check; a second call replaces the factory stored by the first.
        htmlAdWebViewFragment.viewModelFactory = factory;
    }
}
