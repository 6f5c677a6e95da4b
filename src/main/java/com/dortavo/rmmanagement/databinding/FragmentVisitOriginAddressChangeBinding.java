/*
 * Binds the views of the fragment_visit_origin_address_change layout to typed fields, among them a
 * continue button, two text input layouts with their edit fields and several TextViews. Callers
 * inflate the layout through inflate or pass an existing root to bind. bind looks up the nine
 * views in a fixed order and throws a NullPointerException naming the first ID that is missing;
 * otherwise it builds the binding. The binding holds references only, so reading the entered
 * reasons and handling the button stay with the caller.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.rmmanagement.R;

/**
 * A binding can only come from bind, so its fields always point at views that were present in the
 * layout.
 */
public final class FragmentVisitOriginAddressChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bContinue;

  @NonNull
  public final TextInputEditText etCustomReason;

  @NonNull
  public final MaterialAutoCompleteTextView etOriginAddressChangeReason;

  /**
   * textView78, textView79 and textView82 are required like every other field here, so bind throws
   * if any of them is missing from the layout.
   */
  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextInputLayout tilCustomReason;

  @NonNull
  public final TextInputLayout tilOriginAddressChangeReason;

  @NonNull
  public final TextView tvOriginAddress;

  /**
   * Receives views that bind has already checked and stores them as they are.
   */
  private FragmentVisitOriginAddressChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bContinue, @NonNull TextInputEditText etCustomReason,
      @NonNull MaterialAutoCompleteTextView etOriginAddressChangeReason,
      @NonNull TextView textView78, @NonNull TextView textView79, @NonNull TextView textView82,
      @NonNull TextInputLayout tilCustomReason,
      @NonNull TextInputLayout tilOriginAddressChangeReason, @NonNull TextView tvOriginAddress) {
    this.rootView = rootView;
    this.bContinue = bContinue;
    this.etCustomReason = etCustomReason;
    this.etOriginAddressChangeReason = etOriginAddressChangeReason;
    this.textView78 = textView78;
    this.textView79 = textView79;
    this.textView82 = textView82;
    this.tilCustomReason = tilCustomReason;
    this.tilOriginAddressChangeReason = tilOriginAddressChangeReason;
    this.tvOriginAddress = tvOriginAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitOriginAddressChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitOriginAddressChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind searches and
    // casts; with true it would return parent. parent is passed for layout params only.
    View root = inflater.inflate(R.layout.fragment_visit_origin_address_change, parent, false);
    // When attachToParent is true, parent must not be null, because the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitOriginAddressChangeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the failing ID, skipping the
    // return.
    missingId: {
      id = R.id.bContinue;
      MaterialButton bContinue = ViewBindings.findChildViewById(rootView, id);
      if (bContinue == null) {
        break missingId;
      }

      id = R.id.etCustomReason;
      TextInputEditText etCustomReason = ViewBindings.findChildViewById(rootView, id);
      if (etCustomReason == null) {
        break missingId;
      }

      id = R.id.etOriginAddressChangeReason;
      // The lookup returns its result typed to match the variable, so the auto-complete field is
      // found as a MaterialAutoCompleteTextView without an explicit cast.
      MaterialAutoCompleteTextView etOriginAddressChangeReason = ViewBindings.findChildViewById(rootView, id);
      if (etOriginAddressChangeReason == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textView78 = ViewBindings.findChildViewById(rootView, id);
      if (textView78 == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView textView79 = ViewBindings.findChildViewById(rootView, id);
      if (textView79 == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = ViewBindings.findChildViewById(rootView, id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.tilCustomReason;
      TextInputLayout tilCustomReason = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomReason == null) {
        break missingId;
      }

      id = R.id.tilOriginAddressChangeReason;
      TextInputLayout tilOriginAddressChangeReason = ViewBindings.findChildViewById(rootView, id);
      if (tilOriginAddressChangeReason == null) {
        break missingId;
      }

      // Checked last: if both tvOriginAddress and bContinue are missing, only bContinue, checked
      // first, is reported.
      id = R.id.tvOriginAddress;
      TextView tvOriginAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginAddress == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new FragmentVisitOriginAddressChangeBinding((ConstraintLayout) rootView, bContinue,
          etCustomReason, etOriginAddressChangeReason, textView78, textView79, textView82,
          tilCustomReason, tilOriginAddressChangeReason, tvOriginAddress);
    }
    // Resolves the failing numeric ID to its resource name, in the form package:id/name, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from returning a binding with a null field despite its @NonNull
    // annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
