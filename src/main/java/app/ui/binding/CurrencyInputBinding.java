/*
 * Binds the edit field and error text of the view_currency_input layout into one holder. inflate
 * attaches the layout into a required parent and passes that parent to bind. bind looks up both
 * IDs and throws, naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class CurrencyInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText currencyInput;

  @NonNull
  public final TextView currencyInputError;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked both
   * views for null.
   */
  private CurrencyInputBinding(@NonNull View rootView, @NonNull EditText currencyInput,
      @NonNull TextView currencyInputError) {
    this.rootView = rootView;
    this.currencyInput = currencyInput;
    this.currencyInputError = currencyInputError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is attached into parent and the parent becomes the root, so null is rejected up
    // front with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_currency_input, parent);
    return bind(parent);
  }

  @NonNull
  public static CurrencyInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.et_currency_input;
      EditText currencyInput = ViewBindings.findChildViewById(rootView, id);
      if (currencyInput == null) {
        break missingId;
      }

      // Checked second, so if both IDs are missing the exception names et_currency_input, not this
      // one.
      id = R.id.tv_currency_input_error;
      TextView currencyInputError = ViewBindings.findChildViewById(rootView, id);
      if (currencyInputError == null) {
        break missingId;
      }

      return new CurrencyInputBinding(rootView, currencyInput, currencyInputError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
