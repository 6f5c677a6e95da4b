/*
 * Binds the activity_advance_filter_main layout, exposing its root and the FragmentContainerView
 * that hosts navigation fragments. inflate produces the view tree and defers to bind. bind finds
 * the host child by id and fails with a NullPointerException naming the id if it is absent. The
 * binding keeps no other state.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class ActivityAdvanceFilterMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView advanceFilterNavHostFragment;

  private ActivityAdvanceFilterMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView advanceFilterNavHostFragment) {
    this.rootView = rootView;
    this.advanceFilterNavHostFragment = advanceFilterNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvanceFilterMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, leaving the returned root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvanceFilterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself. addView below attaches it only
    // when the caller asks.
    View root = inflater.inflate(R.layout.activity_advance_filter_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvanceFilterMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.advance_filter_nav_host_fragment;
      FragmentContainerView advanceFilterNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (advanceFilterNavHostFragment == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws a ClassCastException.
      // Only the nav host child is checked for null.
      return new ActivityAdvanceFilterMainBinding((ConstraintLayout) rootView,
          advanceFilterNavHostFragment);
    }
    // Builds the error from the id of the lookup that returned null, which here can only be the
    // nav host id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
