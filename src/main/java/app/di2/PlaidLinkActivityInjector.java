/*
 * Dagger Android injector for the bank-link PlaidLinkActivity; Builder creates one per activity.
 */
package app.di2;

import com.atm.atm.features.banklink.activities.PlaidLinkActivity;

import dagger.android.AndroidInjector;

public interface PlaidLinkActivityInjector extends AndroidInjector<PlaidLinkActivity> {
  interface Builder extends AndroidInjector.Factory<PlaidLinkActivity> {
  }
}
