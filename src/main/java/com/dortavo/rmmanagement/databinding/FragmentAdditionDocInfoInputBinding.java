/*
 * Binds the fragment_addition_doc_info_input layout: a next card with its label, a picker
 * container, two labelled text inputs each in its own container, and text views for document and
 * provider details. The inflate overloads build the tree and call bind. bind searches thirteen
 * descendants in a fixed order, casts the root for parentView, and throws on the first id it
 * cannot find. A returned binding therefore has every field non-null, and parentView is the root
 * itself.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentAdditionDocInfoInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bNext;

  @NonNull
  public final ConstraintLayout espPickerView;

  @NonNull
  public final EditText etInputOne;

  @NonNull
  public final EditText etInputTwo;

  @NonNull
  public final ConstraintLayout inputViewOne;

  @NonNull
  public final ConstraintLayout inputViewTwo;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView tvButtonLabel;

  @NonNull
  public final TextView tvDocumentInfo;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  @NonNull
  public final TextView tvSelectedDocument;

  @NonNull
  public final TextView tvServiceProvider;

  /**
   * Private, so each instance comes from bind, which has already checked all thirteen looked-up
   * views.
   */
  private FragmentAdditionDocInfoInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bNext, @NonNull ConstraintLayout espPickerView,
      @NonNull EditText etInputOne, @NonNull EditText etInputTwo,
      @NonNull ConstraintLayout inputViewOne, @NonNull ConstraintLayout inputViewTwo,
      @NonNull ConstraintLayout parentView, @NonNull TextView textView61,
      @NonNull TextView tvButtonLabel, @NonNull TextView tvDocumentInfo,
      @NonNull TextView tvLabelOne, @NonNull TextView tvLabelTwo,
      @NonNull TextView tvSelectedDocument, @NonNull TextView tvServiceProvider) {
    this.rootView = rootView;
    this.bNext = bNext;
    this.espPickerView = espPickerView;
    this.etInputOne = etInputOne;
    this.etInputTwo = etInputTwo;
    this.inputViewOne = inputViewOne;
    this.inputViewTwo = inputViewTwo;
    this.parentView = parentView;
    this.textView61 = textView61;
    this.tvButtonLabel = tvButtonLabel;
    this.tvDocumentInfo = tvDocumentInfo;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvSelectedDocument = tvSelectedDocument;
    this.tvServiceProvider = tvServiceProvider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdditionDocInfoInputBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent; the caller is responsible for placing getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionDocInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so attaching happens only in the addView below;
    // the parent still supplies layout params, and it must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_addition_doc_info_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdditionDocInfoInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      // Each lookup sets id before it searches, so a miss leaves id at the failing view; with
      // tvLabelTwo and tvServiceProvider both absent, the message names tvLabelTwo because it is
      // checked first.
      id = R.id.bNext;
      CardView bNext = ViewBindings.findChildViewById(rootView, id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.espPickerView;
      ConstraintLayout espPickerView = ViewBindings.findChildViewById(rootView, id);
      if (espPickerView == null) {
        break missingId;
      }

      id = R.id.etInputOne;
      EditText etInputOne = ViewBindings.findChildViewById(rootView, id);
      if (etInputOne == null) {
        break missingId;
      }

      id = R.id.etInputTwo;
      EditText etInputTwo = ViewBindings.findChildViewById(rootView, id);
      if (etInputTwo == null) {
        break missingId;
      }

      id = R.id.inputViewOne;
      ConstraintLayout inputViewOne = ViewBindings.findChildViewById(rootView, id);
      if (inputViewOne == null) {
        break missingId;
      }

      id = R.id.inputViewTwo;
      ConstraintLayout inputViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputViewTwo == null) {
        break missingId;
      }

      // The root carries this id, and findChildViewById only searches below the root, so it is
      // cast here; a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.tvButtonLabel;
      TextView tvButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonLabel == null) {
        break missingId;
      }

      id = R.id.tvDocumentInfo;
      TextView tvDocumentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentInfo == null) {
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

      id = R.id.tvServiceProvider;
      TextView tvServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProvider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups return non-null; the root is passed both as
      // rootView and as parentView.
      return new FragmentAdditionDocInfoInputBinding((ConstraintLayout) rootView, bNext,
          espPickerView, etInputOne, etInputTwo, inputViewOne, inputViewTwo, parentView, textView61,
          tvButtonLabel, tvDocumentInfo, tvLabelOne, tvLabelTwo, tvSelectedDocument,
          tvServiceProvider);
    }
    // id holds the lookup that failed. The name reads like
    // "com.dortavo.rmmanagement:id/tvLabelOne".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
