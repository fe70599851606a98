/*
 * Gives typed access to an account-settings edit screen whose root is a SwipeRefreshLayout. The
 * screen has a content container, a container for the edited item, a confirm button, a close
 * control, and an item-updated modal with a checkmark and text. There is only bind, so the caller
 * inflates the layout and passes its root. bind looks up nine children by id in a fixed order and
 * throws a NullPointerException naming the first one missing. It also casts the root once, after
 * the seventh lookup, so the root is exposed both through getRoot and through srlBaseListLoader.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class FragmentAccountSettingsEditItemBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Found by btn_account_settings_edit_item_confirm, the same id PhoneVerificationBinding uses for
   * its field of the same name.
   */
  @NonNull
  public final Button btnEditItemConfirm;

  @NonNull
  public final ConstraintLayout clAccountSettingsContentContainer;

  /**
   * The item-updated modal, with ivCheckmark and tvItemUpdated, is looked up like every other
   * child. A layout without the modal fails to bind instead of leaving these fields null.
   */
  @NonNull
  public final ConstraintLayout clItemUpdatedModal;

  @NonNull
  public final FrameLayout flAccountSettingsEditItemClose;

  @NonNull
  public final ImageView ivAccountSettingsEditItemClose;

  @NonNull
  public final ImageView ivCheckmark;

  @NonNull
  public final LinearLayout llAccountSettingsEditItemContainer;

  /**
   * Same object as rootView. Because the root itself is not searched by findChildViewById, it is
   * obtained by the cast in bind rather than by an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout srlBaseListLoader;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvItemUpdated;

  private FragmentAccountSettingsEditItemBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnEditItemConfirm,
      @NonNull ConstraintLayout clAccountSettingsContentContainer,
      @NonNull ConstraintLayout clItemUpdatedModal,
      @NonNull FrameLayout flAccountSettingsEditItemClose,
      @NonNull ImageView ivAccountSettingsEditItemClose, @NonNull ImageView ivCheckmark,
      @NonNull LinearLayout llAccountSettingsEditItemContainer,
      @NonNull SwipeRefreshLayout srlBaseListLoader, @NonNull TextView tvHeader,
      @NonNull TextView tvItemUpdated) {
    this.rootView = rootView;
    this.btnEditItemConfirm = btnEditItemConfirm;
    this.clAccountSettingsContentContainer = clAccountSettingsContentContainer;
    this.clItemUpdatedModal = clItemUpdatedModal;
    this.flAccountSettingsEditItemClose = flAccountSettingsEditItemClose;
    this.ivAccountSettingsEditItemClose = ivAccountSettingsEditItemClose;
    this.ivCheckmark = ivCheckmark;
    this.llAccountSettingsEditItemContainer = llAccountSettingsEditItemContainer;
    this.srlBaseListLoader = srlBaseListLoader;
    this.tvHeader = tvHeader;
    this.tvItemUpdated = tvItemUpdated;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of an already inflated layout. Passing any view other than that root means
   * the cast can fail, or some children are not found under it.
   */
  @NonNull
  public static FragmentAccountSettingsEditItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_account_settings_edit_item_confirm;
      Button btnEditItemConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnEditItemConfirm == null) {
        break missingId;
      }

      // This id is cl_account_settings_content_container, which differs from
      // PhoneVerificationBinding's container id. A layout written for one screen will therefore
      // not bind as the other.
      id = R.id.cl_account_settings_content_container;
      ConstraintLayout clAccountSettingsContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAccountSettingsContentContainer == null) {
        break missingId;
      }

      id = R.id.cl_item_updated_modal;
      ConstraintLayout clItemUpdatedModal = ViewBindings.findChildViewById(rootView, id);
      if (clItemUpdatedModal == null) {
        break missingId;
      }

      id = R.id.fl_account_settings_edit_item_close;
      FrameLayout flAccountSettingsEditItemClose = ViewBindings.findChildViewById(rootView, id);
      if (flAccountSettingsEditItemClose == null) {
        break missingId;
      }

      id = R.id.iv_account_settings_edit_item_close;
      ImageView ivAccountSettingsEditItemClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountSettingsEditItemClose == null) {
        break missingId;
      }

      id = R.id.iv_checkmark;
      ImageView ivCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckmark == null) {
        break missingId;
      }

      id = R.id.ll_account_settings_edit_item_container;
      LinearLayout llAccountSettingsEditItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAccountSettingsEditItemContainer == null) {
        break missingId;
      }

      // The cast runs after the first seven lookups and before the two text views. If all seven
      // are found but the root is not a SwipeRefreshLayout, the error is a ClassCastException, not
      // the missing-view message.
      SwipeRefreshLayout srlBaseListLoader = (SwipeRefreshLayout) rootView;

      // tv_header is also an id that AddressInputBinding requires. Each binding searches only its
      // own root, so the two never conflict.
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_item_updated;
      TextView tvItemUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUpdated == null) {
        break missingId;
      }

      // Casts rootView again, so rootView and srlBaseListLoader always refer to the same object.
      return new FragmentAccountSettingsEditItemBinding((SwipeRefreshLayout) rootView, btnEditItemConfirm,
          clAccountSettingsContentContainer, clItemUpdatedModal, flAccountSettingsEditItemClose,
          ivAccountSettingsEditItemClose, ivCheckmark, llAccountSettingsEditItemContainer,
          srlBaseListLoader, tvHeader, tvItemUpdated);
    }
    // Reached only by a break. For example, if tv_item_updated alone is missing, the full resource
    // name of that id is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
