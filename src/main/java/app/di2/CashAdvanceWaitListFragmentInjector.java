/*
 * Dagger Android injector for CashAdvanceWaitListFragment; the nested Builder creates one per
 * fragment instance.
 */
package app.di2;

import app.cashadvance.fragments.CashAdvanceWaitListFragment;

import dagger.android.AndroidInjector;

public interface CashAdvanceWaitListFragmentInjector extends AndroidInjector<CashAdvanceWaitListFragment> {
  interface Builder extends AndroidInjector.Factory<CashAdvanceWaitListFragment> {
  }
}
