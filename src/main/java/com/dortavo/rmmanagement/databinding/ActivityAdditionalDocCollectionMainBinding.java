/*
 * Binds the activity_additional_doc_collection_main layout to typed view references. inflate
 * creates the views and passes the root to bind. bind requires a fragmentContainer child and
 * stores it alongside the root. parentView is not looked up: it is the root itself cast to
 * ConstraintLayout, so it aliases getRoot().
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class ActivityAdditionalDocCollectionMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout parentView;

  private ActivityAdditionalDocCollectionMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout parentView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdditionalDocCollectionMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the new tree is
    // detached until the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdditionalDocCollectionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root and not parent, which bind
    // requires. It still uses parent to build matching layout params. Attachment happens
    // separately through addView.
    View root = inflater.inflate(R.layout.activity_additional_doc_collection_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdditionalDocCollectionMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      ConstraintLayout parentView = (ConstraintLayout) rootView;

      return new ActivityAdditionalDocCollectionMainBinding((ConstraintLayout) rootView,
          fragmentContainer, parentView);
    }
    // On a missing child, control jumps here with id set to R.id.fragmentContainer. The thrown
    // message then carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
