package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import m4.a_2;

/** Minimal ViewBinding for layout with a single androidx.compose.ui.platform.ComposeView root. */
public final class ComposeViewBinding implements a_2 {

    private final ComposeView rootView;
    public final ComposeView composeView;

    private ComposeViewBinding(ComposeView rootView) {
        this.rootView = rootView;
        this.composeView = rootView;
    }

    /**
     * A null view fails with "rootView", and a non-ComposeView fails the cast. Both fields then
     * hold the same view.
     */
    public static ComposeViewBinding bind(View view) {
        if (view == null) throw new NullPointerException("rootView");
        return new ComposeViewBinding((ComposeView) view);
    }
}
