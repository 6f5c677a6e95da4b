/*
 * Gives typed access to this document layout: a FrameLayout container found by id, and the root
 * exposed both as getRoot() and as parentView. Either inflate method ends in bind. bind throws if
 * the container is missing, so a returned binding never holds a null field.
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

public final class ActivityItrvDoumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The same object as rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout parentView;

  private ActivityItrvDoumentBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityItrvDoumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItrvDoumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; the root is added separately,
    // so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_itrv_doument, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItrvDoumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required lookup; if it fails, id still names it when the error is built.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // A cast, not a search, so there is no null check; a root of another type throws
      // ClassCastException.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      return new ActivityItrvDoumentBinding((ConstraintLayout) rootView, fragmentContainer,
          parentView);
    }
    // Converts the id to its resource name so the thrown message names the missing container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
