/*
 * Gives typed, non-null access to the views of the fragment_doc_verification_option layout. Both
 * inflate overloads create the view tree and pass its root to bind, which looks up ten child views
 * by id and hands them, with the root, to the private constructor.
 * FragmentDocumentInputOptionsBinding binds exactly the same ids and types from a different layout
 * resource, so each layout must contain all ten ids for its own binding to succeed.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class FragmentDocVerificationOptionBinding implements ViewBinding {
  /**
   * Root of the tree, the same object bind received; exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ConstraintLayout optionEnterManually;

  @NonNull
  public final ConstraintLayout optionScanDocument;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView tvSelectedDocument;

  private FragmentDocVerificationOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView23, @NonNull ImageView imageView33,
      @NonNull ConstraintLayout optionEnterManually, @NonNull ConstraintLayout optionScanDocument,
      @NonNull TextView textView31, @NonNull TextView textView32, @NonNull TextView textView34,
      @NonNull TextView textView35, @NonNull TextView textView36, @NonNull TextView tvSelectedDocument) {
    this.rootView = rootView;
    this.imageView23 = imageView23;
    this.imageView33 = imageView33;
    this.optionEnterManually = optionEnterManually;
    this.optionScanDocument = optionScanDocument;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.tvSelectedDocument = tvSelectedDocument;
  }

  /**
   * Narrowed to ConstraintLayout; returns the root that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment, so the root's layout_ attributes
   * stay unresolved.
   */
  @NonNull
  public static FragmentDocVerificationOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocVerificationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. Attaching is then done by hand, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_doc_verification_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing view instead of returning a binding with
   * null fields.
   */
  @NonNull
  public static FragmentDocVerificationOptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it holds the id that was not
      // found; the lookups search only the descendants of rootView.
      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.optionEnterManually;
      ConstraintLayout optionEnterManually = ViewBindings.findChildViewById(rootView, id);
      if (optionEnterManually == null) {
        break missingId;
      }

      id = R.id.optionScanDocument;
      ConstraintLayout optionScanDocument = ViewBindings.findChildViewById(rootView, id);
      if (optionScanDocument == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.tvSelectedDocument;
      TextView tvSelectedDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDocument == null) {
        break missingId;
      }

      // rootView is cast only after all ten lookups, so a missing view is reported before a wrong
      // root class is.
      return new FragmentDocVerificationOptionBinding((ConstraintLayout) rootView, imageView23,
          imageView33, optionEnterManually, optionScanDocument, textView31, textView32, textView34,
          textView35, textView36, tvSelectedDocument);
    }
    // Example: if imageView23 and imageView33 exist but optionEnterManually does not, id is
    // R.id.optionEnterManually and the message ends with its package:id/optionEnterManually name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
