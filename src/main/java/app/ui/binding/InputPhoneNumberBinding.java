/*
 * Gives typed access to the views of the view_input_phone_number layout: the number field and its
 * header, a verification indicator, and an error row with a warning icon and text. inflate adds
 * the layout straight into the given parent and binds that parent, so getRoot returns the caller's
 * group. bind resolves six required views and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class InputPhoneNumberBinding implements ViewBinding {
  private final View rootView;

  public final EditText etPhoneNumber;

  public final ImageView verificationIndicator;

  public final ImageView warningIcon;

  public final LinearLayout llError;

  public final TextView errorText;

  public final TextView tvPhoneNumberHeader;

  private InputPhoneNumberBinding(View view, EditText etPhoneNumber,
      ImageView verificationIndicator, ImageView warningIcon, LinearLayout llError,
      TextView errorText, TextView tvPhoneNumberHeader) {
    this.rootView = view;
    this.etPhoneNumber = etPhoneNumber;
    this.verificationIndicator = verificationIndicator;
    this.warningIcon = warningIcon;
    this.llError = llError;
    this.errorText = errorText;
    this.tvPhoneNumberHeader = tvPhoneNumberHeader;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A failed lookup records its ID and leaves the labeled block. For example, if iv_warning is
   * missing, id is R.id.iv_warning and the three lookups after it never run; only a full set of
   * six reaches the return.
   */
  @NonNull
  public static InputPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, R.id.et_phone_number);
      if (etPhoneNumber == null) {
        id = R.id.et_phone_number;
        break missingId;
      }

      ImageView verificationIndicator = ViewBindings.findChildViewById(rootView, R.id.iv_verification_progress_indicator);
      if (verificationIndicator == null) {
        id = R.id.iv_verification_progress_indicator;
        break missingId;
      }

      ImageView warningIcon = ViewBindings.findChildViewById(rootView, R.id.iv_warning);
      if (warningIcon == null) {
        id = R.id.iv_warning;
        break missingId;
      }

      LinearLayout llError = ViewBindings.findChildViewById(rootView, R.id.ll_error);
      if (llError == null) {
        id = R.id.ll_error;
        break missingId;
      }

      TextView errorText = ViewBindings.findChildViewById(rootView, R.id.tv_phone_number_error);
      if (errorText == null) {
        id = R.id.tv_phone_number_error;
        break missingId;
      }

      TextView tvPhoneNumberHeader = ViewBindings.findChildViewById(rootView, R.id.tv_phone_number_header);
      if (tvPhoneNumberHeader == null) {
        id = R.id.tv_phone_number_header;
        break missingId;
      }

      return new InputPhoneNumberBinding(rootView, etPhoneNumber, verificationIndicator, warningIcon, llError, errorText, tvPhoneNumberHeader);
    }
    // Reached only through a break, so id always names the one view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument, so this explicit guard throws before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching form of inflate: the content goes into parent at once, and the lookups then run
    // against parent and everything under it.
    inflater.inflate(R.layout.view_input_phone_number, parent);
    return bind(parent);
  }
}
