/*
 * Binds the item_oss_license layout, a LinearLayout root holding two TextViews. inflate creates
 * the root without attaching it during inflation, adds it to parent only on request, and hands it
 * to bind. bind casts the root and finds both text views by ID, throwing a NullPointerException
 * that names the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class OssLicenseItemBinding implements ViewBinding {
  /**
   * The inflated LinearLayout; the rootLayout field refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvLicenseCopy;

  @NonNull
  public final TextView tvLicenseName;

  private OssLicenseItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvLicenseCopy, @NonNull TextView tvLicenseName) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvLicenseCopy = tvLicenseCopy;
    this.tvLicenseName = tvLicenseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OssLicenseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view;
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_oss_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OssLicenseItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // The root is taken by cast, not by ID lookup; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Checked before tv_license_name, so if both are absent, the message names tv_license_copy.
      id = R.id.tv_license_copy;
      TextView tvLicenseCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseCopy == null) {
        break missingId;
      }

      id = R.id.tv_license_name;
      TextView tvLicenseName = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseName == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object.
      return new OssLicenseItemBinding((LinearLayout) rootView, rootLayout, tvLicenseCopy,
          tvLicenseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
