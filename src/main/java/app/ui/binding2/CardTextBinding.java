/*
 * Holds typed references to the card_text layout: a CardView root with one icon, a content
 * LinearLayout and three TextViews, the same shape as CardItemBinding minus its second icon.
 * inflate creates the tree and passes it to bind. bind resolves each child in a fixed order and
 * returns the binding only when all five are present; otherwise it throws, naming the first
 * missing id. rootView and rootLayout hold the same CardView.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import offers.R.id;
import offers.R.layout;

public final class CardTextBinding implements ViewBinding {
    private final CardView rootView;

    public final CardView rootLayout;

    public final ImageView iconView;

    public final LinearLayout contentLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView detailView;

    private CardTextBinding(CardView rootView,
                                  CardView rootLayout,
                                  ImageView iconView,
                                  LinearLayout contentLayout,
                                  TextView titleView,
                                  TextView subtitleView,
                                  TextView detailView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    public CardView getRoot() {
        return rootView;
    }

    /**
     * Passes false to the inflater so that the returned view is the new CardView itself, then
     * attaches it to parent only when attachToParent is set. A null parent with attachToParent
     * true throws at addView.
     */
    public static CardTextBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(
                layout.card_text,
                parent,
                false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardTextBinding bind(
            View rootView
    ) {
        // A root of any other type fails here with ClassCastException, before the child lookups
        // begin.
        CardView rootLayout = (CardView) rootView;
        // Each step stores its id here before searching, so the id reported below is the one whose
        // lookup came back null.
        int viewId;
        // Any missing required view leaves the block and reports its id below.
        missingId: {
            viewId = id.card_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (iconView == null) {
                break missingId;
            }

            viewId = id.card_text_content;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (contentLayout == null) {
                break missingId;
            }

            viewId = id.card_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (titleView == null) {
                break missingId;
            }

            viewId = id.subtitle_text;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (subtitleView == null) {
                break missingId;
            }

            viewId = id.detail_text;
            TextView detailView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (detailView == null) {
                break missingId;
            }

            return new CardTextBinding(
                    rootLayout,
                    rootLayout,
                    iconView,
                    contentLayout,
                    titleView,
                    subtitleView,
                    detailView
            );
        }
        // Example: a tree with the icon but no content layout breaks after the second step, so
        // viewId holds the content id and the message carries its resource name.
        String missingViewIdName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewIdName));
    }
}
