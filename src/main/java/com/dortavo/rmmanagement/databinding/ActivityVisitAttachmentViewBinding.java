/*
 * Binds the visit-attachment layout, a ConstraintLayout root with one ImageView,
 * ivVisitAttachment, to a typed field. inflate creates the tree and passes it to bind. bind finds
 * the image by id and either builds the binding or throws, naming the missing view.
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

public final class ActivityVisitAttachmentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVisitAttachment;

  private ActivityVisitAttachmentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVisitAttachment) {
    this.rootView = rootView;
    this.ivVisitAttachment = ivVisitAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that its own root comes back. When a parent is given,
    // it supplies the LayoutParams.
    View root = inflater.inflate(R.layout.activity_visit_attachment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitAttachmentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivVisitAttachment;
      // The search runs only below rootView and returns null if no view has this id. A view with
      // this id that is not an ImageView throws ClassCastException on assignment.
      ImageView ivVisitAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitAttachment == null) {
        break missingId;
      }

      return new ActivityVisitAttachmentViewBinding((ConstraintLayout) rootView,
          ivVisitAttachment);
    }
    // The only way to reach here is a missing ivVisitAttachment, so id is always
    // R.id.ivVisitAttachment and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
