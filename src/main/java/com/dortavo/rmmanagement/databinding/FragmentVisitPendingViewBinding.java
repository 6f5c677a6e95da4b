/*
 * Binds the fragment_visit_pending_view layout: the Pdc switch and inputs, visit date, time and
 * result inputs, collected amount and remark, an attachment card, address, duration and distance
 * text views, a call button and a submit button. inflate builds the view tree and passes it to
 * bind. bind looks up each required view by ID in a fixed order and, only when all are found,
 * hands them to the private constructor. The binding then holds final references tied to that one
 * view tree for as long as it is kept.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.rmmanagement.R;

/**
 * Holds the views of the fragment_visit_pending_view layout, with a ConstraintLayout at the root.
 */
public final class FragmentVisitPendingViewBinding implements ViewBinding {
  /**
   * The same object as clVisitDetailPendingView, because bind fills both from the root it
   * receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial PdcSwitch;

  @NonNull
  public final LinearLayout anotherVisitDateTime;

  @NonNull
  public final MaterialButton bPendingSubmit;

  @NonNull
  public final ConstraintLayout clPdcDetail;

  /**
   * Not a descendant of the root but the root itself, since bind assigns it by casting rootView
   * instead of searching.
   */
  @NonNull
  public final ConstraintLayout clVisitDetailPendingView;

  @NonNull
  public final ImageView connectorPostAttachDelete;

  @NonNull
  public final MaterialCardView cvPostAttachContainer;

  @NonNull
  public final TextInputEditText etCollectedAmount;

  @NonNull
  public final TextInputEditText etPdcDate;

  @NonNull
  public final TextInputEditText etPdcNumber;

  @NonNull
  public final TextInputEditText etRemark;

  @NonNull
  public final TextInputEditText etVisitDate;

  /**
   * Unlike the other et fields this is an AutoCompleteTextView, so bind requires that class under
   * the etVisitResult ID.
   */
  @NonNull
  public final AutoCompleteTextView etVisitResult;

  @NonNull
  public final TextInputEditText etVisitTime;

  @NonNull
  public final FloatingActionButton fabCallCustomer;

  @NonNull
  public final ImageView ivConnectorPostAddAttachment;

  @NonNull
  public final ImageView ivVisitMode;

  @NonNull
  public final ImageView ivconnectorPostAttachment;

  @NonNull
  public final RelativeLayout rlNaviGoogleMap;

  @NonNull
  public final TextInputLayout tilCollectedAmount;

  @NonNull
  public final TextInputLayout tilPdcDate;

  @NonNull
  public final TextInputLayout tilPdcNumber;

  @NonNull
  public final TextInputLayout tilRemark;

  @NonNull
  public final TextInputLayout tilVisitDate;

  @NonNull
  public final TextInputLayout tilVisitResult;

  @NonNull
  public final TextInputLayout tilVisitTime;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvEndDestinationAddress;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvStartDestinationAddress;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTotolDistance;

  @NonNull
  public final TextView tvVisitDateTime;

  /**
   * Typed AppCompatTextView, as is tvVisitOwnerData, so a view of another class under these IDs
   * fails the cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvVisitOwner;

  @NonNull
  public final AppCompatTextView tvVisitOwnerData;

  @NonNull
  public final TextView tvVisitReason;

  @NonNull
  public final TextView tvVisitType;

  /**
   * Private, so instances come only from bind after every view has been found; the parameters
   * follow the field order and each is stored as given, with none allowed to be null.
   */
  private FragmentVisitPendingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial PdcSwitch, @NonNull LinearLayout anotherVisitDateTime,
      @NonNull MaterialButton bPendingSubmit, @NonNull ConstraintLayout clPdcDetail,
      @NonNull ConstraintLayout clVisitDetailPendingView,
      @NonNull ImageView connectorPostAttachDelete, @NonNull MaterialCardView cvPostAttachContainer,
      @NonNull TextInputEditText etCollectedAmount, @NonNull TextInputEditText etPdcDate,
      @NonNull TextInputEditText etPdcNumber, @NonNull TextInputEditText etRemark,
      @NonNull TextInputEditText etVisitDate, @NonNull AutoCompleteTextView etVisitResult,
      @NonNull TextInputEditText etVisitTime, @NonNull FloatingActionButton fabCallCustomer,
      @NonNull ImageView ivConnectorPostAddAttachment, @NonNull ImageView ivVisitMode,
      @NonNull ImageView ivconnectorPostAttachment, @NonNull RelativeLayout rlNaviGoogleMap,
      @NonNull TextInputLayout tilCollectedAmount, @NonNull TextInputLayout tilPdcDate,
      @NonNull TextInputLayout tilPdcNumber, @NonNull TextInputLayout tilRemark,
      @NonNull TextInputLayout tilVisitDate, @NonNull TextInputLayout tilVisitResult,
      @NonNull TextInputLayout tilVisitTime, @NonNull TextView tvCustomerName,
      @NonNull TextView tvEndDestinationAddress, @NonNull TextView tvMode,
      @NonNull TextView tvStartDestinationAddress, @NonNull TextView tvTotalDuration,
      @NonNull TextView tvTotolDistance, @NonNull TextView tvVisitDateTime,
      @NonNull AppCompatTextView tvVisitOwner, @NonNull AppCompatTextView tvVisitOwnerData,
      @NonNull TextView tvVisitReason, @NonNull TextView tvVisitType) {
    this.rootView = rootView;
    this.PdcSwitch = PdcSwitch;
    this.anotherVisitDateTime = anotherVisitDateTime;
    this.bPendingSubmit = bPendingSubmit;
    this.clPdcDetail = clPdcDetail;
    this.clVisitDetailPendingView = clVisitDetailPendingView;
    this.connectorPostAttachDelete = connectorPostAttachDelete;
    this.cvPostAttachContainer = cvPostAttachContainer;
    this.etCollectedAmount = etCollectedAmount;
    this.etPdcDate = etPdcDate;
    this.etPdcNumber = etPdcNumber;
    this.etRemark = etRemark;
    this.etVisitDate = etVisitDate;
    this.etVisitResult = etVisitResult;
    this.etVisitTime = etVisitTime;
    this.fabCallCustomer = fabCallCustomer;
    this.ivConnectorPostAddAttachment = ivConnectorPostAddAttachment;
    this.ivVisitMode = ivVisitMode;
    this.ivconnectorPostAttachment = ivconnectorPostAttachment;
    this.rlNaviGoogleMap = rlNaviGoogleMap;
    this.tilCollectedAmount = tilCollectedAmount;
    this.tilPdcDate = tilPdcDate;
    this.tilPdcNumber = tilPdcNumber;
    this.tilRemark = tilRemark;
    this.tilVisitDate = tilVisitDate;
    this.tilVisitResult = tilVisitResult;
    this.tilVisitTime = tilVisitTime;
    this.tvCustomerName = tvCustomerName;
    this.tvEndDestinationAddress = tvEndDestinationAddress;
    this.tvMode = tvMode;
    this.tvStartDestinationAddress = tvStartDestinationAddress;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotolDistance = tvTotolDistance;
    this.tvVisitDateTime = tvVisitDateTime;
    this.tvVisitOwner = tvVisitOwner;
    this.tvVisitOwnerData = tvVisitOwnerData;
    this.tvVisitReason = tvVisitReason;
    this.tvVisitType = tvVisitType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is the view to display.
    return rootView;
  }

  @NonNull
  public static FragmentVisitPendingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitPendingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, not the parent; the parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_visit_pending_view, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitPendingViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw below can still read the last ID tried.
    int id;
    // A lookup that fails breaks out of this block to the throw, skipping the constructor. Only
    // the first missing view in this order is reported, even if several are absent.
    missingId: {
      id = R.id.PdcSwitch;
      // findChildViewById searches the subtrees of the root's children, not the root itself.
      // Assigning to a typed local throws ClassCastException if the view under this ID has another
      // class.
      SwitchMaterial PdcSwitch = ViewBindings.findChildViewById(rootView, id);
      if (PdcSwitch == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup, so after any break id holds the ID of the view
      // just searched for.
      id = R.id.anotherVisitDateTime;
      LinearLayout anotherVisitDateTime = ViewBindings.findChildViewById(rootView, id);
      if (anotherVisitDateTime == null) {
        break missingId;
      }

      id = R.id.bPendingSubmit;
      MaterialButton bPendingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bPendingSubmit == null) {
        break missingId;
      }

      id = R.id.clPdcDetail;
      ConstraintLayout clPdcDetail = ViewBindings.findChildViewById(rootView, id);
      if (clPdcDetail == null) {
        break missingId;
      }

      // Taken by casting the root instead of searching, so no null check applies. rootView must be
      // a ConstraintLayout, or this cast throws before any later lookup runs.
      ConstraintLayout clVisitDetailPendingView = (ConstraintLayout) rootView;

      id = R.id.connectorPostAttachDelete;
      ImageView connectorPostAttachDelete = ViewBindings.findChildViewById(rootView, id);
      if (connectorPostAttachDelete == null) {
        break missingId;
      }

      id = R.id.cvPostAttachContainer;
      MaterialCardView cvPostAttachContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvPostAttachContainer == null) {
        break missingId;
      }

      id = R.id.etCollectedAmount;
      TextInputEditText etCollectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (etCollectedAmount == null) {
        break missingId;
      }

      id = R.id.etPdcDate;
      TextInputEditText etPdcDate = ViewBindings.findChildViewById(rootView, id);
      if (etPdcDate == null) {
        break missingId;
      }

      id = R.id.etPdcNumber;
      TextInputEditText etPdcNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPdcNumber == null) {
        break missingId;
      }

      id = R.id.etRemark;
      TextInputEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etVisitDate;
      TextInputEditText etVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (etVisitDate == null) {
        break missingId;
      }

      id = R.id.etVisitResult;
      // Requires an AutoCompleteTextView under etVisitResult; a TextInputEditText there would fail
      // the cast even though the ID exists.
      AutoCompleteTextView etVisitResult = ViewBindings.findChildViewById(rootView, id);
      if (etVisitResult == null) {
        break missingId;
      }

      id = R.id.etVisitTime;
      TextInputEditText etVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (etVisitTime == null) {
        break missingId;
      }

      id = R.id.fabCallCustomer;
      FloatingActionButton fabCallCustomer = ViewBindings.findChildViewById(rootView, id);
      if (fabCallCustomer == null) {
        break missingId;
      }

      id = R.id.ivConnectorPostAddAttachment;
      ImageView ivConnectorPostAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectorPostAddAttachment == null) {
        break missingId;
      }

      id = R.id.ivVisitMode;
      ImageView ivVisitMode = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitMode == null) {
        break missingId;
      }

      id = R.id.ivconnectorPostAttachment;
      ImageView ivconnectorPostAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivconnectorPostAttachment == null) {
        break missingId;
      }

      id = R.id.rlNaviGoogleMap;
      RelativeLayout rlNaviGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (rlNaviGoogleMap == null) {
        break missingId;
      }

      // The til lookups are checked on their own, apart from the et views above; finding an input
      // field does not stand in for finding its TextInputLayout.
      id = R.id.tilCollectedAmount;
      TextInputLayout tilCollectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilCollectedAmount == null) {
        break missingId;
      }

      id = R.id.tilPdcDate;
      TextInputLayout tilPdcDate = ViewBindings.findChildViewById(rootView, id);
      if (tilPdcDate == null) {
        break missingId;
      }

      id = R.id.tilPdcNumber;
      TextInputLayout tilPdcNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPdcNumber == null) {
        break missingId;
      }

      id = R.id.tilRemark;
      TextInputLayout tilRemark = ViewBindings.findChildViewById(rootView, id);
      if (tilRemark == null) {
        break missingId;
      }

      id = R.id.tilVisitDate;
      TextInputLayout tilVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (tilVisitDate == null) {
        break missingId;
      }

      id = R.id.tilVisitResult;
      TextInputLayout tilVisitResult = ViewBindings.findChildViewById(rootView, id);
      if (tilVisitResult == null) {
        break missingId;
      }

      id = R.id.tilVisitTime;
      TextInputLayout tilVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tilVisitTime == null) {
        break missingId;
      }

      // The remaining views are text displays, but each is still required: a layout variant
      // without any one of them cannot be bound here.
      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvEndDestinationAddress;
      TextView tvEndDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvStartDestinationAddress;
      TextView tvStartDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvTotolDistance;
      TextView tvTotolDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotolDistance == null) {
        break missingId;
      }

      id = R.id.tvVisitDateTime;
      TextView tvVisitDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitDateTime == null) {
        break missingId;
      }

      id = R.id.tvVisitOwner;
      // Requires AppCompatTextView under this ID; a plain TextView is not a subclass of it and
      // would fail the cast.
      AppCompatTextView tvVisitOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitOwner == null) {
        break missingId;
      }

      id = R.id.tvVisitOwnerData;
      AppCompatTextView tvVisitOwnerData = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitOwnerData == null) {
        break missingId;
      }

      id = R.id.tvVisitReason;
      TextView tvVisitReason = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitReason == null) {
        break missingId;
      }

      // The last lookup; if only tvVisitType is absent, the error names it even though every
      // earlier view was found.
      id = R.id.tvVisitType;
      TextView tvVisitType = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitType == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so no field is null. The arguments must
      // stay in the constructor's parameter order, because many share a type and a swap would
      // still compile.
      return new FragmentVisitPendingViewBinding((ConstraintLayout) rootView, PdcSwitch,
          anotherVisitDateTime, bPendingSubmit, clPdcDetail, clVisitDetailPendingView,
          connectorPostAttachDelete, cvPostAttachContainer, etCollectedAmount, etPdcDate,
          etPdcNumber, etRemark, etVisitDate, etVisitResult, etVisitTime, fabCallCustomer,
          ivConnectorPostAddAttachment, ivVisitMode, ivconnectorPostAttachment, rlNaviGoogleMap,
          tilCollectedAmount, tilPdcDate, tilPdcNumber, tilRemark, tilVisitDate, tilVisitResult,
          tilVisitTime, tvCustomerName, tvEndDestinationAddress, tvMode, tvStartDestinationAddress,
          tvTotalDuration, tvTotolDistance, tvVisitDateTime, tvVisitOwner, tvVisitOwnerData,
          tvVisitReason, tvVisitType);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces while binding, in inflate or bind, rather than later when a field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
