/*
 * Binds an already inflated FrameLayout root and its single required ImageView. Only bind is
 * offered, so the caller inflates the layout elsewhere. bind looks up the image by id and throws,
 * naming that id, if it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView image;

    private SingleImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleImageBinding bind(@NonNull View rootView) {
        // The required child is looked up; if missing it is reported by name.
        int id;
        missingId: {
            // The id imageView4 is bound to the field image.
            id = R.id.imageView4;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after the image is found, so a missing image is
            // reported ahead of a wrong root type.
            return new SingleImageBinding((FrameLayout) rootView, image);
        }
        // This is reached only when imageView4 is not found, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
