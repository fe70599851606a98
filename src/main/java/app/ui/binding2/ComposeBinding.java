package app.ui.binding2;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

/**
 * The ComposeView is the whole layout; both fields refer to it.
 */
public final class ComposeBinding implements ViewBinding {
    private final ComposeView rootView;

    public final ComposeView composeView;

    private ComposeBinding(ComposeView rootView,
                                 ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    public ComposeView getRoot() {
        return rootView;
    }

    public static ComposeBinding bind(
            View rootView
    ) {
        // Casting null would succeed, so null is rejected here rather than wrapped.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ComposeView composeView = (ComposeView) rootView;

        return new ComposeBinding(
                composeView,
                composeView
        );
    }
}
