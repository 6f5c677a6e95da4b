/*
 * Binds the simple_recycler_view_item_with_arrow layout, a ConstraintLayout root holding a
 * divider, an ImageView indicator and a title. inflate creates and optionally attaches the view
 * before delegating to bind. bind reuses the root as containerView, looks up the three children in
 * order, and either returns them together or throws, naming the first one absent.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class SimpleRecyclerViewItemWithArrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView tvTitle;

  private SimpleRecyclerViewItemWithArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull View divider2,
      @NonNull ImageView ivIndicator, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.divider2 = divider2;
    this.ivIndicator = ivIndicator;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRecyclerViewItemWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleRecyclerViewItemWithArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_recycler_view_item_with_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleRecyclerViewItemWithArrowBinding bind(@NonNull View rootView) {
    // containerView is the root itself, cast before the lookups, so a wrong root type fails first
    // with ClassCastException.
    ConstraintLayout containerView = (ConstraintLayout) rootView;

    // id always holds the id last searched, which the code after the labeled block uses to build
    // its message.
    int id;
    // Any null lookup breaks straight to the error path. For example, a layout lacking ivIndicator
    // stops at the second lookup, tvTitle is never searched, and the message names ivIndicator.
    missingId: {
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      // The result is cast to ImageView on assignment, so a view with this id but of another class
      // throws ClassCastException instead of being reported as missing.
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SimpleRecyclerViewItemWithArrowBinding((ConstraintLayout) rootView, containerView,
          divider2, ivIndicator, tvTitle);
    }
    // The resource name, not the raw int, goes into the exception text so the absent view is
    // identifiable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
