/*
 * Binds the activity_call_main layout, holding its ConstraintLayout root and the
 * FragmentContainerView for call navigation. Creation runs from inflate to bind. bind finds the
 * host child by id and throws a NullPointerException with the id's name when it is absent. The
 * main field repeats the root rather than naming a separate view.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class ActivityCallMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView callNavHostFragment;

  @NonNull
  public final ConstraintLayout main;

  private ActivityCallMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView callNavHostFragment, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.callNavHostFragment = callNavHostFragment;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means inflate returns the layout root that bind expects. The
    // optional addView attaches it afterwards.
    View root = inflater.inflate(R.layout.activity_call_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.call_nav_host_fragment;
      FragmentContainerView callNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (callNavHostFragment == null) {
        break missingId;
      }

      // Alias of the root, not a child lookup, so it cannot trigger the missing-view error. The
      // cast fails if the root is another type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityCallMainBinding((ConstraintLayout) rootView, callNavHostFragment, main);
    }
    // Only the call nav host lookup can lead here. Its id is turned into a resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
