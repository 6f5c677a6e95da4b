/*
 * Binds the branch list screen. inflate builds R.layout.fragment_branch_list and passes its root
 * to bind, which finds the RecyclerView and the AppCompatTextView by ID and wraps them together
 * with the root. A binding is returned only when both views are found; otherwise bind throws
 * NullPointerException naming the missing ID.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentBranchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMetaDataListView;

  @NonNull
  public final AppCompatTextView tvNoDataFound;

  /**
   * Private; reached only from bind once both views are known to be non-null.
   */
  private FragmentBranchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMetaDataListView, @NonNull AppCompatTextView tvNoDataFound) {
    this.rootView = rootView;
    this.rvMetaDataListView = rvMetaDataListView;
    this.tvNoDataFound = tvNoDataFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBranchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBranchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout itself is returned. Passing attachToParent as true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_branch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBranchListBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out skips the return, leaving id at the lookup that failed. rvMetaDataListView is
    // checked first, so it is the one reported when both views are absent.
    missingId: {
      id = R.id.rvMetaDataListView;
      RecyclerView rvMetaDataListView = ViewBindings.findChildViewById(rootView, id);
      if (rvMetaDataListView == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      AppCompatTextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentBranchListBinding((ConstraintLayout) rootView, rvMetaDataListView,
          tvNoDataFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
