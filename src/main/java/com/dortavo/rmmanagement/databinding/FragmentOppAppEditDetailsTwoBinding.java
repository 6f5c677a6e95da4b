/*
 * Wraps the inflated fragment_opp_app_edit_details_two layout in an object whose final fields hold
 * direct references to twenty views, so callers read them without repeated lookups. Either inflate
 * overload produces the root view and hands it to bind. bind looks up each required child by id in
 * a fixed order and constructs the binding only when every lookup succeeds. The first child found
 * missing stops the sequence, and its resource name goes into a NullPointerException. The root
 * doubles as parentViewContainer, so that field and getRoot refer to the same ConstraintLayout.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.dortavo.rmmanagement.R;

public final class FragmentOppAppEditDetailsTwoBinding implements ViewBinding {
  /**
   * Root of the bound tree; kept private so callers reach it through getRoot, and it is the same
   * object as parentViewContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a CardView, so the view carrying this id must be one, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final CardView bUpdate;

  /**
   * This and the eight EditText fields that follow each hold the text-entry view with the matching
   * id; reading or writing their contents is left to callers.
   */
  @NonNull
  public final EditText etEmailId;

  @NonNull
  public final EditText etFatherOrSpouseName;

  @NonNull
  public final EditText etLoanAmount;

  @NonNull
  public final EditText etMailingAddressCity;

  @NonNull
  public final EditText etMailingAddressPostalCode;

  @NonNull
  public final EditText etMailingAddressStreet;

  @NonNull
  public final EditText etOtherAddressCity;

  @NonNull
  public final EditText etOtherAddressPostalCode;

  @NonNull
  public final EditText etOtherAddressStreet;

  /**
   * Not looked up: bind assigns the root view itself here, so this field and getRoot return the
   * same instance.
   */
  @NonNull
  public final ConstraintLayout parentViewContainer;

  /**
   * Typed with the co.ceryle SegmentedButtonGroup library class rather than a platform widget, so
   * the view with this id must be of that type.
   */
  @NonNull
  public final SegmentedButtonGroup segmentedGender;

  @NonNull
  public final Spinner spinnerReligion;

  @NonNull
  public final Switch switchPermanentAddress;

  @NonNull
  public final TextView textView116;

  @NonNull
  public final TextView tvButtonLabel;

  @NonNull
  public final TextView tvDOB;

  @NonNull
  public final TextView tvMailingAddressState;

  @NonNull
  public final TextView tvOtherAddressState;

  @NonNull
  public final LinearLayout viewPermanentAddress;

  /**
   * Private, so bind is the only way to obtain an instance, and every field it receives has
   * already been checked for null.
   */
  private FragmentOppAppEditDetailsTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bUpdate, @NonNull EditText etEmailId, @NonNull EditText etFatherOrSpouseName,
      @NonNull EditText etLoanAmount, @NonNull EditText etMailingAddressCity,
      @NonNull EditText etMailingAddressPostalCode, @NonNull EditText etMailingAddressStreet,
      @NonNull EditText etOtherAddressCity, @NonNull EditText etOtherAddressPostalCode,
      @NonNull EditText etOtherAddressStreet, @NonNull ConstraintLayout parentViewContainer,
      @NonNull SegmentedButtonGroup segmentedGender, @NonNull Spinner spinnerReligion,
      @NonNull Switch switchPermanentAddress, @NonNull TextView textView116,
      @NonNull TextView tvButtonLabel, @NonNull TextView tvDOB,
      @NonNull TextView tvMailingAddressState, @NonNull TextView tvOtherAddressState,
      @NonNull LinearLayout viewPermanentAddress) {
    this.rootView = rootView;
    this.bUpdate = bUpdate;
    this.etEmailId = etEmailId;
    this.etFatherOrSpouseName = etFatherOrSpouseName;
    this.etLoanAmount = etLoanAmount;
    this.etMailingAddressCity = etMailingAddressCity;
    this.etMailingAddressPostalCode = etMailingAddressPostalCode;
    this.etMailingAddressStreet = etMailingAddressStreet;
    this.etOtherAddressCity = etOtherAddressCity;
    this.etOtherAddressPostalCode = etOtherAddressPostalCode;
    this.etOtherAddressStreet = etOtherAddressStreet;
    this.parentViewContainer = parentViewContainer;
    this.segmentedGender = segmentedGender;
    this.spinnerReligion = spinnerReligion;
    this.switchPermanentAddress = switchPermanentAddress;
    this.textView116 = textView116;
    this.tvButtonLabel = tvButtonLabel;
    this.tvDOB = tvDOB;
    this.tvMailingAddressState = tvMailingAddressState;
    this.tvOtherAddressState = tvOtherAddressState;
    this.viewPermanentAddress = viewPermanentAddress;
  }

  /**
   * Returns the ConstraintLayout that was produced by inflate or passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until something adds it to one.
   */
  @NonNull
  public static FragmentOppAppEditDetailsTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to create the root's layout params during inflation and, when
   * attachToParent is true, as the target of addView; a true flag with a null parent throws
   * NullPointerException there.
   */
  @NonNull
  public static FragmentOppAppEditDetailsTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; with true, LayoutInflater would
    // return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_opp_app_edit_details_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentOppAppEditDetailsTwoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id of the failed lookup is still readable
    // after break.
    int id;
    // Each step assigns id before its lookup and breaks on null, which skips the constructor and
    // falls through to the error path. If both etLoanAmount and tvDOB were absent, only
    // etLoanAmount would be reported, because it is tried earlier.
    missingId: {
      id = R.id.bUpdate;
      CardView bUpdate = ViewBindings.findChildViewById(rootView, id);
      if (bUpdate == null) {
        break missingId;
      }

      id = R.id.etEmailId;
      EditText etEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.etFatherOrSpouseName;
      EditText etFatherOrSpouseName = ViewBindings.findChildViewById(rootView, id);
      if (etFatherOrSpouseName == null) {
        break missingId;
      }

      id = R.id.etLoanAmount;
      EditText etLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (etLoanAmount == null) {
        break missingId;
      }

      id = R.id.etMailingAddressCity;
      EditText etMailingAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (etMailingAddressCity == null) {
        break missingId;
      }

      id = R.id.etMailingAddressPostalCode;
      EditText etMailingAddressPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etMailingAddressPostalCode == null) {
        break missingId;
      }

      id = R.id.etMailingAddressStreet;
      EditText etMailingAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (etMailingAddressStreet == null) {
        break missingId;
      }

      id = R.id.etOtherAddressCity;
      EditText etOtherAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (etOtherAddressCity == null) {
        break missingId;
      }

      id = R.id.etOtherAddressPostalCode;
      EditText etOtherAddressPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etOtherAddressPostalCode == null) {
        break missingId;
      }

      id = R.id.etOtherAddressStreet;
      EditText etOtherAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (etOtherAddressStreet == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this entry can never be the one reported
      // missing.
      ConstraintLayout parentViewContainer = (ConstraintLayout) rootView;

      id = R.id.segmentedGender;
      SegmentedButtonGroup segmentedGender = ViewBindings.findChildViewById(rootView, id);
      if (segmentedGender == null) {
        break missingId;
      }

      id = R.id.spinnerReligion;
      Spinner spinnerReligion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReligion == null) {
        break missingId;
      }

      id = R.id.switchPermanentAddress;
      Switch switchPermanentAddress = ViewBindings.findChildViewById(rootView, id);
      if (switchPermanentAddress == null) {
        break missingId;
      }

      id = R.id.textView116;
      TextView textView116 = ViewBindings.findChildViewById(rootView, id);
      if (textView116 == null) {
        break missingId;
      }

      id = R.id.tvButtonLabel;
      TextView tvButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonLabel == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      TextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvMailingAddressState;
      TextView tvMailingAddressState = ViewBindings.findChildViewById(rootView, id);
      if (tvMailingAddressState == null) {
        break missingId;
      }

      id = R.id.tvOtherAddressState;
      TextView tvOtherAddressState = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAddressState == null) {
        break missingId;
      }

      id = R.id.viewPermanentAddress;
      LinearLayout viewPermanentAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewPermanentAddress == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return non-null; the root is passed twice, once as
      // rootView and once as parentViewContainer.
      return new FragmentOppAppEditDetailsTwoBinding((ConstraintLayout) rootView, bUpdate, etEmailId,
          etFatherOrSpouseName, etLoanAmount, etMailingAddressCity, etMailingAddressPostalCode,
          etMailingAddressStreet, etOtherAddressCity, etOtherAddressPostalCode, etOtherAddressStreet,
          parentViewContainer, segmentedGender, spinnerReligion, switchPermanentAddress,
          textView116, tvButtonLabel, tvDOB, tvMailingAddressState, tvOtherAddressState,
          viewPermanentAddress);
    }
    // The message gives the full resource name, for example "Missing required view with ID:
    // com.dortavo.rmmanagement:id/tvDOB".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this as an unchecked exception from bind or either inflate overload; no partly
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
