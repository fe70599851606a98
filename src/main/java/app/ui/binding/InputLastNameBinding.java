package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the view_input_last_name layout, which is inflated straight
 * into a parent view.
 */
public final class InputLastNameBinding implements ViewBinding {
  private final View rootView;

  public final EditText etLastName;

  public final TextView tvLastNameError;

  public final TextView lastNameHeader;

  private InputLastNameBinding(View rootView, EditText etLastName,
      TextView tvLastNameError, TextView lastNameHeader) {
    this.rootView = rootView;
    this.etLastName = etLastName;
    this.tvLastNameError = tvLastNameError;
    this.lastNameHeader = lastNameHeader;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code R.layout.view_input_last_name} into {@code parent} and binds the result.
   *
   * @param parent The {@link ViewGroup} into which this layout is inflated
   * @return a new {@link InputLastNameBinding} bound to {@code parent}
   * @throws NullPointerException if {@code parent} is {@code null}
   */
  public static InputLastNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // parent is required because the views are attached to it, and it is then bound as the root. A
    // null parent would leave nothing for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is dropped. With a non-null parent, this inflate attaches to it, and the
    // binding's rootView becomes parent.
    inflater.inflate(R.layout.view_input_last_name, parent);
    return bind(parent);
  }

  /**
   * Bind an existing hierarchy to a new {@link InputLastNameBinding}.
   *
   * @return a new {@link InputLastNameBinding} for the provided {@link View} hierarchy.
   * @throws NullPointerException naming the first required view that is missing
   */
  public static InputLastNameBinding bind(View rootView) {
    int id;
    // Each ID is stored before its lookup, so the thrown message names the first view in this
    // order that came back null.
    missingId: {
      id = R.id.et_last_name;
      EditText etLastName = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_last_name);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.tv_last_name_error;
      TextView tvLastNameError = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_last_name_error);
      if (tvLastNameError == null) {
        break missingId;
      }

      id = R.id.tv_last_name_header;
      TextView lastNameHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_last_name_header);
      if (lastNameHeader == null) {
        break missingId;
      }

      return new InputLastNameBinding(rootView, etLastName, tvLastNameError, lastNameHeader);
    }
    // getResourceName gives package:type/entry, for example package:id/tv_last_name_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
