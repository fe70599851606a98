/*
 * Injects a ViewModelProvider.Factory by assigning it directly to the fragment's viewModelFactory
 * field.
 */
package app.factories;

import androidx.lifecycle.ViewModelProvider;

public final class ForgotPasswordEmailSentFragmentFactoryAssigner {
  public static void setFactory(ForgotPasswordEmailSentFragment f, ViewModelProvider.Factory factory) {
    f.viewModelFactory = factory;
  }
}
