/*
 * Wraps the activity_opp_additional_and_verification tree in a binding that exposes only its
 * FrameLayout root. bind performs no child lookups, so callers get no child fields.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavo.rmmanagement.R;

public final class ActivityOppAdditionalAndVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityOppAdditionalAndVerificationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOppAdditionalAndVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOppAdditionalAndVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. The view is attached separately so that bind gets
    // the layout root.
    View root = inflater.inflate(R.layout.activity_opp_additional_and_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOppAdditionalAndVerificationBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the parameter name before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the layout root is a FrameLayout.
    return new ActivityOppAdditionalAndVerificationBinding((FrameLayout) rootView);
  }
}
