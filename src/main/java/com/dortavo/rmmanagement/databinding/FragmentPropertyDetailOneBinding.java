/*
 * Ties the inflated fragment_property_detail_one layout to typed fields, so callers reach its
 * button, text inputs, spinners, labels and containers without looking each one up. Control runs
 * from inflate, which inflates the layout and hands the root to bind, or straight into bind for a
 * root the caller already has. bind resolves every view by id and only then calls the private
 * constructor, so an instance holds only non-null views. All fields are final and set once, and a
 * missing view ends binding with a NullPointerException that names its id.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentPropertyDetailOneBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, handed back by getRoot and shared with parentView, so both
   * fields point at one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final EditText editTextBuildingName;

  @NonNull
  public final EditText editTextBuildingNumber;

  @NonNull
  public final EditText editTextUnitNumber;

  @NonNull
  public final EditText etPropertyArea;

  @NonNull
  public final EditText etPropertyValue;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout optionAddLocation;

  /**
   * Not looked up by id: bind takes it by casting the root, so it is the very same view as
   * rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final ConstraintLayout propertNameView;

  @NonNull
  public final Spinner spinnerPropertyType;

  @NonNull
  public final Spinner spinnerPropertyUnitType;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvPropertyName;

  private FragmentPropertyDetailOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull EditText editTextBuildingName,
      @NonNull EditText editTextBuildingNumber, @NonNull EditText editTextUnitNumber,
      @NonNull EditText etPropertyArea, @NonNull EditText etPropertyValue,
      @NonNull ImageView imageView5, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout optionAddLocation, @NonNull ConstraintLayout parentView,
      @NonNull ConstraintLayout propertNameView, @NonNull Spinner spinnerPropertyType,
      @NonNull Spinner spinnerPropertyUnitType, @NonNull TextView textView51,
      @NonNull TextView textView52, @NonNull TextView textView54, @NonNull TextView textView56,
      @NonNull TextView textView57, @NonNull TextView textView6, @NonNull TextView textView63,
      @NonNull TextView textView64, @NonNull TextView textView65, @NonNull TextView textView9,
      @NonNull TextView tvPropertyName) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.editTextBuildingName = editTextBuildingName;
    this.editTextBuildingNumber = editTextBuildingNumber;
    this.editTextUnitNumber = editTextUnitNumber;
    this.etPropertyArea = etPropertyArea;
    this.etPropertyValue = etPropertyValue;
    this.imageView5 = imageView5;
    this.linearLayout2 = linearLayout2;
    this.optionAddLocation = optionAddLocation;
    this.parentView = parentView;
    this.propertNameView = propertNameView;
    this.spinnerPropertyType = spinnerPropertyType;
    this.spinnerPropertyUnitType = spinnerPropertyUnitType;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView54 = textView54;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView6 = textView6;
    this.textView63 = textView63;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textView9 = textView9;
    this.tvPropertyName = tvPropertyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropertyDetailOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // own layout attributes have nothing to apply to until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropertyDetailOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, but attach is
    // always false here; attaching is done by hand below, so the value handed to bind is always
    // the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_property_detail_one, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentPropertyDetailOneBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still holds the id that failed, and the
    // message below is built from it.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw. Checks run in the order written, so if buttonNext and tvPropertyName were both
    // absent, only buttonNext would be named.
    missingId: {
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.editTextBuildingName;
      EditText editTextBuildingName = ViewBindings.findChildViewById(rootView, id);
      if (editTextBuildingName == null) {
        break missingId;
      }

      id = R.id.editTextBuildingNumber;
      EditText editTextBuildingNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextBuildingNumber == null) {
        break missingId;
      }

      id = R.id.editTextUnitNumber;
      EditText editTextUnitNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextUnitNumber == null) {
        break missingId;
      }

      id = R.id.etPropertyArea;
      EditText etPropertyArea = ViewBindings.findChildViewById(rootView, id);
      if (etPropertyArea == null) {
        break missingId;
      }

      id = R.id.etPropertyValue;
      EditText etPropertyValue = ViewBindings.findChildViewById(rootView, id);
      if (etPropertyValue == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.optionAddLocation;
      LinearLayout optionAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (optionAddLocation == null) {
        break missingId;
      }

      // Casts the root instead of searching by id. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only after the nine lookups above have found their views.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.propertNameView;
      ConstraintLayout propertNameView = ViewBindings.findChildViewById(rootView, id);
      if (propertNameView == null) {
        break missingId;
      }

      id = R.id.spinnerPropertyType;
      Spinner spinnerPropertyType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPropertyType == null) {
        break missingId;
      }

      id = R.id.spinnerPropertyUnitType;
      Spinner spinnerPropertyUnitType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPropertyUnitType == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvPropertyName;
      TextView tvPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyName == null) {
        break missingId;
      }

      // Reached only when all 23 id lookups found a view; the root is cast again for the rootView
      // argument, so rootView and parentView end up as the same object.
      return new FragmentPropertyDetailOneBinding((ConstraintLayout) rootView, buttonNext,
          editTextBuildingName, editTextBuildingNumber, editTextUnitNumber, etPropertyArea,
          etPropertyValue, imageView5, linearLayout2, optionAddLocation, parentView,
          propertNameView, spinnerPropertyType, spinnerPropertyUnitType, textView51, textView52,
          textView54, textView56, textView57, textView6, textView63, textView64, textView65,
          textView9, tvPropertyName);
    }
    // getResourceName gives the package:type/entry form, so a missing tvPropertyName yields
    // "Missing required view with ID: com.dortavo.rmmanagement:id/tvPropertyName".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is the same whichever view is absent; only the resource name in the
    // message tells which check failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
