package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atm.atm.prod.R;

/**
 * Binding for a layout rooted at a ConstraintLayout, which is also exposed as contentLayout. Only
 * bind is offered, so the caller inflates the view.
 */
public final class FragmentLinkBankRegistrationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button linkBankButton;

  public final ConstraintLayout contentLayout;

  public final RelativeLayout headerContainer;

  public final TextView explainerText;

  public final TextView titleText;

  public final View backgroundView;

  private FragmentLinkBankRegistrationBinding(ConstraintLayout view, Button linkBankButton,
      ConstraintLayout contentLayout, RelativeLayout headerContainer, TextView explainerText,
      TextView titleText, View backgroundView) {
    this.rootView = view;
    this.linkBankButton = linkBankButton;
    this.contentLayout = contentLayout;
    this.headerContainer = headerContainer;
    this.explainerText = explainerText;
    this.titleText = titleText;
    this.backgroundView = backgroundView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkBankRegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Button linkBankButton = ViewBindings.findChildViewById(rootView, R.id.btn_link_bank);
      if (linkBankButton == null) {
        id = R.id.btn_link_bank;
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById never matches rootView itself. It
      // runs after the button lookup, so a missing btn_link_bank is reported ahead of a wrong root
      // type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, R.id.rl_link_bank_header_container);
      if (headerContainer == null) {
        id = R.id.rl_link_bank_header_container;
        break missingId;
      }

      TextView explainerText = ViewBindings.findChildViewById(rootView, R.id.tv_link_bank_explainer);
      if (explainerText == null) {
        id = R.id.tv_link_bank_explainer;
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_link_bank_title);
      if (titleText == null) {
        id = R.id.tv_link_bank_title;
        break missingId;
      }

      // backgroundView is typed as plain View, so a view of any class carrying this id satisfies
      // the lookup.
      View backgroundView = ViewBindings.findChildViewById(rootView, R.id.view_ant_background);
      if (backgroundView == null) {
        id = R.id.view_ant_background;
        break missingId;
      }

      return new FragmentLinkBankRegistrationBinding((ConstraintLayout) rootView, linkBankButton, contentLayout, headerContainer, explainerText, titleText, backgroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
