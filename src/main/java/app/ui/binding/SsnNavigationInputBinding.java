/*
 * Binds an input row made of a header, an editable text field, two icons, an inline container, an
 * error container with its message, and a bar view, all merged into a caller's parent. inflate
 * adds the layout's children straight into the parent and then binds the parent, which becomes the
 * root. bind looks up eight required children one by one and throws on the first ID not found, so
 * a partly matching layout never yields a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for view_ssn_navigation_input.xml, a <merge> layout inflated into its parent. */
public final class SsnNavigationInputBinding implements ViewBinding {

    /**
     * The view searched by bind; after inflate it is the parent that received the merged children.
     */
    private final View rootView;
    public final View bar;
    public final EditText etNavigation;
    public final ImageView showHideSsnIcon;
    public final ImageView warningIcon;
    public final LinearLayout inlineItem;
    public final LinearLayout errorContainer;
    public final TextView tvError;
    public final TextView tvHeader;

    private SsnNavigationInputBinding(
            View rootView,
            View bar,
            EditText etNavigation,
            ImageView showHideSsnIcon,
            ImageView warningIcon,
            LinearLayout inlineItem,
            LinearLayout errorContainer,
            TextView tvError,
            TextView tvHeader) {
        this.rootView = rootView;
        this.bar = bar;
        this.etNavigation = etNavigation;
        this.showHideSsnIcon = showHideSsnIcon;
        this.warningIcon = warningIcon;
        this.inlineItem = inlineItem;
        this.errorContainer = errorContainer;
        this.tvError = tvError;
        this.tvHeader = tvHeader;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SsnNavigationInputBinding bind(View view) {
        int id;

        id = R.id.bar;
        // Kept as a plain View, so any view type carrying this ID satisfies the lookup.
        View bar = ViewBindings.findChildViewById(view, id);
        if (bar == null) throw missing(id, view);

        id = R.id.et_navigation;
        EditText etNavigation = (EditText) ViewBindings.findChildViewById(view, id);
        if (etNavigation == null) throw missing(id, view);

        id = R.id.iv_show_hide_ssn;
        ImageView iv1 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iv1 == null) throw missing(id, view);

        id = R.id.iv_warning;
        ImageView iv2 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iv2 == null) throw missing(id, view);

        id = R.id.ll_editable_inline_item;
        LinearLayout ll1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (ll1 == null) throw missing(id, view);

        id = R.id.ll_error;
        LinearLayout ll2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (ll2 == null) throw missing(id, view);

        id = R.id.tv_error;
        TextView tvError = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvError == null) throw missing(id, view);

        id = R.id.tv_header;
        TextView tvHeader = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvHeader == null) throw missing(id, view);

        // The two ImageViews and the two LinearLayouts share types, so swapping either pair here
        // would still compile but bind each field to the other's view; the order must match the
        // constructor's parameters.
        return new SsnNavigationInputBinding(
                view,
                bar,
                etNavigation,
                iv1,
                iv2,
                ll1,
                ll2,
                tvError,
                tvHeader);
    }

    public static SsnNavigationInputBinding inflate(
            LayoutInflater inflater, ViewGroup parent) {
        // The merge layout needs a parent to attach to, so a null parent is rejected before
        // inflating.
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(R.layout.view_ssn_navigation_input, parent);
        return bind(parent);
    }

    /**
     * Reports the absent view by its resource name from the view's resources, which is readable
     * where the raw int ID is not.
     */
    private static NullPointerException missing(int id, View view) {
        return new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
