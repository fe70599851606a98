/*
 * Declares a member injector for HtmlAdWebViewFragment, with a nested factory that creates an
 * injector from a given fragment instance.
 */
package app.di2;

import com.atm.atm.shared.ui.base.HtmlAdWebViewFragment;
import dagger.android.AndroidInjector;

public interface BaseActivitySubcomponent extends AndroidInjector<HtmlAdWebViewFragment> {

    interface BaseActivitySubcomponentBuilder extends AndroidInjector.Factory<HtmlAdWebViewFragment> {
    }
}
