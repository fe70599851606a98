/*
 * Dagger Android injector for InvestKYCSignificantRoleFragment in the invest feature; the nested
 * Builder creates one per fragment instance.
 */
package app.di2;

import com.atm.atm.features.invest.fragments.InvestKYCSignificantRoleFragment;

import dagger.android.AndroidInjector;

public interface InvestKYCSignificantRoleFragmentInjector extends AndroidInjector<InvestKYCSignificantRoleFragment> {
  interface Builder extends AndroidInjector.Factory<InvestKYCSignificantRoleFragment> {
  }
}
