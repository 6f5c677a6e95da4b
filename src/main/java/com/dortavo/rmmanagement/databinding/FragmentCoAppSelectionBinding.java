/*
 * Gives typed access to the child views of the fragment_co_app_selection layout, so callers reach
 * each view through a field instead of searching by id. Both inflate methods end in bind, and bind
 * can also be called on a root that was inflated elsewhere. bind looks up 31 required children by
 * id in a fixed order and stops at the first one that is absent, reporting its resource name in
 * the exception. The root itself fills one more field without a lookup. Only when every lookup
 * succeeds does the private constructor run and store all views in final fields, so an instance
 * holds no mutable state.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentCoAppSelectionBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, which getRoot returns; bind casts it to
   * ConstraintLayout, so a root of any other class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field below is final and non-null, because bind returns only after each
   * lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout coAppOneAddContainer;

  @NonNull
  public final CardView coAppOneContainer;

  @NonNull
  public final ConstraintLayout coAppOneDetailsContainer;

  /**
   * Holds the same object as rootView. bind fills it by casting the root rather than by a child
   * lookup, so it never causes a missing-view error.
   */
  @NonNull
  public final ConstraintLayout coAppSelectionFragment;

  @NonNull
  public final ConstraintLayout coAppTwoAddContainer;

  @NonNull
  public final CardView coAppTwoContainer;

  @NonNull
  public final ConstraintLayout coAppTwoDetailsContainer;

  @NonNull
  public final ConstraintLayout guarantorAddContainer;

  @NonNull
  public final CardView guarantorContainer;

  @NonNull
  public final ConstraintLayout guarantorDetailsContainer;

  @NonNull
  public final TextView guarantorTitle;

  @NonNull
  public final ImageView ivAddOne;

  @NonNull
  public final ImageView ivAddTwo;

  @NonNull
  public final ImageView ivCoApp1;

  @NonNull
  public final ImageView ivCoApp2;

  @NonNull
  public final ImageView ivDocumentStatus;

  @NonNull
  public final ImageView ivGuarantor;

  @NonNull
  public final ImageView ivNavigate23;

  @NonNull
  public final ImageView ivNavigate24;

  @NonNull
  public final ImageView ivNavigate25;

  @NonNull
  public final TextView textView120;

  @NonNull
  public final TextView tvCoAppOneName;

  @NonNull
  public final TextView tvCoAppOneRelationship;

  @NonNull
  public final TextView tvCoAppOneTitle;

  @NonNull
  public final TextView tvCoAppOneTitle1;

  @NonNull
  public final TextView tvCoAppOneTitle2;

  @NonNull
  public final TextView tvCoAppTwoName;

  @NonNull
  public final TextView tvCoAppTwoRelationship;

  @NonNull
  public final TextView tvCoAppTwoTitle;

  @NonNull
  public final TextView tvGuarantor;

  @NonNull
  public final TextView tvGuarantorName;

  @NonNull
  public final TextView tvGuarantorRelationship;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null. The
   * argument order must match the call in bind, where several neighbouring parameters share a type
   * and a swap would still compile.
   */
  private FragmentCoAppSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coAppOneAddContainer, @NonNull CardView coAppOneContainer,
      @NonNull ConstraintLayout coAppOneDetailsContainer,
      @NonNull ConstraintLayout coAppSelectionFragment,
      @NonNull ConstraintLayout coAppTwoAddContainer, @NonNull CardView coAppTwoContainer,
      @NonNull ConstraintLayout coAppTwoDetailsContainer,
      @NonNull ConstraintLayout guarantorAddContainer, @NonNull CardView guarantorContainer,
      @NonNull ConstraintLayout guarantorDetailsContainer, @NonNull TextView guarantorTitle,
      @NonNull ImageView ivAddOne, @NonNull ImageView ivAddTwo, @NonNull ImageView ivCoApp1,
      @NonNull ImageView ivCoApp2, @NonNull ImageView ivDocumentStatus,
      @NonNull ImageView ivGuarantor, @NonNull ImageView ivNavigate23,
      @NonNull ImageView ivNavigate24, @NonNull ImageView ivNavigate25,
      @NonNull TextView textView120, @NonNull TextView tvCoAppOneName,
      @NonNull TextView tvCoAppOneRelationship, @NonNull TextView tvCoAppOneTitle,
      @NonNull TextView tvCoAppOneTitle1, @NonNull TextView tvCoAppOneTitle2,
      @NonNull TextView tvCoAppTwoName, @NonNull TextView tvCoAppTwoRelationship,
      @NonNull TextView tvCoAppTwoTitle, @NonNull TextView tvGuarantor,
      @NonNull TextView tvGuarantorName, @NonNull TextView tvGuarantorRelationship) {
    this.rootView = rootView;
    this.coAppOneAddContainer = coAppOneAddContainer;
    this.coAppOneContainer = coAppOneContainer;
    this.coAppOneDetailsContainer = coAppOneDetailsContainer;
    this.coAppSelectionFragment = coAppSelectionFragment;
    this.coAppTwoAddContainer = coAppTwoAddContainer;
    this.coAppTwoContainer = coAppTwoContainer;
    this.coAppTwoDetailsContainer = coAppTwoDetailsContainer;
    this.guarantorAddContainer = guarantorAddContainer;
    this.guarantorContainer = guarantorContainer;
    this.guarantorDetailsContainer = guarantorDetailsContainer;
    this.guarantorTitle = guarantorTitle;
    this.ivAddOne = ivAddOne;
    this.ivAddTwo = ivAddTwo;
    this.ivCoApp1 = ivCoApp1;
    this.ivCoApp2 = ivCoApp2;
    this.ivDocumentStatus = ivDocumentStatus;
    this.ivGuarantor = ivGuarantor;
    this.ivNavigate23 = ivNavigate23;
    this.ivNavigate24 = ivNavigate24;
    this.ivNavigate25 = ivNavigate25;
    this.textView120 = textView120;
    this.tvCoAppOneName = tvCoAppOneName;
    this.tvCoAppOneRelationship = tvCoAppOneRelationship;
    this.tvCoAppOneTitle = tvCoAppOneTitle;
    this.tvCoAppOneTitle1 = tvCoAppOneTitle1;
    this.tvCoAppOneTitle2 = tvCoAppOneTitle2;
    this.tvCoAppTwoName = tvCoAppTwoName;
    this.tvCoAppTwoRelationship = tvCoAppTwoRelationship;
    this.tvCoAppTwoTitle = tvCoAppTwoTitle;
    this.tvGuarantor = tvGuarantor;
    this.tvGuarantorName = tvGuarantorName;
    this.tvGuarantorRelationship = tvGuarantorRelationship;
  }

  /**
   * Returns the same object that bind received, which coAppSelectionFragment also holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoAppSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoAppSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. The parent only
    // supplies layout params, and any attaching is done after inflation.
    View root = inflater.inflate(R.layout.fragment_co_app_selection, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares the lookup and missing-view check with callers that inflate the layout themselves.
    return bind(root);
  }

  /**
   * Requires the layout's root view and returns a fully populated binding, or throws. A view that
   * exists but has the wrong class fails with a ClassCastException at its assignment, because
   * findChildViewById's generic result is cast to the declared local type.
   */
  @NonNull
  public static FragmentCoAppSelectionBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The labeled block exits early at the first null, which skips the constructor and leaves id
    // naming the failing view.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first in this
      // order is reported.
      id = R.id.coAppOneAddContainer;
      ConstraintLayout coAppOneAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (coAppOneAddContainer == null) {
        break missingId;
      }

      id = R.id.coAppOneContainer;
      // The type is inferred from the assignment. If the view with this id were a ConstraintLayout
      // rather than a CardView, the cast would throw here instead of the code breaking to the
      // missing-id path.
      CardView coAppOneContainer = ViewBindings.findChildViewById(rootView, id);
      if (coAppOneContainer == null) {
        break missingId;
      }

      id = R.id.coAppOneDetailsContainer;
      ConstraintLayout coAppOneDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (coAppOneDetailsContainer == null) {
        break missingId;
      }

      // No lookup and no id update happen here, because the root is this view.
      // ViewBindings.findChildViewById searches only the root's descendants and would not find the
      // root by its own id.
      ConstraintLayout coAppSelectionFragment = (ConstraintLayout) rootView;

      // A missing view from here on is still reported by its own id, because id is reassigned
      // before each lookup.
      id = R.id.coAppTwoAddContainer;
      ConstraintLayout coAppTwoAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (coAppTwoAddContainer == null) {
        break missingId;
      }

      id = R.id.coAppTwoContainer;
      CardView coAppTwoContainer = ViewBindings.findChildViewById(rootView, id);
      if (coAppTwoContainer == null) {
        break missingId;
      }

      id = R.id.coAppTwoDetailsContainer;
      ConstraintLayout coAppTwoDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (coAppTwoDetailsContainer == null) {
        break missingId;
      }

      id = R.id.guarantorAddContainer;
      ConstraintLayout guarantorAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (guarantorAddContainer == null) {
        break missingId;
      }

      id = R.id.guarantorContainer;
      CardView guarantorContainer = ViewBindings.findChildViewById(rootView, id);
      if (guarantorContainer == null) {
        break missingId;
      }

      id = R.id.guarantorDetailsContainer;
      ConstraintLayout guarantorDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (guarantorDetailsContainer == null) {
        break missingId;
      }

      id = R.id.guarantorTitle;
      TextView guarantorTitle = ViewBindings.findChildViewById(rootView, id);
      if (guarantorTitle == null) {
        break missingId;
      }

      id = R.id.ivAddOne;
      ImageView ivAddOne = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOne == null) {
        break missingId;
      }

      id = R.id.ivAddTwo;
      ImageView ivAddTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTwo == null) {
        break missingId;
      }

      id = R.id.ivCoApp1;
      ImageView ivCoApp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoApp1 == null) {
        break missingId;
      }

      id = R.id.ivCoApp2;
      ImageView ivCoApp2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoApp2 == null) {
        break missingId;
      }

      id = R.id.ivDocumentStatus;
      ImageView ivDocumentStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentStatus == null) {
        break missingId;
      }

      id = R.id.ivGuarantor;
      ImageView ivGuarantor = ViewBindings.findChildViewById(rootView, id);
      if (ivGuarantor == null) {
        break missingId;
      }

      id = R.id.ivNavigate23;
      ImageView ivNavigate23 = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigate23 == null) {
        break missingId;
      }

      id = R.id.ivNavigate24;
      ImageView ivNavigate24 = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigate24 == null) {
        break missingId;
      }

      id = R.id.ivNavigate25;
      ImageView ivNavigate25 = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigate25 == null) {
        break missingId;
      }

      // textView120 is looked up like the other views and is equally required, so the layout must
      // keep a view with this id.
      id = R.id.textView120;
      TextView textView120 = ViewBindings.findChildViewById(rootView, id);
      if (textView120 == null) {
        break missingId;
      }

      // Worked case: if tvCoAppOneName is absent, every earlier lookup succeeds, id holds
      // R.id.tvCoAppOneName at the break, and the message ends with
      // com.dortavo.rmmanagement:id/tvCoAppOneName.
      id = R.id.tvCoAppOneName;
      TextView tvCoAppOneName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoAppOneName == null) {
        break missingId;
      }

      id = R.id.tvCoAppOneRelationship;
      TextView tvCoAppOneRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvCoAppOneRelationship == null) {
        break missingId;
      }

      id = R.id.tvCoAppOneTitle;
      TextView tvCoAppOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoAppOneTitle == null) {
        break missingId;
      }

      id = R.id.tvCoAppOneTitle1;
      TextView tvCoAppOneTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoAppOneTitle1 == null) {
        break missingId;
      }

      id = R.id.tvCoAppOneTitle2;
      TextView tvCoAppOneTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoAppOneTitle2 == null) {
        break missingId;
      }

      id = R.id.tvCoAppTwoName;
      TextView tvCoAppTwoName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoAppTwoName == null) {
        break missingId;
      }

      id = R.id.tvCoAppTwoRelationship;
      TextView tvCoAppTwoRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvCoAppTwoRelationship == null) {
        break missingId;
      }

      id = R.id.tvCoAppTwoTitle;
      TextView tvCoAppTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoAppTwoTitle == null) {
        break missingId;
      }

      id = R.id.tvGuarantor;
      TextView tvGuarantor = ViewBindings.findChildViewById(rootView, id);
      if (tvGuarantor == null) {
        break missingId;
      }

      id = R.id.tvGuarantorName;
      TextView tvGuarantorName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuarantorName == null) {
        break missingId;
      }

      // This is the last required lookup. After it succeeds, the only failure left is the
      // ConstraintLayout cast in the constructor call.
      id = R.id.tvGuarantorRelationship;
      TextView tvGuarantorRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvGuarantorRelationship == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null views. The root is passed twice, once
      // as rootView and once as coAppSelectionFragment.
      return new FragmentCoAppSelectionBinding((ConstraintLayout) rootView, coAppOneAddContainer,
          coAppOneContainer, coAppOneDetailsContainer, coAppSelectionFragment, coAppTwoAddContainer,
          coAppTwoContainer, coAppTwoDetailsContainer, guarantorAddContainer, guarantorContainer,
          guarantorDetailsContainer, guarantorTitle, ivAddOne, ivAddTwo, ivCoApp1, ivCoApp2,
          ivDocumentStatus, ivGuarantor, ivNavigate23, ivNavigate24, ivNavigate25, textView120,
          tvCoAppOneName, tvCoAppOneRelationship, tvCoAppOneTitle, tvCoAppOneTitle1,
          tvCoAppOneTitle2, tvCoAppTwoName, tvCoAppTwoRelationship, tvCoAppTwoTitle, tvGuarantor,
          tvGuarantorName, tvGuarantorRelationship);
    }
    // getResourceName yields "package:type/entry", for example
    // "com.dortavo.rmmanagement:id/tvGuarantor". The exception is a NullPointerException
    // even though no null is dereferenced; callers catching by type must expect that class.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the identifier assigned just before the failed lookup, so the resource name
    // reported is the view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
