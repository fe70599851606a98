/*
 * Binds the recycler_list layout, whose root view is itself the OfferDelegatedRecyclerView, so
 * there are no child lookups and nothing can be reported missing. inflate creates the view and
 * bind wraps it, storing the same object as rootView and recyclerView.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.atm.sdk.shared.ui.lists.base.OfferDelegatedRecyclerView;

import androidx.viewbinding.ViewBinding;

import offers.R.layout;

public final class RecyclerBinding implements ViewBinding {
    private final OfferDelegatedRecyclerView rootView;

    public final OfferDelegatedRecyclerView recyclerView;

    private RecyclerBinding(OfferDelegatedRecyclerView rootView,
                                  OfferDelegatedRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public OfferDelegatedRecyclerView getRoot() {
        return rootView;
    }

    public static RecyclerBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // false makes inflate return the list view itself rather than parent.
        View root = inflater.inflate(
                layout.recycler_list,
                parent,
                false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerBinding bind(
            View rootView
    ) {
        // bind rejects null explicitly; any non-null view that is not an
        // OfferDelegatedRecyclerView fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        OfferDelegatedRecyclerView recyclerView = (OfferDelegatedRecyclerView) rootView;

        return new RecyclerBinding(
                recyclerView,
                recyclerView
        );
    }
}
