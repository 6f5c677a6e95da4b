/*
 * Wraps the fragment_opp_property_edit layout, exposing an update card, four edit texts, two
 * spinners and two text views, with the root also published as parentViewContainer. Both inflate
 * overloads pass their new root to bind, which checks each id in turn and throws on the first
 * missing view, so the private constructor always gets a complete set. The root has to be a
 * ConstraintLayout because bind casts it for both parentViewContainer and rootView.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentOppPropertyEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bUpdate;

  @NonNull
  public final EditText etBuildingName;

  @NonNull
  public final EditText etBuildingNumber;

  @NonNull
  public final EditText etPropertyArea;

  @NonNull
  public final EditText etUnitNumber;

  /**
   * Holds the root itself, cast by bind without any id lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout parentViewContainer;

  @NonNull
  public final Spinner spinnerPropertyType;

  @NonNull
  public final Spinner spinnerPropertyUnitType;

  @NonNull
  public final TextView tvButtonLabel;

  @NonNull
  public final TextView tvPropertyName;

  /**
   * Private; only bind creates instances, after all nine child lookups return non-null views.
   */
  private FragmentOppPropertyEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bUpdate, @NonNull EditText etBuildingName,
      @NonNull EditText etBuildingNumber, @NonNull EditText etPropertyArea,
      @NonNull EditText etUnitNumber, @NonNull ConstraintLayout parentViewContainer,
      @NonNull Spinner spinnerPropertyType, @NonNull Spinner spinnerPropertyUnitType,
      @NonNull TextView tvButtonLabel, @NonNull TextView tvPropertyName) {
    this.rootView = rootView;
    this.bUpdate = bUpdate;
    this.etBuildingName = etBuildingName;
    this.etBuildingNumber = etBuildingNumber;
    this.etPropertyArea = etPropertyArea;
    this.etUnitNumber = etUnitNumber;
    this.parentViewContainer = parentViewContainer;
    this.spinnerPropertyType = spinnerPropertyType;
    this.spinnerPropertyUnitType = spinnerPropertyUnitType;
    this.tvButtonLabel = tvButtonLabel;
    this.tvPropertyName = tvPropertyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOppPropertyEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOppPropertyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; when attachToParent is
    // true, the following addView requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_opp_property_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view with a ConstraintLayout root and the nine ids below, reporting the first one
   * absent.
   */
  @NonNull
  public static FragmentOppPropertyEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.bUpdate;
      CardView bUpdate = ViewBindings.findChildViewById(rootView, id);
      if (bUpdate == null) {
        break missingId;
      }

      id = R.id.etBuildingName;
      EditText etBuildingName = ViewBindings.findChildViewById(rootView, id);
      if (etBuildingName == null) {
        break missingId;
      }

      id = R.id.etBuildingNumber;
      EditText etBuildingNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBuildingNumber == null) {
        break missingId;
      }

      id = R.id.etPropertyArea;
      EditText etPropertyArea = ViewBindings.findChildViewById(rootView, id);
      if (etPropertyArea == null) {
        break missingId;
      }

      id = R.id.etUnitNumber;
      EditText etUnitNumber = ViewBindings.findChildViewById(rootView, id);
      if (etUnitNumber == null) {
        break missingId;
      }

      // Cast before the spinner lookups, so a wrong root type throws ClassCastException here
      // unless an earlier view is already missing.
      ConstraintLayout parentViewContainer = (ConstraintLayout) rootView;

      id = R.id.spinnerPropertyType;
      Spinner spinnerPropertyType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPropertyType == null) {
        break missingId;
      }

      // Example: if spinnerPropertyUnitType is absent, bUpdate, the four EditTexts, the cast and
      // spinnerPropertyType pass, id stays R.id.spinnerPropertyUnitType, and the message ends with
      // its resource name.
      id = R.id.spinnerPropertyUnitType;
      Spinner spinnerPropertyUnitType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPropertyUnitType == null) {
        break missingId;
      }

      id = R.id.tvButtonLabel;
      TextView tvButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonLabel == null) {
        break missingId;
      }

      id = R.id.tvPropertyName;
      TextView tvPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyName == null) {
        break missingId;
      }

      return new FragmentOppPropertyEditBinding((ConstraintLayout) rootView, bUpdate,
          etBuildingName, etBuildingNumber, etPropertyArea, etUnitNumber, parentViewContainer,
          spinnerPropertyType, spinnerPropertyUnitType, tvButtonLabel, tvPropertyName);
    }
    // Only reached through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
