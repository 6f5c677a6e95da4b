/*
 * Holds typed references to the 32 child views of the fragment_create_connector layout plus its
 * root ConstraintLayout, so callers reach each widget without repeated findViewById calls. Either
 * inflate overload builds the view tree and hands it to bind. bind looks up every required ID in a
 * fixed order. It then either passes the full set to the private constructor or throws on the
 * first ID it cannot find. Every field is final and set once, and getRoot gives back the outermost
 * layout for the caller to display or attach.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

/**
 * Every view in this layout is treated as required, because no field is nullable. Code using an
 * instance never needs a null check on a widget, but a layout that drops any listed ID can no
 * longer be bound at all.
 */
public final class FragmentCreateConnectorBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, and typed as ConstraintLayout because bind
   * casts the supplied root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout branchNameView;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button buttonCreateConnector;

  @NonNull
  public final MaterialButton buttonFemale;

  @NonNull
  public final MaterialButton buttonMale;

  /**
   * Declared as an ImageView rather than a Button. bind looks it up with this exact type, so the
   * layout element with this ID must be an ImageView or a subclass, or the assignment fails with a
   * ClassCastException at run time.
   */
  @NonNull
  public final ImageView buttonPickContact;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final EditText editTextCity;

  @NonNull
  public final EditText editTextPincode;

  @NonNull
  public final EditText editTextStreet;

  @NonNull
  public final EditText editTextdocumentno;

  @NonNull
  public final EditText editTextemailId;

  @NonNull
  public final EditText editTextmobileNumber;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final LinearLayout layoutIdSpinner;

  @NonNull
  public final ScrollView scrollView5;

  /**
   * Found by its own ID, separately from buttonFemale and buttonMale. This class reads no checked
   * state and attaches no listener to the group, so selection handling lives outside the binding.
   */
  @NonNull
  public final MaterialButtonToggleGroup segmentedGenderToggle;

  /**
   * Both Spinner fields are exposed with no adapter or listener set here, so their entries and
   * selection handling come entirely from the code using the binding.
   */
  @NonNull
  public final Spinner spinnerIdProof;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView5444;

  @NonNull
  public final TextView textView611;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvDOB;

  /**
   * Private, so bind is the only way to create an instance. Every argument therefore comes from a
   * successful lookup, and none is null.
   */
  private FragmentCreateConnectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout branchNameView, @NonNull Button button6,
      @NonNull Button buttonCreateConnector, @NonNull MaterialButton buttonFemale,
      @NonNull MaterialButton buttonMale, @NonNull ImageView buttonPickContact,
      @NonNull LinearLayout containerView, @NonNull EditText editTextCity,
      @NonNull EditText editTextPincode, @NonNull EditText editTextStreet,
      @NonNull EditText editTextdocumentno, @NonNull EditText editTextemailId,
      @NonNull EditText editTextmobileNumber, @NonNull EditText etFullName,
      @NonNull LinearLayout layoutIdSpinner, @NonNull ScrollView scrollView5,
      @NonNull MaterialButtonToggleGroup segmentedGenderToggle, @NonNull Spinner spinnerIdProof,
      @NonNull Spinner spinnerState, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView5444, @NonNull TextView textView611, @NonNull TextView textView9,
      @NonNull TextView textView93, @NonNull TextView textView94, @NonNull TextView textView95,
      @NonNull TextView textView96, @NonNull TextView textView98, @NonNull TextView textView99,
      @NonNull TextView tvBranchName, @NonNull TextView tvDOB) {
    // Plain reference assignments in parameter order. The views stay part of the inflated
    // hierarchy, and holding this object keeps that whole hierarchy reachable.
    this.rootView = rootView;
    this.branchNameView = branchNameView;
    this.button6 = button6;
    this.buttonCreateConnector = buttonCreateConnector;
    this.buttonFemale = buttonFemale;
    this.buttonMale = buttonMale;
    this.buttonPickContact = buttonPickContact;
    this.containerView = containerView;
    this.editTextCity = editTextCity;
    this.editTextPincode = editTextPincode;
    this.editTextStreet = editTextStreet;
    this.editTextdocumentno = editTextdocumentno;
    this.editTextemailId = editTextemailId;
    this.editTextmobileNumber = editTextmobileNumber;
    this.etFullName = etFullName;
    this.layoutIdSpinner = layoutIdSpinner;
    this.scrollView5 = scrollView5;
    this.segmentedGenderToggle = segmentedGenderToggle;
    this.spinnerIdProof = spinnerIdProof;
    this.spinnerState = spinnerState;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView5444 = textView5444;
    this.textView611 = textView611;
    this.textView9 = textView9;
    this.textView93 = textView93;
    this.textView94 = textView94;
    this.textView95 = textView95;
    this.textView96 = textView96;
    this.textView98 = textView98;
    this.textView99 = textView99;
    this.tvBranchName = tvBranchName;
    this.tvDOB = tvDOB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateConnectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to be resolved
    // against. The tree is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateConnectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, even when the caller asks to attach. Passing
    // parent still lets the inflater build layout params for the root from that parent's type.
    View root = inflater.inflate(R.layout.fragment_create_connector, parent, false);
    // Attachment is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true. A null parent with true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads finish in bind, so an inflated tree missing any required ID fails here rather
    // than later, at first use of a field.
    return bind(root);
  }

  /**
   * Can also be called directly on a view tree inflated elsewhere, provided its root is a
   * ConstraintLayout and it contains all 32 IDs looked up below.
   */
  @NonNull
  public static FragmentCreateConnectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // the constructor call. Reaching the return at the end means all 32 lookups succeeded.
    missingId: {
      // id is assigned before each lookup and left unchanged on a break, so after the block it
      // holds exactly the ID that failed.
      id = R.id.branchNameView;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none has the ID. The result's type comes from the declared local variable.
      ConstraintLayout branchNameView = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing view and never looks up the later ones, so one error reports
      // only one absent ID even if several are gone.
      if (branchNameView == null) {
        break missingId;
      }

      id = R.id.button6;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.buttonCreateConnector;
      Button buttonCreateConnector = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateConnector == null) {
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

      id = R.id.buttonPickContact;
      ImageView buttonPickContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickContact == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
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

      id = R.id.editTextdocumentno;
      EditText editTextdocumentno = ViewBindings.findChildViewById(rootView, id);
      if (editTextdocumentno == null) {
        break missingId;
      }

      id = R.id.editTextemailId;
      EditText editTextemailId = ViewBindings.findChildViewById(rootView, id);
      if (editTextemailId == null) {
        break missingId;
      }

      id = R.id.editTextmobileNumber;
      EditText editTextmobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextmobileNumber == null) {
        break missingId;
      }

      id = R.id.etFullName;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.layoutIdSpinner;
      LinearLayout layoutIdSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdSpinner == null) {
        break missingId;
      }

      id = R.id.scrollView5;
      ScrollView scrollView5 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView5 == null) {
        break missingId;
      }

      id = R.id.segmentedGenderToggle;
      MaterialButtonToggleGroup segmentedGenderToggle = ViewBindings.findChildViewById(rootView, id);
      if (segmentedGenderToggle == null) {
        break missingId;
      }

      id = R.id.spinnerIdProof;
      Spinner spinnerIdProof = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIdProof == null) {
        break missingId;
      }

      id = R.id.spinnerState;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView5444;
      TextView textView5444 = ViewBindings.findChildViewById(rootView, id);
      if (textView5444 == null) {
        break missingId;
      }

      id = R.id.textView611;
      TextView textView611 = ViewBindings.findChildViewById(rootView, id);
      if (textView611 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView93;
      TextView textView93 = ViewBindings.findChildViewById(rootView, id);
      if (textView93 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.textView95;
      TextView textView95 = ViewBindings.findChildViewById(rootView, id);
      if (textView95 == null) {
        break missingId;
      }

      id = R.id.textView96;
      TextView textView96 = ViewBindings.findChildViewById(rootView, id);
      if (textView96 == null) {
        break missingId;
      }

      id = R.id.textView98;
      TextView textView98 = ViewBindings.findChildViewById(rootView, id);
      if (textView98 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      TextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups. A root that is not a ConstraintLayout
      // throws ClassCastException even though every child was found.
      return new FragmentCreateConnectorBinding((ConstraintLayout) rootView, branchNameView, button6,
          buttonCreateConnector, buttonFemale, buttonMale, buttonPickContact, containerView,
          editTextCity, editTextPincode, editTextStreet, editTextdocumentno, editTextemailId,
          editTextmobileNumber, etFullName, layoutIdSpinner, scrollView5, segmentedGenderToggle,
          spinnerIdProof, spinnerState, textView12, textView13, textView5444, textView611, textView9,
          textView93, textView94, textView95, textView96, textView98, textView99, tvBranchName,
          tvDOB);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // For example, if button6 is missing, id still equals R.id.button6 and the message ends in
    // id/button6.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException rather than returning null, which keeps the @NonNull promise
    // of bind and of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
