/*
 * Gives typed access to the address search layout: an image view, a helper text view and a results
 * RecyclerView, all found by id under a ConstraintLayout root. Both inflate methods end in bind.
 * bind checks the three views in order and throws at the first missing one, naming it, so a
 * returned binding never holds a null field.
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

public final class ActivityGoogleAddressSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearchAddress;

  @NonNull
  public final AppCompatTextView searchHelperText;

  /**
   * The list view for search results; this binding only holds the reference.
   */
  @NonNull
  public final RecyclerView searchedAddressRecyclerViewList;

  /**
   * Private; only bind calls it, after all three lookups succeed.
   */
  private ActivityGoogleAddressSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSearchAddress, @NonNull AppCompatTextView searchHelperText,
      @NonNull RecyclerView searchedAddressRecyclerViewList) {
    this.rootView = rootView;
    this.ivSearchAddress = ivSearchAddress;
    this.searchHelperText = searchHelperText;
    this.searchedAddressRecyclerViewList = searchedAddressRecyclerViewList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoogleAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root to the parent when attachToParent is true.
    // That path requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_google_address_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleAddressSearchBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the id of the failed lookup is still available after a
    // break.
    int id;
    missingId: {
      // Lookups run in this order. For example, if ivSearchAddress is present but searchHelperText
      // is missing, the break leaves id at R.id.searchHelperText, and the list view is never
      // searched.
      id = R.id.ivSearchAddress;
      ImageView ivSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchAddress == null) {
        break missingId;
      }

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

      // The root is cast to ConstraintLayout here; any other root type raises ClassCastException.
      return new ActivityGoogleAddressSearchBinding((ConstraintLayout) rootView, ivSearchAddress,
          searchHelperText, searchedAddressRecyclerViewList);
    }
    // Builds the error text from the failed id's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
