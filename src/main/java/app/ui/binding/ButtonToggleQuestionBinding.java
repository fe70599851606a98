/*
 * Binds the four children of view_button_toggle_question: an ImagePagerView, two LinearLayouts and
 * a question TextView. Their views are inflated directly into a caller's parent, and that parent
 * becomes the root. inflate attaches the layout's views to parent and calls bind on parent. bind
 * resolves the ids in a fixed order and constructs the object only once all four are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.atm.atm.features.registration.views.ImagePagerView;
import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonToggleQuestionBinding implements ViewBinding {
    /**
     * Holds whichever view was given to bind. When inflate is used, this is the parent it
     * received.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImagePagerView images;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final TextView tvQuestionText;

    /**
     * firstLayout and secondLayout share a type, so only their position in the call keeps layout1
     * and layout2 in the right fields.
     */
    private ButtonToggleQuestionBinding(@NonNull View rootView, @NonNull ImagePagerView images,
            @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
            @NonNull TextView tvQuestionText) {
        this.rootView = rootView;
        this.images = images;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.tvQuestionText = tvQuestionText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonToggleQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails early with the message "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate adds the views to parent. The view it returns is not needed
        // because bind is called on parent.
        inflater.inflate(R.layout.view_button_toggle_question, parent);
        return bind(parent);
    }

    @NonNull
    public static ButtonToggleQuestionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // The ImagePagerView is checked first, so it is reported ahead of any other missing
            // id.
            id = R.id.ipv_toggle_question_images;
            ImagePagerView images = (ImagePagerView) ViewBindings.findChildViewById(rootView, id);
            if (images == null) {
                break missingId;
            }

            // layout1 is bound to firstLayout and layout2 to secondLayout.
            id = R.id.layout1;
            LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.layout2;
            LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.tv_question_text;
            TextView tvQuestionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionText == null) {
                break missingId;
            }

            // The root is passed without a cast, so any View type is accepted as root.
            return new ButtonToggleQuestionBinding(rootView, images, firstLayout, secondLayout,
                    tvQuestionText);
        }
        // id keeps the value of the failed lookup. For example, a missing layout2 leaves id equal
        // to R.id.layout2, which then appears by name in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
