package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.atm.atm.prod.R;
import m4.a_2;
import m4.b_2;

/**
 * Binding for a tutorial page rooted at a FrameLayout. All eleven looked-up views are required.
 */
public final class TutorialPageBinding implements a_2 {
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

    private TutorialPageBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgTopograph,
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

    /**
     * Views are checked in this order, and the first absent one is the one reported; ids after it
     * are not looked up. A view found under an id but of another type throws ClassCastException at
     * its cast, not the missing-view error.
     */
    @NonNull
    public static TutorialPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.ViewIds.bg_topograph;
            ImageView bgTopograph = (ImageView) b_2.a(rootView, id);
            if (bgTopograph == null) {
                break missingId;
            }

            id = R.ViewIds.bg_white_convex_concave;
            ImageView bgWhiteConvexConcave = (ImageView) b_2.a(rootView, id);
            if (bgWhiteConvexConcave == null) {
                break missingId;
            }

            id = R.ViewIds.btn_tutorial_next;
            Button nextButton = (Button) b_2.a(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.ViewIds.fl_close;
            FrameLayout closeFrame = (FrameLayout) b_2.a(rootView, id);
            if (closeFrame == null) {
                break missingId;
            }

            id = R.ViewIds.imageView9;
            ImageView decorImage = (ImageView) b_2.a(rootView, id);
            if (decorImage == null) {
                break missingId;
            }

            id = R.ViewIds.img_page_image;
            ImageView pageImage = (ImageView) b_2.a(rootView, id);
            if (pageImage == null) {
                break missingId;
            }

            id = R.ViewIds.img_page_image_behind;
            ImageView pageImageBehind = (ImageView) b_2.a(rootView, id);
            if (pageImageBehind == null) {
                break missingId;
            }

            id = R.ViewIds.ll_images;
            LinearLayout imagesLayout = (LinearLayout) b_2.a(rootView, id);
            if (imagesLayout == null) {
                break missingId;
            }

            id = R.ViewIds.ll_text;
            LinearLayout textLayout = (LinearLayout) b_2.a(rootView, id);
            if (textLayout == null) {
                break missingId;
            }

            id = R.ViewIds.tv_body;
            TextView bodyText = (TextView) b_2.a(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.ViewIds.tv_header;
            TextView headerText = (TextView) b_2.a(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup, so a root that isn't a FrameLayout
            // fails even when all children are present. Many arguments share a type, so their
            // order must match the constructor or views are swapped with no compile error.
            return new TutorialPageBinding((FrameLayout) rootView, bgTopograph, bgWhiteConvexConcave,
                    nextButton, closeFrame, decorImage, pageImage, pageImageBehind, imagesLayout,
                    textLayout, bodyText, headerText);
        }
        // Reached only through a break; id then holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
