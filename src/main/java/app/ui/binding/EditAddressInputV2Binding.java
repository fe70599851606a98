/*
 * Binds the view_edit_address_input_v2 layout to the same twelve typed child views that
 * EditAddressInputBinding exposes, so code written against one field set can use either layout.
 * inflate puts the layout's views straight into a parent the caller supplies, then calls bind on
 * that parent. bind looks up every child by ID in a fixed order and creates the immutable binding
 * only when none is missing. getRoot therefore returns the caller's container, not a newly created
 * view. A missing ID stops bind at the first gap and throws a NullPointerException that names the
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsario.shared.ui.lists.base.DelegatedRecyclerView;
import com.atm.atm.prod.R;

public final class EditAddressInputV2Binding implements ViewBinding {
  /**
   * The view passed to bind; when the binding comes from inflate, this is the parent the caller
   * owns.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final DelegatedRecyclerView drvEditAddressInput;

  @NonNull
  public final EditText etResponseInput;

  @NonNull
  public final FrameLayout flCancelEdit;

  @NonNull
  public final ImageView ivCancelEdit;

  @NonNull
  public final ImageView ivPoweredByGoogle;

  @NonNull
  public final ImageView ivVerificationProgressIndicator;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llEditableInlineItem;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHeader;

  /**
   * Only bind calls this, and it does so after all lookups have returned views, so every public
   * field is non-null for the life of the object.
   */
  private EditAddressInputV2Binding(@NonNull View rootView, @NonNull View bar,
      @NonNull DelegatedRecyclerView drvEditAddressInput, @NonNull EditText etResponseInput,
      @NonNull FrameLayout flCancelEdit, @NonNull ImageView ivCancelEdit,
      @NonNull ImageView ivPoweredByGoogle, @NonNull ImageView ivVerificationProgressIndicator,
      @NonNull ImageView ivWarning, @NonNull LinearLayout llEditableInlineItem,
      @NonNull LinearLayout llError, @NonNull TextView tvError, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.bar = bar;
    this.drvEditAddressInput = drvEditAddressInput;
    this.etResponseInput = etResponseInput;
    this.flCancelEdit = flCancelEdit;
    this.ivCancelEdit = ivCancelEdit;
    this.ivPoweredByGoogle = ivPoweredByGoogle;
    this.ivVerificationProgressIndicator = ivVerificationProgressIndicator;
    this.ivWarning = ivWarning;
    this.llEditableInlineItem = llEditableInlineItem;
    this.llError = llError;
    this.tvError = tvError;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAddressInputV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so an explicit check turns a null parent into an immediate
    // exception with a clear message rather than a failure inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the new views to parent, and the
    // view it returns is ignored.
    inflater.inflate(R.layout.view_edit_address_input_v2, parent);
    // parent is used as the binding root, so the lookups cover all of parent's descendants,
    // including any views that were there before inflation.
    return bind(parent);
  }

  @NonNull
  public static EditAddressInputV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first failure. For example, if only tv_header were absent, all eleven
      // earlier lookups would succeed and id would still hold R.id.tv_header when the block exits,
      // so that is the name in the message.
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.drv_edit_address_input;
      DelegatedRecyclerView drvEditAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (drvEditAddressInput == null) {
        break missingId;
      }

      id = R.id.et_response_input;
      EditText etResponseInput = ViewBindings.findChildViewById(rootView, id);
      if (etResponseInput == null) {
        break missingId;
      }

      id = R.id.fl_cancel_edit;
      FrameLayout flCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (flCancelEdit == null) {
        break missingId;
      }

      id = R.id.iv_cancel_edit;
      ImageView ivCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelEdit == null) {
        break missingId;
      }

      id = R.id.iv_powered_by_google;
      ImageView ivPoweredByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivPoweredByGoogle == null) {
        break missingId;
      }

      id = R.id.iv_verification_progress_indicator;
      ImageView ivVerificationProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivVerificationProgressIndicator == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.ll_editable_inline_item;
      LinearLayout llEditableInlineItem = ViewBindings.findChildViewById(rootView, id);
      if (llEditableInlineItem == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Only reachable once every one of the twelve children has been found.
      return new EditAddressInputV2Binding(rootView, bar, drvEditAddressInput, etResponseInput,
          flCancelEdit, ivCancelEdit, ivPoweredByGoogle, ivVerificationProgressIndicator, ivWarning,
          llEditableInlineItem, llError, tvError, tvHeader);
    }
    // getResourceName gives the qualified name, in the form package:id/entry, which is more useful
    // to a reader than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
