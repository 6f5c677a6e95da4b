/*
 * Binds the visit dashboard layout into one typed holder. inflate expands
 * R.layout.fragment_visit_dashboard, optionally adds it to a parent, and passes the root to bind.
 * bind resolves fifteen required descendants in a fixed order, from the list, cards and progress
 * indicators to five text views. It returns a holder only when every one exists, and otherwise
 * throws with the name of the first missing id. All references are final and set once in the
 * private constructor, and bind is the only caller of that constructor, so a holder never carries
 * a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dortavo.rmmanagement.R;

public final class FragmentVisitDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView VisitDashboardRecyclerView;

  @NonNull
  public final ConstraintLayout clDashboardView;

  @NonNull
  public final MaterialCardView cvInternet;

  /**
   * divider is typed as a plain View, so callers get only View methods without a cast, and bind
   * accepts any view that carries this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ExtendedFloatingActionButton fabNewVisit;

  @NonNull
  public final ImageView ivDashboard;

  @NonNull
  public final ImageView ivSyncVisit;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CircularProgressIndicator syncProgress;

  @NonNull
  public final AppCompatTextView tvProcessVisitSync;

  @NonNull
  public final AppCompatTextView tvTapOnSync;

  @NonNull
  public final AppCompatTextView tvViewOfName;

  @NonNull
  public final AppCompatTextView tvVisitDateTime;

  @NonNull
  public final AppCompatTextView tvVisitsPendingToSync;

  /**
   * Parameter order matches the field order and the order of the lookups in bind. Keeping the
   * three in step matters because the compiler catches a swapped argument only where the types
   * differ, and it cannot tell the five AppCompatTextView arguments apart.
   */
  private FragmentVisitDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView VisitDashboardRecyclerView,
      @NonNull ConstraintLayout clDashboardView, @NonNull MaterialCardView cvInternet,
      @NonNull View divider, @NonNull ExtendedFloatingActionButton fabNewVisit,
      @NonNull ImageView ivDashboard, @NonNull ImageView ivSyncVisit,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CircularProgressIndicator syncProgress,
      @NonNull AppCompatTextView tvProcessVisitSync, @NonNull AppCompatTextView tvTapOnSync,
      @NonNull AppCompatTextView tvViewOfName, @NonNull AppCompatTextView tvVisitDateTime,
      @NonNull AppCompatTextView tvVisitsPendingToSync) {
    this.rootView = rootView;
    this.VisitDashboardRecyclerView = VisitDashboardRecyclerView;
    this.clDashboardView = clDashboardView;
    this.cvInternet = cvInternet;
    this.divider = divider;
    this.fabNewVisit = fabNewVisit;
    this.ivDashboard = ivDashboard;
    this.ivSyncVisit = ivSyncVisit;
    this.progressIndicator = progressIndicator;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.syncProgress = syncProgress;
    this.tvProcessVisitSync = tvProcessVisitSync;
    this.tvTapOnSync = tvTapOnSync;
    this.tvViewOfName = tvViewOfName;
    this.tvVisitDateTime = tvVisitDateTime;
    this.tvVisitsPendingToSync = tvVisitsPendingToSync;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so the root's XML
    // layout_ attributes are dropped until a parent assigns new ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_visit_dashboard, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Each of the fifteen steps stores the id before its lookup, so a break leaves id at exactly
    // the view that failed. No later view is looked up once an earlier one is missing.
    missingId: {
      id = R.id.VisitDashboardRecyclerView;
      RecyclerView VisitDashboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (VisitDashboardRecyclerView == null) {
        break missingId;
      }

      id = R.id.clDashboardView;
      ConstraintLayout clDashboardView = ViewBindings.findChildViewById(rootView, id);
      if (clDashboardView == null) {
        break missingId;
      }

      id = R.id.cvInternet;
      // findChildViewById is generic, so the cast to MaterialCardView happens at this assignment.
      // A view with this id but a different class throws ClassCastException here instead of taking
      // the missing-view path.
      MaterialCardView cvInternet = ViewBindings.findChildViewById(rootView, id);
      if (cvInternet == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fabNewVisit;
      ExtendedFloatingActionButton fabNewVisit = ViewBindings.findChildViewById(rootView, id);
      if (fabNewVisit == null) {
        break missingId;
      }

      id = R.id.ivDashboard;
      ImageView ivDashboard = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboard == null) {
        break missingId;
      }

      id = R.id.ivSyncVisit;
      ImageView ivSyncVisit = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncVisit == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.syncProgress;
      CircularProgressIndicator syncProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncProgress == null) {
        break missingId;
      }

      id = R.id.tvProcessVisitSync;
      AppCompatTextView tvProcessVisitSync = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessVisitSync == null) {
        break missingId;
      }

      id = R.id.tvTapOnSync;
      AppCompatTextView tvTapOnSync = ViewBindings.findChildViewById(rootView, id);
      if (tvTapOnSync == null) {
        break missingId;
      }

      id = R.id.tvViewOfName;
      AppCompatTextView tvViewOfName = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOfName == null) {
        break missingId;
      }

      id = R.id.tvVisitDateTime;
      AppCompatTextView tvVisitDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitDateTime == null) {
        break missingId;
      }

      id = R.id.tvVisitsPendingToSync;
      AppCompatTextView tvVisitsPendingToSync = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitsPendingToSync == null) {
        break missingId;
      }

      // This is reached only after all fifteen checks pass. The root cast needs the layout's top
      // element to be a ConstraintLayout, which bind does not check beforehand.
      return new FragmentVisitDashboardBinding((ConstraintLayout) rootView,
          VisitDashboardRecyclerView, clDashboardView, cvInternet, divider, fabNewVisit,
          ivDashboard, ivSyncVisit, progressIndicator, swipeRefreshLayout, syncProgress,
          tvProcessVisitSync, tvTapOnSync, tvViewOfName, tvVisitDateTime, tvVisitsPendingToSync);
    }
    // Example: if the list and clDashboardView are present but cvInternet is absent, id holds
    // R.id.cvInternet. The exception then reads "Missing required view with ID: " followed by its
    // package:id/cvInternet name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
