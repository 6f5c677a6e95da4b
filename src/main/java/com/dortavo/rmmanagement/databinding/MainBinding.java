/*
 * Binds the main layout, a ConstraintLayout root holding an AHBottomNavigation bar and a
 * FrameLayout, and also exposes that root as the public field root. inflate creates the view tree
 * and bind resolves the two children in order. bind throws with the resource name of the first
 * missing one, so a returned instance has all fields set.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dortavo.rmmanagement.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AHBottomNavigation bottomNavigationBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Same object as the private rootView, so this field and getRoot() can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout root;

  private MainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AHBottomNavigation bottomNavigationBar, @NonNull FrameLayout fragmentContainer,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.bottomNavigationBar = bottomNavigationBar;
    this.fragmentContainer = fragmentContainer;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout params from parent;
    // it is attached only through the addView below.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // bottomNavigationBar is checked first, so if both children are absent the message names it
      // rather than fragmentContainer.
      id = R.id.bottomNavigationBar;
      AHBottomNavigation bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById only searches below the root; the cast makes
      // root the same object that is also passed as rootView.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new MainBinding((ConstraintLayout) rootView, bottomNavigationBar, fragmentContainer,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
