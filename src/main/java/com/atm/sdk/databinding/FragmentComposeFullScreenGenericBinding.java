package com.atm.sdk.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

/**
 * The ComposeView is the whole layout; both fields refer to it.
 */
public final class FragmentComposeFullScreenGenericBinding implements ViewBinding {
    private final ComposeView rootView;

    public final ComposeView composeView;

    private FragmentComposeFullScreenGenericBinding(ComposeView rootView,
                                 ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    public ComposeView getRoot() {
        return rootView;
    }

    public static FragmentComposeFullScreenGenericBinding bind(
            View rootView
    ) {
        // Casting null would succeed, so null is rejected here rather than wrapped.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ComposeView composeView = (ComposeView) rootView;

        return new FragmentComposeFullScreenGenericBinding(
                composeView,
                composeView
        );
    }
}
