/*
 * Binds app_document_recycler_list_item, a CardView root holding a status image and two text
 * views. The inflate overloads build the tree and hand it to bind. bind resolves ivDocumentStatus,
 * tvDocumentId and tvDocumentName in that order, exits at the first one missing to throw with its
 * resource name, and otherwise returns the binding. The root is reused as the parentCard field
 * instead of being searched for.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class AppDocumentRecyclerListItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivDocumentStatus;

    /**
     * The same object as rootView, not a separate card found inside it.
     */
    @NonNull
    public final CardView parentCard;

    @NonNull
    public final TextView tvDocumentId;

    @NonNull
    public final TextView tvDocumentName;

    /**
     * Private, so every instance comes from bind with all views already checked.
     */
    private AppDocumentRecyclerListItemBinding(@NonNull CardView rootView,
            @NonNull ImageView ivDocumentStatus, @NonNull CardView parentCard,
            @NonNull TextView tvDocumentId, @NonNull TextView tvDocumentName) {
        this.rootView = rootView;
        this.ivDocumentStatus = ivDocumentStatus;
        this.parentCard = parentCard;
        this.tvDocumentId = tvDocumentId;
        this.tvDocumentName = tvDocumentName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AppDocumentRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout_ attributes produce no
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDocumentRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches. The row joins parent only when attachToParent is true,
        // and true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.app_document_recycler_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDocumentRecyclerListItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.ivDocumentStatus;
            ImageView ivDocumentStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivDocumentStatus == null) {
                break missingId;
            }

            // findChildViewById looks only below the root, so the root is cast directly. Any root
            // other than a CardView throws ClassCastException.
            CardView parentCard = (CardView) rootView;

            // Example: with ivDocumentStatus present and tvDocumentId missing, the block exits
            // here and the message names tvDocumentId. tvDocumentName is then never checked.
            id = R.id.tvDocumentId;
            TextView tvDocumentId = ViewBindings.findChildViewById(rootView, id);
            if (tvDocumentId == null) {
                break missingId;
            }

            id = R.id.tvDocumentName;
            TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
            if (tvDocumentName == null) {
                break missingId;
            }

            // The first and third arguments are the same CardView.
            return new AppDocumentRecyclerListItemBinding((CardView) rootView, ivDocumentStatus,
                    parentCard, tvDocumentId, tvDocumentName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
