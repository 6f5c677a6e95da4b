/*
 * Holds typed references to the RecyclerView and status text view of the
 * fragment_uanemployer_lookup layout. Either inflate method builds the tree and hands its root to
 * bind, which resolves both IDs in a fixed order and returns a filled binding or throws, naming
 * the first ID it could not find.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentUanemployerLookupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView employerRecyclerView;

  @NonNull
  public final TextView tvStatus;

  private FragmentUanemployerLookupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView employerRecyclerView, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.employerRecyclerView = employerRecyclerView;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUanemployerLookupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUanemployerLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned for bind; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_uanemployer_lookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUanemployerLookupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the missing view; if only
      // tvStatus is absent, the first lookup passes and the message names tvStatus.
      id = R.id.employerRecyclerView;
      RecyclerView employerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (employerRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null, so both public fields of the new binding
      // are always set.
      return new FragmentUanemployerLookupBinding((ConstraintLayout) rootView, employerRecyclerView,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
