/*
 * Holds typed references to the card, image and text view of the visit_my_view layout under its
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind looks up the
 * three children by id and throws a NullPointerException naming the first one that is absent;
 * otherwise it constructs the binding with all three.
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

public final class VisitMyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvVisitmyView;

  @NonNull
  public final ImageView ivVisitMyView;

  @NonNull
  public final AppCompatTextView tvVisitMyView;

  private VisitMyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvVisitmyView, @NonNull ImageView ivVisitMyView,
      @NonNull AppCompatTextView tvVisitMyView) {
    this.rootView = rootView;
    this.cvVisitmyView = cvVisitmyView;
    this.ivVisitMyView = ivVisitMyView;
    this.tvVisitMyView = tvVisitMyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitMyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitMyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not parent; a non-null parent is
    // still needed when attachToParent is true, for the addView below.
    View root = inflater.inflate(R.layout.visit_my_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitMyViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // With cvVisitmyView and ivVisitMyView both missing, id is the cvVisitmyView id when the
      // break happens, so only that name is reported.
      id = R.id.cvVisitmyView;
      MaterialCardView cvVisitmyView = ViewBindings.findChildViewById(rootView, id);
      if (cvVisitmyView == null) {
        break missingId;
      }

      id = R.id.ivVisitMyView;
      ImageView ivVisitMyView = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitMyView == null) {
        break missingId;
      }

      id = R.id.tvVisitMyView;
      AppCompatTextView tvVisitMyView = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitMyView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new VisitMyViewBinding((ConstraintLayout) rootView, cvVisitmyView, ivVisitMyView,
          tvVisitMyView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
