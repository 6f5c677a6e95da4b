/*
 * Gives typed access to the views of co_applicant_list_item, built either by inflate or by bind on
 * an existing root. containerView is the root itself rather than a looked-up child, so it and
 * getRoot return the same ConstraintLayout. bind checks the four child views in order, stops at
 * the first one missing, and throws with its resource name.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class CoApplicantListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView optionDeleteCoApplicant;

  @NonNull
  public final TextView tvApplicantNumber;

  @NonNull
  public final TextView tvCOName;

  @NonNull
  public final TextView tvCOType;

  private CoApplicantListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull ImageView optionDeleteCoApplicant,
      @NonNull TextView tvApplicantNumber, @NonNull TextView tvCOName, @NonNull TextView tvCOType) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.optionDeleteCoApplicant = optionDeleteCoApplicant;
    this.tvApplicantNumber = tvApplicantNumber;
    this.tvCOName = tvCOName;
    this.tvCOType = tvCOType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoApplicantListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoApplicantListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies LayoutParams. Attaching is left to the explicit addView
    // below, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.co_applicant_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoApplicantListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the container is obtained by casting
      // rootView instead of by lookup. A root of another type fails here with ClassCastException.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      // Because id is updated before each lookup, the break exits with the id of the first child
      // that was not found.
      id = R.id.optionDeleteCoApplicant;
      ImageView optionDeleteCoApplicant = ViewBindings.findChildViewById(rootView, id);
      if (optionDeleteCoApplicant == null) {
        break missingId;
      }

      id = R.id.tvApplicantNumber;
      TextView tvApplicantNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicantNumber == null) {
        break missingId;
      }

      id = R.id.tvCOName;
      TextView tvCOName = ViewBindings.findChildViewById(rootView, id);
      if (tvCOName == null) {
        break missingId;
      }

      id = R.id.tvCOType;
      TextView tvCOType = ViewBindings.findChildViewById(rootView, id);
      if (tvCOType == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as containerView.
      return new CoApplicantListItemBinding((ConstraintLayout) rootView, containerView,
          optionDeleteCoApplicant, tvApplicantNumber, tvCOName, tvCOType);
    }
    // Only reached through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
