/*
 * Binds the address look-up layout: a search ImageView, a helper AppCompatTextView and a
 * RecyclerView for the addresses found. They sit under a ConstraintLayout root that is also
 * published as main. inflate creates the tree and bind fills the fields. bind throws with the
 * resource name of the first child it cannot find.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class ActivitySearchedAddressLookUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearchAddress;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView searchHelperText;

  @NonNull
  public final RecyclerView searchedAddressRecyclerViewList;

  private ActivitySearchedAddressLookUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSearchAddress, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView searchHelperText,
      @NonNull RecyclerView searchedAddressRecyclerViewList) {
    this.rootView = rootView;
    this.ivSearchAddress = ivSearchAddress;
    this.main = main;
    this.searchHelperText = searchHelperText;
    this.searchedAddressRecyclerViewList = searchedAddressRecyclerViewList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchedAddressLookUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchedAddressLookUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, while parent still
    // supplies LayoutParams. parent must be non-null when attachToParent is true, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_searched_address_look_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchedAddressLookUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivSearchAddress;
      ImageView ivSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchAddress == null) {
        break missingId;
      }

      // main is the root itself, taken by a cast rather than a lookup because findChildViewById
      // does not match rootView. A root of any other class throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.searchHelperText;
      AppCompatTextView searchHelperText = ViewBindings.findChildViewById(rootView, id);
      if (searchHelperText == null) {
        break missingId;
      }

      id = R.id.searchedAddressRecyclerViewList;
      RecyclerView searchedAddressRecyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (searchedAddressRecyclerViewList == null) {
        break missingId;
      }

      // Every looked-up child is non-null here. main and the rootView argument are one object, so
      // getRoot() returns main.
      return new ActivitySearchedAddressLookUpBinding((ConstraintLayout) rootView, ivSearchAddress,
          main, searchHelperText, searchedAddressRecyclerViewList);
    }
    // Example: with searchHelperText absent, the break leaves id set to R.id.searchHelperText, and
    // that name goes into the message. searchedAddressRecyclerViewList is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
