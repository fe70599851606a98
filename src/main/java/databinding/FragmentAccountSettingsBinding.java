/*
 * Binds the account settings screen, whose root is a pull-to-refresh layout wrapping a scroll view
 * with a list, logo, user name and joined-year text. Only bind is offered here, so callers must
 * already have the inflated view. bind finds six children by ID, reads the refresh layout from the
 * root, and throws a NullPointerException naming the first child it cannot find.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsario.shared.ui.lists.base.DelegatedRecyclerView;
import com.atm.atm.prod.R;

/**
 * Binding whose root is a SwipeRefreshLayout, also exposed as srlBaseListLoader.
 */
public final class FragmentAccountSettingsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout root;

  @NonNull
  public final DelegatedRecyclerView accountSettingsList;

  @NonNull
  public final ImageView atmLogo;

  @NonNull
  public final LinearLayout llAccountSettings;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout srlBaseListLoader;

  @NonNull
  public final TextView joinedYearText;

  @NonNull
  public final TextView userNameText;

  private FragmentAccountSettingsBinding(@NonNull SwipeRefreshLayout root,
      @NonNull DelegatedRecyclerView accountSettingsList, @NonNull ImageView atmLogo,
      @NonNull LinearLayout llAccountSettings, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout srlBaseListLoader, @NonNull TextView joinedYearText,
      @NonNull TextView userNameText) {
    this.root = root;
    this.accountSettingsList = accountSettingsList;
    this.atmLogo = atmLogo;
    this.llAccountSettings = llAccountSettings;
    this.scrollView = scrollView;
    this.srlBaseListLoader = srlBaseListLoader;
    this.joinedYearText = joinedYearText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that after break missingId it identifies the absent
    // child. For example, with the list present but the logo missing, id ends as R.id.iv_atm_logo
    // and the remaining four lookups never run.
    int id;
    missingId: {
      id = R.id.drv_account_settings;
      DelegatedRecyclerView accountSettingsList = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsList == null) {
        break missingId;
      }

      id = R.id.iv_atm_logo;
      ImageView atmLogo = ViewBindings.findChildViewById(rootView, id);
      if (atmLogo == null) {
        break missingId;
      }

      id = R.id.ll_account_settings;
      LinearLayout llAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (llAccountSettings == null) {
        break missingId;
      }

      id = R.id.nsv_account_settings;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // No lookup is needed for the refresh layout because the root is that layout. The cast
      // happens only after four successful lookups, so a wrong root type surfaces as
      // ClassCastException only once those children exist.
      SwipeRefreshLayout srlBaseListLoader = (SwipeRefreshLayout) rootView;

      id = R.id.tv_joined_in_year;
      TextView joinedYearText = ViewBindings.findChildViewById(rootView, id);
      if (joinedYearText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // srlBaseListLoader and getRoot() return the same object.
      return new FragmentAccountSettingsBinding((SwipeRefreshLayout) rootView, accountSettingsList,
          atmLogo, llAccountSettings, scrollView, srlBaseListLoader, joinedYearText, userNameText);
    }
    // This is reached only through a break, so id is always one of the six looked-up IDs and never
    // the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
