/*
 * Binds a question view made of a grid of answer buttons, an image pager and two text views.
 * inflate adds the layout's contents directly into the supplied parent and then binds that parent,
 * so the parent acts as root and holds all four views. bind looks the views up one by one and
 * throws a NullPointerException with the resource name of the first one it cannot find, so a
 * constructed binding never lacks a view. getRoot returns whatever view was bound, without casting
 * it to a specific layout type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.atm.atm.features.registration.views.ImagePagerView;
import com.atm.atm.prod.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StyledButtonQuestionBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final GridLayout buttonOptions;

    @NonNull
    public final ImagePagerView ipvToggleQuestionImages;

    @NonNull
    public final TextView tvQuestionText;

    @NonNull
    public final TextView tvStyledShortDescriptionText;

    private StyledButtonQuestionBinding(@NonNull View rootView, @NonNull GridLayout buttonOptions,
            @NonNull ImagePagerView ipvToggleQuestionImages, @NonNull TextView tvQuestionText,
            @NonNull TextView tvStyledShortDescriptionText) {
        this.rootView = rootView;
        this.buttonOptions = buttonOptions;
        this.ipvToggleQuestionImages = ipvToggleQuestionImages;
        this.tvQuestionText = tvQuestionText;
        this.tvStyledShortDescriptionText = tvStyledShortDescriptionText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StyledButtonQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Null is rejected explicitly because the annotation gives no runtime guarantee, and bind
        // needs the parent as its root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate call attaches the new views to parent, so the caller must not
        // add them again.
        inflater.inflate(R.layout.view_styled_button_question, parent);
        return bind(parent);
    }

    @NonNull
    public static StyledButtonQuestionBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search; if, say, the image pager lookup returns null after
        // the grid was found, the error message names ipv_toggle_question_images.
        missingId: {
            id = R.id.gl_button_options;
            GridLayout buttonOptions = (GridLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonOptions == null) {
                break missingId;
            }

            id = R.id.ipv_toggle_question_images;
            ImagePagerView ipvToggleQuestionImages = (ImagePagerView) ViewBindings.findChildViewById(rootView, id);
            if (ipvToggleQuestionImages == null) {
                break missingId;
            }

            id = R.id.tv_question_text;
            TextView tvQuestionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionText == null) {
                break missingId;
            }

            id = R.id.tv_styled_short_description_text;
            TextView tvStyledShortDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStyledShortDescriptionText == null) {
                break missingId;
            }

            // The root is passed through uncast, so any View type works as long as all four
            // children are found beneath it.
            return new StyledButtonQuestionBinding(rootView, buttonOptions, ipvToggleQuestionImages,
                    tvQuestionText, tvStyledShortDescriptionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
