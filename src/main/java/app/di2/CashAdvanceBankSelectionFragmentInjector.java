/*
 * Dagger Android injector for CashAdvanceBankSelectionFragment; the nested Builder creates the
 * injector for each fragment instance.
 */
package app.di2;

import app.cashadvance.fragments.CashAdvanceBankSelectionFragment;

import dagger.android.AndroidInjector;

public interface CashAdvanceBankSelectionFragmentInjector extends AndroidInjector<CashAdvanceBankSelectionFragment> {
  interface Builder extends AndroidInjector.Factory<CashAdvanceBankSelectionFragment> {
  }
}
