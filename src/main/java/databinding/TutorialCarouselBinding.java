package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.atm.atm.features.registration.views.PageIndicatorView;
import com.atm.atm.prod.R;
import com.atm.atm.shared.ui.views.workaround.ViewPagerFixed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for the tour carousel layout. */
public final class TutorialCarouselBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final PageIndicatorView pageIndicator;
    public final ViewPagerFixed carousel;

    private TutorialCarouselBinding(
            ConstraintLayout root,
            PageIndicatorView pageIndicator,
            ViewPagerFixed carousel) {
        this.root = root;
        this.pageIndicator = pageIndicator;
        this.carousel = carousel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Both children are checked before the root is cast, so a missing child is reported even when
     * the root has the wrong type.
     */
    public static TutorialCarouselBinding bind(View view) {
        int id;

        id = R.id.piv_indicator;
        PageIndicatorView pageIndicator = (PageIndicatorView) ViewBindings.findChildViewById(view, id);
        if (pageIndicator == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));
        }

        id = R.id.vp_tour_carousel;
        ViewPagerFixed carousel = (ViewPagerFixed) ViewBindings.findChildViewById(view, id);
        if (carousel == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));
        }

        // The view passed in must itself be a ConstraintLayout, or this cast throws
        // ClassCastException.
        return new TutorialCarouselBinding((ConstraintLayout) view, pageIndicator, carousel);
    }
}
