package app.di2;

import dagger.android.AndroidInjector;

import login.LoginStepFragment;

/**
 * Injects members into a login.LoginStepFragment; Builder creates one injector per instance.
 */
public interface LoginStepFragmentInjector extends AndroidInjector<LoginStepFragment> {
  interface Builder extends AndroidInjector.Factory<LoginStepFragment> {
  }
}
