/*
 * Dagger Android injector for CashAdvanceLinkBankFragment; the nested Builder creates one per
 * fragment instance.
 */
package app.di2;

import app.cashadvance.fragments.CashAdvanceLinkBankFragment;

import dagger.android.AndroidInjector;

public interface CashAdvanceLinkBankFragmentInjector extends AndroidInjector<CashAdvanceLinkBankFragment> {
  interface Builder extends AndroidInjector.Factory<CashAdvanceLinkBankFragment> {
  }
}
