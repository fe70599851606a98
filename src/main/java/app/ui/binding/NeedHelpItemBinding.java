/*
 * Gives typed access to one row of a help list: an icon and a text label inside a LinearLayout
 * root. inflate builds the row from its layout, optionally adds it to a parent, and hands the root
 * to bind. bind finds the icon and the text by ID and throws a NullPointerException naming the
 * first one absent. The root LinearLayout is exposed both through getRoot and as the layout field.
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

public final class NeedHelpItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView helpIcon;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView copyText;

    private NeedHelpItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView helpIcon,
            @NonNull LinearLayout layout, @NonNull TextView copyText) {
        this.rootView = rootView;
        this.helpIcon = helpIcon;
        this.layout = layout;
        this.copyText = copyText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NeedHelpItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached so parent only contributes layout parameters; when
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.item_need_help_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NeedHelpItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_need_help_icon;
            ImageView helpIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (helpIcon == null) {
                break missingId;
            }

            // No lookup is made for this field because it is the root itself, so the root view
            // must be a LinearLayout or this cast throws ClassCastException.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.tv_need_help_copy;
            TextView copyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (copyText == null) {
                break missingId;
            }

            // rootView is cast again here, so the private root and the public layout field refer
            // to the same object.
            return new NeedHelpItemBinding((LinearLayout) rootView, helpIcon, layout, copyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
