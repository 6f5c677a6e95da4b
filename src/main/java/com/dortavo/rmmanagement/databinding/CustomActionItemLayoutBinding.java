/*
 * Wraps custom_action_item_layout, a FrameLayout root holding one text view, filterCount. inflate
 * inflates the layout and delegates to bind. bind finds filterCount below the root and either
 * returns the binding or throws naming the missing id.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class CustomActionItemLayoutBinding implements ViewBinding {
  /**
   * Typed FrameLayout, so bind's cast requires the layout root to be a FrameLayout or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView filterCount;

  private CustomActionItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView filterCount) {
    this.rootView = rootView;
    this.filterCount = filterCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the FrameLayout itself. Attaching is done
    // only by the addView below.
    View root = inflater.inflate(R.layout.custom_action_item_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With a single lookup, id can only name filterCount when the error path is taken.
      id = R.id.filterCount;
      TextView filterCount = ViewBindings.findChildViewById(rootView, id);
      if (filterCount == null) {
        break missingId;
      }

      return new CustomActionItemLayoutBinding((FrameLayout) rootView, filterCount);
    }
    // Builds the exception text from the resource name of filterCount's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
