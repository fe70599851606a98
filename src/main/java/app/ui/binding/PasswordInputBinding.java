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

import m4.a_2;
import m4.b_2;

/**
 * Binding for view_password_input. The layout's children live directly in the parent it is
 * inflated into, so the root is a plain View.
 */
public final class PasswordInputBinding implements a_2 {
    @NonNull
    private final View rootView;

    @NonNull
    public final EditText password;

    @NonNull
    public final TextView passwordError;

    @NonNull
    public final TextView passwordHeader;

    @NonNull
    public final ImageView warning;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final ImageView showHidePassword;

    @NonNull
    public final FrameLayout showHidePasswordLayout;

    private PasswordInputBinding(@NonNull View rootView, @NonNull EditText password,
            @NonNull FrameLayout showHidePasswordLayout, @NonNull ImageView showHidePassword,
            @NonNull ImageView warning, @NonNull LinearLayout errorLayout,
            @NonNull TextView passwordError, @NonNull TextView passwordHeader) {
        this.rootView = rootView;
        this.password = password;
        this.showHidePasswordLayout = showHidePasswordLayout;
        this.showHidePassword = showHidePassword;
        this.warning = warning;
        this.errorLayout = errorLayout;
        this.passwordError = passwordError;
        this.passwordHeader = passwordHeader;
    }

    @NonNull
    public static PasswordInputBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here by name, because the @NonNull annotation alone does not stop a
        // null from arriving.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The inflated children are attached to parent and parent is not re-wrapped, so bind must
        // search parent for every ID.
        inflater.inflate(R.layout.view_password_input, parent);
        return bind(parent);
    }

    @NonNull
    public static PasswordInputBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.ViewIds.et_password;
            EditText password = (EditText) b_2.a(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.ViewIds.fl_show_hide_password;
            FrameLayout showHidePasswordLayout = (FrameLayout) b_2.a(rootView, id);
            if (showHidePasswordLayout == null) {
                break missingId;
            }

            id = R.ViewIds.iv_show_hide_password;
            ImageView showHidePassword = (ImageView) b_2.a(rootView, id);
            if (showHidePassword == null) {
                break missingId;
            }

            id = R.ViewIds.iv_warning;
            ImageView warning = (ImageView) b_2.a(rootView, id);
            if (warning == null) {
                break missingId;
            }

            id = R.ViewIds.ll_error;
            LinearLayout errorLayout = (LinearLayout) b_2.a(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.ViewIds.tv_password_error;
            TextView passwordError = (TextView) b_2.a(rootView, id);
            if (passwordError == null) {
                break missingId;
            }

            id = R.ViewIds.tv_password_header;
            TextView passwordHeader = (TextView) b_2.a(rootView, id);
            if (passwordHeader == null) {
                break missingId;
            }

            // warning and showHidePassword are both ImageViews, and passwordError and
            // passwordHeader are both TextViews. These are passed by position, so a swap compiles
            // but crosses the fields.
            return new PasswordInputBinding(rootView, password, showHidePasswordLayout,
                showHidePassword, warning, errorLayout, passwordError, passwordHeader);
        }
        // id is the last ID assigned before the break, which is the first required child found
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
