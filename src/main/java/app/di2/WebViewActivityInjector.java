/*
 * Injects members into the offers SDK WebViewActivity, not the shared base WebViewActivity.
 */
package app.di2;

import com.atm.sdk.offers.activities.WebViewActivity;

import dagger.android.AndroidInjector;

public interface WebViewActivityInjector extends AndroidInjector<WebViewActivity> {
  interface Builder extends AndroidInjector.Factory<WebViewActivity> {
  }
}
