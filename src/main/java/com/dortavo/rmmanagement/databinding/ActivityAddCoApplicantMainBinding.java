/*
 * Binds the activity_add_co_applicant_main layout to typed view references. inflate builds the
 * view tree and passes its root to bind, which looks up the fragmentContainer child by id and
 * stores it with the root in a holder whose fields never change. parentView and getRoot return the
 * same ConstraintLayout.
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

import com.dortavo.rmmanagement.R;

public final class ActivityAddCoApplicantMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout parentView;

  private ActivityAddCoApplicantMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout parentView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCoApplicantMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCoApplicantMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, and bind
    // needs that root. The parent still supplies the layout params, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_add_co_applicant_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCoApplicantMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      ConstraintLayout parentView = (ConstraintLayout) rootView;

      return new ActivityAddCoApplicantMainBinding((ConstraintLayout) rootView, fragmentContainer,
          parentView);
    }
    // This line is reached only through break missingId. id still holds the id that failed, so
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
