package com.atm.atm.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.atm.atm.prod.R;

/**
 * Binding whose root must be a ConstraintLayout, exposed again as clCardContainer.
 */
public final class FragmentOrderReceivedBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final ConstraintLayout clCardContainer;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOrderReceivedBackground;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space space4;

  @NonNull
  public final TextView tvOrderReceivedCopy;

  @NonNull
  public final TextView tvTitle;

  private FragmentOrderReceivedBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGotIt,
      @NonNull ConstraintLayout clCardContainer, @NonNull FrameLayout flClose, @NonNull ImageView ivBack,
      @NonNull ImageView ivOrderReceivedBackground, @NonNull Space space3, @NonNull Space space4,
      @NonNull TextView tvOrderReceivedCopy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.clCardContainer = clCardContainer;
    this.flClose = flClose;
    this.ivBack = ivBack;
    this.ivOrderReceivedBackground = ivOrderReceivedBackground;
    this.space3 = space3;
    this.space4 = space4;
    this.tvOrderReceivedCopy = tvOrderReceivedCopy;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the ids in the order below. Only the first one not found is named in the
   * NullPointerException.
   */
  @NonNull
  public static FragmentOrderReceivedBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_got_it;
      Button btnGotIt = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      // The root is cast only after btn_got_it was found, so a missing btn_got_it is reported even
      // when the root has the wrong type.
      ConstraintLayout clCardContainer = (ConstraintLayout) rootView;

      id = R.id.fl_close;
      FrameLayout flClose = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_order_received_background;
      ImageView ivOrderReceivedBackground = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivOrderReceivedBackground == null) {
        break missingId;
      }

      // The two Space views are required as well. Removing either from the layout makes bind
      // throw.
      id = R.id.space3;
      Space space3 = (Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space4;
      Space space4 = (Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.tv_order_received_copy;
      TextView tvOrderReceivedCopy = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvOrderReceivedCopy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and clCardContainer are the same object.
      return new FragmentOrderReceivedBinding((ConstraintLayout) rootView, btnGotIt, clCardContainer, flClose,
          ivBack, ivOrderReceivedBackground, space3, space4, tvOrderReceivedCopy, tvTitle);
    }
    // Reached only through a break, with id holding the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
