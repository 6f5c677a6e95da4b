/*
 * Binds the fragment_leader_board_list layout. inflate creates the view tree, optionally adds it
 * to a parent, and hands the root to bind. bind requires a leaderRecyclerView child and a
 * ConstraintLayout root before it builds the binding, and a missing child ends in a
 * NullPointerException naming its resource.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentLeaderBoardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView leaderRecyclerView;

  private FragmentLeaderBoardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView leaderRecyclerView) {
    this.rootView = rootView;
    this.leaderRecyclerView = leaderRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderBoardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderBoardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root view itself is returned. Passing attachToParent
    // as true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_leader_board_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderBoardListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.leaderRecyclerView;
      RecyclerView leaderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leaderRecyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the lookup has
      // succeeded.
      return new FragmentLeaderBoardListBinding((ConstraintLayout) rootView, leaderRecyclerView);
    }
    // Converts the ID to its package:id/entry name, which here ends in id/leaderRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
