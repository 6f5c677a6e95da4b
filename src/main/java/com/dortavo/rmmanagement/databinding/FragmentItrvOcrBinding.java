/*
 * Binds the ITRV OCR layout: a next button, two image views, two text views, and the root itself
 * stored a second time as parentView. inflate creates R.layout.fragment_itrv_ocr, attaches it only
 * when asked, and passes it to bind. bind looks up the five child views by id and throws a
 * NullPointerException naming the first id that is missing.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

/**
 * Instances exist only after bind has found every required view, because the constructor is
 * private.
 */
public final class FragmentItrvOcrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final ImageView optionAttachDocument;

  /**
   * Refers to the same object as rootView, so changing this layout also changes what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvSelectedDocument2;

  private FragmentItrvOcrBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNext,
      @NonNull ImageView ivDocument, @NonNull ImageView optionAttachDocument,
      @NonNull ConstraintLayout parentView, @NonNull TextView textView8,
      @NonNull TextView tvSelectedDocument2) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.ivDocument = ivDocument;
    this.optionAttachDocument = optionAttachDocument;
    this.parentView = parentView;
    this.textView8 = textView8;
    this.tvSelectedDocument2 = tvSelectedDocument2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItrvOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItrvOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; parent, if not
    // null, only supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_itrv_ocr, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItrvOcrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to the view that was missing, which the code
    // after the block reports.
    missingId: {
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.ivDocument;
      ImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.optionAttachDocument;
      ImageView optionAttachDocument = ViewBindings.findChildViewById(rootView, id);
      if (optionAttachDocument == null) {
        break missingId;
      }

      // No lookup is needed here: the view with this id is the layout root itself, so rootView is
      // cast and reused, and id is not updated for it.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvSelectedDocument2;
      TextView tvSelectedDocument2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDocument2 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as parentView, so both fields end up
      // pointing to the same layout.
      return new FragmentItrvOcrBinding((ConstraintLayout) rootView, buttonNext, ivDocument,
          optionAttachDocument, parentView, textView8, tvSelectedDocument2);
    }
    // Runs only after a break, and turns the failed id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
