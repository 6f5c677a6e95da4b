package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavo.rmmanagement.R;

/**
 * Binding for activity_prepay_calculator_main. CalculatorMainActivity uses only the root: it finds
 * the NavHostFragment through the fragment manager (R.id.nav_host_fragment), so no child view is
 * bound here.
 */
public final class ActivityPrepayCalculatorMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPrepayCalculatorMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepayCalculatorMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepayCalculatorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_prepay_calculator_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepayCalculatorMainBinding bind(@NonNull View rootView) {
    // Fails early on a null root, naming the parameter in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ActivityPrepayCalculatorMainBinding((ConstraintLayout) rootView);
  }
}
