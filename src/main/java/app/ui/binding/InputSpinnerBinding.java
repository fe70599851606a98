/*
 * Gives typed access to the spinner, its header and error texts, and a background view in the
 * input spinner layout. inflate attaches the layout to a parent that is required and binds from
 * that parent, so getRoot returns the parent. bind looks up the four views by id in a fixed order.
 * It throws a NullPointerException naming the first absent view and otherwise builds the binding
 * through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class InputSpinnerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Spinner inputSpinner;

  @NonNull
  public final TextView tvInputSpinnerError;

  @NonNull
  public final TextView tvInputSpinnerHeader;

  @NonNull
  public final View viewInputSpinnerBackground;

  private InputSpinnerBinding(@NonNull View rootView, @NonNull Spinner inputSpinner,
      @NonNull TextView tvInputSpinnerError, @NonNull TextView tvInputSpinnerHeader,
      @NonNull View viewInputSpinnerBackground) {
    this.rootView = rootView;
    this.inputSpinner = inputSpinner;
    this.tvInputSpinnerError = tvInputSpinnerError;
    this.tvInputSpinnerHeader = tvInputSpinnerHeader;
    this.viewInputSpinnerBackground = viewInputSpinnerBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. bind then searches parent's children, so any views
    // parent already had are searched as well.
    inflater.inflate(R.layout.view_input_spinner, parent);
    return bind(parent);
  }

  @NonNull
  public static InputSpinnerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.input_spinner;
      Spinner inputSpinner = ViewBindings.findChildViewById(rootView, id);
      if (inputSpinner == null) {
        break missingId;
      }

      id = R.id.tv_input_spinner_error;
      TextView tvInputSpinnerError = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSpinnerError == null) {
        break missingId;
      }

      id = R.id.tv_input_spinner_header;
      TextView tvInputSpinnerHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSpinnerHeader == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this id satisfies the lookup. Only its
      // presence is required.
      id = R.id.view_input_spinner_background;
      View viewInputSpinnerBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewInputSpinnerBackground == null) {
        break missingId;
      }

      return new InputSpinnerBinding(rootView, inputSpinner, tvInputSpinnerError,
          tvInputSpinnerHeader, viewInputSpinnerBackground);
    }
    // The message uses the full resource name of the failed id, for example the one for
    // tv_input_spinner_header when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
