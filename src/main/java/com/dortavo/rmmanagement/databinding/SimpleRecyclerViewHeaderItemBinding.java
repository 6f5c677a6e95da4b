/*
 * Binds the simple_recycler_view_header_item layout, whose root is a single TextView. inflate
 * creates the view, attaches it if asked, and calls bind. bind stores the same TextView as both
 * the root and defaultItemLabel.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavo.rmmanagement.R;

public final class SimpleRecyclerViewHeaderItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView defaultItemLabel;

  private SimpleRecyclerViewHeaderItemBinding(@NonNull TextView rootView,
      @NonNull TextView defaultItemLabel) {
    this.rootView = rootView;
    this.defaultItemLabel = defaultItemLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRecyclerViewHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleRecyclerViewHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_recycler_view_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleRecyclerViewHeaderItemBinding bind(@NonNull View rootView) {
    // The explicit check is needed because a cast of null succeeds, so without it a null would end
    // up stored in a binding declared non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The label is the root itself, so there is no child to look up.
    TextView defaultItemLabel = (TextView) rootView;

    return new SimpleRecyclerViewHeaderItemBinding((TextView) rootView, defaultItemLabel);
  }
}
