package com.atm.atm.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

/** Minimal ViewBinding for layout with a single androidx.compose.ui.platform.ComposeView root. */
public final class FragmentGenericComposeViewBinding implements ViewBinding {

    private final ComposeView rootView;
    public final ComposeView composeView;

    private FragmentGenericComposeViewBinding(ComposeView rootView) {
        this.rootView = rootView;
        this.composeView = rootView;
    }

    @Override
    public ComposeView getRoot() {
        return rootView;
    }

    /**
     * A null view fails with "rootView", and a non-ComposeView fails the cast. Both fields then
     * hold the same view.
     */
    public static FragmentGenericComposeViewBinding bind(View view) {
        if (view == null) throw new NullPointerException("rootView");
        return new FragmentGenericComposeViewBinding((ComposeView) view);
    }
}
