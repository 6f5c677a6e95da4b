/*
 * Binds document_recycler_list_item, whose root is a CardView. Three children are found by id,
 * while mainContainer is not looked up at all: it is the root cast to CardView, so mainContainer
 * and getRoot() return the same object. Both inflate overloads share the single bind path.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class DocumentRecyclerListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView ivDocumentType;

  @NonNull
  public final CardView mainContainer;

  @NonNull
  public final TextView tvDocumentName;

  private DocumentRecyclerListItemBinding(@NonNull CardView rootView,
      @NonNull ImageView imageView20, @NonNull ImageView ivDocumentType,
      @NonNull CardView mainContainer, @NonNull TextView tvDocumentName) {
    this.rootView = rootView;
    this.imageView20 = imageView20;
    this.ivDocumentType = ivDocumentType;
    this.mainContainer = mainContainer;
    this.tvDocumentName = tvDocumentName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentRecyclerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the CardView root, not the parent. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.document_recycler_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentRecyclerListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.ivDocumentType;
      ImageView ivDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentType == null) {
        break missingId;
      }

      // The root is taken directly instead of by id, because findChildViewById searches only
      // beneath the root and never matches the root itself.
      CardView mainContainer = (CardView) rootView;

      // id is reassigned before this lookup, so a failure reports tvDocumentName and not the
      // ivDocumentType id left from the step before.
      id = R.id.tvDocumentName;
      TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast, and the earlier one, with
      // ClassCastException.
      return new DocumentRecyclerListItemBinding((CardView) rootView, imageView20, ivDocumentType,
          mainContainer, tvDocumentName);
    }
    // Only a break reaches here; id holds the failed lookup, turned into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
