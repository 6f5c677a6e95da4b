/*
 * Turns the property_image_recycler_view_item layout into one object holding its root and three
 * views. inflate builds the view tree and passes its root to bind. bind looks up
 * ivDocumentIndicator, tvImageCount and tvImageTypeName in that order, uses the root itself as
 * mainContainer, and only then calls the private constructor. If a lookup comes back null, bind
 * throws with that view's resource name instead of returning.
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

public final class PropertyImageRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDocumentIndicator;

  /**
   * bind sets this to the root view, not to a child, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvImageTypeName;

  private PropertyImageRecyclerViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDocumentIndicator, @NonNull ConstraintLayout mainContainer,
      @NonNull TextView tvImageCount, @NonNull TextView tvImageTypeName) {
    this.rootView = rootView;
    this.ivDocumentIndicator = ivDocumentIndicator;
    this.mainContainer = mainContainer;
    this.tvImageCount = tvImageCount;
    this.tvImageTypeName = tvImageTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyImageRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyImageRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater give the root layout
    // params for that parent, while adding it stays under attachToParent; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.property_image_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyImageRecyclerViewItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivDocumentIndicator;
      ImageView ivDocumentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentIndicator == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after
      // ivDocumentIndicator has already been found.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.tvImageCount;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tvImageTypeName;
      TextView tvImageTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTypeName == null) {
        break missingId;
      }

      return new PropertyImageRecyclerViewItemBinding((ConstraintLayout) rootView,
          ivDocumentIndicator, mainContainer, tvImageCount, tvImageTypeName);
    }
    // id holds the last id tried, which is the one that failed; e.g. it is R.id.tvImageCount when
    // only ivDocumentIndicator was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
