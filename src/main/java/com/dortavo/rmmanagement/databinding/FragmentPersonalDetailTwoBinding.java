/*
 * Binds the widgets of the fragment_personal_detail_two layout, among them edit texts, spinners, a
 * RecyclerView and text views, to typed public fields. The path runs from inflate, which builds
 * the view tree and passes its root on, to bind, which finds each child by ID in a fixed order and
 * builds the binding, or throws for the first ID not found. The root is kept privately and
 * returned by getRoot, and all fields are final and set once by the private constructor.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

/**
 * Implementing ViewBinding gives generic code access to the root through getRoot; unlike the
 * detail-one binding, no field here refers to the root itself.
 */
public final class FragmentPersonalDetailTwoBinding implements ViewBinding {
  /**
   * Set from the cast root in bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final EditText editTextCity;

  @NonNull
  public final EditText editTextPanNumber;

  @NonNull
  public final EditText editTextPincode;

  @NonNull
  public final EditText editTextStreet;

  /**
   * The field name matches the layout ID R.id.editTextaAadharNumber exactly, so the two must
   * change together.
   */
  @NonNull
  public final EditText editTextaAadharNumber;

  /**
   * The binding only holds this reference; no adapter or layout manager is attached in this class,
   * so whoever uses the binding must set them.
   */
  @NonNull
  public final RecyclerView genderRecyclerView;

  @NonNull
  public final ScrollView scrollView5;

  @NonNull
  public final Spinner spinnerEducationLevel;

  @NonNull
  public final Spinner spinnerMaritalStatus;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final TextView tvDOB;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private, so only bind creates instances and every argument has passed a null check first.
   */
  private FragmentPersonalDetailTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull EditText editTextCity, @NonNull EditText editTextPanNumber,
      @NonNull EditText editTextPincode, @NonNull EditText editTextStreet,
      @NonNull EditText editTextaAadharNumber, @NonNull RecyclerView genderRecyclerView,
      @NonNull ScrollView scrollView5, @NonNull Spinner spinnerEducationLevel,
      @NonNull Spinner spinnerMaritalStatus, @NonNull Spinner spinnerState,
      @NonNull TextView textView80, @NonNull TextView textView9, @NonNull TextView textView91,
      @NonNull TextView textView92, @NonNull TextView textView93, @NonNull TextView textView94,
      @NonNull TextView textView95, @NonNull TextView textView96, @NonNull TextView textView97,
      @NonNull TextView textView98, @NonNull TextView textView99, @NonNull TextView tvDOB,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.editTextCity = editTextCity;
    this.editTextPanNumber = editTextPanNumber;
    this.editTextPincode = editTextPincode;
    this.editTextStreet = editTextStreet;
    this.editTextaAadharNumber = editTextaAadharNumber;
    this.genderRecyclerView = genderRecyclerView;
    this.scrollView5 = scrollView5;
    this.spinnerEducationLevel = spinnerEducationLevel;
    this.spinnerMaritalStatus = spinnerMaritalStatus;
    this.spinnerState = spinnerState;
    this.textView80 = textView80;
    this.textView9 = textView9;
    this.textView91 = textView91;
    this.textView92 = textView92;
    this.textView93 = textView93;
    this.textView94 = textView94;
    this.textView95 = textView95;
    this.textView96 = textView96;
    this.textView97 = textView97;
    this.textView98 = textView98;
    this.textView99 = textView99;
    this.tvDOB = tvDOB;
    this.tvHeader = tvHeader;
  }

  /**
   * Returns the layout root to add to a hierarchy; all widget fields are descendants of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalDetailTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent means the root element's layout params are not built against any
    // container; prefer the three-argument form when one exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalDetailTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_personal_detail_two, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalDetailTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id set to the ID that failed; on success the method returns
    // from within, so the lines after the block run only for a missing view.
    missingId: {
      // Lookups run in this order, and only the first missing ID is reported even when several are
      // absent.
      id = R.id.buttonNext;
      // The result is cast to the type of the variable it is assigned to, so a view found under
      // this ID but of another class throws ClassCastException instead.
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.editTextCity;
      EditText editTextCity = ViewBindings.findChildViewById(rootView, id);
      if (editTextCity == null) {
        break missingId;
      }

      id = R.id.editTextPanNumber;
      EditText editTextPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPanNumber == null) {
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

      id = R.id.editTextaAadharNumber;
      EditText editTextaAadharNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextaAadharNumber == null) {
        break missingId;
      }

      id = R.id.genderRecyclerView;
      // Requires a RecyclerView under this ID; a plain ViewGroup with the same ID would fail the
      // cast rather than report a missing view.
      RecyclerView genderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (genderRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView5;
      ScrollView scrollView5 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView5 == null) {
        break missingId;
      }

      id = R.id.spinnerEducationLevel;
      Spinner spinnerEducationLevel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEducationLevel == null) {
        break missingId;
      }

      id = R.id.spinnerMaritalStatus;
      Spinner spinnerMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMaritalStatus == null) {
        break missingId;
      }

      id = R.id.spinnerState;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = ViewBindings.findChildViewById(rootView, id);
      if (textView80 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      id = R.id.textView92;
      TextView textView92 = ViewBindings.findChildViewById(rootView, id);
      if (textView92 == null) {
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

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      TextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed; the root is cast to ConstraintLayout only here,
      // so a root of another type fails with ClassCastException after every child has been found.
      return new FragmentPersonalDetailTwoBinding((ConstraintLayout) rootView, buttonNext,
          editTextCity, editTextPanNumber, editTextPincode, editTextStreet, editTextaAadharNumber,
          genderRecyclerView, scrollView5, spinnerEducationLevel, spinnerMaritalStatus, spinnerState,
          textView80, textView9, textView91, textView92, textView93, textView94, textView95,
          textView96, textView97, textView98, textView99, tvDOB, tvHeader);
    }
    // Converts the failed integer ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so callers never get a binding with a missing widget.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
