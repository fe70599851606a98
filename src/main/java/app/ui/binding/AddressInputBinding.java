/*
 * Gives typed access to the nine required child views of the address input layout, which is
 * inflated directly into a parent supplied by the caller. inflate adds the layout's views to that
 * parent and then passes the parent to bind, so the parent itself becomes the binding's root. bind
 * looks up each child by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Only when all nine are found does it call the private
 * constructor, whose final fields then keep the views found at that moment.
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

import com.atm.atm.prod.R;

public final class AddressInputBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view given to bind; getRoot returns it as is, typed
   * only as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final FrameLayout flCarat;

  @NonNull
  public final ImageView ivCarat;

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

  private AddressInputBinding(@NonNull View rootView, @NonNull View bar,
      @NonNull EditText etAddress, @NonNull FrameLayout flCarat, @NonNull ImageView ivCarat,
      @NonNull ImageView ivWarning, @NonNull LinearLayout llEditableInlineItem,
      @NonNull LinearLayout llError, @NonNull TextView tvError, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.bar = bar;
    this.etAddress = etAddress;
    this.flCarat = flCarat;
    this.ivCarat = ivCarat;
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
  public static AddressInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are attached straight to it and it then
    // serves as the root to search, so there is no detached form of this binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Its return value is dropped
    // because bind searches from parent, which holds the new children after this call.
    inflater.inflate(R.layout.view_address_input, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each step sets id before searching, so a break lands in the error code with id naming the
    // failed view. For example, if et_address is absent, the block breaks at the second step and
    // the last seven ids are never searched.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.fl_carat;
      FrameLayout flCarat = ViewBindings.findChildViewById(rootView, id);
      if (flCarat == null) {
        break missingId;
      }

      id = R.id.iv_carat;
      ImageView ivCarat = ViewBindings.findChildViewById(rootView, id);
      if (ivCarat == null) {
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

      return new AddressInputBinding(rootView, bar, etAddress, flCarat, ivCarat, ivWarning,
          llEditableInlineItem, llError, tvError, tvHeader);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // layout entry is missing rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
