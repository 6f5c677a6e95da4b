/*
 * Binds advance_task_filter_dialog, a LinearLayout root holding a RecyclerView and a text view.
 * inflate creates the tree and calls bind. bind finds both children in that order, throws a
 * NullPointerException naming the first one missing, and otherwise returns a binding whose
 * getRoot() gives the LinearLayout.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class AdvanceTaskFilterDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView advanceTaskFilterList;

    @NonNull
    public final TextView textView104;

    /**
     * Private, so the list and the text view are never null in an instance.
     */
    private AdvanceTaskFilterDialogBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView advanceTaskFilterList, @NonNull TextView textView104) {
        this.rootView = rootView;
        this.advanceTaskFilterList = advanceTaskFilterList;
        this.textView104 = textView104;
    }

    /**
     * Narrows the return type from View to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvanceTaskFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached and no parent shapes the root's LayoutParams, so the caller places
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvanceTaskFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for LayoutParams. Attaching is a separate step, and with
        // attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.advance_task_filter_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdvanceTaskFilterDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.advanceTaskFilterList;
            // A view with this id that is not a RecyclerView fails with ClassCastException here
            // rather than a NullPointerException.
            RecyclerView advanceTaskFilterList = ViewBindings.findChildViewById(rootView, id);
            if (advanceTaskFilterList == null) {
                break missingId;
            }

            // Reached only when the list was found, so a missing list is reported even if this
            // text view is also absent.
            id = R.id.textView104;
            TextView textView104 = ViewBindings.findChildViewById(rootView, id);
            if (textView104 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new AdvanceTaskFilterDialogBinding((LinearLayout) rootView,
                    advanceTaskFilterList, textView104);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
