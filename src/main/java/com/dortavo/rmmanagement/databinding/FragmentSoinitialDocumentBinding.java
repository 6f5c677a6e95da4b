/*
 * Binds the fragment_soinitial_document layout, a ConstraintLayout root with a next button and a
 * RecyclerView, following the same inflate, bind and construct path. bind finds both children by
 * ID and throws on the first one that is missing.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentSoinitialDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final RecyclerView documentRecyclerView;

  private FragmentSoinitialDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull RecyclerView documentRecyclerView) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.documentRecyclerView = documentRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root the constructor stored, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentSoinitialDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoinitialDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_soinitial_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up buttonNext first, so if both children are absent the error names buttonNext. The root
   * must be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentSoinitialDocumentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.documentRecyclerView;
      RecyclerView documentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (documentRecyclerView == null) {
        break missingId;
      }

      return new FragmentSoinitialDocumentBinding((ConstraintLayout) rootView, buttonNext,
          documentRecyclerView);
    }
    // Resolves the failing ID to its resource name for the message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
