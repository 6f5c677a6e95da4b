/*
 * Binds document_recycler_view_item: a ConstraintLayout root with an indicator ImageView and a
 * name TextView. inflate creates the tree and hands it to bind. bind resolves both children by id
 * and either constructs the binding or throws a NullPointerException naming the missing id.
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

public final class DocumentRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDocumentIndicator;

  @NonNull
  public final TextView tvDocumentName;

  private DocumentRecyclerViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDocumentIndicator, @NonNull TextView tvDocumentName) {
    this.rootView = rootView;
    this.ivDocumentIndicator = ivDocumentIndicator;
    this.tvDocumentName = tvDocumentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root. Attaching by hand requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.document_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentRecyclerViewItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The indicator is looked up before the name, so if both are missing the message names
    // ivDocumentIndicator.
    missingId: {
      id = R.id.ivDocumentIndicator;
      ImageView ivDocumentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentIndicator == null) {
        break missingId;
      }

      id = R.id.tvDocumentName;
      TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new DocumentRecyclerViewItemBinding((ConstraintLayout) rootView, ivDocumentIndicator,
          tvDocumentName);
    }
    // getResourceName converts the failed numeric id into package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
