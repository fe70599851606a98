package com.atm.atm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pelsario.shared.ui.lists.base.DelegatedRecyclerView;
import com.atm.atm.prod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBottomSheetDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final DelegatedRecyclerView needHelp;

    private FragmentBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull DelegatedRecyclerView needHelp,
            @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.needHelp = needHelp;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomSheetDialogBinding bind(@NonNull View rootView) {
        // The required child is looked up; if missing it is reported by name.
        int id;
        missingId: {
            id = R.id.drv_need_help;
            DelegatedRecyclerView needHelp = (DelegatedRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (needHelp == null) {
                break missingId;
            }

            // The root itself serves as container, so it needs no lookup and has no ID to report.
            // container and rootView are the same object.
            LinearLayout container = (LinearLayout) rootView;

            // A root that is not a LinearLayout throws ClassCastException, and only after the
            // drv_need_help lookup has succeeded.
            return new FragmentBottomSheetDialogBinding((LinearLayout) rootView, needHelp, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
