/*
 * Binds a date text field and its error label found under a given view. inflate adds the layout's
 * children straight into the parent and then binds the parent, so the parent becomes the root.
 * bind checks each required child in turn and fails on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for view_date_input.xml, a <merge> layout inflated into its parent. */
public final class DateInputBinding implements ViewBinding {

    /**
     * The view the children were found under; after inflate this is the parent, not a new view.
     */
    private final View rootView;
    public final EditText dateInput;
    public final TextView dateInputError;

    private DateInputBinding(
            View rootView, EditText dateInput, TextView dateInputError) {
        this.rootView = rootView;
        this.dateInput = dateInput;
        this.dateInputError = dateInputError;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DateInputBinding bind(View view) {
        int id;

        id = R.id.et_date_input;
        EditText et = (EditText) ViewBindings.findChildViewById(view, id);
        if (et == null) throw missing(id, view);

        id = R.id.tv_date_input_error;
        TextView tv = (TextView) ViewBindings.findChildViewById(view, id);
        if (tv == null) throw missing(id, view);

        return new DateInputBinding(view, et, tv);
    }

    public static DateInputBinding inflate(
            LayoutInflater inflater, ViewGroup parent) {
        // A merge layout has no root of its own, so it cannot be inflated without a parent to
        // attach to.
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(R.layout.view_date_input, parent);
        return bind(parent);
    }

    /**
     * Names the absent ID by its resource name, looked up through the view's resources.
     */
    private static NullPointerException missing(int id, View view) {
        return new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
