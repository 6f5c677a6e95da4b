/*
 * Binds the activity_create_task_main layout, whose FrameLayout root is also exposed as
 * fragmentContainer. inflate creates the tree and delegates to bind. bind validates the root
 * against null and casts it once per field, so both fields point to a single view and no
 * missing-view error is possible.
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

public final class ActivityCreateTaskMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityCreateTaskMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTaskMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated FrameLayout root rather than parent. Attaching
    // is done by the addView below.
    View root = inflater.inflate(R.layout.activity_create_task_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTaskMainBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass both casts and produce a binding of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the container. A root of any other type makes this cast throw
    // ClassCastException.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivityCreateTaskMainBinding((FrameLayout) rootView, fragmentContainer);
  }
}
