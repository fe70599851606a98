/*
 * Dagger Android injector for the webview PlaidLinkWebActivity; Builder creates one per activity.
 */
package app.di2;

import app.banklink.webview.PlaidLinkWebActivity;

import dagger.android.AndroidInjector;

public interface PlaidLinkWebActivityInjector extends AndroidInjector<PlaidLinkWebActivity> {
  interface Builder extends AndroidInjector.Factory<PlaidLinkWebActivity> {
  }
}
