/*
 * Wraps the activity_visit_main layout so callers reach its fragment container through a typed
 * field instead of looking it up by id. Both inflate methods build the view tree and pass it to
 * bind. bind checks that the container exists and returns a binding holding it together with the
 * root. bind also accepts a tree that was inflated elsewhere.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class ActivityVisitMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView visitNavHostFragment;

    /**
     * Private, so every instance comes from bind, and both fields have already passed its null
     * check.
     */
    private ActivityVisitMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView visitNavHostFragment) {
        this.rootView = rootView;
        this.visitNavHostFragment = visitNavHostFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVisitMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent to build LayoutParams
        // from, and the tree is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVisitMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes LayoutParams here, and attaching waits for the flag below.
        // Passing true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_visit_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVisitMainBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.visit_nav_host_fragment;
            FragmentContainerView visitNavHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (visitNavHostFragment == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new ActivityVisitMainBinding((ConstraintLayout) rootView, visitNavHostFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
