/*
 * Gives typed access to the verify button, the two text inputs and the four text views of the
 * manual ITR input layout. inflate creates R.layout.fragment_itr_manual_input without attaching
 * it, adds it to parent only on request, and then calls bind. bind looks up the seven views in
 * order and either returns a complete binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

/**
 * Created only through bind, since the constructor is private, so each public field is non-null in
 * any instance.
 */
public final class FragmentItrManualInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonVerify;

  @NonNull
  public final EditText etAcknowledgementNumber;

  @NonNull
  public final EditText etDocumentId;

  @NonNull
  public final TextView tvDocumentInfo;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  @NonNull
  public final TextView tvSelectedDocument;

  /**
   * Stores views that bind has already verified; the parameter order here must stay in step with
   * the constructor call in bind.
   */
  private FragmentItrManualInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonVerify, @NonNull EditText etAcknowledgementNumber,
      @NonNull EditText etDocumentId, @NonNull TextView tvDocumentInfo,
      @NonNull TextView tvLabelOne, @NonNull TextView tvLabelTwo,
      @NonNull TextView tvSelectedDocument) {
    this.rootView = rootView;
    this.buttonVerify = buttonVerify;
    this.etAcknowledgementNumber = etAcknowledgementNumber;
    this.etDocumentId = etDocumentId;
    this.tvDocumentInfo = tvDocumentInfo;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvSelectedDocument = tvSelectedDocument;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItrManualInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: the layout is inflated with no parent, so the caller has to add getRoot to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItrManualInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout root; parent only supplies
    // layout params, and attaching happens on the next line.
    View root = inflater.inflate(R.layout.fragment_itr_manual_input, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItrManualInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id naming the view that was not found;
    // falling through to the return means all seven were found.
    missingId: {
      id = R.id.buttonVerify;
      Button buttonVerify = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerify == null) {
        break missingId;
      }

      id = R.id.etAcknowledgementNumber;
      // Both inputs are EditText; if a view of another class sits under one of these ids, the
      // assignment throws ClassCastException instead of the missing-view error.
      EditText etAcknowledgementNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAcknowledgementNumber == null) {
        break missingId;
      }

      id = R.id.etDocumentId;
      EditText etDocumentId = ViewBindings.findChildViewById(rootView, id);
      if (etDocumentId == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentItrManualInputBinding((ConstraintLayout) rootView, buttonVerify,
          etAcknowledgementNumber, etDocumentId, tvDocumentInfo, tvLabelOne, tvLabelTwo,
          tvSelectedDocument);
    }
    // getResourceName converts the stored integer id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
