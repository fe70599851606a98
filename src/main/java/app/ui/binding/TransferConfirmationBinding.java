/*
 * Binds a view tree rooted in a NestedScrollView to typed fields for a close area, two images, a
 * LinearLayout and seven text views. There is no inflate method, so the caller must inflate the
 * layout and pass its root to bind. bind requires all eleven children and walks their ids in a
 * fixed order. The first failed lookup leaves the labelled block and throws with that id's
 * resource name, so a returned binding never holds a null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

public final class TransferConfirmationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView6;

  /**
   * This field is bound from the id ll_get_paid_transfer_confirmation, so the field name and the
   * layout id differ.
   */
  @NonNull
  public final LinearLayout transferConfirmationLayout;

  /**
   * dateLabel comes from tv_date and dateText from tv_date_text. Likewise, transferAmountLabel and
   * transferAmountText come from tv_transfer_amount and tv_transfer_amount_text. Swapping either
   * pair of ids in bind would swap which view each field refers to.
   */
  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final TextView transferAmountLabel;

  @NonNull
  public final TextView transferAmountText;

  @NonNull
  public final TextView confirmationFooterText;

  @NonNull
  public final TextView transferInitiatedText;

  /**
   * Private and called only from bind, this constructor stores each reference without checks. It
   * relies on bind having already rejected any missing view.
   */
  private TransferConfirmationBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout closeLayout, @NonNull ImageView imageView10,
      @NonNull ImageView imageView6, @NonNull LinearLayout transferConfirmationLayout,
      @NonNull TextView dateLabel, @NonNull TextView dateText, @NonNull TextView doneText,
      @NonNull TextView transferAmountLabel, @NonNull TextView transferAmountText,
      @NonNull TextView confirmationFooterText, @NonNull TextView transferInitiatedText) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.imageView10 = imageView10;
    this.imageView6 = imageView6;
    this.transferConfirmationLayout = transferConfirmationLayout;
    this.dateLabel = dateLabel;
    this.dateText = dateText;
    this.doneText = doneText;
    this.transferAmountLabel = transferAmountLabel;
    this.transferAmountText = transferAmountText;
    this.confirmationFooterText = confirmationFooterText;
    this.transferInitiatedText = transferInitiatedText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's root, and its type must be NestedScrollView because the final
   * cast requires it. The eleven lookups below decide which views each field refers to.
   */
  @NonNull
  public static TransferConfirmationBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.fl_close;
      FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.ll_get_paid_transfer_confirmation;
      LinearLayout transferConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferConfirmationLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.tv_date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.tv_transfer_amount;
      TextView transferAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_transfer_amount_text;
      TextView transferAmountText = ViewBindings.findChildViewById(rootView, id);
      if (transferAmountText == null) {
        break missingId;
      }

      id = R.id.tv_transfer_confirmation_footer;
      TextView confirmationFooterText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationFooterText == null) {
        break missingId;
      }

      // This is the last of the eleven lookups, so a missing tv_transfer_initiated is reported
      // only after all other ten ids have been found.
      id = R.id.tv_transfer_initiated;
      TextView transferInitiatedText = ViewBindings.findChildViewById(rootView, id);
      if (transferInitiatedText == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The root cast is the only step left that can
      // fail, and it fails with ClassCastException rather than the missing-view error.
      return new TransferConfirmationBinding((NestedScrollView) rootView, closeLayout, imageView10,
          imageView6, transferConfirmationLayout, dateLabel, dateText, doneText, transferAmountLabel,
          transferAmountText, confirmationFooterText, transferInitiatedText);
    }
    // For example, if tv_done is missing, the six lookups before it succeed and id equals
    // R.id.tv_done when the break happens. The four remaining ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
