/*
 * Binds the views of view_password_input_v2 to the same set of fields, under the same ids, as
 * PasswordInputBinding, but for a different layout resource. inflate adds the layout's views
 * straight into the caller's parent and binds parent as the root, so the root type is plain View.
 * bind looks up the seven required ids in order and builds the object only when all are found. The
 * first missing id is reported in a NullPointerException.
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

public final class PasswordInputV2Binding implements ViewBinding {
    /**
     * This is the parent from inflate, or any view passed to bind.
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
     * The iv_show_hide_password icon. Its enclosing frame, fl_show_hide_password, is held
     * separately in showHidePasswordLayout.
     */
    @NonNull
    public final ImageView showHidePassword;

    @NonNull
    public final FrameLayout showHidePasswordLayout;

    /**
     * There are two ImageView and two TextView parameters, told apart only by position. This order
     * must match the call in bind.
     */
    private PasswordInputV2Binding(@NonNull View rootView, @NonNull EditText etPassword,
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
    public static PasswordInputV2Binding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The null check happens before inflation, so a null parent fails with the message
        // "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent and returns parent. The result is
        // ignored and parent is bound directly.
        inflater.inflate(R.layout.view_password_input_v2, parent);
        return bind(parent);
    }

    @NonNull
    public static PasswordInputV2Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // The lookup order matches PasswordInputBinding: et_password first, tv_password_header
            // last.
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

            // The root is stored without a cast, so its type is not checked.
            return new PasswordInputV2Binding(rootView, etPassword, showHidePasswordLayout,
                    showHidePassword, warning, llError, passwordError, passwordHeader);
        }
        // id is left at the first id whose lookup returned null. For example, if tv_password_error
        // is missing, that id is named even when tv_password_header is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
