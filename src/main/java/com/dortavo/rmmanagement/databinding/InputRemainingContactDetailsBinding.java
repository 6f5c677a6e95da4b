/*
 * Holds typed references to the views of the input_remaining_contact_details layout, so callers
 * reach each view through a field instead of their own lookups. An instance comes from either
 * inflate overload, which inflates the layout and hands the root to bind, or from bind called
 * directly on a view that is already inflated. bind looks up the sixteen child views one after
 * another and stops at the first one that is absent, throwing with that view's resource name. So
 * any instance that is returned has every field set to a non-null view.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.dortavo.rmmanagement.R;

public final class InputRemainingContactDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the View type declared by
   * ViewBinding to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addressInputLayout;

  @NonNull
  public final Button btDone;

  @NonNull
  public final Button btDoneTop;

  @NonNull
  public final MaterialButton buttonFemale;

  @NonNull
  public final MaterialButton buttonMale;

  @NonNull
  public final LinearLayout dateOfBirthInputLayout;

  @NonNull
  public final EditText etAddressCity;

  @NonNull
  public final EditText etAddressPostalCode;

  @NonNull
  public final EditText etAddressStreet;

  @NonNull
  public final EditText etDateOfBirthValue;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final MaterialButtonToggleGroup genderToggle;

  @NonNull
  public final LinearLayout personalDetailsInputLayout;

  @NonNull
  public final TextView personalDetailsLabel;

  @NonNull
  public final Spinner spinnerAddressState;

  @NonNull
  public final TextView textView123;

  private InputRemainingContactDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressInputLayout, @NonNull Button btDone, @NonNull Button btDoneTop,
      @NonNull MaterialButton buttonFemale, @NonNull MaterialButton buttonMale,
      @NonNull LinearLayout dateOfBirthInputLayout, @NonNull EditText etAddressCity,
      @NonNull EditText etAddressPostalCode, @NonNull EditText etAddressStreet,
      @NonNull EditText etDateOfBirthValue, @NonNull LinearLayout genderLayout,
      @NonNull MaterialButtonToggleGroup genderToggle,
      @NonNull LinearLayout personalDetailsInputLayout, @NonNull TextView personalDetailsLabel,
      @NonNull Spinner spinnerAddressState, @NonNull TextView textView123) {
    // Only bind calls this private constructor, and only after checking every argument for null,
    // which is what makes the @NonNull annotations on the public fields hold.
    this.rootView = rootView;
    this.addressInputLayout = addressInputLayout;
    this.btDone = btDone;
    this.btDoneTop = btDoneTop;
    this.buttonFemale = buttonFemale;
    this.buttonMale = buttonMale;
    this.dateOfBirthInputLayout = dateOfBirthInputLayout;
    this.etAddressCity = etAddressCity;
    this.etAddressPostalCode = etAddressPostalCode;
    this.etAddressStreet = etAddressStreet;
    this.etDateOfBirthValue = etDateOfBirthValue;
    this.genderLayout = genderLayout;
    this.genderToggle = genderToggle;
    this.personalDetailsInputLayout = personalDetailsInputLayout;
    this.personalDetailsLabel = personalDetailsLabel;
    this.spinnerAddressState = spinnerAddressState;
    this.textView123 = textView123;
  }

  /**
   * Returns the same ConstraintLayout object that bind received as rootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputRemainingContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // not attached; the caller places it in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputRemainingContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout params for
    // the root from parent without adding it, so the attach happens once, below, and only on
    // request; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.input_remaining_contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root in both cases, so a layout lacking any required ID
    // fails here with the exception built at the end of bind.
    return bind(root);
  }

  @NonNull
  public static InputRemainingContactDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves the block id names
    // the first missing view; lookups run in the listed order, so if etAddressCity and
    // spinnerAddressState were both absent, the message would name etAddressCity.
    missingId: {
      id = R.id.addressInputLayout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and the
      // result is cast to the declared type at this assignment, so a view with the right ID but
      // another class fails with ClassCastException instead of the missing-view message.
      LinearLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.btDone;
      Button btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.btDoneTop;
      Button btDoneTop = ViewBindings.findChildViewById(rootView, id);
      if (btDoneTop == null) {
        break missingId;
      }

      id = R.id.buttonFemale;
      MaterialButton buttonFemale = ViewBindings.findChildViewById(rootView, id);
      if (buttonFemale == null) {
        break missingId;
      }

      id = R.id.buttonMale;
      MaterialButton buttonMale = ViewBindings.findChildViewById(rootView, id);
      if (buttonMale == null) {
        break missingId;
      }

      id = R.id.dateOfBirthInputLayout;
      LinearLayout dateOfBirthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthInputLayout == null) {
        break missingId;
      }

      id = R.id.etAddressCity;
      EditText etAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (etAddressCity == null) {
        break missingId;
      }

      id = R.id.etAddressPostalCode;
      EditText etAddressPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etAddressPostalCode == null) {
        break missingId;
      }

      id = R.id.etAddressStreet;
      EditText etAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (etAddressStreet == null) {
        break missingId;
      }

      id = R.id.etDateOfBirthValue;
      EditText etDateOfBirthValue = ViewBindings.findChildViewById(rootView, id);
      if (etDateOfBirthValue == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.genderToggle;
      MaterialButtonToggleGroup genderToggle = ViewBindings.findChildViewById(rootView, id);
      if (genderToggle == null) {
        break missingId;
      }

      id = R.id.personalDetailsInputLayout;
      LinearLayout personalDetailsInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsInputLayout == null) {
        break missingId;
      }

      id = R.id.personalDetailsLabel;
      TextView personalDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsLabel == null) {
        break missingId;
      }

      id = R.id.spinnerAddressState;
      Spinner spinnerAddressState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddressState == null) {
        break missingId;
      }

      id = R.id.textView123;
      TextView textView123 = ViewBindings.findChildViewById(rootView, id);
      if (textView123 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast assumes the inflated root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new InputRemainingContactDetailsBinding((ConstraintLayout) rootView, addressInputLayout,
          btDone, btDoneTop, buttonFemale, buttonMale, dateOfBirthInputLayout, etAddressCity,
          etAddressPostalCode, etAddressStreet, etDateOfBirthValue, genderLayout, genderToggle,
          personalDetailsInputLayout, personalDetailsLabel, spinnerAddressState, textView123);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message,
    // which requires the ID to exist in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case; the message carries the name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
