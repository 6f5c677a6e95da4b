/*
 * Wraps the fragment_opportunity_visit layout in an object holding its root ConstraintLayout and
 * three child views, so callers reach them through fields instead of repeated lookups. Both
 * inflate overloads end in bind, which checks each required view and either builds the instance or
 * throws, naming the first absent ID.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.dortavo.rmmanagement.R;

public final class FragmentOpportunityVisitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ExtendedFloatingActionButton fabNewVisit;

    @NonNull
    public final RecyclerView rvVisit;

    @NonNull
    public final AppCompatTextView tvNoDataFound;

    private FragmentOpportunityVisitBinding(@NonNull ConstraintLayout rootView,
            @NonNull ExtendedFloatingActionButton fabNewVisit, @NonNull RecyclerView rvVisit,
            @NonNull AppCompatTextView tvNoDataFound) {
        this.rootView = rootView;
        this.fabNewVisit = fabNewVisit;
        this.rvVisit = rvVisit;
        this.tvNoDataFound = tvNoDataFound;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOpportunityVisitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOpportunityVisitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from the parent
        // without being added to it; attaching happens separately below, and attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_opportunity_visit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOpportunityVisitBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The label lets each failed lookup jump straight to the error path while id still holds
        // the ID just tried. For example, if fabNewVisit is found but rvVisit is not, the message
        // names rvVisit and tvNoDataFound is never searched.
        missingId: {
            id = R.id.fabNewVisit;
            ExtendedFloatingActionButton fabNewVisit = ViewBindings.findChildViewById(rootView, id);
            if (fabNewVisit == null) {
                break missingId;
            }

            id = R.id.rvVisit;
            RecyclerView rvVisit = ViewBindings.findChildViewById(rootView, id);
            if (rvVisit == null) {
                break missingId;
            }

            id = R.id.tvNoDataFound;
            AppCompatTextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataFound == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException.
            return new FragmentOpportunityVisitBinding((ConstraintLayout) rootView, fabNewVisit,
                    rvVisit, tvNoDataFound);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
