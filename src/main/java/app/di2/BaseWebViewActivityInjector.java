/*
 * Injects members into the shared base WebViewActivity, not the offers SDK WebViewActivity.
 */
package app.di2;

import com.atm.atm.shared.ui.base.WebViewActivity;

import dagger.android.AndroidInjector;

public interface BaseWebViewActivityInjector extends AndroidInjector<WebViewActivity> {
  interface Builder extends AndroidInjector.Factory<WebViewActivity> {
  }
}
