/*
 * Binds the three required views of layout view_ssn_input to public final fields. inflate attaches
 * the layout's views into the given parent and binds that parent as the root. bind looks up each
 * view by id in order and builds the binding only when all are found. Otherwise it throws with the
 * first missing id's resource name.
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

public final class SsnInputBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final EditText etSsn;

  @NonNull
  public final ImageView ivShowHideSsn;

  @NonNull
  public final TextView tvSsnHeader;

  private SsnInputBinding(@NonNull View rootView, @NonNull EditText etSsn,
      @NonNull ImageView ivShowHideSsn, @NonNull TextView tvSsnHeader) {
    this.root = rootView;
    this.etSsn = etSsn;
    this.ivShowHideSsn = ivShowHideSsn;
    this.tvSsnHeader = tvSsnHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * A null parent is rejected up front with message "parent", since the views are attached to it
   * and it is then used as the binding root.
   */
  @NonNull
  public static SsnInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_ssn_input, parent);
    return bind(parent);
  }

  @NonNull
  public static SsnInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // etSsn is bound from id et_ssn. The field name does not follow the id, so a renamed id
      // must be changed here too.
      id = R.id.et_ssn;
      EditText etSsn = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSsn == null) {
        break missingId;
      }

      id = R.id.iv_show_hide_ssn;
      ImageView ivShowHideSsn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShowHideSsn == null) {
        break missingId;
      }

      // If only tv_ssn_header is missing, the two lookups above succeed and the exception names
      // tv_ssn_header.
      id = R.id.tv_ssn_header;
      TextView tvSsnHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSsnHeader == null) {
        break missingId;
      }

      return new SsnInputBinding(rootView, etSsn, ivShowHideSsn, tvSsnHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
