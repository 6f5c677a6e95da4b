/*
 * Binds the fragment_sofirst layout, whose ConstraintLayout root holds one Button with the ID
 * buttonContinue. The inflate overloads build the view tree and hand it to bind. bind looks the
 * button up once and keeps it in a final field next to the root, so callers reach it without
 * further lookups. A layout that lacks the button makes bind throw instead of returning a binding
 * with a null field.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dortavo.rmmanagement.R;

public final class FragmentSofirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  private FragmentSofirstBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonContinue) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSofirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSofirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is done by hand below, so
    // bind always gets the layout's own root; with attachToParent true the parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_sofirst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSofirstBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      return new FragmentSofirstBinding((ConstraintLayout) rootView, buttonContinue);
    }
    // Reached only through the break, so id still holds the button's ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
