package app.di2;

import dagger.android.AndroidInjector;

import app.factories.LoginFragment2;

/**
 * Injects members into a LoginFragment2 (the login step); Builder creates one injector per instance.
 */
public interface LoginStepFragmentInjector extends AndroidInjector<LoginFragment2> {
  interface Builder extends AndroidInjector.Factory<LoginFragment2> {
  }
}
