package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.atm.atm.prod.R;

import m4.a_2;
import m4.b_2;

/** View binding for view_date_input.xml, a <merge> layout inflated into its parent. */
public final class DateInputBinding implements a_2 {

    private final View rootView;
    public final EditText dateInput;
    public final TextView dateInputError;

    private DateInputBinding(
            View rootView, EditText dateInput, TextView dateInputError) {
        this.rootView = rootView;
        this.dateInput = dateInput;
        this.dateInputError = dateInputError;
    }

    public static DateInputBinding bind(View view) {
        int id;

        id = R.id.et_date_input;
        EditText et = (EditText) b_2.a(view, id);
        if (et == null) throw missing(id, view);

        id = R.id.tv_date_input_error;
        TextView tv = (TextView) b_2.a(view, id);
        if (tv == null) throw missing(id, view);

        return new DateInputBinding(view, et, tv);
    }

    /**
     * The layout is a <merge>, so it must be inflated straight into a non-null parent, and that
     * parent becomes the binding's root.
     */
    public static DateInputBinding inflate(
            LayoutInflater inflater, ViewGroup parent) {
        // Checked first so that a null parent fails with this message rather than with an
        // inflation error.
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(R.layout.view_date_input, parent);
        return bind(parent);
    }

    private static NullPointerException missing(int id, View view) {
        return new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
