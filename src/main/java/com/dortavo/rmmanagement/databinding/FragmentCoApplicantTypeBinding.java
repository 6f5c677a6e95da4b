/*
 * Binds the fragment_co_applicant_type layout, exposing its Button, its RecyclerView and the
 * ConstraintLayout root. bind finds the two children by id and throws a NullPointerException
 * naming the first one that is absent. The root needs no lookup.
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

public final class FragmentCoApplicantTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final RecyclerView coApplicantRecyclerView;

  /**
   * This is the same object as getRoot(): bind reuses the cast root, so this field cannot be
   * missing.
   */
  @NonNull
  public final ConstraintLayout parentView;

  private FragmentCoApplicantTypeBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNext, @NonNull RecyclerView coApplicantRecyclerView, @NonNull ConstraintLayout parentView) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.coApplicantRecyclerView = coApplicantRecyclerView;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoApplicantTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoApplicantTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; a true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_co_applicant_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoApplicantTypeBinding bind(@NonNull View rootView) {
    int id;
    // buttonNext is checked before coApplicantRecyclerView, so if both are absent the error names
    // buttonNext.
    missingId: {
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.coApplicantRecyclerView;
      RecyclerView coApplicantRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (coApplicantRecyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException rather than
      // with the missing-view error.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      return new FragmentCoApplicantTypeBinding((ConstraintLayout) rootView, buttonNext, coApplicantRecyclerView, parentView);
    }
    // This is reached only by break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
