package app.di2;

import com.atm.atm.features.self_funding.activities.ObreRelActivity;

import dagger.android.AndroidInjector;

/**
 * Injects members into a ObreRelActivity; Builder creates one injector per instance.
 */
public interface ObreRelActivityInjector extends AndroidInjector<ObreRelActivity> {
  interface Builder extends AndroidInjector.Factory<ObreRelActivity> {
  }
}
