/*
 * Binds the views of list item layout item_link_bank_account, rooted at a LinearLayout. inflate
 * builds a detached root, adds it to parent only on request, and binds it. bind looks up the image
 * and text children by id and reuses the root itself as llContainer.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class LinkBankAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivLinkBank;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvLinkAnAccount;

  private LinkBankAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLinkBank,
      @NonNull LinearLayout llContainer, @NonNull TextView tvLinkAnAccount) {
    this.root = rootView;
    this.ivLinkBank = ivLinkBank;
    this.llContainer = llContainer;
    this.tvLinkAnAccount = tvLinkAnAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinkBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_link_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkBankAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_link_bank;
      ImageView ivLinkBank = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLinkBank == null) {
        break missingId;
      }

      // llContainer is the root cast to LinearLayout, not a child lookup, so it needs no null
      // check and always refers to the same object as root. A root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_link_an_account;
      TextView tvLinkAnAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLinkAnAccount == null) {
        break missingId;
      }

      return new LinkBankAccountBinding((LinearLayout) rootView, ivLinkBank, llContainer,
          tvLinkAnAccount);
    }
    // Only iv_link_bank and tv_link_an_account can be named here, as they are the only ids looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
