/*
 * Connects the call-list layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_call_list and always hands its root to bind. bind finds clEmpty and
 * rvCallListData by id and wraps them, with the root, in one immutable holder. The constructor is
 * private, so bind is the only way to get an instance: it either returns one with every field set
 * or throws.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentCallListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final RecyclerView rvCallListData;

  private FragmentCallListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull RecyclerView rvCallListData) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.rvCallListData = rvCallListData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and stays detached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view while parent still
    // supplies layout params; attaching is then done by hand, so attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_call_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.clEmpty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.rvCallListData;
      RecyclerView rvCallListData = ViewBindings.findChildViewById(rootView, id);
      if (rvCallListData == null) {
        break missingId;
      }

      return new FragmentCallListBinding((ConstraintLayout) rootView, clEmpty, rvCallListData);
    }
    // Example: if clEmpty is found but rvCallListData is not, id still holds R.id.rvCallListData
    // here, so the message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
