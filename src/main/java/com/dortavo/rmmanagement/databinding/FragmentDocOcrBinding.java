/*
 * Gives typed, non-null access to the views of the fragment_doc_ocr layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up eleven child views by id, takes the
 * root itself as parentLayout, and hands all of them to the private constructor. A binding is
 * returned only once every lookup has succeeded, and every field is final, so each one keeps
 * pointing at the same view for the life of the object.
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

public final class FragmentDocOcrBinding implements ViewBinding {
  /**
   * Same object as parentLayout; kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bScan;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView ivDocumentImageBack;

  @NonNull
  public final ImageView ivDocumentImageFront;

  @NonNull
  public final ConstraintLayout layoutBackImage;

  /**
   * Not found by id: bind fills it with the root view cast to ConstraintLayout, so this field and
   * getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView textView119;

  @NonNull
  public final TextView tvDocumentName;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view200;

  @NonNull
  public final View view201;

  private FragmentDocOcrBinding(@NonNull ConstraintLayout rootView, @NonNull Button bScan,
      @NonNull ImageView imageView25, @NonNull ImageView ivDocumentImageBack,
      @NonNull ImageView ivDocumentImageFront, @NonNull ConstraintLayout layoutBackImage,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView textView119,
      @NonNull TextView tvDocumentName, @NonNull View view, @NonNull View view2,
      @NonNull View view200, @NonNull View view201) {
    this.rootView = rootView;
    this.bScan = bScan;
    this.imageView25 = imageView25;
    this.ivDocumentImageBack = ivDocumentImageBack;
    this.ivDocumentImageFront = ivDocumentImageFront;
    this.layoutBackImage = layoutBackImage;
    this.parentLayout = parentLayout;
    this.textView119 = textView119;
    this.tvDocumentName = tvDocumentName;
    this.view = view;
    this.view2 = view2;
    this.view200 = view200;
    this.view201 = view201;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root are not resolved against
   * any container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentDocOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, and bind needs
    // that view as its rootView; parent still supplies layout params. Attaching is done below
    // instead, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_doc_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with every field set or throws NullPointerException naming the first
   * missing view; it never returns a partly filled binding.
   */
  @NonNull
  public static FragmentDocOcrBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found; lookups run in field order, so only the first missing one is reported.
      id = R.id.bScan;
      Button bScan = ViewBindings.findChildViewById(rootView, id);
      if (bScan == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.ivDocumentImageBack;
      ImageView ivDocumentImageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentImageBack == null) {
        break missingId;
      }

      id = R.id.ivDocumentImageFront;
      ImageView ivDocumentImageFront = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentImageFront == null) {
        break missingId;
      }

      id = R.id.layoutBackImage;
      ConstraintLayout layoutBackImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackImage == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView, so the root's own id could
      // not be found that way; the root is cast instead, and a root of another class throws
      // ClassCastException here.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.textView119;
      TextView textView119 = ViewBindings.findChildViewById(rootView, id);
      if (textView119 == null) {
        break missingId;
      }

      id = R.id.tvDocumentName;
      TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view200;
      View view200 = ViewBindings.findChildViewById(rootView, id);
      if (view200 == null) {
        break missingId;
      }

      id = R.id.view201;
      View view201 = ViewBindings.findChildViewById(rootView, id);
      if (view201 == null) {
        break missingId;
      }

      return new FragmentDocOcrBinding((ConstraintLayout) rootView, bScan, imageView25,
          ivDocumentImageBack, ivDocumentImageFront, layoutBackImage, parentLayout, textView119,
          tvDocumentName, view, view2, view200, view201);
    }
    // Example: if bScan is found but imageView25 is not, id still holds R.id.imageView25, and
    // getResourceName yields a package:id/imageView25 name that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
