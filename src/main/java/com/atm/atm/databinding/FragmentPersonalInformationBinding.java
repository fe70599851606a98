package com.atm.atm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsario.shared.ui.lists.base.DelegatedRecyclerView;

import com.atm.atm.prod.R;

/**
 * Binding whose root must be a SwipeRefreshLayout, exposed again as srlBaseListLoader.
 */
public final class FragmentPersonalInformationBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final DelegatedRecyclerView drvPersonalInformation;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final LinearLayout llPersonalInformation;

  @NonNull
  public final NestedScrollView nsvPersonalInformation;

  @NonNull
  public final SwipeRefreshLayout srlBaseListLoader;

  @NonNull
  public final TextView textView10;

  private FragmentPersonalInformationBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull DelegatedRecyclerView drvPersonalInformation, @NonNull FrameLayout flBack,
      @NonNull ImageView imageView18, @NonNull LinearLayout llPersonalInformation,
      @NonNull NestedScrollView nsvPersonalInformation, @NonNull SwipeRefreshLayout srlBaseListLoader,
      @NonNull TextView textView10) {
    this.rootView = rootView;
    this.drvPersonalInformation = drvPersonalInformation;
    this.flBack = flBack;
    this.imageView18 = imageView18;
    this.llPersonalInformation = llPersonalInformation;
    this.nsvPersonalInformation = nsvPersonalInformation;
    this.srlBaseListLoader = srlBaseListLoader;
    this.textView10 = textView10;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the ids in the order below. Only the first one not found is named in the
   * NullPointerException.
   */
  @NonNull
  public static FragmentPersonalInformationBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.drv_personal_information;
      // The view must be a DelegatedRecyclerView or a subclass of it, otherwise the cast throws
      // ClassCastException.
      DelegatedRecyclerView drvPersonalInformation = (DelegatedRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (drvPersonalInformation == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.ll_personal_information;
      LinearLayout llPersonalInformation = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llPersonalInformation == null) {
        break missingId;
      }

      id = R.id.nsv_personal_information;
      NestedScrollView nsvPersonalInformation = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nsvPersonalInformation == null) {
        break missingId;
      }

      // srlBaseListLoader is the root itself and is never looked up. A root of another type throws
      // ClassCastException here, and only if the five ids above were found.
      SwipeRefreshLayout srlBaseListLoader = (SwipeRefreshLayout) rootView;

      id = R.id.textView10;
      TextView textView10 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // rootView and srlBaseListLoader are the same object.
      return new FragmentPersonalInformationBinding((SwipeRefreshLayout) rootView, drvPersonalInformation,
          flBack, imageView18, llPersonalInformation, nsvPersonalInformation, srlBaseListLoader,
          textView10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
