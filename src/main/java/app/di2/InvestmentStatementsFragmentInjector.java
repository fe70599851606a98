/*
 * Dagger Android injector for the settings InvestmentStatementsFragment; the nested Builder
 * creates one per fragment instance.
 */
package app.di2;

import com.atm.atm.features.settings.fragments.InvestmentStatementsFragment;

import dagger.android.AndroidInjector;

public interface InvestmentStatementsFragmentInjector extends AndroidInjector<InvestmentStatementsFragment> {
  interface Builder extends AndroidInjector.Factory<InvestmentStatementsFragment> {
  }
}
