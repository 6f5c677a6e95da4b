/*
 * Binds the simple_list_items_view layout. The ConstraintLayout root doubles as containerView, and
 * four child views are looked up by id beneath it. inflate creates the view, optionally attaches
 * it, and delegates to bind. bind either returns a binding whose fields are all non-null or
 * throws, naming the first id it could not find.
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

public final class SimpleListItemsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final View payoutDivider;

  @NonNull
  public final TextView tvTitle;

  private SimpleListItemsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull ImageView imageView20,
      @NonNull ImageView ivIndicator, @NonNull View payoutDivider, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.imageView20 = imageView20;
    this.ivIndicator = ivIndicator;
    this.payoutDivider = payoutDivider;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListItemsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListItemsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_list_items_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListItemsViewBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of the wrong type fails with
    // ClassCastException before any missing child is reported.
    ConstraintLayout containerView = (ConstraintLayout) rootView;

    // id keeps the id currently being searched so that, after a break, the exception can name
    // exactly which view was absent.
    int id;
    // Each failed lookup breaks out of the labeled block, and only a run with all four lookups
    // succeeding reaches the return. The lookup order decides what is reported. For example, if
    // both imageView20 and tvTitle are absent, only imageView20 is named.
    missingId: {
      id = R.id.imageView20;
      // findChildViewById searches the root's descendants and returns the result typed to the
      // variable. A view with this id but of another class fails the cast rather than being
      // skipped.
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.payoutDivider;
      View payoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (payoutDivider == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SimpleListItemsViewBinding((ConstraintLayout) rootView, containerView, imageView20,
          ivIndicator, payoutDivider, tvTitle);
    }
    // getResourceName turns the numeric id into the package:type/entry form, giving a message such
    // as "Missing required view with ID: <package>:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
