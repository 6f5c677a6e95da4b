/*
 * Gives typed access to the visit-add-option layout. inflate expands
 * R.layout.fragment_visit_add_option and passes the root to bind. bind requires a RecyclerView and
 * an AppCompatTextView below that root and returns a holder of both plus the root, or throws if
 * either is absent.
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

public final class FragmentVisitAddOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVisitAddOptionList;

  @NonNull
  public final AppCompatTextView textView47;

  private FragmentVisitAddOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVisitAddOptionList, @NonNull AppCompatTextView textView47) {
    this.rootView = rootView;
    this.rvVisitAddOptionList = rvVisitAddOptionList;
    this.textView47 = textView47;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitAddOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitAddOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in this call so the inflater returns the inflated layout rather
    // than the parent; the optional attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_visit_add_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitAddOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // With only two lookups, a missing rvVisitAddOptionList is the one reported even if textView47
    // is also missing, because the first break ends the search.
    missingId: {
      id = R.id.rvVisitAddOptionList;
      RecyclerView rvVisitAddOptionList = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitAddOptionList == null) {
        break missingId;
      }

      id = R.id.textView47;
      AppCompatTextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new FragmentVisitAddOptionBinding((ConstraintLayout) rootView, rvVisitAddOptionList,
          textView47);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
