/*
 * Gives typed access to the ten named views of connector_visit_card_view: two nested
 * ConstraintLayouts, a MaterialCardView, an image and six text views. inflate inflates the layout
 * and hands its root to bind. bind searches for each view under the root, in the order the fields
 * are declared. It builds the binding only when every view is found and otherwise throws for the
 * first one missing. The root itself is kept separately and returned by getRoot. It is distinct
 * from clVisitCard and cvVisitCard, which are found by lookup below it.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dortavo.rmmanagement.R;

public final class ConnectorVisitCardViewBinding implements ViewBinding {
  /**
   * The outermost view of the layout. It is never looked up by id, only cast from the view passed
   * to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVisitCard;

  @NonNull
  public final ConstraintLayout clVisitMoreDetails;

  /**
   * Typed as the material library's MaterialCardView, so the view under this id must be that class
   * or a subclass.
   */
  @NonNull
  public final MaterialCardView cvVisitCard;

  @NonNull
  public final ImageView ivConnectorVisit;

  @NonNull
  public final AppCompatTextView tvVisitCompleted;

  @NonNull
  public final AppCompatTextView tvVisitCompletedCount;

  @NonNull
  public final AppCompatTextView tvVisitCount;

  @NonNull
  public final AppCompatTextView tvVisitPending;

  @NonNull
  public final AppCompatTextView tvVisitPendingCount;

  @NonNull
  public final AppCompatTextView tvVisitTypeCardName;

  private ConnectorVisitCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVisitCard, @NonNull ConstraintLayout clVisitMoreDetails,
      @NonNull MaterialCardView cvVisitCard, @NonNull ImageView ivConnectorVisit,
      @NonNull AppCompatTextView tvVisitCompleted, @NonNull AppCompatTextView tvVisitCompletedCount,
      @NonNull AppCompatTextView tvVisitCount, @NonNull AppCompatTextView tvVisitPending,
      @NonNull AppCompatTextView tvVisitPendingCount,
      @NonNull AppCompatTextView tvVisitTypeCardName) {
    this.rootView = rootView;
    this.clVisitCard = clVisitCard;
    this.clVisitMoreDetails = clVisitMoreDetails;
    this.cvVisitCard = cvVisitCard;
    this.ivConnectorVisit = ivConnectorVisit;
    this.tvVisitCompleted = tvVisitCompleted;
    this.tvVisitCompletedCount = tvVisitCompletedCount;
    this.tvVisitCount = tvVisitCount;
    this.tvVisitPending = tvVisitPending;
    this.tvVisitPendingCount = tvVisitPendingCount;
    this.tvVisitTypeCardName = tvVisitTypeCardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectorVisitCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectorVisitCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. attachToRoot is always false, so the root returned is
    // the layout root even when the view ends up attached below.
    View root = inflater.inflate(R.layout.connector_visit_card_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectorVisitCardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so after a break id names the view that was not found.
    // For example, with the first four views present and tvVisitCompleted absent, id is
    // R.id.tvVisitCompleted, and the remaining five views are skipped.
    missingId: {
      id = R.id.clVisitCard;
      // findChildViewById looks at the root's descendants, not the root itself. The generic result
      // is cast to the declared type, so a view of another class under this id fails with
      // ClassCastException.
      ConstraintLayout clVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (clVisitCard == null) {
        break missingId;
      }

      id = R.id.clVisitMoreDetails;
      ConstraintLayout clVisitMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (clVisitMoreDetails == null) {
        break missingId;
      }

      id = R.id.cvVisitCard;
      // Lookup order follows field order, not the nesting in the layout. Whichever of the ten is
      // missing first in this sequence is the one reported.
      MaterialCardView cvVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (cvVisitCard == null) {
        break missingId;
      }

      id = R.id.ivConnectorVisit;
      ImageView ivConnectorVisit = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectorVisit == null) {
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

      id = R.id.tvVisitCount;
      AppCompatTextView tvVisitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitCount == null) {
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

      id = R.id.tvVisitTypeCardName;
      AppCompatTextView tvVisitTypeCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTypeCardName == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null. The cast requires the layout root to
      // be a ConstraintLayout.
      return new ConnectorVisitCardViewBinding((ConstraintLayout) rootView, clVisitCard,
          clVisitMoreDetails, cvVisitCard, ivConnectorVisit, tvVisitCompleted,
          tvVisitCompletedCount, tvVisitCount, tvVisitPending, tvVisitPendingCount,
          tvVisitTypeCardName);
    }
    // Resolves the stored id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
