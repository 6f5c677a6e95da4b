/*
 * Binds the fragment_home layout, whose ConstraintLayout root holds eighteen TextViews exposed as
 * option fields. The inflate overloads create the tree, optionally add it to a parent, and pass it
 * to bind. bind looks the eighteen ids up one after another and returns a binding only when all of
 * them are found; otherwise it throws a NullPointerException naming the first absent id. Callers
 * keep the binding and read its fields, none of which change after construction.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

/**
 * Every field is final and set exactly once, by the private constructor.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView optionBranch;

  @NonNull
  public final TextView optionCalculator;

  @NonNull
  public final TextView optionCreateLead;

  @NonNull
  public final TextView optionCreateNewJourney;

  @NonNull
  public final TextView optionCustomerReceipt;

  @NonNull
  public final TextView optionFailedReceipts;

  @NonNull
  public final TextView optionLoan;

  @NonNull
  public final TextView optionLogout;

  @NonNull
  public final TextView optionMyCalls;

  @NonNull
  public final TextView optionMyCollections;

  @NonNull
  public final TextView optionMyConnectors;

  @NonNull
  public final TextView optionMyLeads;

  @NonNull
  public final TextView optionMyOpportunities;

  @NonNull
  public final TextView optionMyPayments;

  @NonNull
  public final TextView optionMyProperty;

  @NonNull
  public final TextView optionMyVisits;

  @NonNull
  public final TextView optionPayment;

  @NonNull
  public final TextView optionProfile;

  /**
   * The argument order matches the field and lookup order in bind. All the views share one type,
   * so swapping two TextView parameters would still compile but would bind the wrong views.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView optionBranch, @NonNull TextView optionCalculator, @NonNull TextView optionCreateLead, @NonNull TextView optionCreateNewJourney, @NonNull TextView optionCustomerReceipt, @NonNull TextView optionFailedReceipts, @NonNull TextView optionLoan, @NonNull TextView optionLogout, @NonNull TextView optionMyCalls, @NonNull TextView optionMyCollections, @NonNull TextView optionMyConnectors, @NonNull TextView optionMyLeads, @NonNull TextView optionMyOpportunities, @NonNull TextView optionMyPayments, @NonNull TextView optionMyProperty, @NonNull TextView optionMyVisits, @NonNull TextView optionPayment, @NonNull TextView optionProfile) {
    this.rootView = rootView;
    this.optionBranch = optionBranch;
    this.optionCalculator = optionCalculator;
    this.optionCreateLead = optionCreateLead;
    this.optionCreateNewJourney = optionCreateNewJourney;
    this.optionCustomerReceipt = optionCustomerReceipt;
    this.optionFailedReceipts = optionFailedReceipts;
    this.optionLoan = optionLoan;
    this.optionLogout = optionLogout;
    this.optionMyCalls = optionMyCalls;
    this.optionMyCollections = optionMyCollections;
    this.optionMyConnectors = optionMyConnectors;
    this.optionMyLeads = optionMyLeads;
    this.optionMyOpportunities = optionMyOpportunities;
    this.optionMyPayments = optionMyPayments;
    this.optionMyProperty = optionMyProperty;
    this.optionMyVisits = optionMyVisits;
    this.optionPayment = optionPayment;
    this.optionProfile = optionProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from one and nothing is attached, so the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the branch below; inflating with true as well would attach the
    // root here and then again there.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in alphabetical field order and stop at the first failure. If optionLoan and
      // optionProfile are both absent, id is left at R.id.optionLoan, the error names optionLoan,
      // and the eleven lookups after it are skipped.
      id = R.id.optionBranch;
      // The result is cast by the assignment, so if a view of another class has this id,
      // ClassCastException is thrown instead of breaking out.
      TextView optionBranch = ViewBindings.findChildViewById(rootView, id);
      if (optionBranch == null) {
        break missingId;
      }

      id = R.id.optionCalculator;
      TextView optionCalculator = ViewBindings.findChildViewById(rootView, id);
      if (optionCalculator == null) {
        break missingId;
      }

      id = R.id.optionCreateLead;
      TextView optionCreateLead = ViewBindings.findChildViewById(rootView, id);
      if (optionCreateLead == null) {
        break missingId;
      }

      id = R.id.optionCreateNewJourney;
      TextView optionCreateNewJourney = ViewBindings.findChildViewById(rootView, id);
      if (optionCreateNewJourney == null) {
        break missingId;
      }

      id = R.id.optionCustomerReceipt;
      TextView optionCustomerReceipt = ViewBindings.findChildViewById(rootView, id);
      if (optionCustomerReceipt == null) {
        break missingId;
      }

      id = R.id.optionFailedReceipts;
      TextView optionFailedReceipts = ViewBindings.findChildViewById(rootView, id);
      if (optionFailedReceipts == null) {
        break missingId;
      }

      id = R.id.optionLoan;
      TextView optionLoan = ViewBindings.findChildViewById(rootView, id);
      if (optionLoan == null) {
        break missingId;
      }

      id = R.id.optionLogout;
      TextView optionLogout = ViewBindings.findChildViewById(rootView, id);
      if (optionLogout == null) {
        break missingId;
      }

      id = R.id.optionMyCalls;
      TextView optionMyCalls = ViewBindings.findChildViewById(rootView, id);
      if (optionMyCalls == null) {
        break missingId;
      }

      id = R.id.optionMyCollections;
      TextView optionMyCollections = ViewBindings.findChildViewById(rootView, id);
      if (optionMyCollections == null) {
        break missingId;
      }

      id = R.id.optionMyConnectors;
      TextView optionMyConnectors = ViewBindings.findChildViewById(rootView, id);
      if (optionMyConnectors == null) {
        break missingId;
      }

      id = R.id.optionMyLeads;
      TextView optionMyLeads = ViewBindings.findChildViewById(rootView, id);
      if (optionMyLeads == null) {
        break missingId;
      }

      id = R.id.optionMyOpportunities;
      TextView optionMyOpportunities = ViewBindings.findChildViewById(rootView, id);
      if (optionMyOpportunities == null) {
        break missingId;
      }

      id = R.id.optionMyPayments;
      TextView optionMyPayments = ViewBindings.findChildViewById(rootView, id);
      if (optionMyPayments == null) {
        break missingId;
      }

      id = R.id.optionMyProperty;
      TextView optionMyProperty = ViewBindings.findChildViewById(rootView, id);
      if (optionMyProperty == null) {
        break missingId;
      }

      id = R.id.optionMyVisits;
      TextView optionMyVisits = ViewBindings.findChildViewById(rootView, id);
      if (optionMyVisits == null) {
        break missingId;
      }

      id = R.id.optionPayment;
      TextView optionPayment = ViewBindings.findChildViewById(rootView, id);
      if (optionPayment == null) {
        break missingId;
      }

      id = R.id.optionProfile;
      TextView optionProfile = ViewBindings.findChildViewById(rootView, id);
      if (optionProfile == null) {
        break missingId;
      }

      // This is reached only after all eighteen lookups succeed; the root cast needs a
      // ConstraintLayout at the top of the layout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, optionBranch, optionCalculator, optionCreateLead, optionCreateNewJourney, optionCustomerReceipt, optionFailedReceipts, optionLoan, optionLogout, optionMyCalls, optionMyCollections, optionMyConnectors, optionMyLeads, optionMyOpportunities, optionMyPayments, optionMyProperty, optionMyVisits, optionPayment, optionProfile);
    }
    // getResourceName converts the int id into a package:id/name string, so the message reads like
    // ...:id/optionLoan rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException signals a layout that lacks a required view; callers see it from
    // inflate as well as from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
