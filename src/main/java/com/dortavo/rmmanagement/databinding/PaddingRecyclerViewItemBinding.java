/*
 * Wraps the padding_recycler_view_item layout, whose root is a LinearLayout with no child views
 * looked up. bind only checks for null and casts, so paddingView and the private rootView are the
 * same object.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavo.rmmanagement.R;

public final class PaddingRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout paddingView;

  private PaddingRecyclerViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paddingView) {
    this.rootView = rootView;
    this.paddingView = paddingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaddingRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaddingRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens afterwards, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.padding_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaddingRecyclerViewItemBinding bind(@NonNull View rootView) {
    // With no child lookup that can fail, this null check is the only error path apart from the
    // cast below, which throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout paddingView = (LinearLayout) rootView;

    return new PaddingRecyclerViewItemBinding((LinearLayout) rootView, paddingView);
  }
}
