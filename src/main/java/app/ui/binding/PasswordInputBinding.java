/*
 * Binds the views of view_password_input, a password field with a show/hide toggle, a warning
 * icon, an error row and a header. The views are inflated straight into a caller's parent, and
 * that parent is then used as the root. inflate adds the layout's views to parent and calls bind
 * on parent. bind resolves seven ids in a fixed order and creates the object only when all of them
 * are present. The first missing one is reported in a NullPointerException.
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

public final class PasswordInputBinding implements ViewBinding {
    /**
     * This is the view given to bind. When inflate is used, it is the caller's parent and not a
     * layout-specific root.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final TextView passwordError;

    @NonNull
    public final TextView passwordHeader;

    @NonNull
    public final ImageView warning;

    @NonNull
    public final LinearLayout llError;

    /**
     * This is the iv_show_hide_password icon, which sits apart from its fl_show_hide_password
     * frame, held in the next field.
     */
    @NonNull
    public final ImageView showHidePassword;

    @NonNull
    public final FrameLayout showHidePasswordLayout;

    /**
     * The parameter order differs from the field order, and it includes two ImageView and two
     * TextView. bind must pass arguments exactly in this sequence.
     */
    private PasswordInputBinding(@NonNull View rootView, @NonNull EditText etPassword,
            @NonNull FrameLayout showHidePasswordLayout, @NonNull ImageView showHidePassword,
            @NonNull ImageView warning, @NonNull LinearLayout llError,
            @NonNull TextView passwordError, @NonNull TextView passwordHeader) {
        this.rootView = rootView;
        this.etPassword = etPassword;
        this.showHidePasswordLayout = showHidePasswordLayout;
        this.showHidePassword = showHidePassword;
        this.warning = warning;
        this.llError = llError;
        this.passwordError = passwordError;
        this.passwordHeader = passwordHeader;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordInputBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The null check fires before inflation, so a null parent fails with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent. The returned view is dropped because bind
        // works on parent itself.
        inflater.inflate(R.layout.view_password_input, parent);
        // Since parent is the root, the ids are searched among parent's children, including the
        // ones just added.
        return bind(parent);
    }

    @NonNull
    public static PasswordInputBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // Lookups run from et_password to tv_password_header. This order decides which id is
            // named when more than one is absent.
            id = R.id.et_password;
            EditText etPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.fl_show_hide_password;
            FrameLayout showHidePasswordLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (showHidePasswordLayout == null) {
                break missingId;
            }

            id = R.id.iv_show_hide_password;
            ImageView showHidePassword = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (showHidePassword == null) {
                break missingId;
            }

            id = R.id.iv_warning;
            ImageView warning = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (warning == null) {
                break missingId;
            }

            id = R.id.ll_error;
            LinearLayout llError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llError == null) {
                break missingId;
            }

            id = R.id.tv_password_error;
            TextView passwordError = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (passwordError == null) {
                break missingId;
            }

            id = R.id.tv_password_header;
            TextView passwordHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (passwordHeader == null) {
                break missingId;
            }

            // rootView goes in uncast, so any View type works as root.
            return new PasswordInputBinding(rootView, etPassword, showHidePasswordLayout,
                showHidePassword, warning, llError, passwordError, passwordHeader);
        }
        // For example, if ll_error is missing, the first four lookups succeeded and id equals
        // R.id.ll_error, so that id's full resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
