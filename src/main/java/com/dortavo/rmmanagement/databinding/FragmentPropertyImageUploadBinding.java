/*
 * Ties the inflated fragment_property_image_upload layout to an upload button and a RecyclerView.
 * inflate creates the view tree and hands it to bind, which finds both views by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentPropertyImageUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonUpload;

  @NonNull
  public final RecyclerView propertyImageRecyclerView;

  private FragmentPropertyImageUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonUpload, @NonNull RecyclerView propertyImageRecyclerView) {
    this.rootView = rootView;
    this.buttonUpload = buttonUpload;
    this.propertyImageRecyclerView = propertyImageRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropertyImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root gets no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropertyImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added to parent by hand below, so bind always receives the
    // layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_property_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropertyImageUploadBinding bind(@NonNull View rootView) {
    int id;
    // Two checks in order: a missing buttonUpload is reported before propertyImageRecyclerView is
    // searched for.
    missingId: {
      id = R.id.buttonUpload;
      Button buttonUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpload == null) {
        break missingId;
      }

      id = R.id.propertyImageRecyclerView;
      RecyclerView propertyImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (propertyImageRecyclerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both views are found.
      return new FragmentPropertyImageUploadBinding((ConstraintLayout) rootView, buttonUpload,
          propertyImageRecyclerView);
    }
    // id still holds the value from the check that failed, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
