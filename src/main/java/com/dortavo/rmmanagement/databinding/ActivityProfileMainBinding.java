/*
 * Gives activity_profile_main a binding whose root is itself the fragment container. bind searches
 * for no children: it null-checks the root, casts it once, and stores the same reference in both
 * fields. The inflate overloads build the tree and pass it to bind.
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

public final class ActivityProfileMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityProfileMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached separately so that bind gets
    // the layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileMainBinding bind(@NonNull View rootView) {
    // Rejects a null root before any cast, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is made, so a root that is not a FrameLayout throws ClassCastException. getRoot
    // and fragmentContainer return the same object.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivityProfileMainBinding((FrameLayout) rootView, fragmentContainer);
  }
}
