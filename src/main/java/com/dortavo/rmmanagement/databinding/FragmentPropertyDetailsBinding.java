/*
 * Ties the inflated fragment_property_details layout, whose root is a CoordinatorLayout, to typed
 * fields for its app bar, collapsing toolbar, content container, navigation strip, option labels,
 * text fields and a ViewPager2. inflate creates the hierarchy and passes its root to bind, and
 * bind looks up each view by id before calling the private constructor. Every field in a built
 * instance is therefore non-null and fixed. If any lookup fails, no instance is created and a
 * NullPointerException naming the id is thrown.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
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
import com.dortavo.rmmanagement.R;

public final class FragmentPropertyDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the detail-one binding, no public field points back at this root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingTB;

  @NonNull
  public final ConstraintLayout contentLayoutContainer;

  @NonNull
  public final LinearLayout layoutDeclineReason;

  @NonNull
  public final HorizontalScrollView layoutSubModuleNavigation;

  @NonNull
  public final TextView optionModuleDetails;

  @NonNull
  public final TextView optionModuleTasks;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final TextView tvPropertyCode;

  @NonNull
  public final TextView tvPropertyName;

  @NonNull
  public final TextView tvShortName;

  @NonNull
  public final ViewPager2 vpPropertySubModule;

  /**
   * Only bind calls this, after every view has been found, so no field can be null.
   */
  private FragmentPropertyDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingTB,
      @NonNull ConstraintLayout contentLayoutContainer, @NonNull LinearLayout layoutDeclineReason,
      @NonNull HorizontalScrollView layoutSubModuleNavigation, @NonNull TextView optionModuleDetails,
      @NonNull TextView optionModuleTasks, @NonNull TextView tvProductType,
      @NonNull TextView tvPropertyCode, @NonNull TextView tvPropertyName,
      @NonNull TextView tvShortName, @NonNull ViewPager2 vpPropertySubModule) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingTB = collapsingTB;
    this.contentLayoutContainer = contentLayoutContainer;
    this.layoutDeclineReason = layoutDeclineReason;
    this.layoutSubModuleNavigation = layoutSubModuleNavigation;
    this.optionModuleDetails = optionModuleDetails;
    this.optionModuleTasks = optionModuleTasks;
    this.tvProductType = tvProductType;
    this.tvPropertyCode = tvPropertyCode;
    this.tvPropertyName = tvPropertyName;
    this.tvShortName = tvShortName;
    this.vpPropertySubModule = vpPropertySubModule;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params are produced for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the view handed to bind is the layout root; when asked, it is
    // attached to the parent on the next line.
    View root = inflater.inflate(R.layout.fragment_property_details, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropertyDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A break from here skips the return and falls to the throw, and id still names the view that
    // failed. With twelve lookups in a fixed order, the first absent id in that order is the only
    // one reported.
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

      id = R.id.optionModuleTasks;
      TextView optionModuleTasks = ViewBindings.findChildViewById(rootView, id);
      if (optionModuleTasks == null) {
        break missingId;
      }

      id = R.id.tvProductType;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      id = R.id.tvPropertyCode;
      TextView tvPropertyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyCode == null) {
        break missingId;
      }

      id = R.id.tvPropertyName;
      TextView tvPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyName == null) {
        break missingId;
      }

      id = R.id.tvShortName;
      TextView tvShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortName == null) {
        break missingId;
      }

      id = R.id.vpPropertySubModule;
      ViewPager2 vpPropertySubModule = ViewBindings.findChildViewById(rootView, id);
      if (vpPropertySubModule == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all twelve lookups succeed, so a
      // root of another type passes every id check and then throws ClassCastException.
      return new FragmentPropertyDetailsBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingTB, contentLayoutContainer, layoutDeclineReason, layoutSubModuleNavigation,
          optionModuleDetails, optionModuleTasks, tvProductType, tvPropertyCode, tvPropertyName,
          tvShortName, vpPropertySubModule);
    }
    // For a missing vpPropertySubModule the message ends in
    // "com.dortavo.rmmanagement:id/vpPropertySubModule".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any missing view; the resource name from the comment above is what tells the
    // views apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
