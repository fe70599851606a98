package com.atm.atm.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

/**
 * Binding whose root is a NestedScrollView. It has no inflate method, so callers inflate the
 * layout themselves and pass its root to bind.
 */
public final class DialogExplainerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView ivExplainerImage;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView additionalImageText;

  @NonNull
  public final TextView tvExplainer;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so every instance comes from bind and holds only views that were actually found.
   */
  private DialogExplainerBinding(@NonNull NestedScrollView root, @NonNull Button doneButton,
      @NonNull FrameLayout backButton, @NonNull ImageView backIcon,
      @NonNull ImageView ivExplainerImage, @NonNull LinearLayout llContainer,
      @NonNull TextView additionalImageText, @NonNull TextView tvExplainer,
      @NonNull TextView tvLearnMore, @NonNull TextView titleText) {
    this.root = root;
    this.doneButton = doneButton;
    this.backButton = backButton;
    this.backIcon = backIcon;
    this.ivExplainerImage = ivExplainerImage;
    this.llContainer = llContainer;
    this.additionalImageText = additionalImageText;
    this.tvExplainer = tvExplainer;
    this.tvLearnMore = tvLearnMore;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static DialogExplainerBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the view that was
    // missing.
    int id;
    // Any break leaves this block for the throw below. Only a full set of views reaches the
    // return.
    missingId: {
      id = R.id.btn_done;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_explainer_image;
      ImageView ivExplainerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivExplainerImage == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_additional_image_text;
      TextView additionalImageText = ViewBindings.findChildViewById(rootView, id);
      if (additionalImageText == null) {
        break missingId;
      }

      id = R.id.tv_explainer;
      TextView tvExplainer = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainer == null) {
        break missingId;
      }

      id = R.id.tv_learn_more;
      TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, if the root is not a
      // NestedScrollView.
      return new DialogExplainerBinding((NestedScrollView) rootView, doneButton, backButton, backIcon,
          ivExplainerImage, llContainer, additionalImageText, tvExplainer, tvLearnMore, titleText);
    }
    // Every id comes from R, so the name resolves. The message names the first missing view in
    // field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
