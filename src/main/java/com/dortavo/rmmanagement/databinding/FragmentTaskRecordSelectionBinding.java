/*
 * Holds typed references to the three views of the fragment_task_record_selection layout: a
 * progress bar, a RecyclerView and a text view. Both inflate methods build the tree and pass its
 * root to bind, which looks up each ID in order and either constructs the binding or throws,
 * naming the first ID it could not find.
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

public final class FragmentTaskRecordSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar recordProgressBar;

  @NonNull
  public final RecyclerView rvConnector;

  @NonNull
  public final TextView tvNoItemFound;

  /**
   * Private, so every instance comes from bind and its three view fields are never null.
   */
  private FragmentTaskRecordSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar recordProgressBar, @NonNull RecyclerView rvConnector,
      @NonNull TextView tvNoItemFound) {
    this.rootView = rootView;
    this.recordProgressBar = recordProgressBar;
    this.rvConnector = rvConnector;
    this.tvNoItemFound = tvNoItemFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskRecordSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskRecordSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back; it is added to parent only
    // on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_task_record_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskRecordSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup so it names the failure after a break; for example, if only
      // tvNoItemFound is missing, the first two lookups pass and the message names tvNoItemFound.
      id = R.id.recordProgressBar;
      ProgressBar recordProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (recordProgressBar == null) {
        break missingId;
      }

      id = R.id.rvConnector;
      RecyclerView rvConnector = ViewBindings.findChildViewById(rootView, id);
      if (rvConnector == null) {
        break missingId;
      }

      id = R.id.tvNoItemFound;
      TextView tvNoItemFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemFound == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three lookups succeed, so a root
      // of another type raises ClassCastException instead of the missing-view error.
      return new FragmentTaskRecordSelectionBinding((ConstraintLayout) rootView, recordProgressBar,
          rvConnector, tvNoItemFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
