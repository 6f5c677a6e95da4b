/*
 * Wraps the fragment_collection_detail layout in a typed holder that keeps one final reference for
 * each required view. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated view straight to bind. bind resolves every
 * child by its resource ID in a fixed order and calls the private constructor only when all of
 * them are found, so an instance never holds a null view. A layout lacking any of these IDs makes
 * bind throw a NullPointerException that names the first absent ID.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dortavo.rmmanagement.R;

/**
 * Instances cannot change: every field is final and assigned once in the constructor, so a binding
 * stays tied to the one view tree it was built from.
 */
public final class FragmentCollectionDetailBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDetail;

  @NonNull
  public final MaterialButton buttonRemark;

  @NonNull
  public final MaterialButton buttonVisit;

  @NonNull
  public final ConstraintLayout clAddressDetails;

  @NonNull
  public final ConstraintLayout clCollectionDetails;

  @NonNull
  public final ConstraintLayout clConnetorCode;

  @NonNull
  public final ConstraintLayout clDebitAmount;

  @NonNull
  public final ConstraintLayout clDueDate;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clLai;

  @NonNull
  public final ConstraintLayout clRemainingAmount;

  @NonNull
  public final ConstraintLayout clRemark;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clVisit;

  @NonNull
  public final ConstraintLayout clbranch;

  /**
   * Holds the same object as rootView, because bind takes it from the root rather than searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout collectionDetailParentView;

  /**
   * The three extended FABs and optionCall are required like every other view here, so bind fails
   * if the layout lacks any of them.
   */
  @NonNull
  public final ExtendedFloatingActionButton fabNewRemark;

  @NonNull
  public final ExtendedFloatingActionButton fabNewVisit;

  @NonNull
  public final ExtendedFloatingActionButton fabPaymentLink;

  @NonNull
  public final FloatingActionButton optionCall;

  /**
   * Both RecyclerViews are bound as bare references; no adapter or layout manager is set in this
   * class, so they show nothing until a caller sets them.
   */
  @NonNull
  public final RecyclerView rvRemark;

  @NonNull
  public final RecyclerView rvVisitList;

  @NonNull
  public final MaterialButtonToggleGroup selectionToggleButtons;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView311;

  @NonNull
  public final TextView textView3111;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView677;

  @NonNull
  public final TextView textView6777;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final TextView tvAddMonthBegining;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvCollectionName;

  @NonNull
  public final TextView tvCollectionStatus;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvHLDebitAmount;

  @NonNull
  public final TextView tvLai;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view with this ID must be an
   * AppCompatTextView or bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvMobilePhone;

  @NonNull
  public final AppCompatTextView tvNoDataFound;

  @NonNull
  public final TextView tvOpportunityName;

  @NonNull
  public final TextView tvRemainingAmount;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been checked for null. Arguments are positional and many share a type, so swapping two
   * of the same type here or at the call in bind would still compile but bind the wrong views.
   */
  private FragmentCollectionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDetail, @NonNull MaterialButton buttonRemark,
      @NonNull MaterialButton buttonVisit, @NonNull ConstraintLayout clAddressDetails,
      @NonNull ConstraintLayout clCollectionDetails, @NonNull ConstraintLayout clConnetorCode,
      @NonNull ConstraintLayout clDebitAmount, @NonNull ConstraintLayout clDueDate,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clLai,
      @NonNull ConstraintLayout clRemainingAmount, @NonNull ConstraintLayout clRemark,
      @NonNull ConstraintLayout clStatus, @NonNull ConstraintLayout clVisit,
      @NonNull ConstraintLayout clbranch, @NonNull ConstraintLayout collectionDetailParentView,
      @NonNull ExtendedFloatingActionButton fabNewRemark,
      @NonNull ExtendedFloatingActionButton fabNewVisit,
      @NonNull ExtendedFloatingActionButton fabPaymentLink,
      @NonNull FloatingActionButton optionCall, @NonNull RecyclerView rvRemark,
      @NonNull RecyclerView rvVisitList,
      @NonNull MaterialButtonToggleGroup selectionToggleButtons,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView,
      @NonNull TextView textView31, @NonNull TextView textView311, @NonNull TextView textView3111,
      @NonNull TextView textView4, @NonNull TextView textView67, @NonNull TextView textView677,
      @NonNull TextView textView6777, @NonNull TextView textViewEmpty,
      @NonNull TextView tvAddMonthBegining, @NonNull TextView tvAddress, @NonNull TextView tvBranch,
      @NonNull TextView tvCollectionName, @NonNull TextView tvCollectionStatus,
      @NonNull TextView tvDueDate, @NonNull TextView tvHLDebitAmount, @NonNull TextView tvLai,
      @NonNull AppCompatTextView tvMobilePhone, @NonNull AppCompatTextView tvNoDataFound,
      @NonNull TextView tvOpportunityName, @NonNull TextView tvRemainingAmount) {
    // Plain field copies with no checks; null-safety rests entirely on bind.
    this.rootView = rootView;
    this.buttonDetail = buttonDetail;
    this.buttonRemark = buttonRemark;
    this.buttonVisit = buttonVisit;
    this.clAddressDetails = clAddressDetails;
    this.clCollectionDetails = clCollectionDetails;
    this.clConnetorCode = clConnetorCode;
    this.clDebitAmount = clDebitAmount;
    this.clDueDate = clDueDate;
    this.clEmpty = clEmpty;
    this.clLai = clLai;
    this.clRemainingAmount = clRemainingAmount;
    this.clRemark = clRemark;
    this.clStatus = clStatus;
    this.clVisit = clVisit;
    this.clbranch = clbranch;
    this.collectionDetailParentView = collectionDetailParentView;
    this.fabNewRemark = fabNewRemark;
    this.fabNewVisit = fabNewVisit;
    this.fabPaymentLink = fabPaymentLink;
    this.optionCall = optionCall;
    this.rvRemark = rvRemark;
    this.rvVisitList = rvVisitList;
    this.selectionToggleButtons = selectionToggleButtons;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView = textView;
    this.textView31 = textView31;
    this.textView311 = textView311;
    this.textView3111 = textView3111;
    this.textView4 = textView4;
    this.textView67 = textView67;
    this.textView677 = textView677;
    this.textView6777 = textView6777;
    this.textViewEmpty = textViewEmpty;
    this.tvAddMonthBegining = tvAddMonthBegining;
    this.tvAddress = tvAddress;
    this.tvBranch = tvBranch;
    this.tvCollectionName = tvCollectionName;
    this.tvCollectionStatus = tvCollectionStatus;
    this.tvDueDate = tvDueDate;
    this.tvHLDebitAmount = tvHLDebitAmount;
    this.tvLai = tvLai;
    this.tvMobilePhone = tvMobilePhone;
    this.tvNoDataFound = tvNoDataFound;
    this.tvOpportunityName = tvOpportunityName;
    this.tvRemainingAmount = tvRemainingAmount;
  }

  /**
   * Returns the layout's top-level ConstraintLayout; the same object is also reachable as
   * collectionDetailParentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes have no container
   * to produce layout parameters from.
   */
  @NonNull
  public static FragmentCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still handed to the inflater so that it can build layout parameters for the
   * root. When attachToParent is true the parent must not be null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // the parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_collection_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a layout missing a view throws only after its root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Builds a binding from a view that is already inflated; rootView must be a ConstraintLayout or
   * the casts below throw a ClassCastException.
   */
  @NonNull
  public static FragmentCollectionDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the lookup.
    int id;
    // The labelled block turns each failed lookup into a jump past the success return. id is
    // updated before every lookup so that after a break it still holds the ID that was not found.
    // For example, if buttonDetail and buttonRemark are found but buttonVisit is not, the break
    // leaves id equal to R.id.buttonVisit and the exception names that view.
    missingId: {
      id = R.id.buttonDetail;
      // findChildViewById searches only the root's descendants, not the root itself, and returns
      // null when nothing matches. Its result type is inferred from the variable, so a view of
      // another class raises a ClassCastException here rather than returning null.
      MaterialButton buttonDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetail == null) {
        break missingId;
      }

      id = R.id.buttonRemark;
      MaterialButton buttonRemark = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemark == null) {
        break missingId;
      }

      id = R.id.buttonVisit;
      MaterialButton buttonVisit = ViewBindings.findChildViewById(rootView, id);
      if (buttonVisit == null) {
        break missingId;
      }

      id = R.id.clAddressDetails;
      ConstraintLayout clAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (clAddressDetails == null) {
        break missingId;
      }

      id = R.id.clCollectionDetails;
      ConstraintLayout clCollectionDetails = ViewBindings.findChildViewById(rootView, id);
      if (clCollectionDetails == null) {
        break missingId;
      }

      id = R.id.clConnetorCode;
      ConstraintLayout clConnetorCode = ViewBindings.findChildViewById(rootView, id);
      if (clConnetorCode == null) {
        break missingId;
      }

      id = R.id.clDebitAmount;
      ConstraintLayout clDebitAmount = ViewBindings.findChildViewById(rootView, id);
      if (clDebitAmount == null) {
        break missingId;
      }

      id = R.id.clDueDate;
      ConstraintLayout clDueDate = ViewBindings.findChildViewById(rootView, id);
      if (clDueDate == null) {
        break missingId;
      }

      id = R.id.clEmpty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.clLai;
      ConstraintLayout clLai = ViewBindings.findChildViewById(rootView, id);
      if (clLai == null) {
        break missingId;
      }

      id = R.id.clRemainingAmount;
      ConstraintLayout clRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (clRemainingAmount == null) {
        break missingId;
      }

      id = R.id.clRemark;
      ConstraintLayout clRemark = ViewBindings.findChildViewById(rootView, id);
      if (clRemark == null) {
        break missingId;
      }

      id = R.id.clStatus;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.clVisit;
      ConstraintLayout clVisit = ViewBindings.findChildViewById(rootView, id);
      if (clVisit == null) {
        break missingId;
      }

      id = R.id.clbranch;
      ConstraintLayout clbranch = ViewBindings.findChildViewById(rootView, id);
      if (clbranch == null) {
        break missingId;
      }

      // There is no lookup here because this is the root view itself, which findChildViewById
      // would not find since its search skips the root.
      ConstraintLayout collectionDetailParentView = (ConstraintLayout) rootView;

      id = R.id.fabNewRemark;
      ExtendedFloatingActionButton fabNewRemark = ViewBindings.findChildViewById(rootView, id);
      if (fabNewRemark == null) {
        break missingId;
      }

      id = R.id.fabNewVisit;
      ExtendedFloatingActionButton fabNewVisit = ViewBindings.findChildViewById(rootView, id);
      if (fabNewVisit == null) {
        break missingId;
      }

      id = R.id.fabPaymentLink;
      ExtendedFloatingActionButton fabPaymentLink = ViewBindings.findChildViewById(rootView, id);
      if (fabPaymentLink == null) {
        break missingId;
      }

      id = R.id.optionCall;
      FloatingActionButton optionCall = ViewBindings.findChildViewById(rootView, id);
      if (optionCall == null) {
        break missingId;
      }

      id = R.id.rvRemark;
      RecyclerView rvRemark = ViewBindings.findChildViewById(rootView, id);
      if (rvRemark == null) {
        break missingId;
      }

      id = R.id.rvVisitList;
      RecyclerView rvVisitList = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitList == null) {
        break missingId;
      }

      // Lookups follow the constructor's parameter order, so when several views are missing, only
      // the one listed first is reported.
      id = R.id.selectionToggleButtons;
      MaterialButtonToggleGroup selectionToggleButtons = ViewBindings.findChildViewById(rootView, id);
      if (selectionToggleButtons == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // IDs with number suffixes such as textView31 are bound exactly like the named ones; nothing
      // in this class depends on the number.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView311;
      TextView textView311 = ViewBindings.findChildViewById(rootView, id);
      if (textView311 == null) {
        break missingId;
      }

      id = R.id.textView3111;
      TextView textView3111 = ViewBindings.findChildViewById(rootView, id);
      if (textView3111 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textView677;
      TextView textView677 = ViewBindings.findChildViewById(rootView, id);
      if (textView677 == null) {
        break missingId;
      }

      id = R.id.textView6777;
      TextView textView6777 = ViewBindings.findChildViewById(rootView, id);
      if (textView6777 == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      id = R.id.tvAddMonthBegining;
      TextView tvAddMonthBegining = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMonthBegining == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvCollectionName;
      TextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionName == null) {
        break missingId;
      }

      id = R.id.tvCollectionStatus;
      TextView tvCollectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionStatus == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvHLDebitAmount;
      TextView tvHLDebitAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvHLDebitAmount == null) {
        break missingId;
      }

      id = R.id.tvLai;
      TextView tvLai = ViewBindings.findChildViewById(rootView, id);
      if (tvLai == null) {
        break missingId;
      }

      // Unlike the TextView lookups around it, this assignment requires an AppCompatTextView.
      id = R.id.tvMobilePhone;
      AppCompatTextView tvMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhone == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      AppCompatTextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      id = R.id.tvOpportunityName;
      TextView tvOpportunityName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpportunityName == null) {
        break missingId;
      }

      id = R.id.tvRemainingAmount;
      TextView tvRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingAmount == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded; rootView is passed twice, once as the
      // root and once as collectionDetailParentView.
      return new FragmentCollectionDetailBinding((ConstraintLayout) rootView, buttonDetail,
          buttonRemark, buttonVisit, clAddressDetails, clCollectionDetails, clConnetorCode,
          clDebitAmount, clDueDate, clEmpty, clLai, clRemainingAmount, clRemark, clStatus, clVisit,
          clbranch, collectionDetailParentView, fabNewRemark, fabNewVisit, fabPaymentLink, optionCall,
          rvRemark, rvVisitList, selectionToggleButtons, swipeRefreshLayout, textView, textView31,
          textView311, textView3111, textView4, textView67, textView677, textView6777, textViewEmpty,
          tvAddMonthBegining, tvAddress, tvBranch, tvCollectionName, tvCollectionStatus, tvDueDate,
          tvHLDebitAmount, tvLai, tvMobilePhone, tvNoDataFound, tvOpportunityName, tvRemainingAmount);
    }
    // Runs only after a break; getResourceName turns the integer ID into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the guarantee that no binding is ever returned with a null field, since
    // every field is declared NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
