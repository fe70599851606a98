/*
 * Binds a numeric input layout made of an EditText and a text view for its error message. inflate
 * merges the layout into the given parent and binds the parent as the root. bind looks up both
 * children, input first, and throws naming whichever id is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.atm.atm.prod.R;

public final class NumberInputBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etNumberInput;

  @NonNull
  public final TextView tvNumberInputError;

  private NumberInputBinding(@NonNull View rootView, @NonNull EditText etNumberInput,
      @NonNull TextView tvNumberInputError) {
    this.rootView = rootView;
    this.etNumberInput = etNumberInput;
    this.tvNumberInputError = tvNumberInputError;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the inflated views are attached to parent, calling inflate twice on the same parent
    // adds a second copy of the layout. bind would then find whichever match findChildViewById
    // returns first.
    inflater.inflate(R.layout.view_number_input, parent);
    return bind(parent);
  }

  @NonNull
  public static NumberInputBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_number_input;
      // A view with this id that is not an EditText throws ClassCastException here, before the
      // null check can report it.
      EditText etNumberInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etNumberInput == null) {
        break missingId;
      }

      id = R.id.tv_number_input_error;
      TextView tvNumberInputError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNumberInputError == null) {
        break missingId;
      }

      // The binding is built only after both lookups succeed, so neither field can be null.
      return new NumberInputBinding(rootView, etNumberInput, tvNumberInputError);
    }
    // If et_number_input is missing, the error input is never looked up, and only et_number_input
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
