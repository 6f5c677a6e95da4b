/*
 * Gives typed access to the RecyclerView, ProgressBar and TextView of the fragment_my_lead_list
 * layout. Both inflate overloads end in bind, which looks up each view by id and builds the object
 * only when all three exist. Callers that already have an inflated root can call bind directly.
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

public final class FragmentMyLeadListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView leadRecyclerList;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView tvNoItemFound;

  /**
   * Private, so bind is the only way to get an instance, and every field below has already been
   * checked non-null.
   */
  private FragmentMyLeadListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView leadRecyclerList, @NonNull ProgressBar progressBar1,
      @NonNull TextView tvNoItemFound) {
    this.rootView = rootView;
    this.leadRecyclerList = leadRecyclerList;
    this.progressBar1 = progressBar1;
    this.tvNoItemFound = tvNoItemFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLeadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLeadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; the next
    // lines do the attaching. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_lead_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLeadListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried, so the
    // exception names the first missing view in lookup order.
    missingId: {
      id = R.id.leadRecyclerList;
      RecyclerView leadRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (leadRecyclerList == null) {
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

      // The cast needs the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FragmentMyLeadListBinding((ConstraintLayout) rootView, leadRecyclerList,
          progressBar1, tvNoItemFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
