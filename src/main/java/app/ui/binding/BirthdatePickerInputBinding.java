/*
 * Binds the views of view_birthdate_picker_input, whose children are added straight into a
 * caller-supplied parent. That parent then serves as the binding's root, so the root type is plain
 * View and not a layout class. inflate places the layout's views inside parent and then calls bind
 * on parent itself. bind looks up ten required children by id in a fixed order: a divider view,
 * the text input, the cancel-edit frame and icon, info and warning icons, two LinearLayouts and
 * two TextViews. It builds the object only when all ten are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BirthdatePickerInputBinding implements ViewBinding {
    /**
     * This is the parent passed to inflate, or whatever view was given to bind. It is never a
     * separate inflated root.
     */
    @NonNull
    private final View rootView;

    /**
     * Kept as a plain View with no cast, so bind accepts any view type for the bar id.
     */
    @NonNull
    public final View bar;

    @NonNull
    public final FrameLayout cancelEditLayout;

    @NonNull
    public final ImageView cancelEdit;

    @NonNull
    public final LinearLayout editableInlineItem;

    @NonNull
    public final TextView error;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final ImageView info;

    @NonNull
    public final EditText etResponseInput;

    @NonNull
    public final ImageView warning;

    /**
     * The eleven parameters are positional and include three ImageView, two LinearLayout and two
     * TextView. bind must pass them in this order, or fields of the same type would silently swap.
     */
    private BirthdatePickerInputBinding(@NonNull View rootView, @NonNull View bar,
            @NonNull EditText etResponseInput, @NonNull FrameLayout cancelEditLayout,
            @NonNull ImageView cancelEdit, @NonNull ImageView info, @NonNull ImageView warning,
            @NonNull LinearLayout editableInlineItem, @NonNull LinearLayout errorLayout,
            @NonNull TextView error, @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.bar = bar;
        this.etResponseInput = etResponseInput;
        this.cancelEditLayout = cancelEditLayout;
        this.cancelEdit = cancelEdit;
        this.info = info;
        this.warning = warning;
        this.editableInlineItem = editableInlineItem;
        this.errorLayout = errorLayout;
        this.error = error;
        this.tvHeader = tvHeader;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BirthdatePickerInputBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The check runs before inflate, so a null parent fails here with the message "parent"
        // instead of somewhere inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent. Its return value is ignored
        // because parent already contains them.
        inflater.inflate(R.layout.view_birthdate_picker_input, parent);
        // Binding parent means the ids are searched among parent's children, so parent is both the
        // container and the root of the result.
        return bind(parent);
    }

    @NonNull
    public static BirthdatePickerInputBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // The lookup order here sets which id is reported when several are missing. bar is
            // checked first, then the input, and so on down to tv_header.
            id = R.id.bar;
            View bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.et_response_input;
            EditText etResponseInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etResponseInput == null) {
                break missingId;
            }

            id = R.id.fl_cancel_edit;
            FrameLayout cancelEditLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (cancelEditLayout == null) {
                break missingId;
            }

            id = R.id.iv_cancel_edit;
            ImageView cancelEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cancelEdit == null) {
                break missingId;
            }

            id = R.id.iv_info;
            ImageView info = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.iv_warning;
            ImageView warning = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (warning == null) {
                break missingId;
            }

            id = R.id.ll_editable_inline_item;
            LinearLayout editableInlineItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (editableInlineItem == null) {
                break missingId;
            }

            id = R.id.ll_error;
            LinearLayout errorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView error = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            // rootView is passed on without a cast, which is why any View can be the root of this
            // binding.
            return new BirthdatePickerInputBinding(rootView, bar, etResponseInput, cancelEditLayout,
                    cancelEdit, info, warning, editableInlineItem, errorLayout, error, tvHeader);
        }
        // Reached only through a break, with id holding the first id that was not found. For
        // example, a missing ll_error reports that id even if tv_error is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
