/*
 * Binds the fragment_new_visit_customer_selection layout, exposing twenty-two views under its
 * ConstraintLayout root. They are five TextInputEditTexts, six TextInputLayouts, an
 * AutoCompleteTextView, three MaterialButtons, a toggle group, a card, a floating action button,
 * two LinearLayouts and two TextViews. inflate creates the tree, and bind resolves each view by id
 * in field order, so a binding exists only if every one is found. On the first absent id, bind
 * throws a NullPointerException naming it, and no partly filled binding is ever returned. All
 * fields are final, so a binding refers to one view tree for its whole life.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortavo.rmmanagement.R;

/**
 * Holds the views of the fragment_new_visit_customer_selection layout, with a ConstraintLayout at the root.
 */
public final class FragmentNewVisitCustomerSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * actvVisitReason and tilVisitReason are looked up separately; bind does not check how they are
   * nested, only that both exist under the root.
   */
  @NonNull
  public final AutoCompleteTextView actvVisitReason;

  @NonNull
  public final MaterialButton bContinue;

  @NonNull
  public final MaterialButton buttonExisting;

  @NonNull
  public final MaterialButton buttonNew;

  @NonNull
  public final MaterialCardView cvExistingCustomerInfo;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etVisitDate;

  @NonNull
  public final TextInputEditText etVisitTime;

  @NonNull
  public final FloatingActionButton fabLookupCustomer;

  @NonNull
  public final LinearLayout llConnectorType;

  @NonNull
  public final LinearLayout lvNewCustomerInputViewContainer;

  /**
   * bind finds the toggle group, buttonExisting and buttonNew by their own ids; it does not verify
   * that the buttons sit inside the group.
   */
  @NonNull
  public final MaterialButtonToggleGroup tbCustomerExistenceSelector;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextInputLayout tilVisitDate;

  @NonNull
  public final TextInputLayout tilVisitReason;

  @NonNull
  public final TextInputLayout tilVisitTime;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvLookedUpCustomerDetails;

  /**
   * Takes twenty-three parameters: the root first, then the views in bind's lookup order. Several
   * share a type, so swapping two of the same type compiles yet wires the wrong views.
   */
  private FragmentNewVisitCustomerSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actvVisitReason, @NonNull MaterialButton bContinue,
      @NonNull MaterialButton buttonExisting, @NonNull MaterialButton buttonNew,
      @NonNull MaterialCardView cvExistingCustomerInfo, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etMobileNumber,
      @NonNull TextInputEditText etVisitDate, @NonNull TextInputEditText etVisitTime,
      @NonNull FloatingActionButton fabLookupCustomer, @NonNull LinearLayout llConnectorType,
      @NonNull LinearLayout lvNewCustomerInputViewContainer,
      @NonNull MaterialButtonToggleGroup tbCustomerExistenceSelector,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilLastName,
      @NonNull TextInputLayout tilMobileNumber, @NonNull TextInputLayout tilVisitDate,
      @NonNull TextInputLayout tilVisitReason, @NonNull TextInputLayout tilVisitTime,
      @NonNull TextView tvCustomerName, @NonNull TextView tvLookedUpCustomerDetails) {
    this.rootView = rootView;
    this.actvVisitReason = actvVisitReason;
    this.bContinue = bContinue;
    this.buttonExisting = buttonExisting;
    this.buttonNew = buttonNew;
    this.cvExistingCustomerInfo = cvExistingCustomerInfo;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobileNumber = etMobileNumber;
    this.etVisitDate = etVisitDate;
    this.etVisitTime = etVisitTime;
    this.fabLookupCustomer = fabLookupCustomer;
    this.llConnectorType = llConnectorType;
    this.lvNewCustomerInputViewContainer = lvNewCustomerInputViewContainer;
    this.tbCustomerExistenceSelector = tbCustomerExistenceSelector;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilMobileNumber = tilMobileNumber;
    this.tilVisitDate = tilVisitDate;
    this.tilVisitReason = tilVisitReason;
    this.tilVisitTime = tilVisitTime;
    this.tvCustomerName = tvCustomerName;
    this.tvLookedUpCustomerDetails = tvLookedUpCustomerDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout reference that bind received, so changes made through it
    // show in the displayed tree.
    return rootView;
  }

  @NonNull
  public static FragmentNewVisitCustomerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived LayoutParams and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewVisitCustomerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps attachment to the branch below, which is the only place the root is added
    // to parent.
    View root = inflater.inflate(R.layout.fragment_new_visit_customer_selection, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any lookup
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewVisitCustomerSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before testing, and a null result breaks straight to the code after
    // this block, so id names the first view not found.
    missingId: {
      id = R.id.actvVisitReason;
      // The assignment casts the found view, so if a view of another type carries this id,
      // ClassCastException is thrown here rather than the missing-view error.
      AutoCompleteTextView actvVisitReason = ViewBindings.findChildViewById(rootView, id);
      if (actvVisitReason == null) {
        break missingId;
      }

      id = R.id.bContinue;
      MaterialButton bContinue = ViewBindings.findChildViewById(rootView, id);
      if (bContinue == null) {
        break missingId;
      }

      id = R.id.buttonExisting;
      MaterialButton buttonExisting = ViewBindings.findChildViewById(rootView, id);
      if (buttonExisting == null) {
        break missingId;
      }

      id = R.id.buttonNew;
      MaterialButton buttonNew = ViewBindings.findChildViewById(rootView, id);
      if (buttonNew == null) {
        break missingId;
      }

      id = R.id.cvExistingCustomerInfo;
      MaterialCardView cvExistingCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvExistingCustomerInfo == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      TextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etVisitDate;
      TextInputEditText etVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (etVisitDate == null) {
        break missingId;
      }

      id = R.id.etVisitTime;
      TextInputEditText etVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (etVisitTime == null) {
        break missingId;
      }

      id = R.id.fabLookupCustomer;
      FloatingActionButton fabLookupCustomer = ViewBindings.findChildViewById(rootView, id);
      if (fabLookupCustomer == null) {
        break missingId;
      }

      id = R.id.llConnectorType;
      LinearLayout llConnectorType = ViewBindings.findChildViewById(rootView, id);
      if (llConnectorType == null) {
        break missingId;
      }

      // lvNewCustomerInputViewContainer and llConnectorType are both LinearLayouts, so only their
      // ids tell them apart; each id is kept with its own field here.
      id = R.id.lvNewCustomerInputViewContainer;
      LinearLayout lvNewCustomerInputViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (lvNewCustomerInputViewContainer == null) {
        break missingId;
      }

      id = R.id.tbCustomerExistenceSelector;
      MaterialButtonToggleGroup tbCustomerExistenceSelector = ViewBindings.findChildViewById(rootView, id);
      if (tbCustomerExistenceSelector == null) {
        break missingId;
      }

      id = R.id.tilFirstName;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.tilLastName;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.tilMobileNumber;
      TextInputLayout tilMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilMobileNumber == null) {
        break missingId;
      }

      id = R.id.tilVisitDate;
      TextInputLayout tilVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (tilVisitDate == null) {
        break missingId;
      }

      // If only tilVisitReason is absent, the eighteen lookups before it succeed and this one
      // breaks with id = R.id.tilVisitReason. tilVisitTime, tvCustomerName and
      // tvLookedUpCustomerDetails are then never searched.
      id = R.id.tilVisitReason;
      TextInputLayout tilVisitReason = ViewBindings.findChildViewById(rootView, id);
      if (tilVisitReason == null) {
        break missingId;
      }

      id = R.id.tilVisitTime;
      TextInputLayout tilVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tilVisitTime == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvLookedUpCustomerDetails;
      TextView tvLookedUpCustomerDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLookedUpCustomerDetails == null) {
        break missingId;
      }

      // All twenty-two views have been found at this point. The root cast to ConstraintLayout is
      // the last check and throws ClassCastException for any other root type.
      return new FragmentNewVisitCustomerSelectionBinding((ConstraintLayout) rootView,
          actvVisitReason, bContinue, buttonExisting, buttonNew, cvExistingCustomerInfo,
          etFirstName, etLastName, etMobileNumber, etVisitDate, etVisitTime, fabLookupCustomer,
          llConnectorType, lvNewCustomerInputViewContainer, tbCustomerExistenceSelector,
          tilFirstName, tilLastName, tilMobileNumber, tilVisitDate, tilVisitReason, tilVisitTime,
          tvCustomerName, tvLookedUpCustomerDetails);
    }
    // getResourceName gives a package:id/name string, so the message reads like
    // ...:id/tilVisitReason instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Because inflate ends in bind, a layout missing any of these views makes inflate throw as
    // well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
