/*
 * Binds the fragment_opp_basic_edit layout: a CardView and three TextViews are found by id, and
 * the ConstraintLayout root is also exposed as parentViewContainer. inflate creates the tree and
 * calls bind, which stops at the first missing id and raises a NullPointerException naming it.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentOppBasicEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bUpdate;

  @NonNull
  public final ConstraintLayout parentViewContainer;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvButtonLabel;

  @NonNull
  public final TextView tvCsmName;

  /**
   * Private; only bind calls it, after all four lookups have succeeded.
   */
  private FragmentOppBasicEditBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bUpdate,
      @NonNull ConstraintLayout parentViewContainer, @NonNull TextView tvBranchName,
      @NonNull TextView tvButtonLabel, @NonNull TextView tvCsmName) {
    this.rootView = rootView;
    this.bUpdate = bUpdate;
    this.parentViewContainer = parentViewContainer;
    this.tvBranchName = tvBranchName;
    this.tvButtonLabel = tvButtonLabel;
    this.tvCsmName = tvCsmName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOppBasicEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOppBasicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind expects; attaching is
    // done through addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_opp_basic_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOppBasicEditBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order bUpdate, tvBranchName, tvButtonLabel, tvCsmName, and the first
    // absent one is the one reported.
    missingId: {
      id = R.id.bUpdate;
      CardView bUpdate = ViewBindings.findChildViewById(rootView, id);
      if (bUpdate == null) {
        break missingId;
      }

      // Taken from the root directly rather than looked up, so it cannot cause the missing-view
      // error; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout parentViewContainer = (ConstraintLayout) rootView;

      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvButtonLabel;
      TextView tvButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonLabel == null) {
        break missingId;
      }

      id = R.id.tvCsmName;
      TextView tvCsmName = ViewBindings.findChildViewById(rootView, id);
      if (tvCsmName == null) {
        break missingId;
      }

      return new FragmentOppBasicEditBinding((ConstraintLayout) rootView, bUpdate,
          parentViewContainer, tvBranchName, tvButtonLabel, tvCsmName);
    }
    // id still holds the last id tried, which is the missing one, for example
    // "com.dortavo.rmmanagement:id/tvCsmName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
