/*
 * Binds the views of the fragment_loan_details layout to typed, final fields, so callers need no
 * lookups by id. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds each of 23 child views by id in a fixed order, then passes them with the root to the
 * private constructor. A binding is only returned with every field filled. The first view that is
 * absent or of an unexpected type ends bind with an exception instead. The object holds no other
 * state, and its fields never change after construction.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.dortavo.rmmanagement.R;

/**
 * Each instance is tied to one inflated view tree. A new tree, such as one inflated again after
 * the old view is destroyed, needs a new binding from inflate or bind.
 */
public final class FragmentLoanDetailsBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout, so the layout's top element must be that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is assigned exactly once in the constructor and is non-null, because
   * bind stops before construction when any lookup returns null.
   */
  @NonNull
  public final CardView cardBasicLoanDetails;

  @NonNull
  public final CardView cardViewSearch;

  @NonNull
  public final ConstraintLayout clRemark;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout cvBack;

  @NonNull
  public final EditText etSearchBox;

  @NonNull
  public final ExtendedFloatingActionButton fabNewRemark;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final ImageView optionSearch;

  @NonNull
  public final ConstraintLayout rlLoanDetails;

  @NonNull
  public final RecyclerView rvRemark;

  @NonNull
  public final TextView tvEmiAmount;

  @NonNull
  public final TextView tvInterestRate;

  @NonNull
  public final TextView tvLai;

  @NonNull
  public final TextView tvLeftTenure;

  @NonNull
  public final TextView tvLoanAccountNumber;

  @NonNull
  public final TextView tvLoanStatus;

  @NonNull
  public final TextView tvNoLoanFound;

  @NonNull
  public final TextView tvOpportunityName;

  @NonNull
  public final TextView tvProductDetails;

  /**
   * Declared as AppCompatTextView rather than TextView. The view with this id must be an
   * AppCompatTextView or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final TextView tvTotalTenure;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so bind is the only way to obtain an instance. Arguments arrive in the same order
   * bind looks the views up.
   */
  private FragmentLoanDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardBasicLoanDetails, @NonNull CardView cardViewSearch,
      @NonNull ConstraintLayout clRemark, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ConstraintLayout cvBack, @NonNull EditText etSearchBox,
      @NonNull ExtendedFloatingActionButton fabNewRemark, @NonNull LinearLayout llRemark,
      @NonNull ImageView optionSearch, @NonNull ConstraintLayout rlLoanDetails,
      @NonNull RecyclerView rvRemark, @NonNull TextView tvEmiAmount,
      @NonNull TextView tvInterestRate, @NonNull TextView tvLai, @NonNull TextView tvLeftTenure,
      @NonNull TextView tvLoanAccountNumber, @NonNull TextView tvLoanStatus,
      @NonNull TextView tvNoLoanFound, @NonNull TextView tvOpportunityName,
      @NonNull TextView tvProductDetails, @NonNull AppCompatTextView tvRemark,
      @NonNull TextView tvTotalTenure, @NonNull View view1) {
    this.rootView = rootView;
    this.cardBasicLoanDetails = cardBasicLoanDetails;
    this.cardViewSearch = cardViewSearch;
    this.clRemark = clRemark;
    this.constraintLayout7 = constraintLayout7;
    this.cvBack = cvBack;
    this.etSearchBox = etSearchBox;
    this.fabNewRemark = fabNewRemark;
    this.llRemark = llRemark;
    this.optionSearch = optionSearch;
    this.rlLoanDetails = rlLoanDetails;
    this.rvRemark = rvRemark;
    this.tvEmiAmount = tvEmiAmount;
    this.tvInterestRate = tvInterestRate;
    this.tvLai = tvLai;
    this.tvLeftTenure = tvLeftTenure;
    this.tvLoanAccountNumber = tvLoanAccountNumber;
    this.tvLoanStatus = tvLoanStatus;
    this.tvNoLoanFound = tvNoLoanFound;
    this.tvOpportunityName = tvOpportunityName;
    this.tvProductDetails = tvProductDetails;
    this.tvRemark = tvRemark;
    this.tvTotalTenure = tvTotalTenure;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object bind received, which is what a caller attaches to a container
    // or returns as a fragment's view.
    return rootView;
  }

  @NonNull
  public static FragmentLoanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only shapes the root's layout
    // parameters, and attaching is done separately so bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_loan_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Lookups run top to bottom, so when several views are missing, the error names the earliest
    // one. For example, if both etSearchBox and rvRemark are absent, the block exits at
    // etSearchBox and rvRemark is never searched.
    missingId: {
      id = R.id.cardBasicLoanDetails;
      // findChildViewById searches the views below rootView, not rootView itself. A null result is
      // the only way out of the block before construction.
      CardView cardBasicLoanDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardBasicLoanDetails == null) {
        break missingId;
      }

      id = R.id.cardViewSearch;
      CardView cardViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSearch == null) {
        break missingId;
      }

      id = R.id.clRemark;
      ConstraintLayout clRemark = ViewBindings.findChildViewById(rootView, id);
      if (clRemark == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.cvBack;
      ConstraintLayout cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.etSearchBox;
      EditText etSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBox == null) {
        break missingId;
      }

      id = R.id.fabNewRemark;
      ExtendedFloatingActionButton fabNewRemark = ViewBindings.findChildViewById(rootView, id);
      if (fabNewRemark == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.optionSearch;
      ImageView optionSearch = ViewBindings.findChildViewById(rootView, id);
      if (optionSearch == null) {
        break missingId;
      }

      id = R.id.rlLoanDetails;
      ConstraintLayout rlLoanDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlLoanDetails == null) {
        break missingId;
      }

      id = R.id.rvRemark;
      RecyclerView rvRemark = ViewBindings.findChildViewById(rootView, id);
      if (rvRemark == null) {
        break missingId;
      }

      id = R.id.tvEmiAmount;
      TextView tvEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiAmount == null) {
        break missingId;
      }

      id = R.id.tvInterestRate;
      TextView tvInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestRate == null) {
        break missingId;
      }

      id = R.id.tvLai;
      TextView tvLai = ViewBindings.findChildViewById(rootView, id);
      if (tvLai == null) {
        break missingId;
      }

      id = R.id.tvLeftTenure;
      TextView tvLeftTenure = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTenure == null) {
        break missingId;
      }

      id = R.id.tvLoanAccountNumber;
      TextView tvLoanAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvLoanStatus;
      TextView tvLoanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanStatus == null) {
        break missingId;
      }

      id = R.id.tvNoLoanFound;
      TextView tvNoLoanFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLoanFound == null) {
        break missingId;
      }

      id = R.id.tvOpportunityName;
      TextView tvOpportunityName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpportunityName == null) {
        break missingId;
      }

      id = R.id.tvProductDetails;
      TextView tvProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetails == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTotalTenure;
      TextView tvTotalTenure = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTenure == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentLoanDetailsBinding((ConstraintLayout) rootView, cardBasicLoanDetails,
          cardViewSearch, clRemark, constraintLayout7, cvBack, etSearchBox, fabNewRemark, llRemark,
          optionSearch, rlLoanDetails, rvRemark, tvEmiAmount, tvInterestRate, tvLai, tvLeftTenure,
          tvLoanAccountNumber, tvLoanStatus, tvNoLoanFound, tvOpportunityName, tvProductDetails,
          tvRemark, tvTotalTenure, view1);
    }
    // Runs only after a break, with id still holding the lookup that returned null.
    // getResourceName turns that integer into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, carrying the resource name, so the
    // failing id shows directly in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
