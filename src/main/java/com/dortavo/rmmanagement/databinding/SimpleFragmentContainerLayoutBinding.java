/*
 * Gives typed access to the inflated simple_fragment_container_layout view. The inflate overloads
 * read the layout without attaching it, add it to the parent themselves when asked, and then pass
 * the new view to bind. bind casts the root to FrameLayout and stores that one object both as the
 * root and as fragmentContainer, so both names refer to the same view. A root of any other type
 * fails the cast with ClassCastException.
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

public final class SimpleFragmentContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private SimpleFragmentContainerLayoutBinding(@NonNull FrameLayout rootView,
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
  public static SimpleFragmentContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleFragmentContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so the parent can still supply layout params,
    // and the add happens below. Passing true here would make the inflater return the parent
    // instead of the new view.
    View root = inflater.inflate(R.layout.simple_fragment_container_layout, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleFragmentContainerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is itself the container, so no child lookup is needed and nothing can be
    // reported as missing.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new SimpleFragmentContainerLayoutBinding((FrameLayout) rootView, fragmentContainer);
  }
}
