/*
 * Wraps the fragment_soadditional_document layout, exposing its next button, document
 * RecyclerView, a text view and the root ConstraintLayout as typed fields. The inflate overloads
 * create the view tree and hand it to bind. bind looks up each child in a fixed order, stops at
 * the first one that is missing and reports it by resource name in a NullPointerException.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentSoadditionalDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final RecyclerView documentRecyclerView;

  /**
   * This field is never looked up by id. bind casts the root into it, so parentView and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView textView16;

  private FragmentSoadditionalDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull RecyclerView documentRecyclerView,
      @NonNull ConstraintLayout parentView, @NonNull TextView textView16) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.documentRecyclerView = documentRecyclerView;
    this.parentView = parentView;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoadditionalDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoadditionalDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added with addView afterwards, so the returned root is
    // the layout itself. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_soadditional_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoadditionalDocumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id holds the last id tried. For example, if buttonNext is found but
    // documentRecyclerView is missing, id equals R.id.documentRecyclerView and textView16 is never
    // looked up. The message then ends with a name of the form package:id/documentRecyclerView.
    missingId: {
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.documentRecyclerView;
      RecyclerView documentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (documentRecyclerView == null) {
        break missingId;
      }

      // This cast runs before textView16 is checked. A root that is not a ConstraintLayout fails
      // here with ClassCastException, even if textView16 is also missing.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      return new FragmentSoadditionalDocumentBinding((ConstraintLayout) rootView, buttonNext,
          documentRecyclerView, parentView, textView16);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
