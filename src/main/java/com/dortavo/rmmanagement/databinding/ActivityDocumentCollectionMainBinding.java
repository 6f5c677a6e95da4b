/*
 * Gives typed access to the document collection layout: a FrameLayout container found by id, and
 * the root exposed as both getRoot() and parentView. Either inflate method ends in bind. bind
 * throws if the container is missing, so a returned binding never holds a null field.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class ActivityDocumentCollectionMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Refers to the same root object as rootView; bind sets it by casting rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout parentView;

  private ActivityDocumentCollectionMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout parentView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentCollectionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentCollectionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to the parent only when asked. A null parent combined
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_document_collection_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentCollectionMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child. If it is absent, id keeps this value through the break and names
      // it in the error.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // A cast of the root, so there is no null check; a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      return new ActivityDocumentCollectionMainBinding((ConstraintLayout) rootView, fragmentContainer,
          parentView);
    }
    // Converts the numeric id into its resource name before throwing, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
