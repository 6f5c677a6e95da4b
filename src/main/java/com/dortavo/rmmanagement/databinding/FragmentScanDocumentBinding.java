/*
 * Binds the fragment_scan_document layout's eleven required child views, including front- and
 * back-side containers and image views, to final, non-null fields. Either inflate overload
 * inflates the layout and hands its root to bind. bind looks each view up by id in field order, so
 * the first missing id decides the exception message. Because the constructor is private and bind
 * only calls it once every lookup succeeds, any instance holds a full set of views from one
 * hierarchy.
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

public final class FragmentScanDocumentBinding implements ViewBinding {
  /**
   * Root of the hierarchy, which must be a ConstraintLayout; bind casts it before building the
   * binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain Button, so the layout's view with this id must be assignable to that type.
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

  /**
   * Found by searching the root's descendants, so it is a separate view from the root.
   */
  @NonNull
  public final ScrollView scrollView6;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView tvSelectedDocument;

  /**
   * Private; instances are built only by bind, with a found view for each of the eleven children.
   */
  private FragmentScanDocumentBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no container layout params.
   */
  @NonNull
  public static FragmentScanDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; with true, LayoutInflater would
    // return the parent instead. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_scan_document, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanDocumentBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the exception path can report the id that failed.
    int id;
    // A null result breaks out of this block and skips the constructor. For example, if the first
    // seven views are found but scrollView6 is not, id equals R.id.scrollView6 when the exception
    // is built.
    missingId: {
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

      // Last required lookup; only after it succeeds does control reach the constructor.
      id = R.id.tvSelectedDocument;
      TextView tvSelectedDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDocument == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentScanDocumentBinding((ConstraintLayout) rootView, buttonNext,
          documentBackSideContainer, documentFrontSideContainer, ivDocumentBackSide,
          ivDocumentFrontSide, optionBackImage, optionFrontImage, scrollView6, textView40,
          textView41, tvSelectedDocument);
    }
    // getResourceName turns the numeric id into its readable "package:type/entry" name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
