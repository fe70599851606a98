package com.atm.atm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.pelsario.shared.ui.lists.base.DelegatedRecyclerView;
import com.atm.atm.prod.R;

/**
 * Binds the update-data card. The ScrollView root is cast only after all five children are found,
 * so a wrong root type surfaces as ClassCastException instead.
 */
public final class FragmentUpdateDataBinding implements androidx.viewbinding.ViewBinding {
  private final ScrollView rootView;

  public final FrameLayout updateDataCardFrame;

  public final DelegatedRecyclerView updateDataList;

  public final FrameLayout closeFrame;

  public final ImageView closeIcon;

  public final LinearLayout llUpdateDataCard;

  private FragmentUpdateDataBinding(ScrollView rootView,
      FrameLayout updateDataCardFrame, DelegatedRecyclerView updateDataList,
      FrameLayout closeFrame, ImageView closeIcon,
      LinearLayout llUpdateDataCard) {
    this.rootView = rootView;
    this.updateDataCardFrame = updateDataCardFrame;
    this.updateDataList = updateDataList;
    this.closeFrame = closeFrame;
    this.closeIcon = closeIcon;
    this.llUpdateDataCard = llUpdateDataCard;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentUpdateDataBinding bind(View rootView) {
    int id;
    // id always holds the last id tried, so the exception below names the first absent child in
    // this order.
    missingId: {
      id = R.id.cl_update_data_card;
      FrameLayout updateDataCardFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (updateDataCardFrame == null) {
        break missingId;
      }

      id = R.id.drv_update_data;
      DelegatedRecyclerView updateDataList = (DelegatedRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (updateDataList == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout closeFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeFrame == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_update_data_card;
      LinearLayout llUpdateDataCard = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llUpdateDataCard == null) {
        break missingId;
      }

      return new FragmentUpdateDataBinding((ScrollView) rootView, updateDataCardFrame, updateDataList,
          closeFrame, closeIcon, llUpdateDataCard);
    }
    // The NullPointerException reports a layout missing one of these five ids, not a null
    // argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
