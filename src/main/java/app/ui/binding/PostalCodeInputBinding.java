/*
 * Holds a postal code EditText and its error TextView, both found by id below a root view. inflate
 * adds the layout into the given parent and binds against it, so getRoot returns that parent. bind
 * throws on the first absent id, naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostalCodeInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText postalCodeInput;

  @NonNull
  public final TextView postalCodeErrorText;

  private PostalCodeInputBinding(@NonNull View rootView, @NonNull EditText postalCodeInput,
      @NonNull TextView postalCodeErrorText) {
    this.rootView = rootView;
    this.postalCodeInput = postalCodeInput;
    this.postalCodeErrorText = postalCodeErrorText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PostalCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard for Java callers, since @NonNull is not enforced; a null parent fails here
    // with a named exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The view returned by inflate is not kept. bind finds both children by searching from parent.
    inflater.inflate(R.layout.view_postal_code_input, parent);
    return bind(parent);
  }

  @NonNull
  public static PostalCodeInputBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.et_postal_code_input;
      EditText postalCodeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (postalCodeInput == null) {
        break missingId;
      }

      id = R.id.tv_postal_code_input_error;
      TextView postalCodeErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postalCodeErrorText == null) {
        break missingId;
      }

      return new PostalCodeInputBinding(rootView, postalCodeInput, postalCodeErrorText);
    }
    // If et_postal_code_input is absent, the second lookup never runs and id still names
    // et_postal_code_input. If only the error text is absent, the message names
    // tv_postal_code_input_error instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
