/*
 * Dagger Android injector for the invest OrderReceivedFragment; Builder creates one per fragment
 * instance.
 */
package app.di2;

import com.atm.atm.features.invest.fragments.OrderReceivedFragment;

import dagger.android.AndroidInjector;

public interface OrderReceivedFragmentInjector extends AndroidInjector<OrderReceivedFragment> {
  interface Builder extends AndroidInjector.Factory<OrderReceivedFragment> {
  }
}
