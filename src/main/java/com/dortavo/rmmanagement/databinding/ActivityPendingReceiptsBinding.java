/*
 * Binds activity_pending_receipts. inflate builds the tree and hands its root to bind. bind looks
 * up the fragmentContainer FrameLayout and wraps it with the ConstraintLayout root in a final,
 * immutable binding. An absent fragmentContainer makes bind throw instead of returning a binding
 * with a null field.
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

/**
 * Binding for activity_pending_receipts: a ConstraintLayout root whose fragmentContainer holds the screens.
 */
public final class ActivityPendingReceiptsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once construction finishes, because bind only constructs the binding after this
   * lookup succeeds.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityPendingReceiptsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the inflated root, not the parent, goes to bind. A null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_pending_receipts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingReceiptsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block through break is the only way the code below runs, and at that point id
    // holds the id that was not found.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityPendingReceiptsBinding((ConstraintLayout) rootView, fragmentContainer);
    }
    // getResourceName turns the int id into its package:id/name form, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
