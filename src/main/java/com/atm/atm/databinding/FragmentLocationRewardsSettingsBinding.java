package com.atm.atm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

/**
 * Binding for the personal information screen. The root must be a SwipeRefreshLayout, and only
 * bind is offered, so the caller passes the inflated root.
 */
public final class FragmentLocationRewardsSettingsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  /**
   * Ids such as imageView18, textView10 and textView6 are matched as spelled in R. The layout must
   * keep those exact names for binding to succeed.
   */
  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final LinearLayout llPersonalInformation;

  @NonNull
  public final NestedScrollView nsvPersonalInformation;

  /**
   * Same instance as getRoot(). It is set by casting rootView, not by a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwitchCompat switchLocationServices;

  @NonNull
  public final SwitchCompat switchPushNotes;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView6;

  private FragmentLocationRewardsSettingsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout flBack, @NonNull ImageView imageView18,
      @NonNull LinearLayout llPersonalInformation, @NonNull NestedScrollView nsvPersonalInformation,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull SwitchCompat switchLocationServices,
      @NonNull SwitchCompat switchPushNotes, @NonNull TextView textView10,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.imageView18 = imageView18;
    this.llPersonalInformation = llPersonalInformation;
    this.nsvPersonalInformation = nsvPersonalInformation;
    this.refreshLayout = refreshLayout;
    this.switchLocationServices = switchLocationServices;
    this.switchPushNotes = switchPushNotes;
    this.textView10 = textView10;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationRewardsSettingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in this order. The first missing view aborts the block, and the error names only
    // that id.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.ll_personal_information;
      LinearLayout llPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalInformation == null) {
        break missingId;
      }

      id = R.id.nsv_personal_information;
      // The result is cast to the declared type. A view of another type under this id throws
      // ClassCastException, not the missing-view error.
      NestedScrollView nsvPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (nsvPersonalInformation == null) {
        break missingId;
      }

      // A root of another type passes the four lookups above and then fails here with
      // ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.switch_location_services;
      SwitchCompat switchLocationServices = ViewBindings.findChildViewById(rootView, id);
      if (switchLocationServices == null) {
        break missingId;
      }

      id = R.id.switch_push_notes;
      SwitchCompat switchPushNotes = ViewBindings.findChildViewById(rootView, id);
      if (switchPushNotes == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new FragmentLocationRewardsSettingsBinding((SwipeRefreshLayout) rootView, flBack, imageView18,
          llPersonalInformation, nsvPersonalInformation, refreshLayout, switchLocationServices,
          switchPushNotes, textView10, textView6);
    }
    // The numeric id of the first missing view is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
