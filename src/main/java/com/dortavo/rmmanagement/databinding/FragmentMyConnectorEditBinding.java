/*
 * Binds the fragment_my_connector_edit layout, which exposes no child views. The binding holds
 * only the ConstraintLayout root, so bind does no ID lookups and cannot fail for a missing view.
 * The inflate methods inflate the layout and end in bind.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavo.rmmanagement.R;

public final class FragmentMyConnectorEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMyConnectorEditBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyConnectorEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyConnectorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_connector_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyConnectorEditBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check produces a NullPointerException
    // named rootView. A root that is not a ConstraintLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMyConnectorEditBinding((ConstraintLayout) rootView);
  }
}
