/*
 * Binds views that are inflated straight into an existing parent rather than given a root of their
 * own. inflateInto inflates include_item into parent and then binds parent itself. bind finds two
 * icons and a label under the given view and throws on the first one missing. The binding's root
 * is whatever view was passed in.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import offers.R.id;
import offers.R.layout;

public final class IncludeBinding implements ViewBinding {
    private final View rootView;

    public final ImageView iconView;

    public final ImageView secondIcon;

    public final TextView labelView;

    private IncludeBinding(View rootView,
                                 ImageView iconView,
                                 ImageView secondIcon,
                                 TextView labelView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.secondIcon = secondIcon;
        this.labelView = labelView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null because the inflated views go into it and it becomes the binding
     * root. The two-argument inflate attaches them, which is why bind is given parent instead of
     * the inflate result.
     */
    public static IncludeBinding inflateInto(LayoutInflater inflater,
                                                   ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(layout.include_item, parent);
        return bind(parent);
    }

    public static IncludeBinding bind(View rootView) {
        int viewId;
        // Any missing required view leaves the block and reports its id below.
        missingId: {
            viewId = id.include_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (iconView == null) {
                break missingId;
            }

            viewId = id.include_second_icon;
            ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (secondIcon == null) {
                break missingId;
            }

            viewId = id.include_label;
            TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (labelView == null) {
                break missingId;
            }

            return new IncludeBinding(rootView, iconView, secondIcon, labelView);
        }
        // If the icon is present but the second icon is not, viewId holds the second icon's id and
        // the message names it.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
