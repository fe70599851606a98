package app.di2;

import dagger.android.AndroidInjector;

import lornenia.permissiontour.LorneNiaPermissionsTutorialFragment;

/**
 * Injects members into a LorneNiaPermissionsTutorialFragment; Builder creates one per
 * instance.
 */
public interface LorneNiaPermissionsTutorialFragmentInjector extends AndroidInjector<LorneNiaPermissionsTutorialFragment> {
  interface Builder extends AndroidInjector.Factory<LorneNiaPermissionsTutorialFragment> {
  }
}
