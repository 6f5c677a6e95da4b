/*
 * Gives typed access to the fragment_filter_items_list_dialog_list_dialog layout: a search card
 * with its edit text and two image views, the RecyclerView rvBranches, a cancel card, an apply
 * button and the tvAll label, all under a ConstraintLayout root. Either inflate method builds the
 * tree and passes the root to bind. bind looks up the eight children in a fixed order and throws
 * on the first absent one. Otherwise it hands them to the private constructor, and getRoot exposes
 * the root afterwards.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dortavo.rmmanagement.R;

public final class FragmentFilterItemsListDialogListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The search card and the views named for searching are separate references. Clearing the text
   * or reacting to input is not wired here and is left to the owner of the binding.
   */
  @NonNull
  public final MaterialCardView cardSearchView;

  @NonNull
  public final ImageView clearSearchQuery;

  /**
   * cvCancel is a MaterialCardView rather than a button, while mbApply is a MaterialButton. Click
   * listeners for both are attached outside this class.
   */
  @NonNull
  public final MaterialCardView cvCancel;

  @NonNull
  public final MaterialButton mbApply;

  /**
   * Only the reference is held; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvBranches;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final ImageView searchImageView;

  @NonNull
  public final AppCompatTextView tvAll;

  private FragmentFilterItemsListDialogListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardSearchView, @NonNull ImageView clearSearchQuery,
      @NonNull MaterialCardView cvCancel, @NonNull MaterialButton mbApply,
      @NonNull RecyclerView rvBranches, @NonNull AppCompatEditText searchEditText,
      @NonNull ImageView searchImageView, @NonNull AppCompatTextView tvAll) {
    this.rootView = rootView;
    this.cardSearchView = cardSearchView;
    this.clearSearchQuery = clearSearchQuery;
    this.cvCancel = cvCancel;
    this.mbApply = mbApply;
    this.rvBranches = rvBranches;
    this.searchEditText = searchEditText;
    this.searchImageView = searchImageView;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterItemsListDialogListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterItemsListDialogListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root. The parent only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filter_items_list_dialog_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterItemsListDialogListDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order. For example, if both cvCancel and tvAll are absent, the cvCancel
    // check breaks first and only its id is reported.
    missingId: {
      id = R.id.cardSearchView;
      MaterialCardView cardSearchView = ViewBindings.findChildViewById(rootView, id);
      if (cardSearchView == null) {
        break missingId;
      }

      id = R.id.clearSearchQuery;
      // Found by id like any other child. A view with this id that is not an ImageView causes a
      // ClassCastException rather than the missing-view error.
      ImageView clearSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchQuery == null) {
        break missingId;
      }

      id = R.id.cvCancel;
      MaterialCardView cvCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvCancel == null) {
        break missingId;
      }

      id = R.id.mbApply;
      MaterialButton mbApply = ViewBindings.findChildViewById(rootView, id);
      if (mbApply == null) {
        break missingId;
      }

      id = R.id.rvBranches;
      RecyclerView rvBranches = ViewBindings.findChildViewById(rootView, id);
      if (rvBranches == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchImageView;
      ImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
        break missingId;
      }

      id = R.id.tvAll;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentFilterItemsListDialogListDialogBinding((ConstraintLayout) rootView,
          cardSearchView, clearSearchQuery, cvCancel, mbApply, rvBranches, searchEditText,
          searchImageView, tvAll);
    }
    // Turns the id held at the failed check into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
