package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.atm.atm.prod.R;

import m4.a_2;
import m4.b_2;

public final class SingleImageBinding implements a_2 {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView image;

    private SingleImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @NonNull
    public static SingleImageBinding bind(@NonNull View rootView) {
        // The required child is looked up; if missing it is reported by name.
        int id;
        missingId: {
            id = R.ViewIds.imageView4;
            ImageView image = (ImageView) b_2.a(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after imageView4 is found. A root of another type
            // then throws ClassCastException instead of the missing-ID message.
            return new SingleImageBinding((FrameLayout) rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
