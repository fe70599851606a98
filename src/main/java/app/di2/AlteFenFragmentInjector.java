package app.di2;

import dagger.android.AndroidInjector;

import app.altefen.AlteFenFragment;

/**
 * Injects members into a AlteFenFragment; Builder creates one injector per instance.
 */
public interface AlteFenFragmentInjector extends AndroidInjector<AlteFenFragment> {
  interface Builder extends AndroidInjector.Factory<AlteFenFragment> {
  }
}
