/*
 * Binds the fragment_list_view_data layout to two typed fields, a RecyclerView and an
 * AppCompatTextView, through an inflate-then-bind path. inflate builds the tree, then bind looks
 * up both children by id and constructs the binding only if both are found; otherwise it throws a
 * NullPointerException naming the missing id. The root must be a ConstraintLayout.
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

public final class FragmentListViewDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMetaDataListView;

  @NonNull
  public final AppCompatTextView tvNoDataFound;

  private FragmentListViewDataBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentListViewDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListViewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, and
    // that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_view_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListViewDataBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // rvMetaDataListView is checked first, so when both views are absent the error names it and
      // never tvNoDataFound.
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

      return new FragmentListViewDataBinding((ConstraintLayout) rootView, rvMetaDataListView,
          tvNoDataFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
