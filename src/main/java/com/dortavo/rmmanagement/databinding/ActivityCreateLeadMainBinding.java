/*
 * Binds the activity_create_lead_main layout, whose FrameLayout root also serves as
 * fragmentContainer. inflate builds the views and passes the root to bind. bind only checks for
 * null and casts, with no id lookup, so getRoot and fragmentContainer always return the same view.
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

public final class ActivityCreateLeadMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityCreateLeadMainBinding(@NonNull FrameLayout rootView,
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
  public static ActivityCreateLeadMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false for attachToParent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateLeadMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must return the layout's own root for bind's cast, which requires attachToRoot
    // to be false. addView attaches afterwards when the caller asks.
    View root = inflater.inflate(R.layout.activity_create_lead_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateLeadMainBinding bind(@NonNull View rootView) {
    // Rejects null up front, since the casts below would otherwise accept it silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is searched: the root is the container. A non-FrameLayout root throws
    // ClassCastException.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivityCreateLeadMainBinding((FrameLayout) rootView, fragmentContainer);
  }
}
