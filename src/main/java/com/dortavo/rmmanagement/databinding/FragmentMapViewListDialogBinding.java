/*
 * Wraps the fragment_map_view_list_dialog layout in an immutable binding that exposes seven child
 * views as typed, non-null final fields: a card, a floating action button, a circular progress
 * indicator and four text views. Both inflate overloads delegate to bind, which resolves each id
 * in turn. It either constructs the binding or throws with the name of the first id it could not
 * find.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dortavo.rmmanagement.R;

public final class FragmentMapViewListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvCancel;

  @NonNull
  public final FloatingActionButton fbNavigate;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvMapView;

  @NonNull
  public final AppCompatTextView tvSummary;

  /**
   * Private, and called only from bind after all seven lookups have succeeded, so every field is
   * non-null.
   */
  private FragmentMapViewListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvCancel, @NonNull FloatingActionButton fbNavigate,
      @NonNull CircularProgressIndicator progressBar, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvMapView,
      @NonNull AppCompatTextView tvSummary) {
    this.rootView = rootView;
    this.cvCancel = cvCancel;
    this.fbNavigate = fbNavigate;
    this.progressBar = progressBar;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvMapView = tvMapView;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapViewListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapViewListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from the parent. The
    // single addView below then does the attach, and bind still receives the layout root, not
    // parent.
    View root = inflater.inflate(R.layout.fragment_map_view_list_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapViewListDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block with id still set to the failing id. Example: if
    // only progressBar is absent, id equals R.id.progressBar, and the four text-view lookups after
    // it never run.
    missingId: {
      id = R.id.cvCancel;
      MaterialCardView cvCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvCancel == null) {
        break missingId;
      }

      id = R.id.fbNavigate;
      FloatingActionButton fbNavigate = ViewBindings.findChildViewById(rootView, id);
      if (fbNavigate == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMapView;
      AppCompatTextView tvMapView = ViewBindings.findChildViewById(rootView, id);
      if (tvMapView == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      AppCompatTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child has been found, so a root of
      // another class throws ClassCastException here, not the missing-view error.
      return new FragmentMapViewListDialogBinding((ConstraintLayout) rootView, cvCancel,
          fbNavigate, progressBar, tvDistance, tvDuration, tvMapView, tvSummary);
    }
    // getResourceName turns the failing int id into its "package:id/name" form, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
