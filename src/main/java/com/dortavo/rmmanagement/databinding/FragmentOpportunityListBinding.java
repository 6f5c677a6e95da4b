/*
 * Gives typed access to the three required views of the fragment_opportunity_list layout: a
 * recycler list, a progress bar and a no-items text, all under a ConstraintLayout root. inflate
 * creates the tree without attaching it, adds it to the given parent when asked, and passes it to
 * bind. bind either returns the holder or throws an exception naming the first absent id.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentOpportunityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView opportunityRecyclerList;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView tvNoItemFound;

  private FragmentOpportunityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView opportunityRecyclerList, @NonNull ProgressBar progressBar1,
      @NonNull TextView tvNoItemFound) {
    this.rootView = rootView;
    this.opportunityRecyclerList = opportunityRecyclerList;
    this.progressBar1 = progressBar1;
    this.tvNoItemFound = tvNoItemFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpportunityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpportunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false to the inflater so the returned view is the layout root; attaching, when
    // requested, happens through addView.
    View root = inflater.inflate(R.layout.fragment_opportunity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpportunityListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null; for example, with progressBar1
    // absent, id is R.id.progressBar1 and tvNoItemFound is never looked up.
    missingId: {
      id = R.id.opportunityRecyclerList;
      RecyclerView opportunityRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (opportunityRecyclerList == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tvNoItemFound;
      TextView tvNoItemFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemFound == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three children were found.
      return new FragmentOpportunityListBinding((ConstraintLayout) rootView,
          opportunityRecyclerList, progressBar1, tvNoItemFound);
    }
    // The resource name is resolved only on this failure path, to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
