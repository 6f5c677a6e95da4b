/*
 * Binds address_search_last_item, a ConstraintLayout root holding an image, a MaterialCardView and
 * a text view. The inflate overloads create the tree and pass it to bind. bind checks the children
 * in the order ivSearchAddress, parentView, tvSearchHelperText, exits at the first absent one to
 * throw with its name, and otherwise returns the binding. The root itself fills mainContainer, so
 * getRoot() and mainContainer return one view.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dortavo.rmmanagement.R;

public final class AddressSearchLastItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSearchAddress;

    /**
     * Refers to the same ConstraintLayout as rootView.
     */
    @NonNull
    public final ConstraintLayout mainContainer;

    /**
     * Found among the root's descendants, so it sits inside mainContainer, not above it.
     */
    @NonNull
    public final MaterialCardView parentView;

    @NonNull
    public final AppCompatTextView tvSearchHelperText;

    /**
     * Private, so each field has passed bind's null check before an instance exists.
     */
    private AddressSearchLastItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSearchAddress, @NonNull ConstraintLayout mainContainer,
            @NonNull MaterialCardView parentView,
            @NonNull AppCompatTextView tvSearchHelperText) {
        this.rootView = rootView;
        this.ivSearchAddress = ivSearchAddress;
        this.mainContainer = mainContainer;
        this.parentView = parentView;
        this.tvSearchHelperText = tvSearchHelperText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressSearchLastItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching, so the root's layout_ attributes are not turned into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressSearchLastItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. Attaching below with attachToParent true and a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.address_search_last_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressSearchLastItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.ivSearchAddress;
            ImageView ivSearchAddress = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchAddress == null) {
                break missingId;
            }

            // Taken from the root directly because findChildViewById only searches children. The
            // cast fails with ClassCastException for any other root type.
            ConstraintLayout mainContainer = (ConstraintLayout) rootView;

            id = R.id.parentView;
            // If a view with this id is not a MaterialCardView, the assignment throws
            // ClassCastException instead of reaching the null check.
            MaterialCardView parentView = ViewBindings.findChildViewById(rootView, id);
            if (parentView == null) {
                break missingId;
            }

            // Example: if parentView is present and this text view is absent, id holds
            // R.id.tvSearchHelperText when the block exits, so the message names it.
            id = R.id.tvSearchHelperText;
            AppCompatTextView tvSearchHelperText = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchHelperText == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null views.
            return new AddressSearchLastItemBinding((ConstraintLayout) rootView, ivSearchAddress,
                    mainContainer, parentView, tvSearchHelperText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
