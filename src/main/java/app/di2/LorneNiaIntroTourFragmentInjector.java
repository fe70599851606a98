package app.di2;

import dagger.android.AndroidInjector;

import lornenia.permissiontour.LorneNiaIntroTourFragment;

/**
 * Injects members into a LorneNiaIntroTourFragment; Builder creates one injector per
 * instance.
 */
public interface LorneNiaIntroTourFragmentInjector extends AndroidInjector<LorneNiaIntroTourFragment> {
  interface Builder extends AndroidInjector.Factory<LorneNiaIntroTourFragment> {
  }
}
