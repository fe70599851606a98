/*
 * Gives typed access to the child views of the item_data_vault_item layout, so callers don't have
 * to look them up by hand. inflate builds the layout without attaching it, attaches it to the
 * parent only when asked, and passes the new root to bind. bind finds each required child by id.
 * Only when every child is present does it build the object through the private constructor. The
 * root is a ConstraintLayout and is exposed both by getRoot and as the container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlteFenItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView answer;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView edit;

    @NonNull
    public final FrameLayout editLayout;

    @NonNull
    public final TextView question;

    /**
     * This is the same object as rootView: bind casts the root itself instead of finding a child,
     * so there is no id lookup that could fail for it.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Parameters are positional and four of them are TextView, so a swap in the order would still
     * compile and would point a field at the wrong view. bind passes them in exactly this order.
     */
    private AlteFenItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull FrameLayout editLayout,
            @NonNull TextView answer, @NonNull TextView date, @NonNull TextView edit,
            @NonNull TextView question) {
        this.rootView = rootView;
        this.container = container;
        this.editLayout = editLayout;
        this.answer = answer;
        this.date = date;
        this.edit = edit;
        this.question = question;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlteFenItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false, so parent only supplies layout params
        // here. The returned View is the layout's own root, not parent, and that root is what bind
        // receives.
        View root = inflater.inflate(R.layout.item_data_vault_item, parent, false);
        if (attachToParent) {
            // This runs only when attachment is requested, so parent must be non-null whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlteFenItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // The cast throws ClassCastException if the root is not a ConstraintLayout. The later
            // return casts the same object again for rootView.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.fl_edit;
            FrameLayout editLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.tv_answer;
            TextView answer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (answer == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView edit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.tv_question;
            TextView question = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (question == null) {
                break missingId;
            }

            return new AlteFenItemBinding((ConstraintLayout) rootView, container, editLayout,
                    answer, date, edit, question);
        }
        // id still holds the last id that was tried. For example, if tv_answer is absent, fl_edit
        // was found, id equals R.id.tv_answer, and the message ends with its full resource name in
        // package:id/tv_answer form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
