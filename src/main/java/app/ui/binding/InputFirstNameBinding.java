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
 * View binding for the view_input_first_name layout, which is inflated straight
 * into a parent view.
 */
public final class InputFirstNameBinding implements ViewBinding {
  private final View rootView;

  public final EditText etFirstName;

  public final TextView tvFirstNameError;

  public final TextView firstNameHeader;

  private InputFirstNameBinding(View rootView, EditText etFirstName,
      TextView tvFirstNameError, TextView firstNameHeader) {
    this.rootView = rootView;
    this.etFirstName = etFirstName;
    this.tvFirstNameError = tvFirstNameError;
    this.firstNameHeader = firstNameHeader;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code R.layout.view_input_first_name} into {@code parent} and binds the result.
   *
   * @param parent The {@link ViewGroup} into which this layout is inflated
   * @return a new {@link InputFirstNameBinding} bound to {@code parent}
   * @throws NullPointerException if {@code parent} is {@code null}
   */
  public static InputFirstNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected first because the views are attached to parent and then looked up
    // there. Without a parent there would be no hierarchy holding them for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to a non-null parent, and its return value is
    // dropped. parent itself becomes the binding root, so rootView holds the caller's parent.
    inflater.inflate(R.layout.view_input_first_name, parent);
    return bind(parent);
  }

  /**
   * Bind an existing hierarchy to a new {@link InputFirstNameBinding}.
   *
   * @return a new {@link InputFirstNameBinding} for the provided {@link View} hierarchy.
   * @throws NullPointerException naming the first required view that is missing
   */
  public static InputFirstNameBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a break names the view that was missing. If several
    // are absent, only the first in this order is reported.
    missingId: {
      id = R.id.et_first_name;
      EditText etFirstName = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_first_name);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.tv_first_name_error;
      TextView tvFirstNameError = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_first_name_error);
      if (tvFirstNameError == null) {
        break missingId;
      }

      id = R.id.tv_first_name_header;
      TextView firstNameHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_first_name_header);
      if (firstNameHeader == null) {
        break missingId;
      }

      return new InputFirstNameBinding(rootView, etFirstName, tvFirstNameError, firstNameHeader);
    }
    // Resource names take the form package:type/entry, for example package:id/et_first_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
