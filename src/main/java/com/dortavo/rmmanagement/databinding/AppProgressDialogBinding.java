/*
 * Binds app_progress_dialog, a ConstraintLayout root holding a LinearLayout and a ProgressBar.
 * inflate creates the tree and passes it to bind. bind looks up the two children in order, throws
 * a NullPointerException naming the first one absent, and otherwise returns a binding that exposes
 * both as fields.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class AppProgressDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ProgressBar progressBar2;

    /**
     * Private, so only bind creates instances, and both children are non-null in each.
     */
    private AppProgressDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar2) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.progressBar2 = progressBar2;
    }

    /**
     * Narrows View to ConstraintLayout, so callers can use the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached, and with no parent the root's layout_ attributes give no
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes LayoutParams. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.app_progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppProgressDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.linearLayout;
            // findChildViewById calls findViewById on each child, so views nested at any depth
            // below the root are found, but the root itself is not.
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // Checked only after linearLayout is found, so that view is the one reported when both
            // are missing.
            id = R.id.progressBar2;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new AppProgressDialogBinding((ConstraintLayout) rootView, linearLayout,
                    progressBar2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
