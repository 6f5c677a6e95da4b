/*
 * Binds the views of the fragment_manual_document_input layout to typed, final fields that callers
 * use instead of searching by id. inflate creates the view tree from that layout and passes its
 * root to bind. bind looks up 27 child views one after another, then hands them and the root to
 * the private constructor. Construction happens only after every lookup succeeds. A missing view
 * aborts bind with an exception naming its id, and a view of the wrong class fails at its typed
 * assignment. No state exists beyond the final fields, so one instance belongs to one inflated
 * tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing the
 * concrete layout.
 */
public final class FragmentManualDocumentInputBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it receives to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, it is set once by the constructor and cannot be null in a
   * returned binding, since bind throws before construction on any missing view.
   */
  @NonNull
  public final Button buttonVerify;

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

  /**
   * Typed as RecyclerView. The view with this id must be a RecyclerView or a subclass, or bind
   * fails with ClassCastException at its lookup.
   */
  @NonNull
  public final RecyclerView genderRecyclerView;

  @NonNull
  public final LinearLayout passportInputView;

  /**
   * A Spinner field. As with every field, the lookup result is cast to the declared type at
   * assignment, so a view of another class under this id fails bind rather than being stored.
   */
  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final TextView textView24;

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
  public final TextView textView97;

  @NonNull
  public final TextView textView98;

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

  /**
   * Private constructor, reachable only from bind. Its parameter order matches both the field
   * order and the lookup order in bind.
   */
  private FragmentManualDocumentInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonVerify, @NonNull EditText editTextCity, @NonNull EditText editTextPincode,
      @NonNull EditText editTextStreet, @NonNull EditText etCustomerLastName,
      @NonNull EditText etCustomerName, @NonNull EditText etDocumentId,
      @NonNull EditText etFileNumber, @NonNull RecyclerView genderRecyclerView,
      @NonNull LinearLayout passportInputView, @NonNull Spinner spinnerState,
      @NonNull TextView textView24, @NonNull TextView textView9, @NonNull TextView textView93,
      @NonNull TextView textView94, @NonNull TextView textView95, @NonNull TextView textView96,
      @NonNull TextView textView97, @NonNull TextView textView98, @NonNull TextView tvDOB,
      @NonNull TextView tvDOE, @NonNull TextView tvDocumentInfo, @NonNull TextView tvLabel23,
      @NonNull TextView tvLabelFileNumber, @NonNull TextView tvLabelOne,
      @NonNull TextView tvLabelTwo, @NonNull TextView tvSelectedDocument) {
    this.rootView = rootView;
    this.buttonVerify = buttonVerify;
    this.editTextCity = editTextCity;
    this.editTextPincode = editTextPincode;
    this.editTextStreet = editTextStreet;
    this.etCustomerLastName = etCustomerLastName;
    this.etCustomerName = etCustomerName;
    this.etDocumentId = etDocumentId;
    this.etFileNumber = etFileNumber;
    this.genderRecyclerView = genderRecyclerView;
    this.passportInputView = passportInputView;
    this.spinnerState = spinnerState;
    this.textView24 = textView24;
    this.textView9 = textView9;
    this.textView93 = textView93;
    this.textView94 = textView94;
    this.textView95 = textView95;
    this.textView96 = textView96;
    this.textView97 = textView97;
    this.textView98 = textView98;
    this.tvDOB = tvDOB;
    this.tvDOE = tvDOE;
    this.tvDocumentInfo = tvDocumentInfo;
    this.tvLabel23 = tvLabel23;
    this.tvLabelFileNumber = tvLabelFileNumber;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvSelectedDocument = tvSelectedDocument;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, the view to hand back as the fragment's content or add to a
    // container.
    return rootView;
  }

  @NonNull
  public static FragmentManualDocumentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout parameters come from the layout alone
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualDocumentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout-parameter resolution. attachToRoot is false so the
    // inflater returns the layout root itself, which is the view bind expects, rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_manual_document_input, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the returned root the same whether or not it is
      // attached. attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind may still throw after the root has been added to the parent above, leaving it attached
    // with no binding returned.
    return bind(root);
  }

  @NonNull
  public static FragmentManualDocumentInputBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // The block exits early at the first null lookup. For example, if editTextCity is absent, id
    // equals R.id.editTextCity when control leaves the block, and no later view is searched.
    missingId: {
      id = R.id.buttonVerify;
      // findChildViewById searches beneath rootView only, so an id carried by the root itself
      // would not be found here.
      Button buttonVerify = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerify == null) {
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

      id = R.id.genderRecyclerView;
      RecyclerView genderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (genderRecyclerView == null) {
        break missingId;
      }

      id = R.id.passportInputView;
      LinearLayout passportInputView = ViewBindings.findChildViewById(rootView, id);
      if (passportInputView == null) {
        break missingId;
      }

      id = R.id.spinnerState;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      // The numbered TextViews from here to textView98 are looked up like the other fields. Each
      // one, if absent, is reported under its own resource name.
      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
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

      // Only reached when all 27 lookups returned a view. The root is cast to ConstraintLayout
      // here, which throws ClassCastException for any other root class.
      return new FragmentManualDocumentInputBinding((ConstraintLayout) rootView, buttonVerify,
          editTextCity, editTextPincode, editTextStreet, etCustomerLastName, etCustomerName,
          etDocumentId, etFileNumber, genderRecyclerView, passportInputView, spinnerState,
          textView24, textView9, textView93, textView94, textView95, textView96, textView97,
          textView98, tvDOB, tvDOE, tvDocumentInfo, tvLabel23, tvLabelFileNumber, tvLabelOne,
          tvLabelTwo, tvSelectedDocument);
    }
    // id is the lookup that just failed. getResourceName maps the integer to its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with that name appended to the fixed message
    // prefix, and no partial binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
