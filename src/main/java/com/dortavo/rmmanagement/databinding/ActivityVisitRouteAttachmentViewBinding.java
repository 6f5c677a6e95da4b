/*
 * Binds the activity_visit_route_attachment_view layout and exposes its image view as a typed
 * field next to the ConstraintLayout root. The inflate overloads create the tree and hand it to
 * bind. bind looks up the image, throws if it is absent, and otherwise returns the binding.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class ActivityVisitRouteAttachmentViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivVisitRouteAttachment;

    private ActivityVisitRouteAttachmentViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivVisitRouteAttachment) {
        this.rootView = rootView;
        this.ivVisitRouteAttachment = ivVisitRouteAttachment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVisitRouteAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVisitRouteAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The root is added to parent below only when
        // attachToParent is true, and doing so with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_visit_route_attachment_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVisitRouteAttachmentViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.ivVisitRouteAttachment;
            // findChildViewById searches only below rootView, so the root itself never matches
            // this id. A view with this id but of another type fails with ClassCastException on
            // assignment.
            ImageView ivVisitRouteAttachment = ViewBindings.findChildViewById(rootView, id);
            if (ivVisitRouteAttachment == null) {
                break missingId;
            }

            return new ActivityVisitRouteAttachmentViewBinding((ConstraintLayout) rootView, ivVisitRouteAttachment);
        }
        // If the image is missing, the resource name ends in id/ivVisitRouteAttachment and is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
