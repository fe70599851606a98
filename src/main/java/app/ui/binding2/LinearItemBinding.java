/*
 * Binds the linear_item layout: a LinearLayout root holding an icon, a title and a subtitle.
 * inflate creates the tree and passes its root to bind. bind looks up the three children in order
 * and returns the binding only if all exist; otherwise it throws with the name of the first
 * missing id. The same LinearLayout fills rootView and the public rootLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import offers.R.id;
import offers.R.layout;

public final class LinearItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout rootLayout;

    public final ImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    private LinearItemBinding(LinearLayout rootView,
                                    LinearLayout rootLayout,
                                    ImageView iconView,
                                    TextView titleView,
                                    TextView subtitleView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater gets attachToParent false so it returns the LinearLayout itself. Attachment, if
     * requested, is a separate addView, which throws on a null parent.
     */
    public static LinearItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(
                layout.linear_item,
                parent,
                false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinearItemBinding bind(
            View rootView
    ) {
        // Any root that is not a LinearLayout throws ClassCastException here, before the lookups.
        LinearLayout rootLayout = (LinearLayout) rootView;
        int viewId;
        // Any missing required view leaves the block and reports its id below.
        missingId: {
            viewId = id.item_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (iconView == null) {
                break missingId;
            }

            viewId = id.item_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (titleView == null) {
                break missingId;
            }

            viewId = id.subtitle_text;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (subtitleView == null) {
                break missingId;
            }

            return new LinearItemBinding(
                    rootLayout,
                    rootLayout,
                    iconView,
                    titleView,
                    subtitleView
            );
        }
        // Example: icon and title found but subtitle absent leaves viewId at the subtitle id, so
        // getResourceName supplies that entry's full name for the message.
        String missingViewIdName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewIdName));
    }
}
