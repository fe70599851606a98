/*
 * Binds the item_data_vault_data_updated layout, which has a LinearLayout root, to an image and
 * three text fields. inflate builds the layout detached, attaches it only when attachToParent is
 * true, and calls bind on the new root. bind checks four ids in order and creates the object only
 * if every one is found. Otherwise it reports the first missing id by name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DataUpdatedItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView phoneNumber;

    /**
     * description, title and phoneNumber are all TextView, so their order here must match the call
     * in bind or the texts would land in the wrong fields.
     */
    private DataUpdatedItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull TextView description, @NonNull TextView title, @NonNull TextView phoneNumber) {
        this.rootView = rootView;
        this.image = image;
        this.description = description;
        this.title = title;
        this.phoneNumber = phoneNumber;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataUpdatedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent affects only the layout params. The returned View
        // is the layout's root.
        View root = inflater.inflate(R.layout.item_data_vault_data_updated, parent, false);
        if (attachToParent) {
            // This happens only on request, and parent must then be non-null because addView is
            // called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataUpdatedItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // The field name differs from the id. imageView3 is bound to image, textView5 to
            // description, and tv_data_vault_verify_atm_would_like_to_know to title.
            id = R.id.imageView3;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.tv_data_vault_verify_atm_would_like_to_know;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_phone_number;
            TextView phoneNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            // The LinearLayout cast is reached only after all four lookups succeed, so a root of
            // the wrong type fails last.
            return new DataUpdatedItemBinding((LinearLayout) rootView, image, description, title, phoneNumber);
        }
        // Names the id that was being tried when the block broke. For example, a missing textView5
        // is reported even when the later ids exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
