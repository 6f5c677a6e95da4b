/*
 * Binds the views of the fragment_visit_my_view layout, two RecyclerViews, a summary LinearLayout,
 * three TextViews and a Lottie animation, to typed fields. inflate produces the layout root and
 * passes it on to bind. bind then checks that all seven views exist before creating the binding,
 * and throws a NullPointerException naming the first missing ID otherwise.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortavo.rmmanagement.R;

/**
 * The constructor is private, so a binding exists only after bind has found every view.
 */
public final class FragmentVisitMyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout llSummaryView;

  @NonNull
  public final RecyclerView rvDateSelector;

  @NonNull
  public final RecyclerView rvMyVisitView;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTotalVisits;

  @NonNull
  public final TextView tvTotolDistance;

  /**
   * Copies the already checked views into the final fields.
   */
  private FragmentVisitMyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout llSummaryView,
      @NonNull RecyclerView rvDateSelector, @NonNull RecyclerView rvMyVisitView,
      @NonNull TextView tvTotalDuration, @NonNull TextView tvTotalVisits,
      @NonNull TextView tvTotolDistance) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.llSummaryView = llSummaryView;
    this.rvDateSelector = rvDateSelector;
    this.rvMyVisitView = rvMyVisitView;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotalVisits = tvTotalVisits;
    this.tvTotolDistance = tvTotolDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitMyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitMyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root for bind; passing
    // parent only supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_visit_my_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitMyViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was not found.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.llSummaryView;
      LinearLayout llSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryView == null) {
        break missingId;
      }

      id = R.id.rvDateSelector;
      RecyclerView rvDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvDateSelector == null) {
        break missingId;
      }

      id = R.id.rvMyVisitView;
      RecyclerView rvMyVisitView = ViewBindings.findChildViewById(rootView, id);
      if (rvMyVisitView == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalVisits;
      TextView tvTotalVisits = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVisits == null) {
        break missingId;
      }

      // Last of the seven lookups; if it and llSummaryView are both missing, llSummaryView,
      // checked second, is the one reported.
      id = R.id.tvTotolDistance;
      TextView tvTotolDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotolDistance == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new FragmentVisitMyViewBinding((ConstraintLayout) rootView, animationView,
          llSummaryView, rvDateSelector, rvMyVisitView, tvTotalDuration, tvTotalVisits,
          tvTotolDistance);
    }
    // Turns the failing numeric ID into its resource name, in the form package:id/name, so the
    // exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
