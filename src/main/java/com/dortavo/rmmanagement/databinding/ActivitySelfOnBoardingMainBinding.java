/*
 * Binds the self-onboarding main layout to typed fields: a "more" button, a status TextView, a
 * divider, a RecyclerView for progress stages, a FrameLayout container and two nested
 * ConstraintLayouts. The ConstraintLayout root is held privately and returned by getRoot().
 * Instances are made only through bind, which looks up the seven children in a fixed order. bind
 * throws naming the first absent child, so every public field is non-null on a returned instance.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class ActivitySelfOnBoardingMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonMore;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider6;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView progressStageRecycerView;

  @NonNull
  public final ConstraintLayout stageNavViewContainer;

  @NonNull
  public final TextView tvApplicationStatus;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivitySelfOnBoardingMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonMore, @NonNull ConstraintLayout constraintLayout,
      @NonNull View divider6, @NonNull FrameLayout fragmentContainer,
      @NonNull RecyclerView progressStageRecycerView,
      @NonNull ConstraintLayout stageNavViewContainer,
      @NonNull TextView tvApplicationStatus) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.constraintLayout = constraintLayout;
    this.divider6 = divider6;
    this.fragmentContainer = fragmentContainer;
    this.progressStageRecycerView = progressStageRecycerView;
    this.stageNavViewContainer = stageNavViewContainer;
    this.tvApplicationStatus = tvApplicationStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfOnBoardingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfOnBoardingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the layout root, not parent, comes back.
    // Setting attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_self_on_boarding_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfOnBoardingMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonMore;
      Button buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      // constraintLayout is a nested view found by id. It is not the root, which findChildViewById
      // would never match.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      // If the container is missing from the layout, binding fails here instead of leaving a null
      // field.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progressStageRecycerView;
      RecyclerView progressStageRecycerView = ViewBindings.findChildViewById(rootView, id);
      if (progressStageRecycerView == null) {
        break missingId;
      }

      id = R.id.stageNavViewContainer;
      ConstraintLayout stageNavViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (stageNavViewContainer == null) {
        break missingId;
      }

      id = R.id.tvApplicationStatus;
      TextView tvApplicationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException. Arguments follow the constructor's order, and the two ConstraintLayout
      // parameters could be swapped without a compile error.
      return new ActivitySelfOnBoardingMainBinding((ConstraintLayout) rootView, buttonMore,
          constraintLayout, divider6, fragmentContainer, progressStageRecycerView,
          stageNavViewContainer, tvApplicationStatus);
    }
    // id is the last id assigned before the break, for example R.id.divider6 if the divider is
    // absent. Its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
