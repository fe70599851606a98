package app.di2;

import dagger.android.AndroidInjector;
import app.solvalin.TaldaviaFragment;

/**
 * Injects members into TaldaviaFragment; the nested factory builds one injector per fragment.
 */
public interface TaldaviaFragmentSubcomponent extends AndroidInjector<TaldaviaFragment> {

    interface TaldaviaFragmentSubcomponentBuilder extends AndroidInjector.Factory<TaldaviaFragment> {
    }
}
