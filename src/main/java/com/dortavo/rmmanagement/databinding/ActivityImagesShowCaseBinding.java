/*
 * Gives typed access to the image showcase layout: an image view and a close control, both found
 * by id under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind checks
 * both views in order and throws, naming the first missing one, so a returned binding never holds
 * a null field.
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

public final class ActivityImagesShowCaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShowCase;

  /**
   * Found by id like ivShowCase; bind fails if it is absent.
   */
  @NonNull
  public final ImageView optionClose;

  private ActivityImagesShowCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShowCase, @NonNull ImageView optionClose) {
    this.rootView = rootView;
    this.ivShowCase = ivShowCase;
    this.optionClose = optionClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagesShowCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagesShowCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; when attachToParent is true the root is added afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_images_show_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagesShowCaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first. For example, if ivShowCase is found but optionClose is not, id
      // ends as R.id.optionClose, and that view is named in the error.
      id = R.id.ivShowCase;
      ImageView ivShowCase = ViewBindings.findChildViewById(rootView, id);
      if (ivShowCase == null) {
        break missingId;
      }

      id = R.id.optionClose;
      ImageView optionClose = ViewBindings.findChildViewById(rootView, id);
      if (optionClose == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root is cast at this point.
      return new ActivityImagesShowCaseBinding((ConstraintLayout) rootView, ivShowCase,
          optionClose);
    }
    // Resolves the id left from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
