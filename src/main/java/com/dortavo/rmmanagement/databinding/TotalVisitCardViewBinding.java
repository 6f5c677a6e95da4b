/*
 * Binds the total_visit_card_view layout, exposing two MaterialCardViews and seven
 * AppCompatTextViews, all found by id under a ConstraintLayout root. inflate creates and
 * optionally attaches the view, then delegates to bind. bind runs nine lookups in a fixed order
 * and returns a binding only when every one succeeds. Otherwise it throws NullPointerException
 * naming the first id that was not found. Fields are public and final, so callers reach the views
 * directly through this object.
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
import com.dortavo.rmmanagement.R;

public final class TotalVisitCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvTotalVisit;

  @NonNull
  public final MaterialCardView cvVisitImage;

  @NonNull
  public final AppCompatTextView tvPercentCount;

  @NonNull
  public final AppCompatTextView tvTotalVisit;

  @NonNull
  public final AppCompatTextView tvTotalVisitCount;

  @NonNull
  public final AppCompatTextView tvVisitCompleted;

  @NonNull
  public final AppCompatTextView tvVisitCompletedCount;

  @NonNull
  public final AppCompatTextView tvVisitPending;

  @NonNull
  public final AppCompatTextView tvVisitPendingCount;

  /**
   * Receives already-checked views. Construction happens only from bind, and only after all nine
   * lookups have returned non-null.
   */
  private TotalVisitCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvTotalVisit, @NonNull MaterialCardView cvVisitImage,
      @NonNull AppCompatTextView tvPercentCount, @NonNull AppCompatTextView tvTotalVisit,
      @NonNull AppCompatTextView tvTotalVisitCount,
      @NonNull AppCompatTextView tvVisitCompleted,
      @NonNull AppCompatTextView tvVisitCompletedCount,
      @NonNull AppCompatTextView tvVisitPending,
      @NonNull AppCompatTextView tvVisitPendingCount) {
    this.rootView = rootView;
    this.cvTotalVisit = cvTotalVisit;
    this.cvVisitImage = cvVisitImage;
    this.tvPercentCount = tvPercentCount;
    this.tvTotalVisit = tvTotalVisit;
    this.tvTotalVisitCount = tvTotalVisitCount;
    this.tvVisitCompleted = tvVisitCompleted;
    this.tvVisitCompletedCount = tvVisitCompletedCount;
    this.tvVisitPending = tvVisitPending;
    this.tvVisitPendingCount = tvVisitPendingCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalVisitCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalVisitCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.total_visit_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalVisitCardViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the code after the labeled block can name whichever view
    // was absent.
    int id;
    // The nine lookups run in field order, and the first null breaks out. For example, if
    // tvVisitCompleted and tvVisitPendingCount are both missing, the first four lookups succeed,
    // the fifth, tvVisitCompleted, fails, and only that id is reported.
    missingId: {
      id = R.id.cvTotalVisit;
      // The generic return of findChildViewById is cast to MaterialCardView on assignment, so a
      // view with this id but another class throws ClassCastException rather than being treated as
      // missing.
      MaterialCardView cvTotalVisit = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalVisit == null) {
        break missingId;
      }

      id = R.id.cvVisitImage;
      MaterialCardView cvVisitImage = ViewBindings.findChildViewById(rootView, id);
      if (cvVisitImage == null) {
        break missingId;
      }

      id = R.id.tvPercentCount;
      AppCompatTextView tvPercentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentCount == null) {
        break missingId;
      }

      id = R.id.tvTotalVisit;
      AppCompatTextView tvTotalVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVisit == null) {
        break missingId;
      }

      id = R.id.tvTotalVisitCount;
      AppCompatTextView tvTotalVisitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVisitCount == null) {
        break missingId;
      }

      id = R.id.tvVisitCompleted;
      AppCompatTextView tvVisitCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitCompleted == null) {
        break missingId;
      }

      id = R.id.tvVisitCompletedCount;
      AppCompatTextView tvVisitCompletedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitCompletedCount == null) {
        break missingId;
      }

      id = R.id.tvVisitPending;
      AppCompatTextView tvVisitPending = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitPending == null) {
        break missingId;
      }

      id = R.id.tvVisitPendingCount;
      AppCompatTextView tvVisitPendingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitPendingCount == null) {
        break missingId;
      }

      // The root cast happens only here, after all children are found, so a missing child is
      // reported before a non-ConstraintLayout root would throw ClassCastException.
      return new TotalVisitCardViewBinding((ConstraintLayout) rootView, cvTotalVisit, cvVisitImage,
          tvPercentCount, tvTotalVisit, tvTotalVisitCount, tvVisitCompleted, tvVisitCompletedCount,
          tvVisitPending, tvVisitPendingCount);
    }
    // getResourceName maps the int id to a readable package:type/entry name, so the message
    // identifies the view, for example "<package>:id/tvPercentCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
