/*
 * Binds document_image_recycler_view_item, a ConstraintLayout root holding two ImageViews,
 * ivProperty and optionDeleteImage. Both inflate overloads end in bind, which finds the two views
 * by id and returns a binding holding them, or throws naming the id that could not be found.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class DocumentImageRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProperty;

  @NonNull
  public final ImageView optionDeleteImage;

  private DocumentImageRecyclerViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProperty, @NonNull ImageView optionDeleteImage) {
    this.rootView = rootView;
    this.ivProperty = ivProperty;
    this.optionDeleteImage = optionDeleteImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentImageRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ width and height attributes are not applied as layout
    // params, so this suits roots that the caller attaches later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentImageRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root rather than the parent. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.document_image_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentImageRecyclerViewItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // ivProperty is checked first, so a layout lacking both views reports ivProperty.
    missingId: {
      id = R.id.ivProperty;
      ImageView ivProperty = ViewBindings.findChildViewById(rootView, id);
      if (ivProperty == null) {
        break missingId;
      }

      id = R.id.optionDeleteImage;
      ImageView optionDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (optionDeleteImage == null) {
        break missingId;
      }

      return new DocumentImageRecyclerViewItemBinding((ConstraintLayout) rootView, ivProperty,
          optionDeleteImage);
    }
    // getResourceName renders the failed id as package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
