/*
 * Binds the spinner_item layout: a LinearLayout root holding a Spinner and a TextView label.
 * inflate creates the tree and gives its root to bind. bind requires both children, looks up the
 * spinner first, and throws naming the first one absent. rootView and rootLayout refer to the same
 * LinearLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import offers.R.id;
import offers.R.layout;

public final class SpinnerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout rootLayout;

    public final Spinner spinner;

    public final TextView tvSortHeaderTitle;

    private SpinnerBinding(LinearLayout rootView,
                                 LinearLayout rootLayout,
                                 Spinner spinner,
                                 TextView tvSortHeaderTitle) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.spinner = spinner;
        this.tvSortHeaderTitle = tvSortHeaderTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflation never attaches, so the returned view is the new LinearLayout. attachToParent only
     * triggers the later addView, which needs a non-null parent.
     */
    public static SpinnerBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(
                layout.spinner_item,
                parent,
                false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SpinnerBinding bind(
            View rootView
    ) {
        // A root of another type fails with ClassCastException before either lookup.
        LinearLayout rootLayout = (LinearLayout) rootView;
        int viewId;
        // Any missing required view leaves the block and reports its id below.
        missingId: {
            viewId = id.spinner;
            Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, viewId);
            if (spinner == null) {
                break missingId;
            }

            viewId = id.spinner_label;
            TextView tvSortHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (tvSortHeaderTitle == null) {
                break missingId;
            }

            return new SpinnerBinding(
                    rootLayout,
                    rootLayout,
                    spinner,
                    tvSortHeaderTitle
            );
        }
        // If both children are missing, the spinner lookup fails first, so the message names the
        // spinner's id, not the label's.
        String missingViewIdName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewIdName));
    }
}
