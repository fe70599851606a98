/*
 * Wraps the placeholder row shown when there are no results. Its layout has no child views that
 * need binding, so the root LinearLayout is the only reference it keeps.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.atm.atm.prod.R;
import androidx.viewbinding.ViewBinding;

public final class NoResultsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private NoResultsItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoResultsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_no_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoResultsItemBinding bind(@NonNull View rootView) {
        // With no IDs to look up, the only checks are this explicit null test on the argument and
        // the cast below, which throws ClassCastException if the root is not a LinearLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new NoResultsItemBinding((LinearLayout) rootView);
    }
}
