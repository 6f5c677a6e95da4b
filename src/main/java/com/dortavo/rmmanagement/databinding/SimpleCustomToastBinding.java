/*
 * Wraps the simple_custom_toast layout, whose root is a CardView holding a divider, an image and a
 * text view. inflate builds the tree and bind collects the three children by id into a binding, or
 * throws naming the first one it cannot find.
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

public final class SimpleCustomToastBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns that type, and the cast in bind fails if the layout's
   * top element is anything else.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider11;

  @NonNull
  public final ImageView toastImage;

  @NonNull
  public final TextView toastTextView;

  private SimpleCustomToastBinding(@NonNull CardView rootView, @NonNull View divider11,
      @NonNull ImageView toastImage, @NonNull TextView toastTextView) {
    this.rootView = rootView;
    this.divider11 = divider11;
    this.toastImage = toastImage;
    this.toastTextView = toastTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that bind always receives the card root rather
    // than the parent.
    View root = inflater.inflate(R.layout.simple_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleCustomToastBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Checks run divider11, toastImage, toastTextView in that order; a failure leaves id at the
    // view not found, so only the first missing one is named.
    missingId: {
      id = R.id.divider11;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.toastImage;
      ImageView toastImage = ViewBindings.findChildViewById(rootView, id);
      if (toastImage == null) {
        break missingId;
      }

      id = R.id.toastTextView;
      TextView toastTextView = ViewBindings.findChildViewById(rootView, id);
      if (toastTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root cast happens last.
      return new SimpleCustomToastBinding((CardView) rootView, divider11, toastImage, toastTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
