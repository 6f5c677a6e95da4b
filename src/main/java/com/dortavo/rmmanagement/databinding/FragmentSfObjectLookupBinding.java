/*
 * Wraps the fragment_sf_object_lookup layout so callers get its ConstraintLayout root and its
 * result RecyclerView as typed fields. Both inflate overloads build the view tree and pass it to
 * bind, which looks up the one child view and throws if it is absent. bind can also be called on a
 * view tree inflated elsewhere.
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

public final class FragmentSfObjectLookupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvObjectResultList;

  private FragmentSfObjectLookupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvObjectResultList) {
    this.rootView = rootView;
    this.rvObjectResultList = rvObjectResultList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSfObjectLookupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSfObjectLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added afterwards, so the binding's root
    // is always the layout's own root and never the parent. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sf_object_lookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSfObjectLookupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before the lookup so that, after the break, it still holds the id that was
      // not found. getResourceName then turns that id into a readable name for the exception
      // message.
      id = R.id.rvObjectResultList;
      RecyclerView rvObjectResultList = ViewBindings.findChildViewById(rootView, id);
      if (rvObjectResultList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, but only after
      // the RecyclerView has been found.
      return new FragmentSfObjectLookupBinding((ConstraintLayout) rootView, rvObjectResultList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
