/*
 * Wraps the activity_loan layout: a ConstraintLayout root that holds the FragmentContainerView
 * with id loan_nav_host_fragment. Both inflate overloads end in bind, which finds that child or
 * fails with the missing view's resource name.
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

/**
 * Typed handle on the activity_loan layout. Every field is non-null once built, because bind
 * throws rather than construct with a view missing.
 */
public final class ActivityLoanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView loanNavHostFragment;

    private ActivityLoanBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView loanNavHostFragment) {
        this.rootView = rootView;
        this.loanNavHostFragment = loanNavHostFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root's layout_ attributes have nothing to build LayoutParams against,
     * and the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityLoanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets layout_ attributes resolve against it,
        // while addView below decides whether the root is attached.
        View root = inflater.inflate(R.layout.activity_loan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoanBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block exits early when a view is missing. id still holds the id that
        // failed, and the code after the block turns it into the error message.
        missingId: {
            id = R.id.loan_nav_host_fragment;
            FragmentContainerView loanNavHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (loanNavHostFragment == null) {
                break missingId;
            }

            // Reached only once the required child is found. The root cast assumes the layout's
            // root is a ConstraintLayout.
            return new ActivityLoanBinding((ConstraintLayout) rootView, loanNavHostFragment);
        }
        // getResourceName gives the full name, such as package:id/loan_nav_host_fragment, so the
        // exception names the view that the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
