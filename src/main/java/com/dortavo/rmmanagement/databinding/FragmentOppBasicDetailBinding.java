/*
 * Holds direct references to the views of the fragment_opp_basic_detail layout: one CardView and
 * fifteen TextViews under a ConstraintLayout root. inflate creates the tree and delegates to bind,
 * which finds each child by id in declaration order. The binding is built only if all sixteen
 * lookups succeed. A missing child ends the search at once and is reported by resource name in a
 * NullPointerException. No public field refers to the root, so getRoot is the only way to reach
 * it.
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

public final class FragmentOppBasicDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is cast from the view given to bind, which therefore has to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only bound child that is not a TextView; the view with this id must be a CardView, or bind
   * fails at the assignment with ClassCastException.
   */
  @NonNull
  public final CardView bEdit;

  @NonNull
  public final TextView textView110;

  /**
   * Like the other TextView fields, this one is assigned once in the constructor; this class sets
   * no text, so filling the views falls to the caller.
   */
  @NonNull
  public final TextView tvApprovedMonthYear;

  @NonNull
  public final TextView tvApproverComment;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvButtonLabel;

  @NonNull
  public final TextView tvCampaignName;

  @NonNull
  public final TextView tvConnectorName;

  @NonNull
  public final TextView tvCreatedDateTime;

  @NonNull
  public final TextView tvCsmName;

  @NonNull
  public final TextView tvLeadSource;

  @NonNull
  public final TextView tvLoanAccountNumber;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvOpportunityName;

  @NonNull
  public final TextView tvOpportunityNumber;

  @NonNull
  public final TextView tvStage;

  /**
   * Private and reached only from bind after every lookup has succeeded, so no field can end up
   * null.
   */
  private FragmentOppBasicDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bEdit,
      @NonNull TextView textView110, @NonNull TextView tvApprovedMonthYear,
      @NonNull TextView tvApproverComment, @NonNull TextView tvBranchName,
      @NonNull TextView tvButtonLabel, @NonNull TextView tvCampaignName,
      @NonNull TextView tvConnectorName, @NonNull TextView tvCreatedDateTime,
      @NonNull TextView tvCsmName, @NonNull TextView tvLeadSource,
      @NonNull TextView tvLoanAccountNumber, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvOpportunityName, @NonNull TextView tvOpportunityNumber,
      @NonNull TextView tvStage) {
    this.rootView = rootView;
    this.bEdit = bEdit;
    this.textView110 = textView110;
    this.tvApprovedMonthYear = tvApprovedMonthYear;
    this.tvApproverComment = tvApproverComment;
    this.tvBranchName = tvBranchName;
    this.tvButtonLabel = tvButtonLabel;
    this.tvCampaignName = tvCampaignName;
    this.tvConnectorName = tvConnectorName;
    this.tvCreatedDateTime = tvCreatedDateTime;
    this.tvCsmName = tvCsmName;
    this.tvLeadSource = tvLeadSource;
    this.tvLoanAccountNumber = tvLoanAccountNumber;
    this.tvMobileNumber = tvMobileNumber;
    this.tvOpportunityName = tvOpportunityName;
    this.tvOpportunityNumber = tvOpportunityNumber;
    this.tvStage = tvStage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the root receives layout params only when it
   * is later added to a container.
   */
  @NonNull
  public static FragmentOppBasicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it;
   * otherwise parent serves only to create the root's layout params while inflating.
   */
  @NonNull
  public static FragmentOppBasicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_opp_basic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id keeps the most recently tried id, so that after a break the error path can name the view
   * that was missing.
   */
  @NonNull
  public static FragmentOppBasicDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null, so with both tvCsmName and tvStage
    // absent, only tvCsmName is reported.
    missingId: {
      id = R.id.bEdit;
      CardView bEdit = ViewBindings.findChildViewById(rootView, id);
      if (bEdit == null) {
        break missingId;
      }

      id = R.id.textView110;
      TextView textView110 = ViewBindings.findChildViewById(rootView, id);
      if (textView110 == null) {
        break missingId;
      }

      id = R.id.tvApprovedMonthYear;
      TextView tvApprovedMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovedMonthYear == null) {
        break missingId;
      }

      id = R.id.tvApproverComment;
      TextView tvApproverComment = ViewBindings.findChildViewById(rootView, id);
      if (tvApproverComment == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvButtonLabel;
      TextView tvButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonLabel == null) {
        break missingId;
      }

      id = R.id.tvCampaignName;
      TextView tvCampaignName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignName == null) {
        break missingId;
      }

      id = R.id.tvConnectorName;
      TextView tvConnectorName = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorName == null) {
        break missingId;
      }

      id = R.id.tvCreatedDateTime;
      TextView tvCreatedDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDateTime == null) {
        break missingId;
      }

      id = R.id.tvCsmName;
      TextView tvCsmName = ViewBindings.findChildViewById(rootView, id);
      if (tvCsmName == null) {
        break missingId;
      }

      id = R.id.tvLeadSource;
      TextView tvLeadSource = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadSource == null) {
        break missingId;
      }

      id = R.id.tvLoanAccountNumber;
      TextView tvLoanAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvOpportunityName;
      TextView tvOpportunityName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpportunityName == null) {
        break missingId;
      }

      id = R.id.tvOpportunityNumber;
      TextView tvOpportunityNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOpportunityNumber == null) {
        break missingId;
      }

      id = R.id.tvStage;
      TextView tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups are non-null; the cast applies to the same object
      // that bind was given.
      return new FragmentOppBasicDetailBinding((ConstraintLayout) rootView, bEdit, textView110,
          tvApprovedMonthYear, tvApproverComment, tvBranchName, tvButtonLabel, tvCampaignName,
          tvConnectorName, tvCreatedDateTime, tvCsmName, tvLeadSource, tvLoanAccountNumber,
          tvMobileNumber, tvOpportunityName, tvOpportunityNumber, tvStage);
    }
    // The failure is reported as a NullPointerException with the full resource name, for example
    // "com.dortavo.rmmanagement:id/tvStage".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and both inflate overloads, and no binding object is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
