/*
 * Holds typed references to the RecyclerView and text view of the fragment_task_type_selection
 * layout. The inflate methods build the tree and pass its root to bind, which resolves both IDs in
 * order and returns a filled binding or throws, naming the first missing ID.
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

public final class FragmentTaskTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvObjectRecordType;

  @NonNull
  public final TextView textView105;

  private FragmentTaskTypeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvObjectRecordType, @NonNull TextView textView105) {
    this.rootView = rootView;
    this.rvObjectRecordType = rvObjectRecordType;
    this.textView105 = textView105;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned for bind; the manual addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskTypeSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup so the error names the right view; if rvObjectRecordType is
      // missing, the loop breaks at once and textView105 is never searched for.
      id = R.id.rvObjectRecordType;
      RecyclerView rvObjectRecordType = ViewBindings.findChildViewById(rootView, id);
      if (rvObjectRecordType == null) {
        break missingId;
      }

      id = R.id.textView105;
      TextView textView105 = ViewBindings.findChildViewById(rootView, id);
      if (textView105 == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is cast to ConstraintLayout here, so a
      // root of another type fails with ClassCastException.
      return new FragmentTaskTypeSelectionBinding((ConstraintLayout) rootView, rvObjectRecordType,
          textView105);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
