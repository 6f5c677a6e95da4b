/*
 * Binds the search-and-add layout to typed fields: a search EditText, three ImageView options, a
 * header TextView, a RecyclerView for results and a CardView. All of them sit under a
 * ConstraintLayout root, which is also exposed as parentView. inflate builds the view tree and
 * hands it to bind, which resolves each child by id. bind either returns a complete binding or
 * throws, naming the first id it could not find.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class ActivitySearchNaddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText etSearchBox;

  @NonNull
  public final ImageView optionAdd;

  @NonNull
  public final ImageView optionClose;

  @NonNull
  public final ImageView optionSearch;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final RecyclerView searchedItemRecyclerView;

  @NonNull
  public final TextView tvHeader;

  private ActivitySearchNaddBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull EditText etSearchBox, @NonNull ImageView optionAdd, @NonNull ImageView optionClose,
      @NonNull ImageView optionSearch, @NonNull ConstraintLayout parentView,
      @NonNull RecyclerView searchedItemRecyclerView, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.etSearchBox = etSearchBox;
    this.optionAdd = optionAdd;
    this.optionClose = optionClose;
    this.optionSearch = optionSearch;
    this.parentView = parentView;
    this.searchedItemRecyclerView = searchedItemRecyclerView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchNaddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_nadd, parent, false);
    // This branch is reached only with a non-null parent. Inflating with attachToRoot false and
    // then adding the view by hand makes inflate return the layout root rather than parent, and
    // bind needs that root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchNaddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.etSearchBox;
      EditText etSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBox == null) {
        break missingId;
      }

      id = R.id.optionAdd;
      ImageView optionAdd = ViewBindings.findChildViewById(rootView, id);
      if (optionAdd == null) {
        break missingId;
      }

      id = R.id.optionClose;
      ImageView optionClose = ViewBindings.findChildViewById(rootView, id);
      if (optionClose == null) {
        break missingId;
      }

      id = R.id.optionSearch;
      ImageView optionSearch = ViewBindings.findChildViewById(rootView, id);
      if (optionSearch == null) {
        break missingId;
      }

      // parentView is the root itself, taken by a cast with no null check. findChildViewById looks
      // only inside rootView's children, so it would never match the root. A root of any other
      // class throws ClassCastException here.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      // The cast above leaves id unchanged. The order of these lookups decides which id is
      // reported when several views are missing.
      id = R.id.searchedItemRecyclerView;
      RecyclerView searchedItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchedItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // rootView and parentView are the same object, so getRoot() and the parentView field return
      // one view.
      return new ActivitySearchNaddBinding((ConstraintLayout) rootView, cardView, etSearchBox,
          optionAdd, optionClose, optionSearch, parentView, searchedItemRecyclerView, tvHeader);
    }
    // id holds the last id tried, for example R.id.optionClose when that image is absent.
    // getResourceName turns it into the resource's readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
