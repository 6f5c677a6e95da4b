/*
 * Binds the fragment_app_other_doc_list layout to typed references for a done card, its label and
 * the other-documents list. Creation goes through the two inflate overloads into bind. bind looks
 * up the three descendants in order and throws NullPointerException naming the first missing id,
 * so every field of a returned binding is non-null. It has the same shape as the primary document
 * list binding, but it inflates a different layout and holds rcOtherDocumentList.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentAppOtherDocListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bDone;

  @NonNull
  public final RecyclerView rcOtherDocumentList;

  @NonNull
  public final TextView tvButtonLabel;

  /**
   * Private, so bind is the only source of instances and every argument has already been checked.
   */
  private FragmentAppOtherDocListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bDone,
      @NonNull RecyclerView rcOtherDocumentList, @NonNull TextView tvButtonLabel) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.rcOtherDocumentList = rcOtherDocumentList;
    this.tvButtonLabel = tvButtonLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppOtherDocListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not yet attached; the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppOtherDocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done only by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_app_other_doc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppOtherDocListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      // The three ids are checked in this order, so if bDone and tvButtonLabel are both missing,
      // only bDone is reported.
      id = R.id.bDone;
      CardView bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.rcOtherDocumentList;
      RecyclerView rcOtherDocumentList = ViewBindings.findChildViewById(rootView, id);
      if (rcOtherDocumentList == null) {
        break missingId;
      }

      id = R.id.tvButtonLabel;
      TextView tvButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonLabel == null) {
        break missingId;
      }

      // The root is cast and not searched, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentAppOtherDocListBinding((ConstraintLayout) rootView, bDone,
          rcOtherDocumentList, tvButtonLabel);
    }
    // The name reads like "com.dortavo.rmmanagement:id/bDone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
