/*
 * Gives typed access to the activity_my_tasks_main tree. bind performs no findViewById-style
 * search: the root itself is cast and exposed both through getRoot and through the
 * fragmentContainer field.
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

/**
 * Binding for activity_my_tasks_main; the root view doubles as the fragment container.
 */
public final class ActivityMyTasksMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityMyTasksMainBinding(@NonNull FrameLayout rootView,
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
  public static ActivityMyTasksMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTasksMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately so bind receives
    // the layout's root instead of the parent.
    View root = inflater.inflate(R.layout.activity_my_tasks_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTasksMainBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException on this cast, because no
    // child is searched for.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivityMyTasksMainBinding((FrameLayout) rootView, fragmentContainer);
  }
}
