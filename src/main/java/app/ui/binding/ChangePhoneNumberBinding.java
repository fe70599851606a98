/*
 * Wraps an already inflated view tree whose root is a LinearLayout, giving typed access to a
 * change button, a phone number input, a back arrow and the root itself. The only entry point,
 * bind, looks up each child by id in a fixed order. It either returns a fully populated binding or
 * throws, so a caller never holds a partly filled instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.atm.atm.features.registration.views.PhoneNumberInputViewV2;
import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangePhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changePhoneButton;

  @NonNull
  public final PhoneNumberInputViewV2 phoneNumberInput;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout container;

  private ChangePhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull Button changePhoneButton, @NonNull PhoneNumberInputViewV2 phoneNumberInput,
      @NonNull ImageView backArrow, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.changePhoneButton = changePhoneButton;
    this.phoneNumberInput = phoneNumberInput;
    this.backArrow = backArrow;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches below rootView but not rootView
   * itself. rootView must also be a LinearLayout, or the casts further down throw
   * ClassCastException.
   */
  @NonNull
  public static ChangePhoneNumberBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_change_phone_number;
      Button changePhoneButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (changePhoneButton == null) {
        break missingId;
      }

      id = R.id.input_change_phone_number;
      PhoneNumberInputViewV2 phoneNumberInput = (PhoneNumberInputViewV2) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView backArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // The container is the root itself rather than a child, so it needs no lookup and can never
      // be the missing view. This cast runs only after all three lookups succeed.
      LinearLayout container = (LinearLayout) rootView;

      return new ChangePhoneNumberBinding((LinearLayout) rootView, changePhoneButton,
          phoneNumberInput, backArrow, container);
    }
    // Reached only through a break, with id still holding the first id that was not found.
    // getResourceName turns that id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
