/*
 * Holds typed references to the views of the fragment_opportunity_detail layout, so callers reach
 * them without repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods, which hand the new view tree to bind, or passes an already inflated tree
 * straight to bind. bind resolves every required view in a fixed order. It then either builds the
 * immutable holder or throws an exception naming the first id it could not find.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dortavo.rmmanagement.R;

/**
 * All fields are final and set once by the private constructor, so an instance always reflects the
 * one view tree it was bound to; binding a new tree means calling bind again.
 */
public final class FragmentOpportunityDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingTB;

  @NonNull
  public final ConstraintLayout contentLayoutContainer;

  @NonNull
  public final FloatingActionButton fabOptionCall;

  @NonNull
  public final LinearLayout layoutDeclineReason;

  @NonNull
  public final HorizontalScrollView layoutSubModuleNavigation;

  @NonNull
  public final TextView optionModuleDetails;

  @NonNull
  public final TextView optionModuleDocs;

  @NonNull
  public final TextView optionModuleTasks;

  @NonNull
  public final TextView optionModuleVisit;

  /**
   * Not looked up by id: bind fills it with the root view itself cast to CoordinatorLayout, so
   * this field and getRoot return one object.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final ProgressBar pbCompletionPercentage;

  @NonNull
  public final TextView tvCompletionPercentage;

  @NonNull
  public final TextView tvDeclinedReason;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvOpportunityName;

  @NonNull
  public final TextView tvOpportunityStage;

  @NonNull
  public final TextView tvShortName;

  @NonNull
  public final ViewPager2 vpOpportunitySubModule;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentOpportunityDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingTB,
      @NonNull ConstraintLayout contentLayoutContainer,
      @NonNull FloatingActionButton fabOptionCall, @NonNull LinearLayout layoutDeclineReason,
      @NonNull HorizontalScrollView layoutSubModuleNavigation, @NonNull TextView optionModuleDetails,
      @NonNull TextView optionModuleDocs, @NonNull TextView optionModuleTasks,
      @NonNull TextView optionModuleVisit, @NonNull CoordinatorLayout parent,
      @NonNull ProgressBar pbCompletionPercentage, @NonNull TextView tvCompletionPercentage,
      @NonNull TextView tvDeclinedReason, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvOpportunityName, @NonNull TextView tvOpportunityStage,
      @NonNull TextView tvShortName, @NonNull ViewPager2 vpOpportunitySubModule) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingTB = collapsingTB;
    this.contentLayoutContainer = contentLayoutContainer;
    this.fabOptionCall = fabOptionCall;
    this.layoutDeclineReason = layoutDeclineReason;
    this.layoutSubModuleNavigation = layoutSubModuleNavigation;
    this.optionModuleDetails = optionModuleDetails;
    this.optionModuleDocs = optionModuleDocs;
    this.optionModuleTasks = optionModuleTasks;
    this.optionModuleVisit = optionModuleVisit;
    this.parent = parent;
    this.pbCompletionPercentage = pbCompletionPercentage;
    this.tvCompletionPercentage = tvCompletionPercentage;
    this.tvDeclinedReason = tvDeclinedReason;
    this.tvMobileNumber = tvMobileNumber;
    this.tvOpportunityName = tvOpportunityName;
    this.tvOpportunityStage = tvOpportunityStage;
    this.tvShortName = tvShortName;
    this.vpOpportunitySubModule = vpOpportunitySubModule;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpportunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpportunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even when attaching, so the inflater returns the layout's own
    // root rather than the parent; bind needs that root, and attaching is done separately by
    // addView.
    View root = inflater.inflate(R.layout.fragment_opportunity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpportunityDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block is the only way to reach the throw below; a full pass returns
    // from inside it.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingTB;
      CollapsingToolbarLayout collapsingTB = ViewBindings.findChildViewById(rootView, id);
      if (collapsingTB == null) {
        break missingId;
      }

      id = R.id.contentLayoutContainer;
      ConstraintLayout contentLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutContainer == null) {
        break missingId;
      }

      id = R.id.fabOptionCall;
      FloatingActionButton fabOptionCall = ViewBindings.findChildViewById(rootView, id);
      if (fabOptionCall == null) {
        break missingId;
      }

      id = R.id.layoutDeclineReason;
      LinearLayout layoutDeclineReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeclineReason == null) {
        break missingId;
      }

      id = R.id.layoutSubModuleNavigation;
      HorizontalScrollView layoutSubModuleNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubModuleNavigation == null) {
        break missingId;
      }

      id = R.id.optionModuleDetails;
      TextView optionModuleDetails = ViewBindings.findChildViewById(rootView, id);
      if (optionModuleDetails == null) {
        break missingId;
      }

      id = R.id.optionModuleDocs;
      TextView optionModuleDocs = ViewBindings.findChildViewById(rootView, id);
      if (optionModuleDocs == null) {
        break missingId;
      }

      id = R.id.optionModuleTasks;
      TextView optionModuleTasks = ViewBindings.findChildViewById(rootView, id);
      if (optionModuleTasks == null) {
        break missingId;
      }

      id = R.id.optionModuleVisit;
      TextView optionModuleVisit = ViewBindings.findChildViewById(rootView, id);
      if (optionModuleVisit == null) {
        break missingId;
      }

      // This is the root itself, cast rather than searched for; a root of any other type makes
      // this line throw ClassCastException before the later views are checked.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.pbCompletionPercentage;
      ProgressBar pbCompletionPercentage = ViewBindings.findChildViewById(rootView, id);
      if (pbCompletionPercentage == null) {
        break missingId;
      }

      id = R.id.tvCompletionPercentage;
      TextView tvCompletionPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionPercentage == null) {
        break missingId;
      }

      id = R.id.tvDeclinedReason;
      TextView tvDeclinedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclinedReason == null) {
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

      id = R.id.tvOpportunityStage;
      TextView tvOpportunityStage = ViewBindings.findChildViewById(rootView, id);
      if (tvOpportunityStage == null) {
        break missingId;
      }

      id = R.id.tvShortName;
      TextView tvShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortName == null) {
        break missingId;
      }

      id = R.id.vpOpportunitySubModule;
      ViewPager2 vpOpportunitySubModule = ViewBindings.findChildViewById(rootView, id);
      if (vpOpportunitySubModule == null) {
        break missingId;
      }

      // Every local passed here has been checked for null, which is what lets the fields carry
      // @NonNull.
      return new FragmentOpportunityDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingTB, contentLayoutContainer, fabOptionCall, layoutDeclineReason,
          layoutSubModuleNavigation, optionModuleDetails, optionModuleDocs, optionModuleTasks,
          optionModuleVisit, parent, pbCompletionPercentage, tvCompletionPercentage,
          tvDeclinedReason, tvMobileNumber, tvOpportunityName, tvOpportunityStage, tvShortName,
          vpOpportunitySubModule);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it is
    // computed only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException instead of as a null field, so a
    // mismatch between layout and binding fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
