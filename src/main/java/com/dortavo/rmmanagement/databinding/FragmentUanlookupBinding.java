/*
 * Wraps the search layout's view tree in a typed holder. inflate builds the tree from
 * R.layout.fragment_uanlookup and hands the root to bind. bind looks up six required child views
 * by id and either returns a holder with all of them or throws, naming the first id in lookup
 * order that it could not find. The holder keeps only final references to the root and those six
 * views.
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

public final class FragmentUanlookupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText etSearchBox;

  @NonNull
  public final ImageView optionSearch;

  @NonNull
  public final RecyclerView searchedItemRecyclerView;

  @NonNull
  public final TextView textView38;

  private FragmentUanlookupBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull EditText etSearchBox,
      @NonNull ImageView optionSearch, @NonNull RecyclerView searchedItemRecyclerView,
      @NonNull TextView textView38) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraintLayout2 = constraintLayout2;
    this.etSearchBox = etSearchBox;
    this.optionSearch = optionSearch;
    this.searchedItemRecyclerView = searchedItemRecyclerView;
    this.textView38 = textView38;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUanlookupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUanlookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attachment
    // is left to the next step, so the root this holder wraps is always the inflated layout itself
    // and never the parent.
    View root = inflater.inflate(R.layout.fragment_uanlookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUanlookupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Lookups run in declaration order, and each miss breaks out of this block, skipping the
    // return. Only a tree with all six views gets a holder, and id then names the first absent
    // one.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.etSearchBox;
      EditText etSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBox == null) {
        break missingId;
      }

      id = R.id.optionSearch;
      ImageView optionSearch = ViewBindings.findChildViewById(rootView, id);
      if (optionSearch == null) {
        break missingId;
      }

      id = R.id.searchedItemRecyclerView;
      RecyclerView searchedItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchedItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      return new FragmentUanlookupBinding((ConstraintLayout) rootView, cardView, constraintLayout2,
          etSearchBox, optionSearch, searchedItemRecyclerView, textView38);
    }
    // Trace: if cardView and constraintLayout2 are found but etSearchBox is not, id still holds
    // R.id.etSearchBox here, and the message ends with its full resource name in the form
    // package:id/etSearchBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
