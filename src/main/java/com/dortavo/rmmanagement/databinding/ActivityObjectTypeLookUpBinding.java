/*
 * Binds activity_object_type_look_up into typed public fields so callers need no further id
 * lookups. inflate creates the tree, then bind requires three children, searched in order: the
 * list, the progress bar and the empty-result text. Only when all three exist is a binding
 * returned; otherwise a NullPointerException names the first one missing.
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

/**
 * Holds the views of the activity_object_type_look_up layout, with a ConstraintLayout at the root.
 */
public final class ActivityObjectTypeLookUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other fields, this is found once in bind and is never null afterwards.
   */
  @NonNull
  public final RecyclerView lookUpRecyclerList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNoDataFound;

  private ActivityObjectTypeLookUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView lookUpRecyclerList, @NonNull ProgressBar progressBar,
      @NonNull TextView tvNoDataFound) {
    this.rootView = rootView;
    this.lookUpRecyclerList = lookUpRecyclerList;
    this.progressBar = progressBar;
    this.tvNoDataFound = tvNoDataFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObjectTypeLookUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectTypeLookUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root for bind. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_object_type_look_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectTypeLookUpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view. If both progressBar and tvNoDataFound are missing,
    // the message names only progressBar.
    missingId: {
      id = R.id.lookUpRecyclerList;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // RecyclerView throws ClassCastException instead of being reported as missing.
      RecyclerView lookUpRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (lookUpRecyclerList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      return new ActivityObjectTypeLookUpBinding((ConstraintLayout) rootView, lookUpRecyclerList,
          progressBar, tvNoDataFound);
    }
    // Resolves the failing int id to its package:id/name form so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
