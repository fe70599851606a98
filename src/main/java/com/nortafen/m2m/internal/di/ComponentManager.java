/*
 * Keeps one shared AppComponent in the static instance. The first call given a non-null Context
 * builds it, and later calls reuse it; getComponent only reads it and never builds.
 */
package com.nortafen.m2m.internal.di;

import android.content.Context;

import com.nortafen.m2m.internal.di.components.AppComponent;
import com.nortafen.m2m.internal.di.components.DaggerAppComponent;
import com.nortafen.m2m.internal.di.modules.AppModule;

public class ComponentManager {
    public static ComponentManager instance = new ComponentManager();

    private AppComponent component;

    public AppComponent getOrCreateComponent(Context context) {
        if (component != null) return component;

        // A null context with nothing cached returns null, and a later call with a context still
        // builds.
        if (context != null) {
            component = DaggerAppComponent.builder()
                    .setAppModule(new AppModule(context.getApplicationContext()))
                    .build();
        }

        return component;
    }

    public AppComponent getComponent() {
        return component;
    }
}
