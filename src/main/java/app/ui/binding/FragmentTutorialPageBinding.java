package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.atm.atm.prod.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a tutorial page rooted at a FrameLayout. All eleven looked-up views are required.
 */
public final class FragmentTutorialPageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView bgTopograph;

    @NonNull
    public final ImageView bgWhiteConvexConcave;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final FrameLayout closeFrame;

    @NonNull
    public final ImageView decorImage;

    @NonNull
    public final ImageView pageImage;

    @NonNull
    public final ImageView pageImageBehind;

    @NonNull
    public final LinearLayout imagesLayout;

    @NonNull
    public final LinearLayout textLayout;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView headerText;

    private FragmentTutorialPageBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgTopograph,
            @NonNull ImageView bgWhiteConvexConcave, @NonNull Button nextButton,
            @NonNull FrameLayout closeFrame, @NonNull ImageView decorImage,
            @NonNull ImageView pageImage, @NonNull ImageView pageImageBehind,
            @NonNull LinearLayout imagesLayout, @NonNull LinearLayout textLayout,
            @NonNull TextView bodyText, @NonNull TextView headerText) {
        this.rootView = rootView;
        this.bgTopograph = bgTopograph;
        this.bgWhiteConvexConcave = bgWhiteConvexConcave;
        this.nextButton = nextButton;
        this.closeFrame = closeFrame;
        this.decorImage = decorImage;
        this.pageImage = pageImage;
        this.pageImageBehind = pageImageBehind;
        this.imagesLayout = imagesLayout;
        this.textLayout = textLayout;
        this.bodyText = bodyText;
        this.headerText = headerText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Views are checked in this order, and the first absent one is the one reported; ids after it
     * are not looked up. A view found under an id but of another type throws ClassCastException at
     * its cast, not the missing-view error.
     */
    @NonNull
    public static FragmentTutorialPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bg_topograph;
            ImageView bgTopograph = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgTopograph == null) {
                break missingId;
            }

            id = R.id.bg_white_convex_concave;
            ImageView bgWhiteConvexConcave = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgWhiteConvexConcave == null) {
                break missingId;
            }

            id = R.id.btn_tutorial_next;
            Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.fl_close;
            FrameLayout closeFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (closeFrame == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView decorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (decorImage == null) {
                break missingId;
            }

            id = R.id.img_page_image;
            ImageView pageImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pageImage == null) {
                break missingId;
            }

            id = R.id.img_page_image_behind;
            ImageView pageImageBehind = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pageImageBehind == null) {
                break missingId;
            }

            id = R.id.ll_images;
            LinearLayout imagesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (imagesLayout == null) {
                break missingId;
            }

            id = R.id.ll_text;
            LinearLayout textLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }

            id = R.id.tv_body;
            TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup, so a root that isn't a FrameLayout
            // fails even when all children are present. Many arguments share a type, so their
            // order must match the constructor or views are swapped with no compile error.
            return new FragmentTutorialPageBinding((FrameLayout) rootView, bgTopograph, bgWhiteConvexConcave,
                    nextButton, closeFrame, decorImage, pageImage, pageImageBehind, imagesLayout,
                    textLayout, bodyText, headerText);
        }
        // Reached only through a break; id then holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
