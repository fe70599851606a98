/*
 * Despite its name, injects members into InvestKycMessageFragment; Builder creates the injector
 * for each instance.
 */
package app.di2;

import com.atm.atm.features.invest.fragments.InvestKycMessageFragment;

import dagger.android.AndroidInjector;

public interface InvestFragmentInjector extends AndroidInjector<InvestKycMessageFragment> {
  interface Builder extends AndroidInjector.Factory<InvestKycMessageFragment> {
  }
}
