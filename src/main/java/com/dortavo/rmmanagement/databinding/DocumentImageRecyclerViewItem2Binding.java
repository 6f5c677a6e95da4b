/*
 * Holds references to the six named views of document_image_recycler_view_item2: a card, three
 * ImageViews and two TextViews under a ConstraintLayout root. inflate builds the tree and
 * delegates to bind. bind looks up each id in a fixed order beneath the root, then either
 * constructs the binding or throws on the first missing one. The fields are final and are set only
 * through the private constructor, so a binding never exposes a partial set of views.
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

public final class DocumentImageRecyclerViewItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView containerCard;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final ImageView optionDeleteImage;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView tvDocumentTitle;

  private DocumentImageRecyclerViewItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView containerCard, @NonNull ImageView imageView6,
      @NonNull ImageView ivDocument, @NonNull ImageView optionDeleteImage,
      @NonNull TextView textView60, @NonNull TextView tvDocumentTitle) {
    this.rootView = rootView;
    this.containerCard = containerCard;
    this.imageView6 = imageView6;
    this.ivDocument = ivDocument;
    this.optionDeleteImage = optionDeleteImage;
    this.textView60 = textView60;
    this.tvDocumentTitle = tvDocumentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentImageRecyclerViewItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentImageRecyclerViewItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root, which bind requires. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.document_image_recycler_view_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentImageRecyclerViewItem2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in this order: containerCard, imageView6, ivDocument, optionDeleteImage,
    // textView60, tvDocumentTitle. The first null result exits the block with id still set to it.
    // So if both ivDocument and textView60 are absent, only ivDocument is named.
    missingId: {
      id = R.id.containerCard;
      // findChildViewById searches below the root, never the root itself. Assigning the result to
      // CardView is an unchecked cast, so a view of another type under this id throws
      // ClassCastException rather than being reported as missing.
      CardView containerCard = ViewBindings.findChildViewById(rootView, id);
      if (containerCard == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.ivDocument;
      ImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.optionDeleteImage;
      ImageView optionDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (optionDeleteImage == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.tvDocumentTitle;
      TextView tvDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new DocumentImageRecyclerViewItem2Binding((ConstraintLayout) rootView, containerCard,
          imageView6, ivDocument, optionDeleteImage, textView60, tvDocumentTitle);
    }
    // The resource name of the last id tried is the one that failed, because every successful
    // lookup moves on to reassign id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
