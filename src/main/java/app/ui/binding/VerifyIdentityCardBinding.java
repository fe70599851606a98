/*
 * Gives typed access to an identity verification card: name, gender and birthdate inputs, a date
 * picker, a continue button, a back control and a help text, all under a CardView root. inflate
 * creates the card without attaching it, adds it to the parent only when asked, and binds the new
 * card. bind looks up ten children by id in a fixed order and throws a NullPointerException naming
 * the first absent one. It also casts the root to CardView, so the root is reachable both as
 * rootView and as cardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.features.invest.views.BirthdatePickerInputView;
import com.atm.atm.features.invest.views.NameInputView;
import com.atm.atm.features.registration.views.GenderPickerInputView;
import com.atm.atm.prod.R;
import com.atm.atm.shared.ui.views.pickers.DatePicker;

public final class VerifyIdentityCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Held apart from inputDob below. The two come from different ids, birthdate_picker and
   * input_dob, and each one must be present for bind to succeed.
   */
  @NonNull
  public final DatePicker birthdatePicker;

  @NonNull
  public final Button btnContinue;

  /**
   * Same object as rootView. It comes from a cast, because the root is not matched by the child
   * search.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final BirthdatePickerInputView inputDob;

  /**
   * inputFirstName and inputLastName share the NameInputView type and differ only by id, so
   * swapping the two ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final NameInputView inputFirstName;

  @NonNull
  public final GenderPickerInputView inputGender;

  @NonNull
  public final NameInputView inputLastName;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView tvINeedHelp;

  private VerifyIdentityCardBinding(@NonNull CardView rootView,
      @NonNull DatePicker birthdatePicker, @NonNull Button btnContinue,
      @NonNull CardView cardView, @NonNull FrameLayout flBack, @NonNull ImageView imgBack,
      @NonNull BirthdatePickerInputView inputDob, @NonNull NameInputView inputFirstName,
      @NonNull GenderPickerInputView inputGender, @NonNull NameInputView inputLastName,
      @NonNull LinearLayout linearLayout3, @NonNull TextView tvINeedHelp) {
    this.rootView = rootView;
    this.birthdatePicker = birthdatePicker;
    this.btnContinue = btnContinue;
    this.cardView = cardView;
    this.flBack = flBack;
    this.imgBack = imgBack;
    this.inputDob = inputDob;
    this.inputFirstName = inputFirstName;
    this.inputGender = inputGender;
    this.inputLastName = inputLastName;
    this.linearLayout3 = linearLayout3;
    this.tvINeedHelp = tvINeedHelp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyIdentityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and never attaches here, so the card is added at most
    // once, through addView below.
    View root = inflater.inflate(R.layout.item_card_verify_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the new card, so views already in parent cannot satisfy the lookups.
    return bind(root);
  }

  @NonNull
  public static VerifyIdentityCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.birthdate_picker;
      DatePicker birthdatePicker = ViewBindings.findChildViewById(rootView, id);
      if (birthdatePicker == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The cast comes after only two lookups. A missing birthdate picker or continue button is
      // reported first, but if those two are found and the root is not a CardView,
      // ClassCastException is thrown before the remaining eight ids are checked.
      CardView cardView = (CardView) rootView;

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.input_dob;
      BirthdatePickerInputView inputDob = ViewBindings.findChildViewById(rootView, id);
      if (inputDob == null) {
        break missingId;
      }

      id = R.id.input_first_name;
      NameInputView inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.input_gender;
      GenderPickerInputView inputGender = ViewBindings.findChildViewById(rootView, id);
      if (inputGender == null) {
        break missingId;
      }

      id = R.id.input_last_name;
      NameInputView inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      // Bound by its id exactly as declared in the layout. The field carries the same name, so
      // renaming the id renames the field.
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.tv_i_need_help;
      TextView tvINeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvINeedHelp == null) {
        break missingId;
      }

      return new VerifyIdentityCardBinding((CardView) rootView, birthdatePicker, btnContinue,
          cardView, flBack, imgBack, inputDob, inputFirstName, inputGender, inputLastName,
          linearLayout3, tvINeedHelp);
    }
    // getResourceName gives the full name of the failed id, so the message identifies the exact
    // entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
