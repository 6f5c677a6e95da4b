/*
 * Binds the fragment_state_list layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, exposing a card, a search box and a RecyclerView. inflate builds the tree,
 * bind finds the three children by ID, and the private constructor stores them.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentStateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText etSearchBox;

  @NonNull
  public final RecyclerView stateRecyclerView;

  private FragmentStateListBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull EditText etSearchBox, @NonNull RecyclerView stateRecyclerView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.etSearchBox = etSearchBox;
    this.stateRecyclerView = stateRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout; unlike the other bindings here, this screen has no
    // ConstraintLayout root.
    return rootView;
  }

  @NonNull
  public static FragmentStateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its ID.
    int id;
    // Lookups run in the order cardView, etSearchBox, stateRecyclerView. If the search box and the
    // list were both missing, the first break leaves id at R.id.etSearchBox and only that name is
    // reported.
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

      id = R.id.stateRecyclerView;
      RecyclerView stateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes all three lookups and then fails this cast with
      // ClassCastException.
      return new FragmentStateListBinding((LinearLayout) rootView, cardView, etSearchBox,
          stateRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
