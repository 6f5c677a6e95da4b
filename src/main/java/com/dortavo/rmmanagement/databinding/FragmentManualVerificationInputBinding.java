/*
 * Wraps the fragment_manual_verification_input layout in an immutable binding whose 26 public
 * final fields give typed, non-null access to its child views, with the ConstraintLayout root
 * returned by getRoot. Both inflate overloads end in bind, which looks up every view by id in a
 * fixed order. It builds the binding only when all of them resolve, and otherwise throws an
 * exception naming the first id it could not find. The single private constructor is reached only
 * from bind, so no instance exists with a missing view.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.dortavo.rmmanagement.R;

public final class FragmentManualVerificationInputBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout, because bind casts the root it receives to that
   * class; a layout with a different root class fails with ClassCastException inside bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addressInputLayout;

  @NonNull
  public final CardView bNext;

  @NonNull
  public final MaterialButton buttonFemale;

  @NonNull
  public final MaterialButton buttonMale;

  @NonNull
  public final EditText editTextCity;

  @NonNull
  public final EditText editTextPincode;

  @NonNull
  public final EditText editTextStreet;

  @NonNull
  public final EditText etCustomerLastName;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final EditText etDocumentId;

  @NonNull
  public final EditText etFileNumber;

  @NonNull
  public final LinearLayout passportInputView;

  @NonNull
  public final MaterialButtonToggleGroup segmentedGenderToggle;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final TextView tvButtonLabel;

  @NonNull
  public final TextView tvDOB;

  @NonNull
  public final TextView tvDOE;

  @NonNull
  public final TextView tvDocumentInfo;

  @NonNull
  public final TextView tvLabel23;

  @NonNull
  public final TextView tvLabelFileNumber;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  @NonNull
  public final TextView tvSelectedDocument;

  @NonNull
  public final TextView tvState;

  private FragmentManualVerificationInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressInputLayout, @NonNull CardView bNext,
      @NonNull MaterialButton buttonFemale, @NonNull MaterialButton buttonMale,
      @NonNull EditText editTextCity, @NonNull EditText editTextPincode,
      @NonNull EditText editTextStreet, @NonNull EditText etCustomerLastName,
      @NonNull EditText etCustomerName, @NonNull EditText etDocumentId,
      @NonNull EditText etFileNumber, @NonNull LinearLayout passportInputView,
      @NonNull MaterialButtonToggleGroup segmentedGenderToggle, @NonNull TextView textView24,
      @NonNull TextView textView97, @NonNull TextView textView98, @NonNull TextView tvButtonLabel,
      @NonNull TextView tvDOB, @NonNull TextView tvDOE, @NonNull TextView tvDocumentInfo,
      @NonNull TextView tvLabel23, @NonNull TextView tvLabelFileNumber,
      @NonNull TextView tvLabelOne, @NonNull TextView tvLabelTwo,
      @NonNull TextView tvSelectedDocument, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.addressInputLayout = addressInputLayout;
    this.bNext = bNext;
    this.buttonFemale = buttonFemale;
    this.buttonMale = buttonMale;
    this.editTextCity = editTextCity;
    this.editTextPincode = editTextPincode;
    this.editTextStreet = editTextStreet;
    this.etCustomerLastName = etCustomerLastName;
    this.etCustomerName = etCustomerName;
    this.etDocumentId = etDocumentId;
    this.etFileNumber = etFileNumber;
    this.passportInputView = passportInputView;
    this.segmentedGenderToggle = segmentedGenderToggle;
    this.textView24 = textView24;
    this.textView97 = textView97;
    this.textView98 = textView98;
    this.tvButtonLabel = tvButtonLabel;
    this.tvDOB = tvDOB;
    this.tvDOE = tvDOE;
    this.tvDocumentInfo = tvDocumentInfo;
    this.tvLabel23 = tvLabel23;
    this.tvLabelFileNumber = tvLabelFileNumber;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvSelectedDocument = tvSelectedDocument;
    this.tvState = tvState;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the ConstraintLayout, so callers need
   * no cast; it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout params from the XML are not applied and
   * nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentManualVerificationInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualVerificationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent's type without attaching. This way the root is added only once, below, and bind
    // receives the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_manual_verification_input, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly; the
    // one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Binds a hierarchy that is already inflated. ViewBindings.findChildViewById searches the views
   * below rootView, and the labeled block missingId lets any failed lookup skip the constructor
   * call and go straight to the error path.
   */
  @NonNull
  public static FragmentManualVerificationInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The lookups follow declaration order, and the first one that fails ends the search, so only
    // one missing id is ever reported per call.
    missingId: {
      id = R.id.addressInputLayout;
      LinearLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.bNext;
      CardView bNext = ViewBindings.findChildViewById(rootView, id);
      if (bNext == null) {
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

      id = R.id.editTextCity;
      EditText editTextCity = ViewBindings.findChildViewById(rootView, id);
      if (editTextCity == null) {
        break missingId;
      }

      id = R.id.editTextPincode;
      EditText editTextPincode = ViewBindings.findChildViewById(rootView, id);
      if (editTextPincode == null) {
        break missingId;
      }

      id = R.id.editTextStreet;
      EditText editTextStreet = ViewBindings.findChildViewById(rootView, id);
      if (editTextStreet == null) {
        break missingId;
      }

      id = R.id.etCustomerLastName;
      EditText etCustomerLastName = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerLastName == null) {
        break missingId;
      }

      id = R.id.etCustomerName;
      EditText etCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.etDocumentId;
      EditText etDocumentId = ViewBindings.findChildViewById(rootView, id);
      if (etDocumentId == null) {
        break missingId;
      }

      id = R.id.etFileNumber;
      EditText etFileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etFileNumber == null) {
        break missingId;
      }

      id = R.id.passportInputView;
      LinearLayout passportInputView = ViewBindings.findChildViewById(rootView, id);
      if (passportInputView == null) {
        break missingId;
      }

      id = R.id.segmentedGenderToggle;
      // findChildViewById is generic and takes its return type from this variable, so a view with
      // this id but a different class fails here with ClassCastException, not with the
      // missing-view message.
      MaterialButtonToggleGroup segmentedGenderToggle = ViewBindings.findChildViewById(rootView, id);
      if (segmentedGenderToggle == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.textView98;
      TextView textView98 = ViewBindings.findChildViewById(rootView, id);
      if (textView98 == null) {
        break missingId;
      }

      id = R.id.tvButtonLabel;
      TextView tvButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonLabel == null) {
        break missingId;
      }

      // Example: if both tvDOB and tvState are absent, the break fires here with id equal to
      // R.id.tvDOB, so the message names only tvDOB and the later lookups never run.
      id = R.id.tvDOB;
      TextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvDOE;
      TextView tvDOE = ViewBindings.findChildViewById(rootView, id);
      if (tvDOE == null) {
        break missingId;
      }

      id = R.id.tvDocumentInfo;
      TextView tvDocumentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentInfo == null) {
        break missingId;
      }

      id = R.id.tvLabel23;
      TextView tvLabel23 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel23 == null) {
        break missingId;
      }

      id = R.id.tvLabelFileNumber;
      TextView tvLabelFileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFileNumber == null) {
        break missingId;
      }

      id = R.id.tvLabelOne;
      TextView tvLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOne == null) {
        break missingId;
      }

      id = R.id.tvLabelTwo;
      TextView tvLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTwo == null) {
        break missingId;
      }

      id = R.id.tvSelectedDocument;
      TextView tvSelectedDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDocument == null) {
        break missingId;
      }

      // Reaching the return after this check means all 26 ids resolved.
      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // rootView is cast only here, after every child lookup has succeeded, so a root of the wrong
      // class is detected last.
      return new FragmentManualVerificationInputBinding((ConstraintLayout) rootView,
          addressInputLayout, bNext, buttonFemale, buttonMale, editTextCity, editTextPincode,
          editTextStreet, etCustomerLastName, etCustomerName, etDocumentId, etFileNumber,
          passportInputView, segmentedGenderToggle, textView24, textView97, textView98,
          tvButtonLabel, tvDOB, tvDOE, tvDocumentInfo, tvLabel23, tvLabelFileNumber, tvLabelOne,
          tvLabelTwo, tvSelectedDocument, tvState);
    }
    // id still holds the value assigned just before the failing break. getResourceName expands it
    // to the "package:id/name" form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind and both inflate
    // overloads true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
