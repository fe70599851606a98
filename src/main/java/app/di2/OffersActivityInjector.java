/*
 * Injects members into the offers SDK's ATMOffersActivity; Builder creates one injector per
 * activity.
 */
package app.di2;

import com.atm.sdk.offers.activities.ATMOffersActivity;

import dagger.android.AndroidInjector;

public interface OffersActivityInjector extends AndroidInjector<ATMOffersActivity> {
  interface Builder extends AndroidInjector.Factory<ATMOffersActivity> {
  }
}
