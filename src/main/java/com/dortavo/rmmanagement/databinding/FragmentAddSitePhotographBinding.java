/*
 * Gives typed references to the fragment_add_site_photograph layout's upload button and its image
 * list. The inflate overloads create the view tree and pass it to bind. bind finds both
 * descendants by id and throws NullPointerException naming the first one that is absent, and it
 * also works on a root inflated elsewhere.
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

public final class FragmentAddSitePhotographBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonUpload;

  @NonNull
  public final RecyclerView propertyImageRecyclerView;

  private FragmentAddSitePhotographBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentAddSitePhotographBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSitePhotographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_site_photograph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSitePhotographBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      // Checked before the recycler view, so if both views are missing, the message names
      // buttonUpload.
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

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentAddSitePhotographBinding((ConstraintLayout) rootView, buttonUpload,
          propertyImageRecyclerView);
    }
    // getResourceName returns the full package:type/entry name of the id that failed, and that
    // name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
