/*
 * Holds typed references to the views of the card_item layout, whose root is a CardView containing
 * two icons, a content LinearLayout and three TextViews. inflate builds the view tree from the
 * layout and hands it to bind. bind looks up each child in a fixed order and either returns a
 * binding or throws on the first absent one. The binding keeps the root twice, as rootView for
 * getRoot and as the public rootLayout.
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

public final class CardItemBinding implements ViewBinding {
    private final CardView rootView;

    public final CardView rootLayout;

    public final ImageView iconView;

    public final ImageView secondIconView;

    public final LinearLayout contentLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView detailView;

    private CardItemBinding(CardView rootView,
                                  CardView rootLayout,
                                  ImageView iconView,
                                  ImageView secondIconView,
                                  LinearLayout contentLayout,
                                  TextView titleView,
                                  TextView subtitleView,
                                  TextView detailView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.secondIconView = secondIconView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent forced to false so that inflate returns the new root rather
     * than parent, then adds it by hand when asked; parent still supplies layout params during
     * inflation. With attachToParent true and a null parent, addView throws NullPointerException.
     */
    public static CardItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(
                layout.card_item,
                parent,
                false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardItemBinding bind(
            View rootView
    ) {
        // The cast runs before any lookup, so a root that is not a CardView fails with
        // ClassCastException rather than with the missing-view message.
        CardView rootLayout = (CardView) rootView;
        // viewId always holds the id of the lookup in progress, so after a break it names the view
        // that was absent.
        int viewId;
        // Any missing required view leaves the block and reports its id below.
        missingId: {
            viewId = id.card_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (iconView == null) {
                break missingId;
            }

            viewId = id.card_second_icon;
            ImageView secondIconView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (secondIconView == null) {
                break missingId;
            }

            viewId = id.card_content;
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

            return new CardItemBinding(
                    rootLayout,
                    rootLayout,
                    iconView,
                    secondIconView,
                    contentLayout,
                    titleView,
                    subtitleView,
                    detailView
            );
        }
        // getResourceName turns the int id into its full resource name for the message. For
        // example, if both icons and the content layout resolve but the title does not, viewId
        // still holds the title id when the block is left, and the exception names that entry.
        String missingViewIdName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewIdName));
    }
}
