/*
 * Binds an existing view tree whose root is a FrameLayout containing an icon and four TextViews.
 * It has no inflate method, so callers must supply a tree that has already been created. bind
 * resolves the five children in order and throws on the first absent one. The root is kept only in
 * the private rootView and returned by getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import offers.R.id;

public final class FrameItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView priceView;

    public final TextView footerView;

    private FrameItemBinding(FrameLayout rootView,
                                   ImageView iconView,
                                   TextView titleView,
                                   TextView subtitleView,
                                   TextView priceView,
                                   TextView footerView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.footerView = footerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FrameItemBinding bind(
            View rootView
    ) {
        // viewId is set before each lookup so that the id of the first null result survives the
        // break.
        int viewId;
        // Any missing required view leaves the block and reports its id below.
        missingId: {
            viewId = id.frame_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (iconView == null) {
                break missingId;
            }

            viewId = id.frame_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (titleView == null) {
                break missingId;
            }

            viewId = id.frame_subtitle;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (subtitleView == null) {
                break missingId;
            }

            viewId = id.frame_price;
            TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (priceView == null) {
                break missingId;
            }

            viewId = id.subtitle_text;
            TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (footerView == null) {
                break missingId;
            }

            // The FrameLayout cast happens only after all five children are found. A root of
            // another type that has all of them fails here with ClassCastException, while a
            // missing child is reported first.
            return new FrameItemBinding(
                    (FrameLayout) rootView,
                    iconView,
                    titleView,
                    subtitleView,
                    priceView,
                    footerView
            );
        }
        // For example, when the icon, title and subtitle exist but the price view does not, the
        // block is left with viewId holding the price id, and that name goes into the message.
        String missingViewIdName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewIdName));
    }
}
