/*
 * Binds the views of the fragment_visit_main layout to typed fields. inflate creates the layout
 * and passes its root to bind, while bind alone serves a root that already exists. bind looks up
 * thirteen views one after another, including a RecyclerView, a SwipeRefreshLayout, progress
 * indicators, cards and a Lottie animation. It throws a NullPointerException naming the first ID
 * it cannot find, or else builds the binding through the private constructor. The binding keeps
 * references only and adds no behaviour of its own.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dortavo.rmmanagement.R;

/**
 * Every public field is non-null after bind, so callers can use the views without null checks.
 */
public final class FragmentVisitMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialCardView cvInternet;

  @NonNull
  public final MaterialCardView cvNoInternet;

  @NonNull
  public final ExtendedFloatingActionButton fabNewVisit;

  @NonNull
  public final ImageView ivSyncVisit;

  @NonNull
  public final ImageView ivWifiOff;

  @NonNull
  public final LinearProgressIndicator progressBar1;

  @NonNull
  public final RecyclerView rvVisitList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CircularProgressIndicator syncProgress;

  @NonNull
  public final TextView tvNoDataFound;

  @NonNull
  public final AppCompatTextView tvVisitsPendingToSync;

  @NonNull
  public final AppCompatTextView tvYouAreOffline;

  /**
   * Only bind calls this, after checking each argument, so the fields are simply copied in.
   */
  private FragmentVisitMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialCardView cvInternet,
      @NonNull MaterialCardView cvNoInternet,
      @NonNull ExtendedFloatingActionButton fabNewVisit, @NonNull ImageView ivSyncVisit,
      @NonNull ImageView ivWifiOff, @NonNull LinearProgressIndicator progressBar1,
      @NonNull RecyclerView rvVisitList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CircularProgressIndicator syncProgress, @NonNull TextView tvNoDataFound,
      @NonNull AppCompatTextView tvVisitsPendingToSync,
      @NonNull AppCompatTextView tvYouAreOffline) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cvInternet = cvInternet;
    this.cvNoInternet = cvNoInternet;
    this.fabNewVisit = fabNewVisit;
    this.ivSyncVisit = ivSyncVisit;
    this.ivWifiOff = ivWifiOff;
    this.progressBar1 = progressBar1;
    this.rvVisitList = rvVisitList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.syncProgress = syncProgress;
    this.tvNoDataFound = tvNoDataFound;
    this.tvVisitsPendingToSync = tvVisitsPendingToSync;
    this.tvYouAreOffline = tvYouAreOffline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the ConstraintLayout given to bind; a caller that inflated without attaching adds
    // this view to its container.
    return rootView;
  }

  @NonNull
  public static FragmentVisitMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the returned root has no layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: doing so would make it return parent rather than the
    // layout root, which bind needs to search and cast. parent is still passed so layout params
    // are resolved for it.
    View root = inflater.inflate(R.layout.fragment_visit_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one exit: a break skips the return and
    // reaches the throw, with id still set to the failing ID.
    missingId: {
      id = R.id.animationView;
      // Each lookup searches below rootView, not rootView itself, and the result is cast to the
      // declared type, so a view with the right ID but another class raises ClassCastException
      // here.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cvInternet;
      MaterialCardView cvInternet = ViewBindings.findChildViewById(rootView, id);
      if (cvInternet == null) {
        break missingId;
      }

      id = R.id.cvNoInternet;
      MaterialCardView cvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (cvNoInternet == null) {
        break missingId;
      }

      id = R.id.fabNewVisit;
      // The lookup order sets the error message: if fabNewVisit and rvVisitList are both absent,
      // only fabNewVisit, checked fourth, is reported.
      ExtendedFloatingActionButton fabNewVisit = ViewBindings.findChildViewById(rootView, id);
      if (fabNewVisit == null) {
        break missingId;
      }

      id = R.id.ivSyncVisit;
      ImageView ivSyncVisit = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncVisit == null) {
        break missingId;
      }

      id = R.id.ivWifiOff;
      ImageView ivWifiOff = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiOff == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      // Even views the caller may only show or hide, such as progressBar1, are required, so
      // removing one from the layout makes bind throw.
      LinearProgressIndicator progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.rvVisitList;
      RecyclerView rvVisitList = ViewBindings.findChildViewById(rootView, id);
      if (rvVisitList == null) {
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

      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      id = R.id.tvVisitsPendingToSync;
      AppCompatTextView tvVisitsPendingToSync = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitsPendingToSync == null) {
        break missingId;
      }

      id = R.id.tvYouAreOffline;
      AppCompatTextView tvYouAreOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvYouAreOffline == null) {
        break missingId;
      }

      // Only reached when every lookup above found its view.
      return new FragmentVisitMainBinding((ConstraintLayout) rootView, animationView, cvInternet,
          cvNoInternet, fabNewVisit, ivSyncVisit, ivWifiOff, progressBar1, rvVisitList,
          swipeRefreshLayout, syncProgress, tvNoDataFound, tvVisitsPendingToSync, tvYouAreOffline);
    }
    // Resolves the ID held at the failed break into its resource name, in the form
    // package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing immediately keeps bind from returning a binding with a null field despite the
    // @NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
