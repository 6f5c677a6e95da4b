/*
 * Wraps one visit_add_option_list_item layout in typed references to its two ImageViews, CardView
 * and TextView beneath a ConstraintLayout root. Control runs from inflate to bind to the private
 * constructor. bind resolves every child by id and leaves the labeled block at the first one that
 * is absent. Otherwise it builds the binding, whose final fields then point into that single tree.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class VisitAddOptionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final CardView cvOptionObjectType;

  @NonNull
  public final ImageView ivObjectTypeIcon;

  @NonNull
  public final TextView tvObjectType;

  private VisitAddOptionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow1, @NonNull CardView cvOptionObjectType,
      @NonNull ImageView ivObjectTypeIcon, @NonNull TextView tvObjectType) {
    this.rootView = rootView;
    this.arrow1 = arrow1;
    this.cvOptionObjectType = cvOptionObjectType;
    this.ivObjectTypeIcon = ivObjectTypeIcon;
    this.tvObjectType = tvObjectType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitAddOptionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitAddOptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs; attaching, when
    // asked, happens afterward through addView.
    View root = inflater.inflate(R.layout.visit_add_option_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitAddOptionListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookup order decides which id gets reported: if both arrow1 and tvObjectType are absent,
      // the message names arrow1 only.
      id = R.id.arrow1;
      ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.cvOptionObjectType;
      CardView cvOptionObjectType = ViewBindings.findChildViewById(rootView, id);
      if (cvOptionObjectType == null) {
        break missingId;
      }

      id = R.id.ivObjectTypeIcon;
      ImageView ivObjectTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivObjectTypeIcon == null) {
        break missingId;
      }

      id = R.id.tvObjectType;
      TextView tvObjectType = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectType == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout; any other view type fails
      // here with a ClassCastException after all four children were found.
      return new VisitAddOptionListItemBinding((ConstraintLayout) rootView, arrow1,
          cvOptionObjectType, ivObjectTypeIcon, tvObjectType);
    }
    // Reached only through a break, so id still holds the last id assigned, the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
