/*
 * Binds the activity_branch_main layout to its root and to the FragmentContainerView that hosts
 * the branch navigation fragments. inflate builds the tree and delegates to bind, which requires
 * that host child by id. main is the root itself cast to ConstraintLayout, so main and getRoot()
 * refer to one object.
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

public final class ActivityBranchMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView branchNavHostFragment;

  @NonNull
  public final ConstraintLayout main;

  private ActivityBranchMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView branchNavHostFragment, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.branchNavHostFragment = branchNavHostFragment;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBranchMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBranchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root, not parent, depends on attachToRoot being false. Attaching is
    // done explicitly just below, and only if requested.
    View root = inflater.inflate(R.layout.activity_branch_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBranchMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.branch_nav_host_fragment;
      FragmentContainerView branchNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (branchNavHostFragment == null) {
        break missingId;
      }

      // main needs no lookup because it is the root. A non-ConstraintLayout root would throw
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityBranchMainBinding((ConstraintLayout) rootView, branchNavHostFragment, main);
    }
    // Reached only when the nav host lookup returns null, so id is R.id.branch_nav_host_fragment
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
