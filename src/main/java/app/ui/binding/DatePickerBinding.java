/*
 * Binds a date picker with cancel and OK labels to its three views. inflate adds the layout's
 * contents straight into the given parent and then binds that parent, so the parent becomes the
 * binding's root and all three IDs are searched beneath it. bind throws a NullPointerException
 * naming the first ID that has no view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.atm.atm.prod.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DatePickerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final DatePicker datePicker;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView okText;

    private DatePickerBinding(@NonNull View rootView, @NonNull DatePicker datePicker,
            @NonNull TextView cancelText, @NonNull TextView okText) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.cancelText = cancelText;
        this.okText = okText;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at runtime, so a null parent is rejected here,
        // with the parameter name as the message, before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, which is why no separate
        // addView call follows.
        inflater.inflate(R.layout.view_date_picker_spinner, parent);
        return bind(parent);
    }

    @NonNull
    public static DatePickerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order date_picker, tv_cancel, tv_ok, and id is overwritten just
        // before each search, so only the first missing view is reported.
        missingId: {
            id = R.id.date_picker;
            DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView okText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (okText == null) {
                break missingId;
            }

            return new DatePickerBinding(rootView, datePicker, cancelText, okText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
