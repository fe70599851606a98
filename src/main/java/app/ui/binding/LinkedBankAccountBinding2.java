/*
 * Binds a linked bank account row: bank logo, display name, last4Text and footer, all found inside
 * a LinearLayout root. inflate builds the row detached from the parent, optionally adds it, then
 * calls bind on the row itself. bind requires each of the four children and uses the root for two
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Minimal ViewBinding for item_linked_bank_account.xml */
public final class LinkedBankAccountBinding2 implements ViewBinding {

    private final LinearLayout rootLayout;
    public final ImageView bankLogo;
    /**
     * Holds the same LinearLayout as rootLayout, because bind passes the root for both.
     */
    public final LinearLayout contentLayout;
    public final TextView displayNameText;
    public final TextView last4Text;
    public final TextView footerText;

    private LinkedBankAccountBinding2(
            LinearLayout rootLayout,
            ImageView bankLogo,
            LinearLayout contentLayout,
            TextView displayNameText,
            TextView last4Text,
            TextView footerText) {
        this.rootLayout = rootLayout;
        this.bankLogo = bankLogo;
        this.contentLayout = contentLayout;
        this.displayNameText = displayNameText;
        this.last4Text = last4Text;
        this.footerText = footerText;
    }

    public static LinkedBankAccountBinding2 bind(View view) {
        int id;

        id = R.id.iv_bank_logo;
        ImageView bankLogo = (ImageView) ViewBindings.findChildViewById(view, id);
        if (bankLogo == null) throw missing(id, view);

        // The root view itself serves as the content layout, so bind throws ClassCastException if
        // the passed view is not a LinearLayout.
        LinearLayout contentLayout = (LinearLayout) view;

        id = R.id.tv_bank_account_display_name;
        TextView displayNameText = (TextView) ViewBindings.findChildViewById(view, id);
        if (displayNameText == null) throw missing(id, view);

        id = R.id.tv_bank_last_4;
        TextView last4Text = (TextView) ViewBindings.findChildViewById(view, id);
        if (last4Text == null) throw missing(id, view);

        id = R.id.tv_footer;
        TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
        if (footerText == null) throw missing(id, view);

        return new LinkedBankAccountBinding2(
                contentLayout, bankLogo, contentLayout, displayNameText, last4Text, footerText);
    }

    public static LinkedBankAccountBinding2 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout parameters, and the
        // return value is the row rather than the parent, which is what bind needs; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_linked_bank_account, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Returns the narrower LinearLayout type, which satisfies ViewBinding's View return as a
     * covariant override.
     */
    public LinearLayout getRoot() {
        return rootLayout;
    }

    private static NullPointerException missing(int id, View view) {
        return new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
