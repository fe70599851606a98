/*
 * Binds the text_item layout, whose root is itself a TextView, so bind only checks for null and
 * casts; the same TextView serves as rootView and textView.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import offers.R.layout;

public final class TextBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView textView;

    private TextBinding(TextView rootView,
                              TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public TextView getRoot() {
        return rootView;
    }

    public static TextBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // false makes inflate return the TextView itself rather than parent.
        View root = inflater.inflate(
                layout.text_item,
                parent,
                false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextBinding bind(
            View rootView
    ) {
        // A null root throws with the message rootView; a non-null view of another type throws
        // ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) rootView;

        return new TextBinding(
                textView,
                textView
        );
    }
}
