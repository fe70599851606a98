package app.di2;

import dagger.android.AndroidInjector;

import features.self_funding.fragments.ObreRelIntroFragment;

/**
 * Injects members into a ObreRelIntroFragment; Builder creates one injector per instance.
 */
public interface ObreRelIntroFragmentInjector extends AndroidInjector<ObreRelIntroFragment> {
  interface Builder extends AndroidInjector.Factory<ObreRelIntroFragment> {
  }
}
