/*
 * Binds app_update_list_item, a ConstraintLayout root holding two text views. inflate creates the
 * tree and calls bind. bind finds tvAppUpdateInfo and then tvSerialNumber, throws a
 * NullPointerException naming the first one missing, and otherwise returns the binding.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class AppUpdateListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAppUpdateInfo;

    @NonNull
    public final TextView tvSerialNumber;

    /**
     * Private, so instances exist only after bind has found both text views.
     */
    private AppUpdateListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvAppUpdateInfo, @NonNull TextView tvSerialNumber) {
        this.rootView = rootView;
        this.tvAppUpdateInfo = tvAppUpdateInfo;
        this.tvSerialNumber = tvSerialNumber;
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
    public static AppUpdateListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppUpdateListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. attachToParent true adds the root afterwards, and with
        // a null parent that throws NullPointerException.
        View root = inflater.inflate(R.layout.app_update_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppUpdateListItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.tvAppUpdateInfo;
            // A view with this id of a type other than TextView throws ClassCastException here
            // rather than a NullPointerException.
            TextView tvAppUpdateInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvAppUpdateInfo == null) {
                break missingId;
            }

            // Example: with tvAppUpdateInfo present and this view missing, id is
            // R.id.tvSerialNumber when the block exits, so the message ends in id/tvSerialNumber.
            id = R.id.tvSerialNumber;
            TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSerialNumber == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new AppUpdateListItemBinding((ConstraintLayout) rootView, tvAppUpdateInfo,
                    tvSerialNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
