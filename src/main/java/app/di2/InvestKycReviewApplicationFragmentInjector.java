/*
 * Dagger Android injector for InvestKycReviewApplicationFragment in the invest feature; the nested
 * Builder creates one per fragment instance.
 */
package app.di2;

import com.atm.atm.features.invest.fragments.InvestKycReviewApplicationFragment;

import dagger.android.AndroidInjector;

public interface InvestKycReviewApplicationFragmentInjector extends AndroidInjector<InvestKycReviewApplicationFragment> {
  interface Builder extends AndroidInjector.Factory<InvestKycReviewApplicationFragment> {
  }
}
