package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsario.shared.ui.lists.base.DelegatedRecyclerView;
import com.atm.atm.features.dashboard.views.NestedCoordinatorLayout;
import com.atm.atm.prod.R;

import m4.a_2;
import m4.b_2;

public final class PortfolioBinding implements a_2 {
    @NonNull
    private final NestedCoordinatorLayout rootView;

    @NonNull
    public final View clickBlocker;

    @NonNull
    public final NestedCoordinatorLayout container;

    @NonNull
    public final SwipeRefreshLayout loader;

    @NonNull
    public final DelegatedRecyclerView portfolio;

    private PortfolioBinding(@NonNull NestedCoordinatorLayout rootView,
            @NonNull View clickBlocker, @NonNull DelegatedRecyclerView portfolio,
            @NonNull NestedCoordinatorLayout container, @NonNull SwipeRefreshLayout loader) {
        this.rootView = rootView;
        this.clickBlocker = clickBlocker;
        this.portfolio = portfolio;
        this.container = container;
        this.loader = loader;
    }

    @NonNull
    public static PortfolioBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.ViewIds.click_blocker;
            View clickBlocker = b_2.a(rootView, id);
            if (clickBlocker == null) {
                break missingId;
            }

            id = R.ViewIds.drv_portfolio;
            DelegatedRecyclerView portfolio = (DelegatedRecyclerView) b_2.a(rootView, id);
            if (portfolio == null) {
                break missingId;
            }

            // This cast sits between lookups. A root that is not a NestedCoordinatorLayout throws
            // ClassCastException before srl_loader is checked, so a missing loader then goes
            // unreported.
            NestedCoordinatorLayout container = (NestedCoordinatorLayout) rootView;

            id = R.ViewIds.srl_loader;
            SwipeRefreshLayout loader = (SwipeRefreshLayout) b_2.a(rootView, id);
            if (loader == null) {
                break missingId;
            }

            // container and rootView are one object. clickBlocker is kept as a plain View, so any
            // view class under click_blocker is accepted.
            return new PortfolioBinding((NestedCoordinatorLayout) rootView, clickBlocker,
                portfolio, container, loader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
