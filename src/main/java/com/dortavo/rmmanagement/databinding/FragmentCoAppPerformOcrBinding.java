/*
 * Gives typed access to the child views of the fragment_co_app_perform_ocr layout, so callers
 * reach each view through a field instead of searching by id. Both inflate methods end in bind,
 * and bind can also be called on a root that was inflated elsewhere. bind looks up eleven required
 * children by id in a fixed order and throws at the first one that is absent; only when all are
 * present does it build the object. An instance holds no mutable state, since every field is final
 * and set once by the private constructor.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentCoAppPerformOcrBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, which getRoot returns; bind casts it to
   * ConstraintLayout, so a root of any other class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field below is final and non-null, because bind returns only after each
   * lookup has succeeded.
   */
  @NonNull
  public final Button buttonNext;

  @NonNull
  public final ConstraintLayout documentBackSideContainer;

  @NonNull
  public final ConstraintLayout documentFrontSideContainer;

  @NonNull
  public final ImageView ivDocumentBackSide;

  @NonNull
  public final ImageView ivDocumentFrontSide;

  @NonNull
  public final ImageView optionBackImage;

  @NonNull
  public final ImageView optionFrontImage;

  @NonNull
  public final ScrollView scrollView6;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView tvSelectedDocument;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentCoAppPerformOcrBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull ConstraintLayout documentBackSideContainer,
      @NonNull ConstraintLayout documentFrontSideContainer, @NonNull ImageView ivDocumentBackSide,
      @NonNull ImageView ivDocumentFrontSide, @NonNull ImageView optionBackImage,
      @NonNull ImageView optionFrontImage, @NonNull ScrollView scrollView6,
      @NonNull TextView textView40, @NonNull TextView textView41,
      @NonNull TextView tvSelectedDocument) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.documentBackSideContainer = documentBackSideContainer;
    this.documentFrontSideContainer = documentFrontSideContainer;
    this.ivDocumentBackSide = ivDocumentBackSide;
    this.ivDocumentFrontSide = ivDocumentFrontSide;
    this.optionBackImage = optionBackImage;
    this.optionFrontImage = optionFrontImage;
    this.scrollView6 = scrollView6;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.tvSelectedDocument = tvSelectedDocument;
  }

  /**
   * Returns the same object that bind received, so the caller can attach it or hand it back as the
   * fragment's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoAppPerformOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoAppPerformOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. The parent only
    // supplies layout params, and any attaching is done on the next line.
    View root = inflater.inflate(R.layout.fragment_co_app_perform_ocr, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares the lookup and missing-view check with callers that inflate the layout themselves.
    return bind(root);
  }

  @NonNull
  public static FragmentCoAppPerformOcrBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The labeled block exits early at the first null, which skips the constructor and leaves id
    // naming the failing view.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first in this
      // order is reported.
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.documentBackSideContainer;
      ConstraintLayout documentBackSideContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentBackSideContainer == null) {
        break missingId;
      }

      id = R.id.documentFrontSideContainer;
      ConstraintLayout documentFrontSideContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentFrontSideContainer == null) {
        break missingId;
      }

      id = R.id.ivDocumentBackSide;
      ImageView ivDocumentBackSide = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentBackSide == null) {
        break missingId;
      }

      id = R.id.ivDocumentFrontSide;
      ImageView ivDocumentFrontSide = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentFrontSide == null) {
        break missingId;
      }

      id = R.id.optionBackImage;
      ImageView optionBackImage = ViewBindings.findChildViewById(rootView, id);
      if (optionBackImage == null) {
        break missingId;
      }

      id = R.id.optionFrontImage;
      ImageView optionFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (optionFrontImage == null) {
        break missingId;
      }

      id = R.id.scrollView6;
      ScrollView scrollView6 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView6 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.tvSelectedDocument;
      TextView tvSelectedDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDocument == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new FragmentCoAppPerformOcrBinding((ConstraintLayout) rootView, buttonNext,
          documentBackSideContainer, documentFrontSideContainer, ivDocumentBackSide,
          ivDocumentFrontSide, optionBackImage, optionFrontImage, scrollView6, textView40,
          textView41, tvSelectedDocument);
    }
    // getResourceName yields "package:type/entry", for example
    // "com.dortavo.rmmanagement:id/buttonNext".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing null is dereferenced, so a
    // caller that catches it must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
