/*
 * Binds the children of the item_data_vault_verify_email layout, which has a LinearLayout root, to
 * five typed TextView fields. inflate builds the layout detached, attaches it to the parent only
 * when attachToParent is true, and hands its root to bind. bind checks each child id in a fixed
 * order and builds the object only when none is missing. Otherwise it throws a
 * NullPointerException that names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlteFenVerifyEmailItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView blurb;

    @NonNull
    public final TextView changeEmail;

    @NonNull
    public final TextView email;

    @NonNull
    public final TextView resend;

    @NonNull
    public final TextView verifyNewEmail;

    /**
     * All five views are TextView and changeEmail comes before blurb here, unlike in the field
     * list. Only the argument order in bind keeps each field on its intended view.
     */
    private AlteFenVerifyEmailItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView changeEmail, @NonNull TextView blurb, @NonNull TextView email,
            @NonNull TextView resend, @NonNull TextView verifyNewEmail) {
        this.rootView = rootView;
        this.changeEmail = changeEmail;
        this.blurb = blurb;
        this.email = email;
        this.resend = resend;
        this.verifyNewEmail = verifyNewEmail;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlteFenVerifyEmailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that parent gives layout params without gaining a child. Attaching
        // is decided on the next line.
        View root = inflater.inflate(R.layout.item_data_vault_verify_email, parent, false);
        if (attachToParent) {
            // parent has to be non-null on this path, because addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlteFenVerifyEmailItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // Lookups stop at the first null. If both tv_email and tv_resend were absent, only
            // tv_email would be reported, because bind breaks before reaching tv_resend.
            id = R.id.tv_change_email;
            TextView changeEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (changeEmail == null) {
                break missingId;
            }

            id = R.id.tv_data_vault_verify_email_blurb;
            TextView blurb = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (blurb == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView email = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.tv_resend;
            TextView resend = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (resend == null) {
                break missingId;
            }

            id = R.id.tv_verify_new_email;
            TextView verifyNewEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (verifyNewEmail == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, and only after every child has been found. A
            // root of another type therefore fails with ClassCastException only when all ids are
            // present.
            return new AlteFenVerifyEmailItemBinding((LinearLayout) rootView, changeEmail, blurb,
                    email, resend, verifyNewEmail);
        }
        // getResourceName turns the int id left in id into its full name, so the message points to
        // the exact missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
