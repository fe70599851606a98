/*
 * Binds an existing screen tree with a FrameLayout root and twelve required children: a button,
 * the OfferDelegatedRecyclerView list, two frames, four icons, two sections, a NestedScrollView
 * and a SwipeRefreshLayout. There is no inflate method; callers create the tree and hand its root
 * to bind. bind resolves the children one at a time in declaration order. It then either builds
 * the binding or throws a NullPointerException naming the first child it could not find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.atm.sdk.shared.ui.lists.base.OfferDelegatedRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import offers.R.id;

public final class ScreenBinding implements ViewBinding {
    /**
     * Only the root is private and is exposed through getRoot, while every child is a public final
     * field set once by the constructor.
     */
    private final FrameLayout rootView;

    public final Button actionButton;

    public final OfferDelegatedRecyclerView recyclerView;

    public final FrameLayout headerFrame;

    public final FrameLayout footerFrame;

    public final ImageView topIcon;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final ImageView iconFour;

    public final LinearLayout sectionOne;

    public final LinearLayout sectionTwo;

    public final NestedScrollView scrollView;

    public final SwipeRefreshLayout refreshLayout;

    private ScreenBinding(FrameLayout rootView,
                                Button actionButton,
                                OfferDelegatedRecyclerView recyclerView,
                                FrameLayout headerFrame,
                                FrameLayout footerFrame,
                                ImageView topIcon,
                                ImageView iconTwo,
                                ImageView iconThree,
                                ImageView iconFour,
                                LinearLayout sectionOne,
                                LinearLayout sectionTwo,
                                NestedScrollView scrollView,
                                SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.headerFrame = headerFrame;
        this.footerFrame = footerFrame;
        this.topIcon = topIcon;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the same order as the constructor parameters. The first null ends the block,
     * so once one child is missing the later children are never searched for.
     */
    public static ScreenBinding bind(View rootView) {
        // Holds the id of the lookup under way, which is the id reported if the block is left
        // early.
        int viewId;
        // Any missing required view leaves the block and reports its id below.
        missingId: {
            viewId = id.action_button;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, viewId);
            if (actionButton == null) {
                break missingId;
            }

            // The result is cast to OfferDelegatedRecyclerView, so a view of another type under
            // this id throws ClassCastException at the cast instead of producing the missing-view
            // message.
            viewId = id.recycler_view;
            OfferDelegatedRecyclerView recyclerView = (OfferDelegatedRecyclerView) ViewBindings.findChildViewById(rootView, viewId);
            if (recyclerView == null) {
                break missingId;
            }

            viewId = id.header_frame;
            FrameLayout headerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (headerFrame == null) {
                break missingId;
            }

            viewId = id.footer_frame;
            FrameLayout footerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (footerFrame == null) {
                break missingId;
            }

            viewId = id.top_icon;
            ImageView topIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (topIcon == null) {
                break missingId;
            }

            viewId = id.icon_two;
            ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (iconTwo == null) {
                break missingId;
            }

            viewId = id.icon_three;
            ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (iconThree == null) {
                break missingId;
            }

            viewId = id.icon_four;
            ImageView iconFour = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (iconFour == null) {
                break missingId;
            }

            viewId = id.section_one;
            LinearLayout sectionOne = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (sectionOne == null) {
                break missingId;
            }

            viewId = id.section_two;
            LinearLayout sectionTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (sectionTwo == null) {
                break missingId;
            }

            viewId = id.scroll_view;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, viewId);
            if (scrollView == null) {
                break missingId;
            }

            // This is the last lookup, so an absent refresh layout is only detected after the
            // other eleven children are found.
            viewId = id.refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only here, after all twelve lookups succeed. A root
            // of another type with every child present throws ClassCastException, whereas a
            // missing child is reported by name first.
            return new ScreenBinding((FrameLayout) rootView, actionButton, recyclerView, headerFrame,
                    footerFrame, topIcon, iconTwo, iconThree, iconFour, sectionOne, sectionTwo,
                    scrollView, refreshLayout);
        }
        // Worked case: with the button, list, both frames and all four icons present but
        // sectionOne absent, nine lookups run and the ninth returns null. The message then carries
        // the full resource name of the sectionOne id.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
