/*
 * Gives typed access to the views of the fragment_opp_additonal_detail layout, which unlike the
 * edit layout above holds only TextViews plus one CardView, editOrUpdateButton. inflate builds the
 * tree from the layout and passes its root to bind. bind finds each required child by ID and hands
 * them to the private constructor, which stores them in public final fields. The root doubles as
 * parentViewContainer. A missing child makes bind throw, naming the first absent ID.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentOppAdditonalDetailBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout right after the first
   * lookup, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView editOrUpdateButton;

  /**
   * The same object as rootView, taken by casting the root, not by a lookup, so it is never
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout parentViewContainer;

  @NonNull
  public final TextView textView117;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView tvButtonLabel;

  @NonNull
  public final TextView tvFamilyMemberDetail;

  @NonNull
  public final TextView tvOfficeDescription;

  @NonNull
  public final TextView tvOfficeStatus;

  @NonNull
  public final TextView tvOfficeVerifier;

  @NonNull
  public final TextView tvOpportunityDescription;

  @NonNull
  public final TextView tvResidenceDescription;

  @NonNull
  public final TextView tvResidenceStatus;

  @NonNull
  public final TextView tvResidenceVerifier;

  /**
   * Private, so bind is the only way to build one; each argument is stored as given, with no
   * checks of its own.
   */
  private FragmentOppAdditonalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView editOrUpdateButton, @NonNull ConstraintLayout parentViewContainer,
      @NonNull TextView textView117, @NonNull TextView textView118, @NonNull TextView tvButtonLabel,
      @NonNull TextView tvFamilyMemberDetail, @NonNull TextView tvOfficeDescription,
      @NonNull TextView tvOfficeStatus, @NonNull TextView tvOfficeVerifier,
      @NonNull TextView tvOpportunityDescription, @NonNull TextView tvResidenceDescription,
      @NonNull TextView tvResidenceStatus, @NonNull TextView tvResidenceVerifier) {
    this.rootView = rootView;
    this.editOrUpdateButton = editOrUpdateButton;
    this.parentViewContainer = parentViewContainer;
    this.textView117 = textView117;
    this.textView118 = textView118;
    this.tvButtonLabel = tvButtonLabel;
    this.tvFamilyMemberDetail = tvFamilyMemberDetail;
    this.tvOfficeDescription = tvOfficeDescription;
    this.tvOfficeStatus = tvOfficeStatus;
    this.tvOfficeVerifier = tvOfficeVerifier;
    this.tvOpportunityDescription = tvOpportunityDescription;
    this.tvResidenceDescription = tvResidenceDescription;
    this.tvResidenceStatus = tvResidenceStatus;
    this.tvResidenceVerifier = tvResidenceVerifier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent and attaches it nowhere; the caller places getRoot in the
   * hierarchy.
   */
  @NonNull
  public static FragmentOppAdditonalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOppAdditonalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root that bind needs, while parent, if given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_opp_additonal_detail, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, since addView is
    // called directly on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twelve children are looked up under rootView in the order below. The first null result breaks
   * out of the labeled block with id still holding that view's ID, so the message after the block
   * can name it.
   */
  @NonNull
  public static FragmentOppAdditonalDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.editOrUpdateButton;
      // findChildViewById searches rootView's descendants; the typed assignment throws
      // ClassCastException if the ID belongs to a widget that is not a CardView, before the null
      // check runs.
      CardView editOrUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (editOrUpdateButton == null) {
        break missingId;
      }

      // Never null, because rootView is non-null; this cast fails only if the root is not a
      // ConstraintLayout.
      ConstraintLayout parentViewContainer = (ConstraintLayout) rootView;

      id = R.id.textView117;
      TextView textView117 = ViewBindings.findChildViewById(rootView, id);
      if (textView117 == null) {
        break missingId;
      }

      id = R.id.textView118;
      TextView textView118 = ViewBindings.findChildViewById(rootView, id);
      if (textView118 == null) {
        break missingId;
      }

      id = R.id.tvButtonLabel;
      TextView tvButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonLabel == null) {
        break missingId;
      }

      id = R.id.tvFamilyMemberDetail;
      TextView tvFamilyMemberDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMemberDetail == null) {
        break missingId;
      }

      id = R.id.tvOfficeDescription;
      TextView tvOfficeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeDescription == null) {
        break missingId;
      }

      id = R.id.tvOfficeStatus;
      TextView tvOfficeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeStatus == null) {
        break missingId;
      }

      id = R.id.tvOfficeVerifier;
      TextView tvOfficeVerifier = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeVerifier == null) {
        break missingId;
      }

      id = R.id.tvOpportunityDescription;
      TextView tvOpportunityDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOpportunityDescription == null) {
        break missingId;
      }

      id = R.id.tvResidenceDescription;
      TextView tvResidenceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvResidenceDescription == null) {
        break missingId;
      }

      id = R.id.tvResidenceStatus;
      TextView tvResidenceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvResidenceStatus == null) {
        break missingId;
      }

      id = R.id.tvResidenceVerifier;
      TextView tvResidenceVerifier = ViewBindings.findChildViewById(rootView, id);
      if (tvResidenceVerifier == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the same root object fills both rootView
      // and parentViewContainer.
      return new FragmentOppAdditonalDetailBinding((ConstraintLayout) rootView, editOrUpdateButton,
          parentViewContainer, textView117, textView118, tvButtonLabel, tvFamilyMemberDetail,
          tvOfficeDescription, tvOfficeStatus, tvOfficeVerifier, tvOpportunityDescription,
          tvResidenceDescription, tvResidenceStatus, tvResidenceVerifier);
    }
    // For example, if tvOfficeStatus is absent from the layout, id still holds its ID and the
    // message ends with id/tvOfficeStatus.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException, so callers that want to recover from a layout lacking a
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
