package com.atm.atm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsario.shared.ui.lists.base.DelegatedRecyclerView;
import com.atm.atm.features.dashboard.views.NestedCoordinatorLayout;
import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPortfolioBinding implements ViewBinding {
    @NonNull
    private final NestedCoordinatorLayout rootView;

    @NonNull
    public final View clickBlocker;

    @NonNull
    public final NestedCoordinatorLayout container;

    @NonNull
    public final SwipeRefreshLayout srlLoader;

    @NonNull
    public final DelegatedRecyclerView portfolio;

    private FragmentPortfolioBinding(@NonNull NestedCoordinatorLayout rootView,
            @NonNull View clickBlocker, @NonNull DelegatedRecyclerView portfolio,
            @NonNull NestedCoordinatorLayout container, @NonNull SwipeRefreshLayout srlLoader) {
        this.rootView = rootView;
        this.clickBlocker = clickBlocker;
        this.portfolio = portfolio;
        this.container = container;
        this.srlLoader = srlLoader;
    }

    @Override
    public NestedCoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPortfolioBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.click_blocker;
            View clickBlocker = ViewBindings.findChildViewById(rootView, id);
            if (clickBlocker == null) {
                break missingId;
            }

            id = R.id.drv_portfolio;
            DelegatedRecyclerView portfolio = (DelegatedRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (portfolio == null) {
                break missingId;
            }

            // This cast sits between lookups. A root that is not a NestedCoordinatorLayout throws
            // ClassCastException before srl_loader is checked, so a missing srlLoader then goes
            // unreported.
            NestedCoordinatorLayout container = (NestedCoordinatorLayout) rootView;

            id = R.id.srl_loader;
            SwipeRefreshLayout srlLoader = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srlLoader == null) {
                break missingId;
            }

            // container and rootView are one object. clickBlocker is kept as a plain View, so any
            // view class under click_blocker is accepted.
            return new FragmentPortfolioBinding((NestedCoordinatorLayout) rootView, clickBlocker,
                portfolio, container, srlLoader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
