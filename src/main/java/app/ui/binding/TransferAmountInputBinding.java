/*
 * Binds the view_transfer_amount_input layout, which supplies an amount EditText, two ImageViews
 * and two TextViews. inflate adds the layout's views directly into the caller's parent and then
 * binds that parent, so the parent becomes getRoot. bind looks up all five children by ID in a
 * fixed order and builds the binding only if each is found. Otherwise it throws a
 * NullPointerException naming the first missing resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class TransferAmountInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivBar;

  /**
   * Declared as an ImageView, so the view with ID tv_close must be an ImageView or a subclass, or
   * bind fails the cast.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvDollarSign;

  @NonNull
  public final TextView tvTransferAmountInfoText;

  private TransferAmountInputBinding(@NonNull View rootView, @NonNull EditText etAmount,
      @NonNull ImageView ivBar, @NonNull ImageView tvClose, @NonNull TextView tvDollarSign,
      @NonNull TextView tvTransferAmountInfoText) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.ivBar = ivBar;
    this.tvClose = tvClose;
    this.tvDollarSign = tvDollarSign;
    this.tvTransferAmountInfoText = tvTransferAmountInfoText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferAmountInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the parent explicitly because the @NonNull annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the returned view is discarded since binding happens
    // against parent.
    inflater.inflate(R.layout.view_transfer_amount_input, parent);
    return bind(parent);
  }

  @NonNull
  public static TransferAmountInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // For example, if et_amount is present but iv_bar is missing, the block exits with id set to
      // R.id.iv_bar, and tv_close and the later IDs are never looked up.
      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_bar;
      ImageView ivBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBar == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_dollar_sign;
      TextView tvDollarSign = ViewBindings.findChildViewById(rootView, id);
      if (tvDollarSign == null) {
        break missingId;
      }

      id = R.id.tv_transfer_amount_info_text;
      TextView tvTransferAmountInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAmountInfoText == null) {
        break missingId;
      }

      return new TransferAmountInputBinding(rootView, etAmount, ivBar, tvClose, tvDollarSign,
          tvTransferAmountInfoText);
    }
    // Converts the integer ID to its qualified resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
