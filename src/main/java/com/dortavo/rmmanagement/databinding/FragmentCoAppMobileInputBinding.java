/*
 * Connects the fragment_co_app_mobile_input layout to typed fields: a CardView, an EditText and
 * four TextViews under a ConstraintLayout root. inflate builds the view tree and passes its root
 * to bind. bind looks up all six ids in order and creates the immutable holder through the private
 * constructor only when none is missing; otherwise it throws naming the first absent id.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentCoAppMobileInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bNext;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView tvApplicantType;

  @NonNull
  public final TextView tvButtonLabel;

  @NonNull
  public final TextView tvMobileInputGuide;

  private FragmentCoAppMobileInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bNext, @NonNull EditText etMobileNumber, @NonNull TextView textView29,
      @NonNull TextView tvApplicantType, @NonNull TextView tvButtonLabel,
      @NonNull TextView tvMobileInputGuide) {
    this.rootView = rootView;
    this.bNext = bNext;
    this.etMobileNumber = etMobileNumber;
    this.textView29 = textView29;
    this.tvApplicantType = tvApplicantType;
    this.tvButtonLabel = tvButtonLabel;
    this.tvMobileInputGuide = tvMobileInputGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoAppMobileInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form: the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoAppMobileInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; attaching happens by hand
    // below, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_co_app_mobile_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoAppMobileInputBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bNext;
      CardView bNext = ViewBindings.findChildViewById(rootView, id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.tvApplicantType;
      TextView tvApplicantType = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicantType == null) {
        break missingId;
      }

      id = R.id.tvButtonLabel;
      TextView tvButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonLabel == null) {
        break missingId;
      }

      id = R.id.tvMobileInputGuide;
      TextView tvMobileInputGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileInputGuide == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a top view that is not a
      // ConstraintLayout fails with ClassCastException only when every id is present.
      return new FragmentCoAppMobileInputBinding((ConstraintLayout) rootView, bNext, etMobileNumber,
          textView29, tvApplicantType, tvButtonLabel, tvMobileInputGuide);
    }
    // Example: if bNext is missing, the first check breaks with id set to R.id.bNext, and the
    // message ends in id/bNext in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
