/*
 * Binds the simple_recycler_view_item layout. The ConstraintLayout root serves as containerView,
 * and two children, divider2 and tvTitle, are found by id. inflate builds the view, optionally
 * attaches it, and passes it to bind. bind either returns a fully populated binding or throws
 * NullPointerException naming the missing id.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class SimpleRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView tvTitle;

  private SimpleRecyclerViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull View divider2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.divider2 = divider2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleRecyclerViewItemBinding bind(@NonNull View rootView) {
    // The root is cast up front, so a non-ConstraintLayout root throws ClassCastException before
    // the children are checked.
    ConstraintLayout containerView = (ConstraintLayout) rootView;

    // id records the lookup in progress so the error after the block can name it.
    int id;
    // Lookups run in declaration order and any null leaves the block. If divider2 is missing,
    // tvTitle is never searched, and the message names divider2.
    missingId: {
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SimpleRecyclerViewItemBinding((ConstraintLayout) rootView, containerView, divider2,
          tvTitle);
    }
    // The numeric id is converted to its resource name so the exception text identifies the absent
    // view, for example "<package>:id/divider2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
